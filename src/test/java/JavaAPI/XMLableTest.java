/*
 * Exercises the validation rules Recur supplies, the escaping of text on write and its unescaping
 * on read, and the errors thrown for malformed stream input. assertInvalid passes only if validate
 * throws with a message that names the given element, so a rule that fails on some other element
 * still fails the test.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;
import JavaAPI.XMLable.XMLableException;
import JavaAPI.XMLable.XMLableStructure;

import org.junit.Test;

import static org.junit.Assert.*;

public class XMLableTest
{
  static Recur recur( String recur_unit, String start_date, String period )
  {
    return new Recur( recur_unit, "true", start_date, "12", period, "10.00" );
  }

  static void assertInvalid( XMLable xml, String element )
  {
    try
    {
      Recur.getXMLableStructure().validate( xml );
      fail( xml.toXML() );
    } catch ( XMLableException e )
    {
      assertTrue( e.getMessage(), e.getMessage().contains( element ) );
    }
  }

  @Test
  public void recurValidation() throws Exception
  {
    XMLableStructure rules = Recur.getXMLableStructure();
    // The capitalised unit "Month" is expected to pass the unit rule.
    rules.validate( recur( "Month", "2026/01/01", "1" ) );
    Recur noStartNow = recur( "day", "2026/01/01", "2" );
    // Setting start_now to null removes that child, and the rule is expected to accept its
    // absence.
    noStartNow.setStartNow( null );
    rules.validate( noStartNow );
    assertInvalid( recur( "year", "2026/01/01", "1" ), "recur_unit" );
    assertInvalid( recur( "week", "2026-1-1", "1" ), "start_date" );
    // A null period leaves no period child, so the count check fails with 0 occurrences.
    assertInvalid( recur( "week", "2026/01/01", null ), "period" );
    Recur twoPeriods = recur( "week", "2026/01/01", "1" );
    // addChild appends a second period beside the existing one, so a count of 2 exceeds the rule's
    // maximum.
    twoPeriods.addChild( XMLable.makeSimpleElement( "period", "2" ) );
    assertInvalid( twoPeriods, "period" );
    // The name check runs first, and its message quotes the wrong name, purchase.
    assertInvalid( new Purchase(), "purchase" );
  }

  @Test
  public void textIsEscapedAndReadBack() throws Exception
  {
    // The empty pan is written as an element with empty text and is read back as "", not null.
    Purchase purchase = new Purchase( "a&b<c>", "1.00", "", "", "7" );
    Request request = new Request( "store", "token", purchase );
    assertTrue( request.toXML().contains( "<order_id>a&amp;b&lt;c&gt;</order_id>" ) );
    Purchase read = (Purchase) RequestTest.roundTrip( request ).readTransaction();
    assertEquals( "a&b<c>", read.getOrderId() );
    assertEquals( "", read.getPan() );
  }

  @Test
  public void malformedInputThrows() throws Exception
  {
    // The bodies fail in turn on a mismatched closing tag, the stream ending inside purchase, an
    // unterminated tag, and a tag name starting with a digit.
    String[] bodies = { "<purchase><a>1</b></purchase>", "<purchase><a>1</a>", "<purchase><a",
      "<purchase><1a>x</1a></purchase>" };
    for ( int i = 0; i < bodies.length; i++ )
    {
      Request request = new Request( RequestTest.stream( "<request><store_id>s</store_id>"
        + "<api_token>t</api_token>" + bodies[i] ) );
      try
      {
        request.readTransaction();
        fail( bodies[i] );
      } catch ( XMLableException e ) { }
    }
  }
}
