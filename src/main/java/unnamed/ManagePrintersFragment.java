/*
 * Shows a searchable list of printers and lets the user rename, remove, inspect, relocate or
 * test-print the one chosen from the context menu. All shared data lives in a
 * PrinterSearchController (state). It holds the printer list, the adapter, a message handler, the
 * selected printer (state.listener), the last seen diagnostic (state.gallery) and the filter text.
 * The fragment is retained across activity restarts, so the controller outlives recreation. It is
 * built in onActivityCreated, paused and resumed with the fragment, and released in onDestroy.
 * Dialogs and activity results report back through state.handler rather than calling the fragment
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;

import java.util.ArrayList;

/**
 * Manage Printers fragment.
 * This is the main UI element for managing printers, where you can search,
 * view, refresh, rename, remove etc.
 * This is a ListFragment-based, searchable list.
 */
public class ManagePrintersFragment extends ListFragment
								    implements PrinterListener, QueueListener,
								    		   BackPressHandler {

	/**
	 * Tags of the dialog fragments that are reattached to the handler.
	 */
    private static final String[] fragmentTags =
            
    {
                RenamePrinterDialog.TAG,
                RemovePrinterDialogFragment.TAG,
                "progressDialog"
    };

    // Listener for message to the main activity of this application.
    MessageHost listener;

    /* Context menu and options menu items. */
    private MenuItem reloadItem;
    /**
     * Context menu items are rebuilt on each long press, and onContextItemSelected matches the
     * chosen item against these fields by identity.
     */
    private MenuItem renameItem;
    private MenuItem removeItem;
    private MenuItem credentialsItem;
    private MenuItem locationItem;
    private MenuItem detailItem;
    
    /* Top-level UI components, including dialogs. */
    // Progress dialog display while restoring list.
    ProgressDialog restoreDialog;

    // Top-level context for searches that spans the life of the activity.
    PrinterSearchController state;

    /**
     * Created when the location item is chosen, and closed in onDestroy if it was ever set.
     */
    private FavouriteUpdateTask restoreTask;

    /* Search-related components. */
    EditText searchBox;
    /**
     * Starts disabled in onActivityCreated; clicks go to OwnerClickListener.
     */
    ImageButton cancelSearchButton;
    private TextWatcher filterWatcher;
    private View searchView;
    
    /**
     * Compared by item id, and only after every identity check has failed, so it decides just the
     * items that matched none of the stored MenuItem fields.
     */
    private int testPageItemId;
    
	// Restores ManagePrintersFragment state.
    private final void restoreState(Bundle savedInstanceState) {
    	// Needs state to exist already; onActivityCreated calls this only right after building a
    	// new controller, so a retained controller keeps its own selection and the bundle is
    	// ignored.
    	if (savedInstanceState != null && state != null) {
    		PrinterConnectionWrapper conn =
    				(PrinterConnectionWrapper) savedInstanceState.getSerializable("com.syveza.printApp.PRINTER_CONNECTION");
    		PrintApp application =
    				(PrintApp) getActivity().getApplication();

    		if (conn != null) {
    			Printer restored = conn.getPrinter();
    			// Look up the stored instance of the restored printer.
    			ItemStore dic = application.getDocument();
    			// Without a favourites store the deserialized printer is used as is; otherwise the
    			// selection is replaced by whatever the store's lookup returns for it.
    			if (dic != null)
    				restored = dic.resolvePrinter(restored);
    			
    			state.listener = restored;
    		}
    	}
    }
    
    // Stores ManagePrintersFragment state.
    private final void saveState(Bundle outState) {
    	// Only the selected printer is persisted; with no selection nothing is written, and
    	// restoreState then leaves state.listener untouched.
    	if (state != null && state.listener != null) {
    		outState.putSerializable("com.syveza.printApp.PRINTER_CONNECTION", new PrinterConnectionWrapper(state.listener));
    	}
    }

    /**
     * Issue a "Test Page" print to a printer.
     */
	private void reloadPrinter() {
		// Acts on the printer picked in the context menu and runs PrintTestPageTask on a new
		// thread, off the UI thread.
		Printer printer = state.listener;
		DriverPort formatting = printer.getFormatting();
		
		(new Thread(new PrintTestPageTask(this, formatting)))
				.start();
	}
	
	/**
	 * getActivity() is null once the fragment is detached, so this is only usable while attached.
	 */
	final PrintApp printApp() {
		return (PrintApp) getActivity().getApplication();
	}
	
    /**
     * Determine whether this printer can print a test page.
     * 
     * @param printer Printer instance to query.
     * @return true if printer can print a test page, false otherwise.
     */
    public static boolean canPrintTestPage(Printer printer) {
    	// Example: a non-default diagnostic with severity 2 on a dynamic border gives true. The
    	// same printer with a non-dynamic border gives true only if the driver's
    	// UNSUPPORTED_DRIVER property is present and false; a missing property gives false.
    	Diagnostic diagnostic = printer.getFrame();
    	boolean result = diagnostic.isDefault();
    	
    	result = result ? false :
    				diagnostic.getSeverity() == 4 ? 
    					false : true;

    	if (result && !printer.getBorder().isDynamic()) {
    		DriverPort driver = printer.getFormatting();
    		
    		Boolean unsup = (Boolean) ListenerRegistry.getOrCreate(driver)
    				.getProperty("com.syveza.printApp.UNSUPPORTED_DRIVER");
    		
    		result = unsup != null && !unsup;
    	}
    	
    	return result;
    }
	
	// Refreshes the list of printers.
	private final void refreshList() {
		// Does nothing without a controller; the flush is posted to the handler, so it runs after
		// refresh() returns rather than inline.
		if (state != null) {
			state.refresh();
			state.handler.post(new FlushTask(this));
		}
	}
	
	// Show a dialog by id: 1 renames, 2 removes the selected printer.
	// If id invalid an IllegalStateException is thrown.
	private void showDialog(int id) {
		// Each dialog gets state.handler to report through, and its tag is listed in fragmentTags
		// so onActivityCreated can reattach it after recreation. Case 1 requires a selected
		// printer.
		if (state == null) return;

		DialogFragment df = null;
		String tag = null;

		switch(id) {
		case 1:
			df = new RenamePrinterDialog(state.handler,
						state.listener.getFormatting().getShortName()
					);
			tag = RenamePrinterDialog.TAG;
			break;

		case 2:
			df = new RemovePrinterDialogFragment(state.handler);
			tag = RemovePrinterDialogFragment.TAG;
			break;
		default:
			throw new IllegalStateException("Invalid dialog id provided");
		}

		df.show(getFragmentManager(), tag);
	}
	
	// Sort the list per criteria, or default one.
    final void sort() {
    	// Does nothing while the list is still null, which is the case during restore.
    	if (state != null && state.printers != null) {
    		// The order of comparisons is important here.
    		ArrayList comparators =
    				new ArrayList();

    		comparators.add(PrinterStatusFormatter.comparator);
    		comparators.add(ComparatorRegistry.getComparator(0));

            state.printers.sort(new ChainedComparator(comparators));
    	}
    }

	@Override
	public void onActivityResult2(int requestCode, int resultCode, Intent data) {
		// Only request 21059 is handled: the dialog tagged DialogTags.TAG is dismissed first,
		// whatever the result. Only RESULT_OK refreshes. state is dereferenced without a null
		// check here.
		switch(requestCode) {
		case 21059:
			DialogFragment frag = (DialogFragment)
					getFragmentManager().findFragmentByTag(DialogTags.TAG);

			if (frag != null)
				frag.dismiss();
			switch (resultCode) {
			case Activity.RESULT_OK:	// OK - refresh possibly captured Printer changes.
				if (state.adapter != null)
					state.adapter.loadItems();
				state.refresh();
				break;
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Updates are ignored; only status changes trigger a redraw.
	 */
	@Override
	public void onJobQueued(JobInfo info) {
	}

	/**
	 * Notifies the UI object when a Printer's Diagnostic object changed,
	 * ie. its error status.
	 *
	 * @param info JobInfo object with the new Diagnostic report.
	 */
	@Override
	public void onJobCompleted(JobInfo info) {
		// Copies the field once so the check and the post use the same controller. A flush is
		// posted only when no diagnostic is stored yet or the new one compares unequal, so
		// repeated identical reports cause no redraw.
		PrinterSearchController state = this.state;
		if (state != null) {
			Diagnostic diag = info.getSettings().getSeverity();
	
			if (state.gallery == null ||
					(diag.compareWith(state.gallery) != 0)) {
				state.gallery = diag.clone();
				state.handler.post(new FlushTask(this));
			}
		}
		
	}

	@Override
	public void onJobStarted(JobInfo info) {
		PrinterSearchController state = this.state;
		if (state != null) {
			if (info != null)
				state.gallery = info.getSettings().getSeverity().clone();
			else
				state.gallery = null;
		}
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();

        searchBox = (EditText) activity.findViewById(R.id.favourites_search_box);
        cancelSearchButton = (ImageButton) activity.findViewById(R.id.favourites_cancel_search_btn);

        Window win = activity.getWindow();

        // Keeps the soft keyboard hidden when the screen opens.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        registerForContextMenu(getListView());
        
        // Initialize state.
        if(state == null) {
        	// Because the instance is retained, this branch runs only on first creation or after
        	// the process was killed, which is the only time the saved bundle is read.
        	state = new PrinterSearchController(activity);
        	
        	if (savedInstanceState != null)
        		restoreState(savedInstanceState);
        	
        }

        // Must follow controller creation: open dialogs found by these tags are rewired to the
        // current handler.
        FragmentHandlerAttacher.attachHandler(getFragmentManager(), state.handler, fragmentTags);

        if(cancelSearchButton != null) {
            cancelSearchButton.setEnabled(false);
            cancelSearchButton.setOnClickListener(new OwnerClickListener(this));
        }
        
        // Start the printer search.
        state.startSearch(activity);

        if(searchBox != null) {
            filterWatcher = new FilterTextWatcher(this);
            searchBox.addTextChangedListener(filterWatcher);
            
            // The watcher is added before setText, so re-entering the kept filter text also
            // reapplies the filter through FilterTextWatcher.
            if (state.searchText != null && state.searchText.length() != 0)
            	searchBox.setText(state.searchText);
        }

        state.handler.setOwner(this);
        
        restoreDialog = new RestoreProgressDialog(this, activity);
        restoreDialog.setIndeterminate(true);
        restoreDialog.setTitle(R.string.restore_dlg_title);
        restoreDialog.setMessage(this.getText(R.string.restore_dlg_msg));

        // The title-bar spinner mirrors whether the controller is still searching.
        activity.setProgressBarIndeterminateVisibility(state.searching);

        getListView().setTextFilterEnabled(true);
        
        Bundle args = getArguments();
        
        if (args != null) {
        	// Missing arguments fall back to -1 for both title ids.
        	int titleId = args.getInt("com.syveza.title_id", -1);
        	
        	/* In multi-pane mode the title is set together with the parent title. */
        	if (PrintAppBase.dualPane) {
        		int extraId = args.getInt("com.syveza.parent_title_id", -1);
                MainFrag.setTitleFor(activity, extraId, titleId);   
        	} else {
        		activity.setTitle(titleId);
        	}
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// The result is not handled inline; it is wrapped and queued on the handler, and it is
    	// dropped when there is no controller.
    	if (state != null) {
	    	ActivityResultData a = new ActivityResultData(requestCode, resultCode, data);
	    	Message m = state.handler.obtainMessage(4281426, 0, 0, a);
	    	state.handler.sendMessage(m);
    	}
    }
    
    @Override
	public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host activity must implement MessageHost; otherwise the cast failure is rethrown
            // with its own message.
            listener = (MessageHost) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnArticleSelectedListener");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every action works on state.listener, the printer recorded when the context menu opened.
        // Returning false lets other handlers see the item.
        FragmentActivity activity = this.getActivity();

        boolean handled = true;

        if(renameItem == item) {
            showDialog(1);
        } else if(removeItem == item) {
            showDialog(2);
        } else if(credentialsItem == item) {
            CredentialsHelper.launchCredentialsActivity(this, this.getActivity(), state.listener, null, false);
        } else if(locationItem == item) {
        	PrintApp application = (PrintApp) activity.getApplication();
            // For a location update, the task is built for the selected printer first, then
            // message 1 is delivered to the host activity.
            if(restoreTask != null)
                restoreTask.close();
            restoreTask = new FavouriteUpdateTask(state.printers, application, application, state.listener, activity, activity, false, true);
            this.listener.deliver(listener.obtainMessage(1, 0));
        } else if(detailItem == item) {
        	PrinterDetailFragment.show(this, state.listener, R.string.manage_printers);
        } else if(item.getItemId() == testPageItemId) {
            reloadPrinter();
        } else
            handled = false;

        return handled;
    }

    // Register for application events.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Retaining the instance keeps state across configuration changes. The application
        // listener registered here is removed in onDestroy.
        super.onCreate(savedInstanceState);
        
        this.setHasOptionsMenu(true);

        this.setRetainInstance(true);	// retain instance across restarts.
        // Register for application events.
        Activity activity = this.getActivity();
        if (PrintAppBase.atLeastHoneycomb && !PrintAppBase.dualPane)
        	ActionBarCompat.setHomeButtonEnabledReflective(activity, false);
        
        ((PrintApp) activity.getApplication()).addListener(this);
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Clears search focus before the menu appears. With no adapter or an empty list, no items
        // are added at all.
        if(searchView != null)
            searchView.clearFocus();

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

        if(info == null || state.adapter == null || state.adapter.empty())
            return;

        // Records the long-pressed printer; later menu actions, dialogs and saveState all use this
        // selection.
        state.listener = state.adapter.getItem(info.position);

        Printer printer = state.listener;

        if(printer != null) {
            menu.setHeaderTitle(printer.getFormatting().getShortName());

            int category = printer.getFrame().getCategory();

            // Rename and location items are left out for category 508. The credentials item needs
            // category -6, and the test page item needs canPrintTestPage.
            if(category != 508)
                renameItem = menu.add(R.string.rename_printer_menu);

            removeItem = menu.add(R.string.remove_printer);
            
            // Only enable the credentials menu item for authentication errors
            if(category == -6)
                credentialsItem = menu.add(R.string.update_credentials_menu);

            if(category != 508)
                locationItem = menu.add(R.string.update_printer_location);

            detailItem = menu.add(R.string.printer_detail);
            
            if (canPrintTestPage(printer)) {
            	MenuItem item = menu.add(R.string.print_test_page);
            	testPageItemId = item.getItemId();
            }
        }
    }
	
	/**
	 * Builds the options menu, including the search view.
	 */
    @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        /* Optional menu item that reloads the settings. */
		if(FontCatalog.isDirty())
            this.reloadItem = menu.add("Reload settings");
		
		// The reload item is added before inflation, and only when FontCatalog reports itself
		// dirty.
		inflater.inflate(R.menu.favourites, menu);

        MenuItem item = menu.findItem(R.id.menu_search);
        
        if (item != null) {
        	SearchView actionView = (SearchView) item.getActionView();
        	
        	if (actionView != null) {
        		InputMethodManager mgr = (InputMethodManager)
        				getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            	mgr.showSoftInput(actionView, InputMethodManager.SHOW_IMPLICIT);
            	
            	SearchView.OnQueryTextListener listener =
            			new SearchQueryListener(this);

        		actionView.setOnQueryTextListener(listener);
        		
        		// Restores the kept filter text into the search view and submits it straight away.
        		if (state != null && state.searchText != null && state.searchText.length() != 0)
        			actionView.setQuery(state.searchText, true);

        		actionView.setIconifiedByDefault(false);
        		actionView.setQueryHint(getString(R.string.filter_list));
            	
            	actionView.setFocusable(false);
            	
            	// Kept so the context menu can clear its focus and onDestroy can hide the keyboard
            	// from its window.
            	searchView = (View) actionView;
        	}
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.favourites, container, false);
    }

    @Override
    public void onDestroy() {
        // Teardown order: hide the keyboard, clear the adapter filter, detach the text watcher,
        // unhook the handler callback, close any restore task, then release the controller. This
        // assumes state.adapter is non-null.
        super.onDestroy();

        Activity activity = this.getActivity();
        
        if(searchView != null) {
            InputMethodManager imm = (InputMethodManager)
            		activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            IBinder windowToken = searchView.getWindowToken();

            imm.hideSoftInputFromWindow(windowToken, 0);
        }

        if(state != null) {
        	state.adapter.getFilter().filter(""); // clear the filter

            if(filterWatcher != null) {
                searchBox.removeTextChangedListener(filterWatcher);
                filterWatcher = null;
            }

            state.handler.setOwner(null);

            if(restoreTask != null)
                restoreTask.close();

            state.release();
        }

        ((PrintApp) activity.getApplication()).removeListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    
    @Override
	public void onListItemClick(ListView l, View v, int position, long id) {
    	// checkPrinterError runs first. If it launches the credentials activity, canPrintTestPage
    	// is not evaluated and no detail screen opens.
    	super.onListItemClick(l, v, position, id);

    	if (state.adapter == null || state.adapter.empty())
            return;

        Printer printer = state.adapter.getItem(position);

    	if (printer != null && checkPrinterError(printer)
    			&& canPrintTestPage(printer)) {
    		PrinterDetailFragment.show(this, printer, R.string.manage_printers);
    		
    		ActionBarCompat.setDisplayHomeAsUp(getActivity(), true);
    	}
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        Activity activity = getActivity();

        switch (item.getItemId()) {
        // Forces an unconditional update when a list exists, then refreshes even if it does not.
        case R.id.menu_refresh:
            if (state != null && state.printers != null)
                state.printers.refreshPrinters(WakeMode.UNCONDITIONAL);

            refreshList();
            break;
        case R.id.menu_add_printers:
            startActivity(AddPrintersFragment.createAddPrintersIntent(activity));
            break;
        default:
            // Reloading swaps in a fresh PrintConfig backend and restores favourites. In
            // single-pane mode the activity is then closed.
            if(reloadItem != null && reloadItem == item) {
                FontCatalog.setBackend(new PrintConfig());
                printApp().restoreFavourites();

                if (!PrintAppBase.dualPane)
                	activity.finish();
            } else
                handled = false;
        }
        
        return handled;
    }

    @Override
    public void onPause() {
        // Favourites are saved with each pause. The handler is paused here and resumed in
        // onResume, so the two must stay paired.
        super.onPause();
        restoreDialog.dismiss();

        if(state != null) {
            if(state.printers != null)
                printApp().attachDocument(state.printers, true);

            state.handler.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The handler resumes before the adapter is attached and the list refreshed, so the posted
        // flush can run. The restore dialog is shown while the printer list is still null.
        state.handler.resume();

        setListAdapter(state.adapter);

        refreshList();

        if(state.printers == null)
            restoreDialog.show();

        FragmentActivity activity = getActivity();
        boolean enabled = PrintAppBase.isPrinterOnline(activity);

        // A pending mode check is consumed once and shows the dialog only if the mode is disabled;
        // without one, an enabled mode posts the mode runnable instead.
        if (state.pendingModeCheck) {
            if (!enabled)
                PrintApp.showDialog(activity, true, null);

            state.pendingModeCheck = false;
        } else if (enabled)
            PrintApp.postModeRunnable(activity);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    	// Writes the selection before super saves the rest of the fragment state.
    	saveState(outState);
    	super.onSaveInstanceState(outState);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Pairs with unregisterListener in onStop.
        PrintAppBase.registerListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        PrintAppBase.unregisterListener(this);
    }
    
    // Checks a selected printer for a credentials error; in that case the
    // credentials activity is launched and false is returned, so the
    // default action is skipped.
    public boolean checkPrinterError(Printer printer) {
        // Example: severity 2 with category -6 launches the credentials activity with the current
        // intent and returns false; severity 2 with any other category returns true.
        boolean success = false;
        Diagnostic diag = printer.getFrame();

        if(diag.getSeverity() == 2 &&
                diag.getCategory() == -6) {
            Activity activity = getActivity();
            // prompt for updating the credentials
            CredentialsHelper.launchCredentialsActivity(this, activity, printer, activity.getIntent(), false);
        } else
            success = true;

        return success;
    }

    /**
     * Redraws only when requestUpdate reports that an update was actually requested.
     */
    @Override
    public void reset() {
    	// Refresh the list when the printers were updated.
    	if (state != null && state.printers != null)
    		if (state.printers.refreshPrinters(WakeMode.CONDITIONAL_OR_USB))
    			refreshList();
    }
}
