/*
 * Checks that requests built from transaction objects survive a write-then-read round trip, and
 * that stream reading maps each transaction element name to its class. Other tests check that
 * building and editing helpers order, replace and remove children as expected. roundTrip writes a
 * request, rereads it from a UTF-8 stream and asserts a fixed store and token, so every request it
 * is given must be built with "store" and "token". The static fixtures CUST, AVS, CVD and RECUR
 * are shared by several tests and by several transactions within one test.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;
import JavaAPI.XMLable.XMLableException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import static org.junit.Assert.*;

public class RequestTest
{
  static InputStream stream( String text )
  {
    return new ByteArrayInputStream( text.getBytes( StandardCharsets.UTF_8 ) );
  }

  static XMLable element( String name, String childName, String childData )
  {
    XMLable element = new XMLable( name, 0 );
    element.addChild( XMLable.makeSimpleElement( childName, childData ) );
    return element;
  }

  /**
   * The reread Request is returned before any transaction is taken from its stream, so callers can
   * read them next.
   */
  static Request roundTrip( Request request ) throws XMLableException
  {
    Request read = new Request( stream( request.toXML() ) );
    assertEquals( "store", read.getStoreId() );
    assertEquals( "token", read.getApiToken() );
    return read;
  }

  static String data( Object element )
  {
    return ( (XMLable) element ).getChild(0).getSimpleElementData();
  }

  static final CustomerInfo CUST = new CustomerInfo( element( "cust_info", "email", "a@b.c" ) );
  static final AvsInfo AVS = new AvsInfo( element( "avs_info", "avs_zipcode", "M1M1M1" ) );
  static final CvdInfo CVD = new CvdInfo( element( "cvd_info", "cvd_value", "123" ) );
  static final Recur RECUR = new Recur( "month", "true", "2026/01/01", "12", "1", "10.00" );

  @Test
  public void purchaseFormsReadBackWithCustomerAvsCvdAndRecur() throws Exception
  {
    Purchase full = new Purchase( "o1", "c1", "10.00", "4242", "2812", "7", CUST, RECUR );
    full.setAvsInfo( AVS );
    full.setCvdInfo( CVD );
    // Seven forms cover the Purchase constructor shapes, including an empty cust id for o3 and a
    // copy of full as the last form.
    Purchase[] forms = { full, new Purchase( "o2", "10.00", "4242", "2812", "7" ),
      new Purchase( "o3", "", "10.00", "4242", "2812", "7" ),
      new Purchase( "o4", "10.00", "4242", "2812", "7", CUST ),
      new Purchase( "o5", "c5", "10.00", "4242", "2812", "7", RECUR ),
      new Purchase( "o6", "10.00", "4242", "2812", "7", CUST, RECUR ), new Purchase( full ) };
    Transaction[] read = roundTrip( new Request( "store", "token", forms ) ).readTransactions();
    assertEquals( 7, read.length );
    Purchase p = (Purchase) read[0];
    assertEquals( "o1", p.getOrderId() );
    assertEquals( "c1", p.getCustId() );
    assertEquals( "10.00", p.getAmount() );
    assertEquals( "4242", p.getPan() );
    assertEquals( "2812", p.getExpDate() );
    assertEquals( "7", p.getCryptType() );
    assertEquals( "a@b.c", data( p.getCustInfo() ) );
    assertEquals( "M1M1M1", data( p.getAvs() ) );
    assertEquals( "123", data( p.getCvd() ) );
    assertEquals( "month", data( p.get( "recur" ) ) );
    // o2, built without a cust id, and o3, built with an empty one, are both expected to read back
    // null.
    assertNull( ( (Purchase) read[1] ).getCustId() );
    assertNull( ( (Purchase) read[2] ).getCustId() );
    assertNull( ( (Purchase) read[1] ).getAvs() );
    assertEquals( "a@b.c", data( ( (Purchase) read[3] ).getCustInfo() ) );
    assertNull( ( (Purchase) read[4] ).getCustInfo() );
    assertEquals( "month", data( read[4].get( "recur" ) ) );
    assertEquals( "month", data( read[5].get( "recur" ) ) );
    // Equal XML shows that the copy keeps every child of full, in the same order.
    assertEquals( full.toXML(), read[6].toXML() );
  }

  @Test
  public void preAuthReadsBackWithCustomerAvsAndCvd() throws Exception
  {
    PreAuth built = new PreAuth( "o1", "c1", "5.00", "4242", "2812", "7", CUST );
    built.setAvsInfo( AVS );
    built.setCvdInfo( CVD );
    // The HTTP accept value is set after construction and is still expected to survive the round
    // trip.
    built.setHttpAccept( "text/html" );
    PreAuth[] forms = { built, new PreAuth( "o2", "5.00", "4242", "2812", "7", RECUR ),
      new PreAuth( "o3", "5.00", "4242", "2812", "7" ) };
    Transaction[] read = roundTrip( new Request( "store", "token", forms ) ).readTransactions();
    PreAuth p = (PreAuth) read[0];
    assertEquals( "o1", p.getOrderId() );
    assertEquals( "c1", p.getCustId() );
    assertEquals( "5.00", p.getAmount() );
    assertEquals( "text/html", p.getHttpAccept() );
    assertEquals( "a@b.c", data( p.getCustInfo() ) );
    assertEquals( "M1M1M1", data( p.getAvsInfo() ) );
    assertEquals( "123", data( p.getCvdInfo() ) );
    // A Recur handed to the XMLable form is stored under "cust_info" as it stands.
    assertEquals( "recur", forms[1].getCustInfo().getElementName() );
    // o3 was built without CVD details, so none is expected to be read back.
    assertNull( ( (PreAuth) read[2] ).getCvdInfo() );
  }

  @Test
  public void refundAndCorrectionReadBackByPosition() throws Exception
  {
    // Refund's third argument is expected back as the transaction number and its fourth as the
    // crypt type.
    Transaction[] read = roundTrip( new Request( "store", "token", new XMLable[] {
      new Refund( "o1", "3.00", "77-0", "7" ), new PurchaseCorrection( "o2", "88-0", "7" ) } ) )
      .readTransactions();
    Refund refund = (Refund) read[0];
    assertEquals( "o1", refund.getOrderId() );
    assertEquals( "3.00", refund.getAmount() );
    assertEquals( "77-0", refund.getTransactionNumber() );
    assertEquals( "7", refund.getCryptType() );
    PurchaseCorrection correction = (PurchaseCorrection) read[1];
    assertEquals( "o2", correction.getOrderId() );
    assertEquals( "88-0", correction.getTransactionNumber() );
    assertEquals( "7", correction.getCryptType() );
  }

  @Test
  public void reversalsReadBack() throws Exception
  {
    Transaction[] read = roundTrip( new Request( "store", "token", new XMLable[] {
      new PurchaseReversal( "o1", "1.00" ), new RefundReversal( "o2", "2.00" ) } ) )
      .readTransactions();
    // purchase_reversal and refund_reversal sit at indexes 2 and 3 of TYPES_FROM_23, giving type
    // codes 25 and 26. get() returns the String text here because order_id and amount each have a
    // text child.
    assertTrue( read[0] instanceof PurchaseReversal );
    assertEquals( "o1", read[0].get( "order_id" ) );
    assertTrue( read[1] instanceof RefundReversal );
    assertEquals( "2.00", read[1].get( "amount" ) );
  }

  @Test
  public void shippingLocationWritesItsChildrenInOrder()
  {
    // The constructor arguments follow the same order as these element names, and the values "0"
    // to "13" make any misplaced child show up as a wrong index.
    String[] names = { "last_name", "first_name", "company_name", "address", "city", "province",
      "postal_code", "country", "phone_number", "fax", "tax1", "tax2", "tax3", "shipping_cost" };
    StringBuilder expected = new StringBuilder( "<shipping>" );
    for ( int i = 0; i < names.length; i++ )
      expected.append( "<" + names[i] + ">" + i + "</" + names[i] + ">" );
    assertEquals( expected + "</shipping>", new ShippingLocation( "0", "1", "2", "3", "4", "5",
      "6", "7", "8", "9", "10", "11", "12", "13" ).toXML() );
  }

  @Test
  public void batchAdoptsAndDisownsTransactions()
  {
    Purchase a = new Purchase( "a", "1.00", "4242", "2812", "7" );
    Refund b = new Refund( "b", "1.00", "1-0", "7" );
    Request request = new Request( "store", "token", new XMLable[] { a } );
    request.adoptTransaction( b );
    // The wrappers copy the children of a and b into new objects, so removing a or b later leaves
    // them in place.
    request.adoptTransactions( new Transaction[] { new OpenTotals( a ), new BatchClose( b ) } );
    // Six children: the store_id and api_token elements that the round-trip XML shows Request
    // holds, plus a, b and the two wrappers.
    assertEquals( 6, request.getChildren().length );
    assertTrue( request.disownTransaction( a ) );
    // A second removal of a finds nothing, since it was already removed.
    assertFalse( request.disownTransaction( a ) );
    // The first failure stops the removals: b stays.
    assertFalse( request.disownTransactions( new Transaction[] { a, b } ) );
    // With a gone, b moves up to index 2, right after store_id and api_token.
    assertSame( b, request.getChild(2) );
    assertTrue( request.disownTransactions( new Transaction[] { b } ) );
    // 6 - 1 (a) - 1 (b) leaves the two header elements and the two wrappers.
    assertEquals( 4, request.getChildren().length );
  }

  @Test
  public void readsEveryTransactionType() throws Exception
  {
    // Names follow the type code order, 0 to 10 and then 23 to 26, matching TYPES and then
    // TYPES_FROM_23.
    String[] names = { "purchase", "preauth", "completion", "purchasecorrection", "refund",
      "independentrefund", "batchclose", "batchcloseall", "opentotals", "cavvpurchase",
      "cavvpreauth", "idebitpurchase", "idebitrefund", "purchase_reversal", "refund_reversal" };
    Class[] classes = { Purchase.class, PreAuth.class, Completion.class,
      PurchaseCorrection.class, Refund.class, IndependentRefund.class, BatchClose.class,
      BatchCloseAll.class, OpenTotals.class, CavvPurchase.class, CavvPreAuth.class,
      IDebitPurchase.class, IDebitRefund.class, PurchaseReversal.class, RefundReversal.class };
    // readXMLToken skips whitespace-only text between tags, so this indented layout reads the same
    // as compact XML.
    StringBuilder xml = new StringBuilder( "<?xml version=\"1.0\"?>\n<request>\n"
      + "  <store_id>store</store_id>\n  <api_token>token</api_token>\n" );
    for ( int i = 0; i < names.length; i++ )
      xml.append( "  <" + names[i] + "><order_id>o" + i + "</order_id></" + names[i] + ">\n" );
    Transaction[] read = new Request( stream( xml + "</request>" ) ).readTransactions();
    assertEquals( names.length, read.length );
    for ( int i = 0; i < names.length; i++ )
    {
      assertEquals( classes[i], read[i].getClass() );
      assertEquals( "o" + i, read[i].get( "order_id" ) );
    }
  }

  @Test
  public void readTransactionsStopsAtUnknownTypeAndGivesNullWhenEmpty() throws Exception
  {
    // "sale" is in neither type table, so getTransactionType gives -1 for it. The test expects
    // readTransactions to return null there, while the element after it can still be read.
    Request request = new Request( stream( "<request><store_id>s</store_id><api_token>t"
      + "</api_token><sale><order_id>1</order_id></sale><refund><order_id>2</order_id></refund>"
      + "</request>" ) );
    assertNull( request.readTransactions() );
    assertTrue( request.readTransaction() instanceof Refund );
    // A request with no transactions is also expected to give null rather than an empty array.
    assertNull( roundTrip( new Request( "store", "token", new XMLable[0] ) ).readTransactions() );
  }

  @Test
  public void wrongRootOrEmptyStreamGivesTheConstructorsMessage()
  {
    // At the end of an empty stream readXMLToken returns null, which the message prints as 'null';
    // "text" is read as a text token rather than a tag.
    String[][] cases = {
      { "<response></response>", "Expect tag name 'request', but got 'response' !" },
      { "", "Expected request tag, but got 'null' !" },
      { "text", "Expected request tag, but got 'text' !" } };
    for ( int i = 0; i < cases.length; i++ )
      try
      {
        new Request( stream( cases[i][0] ) );
        fail( cases[i][0] );
      } catch ( XMLableException e ) { assertEquals( cases[i][1], e.getMessage() ); }
  }

  @Test
  public void setReplacesInPlaceAndNullRemoves()
  {
    Purchase p = new Purchase( "o1", "1.00", "4242", "2812", "7" );
    p.setAmount( "2.00" );
    // set() removes the old amount and reinserts the new one at its old index, so amount stays at
    // position 1 after order_id.
    assertEquals( "amount", p.getChild(1).getElementName() );
    assertEquals( "2.00", p.getAmount() );
    p.setCustInfo( CUST );
    p.setCustInfo( RECUR );
    // The same object comes back because set() stores RECUR itself, and get() returns the element
    // whenever its first child is not text.
    assertSame( RECUR, p.get( "cust_info" ) );
    // Five constructor fields plus the single cust_info, which the second set replaced rather than
    // added to.
    assertEquals( 6, p.getChildren().length );
    p.setCustInfo( null );
    // The String form of set passes null through, so this removes the pan element as well.
    p.setPan( null );
    assertNull( p.get( "cust_info" ) );
    assertNull( p.getPan() );
    // 6 - 2 removed elements leaves 4.
    assertEquals( 4, p.getChildren().length );
  }
}
