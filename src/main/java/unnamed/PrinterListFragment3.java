/*
 * Keeps the printer list behind a PrinterConnectionFragment and drives the printer search. The
 * constructor registers this object with PrintApp as a message handler and starts a refresh task,
 * and release undoes that work. Records arrive through onRecord, are mapped to repository nodes,
 * and are added by addPrinter, which skips printers that are the same as one already listed.
 * refresh pushes the collection into the adapter on the UI thread. processMessage dispatches app
 * messages by what and arg1 and ignores them once the fragment is released. Subclasses supply the
 * search task, the position titles and the search-start hook.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintTestPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base for a printer list shown by an PrinterConnectionFragment; it is registered with the app as a message
 * handler on construction and must be released with release() to unregister.
 */
public abstract class PrinterListFragment3 extends MessageHandlerBase implements RecordListener2, CountedSource {


	protected PrinterConnectionFragment fragment;

	public String firstLabel,secondLabel;

	/**
	 * Holds the constructor's reference, not a copy. Every change made here happens while
	 * synchronized on this collection.
	 */
	protected final Collection printers;
	/**
	 * Decides, on message 5133124, whether to close the fragment or restart the search.
	 */
	private final boolean internalLaunch;

	private PrinterRefreshTask refreshTimer;

	public ObjectCache settings;

        public boolean searching;
        public boolean visibleFlag=true;

	/**
	 * testingPrinter is set when the test-page activity is launched.
	 */
	PrintJob lastPrinter, testingPrinter;
	protected NodeCollection printerRepository;
	protected final PrintApp app;
	final SectionIndexAdapter adapter;
	/**
	 * finished is set by release, after which onRecord ignores incoming records.
	 */
	protected boolean finished, running;
	/**
	 * Non-null exactly while a search runs; isSearching tests this field.
	 */
	protected Lifecycle activeSearchTask;
	/**
	 * autoStartPending marks a not-found dialog that couldn't be shown because the view wasn't
	 * ready yet.
	 */
	boolean autoStartPending, progressVisible, listDirty;
	/** The list fragment's busy state, kept here so that it survives a recreated view. */
	boolean busy;
	ArrayList results=new ArrayList();
	final protected static NameComparator sharedHelper = new NameComparator();
	/**
	 * Cleared by refresh and set again by addPrinter and clearPrinters. isEmpty reports this flag.
	 */
	private boolean refreshable=true;

	final HashSet selectedPrinters = new HashSet();
	protected abstract Lifecycle createSearchTask();
	@Override
	public boolean shouldQueue(final Message m) { return true; }
	protected abstract String titleFor(int position);
	protected abstract void onSearchStart();

	public boolean hasSelection() { return !selectedPrinters.isEmpty(); }
	public boolean isRefreshable() { return refreshable; }
	
