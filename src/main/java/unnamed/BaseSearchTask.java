/*
 * Base for a search task that receives application messages as a registered handler, tracks search
 * state for a browser fragment and arms a timeout while searching. The constructor registers the
 * task with the app and takes the app's printer adapter as its model. releaseHost stops the
 * search, unregisters the task and drops the fragment. execute, the Task callback handed to
 * TimeoutTask, stops the search and sets state 4.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.widget.ListAdapter;

import com.syveza.printApp.PrintApp;

/**
 * Provides common services for a search task that updates a ListAdapter.
 */
public abstract class BaseSearchTask extends PausableHandler implements Task
{
	/**
	 * 0 means idle, 1 and 2 count as searching, and execute sets 4.
	 */
	public int state = 0;
	public boolean active = true;
	public ListAdapter adapter;
	protected BrowserFragmentBase host;
	public final PrintApp app;
	boolean searching;
	public ObjectCache model;
	private final long timeoutMs;
	private TimeoutTask timeoutTask;
	protected boolean cancelled;
	
	protected BaseSearchTask(BrowserFragmentBase pca, long timeoutMs)
	{
		this.host = pca;
		this.timeoutMs = timeoutMs;
		app = (PrintApp)pca.getActivity()
				.getApplication();
		app.addHandler(this);
		model = app.getPrinterAdapter();
	}

	protected abstract void onSearchCleanup();
	protected abstract boolean canStartSearch();
	protected abstract void onSearchStopped();
	protected abstract void onSearchCompleted();
	protected abstract void restoreState(Bundle outSate);

	protected void startTimeout()
	{
		// Cancels any earlier timeout first, so at most one is pending.
		cancelTimeout();
		timeoutTask = new TimeoutTask(this, timeoutMs);
	}

	@Override
	public boolean filterMessage(Message message)
	{
		return true;
	}

	@Override
	public void execute()
	{
		BrowserFragmentBase h = host;
		if(h != null)
		{
			stopSearch();
			state = 4;
			h.notifyChanged();
		}
	}

	protected void startSearch()
	{
		// Returns early while a restart is already flagged; the flag is set under the lock before
		// SearchRestarter starts.
		if (searching)
			return;
		synchronized(this)
		{
			searching = true;
			BrowserFragmentBase fragment = host;
			// host is null once releaseHost has been called
			if ( fragment != null)
				fragment.notifyChanged();
			new SearchRestarter(this).start();
		}
	}

	@Override
	public void processMessage(Message message)
	{
		ActivityResult result;
		
		switch (message.what)
		{
		default:
			break;

		case 4281426:
			// The result is forwarded to the fragment only after its view exists; otherwise the
			// message is dropped.
			if (host.viewCreated)
			{
				result = (ActivityResult)message.obj;
				if (result != null)
					host.onActivityResult(result.requestCode,
							result.resultCode, result.data);
			}
			break;

		case 5133121:
			if (message.arg1 == 1)
				restoreState((Bundle)message.obj);
			break;

		case 5133124:
			switch (message.arg1)
			{
			default:
				break;

			case 1:
				BrowserFragmentBase h = host;
				if(h != null)
				{
					// Whether the search runs or stops depends on whether the app's status code
					// passes PrinterStatus.hasMask.
					if (PrinterStatus.hasMask(app.getStatusCode()))
						startSearch();
					else
						stopSearch();
					h.notifyChanged();
				}
			}
			break;
		}
	}

	protected final void cancelTimeout()
	{
		if (timeoutTask != null)
		{
			timeoutTask.cancel();
			timeoutTask = null;
		}
	}

	public final void register(String key, EventArg om)
	{
		if (model != null && key != null)
			model.put(key, om);
	}

	public final EventArg getSetting(String key)
	{
		return model != null && key != null ? model.get(key) : null;
	}

	protected void releaseHost()
	{
		stopSearch();
		app.removeHandler(this);
		host = null;
	}

	public final BrowserFragmentBase getHost()
	{
		return host;
	}

	public synchronized void stopSearch()
	{
		// Cancels the pending timeout before the subclass hook runs, then returns the state to
		// idle.
		cancelTimeout();
		onSearchStopped();
		state = 0;
	}

	public boolean isSearching()
	{
		switch (state)
		{
		case 0: 
		default:
			return false;

		case 1:
		case 2:
			return true;
		}
	}

	public synchronized void beginSearch()
	{
		if (isSearching())
			return;
		// When the subclass refuses to start, nothing changes and no timeout is armed.
		if (canStartSearch())
		{
			state = 1;
			startTimeout();
			BrowserFragmentBase fragment = host;
			// host is null once releaseHost has been called
			if (fragment != null)
			    fragment.notifyChanged();
		}
	}
}
