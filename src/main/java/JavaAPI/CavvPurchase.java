package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * A "cavvpurchase" transaction read from a stream; its values are read with get().
 */
public class CavvPurchase extends Transaction
{
  public CavvPurchase( XMLable inXML )
  {
    // The copied children start outside fields, so get() finds them by name.
    super( inXML );
  }
}
