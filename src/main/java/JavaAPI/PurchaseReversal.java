/*
 * Builds a purchase reversal holding only an order id and an amount, or wraps an already parsed
 * element.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;

public class PurchaseReversal extends Transaction
{

  // Constructor

  public PurchaseReversal( String order_id, String amount )
  {
    super( "purchase_reversal", 0 );
    set( "order_id", order_id );
    set( "amount", amount );
  }

  public PurchaseReversal( XMLable inXML )
  {
    super( inXML );
  }

}
