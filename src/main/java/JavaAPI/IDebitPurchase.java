package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * An "idebitpurchase" transaction read from a stream; its values are read with get().
 */
public class IDebitPurchase extends Transaction
{
  public IDebitPurchase( XMLable inXML )
  {
    // The copied children start outside fields, so get() finds them by name.
    super( inXML );
  }
}
