/*
 * Builds a purchase-correction element from three simple child elements, and its getters read them
 * back by position, so order_id, txn_number and crypt_type must stay at indexes 0, 1 and 2.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;

public class PurchaseCorrection extends Transaction
{
  // Constructors

  public PurchaseCorrection( String order_id, String txn_number, String crypt_type )
  {
    super( "purchasecorrection", 0 );
    addChild( XMLable.makeSimpleElement( "order_id", order_id ) );
    addChild( XMLable.makeSimpleElement( "txn_number", txn_number ) );
    addChild( XMLable.makeSimpleElement( "crypt_type", crypt_type ) );
  }

  public PurchaseCorrection( XMLable inXML )
  {
    super( inXML );
  }

  // Public Methods
  
  public String getOrderId()      { return getChild(0).getSimpleElementData(); }
  public String getTransactionNumber()  { return getChild(1).getSimpleElementData(); }
  public String getCryptType()    { return getChild(2).getSimpleElementData(); }
}
