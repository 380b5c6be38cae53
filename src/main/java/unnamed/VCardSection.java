/*
 * One card of a vCard file, from BEGIN:VCARD to END:VCARD: its properties in file order.
 */
package unnamed;

import java.util.ArrayList;

class VCardSection {
    final ArrayList<ShapeSource> items = new ArrayList<ShapeSource>();
}
