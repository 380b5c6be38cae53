/*
 * Fills a filterable search list from discovery callbacks, adding found printers after resolving
 * them through the adapter's printer store and removing printers that disappear. restartSearch
 * stops the search, clears results, resets the adapter, starts a DiscoveryRestartTask on a new
 * thread and refreshes the list; it returns true even when there was no discovery to restart.
 * Activity results go to the superclass first and then to handleResult.
 */
package com.syveza.printApp;

import android.content.Intent;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;

import unnamed.ActivityResultHandler;
import unnamed.DiscoveryRestartTask;
import unnamed.PrintApplication;
import unnamed.PrinterItem;
import unnamed.PrinterListener;
import unnamed.SearchAdapter;

public class NetworkedPrinterSearch extends ActivityResultHandler implements PrinterListener
{
	@Override
	protected SearchAdapter createAdapter()
	{
		return new SearchAdapter(this);
	}

	@Override
	protected void setupListView(ListView lv)
	{
		lv.setTextFilterEnabled(true);

	}

	@Override
	public final void onPrinterFound(PrinterItem printer)
	{
		// Resolving first puts the store's own instance for the printer into the list instead of
		// the one discovery reported.
		PrinterItem printerD = adapter.printerStore.resolve(printer);
		adapter.add(printerD);
	}

	@Override
	protected void onSearchStart()
	{
	}

	@Override
	public void onPrinterRemoved(PrinterItem printer)
	{
		adapter.remove(printer);
	}

	@Override
	protected void onSearchStop()
	{
	}

	@Override
	protected void detachListener()
	{
		SearchAdapter sa = getSearchAdapter();
		if (sa != null && sa.discovery != null)
		{
			// Unregisters this activity from the adapter's discovery, provided both exist.
			sa.discovery.removeListener(this);
		}
	}

	@Override
	protected boolean restartSearch()
	{
		SearchAdapter sa = getSearchAdapter();
		if (sa != null && sa.discovery != null)
		{
			// The searching text is set before the restart so the user sees it while the new
			// discovery thread starts.
			statusText.setText(getString(R.string.searching));
			sa.stopSearch();
			clearResults();
			SearchAdapter.resetSearch(sa);
			Thread t = new Thread(new DiscoveryRestartTask(this, null),
				"PrinterDiscoveryRestart");
			t.start();
			sa.refresh();
		}
		return true;
	}

	public SearchAdapter getSearchAdapter()
	{
		return super.adapter;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		handleResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A pending restart marks the application as started if it is not already and clears the
		// flag, the same pattern as in the manual add screen.
		if (adapter.restartPending)
		{
			if (!PrintApplication.isStarted(this))
			{
				PrintApplication.setStarted(this, true);
			}
			adapter.restartPending = false;

		}
	}
}
