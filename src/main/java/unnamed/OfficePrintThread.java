/*
 * Print task that passes 1 and its name to PrintJobTask and whose job does nothing.
 */
package unnamed;

/**
 * The print task named "OfficePrintThread".
 */

public class OfficePrintThread extends PrintJobTask {

	OfficePrintThread() {
		super(1, "OfficePrintThread");
	}

	@Override
	protected void runJob() {
		// nothing to do
	}

}
