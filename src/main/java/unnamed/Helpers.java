/*
 * Creates the style, table, image and field helpers once, each built from the same PrinterMib, and
 * exposes them as fields to callers in the package.
 */
package unnamed;

class Helpers {
	
	// The PrinterMib context for these helpers
	final PrinterMib context;

	public SequenceCounter styleHelper;
	public SequenceCounter tableHelper;
	public ProgressState imageHelper;
	public ValueHolder5 fieldHelper;
	
	Helpers(PrinterMib context)
	{
		this.context = context;
		styleHelper = new SequenceCounter(context);
		tableHelper = new SequenceCounter(context);
		imageHelper = new ProgressState(context);
		fieldHelper = new ValueHolder5(context);
	}
}
