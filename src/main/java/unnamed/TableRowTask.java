/*
 * Task that, when processed, logs its ID and calls finishRow on the target's dispatcher.
 */
package unnamed;

class TableRowTask extends TaskBase {

    final ReplayBuffer workbook;

    TableRowTask(ReplayBuffer parentTask, ReplayBuffer workbook) {
	super(parentTask, workbook);
	this.workbook = parentTask;
    }

    @Override
    void process() throws ParseException {
	// The Log2 call runs only when target is disabled, and before the log line is written.
	if (!target.enabled) {
	    Log2.configure(6, -4);
	}
	Log2.log(workbook.flagMask(2), ">>/TableRow id=%d\n", ID);
	target.endRow();
    }

}
