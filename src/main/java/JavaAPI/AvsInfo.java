package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * Address verification details (an avs_info element), wrapped around an element built or read
 * elsewhere.
 */
public class AvsInfo extends XMLable
{
  public AvsInfo( XMLable inXML )
  {
    // Copies the child list now; children added to inXML later are not seen.
    super( inXML );
  }
}
