/*
 * Holds one ProcessEvent handed over by onResponse, which then notifies a single waiter on this
 * object's monitor.
 */
package unnamed;

class ResultHolder implements ObjectId {
	ProcessEvent result = null;

	// Stores the result and wakes a thread waiting on this holder
	@Override
	public synchronized void onResponse(ProcessEvent processevent) {
		result = processevent;
		notify();
	}

	/**
	 * Returns null until onResponse has run.
	 */
	public ProcessEvent getResult() {
		return result;
	}
}
