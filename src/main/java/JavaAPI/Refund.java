/*
 * Builds a refund element from four simple children in a fixed order, and the getters read them
 * back by index, so order_id, amount, txn_number and crypt_type must stay at positions 0 to 3.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;

public class Refund extends Transaction
{
  // Constructors

  public Refund( String order_id, String amount, String txn_number,
                    String crypt_type )
  {
    super( "refund", 0 );
    addChild( XMLable.makeSimpleElement( "order_id", order_id ) );
    addChild( XMLable.makeSimpleElement( "amount", amount ) );
    addChild( XMLable.makeSimpleElement( "txn_number", txn_number ) );
    addChild( XMLable.makeSimpleElement( "crypt_type", crypt_type ) );
  }

  /**
   * Wraps a parsed element for type code 4; its children must follow that same order.
   */
  public Refund( XMLable inXML )
  {
    super( inXML );
  }

  // Public Methods
  
  public String getOrderId()      { return getChild(0).getSimpleElementData();  }
  public String getAmount()       { return getChild(1).getSimpleElementData();  }
  public String getTransactionNumber() { return getChild(2).getSimpleElementData();  }
  public String getCryptType()    { return getChild(3).getSimpleElementData();  }
}
