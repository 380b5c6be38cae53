/*
 * Finds a PrinterInfo2 from two strings and lists the parents and children of a given one as
 * Vectors.
 */
package unnamed;

import java.util.Vector;

public interface PrinterLookup {

	public PrinterInfo2 lookupPrinter(final String string, final String string2);

	public Vector getPaperSizes(final PrinterInfo2 printInfo);

	public Vector getPersonalities(final PrinterInfo2 printInfo);
}
