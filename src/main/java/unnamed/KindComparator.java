/*
 * Comparator that ranks printers by their PrinterStatusFormatter status code, treating codes 0 and
 * 1 as equal and placing them before code 2.
 */
package unnamed;

import java.util.Comparator;

/** Orders printers by their status code. */
public class KindComparator implements Comparator {
	public int compareKind(Printer printer0, Printer printer1) {
		int status0 = PrinterStatusFormatter.getPrinterStatusCode(printer0);
		int status1 = PrinterStatusFormatter.getPrinterStatusCode(printer1);

		/* Equal codes, or both codes 0 or 1, compare as equal. */
		if (status0 == status1 || (status0 == 0 || status0 == 1)
				&& (status1 == 0 || status1 == 1))
			return 0;

		/* Code 0 or 1 sorts before code 2; every other pair sorts after. */
		return (status0 == 0 || status0 == 1) && status1 == 2
				? -1
				: 1;
	}

	@Override
	public int compare(Object pref0, Object pref1) {
		// Both arguments are cast to Printer, so any other type throws ClassCastException.
		return compareKind((Printer) pref0, (Printer) pref1);
	}
}
