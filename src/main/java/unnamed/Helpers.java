/*
 * Creates the style, table, image and field helpers once, each built from the same PrinterMib, and
 * exposes them as fields to callers in the package.
 */
package unnamed;

class Helpers {
	
	// The PrinterMib context for these helpers
	final PrinterMib context;

	public StyleHelper styleHelper;
	public TableHelper tableHelper;
	public ImageHelper imageHelper;
	public CacheHandler fieldHelper;
	
	Helpers(PrinterMib context)
	{
		this.context = context;
		styleHelper = new StyleHelper(context);
		tableHelper = new TableHelper(context);
		imageHelper = new ImageHelper(context);
		fieldHelper = new CacheHandler(context);
	}
}
