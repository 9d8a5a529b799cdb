package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * A "cavvpreauth" transaction read from a stream; its values are read with get().
 */
public class CavvPreAuth extends Transaction
{
  public CavvPreAuth( XMLable inXML )
  {
    // The copied children start outside fields, so get() finds them by name.
    super( inXML );
  }
}
