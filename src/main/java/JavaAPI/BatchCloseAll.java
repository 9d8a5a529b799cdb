package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * A "batchcloseall" transaction read from a stream; its values are read with get().
 */
public class BatchCloseAll extends Transaction
{
  public BatchCloseAll( XMLable inXML )
  {
    // The copied children start outside fields, so get() finds them by name.
    super( inXML );
  }
}
