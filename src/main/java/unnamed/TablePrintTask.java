/*
 * Starts its table on the target, and first logs a message when the target has not been printed
 * yet.
 */
package unnamed;

class TablePrintTask extends TaskBase {
	TableLayout table;//null
    final ReplayBuffer owner;
	TablePrintTask(ReplayBuffer owner, ReplayBuffer target) {
		super(owner, target);
        this.owner = owner;
	}

	@Override
	void process(){
		Log2.log(6, ">>Table id=%d\n",ID);
		if (!target.printed)
			Log2.logMessage(6, 4);
		target.startTable(table);
	}
}
