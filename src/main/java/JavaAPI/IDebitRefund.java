package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * An "idebitrefund" transaction read from a stream; its values are read with get().
 */
public class IDebitRefund extends Transaction
{
  public IDebitRefund( XMLable inXML )
  {
    // The copied children start outside fields, so get() finds them by name.
    super( inXML );
  }
}
