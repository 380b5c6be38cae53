/*
 * Builds one postal address from a vCard row and adds it to the card. Row parameters set the
 * address type and mark a preferred entry. Positional values fill the address fields from PO box
 * to country, and a preferred address is placed first in the card's list.
 */
package unnamed;

import java.util.Set;

class VCardAddressParser implements FieldSetter {
  /**
   * Extract values from row item.
   */
  public void visit(GlyphShape aCard, ShapeSource aRow) {
    PostalAddress anAdr = new PostalAddress();
    // Type 2 stays when no WORK, HOME or X- parameter is present. When several are present, the
    // last one seen in the set's iteration order wins.
    anAdr.type = 2;
    // Is preferred address?
    boolean bIsDefault = false;
    for (String aStr : aRow.parameters) {
      if (aStr.equals("WORK"))
        anAdr.type = 0;
      else if (aStr.equals("HOME"))
        anAdr.type = 1;
      else if (aStr.equals("PREF"))
        bIsDefault = true;
      else if (aStr.startsWith("X-"))
        anAdr.type = 3;
    }
    // Loop over all value elements
    for (int i = 0; i < aRow.values.size(); ++i) {
      // Fields are positional: 0 is PO box, 1 address, 2 street, 3 city, 4 region, 5 postal code
      // and 6 country. Values past index 6 are ignored, and empty ones leave their field unset.
      String aStr = aRow.values.get(i);
      // Strip a leading ':' from the first value
      if ((i == 0) && (aStr.length() > 0) && (aStr.charAt(0) == ':'))
        aStr = aStr.substring(1);
      if (aStr.length() > 0) {
        switch (i) {
          case 0:
            anAdr.poBox = aStr;
            break;
          case 1:
            anAdr.address = aStr;
            break;
          case 2:
            anAdr.street = aStr;
            break;
          case 3:
            anAdr.city = aStr;
            break;
          case 4:
            anAdr.region = aStr;
            break;
          case 5:
            anAdr.postalCode = aStr;
            break;
          case 6:
            anAdr.country = aStr;
            break;
        }
      }
    }
    // PREF puts the address at index 0, ahead of earlier ones; a second preferred address then
    // goes in front of the first.
    if (bIsDefault)
      aCard.addresses.add(0, anAdr);
    else
      aCard.addresses.add(anAdr);
  }
}
