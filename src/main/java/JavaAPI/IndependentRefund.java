package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * An "independentrefund" transaction read from a stream; its values are read with get().
 */
public class IndependentRefund extends Transaction
{
  public IndependentRefund( XMLable inXML )
  {
    // The copied children start outside fields, so get() finds them by name.
    super( inXML );
  }
}
