package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * An "opentotals" transaction read from a stream; its values are read with get().
 */
public class OpenTotals extends Transaction
{
  public OpenTotals( XMLable inXML )
  {
    // The copied children start outside fields, so get() finds them by name.
    super( inXML );
  }
}