	/**
	 * Sets finished first so that late records are dropped. Then it clears the list, unregisters
	 * the handler, cancels the timer, drops the fragment and ends any search. The null checks let
	 * a second call skip the results and timer steps.
	 */
	public final void release() {
		finished=true;

		synchronized(printers) { printers.clear(); }

	  NetworkFacade.refresh();

		app.removeHandler(this);

		if (results != null) {
			results.clear();
			results=null;
		}

		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer=null;
		}
		fragment = null;
		stopSearch();

	}

	/*
	 * stop searching and post a progress update for the given index
	 */
	@Override
	public final void onIndex(int i) {
		// The posted update checks the fragment again, because release may null it before the post
		// runs.
		stopSearch();
		if (fragment != null) {
			post(() -> { if (fragment != null && fragment.viewReady && !fragment.getActivity().isFinishing()) { secondLabel = titleFor(i); fragment.searchText.setText(secondLabel); fragment.setBusy(false); } });
			// update the progress text
		}

	}

        /*
	 * handle status messages posted to this handler
	 */
	@Override
	public void processMessage(final Message m) {

		// Once release has nulled the fragment, no message is handled.
		if (fragment == null) return; // ignore messages once the fragment is gone

		switch (m.what) {
		case 4281426: // activity result
			if (fragment.viewReady) {
				final ActivityResult activityResult = ((ActivityResult) m.obj);
				if (activityResult != null) fragment.onActivityResult2(activityResult.requestCode, activityResult.resultCode, activityResult.data);
			}
			break;

		// The adapter is refreshed only when both arg1 and arg2 are 1 or 2.
		case 4541764:
			switch (m.arg1) {
			case 1: case 2:
				switch (m.arg2) {
				case 1:
				case 2:
					adapter.notifyDataSetChanged();
				}
			}
			break;

		case 5133124:
			switch (m.arg1) {
			case 1:

				// Clears the list and stops the search. An internal launch then dismisses any
				// credentials dialog and finishes the fragment. Otherwise the search restarts if
				// the app status passes PrinterStatus.hasMask.
				clearPrinters();
				stopSearch();
				if (internalLaunch) {
					DialogFragment dialog = (DialogFragment)fragment.getFragmentManager().findFragmentByTag(CredentialsDialog.TAG);
					if (dialog != null) dialog.dismiss();
					fragment.finish();

				} else if (PrinterStatus.hasMask(app.getStatusCode())) startSearch();

				// Runs in both branches, including after finish().
				fragment.updateVisibility();
				break;
			}
			break;

		case 5262660:
			switch (m.arg1) {
			case 1:
				fragment.setBusy(false);
				break;
			}
			break;

		case 5461057:
			switch (m.arg1) {
			      case 1:
				       onSearchStart();  // update gui
				       break;

			      case 2: // progress indicator visibility
				       // A non-zero arg2 shows the view and zero hides it.
				       progressVisible = (m.arg2!=0);
				       if (fragment.notFoundView != null) fragment.notFoundView.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
				       break;

			      case 3: // no printer found; shown now or once the view exists
				      // When the view isn't ready, only the flag is set and the dialog is not
				      // shown.
				      if (fragment.viewReady) {
						autoStartPending = false;
						(new PrinterSearchDialog(this)).showPrinterNotFound(fragment);
					} else autoStartPending = true;
				      break;

			      case 4:
				      if (fragment.viewReady) fragment.onCheckComplete((Printer)m.obj);

				      break;

			      default: break;
                        }
			break;

		case 5852740: // test page
			switch (m.arg1) {

			case 1:
				
                           try {
                                // Launches the test page with request code 20545 and the printer
                                // wrapped in a SerializableContext. A missing activity is only
                                // logged, and the adapter is notified either way.
                                Intent intent = new Intent(fragment.getActivity(), PrintTestPage.class);
                                testingPrinter = (PrintJob) m.obj;

                                // pass the printer object to the test page
                                intent.putExtra("com.syveza.printApp.PRINTER_CONNECTION", new SerializableContext(testingPrinter));
                                intent.putExtra("com.syveza.printApp.KEY_INTERNALLY_LAUNCHED", true);

				fragment.startActivityForResult(intent, 20545);
            } catch (ActivityNotFoundException ex) { Logger2.logException(ex); }
            adapter.notifyDataSetChanged();
			break;
			case 2:
				adapter.notifyDataSetChanged();
				break;
			}
			break;
		}
	}

	/**
	 * fragment is assigned first because resolveApp reads the activity from it.
	 */
	protected PrinterListFragment3(final PrinterConnectionFragment context, final Collection aPrinters, final boolean internallyLaunched) {
		fragment = context;
		printers = aPrinters;
		internalLaunch = internallyLaunched;
		app = resolveApp();
		printerRepository = app.getPrinters();

		// Registration stays in place until release() removes it.
		app.addHandler(this);
		adapter = new SectionIndexAdapter(fragment);

		settings = app.getPrinterAdapter();
		refreshTimer = new PrinterRefreshTask(this);
	}

	/**
	 * A printer already selected is removed, and otherwise it is added. This relies on PrintJob's
	 * equals and hashCode.
	 */
	public void toggleSelection(final PrintJob aPrinter) {
		if (selectedPrinters.remove(aPrinter)) return;

		selectedPrinters.add(aPrinter);
	}

	/*
	 * attempt to clean up timers, etc.
	 */
	@Override protected final void finalize() {
		// Runs release when the object is collected, as a fallback for a missed explicit call.
		release();
	}

	/*
	 * number of printers listed
	 */
	@Override
	public int getCount() {
		return printers.size();
	}

	@Override
	public boolean isEmpty() {
		// Returns the refresh flag, not a test on the printer count.
		return refreshable;
	}

	/**
	 * Non-default severities that are not fatal pass through unchanged.
	 */
	public final void addPrinter(final PrintJob aPrinter) {
          refreshable=true;

		synchronized(printers) {
			final Diagnostic level = aPrinter.getSeverity();
			// Non-default printers in error get their refresh TTL set to zero and are invalidated,
			// so their state is fetched again.
			if (!level.isDefault()) {
				if (level.isFatal()) {
					ObjectRegistry2.forKey(aPrinter.getServer()).setProperty("com.syveza.printApp.DEFAULT_REFRESH_TTL", new Long(0L));
					aPrinter.reset();
				}
			}

			// Uses isSameAs rather than equals, so the first of two equivalent printers is kept.
			// containsEquivalent takes the same monitor again, which Java allows.
			if (!containsEquivalent(aPrinter)) printers.add(aPrinter);
		}
	}

	@Override
	public final void onRecord(final ServerEntry aRecord) {
		if (finished) return;

		if (aRecord != null) {
			final EventArg sd = aRecord.getContext();
			// The repository's node for the record is what gets listed, so later lookups in the
			// repository find the same object.
			final PrintJob printer = printerRepository.addNodeAt((PrintJob)PrintServiceIdentifiers.attributesOf((DriverPort)aRecord, app.getNetworkId()));

			printer.setStreamSource(sd);
			addPrinter(printer);
		}
	}

	@Override
	public void refresh() {
		refreshable = false; // disable refresh

		// Copies the fragment into a local so the UI-thread task doesn't depend on release nulling
		// the field later.
		final PrinterConnectionFragment context = fragment;
		if (context != null) {
		     final FragmentActivity activity = context.getActivity();
		     if (activity != null) {
			   activity.runOnUiThread(() -> { refreshAdapter(); context.updateVisibility(); });
                     }


		}
	}

	/**
	 * Ends the task and clears the field, so isSearching turns false.
	 */
	public void stopSearch() { if(activeSearchTask!=null) {activeSearchTask.end(); activeSearchTask=null;} }

	public final void startSearch() {
		// Any previous search is always ended before a new one starts.
		stopSearch();

		final PrinterConnectionFragment context = fragment;
		// Searching starts only when the app status passes PrinterStatus.hasMask.
		if (context != null && PrinterStatus.hasMask(app.getStatusCode())) {

			activeSearchTask = createSearchTask();

			if (activeSearchTask != null) {
				activeSearchTask.begin(); 	// start search
			     	// The label update is posted and checks isSearching again, because the search
			     	// may have stopped before it runs.
			     	post(() -> { if (isSearching()) { secondLabel = context.getString(R.string.finding_printers); context.searchText.setText(secondLabel); context.setBusy(true); } });
			}

		}
	}

	public final boolean isSearching() { return (activeSearchTask !=null); }

	/**
	 * Requires the fragment to be attached to an activity.
	 */
	protected final PrintApp resolveApp() { return (PrintApp)fragment.getActivity().getApplication(); };

	public final void refreshAdapter() { synchronized(printers) { adapter.setContacts(printers); } }

	public final void clearPrinters(){ refreshable=true; synchronized(printers) { printers.clear(); } };

	// UPGRADE PRINTERS
	public final void upgradePrinters(){

		if (printers == null) return;

		synchronized(printers) {
			final Vector pairs=new Vector();

			// find an upgraded repository node for each printer not yet upgraded
			for(Iterator i=printers.iterator();i.hasNext();) {
				PrintJob printer = (PrintJob)i.next();

				// Only printers that are not yet visible are checked. Each is replaced when its
				// repository node is visible.
				if (!((Printer)printer).isVisible()) {
					final PrintJob repositoryNode = printerRepository.addNodeAt(printer);
					if (((Printer)repositoryNode).isVisible()) pairs.add(new ObjectPair(printer,repositoryNode));
				}
			}

			// swap in the upgraded printers
			for(Iterator i=pairs.iterator();i.hasNext();) {
				ObjectPair p = (ObjectPair)i.next();
				printers.remove(p.first);
				printers.add(p.second);
			}
		}
	}

	/*
	 * true if an equivalent printer is already listed
	 */
	private final boolean containsEquivalent(final PrintJob aPrinter) {
		synchronized(printers) {
			for(Iterator i =printers.iterator();i.hasNext();) {
				if (((PrintJob)i.next()).isSameAs(aPrinter)) return true;
			}
		}

		return false;
	}

}
