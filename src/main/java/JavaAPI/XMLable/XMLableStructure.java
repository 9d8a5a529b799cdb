package JavaAPI.XMLable;

import java.util.Vector;
import java.util.regex.Pattern;

/**
 * A validation rule for an element: its name and type, how often it may occur under its parent,
 * a pattern its text must match whole, and rules for its children. Children that no rule names
 * are not checked.
 */
public class XMLableStructure
{
  // Data Members

  private String name;
  private int type;
  private int minOccurs;
  private int maxOccurs;
  private Pattern pattern = null;
  private Vector children = new Vector();

  // Constructors

  public XMLableStructure( String name, int type, String minOccurs, String maxOccurs )
  {
    this.name = name;
    this.type = type;
    // Bounds are parsed here, so non-numeric text throws NumberFormatException.
    this.minOccurs = Integer.parseInt( minOccurs );
    this.maxOccurs = Integer.parseInt( maxOccurs );
  }

  public XMLableStructure( String name, int type, String minOccurs, String maxOccurs,
                           String pattern )
  {
    this( name, type, minOccurs, maxOccurs );
    // Compiling here makes a bad pattern fail at construction; validate uses matches(), so the
    // whole text must match.
    this.pattern = Pattern.compile( pattern );
  }

  // Public Methods

  public void add( XMLableStructure child )
  {
    children.add( child );
  }

  public void validate( XMLable xml ) throws XMLableException
  {
    // Type is compared too, so a text node never passes an element rule.
    if ( !name.equals( xml.getElementName() ) || type != xml.getXMLableType() )
      throw new XMLableException( "Expect element '" + name + "', but got '"
                                  + xml.getElementName() + "' !" );
    String text = xml.getSimpleElementData();
    // With a pattern, an element with no leading text fails, and the message shows 'null'.
    if ( pattern != null && ( text == null || !pattern.matcher( text ).matches() ) )
      throw new XMLableException( "Element '" + name + "' has invalid value '" + text + "' !" );
    XMLable[] xmlChildren = xml.getChildren();
    for ( int i = 0; i < children.size(); i++ )
    {
      XMLableStructure rule = (XMLableStructure) children.get( i );
      int count = 0;
      // Each matching child is validated recursively. A rule with no match gets count 0, which
      // fails when minOccurs is at least 1.
      for ( int j = 0; j < xmlChildren.length; j++ )
        if ( rule.name.equals( xmlChildren[j].getElementName() ) )
        {
          count++;
          rule.validate( xmlChildren[j] );
        }
      // Occurrences are validated before counting, so a bad value is reported ahead of a count
      // error.
      if ( count < rule.minOccurs || count > rule.maxOccurs )
        throw new XMLableException( "Element '" + rule.name + "' occurs " + count
                                    + " times in '" + name + "' !" );
    }
  }
}
