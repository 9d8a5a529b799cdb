/*
 * Gives a read-only view over one reply record: each getter looks up a fixed key in the map that
 * Response builds, which holds text values or a BankTotals object.
 */
package JavaAPI;

import java.util.Map;

public class Receipt 
{
  // data members

  Map map = null;

  // constructor
  public Receipt( Map map ) 
  {
    this.map = map;
  }
  
  // public methods
  public String getCardType()       { return (String)map.get( "CardType" );       }
  public String getTransAmount()    { return (String)map.get( "TransAmount" );    }
  /**
   * The transaction number is stored under the key "TransID", not under a name that matches this
   * getter.
   */
  public String getTxnNumber()      { return (String)map.get( "TransID" );        }
  public String getReceiptId()      { return (String)map.get( "ReceiptId" );      }
  public String getTransType()      { return (String)map.get( "TransType" );      }
  public String getReferenceNum()   { return (String)map.get( "ReferenceNum" );   }
  public String getResponseCode()   { return (String)map.get( "ResponseCode" );   }
  public String getISO()            { return (String)map.get( "ISO" );            }
  public BankTotals getBankTotals() 
  { 
    // Response stores element text as a String and nested elements as BankTotals, so a String here
    // means there are no totals and null is returned; a missing key leaves ob null, and getClass
    // then throws NullPointerException.
    Object ob = map.get("BankTotals");
    if ( ob.getClass().getName().equals("java.lang.String") )
      return null;
    else
      return ( BankTotals )ob; 
  }
  public String getMessage()        { return (String)map.get( "Message" );        }
  public String getAuthCode()       { return (String)map.get( "AuthCode" );       }
  public String getComplete()       { return (String)map.get( "Complete" );       }
  public String getTransDate()      { return (String)map.get( "TransDate" );      }
  public String getTransTime()      { return (String)map.get( "TransTime" );      }
  public String getTicket()         { return (String)map.get( "Ticket" );         }
  public String getTimedOut()       { return (String)map.get( "TimedOut" );       }
  public String getRecurSuccess()   { return (String)map.get( "RecurSuccess" );   }
  public String getCvdResultCode()  { return (String)map.get( "CvdResultCode" );  }
  public String getAvsResultCode()  { return (String)map.get( "AvsResultCode" );  }
  public String getCorporateCard()  
  {
    String res = (String)map.get( "CorporateCard" );
    // An absent entry gives the string "false" and never null, so callers can compare the text
    // directly.
    return ( res == null ? "false" : res );
  }
  public String getMessageId()      
  {
    String res = (String)map.get( "MessageId" );
    return ( res == null ? "false" : res );
  }
}
