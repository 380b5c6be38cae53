/*
 * Keeps a job list in step with print queue events. When a job completes or a non-null job
 * starts it refills the vector from PrintAppBase and posts a refresh to the UI thread.
 */
package unnamed;

import com.syveza.printApp.PrintAppBase;

import java.util.Vector;

class ListRefresher implements QueueListener {
	final PrintProgressFragment host;
	final Vector items;
	final PrintQueueAdapter adapter;

	ListRefresher(PrintProgressFragment host) {
		this.host = host;
		items = new Vector();
		adapter = new PrintQueueAdapter(this.host, items);
	}

	final void refreshItems() {
		// The adapter copies the vector under its lock; refilling under it too keeps a copy or a
		// second refill (the UI's and the queue's) from meeting a half-filled vector.
		synchronized (items) {
			PrintAppBase.dispatchToHandlers(items);
		}

	}

	@Override
	public void onJobQueued(JobInfo jobInfo) {

	}

	@Override
	public void onJobCompleted(JobInfo jobInfo) {
		update();
	}

	@Override
	public void onJobStarted(JobInfo jobInfo) {
		if (jobInfo != null)
			update();
	}

	/**
	 * Refreshes the items and updates the view on the UI thread.
	 */

	public void update() {
		refreshItems();
		// The list is refilled on the calling thread, and only the adapter refresh runs on the UI
		// thread.
		host.getActivity().runOnUiThread(new AdapterRefresher2(this));
	}
}
