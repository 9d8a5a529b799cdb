/*
 * Builds a purchase transaction on the same key/value store in Transaction as PreAuth, with
 * setters and getters sharing string keys. The constructors that take a single extra XMLable sort
 * it by type into either customer info or a recurring schedule, while the eight-argument forms
 * take both explicitly. Getters for nested parts return new typed wrappers or null, and getCustId
 * folds an empty id into null.
 */
package JavaAPI;

import JavaAPI.XMLable.XMLable;

public class Purchase extends Transaction
{

  // Data Members

  private String order_id       = "";
  private String cust_id        = "";
  private String amount         = "";
  private String pan            = "";
  private String expdate        = "";
  private String crypt_type     = "";
  private String httpAccept     = "";
  private String userAgent      = "";
  private XMLable cust_info     = null;
  private XMLable avs_info      = null;
  private XMLable cvd_info      = null;
  private XMLable recur         = null;

  // Constructors

  public Purchase()
  {
    // Starts a purchase element with no values; the setters fill it in afterwards.
    super( "purchase", 0 );
  }

  public Purchase( String order_id, String amount, 
                      String pan, String expdate,
                      String crypt_type )
  {
    super( "purchase", 0 );
    set( "order_id", order_id );
    set( "amount", amount );
    set( "pan", pan );
    set( "expdate", expdate );
    set( "crypt_type", crypt_type );
  }

  public Purchase( String order_id, String cust_id,
                      String amount,
                      String pan, String expdate,
                      String crypt_type )
  {
    super( "purchase", 0 );
    set( "order_id", order_id );
    set( "cust_id", cust_id );
    set( "amount", amount );
    set( "pan", pan );
    set( "expdate", expdate );
    set( "crypt_type", crypt_type );
  }

  public Purchase( String order_id, String amount, 
                      String pan, String expdate,
                      String crypt_type, XMLable recIn )
  {
    super( "purchase", 0 );
    set( "order_id", order_id );
    set( "amount", amount );
    set( "pan", pan );
    set( "expdate", expdate );
    set( "crypt_type", crypt_type );
    // Only a CustomerInfo goes to "cust_info"; anything else, including null because instanceof is
    // false for null, is stored under "recur". For example, passing a Recur sets "recur" and
    // leaves "cust_info" unset.
    if ( recIn instanceof CustomerInfo )
      set( "cust_info", recIn );
    else
      set( "recur", recIn );
  }

  public Purchase( String order_id, String cust_id, 
                      String amount,
                      String pan, String expdate,
                      String crypt_type, XMLable recIn )
  {
    super( "purchase", 0 );
    set( "order_id", order_id );
    set( "cust_id", cust_id );
    set( "amount", amount );
    set( "pan", pan );
    set( "expdate", expdate );
    set( "crypt_type", crypt_type );
    if ( recIn instanceof CustomerInfo )
      set( "cust_info", recIn );
    else
      set( "recur", recIn );
  }

  /**
   * Sets both nested parts at once, so one purchase can carry customer info and a recurring
   * schedule together, which the single-XMLable constructors cannot do.
   */
  public Purchase( String order_id, String amount, 
                   String pan, String expdate,
                   String crypt_type, CustomerInfo cust_info,
                   Recur recur )
  { 
    super( "purchase", 0 );
    set( "order_id", order_id );
    set( "amount", amount );
    set( "pan", pan );
    set( "expdate", expdate );
    set( "crypt_type", crypt_type );
    set( "cust_info", cust_info );
    set( "recur", recur );
  }

  public Purchase( String order_id, String cust_id, 
                      String amount,
                      String pan, String expdate,
                      String crypt_type, CustomerInfo cust_info,
                      Recur recur )
  {
    super( "purchase", 0 );
    set( "order_id", order_id );
    set( "cust_id", cust_id );
    set( "amount", amount );
    set( "pan", pan );
    set( "expdate", expdate );
    set( "crypt_type", crypt_type );
    set( "cust_info", cust_info );
    set( "recur", recur );
  }

  /**
   * Used by Request.readTransaction for type code 0 to wrap an element read from a stream.
   */
  public Purchase( XMLable inXML )
  {
    super( inXML );
  }

  // Public Methods
  public void setOrderId( String order_id )          { set( "order_id", order_id );}
  public void setCustId( String cust_id )            { set( "cust_id", cust_id );}
  public void setAmount( String amount )             { set( "amount", amount );}
  public void setPan( String pan )                   { set( "pan", pan );}
  public void setExpDate( String exp_date )          { set( "expdate", exp_date );}
  public void setCryptType( String crypt_type )      { set( "crypt_type", crypt_type );}
  public void setHttpAccept( String httpAccept )     { set( "httpAccept", httpAccept );}
  public void setUserAgent( String userAgent )       { set( "userAgent", userAgent );}
  public void setCustInfo( XMLable cust_info )       { set( "cust_info", cust_info );  }
  public void setAvsInfo( XMLable avs_info )         { set( "avs_info", avs_info );    }
  public void setCvdInfo( XMLable cvd_info )         { set( "cvd_info", cvd_info );    }


  public AvsInfo getAvs()
  {
    // Builds a fresh AvsInfo around the stored element on each call; when nothing is stored the
    // result is null.
    return ( get("avs_info") == null ? null : new AvsInfo( (XMLable) get("avs_info") ) );
  }
  
  public CvdInfo getCvd()
  {
    return ( get("cvd_info") == null ? null : new CvdInfo( (XMLable) get("cvd_info") ) );
  }
  

  public String getOrderId() 
  { 
    return (String) get("order_id");
  }

  public String getCustId() 
  { 
    String result = (String) get("cust_id");
    // Empty and absent ids both yield null, so a caller that set "" sees null here.
    return (result == null || result.equals("") ? null : result);
  }

  public String getAmount() 
  { 
    return (String) get("amount");
  }

  public String getPan() 
  { 
    return (String) get("pan");
  }

  public String getExpDate() 
  { 
    return (String) get("expdate");
  }

  public String getCryptType() 
  { 
    return (String) get("crypt_type");
  }

  public String getHttpAccept() 
  { 
    return (String) get("httpAccept");
  }

  public String getUserAgent() 
  { 
    return (String) get("userAgent");
  }

  public CustomerInfo getCustInfo()
  {
    // Reads "cust_info" only; a Recur that the seven-argument constructors stored under "recur" is
    // not reachable through this getter.
    return ( get("cust_info") == null ? null : new CustomerInfo( (XMLable) get("cust_info") ) );
  }

}
