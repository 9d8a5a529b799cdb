package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * A "completion" transaction read from a stream; its values are read with get().
 */
public class Completion extends Transaction
{
  public Completion( XMLable inXML )
  {
    // The copied children start outside fields, so get() finds them by name.
    super( inXML );
  }
}
