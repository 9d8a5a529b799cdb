package JavaAPI.XMLable;

/**
 * Thrown when XML cannot be read, or an element breaks its validation rules.
 */
public class XMLableException extends Exception
{
  public XMLableException( String message )
  {
    // Tests compare some messages exactly, so wording changes break them.
    super( message );
  }
}
