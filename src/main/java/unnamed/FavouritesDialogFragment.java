/*
 * Shows the favourite printers for a print job and requests credentials for a printable one the
 * user picks. A Presenter holds the shared state: adapter, printer list, message handler, activity
 * and document. It is created once in onCreateView and, because the fragment is retained, survives
 * activity recreation until onDestroy releases it. Activity results are wrapped and sent through
 * the presenter's handler, and onActivityResult2 acts on them by request code. App, printer and
 * job-queue callbacks redraw the list by posting FlushTask2 to the UI thread, and updateVisibility
 * switches between the list and the empty text only while the view exists.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;

/**
 * The UI for the favourites dialog.
 *
 */
public class FavouritesDialogFragment extends DialogFragment implements PrinterListener, AdapterView.OnItemClickListener, QueueListener, BackPressHandler {

    public static String TAG = "FavouritesDialog";

    private TextView selectPrinterText;
    private ListView listView;
    private TextView emptyText;

    /**
     * Created in onCreateView. onActivityCreated, onStart, onStop, onPause and onResume use it
     * without a null check, so they rely on onCreateView having run first, while the listener
     * callbacks check it for null.
     */
    Presenter presenter;
    /** The older presenter (PrintPresenter) that MessageDispatchHandler reads; nothing sets it now. */
    PrintPresenter controller;
    /**
     * Created in onActivityCreated, shown by onResume while no printer list has arrived, and
     * dismissed in onPause.
     */
    ProgressDialog progressDialog;
    /**
     * True from onCreateView until onDestroyView, so updateVisibility touches the view fields only
     * while they belong to a live view.
     */
    boolean viewCreated;

    private void openAddPrinters() {
        final Activity activity = getActivity();

        // Copies the current intent so its extras carry over, then retargets it to MainFrag.
        // Request code 19782 is shared with openPrinterSettings, so either result makes
        // onActivityResult2 reload the printers.
        Intent intent = new Intent(activity.getIntent());
        intent.setClass(activity, MainFrag.class);
        intent.putExtra("com.syveza.printApp.KEY_INTERNALLY_LAUNCHED", true);
        intent.putExtra("com.syveza.printApp.MainFrag.SHOW_ADD_PRINTERS", true);

        startActivityForResult(intent, 19782);
    }

    static void showIncompatibleWarning(final Activity activity, final Printer printer, final Diagnostic status) {
        // The toast appears only for category 507 with a severity other than 4, and only when the
        // port's incompatible-printer property is present and true; a missing property shows
        // nothing.
        if(status.getSeverity() != 4 && status.getCategory() == 507) {
            Object incompatiblePrinter = ListenerRegistry.getOrCreate(printer.getFormatting()).getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER_FOR_CONTENT");
            if(incompatiblePrinter != null && (Boolean)incompatiblePrinter) {
                Toast.makeText(activity, R.string.no_suitable_host_program, Toast.LENGTH_LONG).show();
            }
        }
    }

    private PrintApp getPrintApp() {
        return (PrintApp)getActivity().getApplication();
    }

