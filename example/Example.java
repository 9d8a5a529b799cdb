/*
 * Builds a purchase with customer details, writes it inside a request as XML, reads that XML back
 * through a stream-reading Request and prints the store and order it recovers. It then reads a
 * fixed response string the same way and prints each receipt's fields. Both reads go through
 * stream(), whose UTF-8 bytes match the UTF-8 reader that XMLable builds over an InputStream.
 */
import JavaAPI.CustomerInfo;
import JavaAPI.Purchase;
import JavaAPI.Receipt;
import JavaAPI.Request;
import JavaAPI.Response;
import JavaAPI.XMLable.XMLable;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Builds a purchase request, writes it as XML, reads it back, then reads a gateway response.
 */
public class Example
{
  public static void main( String[] args ) throws Exception
  {
    // Type 0 makes an element node; the email child is a simple element, so its text sits in a
    // type 1 child beneath it.
    XMLable custInfo = new XMLable( "cust_info", 0 );
    custInfo.addChild( XMLable.makeSimpleElement( "email", "jane@example.com" ) );
    Purchase purchase = new Purchase( "order-1", "10.00", "4242424242424242", "2812", "7",
                                      new CustomerInfo( custInfo ) );
    String xml = new Request( "store1", "token1", purchase ).toXML();
    System.out.println( xml );

    Request request = new Request( stream( xml ) );
    // The cast relies on the only transaction written above being a Purchase.
    Purchase read = (Purchase) request.readTransaction();
    System.out.println( "store " + request.getStoreId() + ": order " + read.getOrderId()
                        + ", amount " + read.getAmount() );

    String answer = "<?xml version=\"1.0\"?><response><receipt><ReceiptId>order-1</ReceiptId>"
                    + "<ResponseCode>027</ResponseCode><Message>APPROVED</Message>"
                    + "</receipt></response>";
    // The XML prologue at the front is skipped while the root tag is read.
    Response response = new Response( stream( answer ) );
    for ( Receipt receipt : response.getReceipts() )
      System.out.println( receipt.getReceiptId() + " " + receipt.getResponseCode() + " "
                          + receipt.getMessage() );
  }

  static ByteArrayInputStream stream( String text )
  {
    return new ByteArrayInputStream( text.getBytes( StandardCharsets.UTF_8 ) );
  }
}
