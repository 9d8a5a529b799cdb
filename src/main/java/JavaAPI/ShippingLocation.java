/*
 * Builds a shipping element that holds fourteen simple child elements, from last_name to
 * shipping_cost, added in the same order as the constructor parameters.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;

public class ShippingLocation extends XMLable
{
  // Constructor

  public ShippingLocation( String last_name, String first_name,
                           String company_name, String address,
                           String city,         String province,
                           String postal_code,  String country,
                           String phone_number, String fax,
                           String tax1,         String tax2,
                           String tax3,         String shipping_cost )
  {
    // Each argument goes to makeSimpleElement unchanged, so the child at index 0 is last_name and
    // the child at index 13 is shipping_cost; swapping two String arguments at the call site
    // silently swaps those fields.
    super( "shipping", 0 );
    addChild(XMLable.makeSimpleElement( "last_name", last_name ));
    addChild(XMLable.makeSimpleElement( "first_name", first_name ));
    addChild(XMLable.makeSimpleElement( "company_name", company_name ));
    addChild(XMLable.makeSimpleElement( "address", address ));
    addChild(XMLable.makeSimpleElement( "city", city ));
    addChild(XMLable.makeSimpleElement( "province", province ));
    addChild(XMLable.makeSimpleElement( "postal_code", postal_code ));
    addChild(XMLable.makeSimpleElement( "country", country ));
    addChild(XMLable.makeSimpleElement( "phone_number", phone_number ));
    addChild(XMLable.makeSimpleElement( "fax", fax ));
    addChild(XMLable.makeSimpleElement( "tax1", tax1 ));
    addChild(XMLable.makeSimpleElement( "tax2", tax2 ));
    addChild(XMLable.makeSimpleElement( "tax3", tax3 ));
    addChild(XMLable.makeSimpleElement( "shipping_cost", shipping_cost ));
  }
}
