package JavaAPI;

import JavaAPI.XMLable.XMLable;

/**
 * The totals that a receipt's BankTotals element holds, wrapped around the element read; the totals
 * are read with XMLable's getters.
 */
public class BankTotals extends XMLable
{
  public BankTotals( XMLable inXML )
  {
    // Copies the child list now; children added to inXML later are not seen.
    super( inXML );
  }
}
