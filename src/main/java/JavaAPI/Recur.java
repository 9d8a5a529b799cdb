/*
 * Builds a recurring-billing element whose values sit in the Transaction key store, and keeps one
 * shared static XMLableStructure that holds regex patterns for its children. Purchase can carry an
 * instance under its "recur" key.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLableStructure;

public class Recur extends Transaction
{

  // Data Members

  private String recur_unit   = "";
  private String start_now    = "";
  private String start_date   = "";
  private String period       = "1";
  private String recur_amount = "";
  private static XMLableStructure xs = null;

  // Validation structure of the recur element
  static 
  {
    // Any exception while the structure is being built is swallowed, so getXMLableStructure can
    // return null or a partly filled structure.
    try
    {
      xs = new XMLableStructure( "recur", 0, "1", "1" );
      xs.add( new XMLableStructure( "recur_unit", 0, "1", "1",
                                    "[dD][aA][yY]|[wW][eE][eE][kK]|[mM][oO][nN][tT][hH]" ) );
      xs.add( new XMLableStructure( "start_now", 0, "0", "1", 
                                        "[tT][rR][uU][eE]|[fF][aA][lL][sS][eE]" ) );
      xs.add( new XMLableStructure( "start_date", 0, "1", "1", "\\d\\d\\d\\d/\\d\\d/\\d\\d" ) );
      xs.add( new XMLableStructure( "period", 0, "1", "1", "\\d+" ) );
    } catch( Exception e ) { /* ignore */ }
  }

  // Constructors

  public Recur()
  {
    super( "recur", 0 );
  }

  public Recur( String recur_unit, String start_now,
                String start_date, String num_recurs,
                String period, String recur_amount )
  {
    super( "recur", 0 );
    set( "recur_unit", recur_unit );
    set( "start_now", start_now );
    set( "start_date", start_date );
    set( "num_recurs", num_recurs );
    set( "period", period );
    set( "recur_amount", recur_amount );
  }

  // Public Methods
  public void setRecurUnit( String recur_unit )      { set( "recur_unit", recur_unit ); }
  public void setStartNow( String start_now )        { set( "start_now", start_now );   }
  public void setStartDate( String start_date )      { set( "start_date", start_date ); }
  public void setNumRecurs( String num_recurs )      { set( "num_recurs", num_recurs );      }
  public void setPeriod( String period )             { set( "period", period );         }
  public void setRecurAmount( String recur_amount )  { set( "recur_amount", recur_amount );   }

  public static XMLableStructure getXMLableStructure()
  {
    return xs;
  }
}
