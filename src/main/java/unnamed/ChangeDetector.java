/*
 * Returns a Boolean that is true when calling setSize(3000, 3) on a Printer changes its frame. It
 * compares a clone of the frame taken before the call with the frame after it; any other input
 * gives false.
 */
package unnamed;

class ChangeDetector implements DrawingContext {

	@Override
	public Object mapValue(final Object printer) {
		boolean isChanged = false;

		if (printer != null && printer instanceof Printer) {
			Printer lPrinter = (Printer) printer;
            Diagnostic theStatus	= lPrinter.getFrame().clone();
            lPrinter.setSize(3000, 3);

			if (theStatus.compareWith(lPrinter.getFrame()) != 0) isChanged = true;
			
		}
		return new Boolean(isChanged);
	}

}
