/*
 * Keeps the job list of a PrintQueueFragment in step with print queue events: when a job completes
 * or a job starts it refills the list from PrintAppBase and posts a refresh to the UI thread.
 */
package unnamed;

import com.syveza.printApp.PrintAppBase;

import java.util.Vector;

class AdapterHolder implements QueueListener {
	final PrintQueueFragment host;
	final Vector items = new Vector();
	final QueueAdapter adapter;

	AdapterHolder(PrintQueueFragment host) {
		this.host = host;
		adapter = new QueueAdapter(host, items);
	}

	final void reload() {
		PrintAppBase.dispatchToHandlers(items);
	}

	@Override
	public void onJobQueued(JobInfo job) {
	}

	@Override
	public void onJobCompleted(JobInfo job) {
		update();
	}

	@Override
	public void onJobStarted(JobInfo job) {
		if (job != null)
			update();
	}

	final void update() {
		reload();
		host.getActivity().runOnUiThread(new NotifyAdapterTask(this));
	}
}
