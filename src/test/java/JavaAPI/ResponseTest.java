/*
 * Checks that a response stream yields one receipt per receipt element, keeps a nested BankTotals
 * as an element tree, and falls back to the values the assertions expect when fields are missing.
 * Streams are built with RequestTest.stream, so they carry UTF-8 bytes.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLableException;

import org.junit.Test;

import static org.junit.Assert.*;

public class ResponseTest
{
  @Test
  public void readsReceiptsWithNestedAndPlainBankTotals() throws Exception
  {
    // <AuthCode/> is self-closing, so readXMLChild gives it one empty text child and its value
    // reads as "" rather than null. The second receipt's BankTotals holds the literal text null,
    // which the test expects to read as no BankTotals at all.
    Receipt[] receipts = new Response( RequestTest.stream( "<?xml version=\"1.0\"?>\n"
      + "<response>\n <receipt>\n  <ReceiptId>o1</ReceiptId><ResponseCode>027</ResponseCode>\n"
      + "  <TransID>9-0</TransID><Message>APPROVED</Message><AuthCode/>\n"
      + "  <BankTotals><ECR><term_id>T1</term_id><Card><CardType>V</CardType></Card></ECR>"
      + "</BankTotals>\n </receipt>\n"
      + " <receipt><ReceiptId>o2</ReceiptId><BankTotals>null</BankTotals>"
      + "<CorporateCard>true</CorporateCard></receipt>\n</response>" ) ).getReceipts();
    assertEquals( 2, receipts.length );
    assertEquals( "o1", receipts[0].getReceiptId() );
    assertEquals( "027", receipts[0].getResponseCode() );
    assertEquals( "9-0", receipts[0].getTxnNumber() );
    assertEquals( "APPROVED", receipts[0].getMessage() );
    assertEquals( "", receipts[0].getAuthCode() );
    BankTotals totals = receipts[0].getBankTotals();
    assertEquals( "ECR", totals.getChild(0).getElementName() );
    assertEquals( "T1", totals.getChild(0).getChild(0).getSimpleElementData() );
    // Card is ECR's second child, and CardType is Card's first child.
    assertEquals( "V", totals.getChild(0).getChild(1).getChild(0).getSimpleElementData() );
    assertNull( receipts[1].getBankTotals() );
    assertEquals( "true", receipts[1].getCorporateCard() );
  }

  @Test
  public void receiptDefaults() throws Exception
  {
    Receipt receipt = new Response( RequestTest.stream( "<response><receipt>"
      + "<ReceiptId>o1</ReceiptId></receipt></response>" ) ).getReceipts()[0];
    // Absent CorporateCard and MessageId are expected to read as the string "false", while an
    // absent ISO reads as null.
    assertEquals( "false", receipt.getCorporateCard() );
    assertEquals( "false", receipt.getMessageId() );
    assertNull( receipt.getISO() );
    Response empty = new Response( RequestTest.stream( "<response></response>" ) );
    // A response with no receipt elements gives an empty array, not null.
    assertEquals( 0, empty.getReceipts().length );
  }

  @Test
  public void wrongRootGivesTheConstructorsMessage()
  {
    try
    {
      new Response( RequestTest.stream( "<request></request>" ) );
      fail();
    } catch ( XMLableException e )
    {
      assertEquals( "Expect tag name 'response', but got 'request' !", e.getMessage() );
    }
  }
}
