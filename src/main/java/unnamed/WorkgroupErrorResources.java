/*
 * Error-code table covering the single code 6118, whose message is looked up in a one-entry
 * ErrorEntry array.
 */
package unnamed;

public class WorkgroupErrorResources extends ErrorCodeTable {
	private static final ErrorEntry[] errorEntries = new ErrorEntry[] { new ErrorEntry(
			6118,
			"The list of servers for this workgroup is not currently available.") };

	protected WorkgroupErrorResources() {
		super(6118, 6118);
	}

	@Override
	protected boolean contains(int code) {
		// Matches the range 6118 to 6118 that the constructor gives the superclass.
		return code == 6118;
	}
	
	@Override
	protected String messageFor(int code) {
		return getMessage(code, errorEntries);
	}
	
	
}
