/*
 * Keeps a job list in step with print queue events. On a removal or a non-null change it refills
 * the vector from PrintAppBase and posts a refresh to the UI thread.
 */
package unnamed;

import com.syveza.printApp.PrintAppBase;

import java.util.Vector;

class ListRefresher implements ChangeListener {
	final PrintProgressFragment host;
	final Vector items;
	final PrintQueueAdapter adapter;

	ListRefresher(PrintProgressFragment host) {
		this.host = host;
		items = new Vector();
		adapter = new PrintQueueAdapter(this.host, items);
	}

	final void refreshItems() {
		PrintAppBase.fillJobList(items);

	}

	@Override
	public void onJobAdded(JobInfo jobInfo) {

	}

	@Override
	public void onJobRemoved(JobInfo jobInfo) {
		update();
	}

	@Override
	public void onJobChanged(JobInfo jobInfo) {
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
