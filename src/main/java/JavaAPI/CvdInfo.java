package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * Card validation details (a cvd_info element), wrapped around an element built or read elsewhere.
 */
public class CvdInfo extends XMLable
{
  public CvdInfo( XMLable inXML )
  {
    // Copies the child list now; children added to inXML later are not seen.
    super( inXML );
  }
}
