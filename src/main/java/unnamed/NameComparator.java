/*
 * Orders Printer objects by their formatting short name, ignoring case. compare casts both
 * arguments, so anything that is not a Printer throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class NameComparator implements Comparator {
   public int compareByName(Printer printerA, Printer printerB) {
      return printerA.getFormatting().getShortName().compareToIgnoreCase(printerB.getFormatting().getShortName());
   }

   @Override
   public int compare(Object a, Object b) {
      return this.compareByName((Printer)a, (Printer)b);
   }
}
