/*
 * Shows the list of saved printers in a ListFragment and handles the user's actions on it. A
 * retained PrinterListController in the state field holds the adapter, the message handler, the
 * printer collection (printerInfo) and the printer picked from the list (dialog). onCreate and
 * onActivityCreated build that state, restore the saved selection and wire up search, the handler
 * and the progress dialog. onResume attaches the adapter and forces a refresh, and onPause hands
 * the list back to the application. Context-menu and list-click handlers act on the selected
 * printer, and refreshStale uses a per-server expiry time to decide which printers need reloading.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;

/** es quien muestra el listado de las impresoras favoritas desde la
 ventana principal */
public class PrinterListFragment extends ListFragment implements QueueListener,
        ActivityResultListener, PrinterListener {

    /**
     * Tags of the dialog fragments whose handler is re-attached in onActivityCreated, so dialogs
     * that outlive a re-creation keep reporting to the current controller.
     */
    private static final String[] dialogTags = {RenameDialog.TAG,
            RemovePrinterDialog.TAG, "progressDialog"};

    /**
     * Set only when debug is enabled; onOptionsItemSelected compares against it by identity.
     */
    private MenuItem reloadMenuItem;

    /**
     * The context-menu items below are stored when the menu is built so that onContextItemSelected
     * can match the chosen item by identity; items that were not added keep their previous value.
     */
    private MenuItem renameMenuItem;

    private MenuItem removeMenuItem;

    private MenuItem updateCredentialsMenuItem;

    private MenuItem updateLocationMenuItem;

    private MenuItem printerDetailMenuItem;

    /**
     * Shown in onResume while no printer collection has been loaded yet, and dismissed in onPause.
     */
    ProgressDialog progressDialog;

    /**
     * Null until onActivityCreated. Because the instance is retained, the same controller survives
     * re-creation, and a new one is built only when this is still null.
     */
    PrinterListController state;

    /**
     * At most one location session is kept: the previous one is closed before a new one starts,
     * and again in onDestroy.
     */
    private LocationSession printerTask;

    EditText searchBox;

    ImageButton cancelSearchButton;

    private TextWatcher searchWatcher;

    /**
     * The search action view from the options menu. Its focus is cleared when a context menu
     * opens, and the keyboard is hidden from its window in onDestroy.
     */
    private View searchView;

    /**
     * The test-page item is matched by id rather than identity. It is set only when the selected
     * printer passes isSupported.
     */
    private int testPageMenuId;

    /**
     * The host activity, cast in onAttach. It is told onSizeChanged(1, 0) after a location session
     * starts.
     */
    MessageListener listener;

    /**
     * For each job, reads an absolute expiry time in milliseconds from the server's property store
     * and decides by mode whether the job is outdated. An outdated job gets a new expiry of now
     * plus 900000 and a setRange(3000, 3) call. Returns true if any job was marked, and false for
     * a null collection. A server with no stored value defaults to 0, which is always below now,
     * so in modes 0 and 1 it counts as expired on its first pass.
     */
    public static final boolean refreshStale(final NodeCollection jobs, final int mode) {
        boolean stale = false;

        if (jobs != null) {
            final Time time = new Time();
            time.setToNow();

            // Current wall-clock time in milliseconds. The loop compares every stored expiry
            // against this value.
            final long now = time.toMillis(false);

            for (final PrintJob job : (List<PrintJob>) jobs.asList()) {
                final PropertyStore propertyMap = ObjectRegistry2
                        .forKey(job.getServer());

                // Example: a job marked at now = 1000000 stores 1900000. A mode-0 call at 1500000
                // leaves it alone, and a call at 2000000 marks it again.
                final long ttl = ((Long) propertyMap.getPropertyOrDefault(
                        "com.syveza.printApp.DEFAULT_REFRESH_TTL",
                        new Long(0))).longValue();

                // mode 0: expired only, 1: expired or USB, 2: all
                boolean outdated = false;
                // Any mode other than 0, 1 or 2 leaves outdated false, so nothing is marked and
                // the method returns false.
                switch (mode) {
                case 0:
                    if (ttl < now) {
                        outdated = true;
                    }

                    break;
                case 1:
                    // Mode 1, used by reset, also refreshes USB printers before their expiry.
                    outdated = ttl < now || isUsbPrinter(job);
                    break;
                case 2:
                    outdated = true;
                    break;
                }
                if (outdated) {
                    // Set a TTL for 15 minutes => 900000 ms
                    propertyMap.setProperty(
                            "com.syveza.printApp.DEFAULT_REFRESH_TTL",
                            new Long(now + 900000));

                    job.setRange(3000, 3);
                    stale = true;
                }
            }
        }

        return stale;
    }

    /**
     * Acts only when both a bundle and a controller exist. Reads back what saveState wrote under
     * the same key. If the application has a printer collection, the node returned by addNodeAt,
     * not the deserialized one, becomes the selection. When nothing was saved, the current
     * selection is left as it is.
     */
    private final void restoreState(Bundle bundle) {
        if (bundle != null && state != null) {
            final SerializableContext savedData = (SerializableContext) bundle
                    .getSerializable("com.syveza.printApp.PRINTER_CONNECTION");
            final PrintApp app = (PrintApp) getActivity().getApplication();
            PrintJob printer = null;
            if (savedData != null) {
                printer = savedData.getContext();

                // Look the saved printer up in the current list
                final NodeCollection printerList = app.getPrinters();
                if (printerList != null) {
                    printer = printerList.addNodeAt(printer);
                }

                state.dialog = printer;
            }
        }
    }

    /**
     * Writes only when a printer is selected, so restoreState finds no entry otherwise.
     */
    private final void saveState(Bundle bundle) {
        if (state != null && state.dialog != null) {
            bundle.putSerializable("com.syveza.printApp.PRINTER_CONNECTION",
                    new SerializableContext(state.dialog));
        }
    }

    /**
     * Submits a test page print request.
     */
    private void printTestPage() {
        // Needs a selected printer, which onCreateContextMenu sets. TestPagePrinter runs on its
        // own thread, not the UI thread.
        final ServerEntry settings = state.dialog.getServer();
        new Thread(new TestPagePrinter(this, settings)).start();
    }

    final PrintApp getPrintApp() {
        return (PrintApp) getActivity().getApplication();
    }

    /**
     * Asks the controller to refresh, then posts a ListFlushTask to the handler, so the flush runs
     * after the messages already queued. Does nothing before onActivityCreated has built the
     * state.
     */
    private final void refreshList() {
        // Just schedule a forced refresh.
        if (state != null) {
            state.refreshPrinters();
            state.handler.post(new ListFlushTask(this));
        }
    }

    /**
     * A job first needs a non-default diagnostic whose severity is not 4. For a non-dynamic
     * channel, the server's UNSUPPORTED_DRIVER property must also be present and false; a missing
     * property makes the job unsupported. Dynamic channels skip the property check.
     */
    public static boolean isSupported(PrintJob element) {
        final Diagnostic s = element.getSeverity();
        boolean stopped = !s.isDefault()
                && s.getSeverity() != 4;
        boolean supported = stopped;

        if (supported && !element.getChannel().isDynamic()) {
            final ServerEntry settings = element.getServer();
            final PropertyStore propertyMap = ObjectRegistry2.forKey(settings);
            final Boolean unsupportedDriver = (Boolean) propertyMap
                    .getProperty("com.syveza.printApp.UNSUPPORTED_DRIVER");
            supported = unsupportedDriver != null && !unsupportedDriver.booleanValue();
        }

        return supported;
    }

    public static boolean isUsbPrinter(PrintJob element) {
        final ServerEntry settings = element.getServer();
        // An exact, case-sensitive match on the module id.
        return settings.getModuleId().equals("USB");
    }

    /**
     * Id 1 opens the rename dialog, prefilled with the selected printer's friendly name, and id 2
     * opens the remove dialog. Both get the controller's handler to report back through, and any
     * other id throws. Nothing is shown before state exists.
     */
    private void showDialog(int dialogID) {
        if (state != null) {
            final String tag;
            final DialogFragment dialog;
            switch (dialogID) {
            case 1:
                dialog = new RenameDialog(state.handler, state.dialog.getServer()
                        .getFriendlyName());
                tag = RenameDialog.TAG;
                break;
            case 2:
                dialog = new RemovePrinterDialog(state.handler);
                tag = RemovePrinterDialog.TAG;
                break;
            default:
                throw new IllegalStateException(
                        "Invalid dialog id provided");
            }
            // The tag matches an entry in dialogTags, so the dialog's handler can be re-attached
            // after re-creation.
            dialog.show(getFragmentManager(), tag);
        }
    }

    /**
     * The adapter's comparator is added first and registry comparator 0 second, and
     * ChainedComparator gets them in that order. Nothing is sorted until a printer collection
     * exists.
     */
    final void sort() {
        if (state != null && state.printerInfo != null) {
            final ArrayList list = new ArrayList();
            list.add(PrinterAdapter.comparator);
            list.add(ComparatorRegistry.getComparator(0));

            final ChainedComparator sorter = new ChainedComparator(list);
            state.printerInfo.sort(sorter);
        }
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // Only request 21059 is handled. Any visible CredentialsDialog is dismissed whatever the
        // result. On RESULT_OK (-1), the adapter reloads its items and the printers are refreshed;
        // other results do nothing more.
        switch (requestCode) {
        case 21059:
            final DialogFragment fragment = (DialogFragment) getFragmentManager()
                    .findFragmentByTag(CredentialsDialog.TAG);
            if (fragment != null) {
                fragment.dismiss();
            }

            switch (resultCode) {
            case -1:
                if (state.adapter != null) {
                    state.adapter.loadItems();
                }
                state.refreshPrinters();
                break;
            default:
                // Do nothing
            }

            break;
        default:
            break;
        }
    }

    @Override
    public void onJobQueued(JobInfo info) {
    }

    @Override
    public void onJobStarted(JobInfo info) {
        // Reads state once into a local, so the null check and every later use see the same
        // controller.
        final PrinterListController current = state;
        if (current != null) {
            final Diagnostic severity = info.getSettings().getSeverity();

            // The first report (no stored status) or a severity that compares unequal counts as a
            // change. Only a change posts a list flush, so repeated identical reports cause no
            // redraw.
            boolean changed = current.status == null
                    || severity.compareWith(current.status) != 0;
            if (changed) {
                // Make a copy of the current severity.

                current.status = severity.clone();

                current.handler.post(new ListFlushTask(this));

            }
        }
    }

    @Override
    public void onJobCompleted(JobInfo info) {
        // Only records the latest severity, or clears it when info is null. No flush is posted, so
        // the list shows the change at the next refresh.
        final PrinterListController current = state;
        if (current != null) {
            if (info != null) {
                current.status = info.getSettings().getSeverity().clone();
            } else {
                current.status = null;
            }
        }
    }

    @Override
    public void reset() {
        // Uses mode 1 (expired or USB) and reloads the list only if at least one job was marked.
        if (state != null && refreshStale(state.printerInfo, 1)) {
            refreshList();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.ListFragment#onActivityCreated(android.os
     * .Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FragmentActivity activity = getActivity();

        // These views come from the activity's layout and may be absent, hence the null checks
        // below.
        searchBox = (EditText) activity
                .findViewById(R.id.favourites_search_box);

        cancelSearchButton = (ImageButton) activity
                .findViewById(R.id.favourites_cancel_search_btn);

        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        registerForContextMenu(getListView());

        // With a retained instance, this branch runs only on the first creation; later
        // re-creations keep the existing controller and its selection.
        if (state == null) {
            state = new PrinterListController(activity);
            if (savedInstanceState != null) {
                restoreState(savedInstanceState);
            }
        }

        // Must run after state exists, because it hands the controller's handler to the dialogs
        // that survived re-creation.
        FragmentHandlerAttacher.attachHandler(getFragmentManager(),
                state.handler, dialogTags);

        if (cancelSearchButton != null) {
            cancelSearchButton.setEnabled(false);

            cancelSearchButton.setOnClickListener(new ClearTextClickListener(this));

        }

        // The controller is started before the search text is restored.
        state.start(activity);

        if (searchBox != null) {
            // Add listener
            searchWatcher = new SearchTextWatcher2(this);

            // The watcher is added before setText, so restoring a previous filter text goes
            // through the watcher like typed text would.
            searchBox.addTextChangedListener(searchWatcher);
            if (state.printerAddress != null
                    && state.printerAddress.length() != 0) {
                searchBox.setText(state.printerAddress);
            }
        }

        // The handler forwards to this fragment until onDestroy clears the listener.
        state.handler.setListener(this);
        progressDialog = new FinishingProgressDialog(this, activity);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle(R.string.restore_dlg_title);
        progressDialog.setMessage(getText(R.string.restore_dlg_msg));

        // The title-bar spinner follows the controller's ready flag.
        activity.setProgressBarIndeterminateVisibility(state.ready);
        getListView().setTextFilterEnabled(true);

        final Bundle args = getArguments();
        if (args != null) {
            // A missing title id becomes -1, and a missing parent id in dual pane is also -1.
            int id = args.getInt("com.syveza.title_id", -1);
            // In dual pane the title includes the parent title; otherwise only the id is
            // used, and if the argument is missing that id is -1.
            if (PrintAppBase.dualPane) {
                final int parentId = args.getInt(
                        "com.syveza.parent_title_id", -1);
                MainFrag.setTitleFor(activity, parentId, id);

            } else {
                activity.setTitle(id);
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is not handled here. It is wrapped in an ActivityResult and sent through the
        // controller's handler as message 4281426, so it is processed in the handler's order. It
        // is dropped when no controller exists.
        if (state != null) {
            final int what = 4281426;
            state.handler.sendMessage(state.handler
                    .obtainMessage(what, 0, 0, new ActivityResult(requestCode,
                            resultCode, data)));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement MessageListener; otherwise attaching fails with a
        // ClassCastException that names the activity.
        try {
            listener = (MessageListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnArticleSelectedListener");

        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.support.v4.app.Fragment#onContextItemSelected(android.view
     * .MenuItem)
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Acts on the printer stored in state.dialog by onCreateContextMenu. Items are matched by
        // identity against those stored when the menu was built, and the test page by id. Returns
        // false for anything else so other handlers can take it.
        final FragmentActivity activity = getActivity();
        boolean handled = true;
        if (renameMenuItem == item) {
            showDialog(1);
        } else {
            if (removeMenuItem == item) {
                showDialog(2);
            } else {
                if (updateCredentialsMenuItem == item) {
                    CredentialsHelper.launchCredentialsActivity(this,
                            getActivity(), (Printer) state.dialog, null, false);
                } else {
                    if (updateLocationMenuItem == item) {
                        final PrintApp app = (PrintApp) activity
                                .getApplication();

                        if (printerTask != null) {
                            printerTask.close();
                        }
                        // A new location session for the printer collection and the selected
                        // printer. After it is created, the host is notified through
                        // onSizeChanged.
                        printerTask = new LocationSession((ItemStore) state.printerInfo, app,
                                app, state.dialog, activity, activity,
                                false, true);

                        listener.onSizeChanged(1, 0);

                    } else {
                        if (printerDetailMenuItem == item) {

                            PrinterDetailFragment.show(this, state.dialog,
                                    R.string.manage_printers);
                        } else {
                            if (item.getItemId() == testPageMenuId) {

                                printTestPage();
                            } else {
                                handled = false;
                            }
                        }
                    }
                }
            }
        }

        return handled;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Needed so that state can be preserved across
        // screen re-orient
        setRetainInstance(true);

        final Activity activity = getActivity();
        // The home button is turned off only on Honeycomb or later in single-pane mode.
        if (PrintAppBase.atLeastHoneycomb && !PrintAppBase.dualPane) {
            ActionBarHelper2.setHomeEnabledCompat(activity, false);
        }

        final PrintApp application = (PrintApp) activity.getApplication();
        // Registered for application events here and removed again in onDestroy.
        application.addListener(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onCreateContextMenu(android.view
     * .ContextMenu, android.view.View,
     * android.view.ContextMenu.ContextMenuInfo)
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {

        // Clears focus so the search field does not keep the keyboard while the menu is open.
        if (searchView != null) {
            searchView.clearFocus();
        }
        final AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (state.adapter != null && !state.adapter.empty()) {
            // The long-pressed row becomes the selected printer, which every context-menu action
            // then works on. The menu stays empty when there is no adapter or no items.
            state.dialog = state.adapter.getItem(adapterMenuInfo.position);
            final PrintJob printerSettings = state.dialog;
            if (printerSettings != null) {
                menu.setHeaderTitle(printerSettings.getServer().getFriendlyName());
                // A category of 508 drops the rename and location items, and -6 adds the
                // credentials item. Remove and detail items are always added, and the test page
                // only when isSupported passes.
                final int status = printerSettings.getSeverity().getCategory();
                final boolean editable = status != 508;
                if (editable) {
                    renameMenuItem = menu.add(R.string.rename_printer_menu);
                }

                removeMenuItem = menu.add(R.string.remove_printer);

                if (status == -6) {
                    updateCredentialsMenuItem = menu
                            .add(R.string.update_credentials_menu);
                }

                if (editable) {
                    updateLocationMenuItem = menu
                            .add(R.string.update_printer_location);
                }

                printerDetailMenuItem = menu.add(R.string.printer_detail);
                if (isSupported(printerSettings)) {
                    testPageMenuId = menu.add(R.string.print_test_page).getItemId();
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.support.v4.app.Fragment#onCreateOptionsMenu(android.view.Menu
     * , android.view.MenuInflater)
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater i) {
        // The debug-only reload item is added before the menu resource is inflated.
        if (Checker.isDebugEnabled()) {
            reloadMenuItem = menu.add("Reload settings");
        }

        // Inflate the menu
        i.inflate(R.menu.favourites, menu);

        final MenuItem item = menu.findItem(R.id.menu_search);
        if (item != null) {
            final SearchView searchView = (SearchView) item.getActionView();

            if (searchView != null) {

                final InputMethodManager imm = (InputMethodManager) getActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT);

                searchView
                        .setOnQueryTextListener(new SearchQueryListener2(this));

                if (state != null && state.printerAddress != null
                        && state.printerAddress.length() != 0) {
                    // Restores the previous filter text and submits it (true), so the list is
                    // filtered again after the menu is rebuilt.
                    searchView.setQuery(state.printerAddress, true);
                }

                searchView.setIconifiedByDefault(false);
                searchView.setQueryHint(getString(R.string.filter_list));
                // Kept non-focusable so the keyboard does not pop up through the search view on
                // its own.
                searchView.setFocusable(false);

                this.searchView = searchView;

            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onCreateView(android.view.
     * LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.favourites, container, false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.ListFragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tear-down mirrors setup: hide the keyboard, clear the filter, remove the watcher, unhook
        // the handler listener, close any location session, detach the controller and unregister
        // from the application.
        final Activity activity = getActivity();
        if (searchView != null) {
            final InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }

        if (state != null) {
            // An empty filter brings the full list back before the controller is detached.
            state.adapter.getFilter().filter("");
            if (searchWatcher != null) {
                searchBox.removeTextChangedListener(searchWatcher);
                searchWatcher = null;
            }

            state.handler.setListener(null);
            if (printerTask != null) {
                printerTask.close();
            }

            state.detach();
        }
        final PrintApp application = (PrintApp) activity.getApplication();
        application.removeListener(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onDetach()
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.support.v4.app.ListFragment#onListItemClick(android.widget
     * .ListView, android.view.View, int, long)
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Show the print settings for the selected
        // printer
        if (state.adapter != null && !state.adapter.empty()) {
            final PrintJob settings = state.adapter.getItem(position);
            if (settings != null) {
                if (launchAuthIfNeeded(settings)) {

                    if (isSupported(settings)) {

                        PrinterDetailFragment.show(this, settings, R.string.manage_printers);
                        ActionBarHelper2.setDisplayHomeAsUp(getActivity(), true);
                    }
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.support.v4.app.Fragment#onOptionsItemSelected(android.view
     * .MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean consumed = true;

        final Activity act = getActivity();
        switch (item.getItemId()) {
        case R.id.menu_refresh:
            if (state != null) {
                // Mode 2 marks every printer regardless of expiry. refreshList runs even when
                // there is no controller, and then does nothing.
                refreshStale(state.printerInfo, 2);
            }

            refreshList();
            break;
        case R.id.menu_add_printers:

            startActivity(AddPrinterFragment.createAddPrintersIntent(act));
            break;
        default:
            // Check for the "Reload settings" item
            if (reloadMenuItem != null && reloadMenuItem == item) {
                Checker.setConfig(new PrinterConfig());
                getPrintApp().restoreFavourites();
                // In single pane the activity closes after settings are reloaded.
                if (!PrintAppBase.dualPane) {
                    act.finish();
                }
                break;
            }
            // Unknown items return false so the activity or other fragments can handle them.
            consumed = false;
            break;
        }

        return consumed;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();

        // Always dismissed here, even if it was never shown.
        progressDialog.dismiss();
        if (state != null) {
            if (state.printerInfo != null) {

                // The current printer collection is handed to the application, flagged true,
                // before the handler is paused.
                getPrintApp().attachDocument((ItemStore) state.printerInfo, true);
            }

            state.handler.pause();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();

        // onResume assumes onActivityCreated has already built state.
        state.handler.resume();
        setListAdapter(state.adapter);

        // Ensure that the list gets updated
        refreshList();

        // No collection loaded yet, so the progress dialog stays up until loading finishes.
        if (state.printerInfo == null) {
            // Set up a dialog to be displayed
            progressDialog.show();
        }

        final FragmentActivity activity = getActivity();

        final boolean connected = PrintAppBase.isPrinterOnline(activity);
        // The enabled flag is one-shot. On the resume where it is set, an offline printer shows a
        // dialog and the flag is cleared. On later resumes, only an online printer triggers
        // postModeRunnable.
        if (state.enabled) {
            if (!connected) {
                PrintApp.showDialog(activity, true, null);
            }

            state.enabled = false;
        } else if (connected) {
            PrintApp.postModeRunnable(activity);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onSaveInstanceState(android.os
     * .Bundle)
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The selection is written before the superclass saves its own state.
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop.
        PrintAppBase.registerListener(this);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.support.v4.app.Fragment#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        PrintAppBase.unregisterListener(this);
    }

    /**
     * @param settings
     *            the printer whose Activity is to be launched if credentials
     *            fail
     * @return true if no need to launch the credentials Activity
     */
    public boolean launchAuthIfNeeded(PrintJob settings) {
        // Launches the credentials activity only when the severity is 2 and the category is -6,
        // and then returns false so the caller stops. Every other case returns true without side
        // effects.
        boolean success = true;

        final Diagnostic s = settings.getSeverity();
        if (s.getSeverity() == 2) {
            if (s.getCategory() == -6) {
                final FragmentActivity activity = getActivity();
                CredentialsHelper.launchCredentialsActivity(this,
                        activity, (Printer) settings, activity.getIntent(), false);
                success = false;
            }
        }

        return success;
    }
}
