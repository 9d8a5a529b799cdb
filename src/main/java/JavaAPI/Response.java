/*
 * Parses a response stream into Receipt objects. After checking that the root tag is "response",
 * it turns each child element into one map from its own child element names to values, and wraps
 * that map in a Receipt.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;
import JavaAPI.XMLable.XMLableException;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

public class Response extends XMLable
{

  // data members
  private Vector receipts = new Vector();

  public Response( InputStream in ) throws XMLableException
  {
    super( in );
    String token = readSkippingPrologueXMLToken();
    String sName = null;
    if ( token != null && isStartTag( token ) )
    {
      if ( (sName = getTagName(token)).equals("response") )
      {
        initContainer( sName, null );
        XMLable r = null;
        while ( ( r = readXMLChild(sName) ) != null )
        {
          Map rec = new Hashtable();
          for ( int i = 0; i < r.getChildren().length; i++ )
          {
            XMLable child = r.getChild(i);
            String key = child.getElementName();
            Object ob = null;
            // A child whose first child has XMLable type 1 is stored as its text; any other child
            // is wrapped as BankTotals, which Receipt.getBankTotals expects.
            if ( child.getChild(0).getXMLableType() == 1 )
              ob = child.getSimpleElementData();
            else
              ob = new BankTotals( child );
            rec.put( key, ob );
          }
          // now create a receipt out of the map and add that receipt to the vector
          receipts.add( new Receipt( rec ) );
        }
      }
      else
        throw new XMLableException( "Expect tag name 'response', but got '" + sName + "' !" );
    }
    else
    {
      if ( token == null )
        token = "null";
      throw new XMLableException( "Expected a start tag, but got '" + token + "' !" );
    }
  }

  // public methods
  
  public Receipt[] getReceipts()
  {
    Receipt[] receipts_array = new Receipt[receipts.size()];
    // Builds a new array on each call; the array is empty when the response held no records.
    return (Receipt[]) (receipts.toArray( receipts_array ) );
  }
}
