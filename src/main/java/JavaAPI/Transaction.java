package JavaAPI;

import JavaAPI.XMLable.XMLable;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * A transaction element whose values are named children. set() stores a value under a key and
 * get() reads it back; on a transaction read from a stream, get() finds children by element name.
 */
public class Transaction extends XMLable
{
  // Element names by type code: 0 to 10, then 23 to 26
  private static final String[] TYPES = { "purchase", "preauth", "completion",
    "purchasecorrection", "refund", "independentrefund", "batchclose", "batchcloseall",
    "opentotals", "cavvpurchase", "cavvpreauth" };
  /**
   * No name maps to codes 11 to 22; this list's index 0 is code 23.
   */
  private static final String[] TYPES_FROM_23 = { "idebitpurchase", "idebitrefund",
    "purchase_reversal", "refund_reversal" };

  // The child stored under each key by set()
  private Hashtable fields = new Hashtable();

  // Constructors

  public Transaction( String name, int type )
  {
    super( name, type );
  }

  public Transaction( XMLable inXML )
  {
    super( inXML );
  }

  // Public Methods

  /**
   * Returns the type code that Request.readTransaction switches on, or -1 for an unknown name.
   */
  public static int getTransactionType( XMLable xml )
  {
    String name = xml.getElementName();
    // The late list is checked first. For example, "refund_reversal" is index 3, giving 26; a name
    // in neither list gives -1.
    int late = Arrays.asList( TYPES_FROM_23 ).indexOf( name );
    return ( late >= 0 ? late + 23 : Arrays.asList( TYPES ).indexOf( name ) );
  }

  /**
   * A null value removes the key instead of storing an empty element.
   */
  public void set( String key, String value )
  {
    set( key, value == null ? null : XMLable.makeSimpleElement( key, value ) );
  }

  /**
   * Stores value under key, replacing an earlier value where it stands; null removes it.
   */
  public void set( String key, XMLable value )
  {
    // The match may be a child that was never set here, such as one read from a stream; it is
    // replaced the same way.
    XMLable old = find( key );
    int at = children.indexOf( old );
    if ( at >= 0 )
      children.remove( at );
    fields.remove( key );
    if ( value == null )
      return;
    // Reusing the old index keeps child order, which toXML writes out; a new key goes last.
    children.add( at >= 0 ? at : children.size(), value );
    fields.put( key, value );
  }

  /**
   * The text of a simple child, the element for a complex one, or null when there is none.
   */
  public Object get( String key )
  {
    XMLable child = find( key );
    if ( child == null )
      return null;
    XMLable[] grandChildren = child.getChildren();
    // A first grandchild of type 1 marks a simple element. An empty read element has an empty text
    // child, so it gives "".
    return ( grandChildren.length > 0 && grandChildren[0].getXMLableType() == 1
             ? child.getSimpleElementData() : child );
  }

  private XMLable find( String key )
  {
    XMLable child = (XMLable) fields.get( key );
    // On a read or wrapped transaction, fields starts empty, so this falls back to the first child
    // with that name.
    for ( int i = 0; child == null && i < children.size(); i++ )
      if ( key.equals( getChild(i).getElementName() ) )
        child = getChild(i);
    return child;
  }
}