    /**
     * A printer is printable when its status is not default, its severity is not 4, and neither
     * the incompatible nor the unknown-status property is TRUE, where an absent property counts as
     * not set.
     */
    public static boolean isPrintable(Printer printer) {
        Diagnostic status = printer.getFrame();
        PropertyStore store = ListenerRegistry.getOrCreate(printer.getFormatting());

        boolean result = !status.isDefault() && status.getSeverity() != 4 &&
            !Boolean.TRUE.equals((Boolean)store.getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER_FOR_CONTENT")) &&
            !Boolean.TRUE.equals((Boolean)store.getProperty("com.syveza.printApp.UnknownStatus")) &&
                status.getSeverity() != 4;

        // Non-dynamic ports also need UNSUPPORTED_DRIVER to be present and false, so a null value
        // here makes the printer unprintable.
        if(result && !printer.getFormatting().isDynamic()) {
            Boolean newDriver = (Boolean)store.getProperty("com.syveza.printApp.UNSUPPORTED_DRIVER");
            result = newDriver != null && newDriver.booleanValue() == false;
        }
        return result;
    }

    private final void refreshList() {
        // Does nothing unless a presenter is bound to an activity. The redraw is posted with
        // runOnUiThread, so background callbacks can call this.
        if(presenter != null && presenter.activity != null) {
            presenter.refresh();
            presenter.activity.runOnUiThread(new FlushTask2(this));
        }
    }

    /**
     * Updates the view visibility. The changes are only applied while the view exists.
     */
    final void updateVisibility(final int listSize) {
        if(viewCreated) {
            // With 0 entries the header and the list are gone and the empty text shows; with 3
            // entries it is the reverse.
            int nonEmptyVisibility = listSize > 0 ? View.VISIBLE : View.GONE;
            selectPrinterText.setVisibility(nonEmptyVisibility);
            listView.setVisibility(nonEmptyVisibility);
            emptyText.setVisibility(listSize > 0 ? View.GONE : View.VISIBLE);
        }
    }

    final void openPrinterSettings() {
        // With no favourites there is nothing to configure, so the user is sent to add printers
        // instead.
        if(getPrintApp().countFavourites() > 0) {
            final Activity activity = getActivity();

            Intent intent;
            if(PrintAppBase.useInternalSettings) {
                intent = new Intent(activity.getIntent());
                intent.setClass(activity, MainFrag.class);
            } else {
                intent = new Intent(getString(R.string.printer_settings_intent));
            }
            try {
                startActivityForResult(intent, 19782);
            } catch (ActivityNotFoundException notFound) {
                // Only the external settings action falls back. After the toast it opens MainFrag
                // if FontCatalog allows internal settings; a failed internal launch is not
                // retried.
                if(!PrintAppBase.useInternalSettings) {
                    Toast.makeText(activity, getString(R.string.no_device_printer_settings_found), Toast.LENGTH_LONG).show();

                    if(FontCatalog.allowInternalSettings()) {

                        intent = new Intent(activity.getIntent());
                        intent.setClass(activity, MainFrag.class);
                        startActivityForResult(intent, 19782);
                    }
                }
            }
        } else {
            openAddPrinters();
        }
    }

    /**
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity = presenter.activity;
        // PrintSetupDialog sees every result first, whatever the request code.
        PrintSetupDialog.handleResult(activity, requestCode, resultCode, data);

        switch(requestCode) {
            case 19782:
                presenter.reloadPrinters();
                break;
            // Result 5 reports the printer unreachable and redraws the list on the UI thread.
            // Result 2 only refreshes the presenter, and other results are ignored.
            case 20563:
                if (resultCode == 5) {
                    PrintApp.showPrinterUnreachable(activity);
                    refreshList();
                } else if (resultCode == 2) {
                    presenter.refresh();
                }
                break;
            case 21059:
                // Any dialog tagged DialogTags.TAG is dismissed whatever the result. Only -1
                // (Activity.RESULT_OK) also invalidates the adapter and refreshes, then falls
                // through to the return.
                final DialogFragment frag = (DialogFragment)getFragmentManager().findFragmentByTag(DialogTags.TAG);
                if(frag != null) {
                    frag.dismiss();
                }
                switch(resultCode) {
                    case -1:
                        if(presenter.adapter != null) {
                            presenter.adapter.notifyDataSetInvalidated();
                        }
                        presenter.refresh();
                    default: return;
                }
                default:
        }
    }

    /**
     * @see android.app.Activity#onActivityResult(int, int, Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are not handled here. They are queued as message 4281426 on the presenter's
        // handler inside an ActivityResultData, and with no presenter the result is discarded.
        if(presenter != null) {
            presenter.handler.sendMessage(
                presenter.handler.obtainMessage(4281426, 0, 0, new ActivityResultData(requestCode, resultCode, data))
            );
        }
    }

    /**
     * @see android.support.v4.app.Fragment#onActivityCreated(Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FragmentActivity activity = getActivity();
        progressDialog = new RestoreProgressDialog(this, activity);
        progressDialog.setIndeterminate(true);

        progressDialog.setTitle(R.string.restore_dlg_title);
        progressDialog.setMessage(getText(R.string.restore_dlg_msg));

        // Mirrors the presenter's loading flag in the activity's indeterminate progress indicator.
        activity.setProgressBarIndeterminateVisibility(presenter.loading);

        // With a preset printer id, the printer is resolved from that id and the print button is
        // forced. When a document is present, this fragment is removed with a back-stack entry and
        // credentials are requested for that printer directly.
        String key = FontCatalog.getPresetPrinterId();
        if(key != null) {
            final Printer printer = presenter.app.getDocument().resolvePrinter(PrintServiceIdentifiers.attributesOrUnknown(PrintServiceIdentifiers.fromParts(key, null, key, null)));

            activity.getIntent().putExtra("ForcePrintButton", true);
            if(presenter.document != null) {
                getFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
                CredentialsHelper.requestCredentials(this, activity, printer);
            }
        }

        if(presenter.document != null) {
            PrintApp.hideDialog(activity);
        }

        // getDialog returns null when the fragment is embedded rather than shown as a dialog, so
        // the title then goes to the activity.
        Dialog dialog = getDialog();
        if(dialog != null) {
            // Cancelling the dialog calls onCancel, which finishes the whole activity.
            dialog.setOnCancelListener(this);
        }

        if(presenter.document != null) {
            // The title is the print label followed by the document's source text.
            StringBuilder text = new StringBuilder().append(getString(R.string.print_label));
            IntentSources.appendSourceText(text, presenter.document);
            if(dialog != null) {
                dialog.setTitle(text.toString());
            } else {
                activity.setTitle(text.toString());
            }
        }
    }

    /**
     * @see android.support.v4.app.DialogFragment#onCancel(DialogInterface)
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if(presenter != null && presenter.activity != null) {
            presenter.activity.finish();
        }
    }

    /**
     * @see android.support.v4.app.Fragment#onCreate(Bundle)
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Retaining the instance keeps the presenter across activity recreation, so onCreate and
        // onDestroy run once for the fragment rather than once per activity.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogThemeSelector);

        final PrintApp app = (PrintApp)getActivity().getApplication();
        app.addListener(this);

        // Registration is skipped when a preset printer id exists, and onDestroy checks the same
        // condition before unregistering.
        if(FontCatalog.getPresetPrinterId() == null) {
            PrintAppBase.registerListener(this);
        }

        // An empty favourites list opens the add-printers screen only on first creation, not after
        // a restore.
        if(savedInstanceState == null && app.countFavourites() == 0) {
            openAddPrinters();
        }
    }

    /**
     * Bind the persistent controller to the browsing activity.
     *
     * @see android.support.v4.app.DialogFragment#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();

        View rootView = inflater.inflate(R.layout.favourites_print, container, false);
        final LinearLayout buttonBar = (LinearLayout)rootView.findViewById(R.id.button_bar);
        if(buttonBar != null) {
            LayoutRendererHolder.render(activity, buttonBar);
        }

        View printerSettingsButton = rootView.findViewById(R.id.printer_settings);
        if(printerSettingsButton != null) {
            printerSettingsButton.setOnClickListener(new ClickHandler(this));
        }

        // The presenter is built from the launching intent only once. Later views rebind the
        // existing presenter to the new activity and to this fragment.
        if(presenter == null) {
            PrinterJob printer = IntentSources.fromIntent(activity, activity.getIntent());
            presenter = new Presenter((PrintApp)activity.getApplication(), printer);
        }
        presenter.activity = activity;
        presenter.handler.setDialogHost(this);
        presenter.attach(this);

        listView = (ListView)rootView.findViewById(R.id.favs_list);
        if(listView != null) {
            registerForContextMenu(listView);
            listView.setOnItemClickListener(this);
            listView.setAdapter(presenter.adapter);
            listView.setTextFilterEnabled(true);
            // The list starts hidden, with the empty text shown, until updateVisibility receives a
            // size.
            listView.setVisibility(View.GONE);
        }

        selectPrinterText = (TextView)rootView.findViewById(R.id.select_a_printer);
        emptyText = (TextView)rootView.findViewById(R.id.favs_empty);
        emptyText.setVisibility(View.VISIBLE);

        viewCreated = true;
        return rootView;
    }

    /**
     * @see android.support.v4.app.DialogFragment#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(FontCatalog.getPresetPrinterId() == null) {
            PrintAppBase.unregisterListener(this);
        }

        ((PrintApp)getActivity().getApplication()).removeListener(this);

        // Stops the presenter, detaches its handler from this fragment, then releases it, in that
        // order.
        if(presenter != null) {
            presenter.stop();
            presenter.handler.setDialogHost((FavouritesDialogFragment)null);

            final Presenter presenter = this.presenter;
            if(presenter != null) {
                presenter.release();
            }
        }
    }

    /**
     * @see android.support.v4.app.DialogFragment#onDestroyView()
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    /**
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int, long)
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Clicks are ignored while the adapter is missing or empty.
        if(!(presenter.adapter == null || presenter.adapter.empty())) {
            final Printer printer = presenter.adapter.getItem(position);
            if(printer != null) {
                DriverPort port = printer.getFormatting();
                Diagnostic status = printer.getFrame();

                FragmentActivity activity = presenter.activity;

                // Printable printers go on to the credentials request. Unprintable ones on dynamic
                // ports may show the incompatibility toast, and other unprintable clicks do
                // nothing.
                if(isPrintable(printer)) {
                    CredentialsHelper.requestCredentials(this, activity, printer);
                } else if(port.isDynamic()) {
                    showIncompatibleWarning(activity, printer, status);
                }
            }
        }
    }

    /**
     * Saves the printer list and pauses the presenter's handler.
     *
     * @see android.support.v4.app.Fragment#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        progressDialog.dismiss();
        // The current printer list is handed to the app before the handler is paused.
        getPrintApp().attachDocument(presenter.printerList, true);
        presenter.handler.pause();
    }

    /**
     * Resumes the presenter's handler and refreshes the list.
     *
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.handler.resume();
        refreshList();

        if(presenter.printerList == null) { // no printer list received yet
            progressDialog.show();
        }

        final FragmentActivity activity = getActivity();
        boolean visible = PrintAppBase.isPrinterOnline(activity);

        // pendingCheck works once. The first resume with it set shows the offline dialog when
        // needed and, if the document's file type has no implementation class, the
        // remote-print-only notice. Later resumes only hide the dialog once the printer is online.
        if(presenter.pendingCheck) {
            if(!visible) {
                PrintApp.showDialog(activity, false, null);
            }

            if(presenter.document != null) {
                final PrinterOutputFactory job = ImplementationFacade.getElement(ImplementationFacade.getType(presenter.document.getFileExtension()));
                if(job != null && !job.hasImplClass()) {
                    PrintApp.showRemotePrintOnly(presenter.activity);
                }
            }
            presenter.pendingCheck = false;
        } else if(visible) {
            PrintApp.hideDialog(activity);
        }
    }

    /**
     * @see android.support.v4.app.Fragment#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
        final FragmentActivity activity = presenter.activity;

        // Binds the adapter to the activity's android.R.id.list when one exists; onStop unbinds it
        // so a stopped view does not keep the adapter.
        ListView view = (ListView)activity.findViewById(android.R.id.list);
        if(view != null) {
            view.setAdapter(presenter.adapter);
        }
    }

    /**
     * @see android.support.v4.app.Fragment#onStop()
     */
    @Override
    public void onStop() {
        super.onStop();
        final FragmentActivity activity = presenter.activity;

        ListView view = (ListView)activity.findViewById(android.R.id.list);
        if(view != null) {
            view.setAdapter(null);
        }
    }

    /**
     * Refreshes the list once a printer list exists and refreshing its due or USB printers changed any.
     *
     * @see PrinterListener#reset()
     */
    @Override
    public void reset() {
        if(presenter != null && presenter.printerList != null && presenter.printerList.refreshPrinters(WakeMode.CONDITIONAL_OR_USB)) {
            refreshList();
        }
    }

    /**
     * Unused here.
     */
    @Override
    public void onJobQueued(JobInfo info) {
    }

    /**
     *  Stores the printer status and refreshes the list when it changed.
     *
     *  @see QueueListener#onJobCompleted(JobInfo)
     */
    @Override
    public void onJobCompleted(JobInfo info) {
        final Presenter presenter = this.presenter;
        if(presenter != null) {

            Diagnostic status = info.getSettings().getSeverity();

            // A change is the first status seen, or one whose compareWith result is nonzero. A
            // clone is stored rather than the job's own object, and an unchanged status posts no
            // redraw.
            if(presenter.lastStatus == null || (status.compareWith(presenter.lastStatus) != 0)) {

                presenter.lastStatus = status.clone();

                if(presenter.activity != null) {
                    presenter.activity.runOnUiThread(new FlushTask2(this));
                }
            }
        }
    }

    /**
     * Stores the status of the given session's printer, or clears it if there is no session.
     *
     * @see QueueListener#onJobStarted(JobInfo)
     */
    @Override
    public void onJobStarted(JobInfo info) {
        final Presenter presenter = this.presenter;
        if(presenter != null) {
            // A null session clears the stored status, so the next completion always counts as a
            // change.
            if(info != null) {
                presenter.lastStatus = info.getSettings().getSeverity().clone();
            } else {
                presenter.lastStatus = null;
            }
        }
    }
}
