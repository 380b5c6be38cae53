/*
 * Keeps the list of printers shown in a connection dialog and reacts to its events. Discovery
 * events arrive through onEvent, are resolved against the saved favourites and merged into the
 * printers collection, which updateAdapter copies to the list adapter. processMessage dispatches
 * queued UI messages by their what and arg1 codes. Subclasses load printers and supply the
 * Lifecycle that startSearch begins and stopSearch ends. Every access to printers locks on the
 * collection itself.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.syveza.android.io.net.NetworkStatus;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.PrintTestPage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

public abstract class PrinterPresenter extends MessageHandlerBase implements EventSink, CountedSource, PrinterListener {
	protected PrinterConnectionFragment connectionFragment;
	/**
	 * Used by the processMessage case that clears results and stops searching. When true, that
	 * case dismisses any tagged dialog fragment and finishes the dialog. When false, it restarts
	 * the search if the app status mask allows.
	 */
	private final boolean closeOnDone;
	protected final Collection printers;
    protected final PrintApp app;
    /** The app's network monitor; the fragment shows the list only while it reports a connection. */
    final NetworkStatus network;
    protected ItemStore favourites;
    protected final static NameComparator nameComparator = new NameComparator();
    final PrinterListAdapter2 adapter;
	public ObjectCache cache;
	private PrinterRefreshTask refreshTask;
	final HashSet pendingNodes = new HashSet();
	boolean driverInstallPending;
	Printer testPrinter;
	public boolean active=true;
	public boolean loading;
	public String query;
	public String filter;
	/** The search status text, shown again when the view is recreated. */
	public String searchMessage;
	/** State that the list fragment keeps here so that it survives a recreated view. */
	boolean busy;
	boolean awaitingResult;
	boolean pendingModeDialog;
	Printer checkingPrinter;
	final Vector checkTasks = new Vector();
	boolean notFoundVisible;
	Printer current;
	private boolean enabled = true;
	boolean dirty;
	ArrayList items = new ArrayList();
	protected boolean finished;
	protected boolean cancelled;
	protected Lifecycle lifecycle;

	/**
	 * getApp reads the application through connectionFragment, so the fragment must already be
	 * attached to an activity. The presenter registers itself as an app listener and handler here,
	 * and release removes it.
	 */
	protected PrinterPresenter(PrinterConnectionFragment connectionFragment, Collection printers, boolean closeOnDone) {
		this.connectionFragment = connectionFragment;
		this.printers = printers;
		this.closeOnDone = closeOnDone;
		app = getApp ();
		network = PrintAppBase.getNetworkStatus(app);
        favourites = app.getDocument();
        app.addListener (this);
        // The app passes the network changes (5133124) on to the handlers registered with it.
        app.addHandler (this);
        adapter = new PrinterListAdapter2 (connectionFragment);
        cache = app.getPrinterAdapter();
        refreshTask = new PrinterRefreshTask (this);
	}

	protected abstract Lifecycle createLifecycle ();

	/**
	 * Compares with Printer.matches rather than equals. addPrinter calls this while it already
	 * holds the printers lock, which Java monitors allow because they are reentrant.
	 */
	private final boolean containsPrinter(Printer printer) {
		synchronized(printers) {
			for(Iterator iter = printers.iterator(); iter.hasNext();) {
				Printer stored = (Printer)iter.next();
				if(stored.matches(printer)) {
					return true;
				}
			}
			return false;
		}
	}
	
	public final void mergeDuplicates() {
		// replace hidden printers by their visible stored counterparts
		if(printers!=null) {
			synchronized(printers) {
				Vector duplicates = new Vector();
				for(Iterator iter = printers.iterator(); iter.hasNext();) {
					Printer stored = (Printer)iter.next();
					if(!stored.isVisible()) {
						Printer fav = favourites.resolvePrinter(stored);
						if(fav.isVisible()) {
							duplicates.add(new ObjectPair(stored, fav));
						}
					}
				}
				//update array - dont do this inline in the iteration
				for(Iterator dupIter = duplicates.iterator(); dupIter.hasNext();) {
					ObjectPair dup = (ObjectPair)dupIter.next();
					printers.remove(dup.first);
					printers.add(dup.second);
				}
			}
		}
	}

	protected abstract void loadPrinters ();

	public boolean hasPending() {
		return !pendingNodes.isEmpty();
	}

	@Override
	public boolean isEmpty () {
		return enabled;
	}

	/**
	 * Sets finished so that onEvent drops later events, then clears shared state and detaches from
	 * the fragment, after which processMessage returns at once. finalize calls this too, and the
	 * null checks on items and refreshTask let it run a second time.
	 */
	public final void release() {
		finished = true;
		synchronized(printers) { printers.clear(); }
		ResourceCache.clear();
		app.removeListener(this);
		app.removeHandler(this);
		if(items!=null) {
			items.clear();
			items = null;
		}
		if(refreshTask!=null) {
			refreshTask.cancel();
			refreshTask = null;
		}
		connectionFragment = null;
		stopSearch();
	}

	@Override
	public final void onInt(int parentState) {	
		stopSearch();
		if(connectionFragment!=null) {
			post(new ProgressTextUpdater (this, parentState));
		}
	}

	protected abstract String getTitle(int status);

	@Override
	public boolean shouldQueue(Message msg) {
		return true;
	}

	@Override
	public void processMessage(Message msg) {
		if(connectionFragment==null) return;
		final PrinterConnectionFragment dialog = connectionFragment;
		switch(msg.what) {
		case 4281426: {
			if(dialog.viewReady) {
				ActivityResultData data = (ActivityResultData) msg.obj;
				if(data!=null)
					dialog.onActivityResult2(data.requestCode, data.resultCode, data.data);
			}
			break;
		}
		case 4541764: {
			switch(msg.arg1) {
			case 1:
			case 2:
				if(msg.arg2==1 || msg.arg2==2)
					adapter.notifyDataSetChanged();
			}
			break;
		}
		case 5133124: {
			switch(msg.arg1) {
			case 1: {
				//stop all searches.
				clearResults();
				stopSearch();
				if(closeOnDone) {
					DialogFragment fragment = (DialogFragment) dialog.getFragmentManager().findFragmentByTag(CredentialsDialog.TAG);
					if(fragment != null)
						fragment.dismiss();
					dialog.finish();
				} else {
					if(PrinterStatus.hasMask(app.getStatusCode()))
						startSearch();
				}
				dialog.updateVisibility();
				break;
			}
			}
			break;
		}
		case 5134148: {
			switch(msg.arg1) {
			case 1: {
				dialog.finish();
				break;
			}
			}
			break;
		}
		case 5262660: {
			switch(msg.arg1) {
			case 1: {
				dialog.setBusy(false);
				break;
			}
			}
			break;
		}
		case 5461057: {
			switch(msg.arg1) {
			case 1: {
				loadPrinters();
				break;
			}
			case 2: {
				notFoundVisible = msg.arg2!=0;
				if(dialog.notFoundView!=null) {
					dialog.notFoundView.setVisibility(notFoundVisible?View.VISIBLE:View.GONE);
				}
				break;
			}
			// If the view is not ready yet, the not-found prompt is not shown; it is only recorded
			// in driverInstallPending.
			case 3: {
				if(dialog.viewReady) {
					driverInstallPending = false;
					DriverInstaller installer = new DriverInstaller(this);
					installer.showPrinterNotFound(dialog.getActivity());
				} else driverInstallPending = true;
				break;
			}
			case 4: {
				if(dialog.viewReady) dialog.onCheckComplete((Printer)msg.obj);
				break;
			}
			}
			break;
		}
		case 5852740: {
			switch(msg.arg1) {
			case 1: {
				// Whether the test page activity starts or ActivityNotFoundException is thrown,
				// control falls through and refreshes the adapter, as for arg1 2 and 3.
				try {
					Printer found = (Printer)msg.obj;
					Vector trays = found.getChildren();
					Vector children = PrintTestPage.filterDriverTypes(trays);
					testPrinter = found;
					Intent intent = PrintTestPage.createIntent(dialog.getActivity(), found, children);
					int requestCode = 0x5450;
					dialog.startActivityForResult(intent, requestCode);
				} catch(ActivityNotFoundException exception) {
					Log.logThrowable(exception);
				}
				//$FALL-THROUGH$
			}
			case 2:
			case 3: {
				adapter.notifyDataSetChanged();
				break;
			}
			}
			break;
		}
		}
	}

	protected final PrintApp getApp() {
		return (PrintApp)connectionFragment.getActivity().getApplication();
	}
	
	/**
	 * Sets enabled, which isEmpty returns, back to true. A printer whose diagnostic frame is fatal
	 * and not default first has the refresh TTL property of its formatting set to zero and is
	 * reset. A printer that matches an existing entry is not added again.
	 */
	public final void addPrinter(Printer ttData) {
		enabled = true;
		synchronized(printers) {
			Diagnostic status = ttData.getFrame();			
			if ( !status.isDefault() && status.isFatal() )
			{
				//If error then turn off TTL for formatting!
				ListenerRegistry.getOrCreate(ttData.getFormatting()).setProperty("com.syveza.printApp.DEFAULT_REFRESH_TTL", new Long(0));
				ttData.reset();
			}
			if(!containsPrinter(ttData))
				printers.add(ttData);
		}
	}
	
	@Override
	public final void onEvent(DriverPort packet) {
		if(!finished && packet!=null) {
			EventArg isOwn = packet.getScope();
			String ip = app.getNetworkId();
			Printer printer = PrintServiceIdentifiers.attributesOf(packet, ip);
			Printer stored = favourites.resolvePrinter(printer);
			stored.setOwner(isOwn);
			addPrinter(stored);
		}
	}

	public void toggleSelection(Printer printer) {
		if(!pendingNodes.remove(printer)) {
			pendingNodes.add(printer);
		}
	}

	@Override
	protected final void finalize() {
		release();
	}

	@Override
	public int getCount() {
		return printers.size();
	}

	@Override
	public void refresh() {
		enabled = false;
		final PrinterConnectionFragment dialog = connectionFragment;
		if(dialog!=null) {
			FragmentActivity activity = dialog.getActivity();
			if(activity!=null)
				activity.runOnUiThread(new OwnerTask(this, dialog));
		}
	}

	public void stopSearch() {
		if(lifecycle!=null) {
			lifecycle.end();
			lifecycle = null;
		}
	}

	/**
	 * Any earlier lifecycle is ended first, so only one is held at a time. A new one starts only
	 * while the fragment is attached and the app status mask passes PrinterStatus.hasMask.
	 */
	public final void startSearch() {
		stopSearch();
		final PrinterConnectionFragment dialog = connectionFragment;
		if(dialog!=null && PrinterStatus.hasMask(app.getStatusCode())) {
			lifecycle = createLifecycle();
			if(lifecycle!=null) {
				lifecycle.begin();
				post(new StatusUpdateTask (this, dialog));
			}
		}
	}

	/**
	 * Shows the last search status text again once the fragment finds the network connected.
	 */
	final void onNetworkAvailable() {
		final PrinterConnectionFragment dialog = connectionFragment;
		if(dialog!=null && dialog.searchText!=null && searchMessage!=null)
			dialog.searchText.setText(searchMessage);
	}

	public final boolean isSearching() {
		return lifecycle!=null;
	}

	public final void updateAdapter() {
		synchronized(printers) {
			adapter.setItems(printers);
		}
	}

	public final void clearResults() {
		enabled = true;
		synchronized(printers) {
			printers.clear();
		}
	}
    
}
