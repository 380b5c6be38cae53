/*
 * Presenter of a SearchListFragment, kept across configuration changes with its fragment: holds
 * the list's adapter and the state of the search (0 idle, 1 and 2 searching, 3 done, 4 timed out),
 * starts and stops the search as the network comes and goes (message 5133124), hands activity
 * results back to the fragment (message 4281426) and restores a credentials prompt (message
 * 5133121). Credentials that reached a host are kept in the app's model under the host's name.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListAdapter;

import com.syveza.android.io.net.NetworkStatus;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;

public abstract class SearchHandler extends PausableHandler implements Task {
	public SearchListFragment fragment;
	public ListAdapter adapter;
	public final PrintApp app;
	public final NetworkStatus monitor;
	public ObjectCache model;
	public int searchState;
	boolean busy;
	boolean promptPending;
	boolean credentialsDialogShown;
	private final long timeoutMs;
	private TimeoutTask timeoutTask;

	protected SearchHandler(SearchListFragment fragment, long timeoutMs) {
		this.fragment = fragment;
		this.timeoutMs = timeoutMs;
		app = (PrintApp) fragment.getActivity().getApplication();
		app.addHandler(this);
		monitor = PrintAppBase.getNetworkStatus(app);
		model = app.getPrinterAdapter();
	}

	/** Sends the queries of the search; false when it cannot start. */
	protected abstract boolean onSearchStarted();

	protected abstract void onSearchStopped();

	protected abstract void restoreState(Bundle state);

	public boolean isSearching() {
		return searchState == 1 || searchState == 2;
	}

	public synchronized void startSearch() {
		if (isSearching() || !onSearchStarted()) {
			return;
		}
		searchState = 1;
		cancelTimeout();
		timeoutTask = new TimeoutTask(this, timeoutMs);
		refreshView();
	}

	public synchronized void stopSearch() {
		cancelTimeout();
		onSearchStopped();
		searchState = 0;
	}

	public void refresh() {
		stopSearch();
		startSearch();
	}

	public void destroy() {
		stopSearch();
		app.removeHandler(this);
		fragment = null;
	}

	/** The search ran out of time. */
	@Override
	public void execute() {
		stopSearch();
		searchState = 4;
		refreshView();
	}

	private void cancelTimeout() {
		if (timeoutTask != null) {
			timeoutTask.cancel();
			timeoutTask = null;
		}
	}

	final void refreshView() {
		SearchListFragment f = fragment;
		if (f != null) {
			f.postRefresh();
		}
	}

	public final void register(String key, EventArg credentials) {
		if (model != null && key != null) {
			model.put(key, credentials);
		}
	}

	public final EventArg findByName(String key) {
		return model != null && key != null ? model.get(key) : null;
	}

	@Override
	protected boolean filterMessage(Message message) {
		return true;
	}

	@Override
	protected void processMessage(Message message) {
		SearchListFragment f = fragment;
		if (f == null) {
			return;
		}
		switch (message.what) {
		case 4281426:
			ActivityResultData result = (ActivityResultData) message.obj;
			if (result != null) {
				f.handleResult(result.requestCode, result.resultCode, result.data);
			}
			break;
		case 5133121:
			if (message.arg1 == 1) {
				restoreState((Bundle) message.obj);
			}
			break;
		case 5133124:
			if (message.arg1 == 1) {
				if (PrinterStatus.hasMask(app.getStatusCode())) {
					startSearch();
				} else {
					stopSearch();
				}
				f.updateViewState();
			}
			break;
		default:
			break;
		}
	}
}
