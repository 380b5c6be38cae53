/*
 * Runnable that calls notifyDataSetChanged on the holder's adapter each time it runs.
 */
package unnamed;

class NotifyAdapterTask implements Runnable {
	NotifyAdapterTask(AdapterHolder pParent) {
		parent = pParent;
	}

	@Override
	public void run() {
		parent.adapter.notifyDataSetChanged();
	}

	final AdapterHolder parent;
}
