/*
 * A retained list fragment that shows the print queue. It creates one ListRefresher and keeps it
 * across recreation. onResume refreshes it, registers it for queue events and installs its
 * adapter. onPause unregisters it. onStart sets the title from the arguments and updates the list.
 * statusText and statusColor turn a job's state and flags into a message and a color.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintAppBase;

public class PrintProgressFragment
	extends ListFragment
{
	/** Create an Intent that shows the print status in {@code MainFrag}. */
	public static Intent createStatusIntent(final Context context) {
		final Intent intent = new Intent(context, MainFrag.class);
		intent.setAction(context.getString(R.string.print_status_intent));
		return intent;
		}

	ListRefresher queueAdapter;

	/** Get a printer status message. */
	final String statusText(final PrintJob3 pq)
	{
		final StringBuffer sb = new StringBuffer();
		if (pq != null) {
			// The state code picks the text. 2 means queued, 3, 9, 11 and 12 mean failed, 4 to 7
			// mean printing, and 8 and 13 mean complete. Any other code gives an empty string. For
			// example, state 5 on page 3 yields the printing text, a newline, then the page-3
			// text.
			switch (pq.getState()) {
				case 2:
					{
					sb.append(getString(R.string.queued));
					break;
					}
				case 3:
				case 9:
				case 11:
				case 12:
					{
					sb.append(getString(R.string.failed));
					break;
					}
				case 4:
				case 5:
				case 6:
				case 7:
					{
					sb.append(getString(R.string.printing));
					int pageno = pq.getCurrentPage();
					if (pageno > 0) {
						sb.append("\n");
						sb.append(getString(R.string.page_n, Integer.toString(pageno)));
						}
					}
					break;
				case 8:
				case 13:
					{
					sb.append(getString(R.string.complete));
					break;
					}
				default:
					break;
			}
		}
		return sb.toString();
		}
		
	/** Get the status text color. */
	final int statusColor(final PrintJob3 pq)
	{
		int colorId = 0;
		if (pq != null) {
			// The color is chosen from getFlags, not getState. Values 1 to 4 map to queued,
			// printing, complete and failed, and any other value leaves the id at 0.
			switch (pq.getFlags()) {
				case 1:
					{
					colorId = R.color.print_queue_status_queued;
					break;
					}
				case 2:
					{
					colorId = R.color.print_queue_status_printing;
					break;
					}
				case 3:
					{
					colorId = R.color.print_queue_status_complete;
					break;
					}
				case 4:
					{
					colorId = R.color.print_queue_status_failed;
					break;
					}
				default:
					break;
				}
			}
		return getResources().getColor(colorId);
		}
				
	@Override
	public void onActivityCreated(final Bundle info)
	{
		super.onActivityCreated(info);
		// The adapter is built only once; because the instance is retained, it survives activity
		// recreation.
		if (queueAdapter == null) {
			queueAdapter = new ListRefresher(this);
			}
		}

	@Override
	public final void onCreate(Bundle info)
	{
		super.onCreate(info);

	    setRetainInstance(true);
		setHasOptionsMenu(true);
		
		// On Honeycomb and later in single-pane mode, the action bar home button is turned off
		// through reflection.
		if (PrintAppBase.atLeastHoneycomb && !PrintAppBase.dualPane)
			ActionBarCompat.setHomeButtonEnabledReflective(getActivity(), false);
		}
		
	/**
	 * Create a content view that uses layout/print_progress.xml.
	 */
	@Override
	public View onCreateView(
		final LayoutInflater inflater,
		final ViewGroup container,
		final Bundle info)
	{
		// Without a container, no view is inflated.
		return
			(container != null)
				? inflater.inflate(R.layout.print_progress, container, false)
				: null;
		}

	@Override
	public void onPause()
	{
		super.onPause();
		// stop queue updates to the adapter
		PrintAppBase.unregisterListener(queueAdapter);
		}

	@Override
	public void onResume()
	{
		super.onResume();
		final ListRefresher pqa = queueAdapter;
		// The items are refreshed before the listener is registered and the adapter installed, so
		// the list shows current data straight away.
		pqa.refreshItems();
		PrintAppBase.registerListener(pqa);
		getListView().setAdapter(pqa.adapter);
		}
			
	@Override
	public void onStart()
	{
		super.onStart();
		final FragmentActivity a = getActivity();
		{
			final Bundle b = getArguments();
			if (b != null) {
				// A missing title id reads as -1. In dual-pane mode the parent title id is passed
				// to MainFrag as well.
				final int titleid = b.getInt("com.syveza.title_id", -1);
				if (PrintAppBase.dualPane)
					 MainFrag.setTitleFor(
					 	a,
					 	b.getInt("com.syveza.parent_title_id", -1),
						titleid);
				else a.setTitle(titleid);
				}
			}
			
		queueAdapter.update();
		}
		
	}
