/*
 * Posted to a search list's presenter: brings the fragment's views up to date on the UI thread.
 */
package unnamed;

class UpdateViewRunnable implements Runnable {
	final SearchListFragment fragment;

	UpdateViewRunnable(SearchListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.updateViewState();
	}
}
