package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * Customer details (a cust_info element), wrapped around an element built or read elsewhere.
 */
public class CustomerInfo extends XMLable
{
  public CustomerInfo( XMLable inXML )
  {
    // Copies the child list now; children added to inXML later are not seen.
    super( inXML );
  }
}
