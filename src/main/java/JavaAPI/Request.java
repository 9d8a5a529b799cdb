/*
 * Builds or reads the top-level request element, in which the two store credentials come first as
 * simple children, followed by transactions. When read from a stream, the constructor consumes the
 * request tag and the first two children, and readTransaction then pulls each further child and
 * maps its type code to a Transaction subclass.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;
import JavaAPI.XMLable.XMLableException;

import java.io.InputStream;
import java.util.Vector;

public class Request extends XMLable
{
  public Request( String store_id, String api_token, XMLable transaction )
  {
    super( "request", 0 );
    // Credentials must be added before any transaction, because getStoreId and getApiToken read
    // children 0 and 1.
    initFirstParams( store_id, api_token );
    addChild( transaction );
  }

  public Request( String store_id, String api_token, XMLable[] transactions )
  {
    super( "request", 0 );
    initFirstParams( store_id, api_token );
    for ( int i = 0; i < transactions.length; i++ ) addChild( transactions[i] );
  }

  public Request( InputStream in ) throws XMLableException
  {
    super( in );
    String token = readSkippingPrologueXMLToken();
    String sName = null;
    // Anything other than a start tag, including end of input, ends in an XMLableException; a null
    // token is turned into the text "null" for the message.
    if ( token != null && isStartTag( token ) )
    {
      sName = getTagName(token);
      if ( sName.equals("request") )
      {
        initContainer( "request", null );
        // The first two children read become the store id and api token that the getters expect at
        // 0 and 1; later children are left for readTransaction.
        addChild( readXMLChild( "request" ) );
        addChild( readXMLChild( "request" ) );
      }
      else
        throw new XMLableException( "Expect tag name 'request', but got '" + sName + "' !" );
    }
    else
    {
      if ( token == null )
        token = "null";
      throw new XMLableException( "Expected request tag, but got '" + token + "' !" );
    }
  }

  // Adds the store credentials as the first two children
  void initFirstParams( String store_id, String api_token )
  {
    addChild( XMLable.makeSimpleElement( "store_id", store_id ) );
    addChild( XMLable.makeSimpleElement( "api_token", api_token ) );
  }

  public String getStoreId()  { return getChild(0).getSimpleElementData(); }
  public String getApiToken() { return getChild(1).getSimpleElementData(); }

  public Transaction readTransaction() throws Exception
  {
    XMLable xml = readXMLChild( "request" );
    // A null from readXMLChild means there are no more children, and readTransactions uses this
    // null to stop.
    if ( xml == null ) return null;
    Transaction transaction = null;
    // A type code with no case below leaves transaction null, which readTransactions also treats
    // as the end, so it reads no further transactions.
    switch ( Transaction.getTransactionType( xml ) )
    {
      case 0 :
        transaction = new Purchase( xml );
        break;
      case 1 :
        transaction = new PreAuth( xml );
        break;
      case 2 :
        transaction = new Completion( xml );
        break;
      case 3 :
        transaction = new PurchaseCorrection( xml );
        break;
      case 4 :
        transaction = new Refund( xml );
        break;
      case 5 :
        transaction = new IndependentRefund( xml );
        break;
      case 6 :
        transaction = new BatchClose( xml );
        break;
      case 7 :
        transaction = new BatchCloseAll( xml );
        break;
      case 8 :
        transaction = new OpenTotals( xml );
        break;
      case 9 :
        transaction = new CavvPurchase( xml );
        break;
      case 10 :
        transaction = new CavvPreAuth( xml );
        break;
      case 23 :
        transaction = new IDebitPurchase( xml );
        break;
      case 24 :
        transaction = new IDebitRefund( xml );
        break;
      case 25 :
        transaction = new PurchaseReversal( xml );
        break;
      case 26 :
        transaction = new RefundReversal( xml );
        break;
    }
    return transaction;
  }

  public Transaction[] readTransactions() throws Exception
  {
    Vector transactions = new Vector();
    Transaction transaction;

    while ( ( transaction = readTransaction() ) != null )
      transactions.add( transaction );

    Transaction[] transaction_array = new Transaction[transactions.size()];
    // Returns null rather than an empty array when nothing was read.
    return ( transaction_array.length > 0
             ? (Transaction[]) (transactions.toArray( transaction_array )) : null );
  }

  public void adoptTransaction( Transaction transaction )
  {
    addChild( transaction );
  }

  public void adoptTransactions( Transaction[] transactions )
  {
    for ( int i = 0; i < transactions.length; i++ )
      addChild( transactions[i] );
  }

  public boolean disownTransactions( Transaction[] transactions )
  {
    boolean result = true;
    // The && short-circuits, so once one removal fails, removeChild is not called for the rest.
    // For example, with three transactions where the second is not a child, the third stays
    // attached and the result is false.
    for ( int i = 0; i < transactions.length; i++ )
      result = result && removeChild( transactions[i] );
    return result;
  }
 
  public boolean disownTransaction( Transaction transaction )
  {
    return removeChild( transaction );
  }
}
