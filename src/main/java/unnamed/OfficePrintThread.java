/*
 * Print task that passes 1 and its name to AbstractPrintJob and does nothing more when the job ends.
 */
package unnamed;

/**
 * The print task named "OfficePrintThread".
 */

public class OfficePrintThread extends AbstractPrintJob {

	OfficePrintThread() {
		super(1, "OfficePrintThread");
	}

	@Override
	protected void onFinish() {
		// nothing to do
	}

}
