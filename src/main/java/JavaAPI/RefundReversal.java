/*
 * Builds a refund reversal holding only an order id and an amount, or wraps an already parsed
 * element.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;

public class RefundReversal extends Transaction
{

  // Constructors

  public RefundReversal( String order_id, String amount )
  {
    super( "refund_reversal", 0 );
    set( "order_id", order_id );
    set( "amount", amount );
  }

  public RefundReversal( XMLable inXML )
  {
    super( inXML );
  }

}
