/*
 * Orders Printer objects by comparing their frames with compareTo.
 */
package unnamed;

import java.util.Comparator;

public class ByValueComparator implements Comparator{

	@Override
	public int compare(Object printer1, Object printer2) {
		// Because this is a raw Comparator, a non-Printer argument throws ClassCastException and a
		// null one throws NullPointerException.
		return compareByValue((Printer) printer1, (Printer) printer2);
	}
	
	public int compareByValue(Printer printer1, Printer printer2) {
		return printer1.getFrame().compareWith(printer2.getFrame());
	}
}
