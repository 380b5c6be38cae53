/*
 * Orders Printer objects by the short name of their formatting, ignoring case.
 */
package unnamed;

import java.util.Comparator;

class NameComparator implements Comparator {

	public int compareNames(Printer first, Printer second) {
		
		return first.getFormatting().getShortName().compareToIgnoreCase(
				second.getFormatting().getShortName());
	}

	/* (non-Javadoc)
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(Object o1, Object o2) {
		
		// Both arguments are cast to Printer, so any other type throws ClassCastException.
		return compareNames((Printer) o1, (Printer) o2);
	}
	
}
