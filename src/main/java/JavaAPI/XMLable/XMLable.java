package JavaAPI.XMLable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * A node of an XML element tree: an element (type 0) with children, or a text node (type 1). A
 * node made from an InputStream reads its own element from that stream, token by token.
 */
public class XMLable
{
  // Data Members

  private String name = null;
  /**
   * 0 is an element and 1 is a text node; text nodes have a null name.
   */
  private int type = 0;
  private String data = null;
  protected Vector children = new Vector();
  /**
   * Set only by the InputStream constructor; the name stays null until initContainer sets it.
   */
  private PushbackReader in = null;

  // Constructors

  public XMLable( String name, int type )
  {
    this.name = name;
    this.type = type;
  }

  /**
   * Wraps an element already built or read: same name, type and children.
   */
  public XMLable( XMLable inXML )
  {
    // Child references are copied at this moment. Later adds to either list do not affect the
    // other, but the child nodes themselves are shared.
    this( inXML.name, inXML.type );
    data = inXML.data;
    children.addAll( inXML.children );
  }

  public XMLable( InputStream in )
  {
    // Input is decoded as UTF-8, so callers must encode it the same way. The one-char pushback is
    // all readXMLToken needs.
    this.in = new PushbackReader( new InputStreamReader( in, StandardCharsets.UTF_8 ) );
  }

  public static XMLable makeSimpleElement( String name, String data )
  {
    XMLable element = new XMLable( name, 0 );
    element.addChild( makeText( data ) );
    return element;
  }

  private static XMLable makeText( String data )
  {
    XMLable text = new XMLable( null, 1 );
    text.data = data;
    return text;
  }

  // Public Methods

  public void addChild( XMLable child )       { children.add( child );           }
  public boolean removeChild( XMLable child ) { return children.remove( child ); }
  public XMLable getChild( int i )            { return (XMLable) children.get( i ); }
  public String getElementName()              { return name; }
  public int getXMLableType()                 { return type; }

  public XMLable[] getChildren()
  {
    // A new array on each call, so changing it leaves children as they are.
    return (XMLable[]) children.toArray( new XMLable[children.size()] );
  }

  /**
   * The text of a text node, or of an element whose first child is one; null otherwise.
   */
  public String getSimpleElementData()
  {
    if ( type == 1 )
      return data;
    // Only the first child is checked, so "<a>x<b/></a>" gives "x".
    return ( children.isEmpty() || getChild(0).type != 1 ? null : getChild(0).data );
  }

  /**
   * Writes this node and its children, in child order, with &amp;, &lt; and &gt; escaped in text.
   */
  public String toXML()
  {
    // & is replaced first so that the entities added after it are not escaped twice. For example,
    // "a&b<c>" becomes "a&amp;b&lt;c&gt;", and null data writes nothing.
    if ( type == 1 )
      return ( data == null ? "" : data.replace( "&", "&amp;" ).replace( "<", "&lt;" )
                                       .replace( ">", "&gt;" ) );
    // There are no attributes and no self-closing form; a childless element writes "<a></a>".
    StringBuilder xml = new StringBuilder( "<" + name + ">" );
    for ( int i = 0; i < children.size(); i++ )
      xml.append( getChild(i).toXML() );
    return xml.append( "</" + name + ">" ).toString();
  }

  // Stream reading

  protected void initContainer( String name, XMLable[] children )
  {
    this.name = name;
    // Forces element type, whatever the node held before.
    this.type = 0;
    for ( int i = 0; children != null && i < children.length; i++ )
      addChild( children[i] );
  }

  /**
   * Returns the next tag or text, skipping text that is only whitespace; null at the end of the
   * stream.
   */
  private String readXMLToken() throws XMLableException
  {
    String token;
    // Text that is only whitespace is dropped, so indentation between tags never becomes text
    // nodes; text with content keeps its spaces.
    do
    {
      StringBuilder sb = new StringBuilder();
      try
      {
        for ( int c; ( c = in.read() ) != -1; )
        {
          // The '<' that opens the next tag is pushed back so the next call starts with it.
          if ( c == '<' && sb.length() > 0 )
          {
            in.unread( c );
            break;
          }
          sb.append( (char) c );
          // Only a token that starts with '<' ends at '>'; text keeps reading past one.
          if ( c == '>' && sb.charAt(0) == '<' )
            break;
        }
      } catch( IOException e ) { throw new XMLableException( e.getMessage() ); }
      token = sb.toString();
      // Reached when the stream ends partway through a tag.
      if ( token.startsWith( "<" ) && !token.endsWith( ">" ) )
        throw new XMLableException( "Unterminated tag '" + token + "' !" );
    } while ( token.length() > 0 && token.trim().length() == 0 );
    // The token is empty only at end of stream.
    return ( token.length() == 0 ? null : token );
  }

  protected String readSkippingPrologueXMLToken() throws XMLableException
  {
    // Skips every leading "<?...?>" token, such as the XML declaration.
    String token;
    while ( ( token = readXMLToken() ) != null && token.startsWith( "<?" ) );
    return token;
  }

  protected boolean isStartTag( String token )
  {
    // Tokens starting "<?" or "<!" also pass here; getTagName then rejects them.
    return token.startsWith( "<" ) && !token.startsWith( "</" );
  }

  protected String getTagName( String token ) throws XMLableException
  {
    // Strips "<", "</", ">" and "/>", then cuts at the first whitespace, so "<a x=\"1\"/>" gives
    // "a".
    String tagName = token.replaceAll( "^</?|/?>$", "" ).split( "\\s", 2 )[0];
    // A name must start with a letter or underscore, so "<1a>" throws.
    if ( !tagName.matches( "[A-Za-z_][\\w.:-]*" ) )
      throw new XMLableException( "Malformed tag '" + token + "' !" );
    return tagName;
  }

  /**
   * Reads the next whole child, nested elements included; null at the closing tag of parentName.
   * An empty element gets one empty text child.
   */
  protected XMLable readXMLChild( String parentName ) throws XMLableException
  {
    String token = readXMLToken();
    if ( token == null )
      throw new XMLableException( "End of stream inside '" + parentName + "' !" );
    if ( token.startsWith( "</" ) )
    {
      // A closing tag for any other name is a mismatch, as in "<a>1</b>".
      if ( getTagName( token ).equals( parentName ) )
        return null;
      throw new XMLableException( "Expect closing tag of '" + parentName + "', but got '"
                                  + token + "' !" );
    }
    if ( !isStartTag( token ) )
      return makeText( token.replace( "&lt;", "<" ).replace( "&gt;", ">" )
                            .replace( "&amp;", "&" ) );
    XMLable element = new XMLable( getTagName( token ), 0 );
    // A self-closing tag has no children and no closing tag to read.
    if ( !token.endsWith( "/>" ) )
      for ( XMLable child; ( child = readXMLChild( element.name ) ) != null; )
        element.addChild( child );
    // "<AuthCode/>" and "<a></a>" both read as empty text, so getSimpleElementData gives "".
    if ( element.children.isEmpty() )
      element.addChild( makeText( "" ) );
    return element;
  }
}
