package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * A "batchclose" transaction read from a stream; its values are read with get().
 */
public class BatchClose extends Transaction
{
  public BatchClose( XMLable inXML )
  {
    // The copied children start outside fields, so get() finds them by name.
    super( inXML );
  }
}
