/*
 * Lets the user enter a printer address by hand and starts a background lookup when saving, then
 * passes the outcome to a target fragment and to the host activity. Save and help are offered both
 * as buttons and as menu items, and the input area is enabled only while PrintAppBase reports the
 * printer online. Shared state lives in a PrintAppBinding, whose listener handler receives lookup
 * requests and forwarded activity results; it is created in onActivityCreated and released in
 * onDestroy. The host activity must implement MessageHost, and a target fragment must be set
 * before onCreate.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;

import java.io.File;
import java.io.IOException;
import java.util.Stack;

public class ManualAddFragment extends Fragment implements View.OnClickListener, BackPressHandler {

    /**
     * Shared by every instance and filled once by the static block; checkPrinterState installs it
     * as the printer owner when retrying after category -6.
     */
    private final static TripleValueRecord settings = new TripleValueRecord();
    private MessageHost activityHandle;
    /**
     * Tags of the dialogs that onActivityCreated reattaches to the listener handler.
     */
    private static final String[] dialogTags = new String[] {"errorDialog", "progressDialog",
            NoWifiDialog.TAG};
    /**
     * True only between onActivityCreated and onDestroyView; updateViewState does nothing while it
     * is false, so it never touches views that are not bound.
     */
    private boolean isViewCreated;
    EditText nameField;

    EditText addressField;
    private ScrollView ipScrollView;
    private TextView noNetworkText;
    private Button helpButton;
    private Button saveButton;
    private MenuItem saveItem;
    /**
     * Taken from getTargetFragment in onCreate; reportResultToTarget casts it to BackPressHandler.
     */
    private Fragment target;
    static {
        settings.setAll("guest", "", "", 0);
    }

    /**
     * Survives configuration changes because the fragment is retained; onPause, onResume and
     * setProgressVisible dereference it without a null check, so they need onActivityCreated to
     * have run.
     */
    PrintAppBinding state;

    /**
     * The flag is kept in state.dirty so updateViewState can restore the spinner when the printer
     * is online again.
     */
    final void setProgressVisible(boolean isVisible) {
        state.dirty = isVisible;
        Activity activity = getActivity();
        activity.setProgressBarIndeterminateVisibility(isVisible);
    }

    final void showProgressDialog() {
        new ProgressDialogFragment(state.listener, getString(R.string.manual_add_title),
                getString(R.string.list_item_update)).show(getFragmentManager(),
                "progressDialog");
    }

    /**
     * Each save creates a new task and thread named PrintToIP; the request wrapping the task is
     * posted to the listener handler (what 5062985, arg1 3) before that thread starts.
     */
    private void startPrintToIp() {
        PrinterLookupTask task = new PrinterLookupTask(this);
        LookupResult request = new LookupResult(task);
        Message m = state.listener.obtainMessage(5062985, request);
        m.arg1 = 3;
        state.listener.sendMessage(m);
        new Thread(task, "PrintToIP").start();
    }

    /**
     * The target receives result code 2 with no intent through onActivityResult2; the host then
     * gets a message built from 1 and 0, followed by message 21317 carrying the target request
     * code in arg1 and 2 in arg2.
     */
    private void reportResultToTarget() {
        ((BackPressHandler) target).onActivityResult2(getTargetRequestCode(), 2,
                null);
        activityHandle.deliver(activityHandle.obtainMessage(1, 0));
        Message result = new Message();
        result.what = 21317;
        result.arg1 = getTargetRequestCode();
        result.arg2 = 2;
        activityHandle.deliver(result);
    }

    final void showErrorDialog(int errorType, Printer printer) {
        ErrorDialogFragment errorDialog = new ErrorDialogFragment(
                getString(R.string.manual_add_title));
        errorDialog.setStatus(getActivity(), errorType, printer);
        errorDialog.show(getFragmentManager(), "errorDialog");
    }

    /**
     * A default diagnostic counts as usable even when fatal; any other is usable only when not
     * fatal.
     */
    private final static boolean isPrinterUsable(Diagnostic info) {
        return !info.isDefault() ? !info.isFatal() : true;
    }

    /**
     * Only absolute paths are considered; null or a path without a leading slash gives false. An
     * existing directory is judged by canWrite alone; otherwise missing ancestors are created,
     * then the directory itself.
     */
    static boolean isWritableDirectory(String path) {
        if (path == null || !path.startsWith("/")) {
            return false;
        } 
        File theFile = new File(path);
        if (!theFile.exists() || !theFile.isDirectory()) {
            File aDir;
            // The stack reverses the parent chain so ancestors are created from the root down: for
            // /a/b/c it pops /, then /a, then /a/b.
            Stack<File> dirList = new Stack<File>();
            aDir = theFile.getParentFile();
            while (aDir != null) {
                dirList.push(aDir);
                aDir = aDir.getParentFile();
            }
            boolean ok = true;
            while (dirList.size() > 0) {
                aDir = dirList.pop();
                if (!aDir.exists() && !aDir.mkdir()) {
                    ok = false;
                    break;
                }
            }
            try {
                // An existing plain file at the path is neither a directory nor creatable, so the
                // result is false; any failed mkdir above also gives false.
                if (ok && (theFile.isDirectory() || theFile.mkdir())) {
                    ok = theFile.canWrite();
                } else {
                    ok = false;
                }
                return ok;
            } catch (SecurityException e) {
                return false;
            }
        } 
        return theFile.canWrite();
    }

    /**
     * The Java literal holds two backslash characters; a null argument throws
     * NullPointerException.
     */
    static boolean isUncPath(String addressText) {
        return addressText.startsWith("\\\\");
    }

    final void finish() {
        activityHandle.deliver(activityHandle.obtainMessage(0, 0));
    }

    /**
     * Returns 4 when the frame is fatal before any sizing, 2 when the diagnostic is usable
     * (possibly after a retry), and 1 when it stays unusable.
     */
    final static int checkPrinterState(Printer printer) {
        int result;
        if (printer.getFrame().isFatal()) {
            result = 4;
        } else {
            // The checks below use the frame read after setSize, not the one tested above.
            printer.setSize(3000, 3);
            Diagnostic info = printer.getFrame();
            if (!isPrinterUsable(info)) {
                PropertyStore store = ListenerRegistry
                        .getOrCreate(printer.getFormatting());
                if (info.getCategory() == -6) {
                    // Error -6: retry with the guest settings and a short
                    // refresh TTL
                    Time theTime = new Time();
                    theTime.setToNow();
                    printer.setOwner(settings);

                    // The TTL is the current time in epoch milliseconds plus 900000, fifteen
                    // minutes ahead; at now = 1,000,000 ms it stores 1,900,000.
                    store
                            .setProperty(
                                    "com.syveza.printApp.DEFAULT_REFRESH_TTL",
                                    new Long(theTime.toMillis(false)
                                            + 900000L));
                    printer.reset();
                    // Have a go again
                    printer.setSize(3000, 3);
                    info = printer.getFrame();
                }
                // info is the retried diagnostic when category -6 was hit, otherwise the first
                // one.
                if (!isPrinterUsable(info)) {
                    // The incompatible marker is stored only when the category is not -6, a
                    // freshly read frame is not fatal and the border is not hidden; result 1 is
                    // returned either way.
                    if (info.getCategory() != -6 && !printer.getFrame().isFatal()
                            && !printer.getBorder().isHidden()) {
                        store.setProperty(
                                "com.syveza.printApp.INCOMPATIBLE_PRINTER",
                                new Object());
                    }
                    result = 1;
                } else {
                    result = 2;
                }
            } else {
                result = 2;
            }
        }
        return result;
    }

    final void showPrinterError(Printer printer) {
        showErrorDialog(1, printer);
    }

    /**
     * Lets CredentialsHelper refresh the printer before reporting success to the target.
     */
    final void onPrinterConnected(Printer printer) {
        Activity activity = getActivity();
        CredentialsHelper.refreshPrinterIfNeeded(activity, printer);
        reportResultToTarget();
    }

    /**
     * Online: input visible, spinner restored from state.dirty, save enabled. Offline: input
     * hidden, no-network text shown, spinner off, save disabled. saveItem stays null until
     * onPrepareOptionsMenu, and saveButton is null when the layout lacks it, hence the checks.
     */
    final void updateViewState() {
        if (isViewCreated) {
            if (PrintAppBase.isPrinterOnline(getActivity())) {
                Activity activity = getActivity();
                activity.setProgressBarIndeterminateVisibility(state.dirty);
                ipScrollView.setVisibility(View.VISIBLE);
                noNetworkText.setVisibility(View.GONE);
                if (saveItem != null) {
                    saveItem.setEnabled(true);
                }
                if (saveButton != null) {
                    saveButton.setClickable(true);
                    saveButton.setEnabled(true);
                }
            } else {
                Activity activity = getActivity();
                activity.setProgressBarIndeterminateVisibility(false);
                ipScrollView.setVisibility(View.GONE);
                noNetworkText.setVisibility(View.VISIBLE);

                if (saveItem != null) {
                    saveItem.setEnabled(false);
                }
                if (saveButton != null) {
                    saveButton.setClickable(false);
                    saveButton.setEnabled(false);
                }
            }
        }
    }
    
    /**
     * Views are looked up through the activity rather than this fragment's own view; both buttons
     * are optional and get this as click listener only when present.
     */
    private final void bindViews() {
        Activity activity = getActivity();
        saveButton = (Button)activity.findViewById(R.id.save_button);
        if (saveButton != null) {
            saveButton.setOnClickListener(this);
        }
        helpButton = (Button)activity.findViewById(R.id.help_button);
        if (helpButton != null) {
            helpButton.setOnClickListener(this);
        }
        ipScrollView = (ScrollView) activity.findViewById(R.id.manual_add_ip_scroll);
        addressField = (EditText) activity.findViewById(R.id.printer_address);
        nameField = (EditText) activity.findViewById(R.id.printer_name);
        noNetworkText = (TextView) activity.findViewById(R.id.no_network);
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode,
                                     Intent result) {
        byte status = CredentialsHelper.onCredentialsResult(getActivity(), requestCode, resultCode, result);
        DialogFragment dialog = (DialogFragment) getFragmentManager().findFragmentByTag(DialogTags.TAG);
        // Status 3 from CredentialsHelper takes precedence over the request code: the dialog
        // tagged DialogTags.TAG is dismissed and an error is shown for the printer taken from the
        // result.
        if (status == 3) {
            if (dialog != null) {
                dialog.dismiss();
            }
            showPrinterError(CredentialsHelper.extractPrinter(result));
        } else {
            // Request 21059 always dismisses the dialog but reports success only for RESULT_OK
            // with status 4.
            if (requestCode == 21059) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (resultCode == Activity.RESULT_OK && status == 4) {
                    reportResultToTarget();
                }
            } else if (requestCode == 21584) {
                switch (resultCode) {
                case Activity.RESULT_OK:
                    SerializableContext holder = (SerializableContext) result
                            .getSerializableExtra("com.syveza.printApp.PRINTER_CONNECTION");
                    onPrinterConnected((Printer) holder.getContext());
                    break;
                default:
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        FragmentActivity activity = getActivity();
        // A retained instance keeps its state across recreation, so it is built only once.
        if (state == null) {
            state = new PrintAppBinding(activity);
        }
        FragmentHandlerAttacher.attachHandler(getFragmentManager(), state.listener, dialogTags);
        state.listener.setHost(this);
        Bundle args = getArguments();
        if (args != null) {
            // A missing title id reads as -1; in dual-pane mode both the parent title and this
            // title go to MainFrag.
            int titleId = args.getInt("com.syveza.title_id", -1);
            if (PrintAppBase.dualPane) {
                int titleId2 = args.getInt("com.syveza.parent_title_id", -1);
                MainFrag.setTitleFor(getActivity(), titleId2, titleId);
            } else {
                activity.setTitle(titleId);
            }
        }

        // Views must be bound before updateViewState, which uses them.
        bindViews();
        updateViewState();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Results are not handled here but forwarded as message 4281426 to the listener; after
     * onDestroy state is null and they are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (state != null) {
            state.listener.sendMessage(state.listener.obtainMessage(4281426,
                    new ActivityResultData(requestCode, resultCode, data)));
        }
    }

    /**
     * A host that is not a MessageHost fails here with a ClassCastException carrying the
     * activity's text.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            activityHandle = (MessageHost) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnArticleSelectedListener");
        }
    }

    @Override
    public void onClick(View source) {
        switch (source.getId()) {
        case R.id.save_button :
            startPrintToIp();
            break;
        case R.id.help_button :
            ManualHelpDialog.showManualHelp(this);
            break;
        }
        
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setHasOptionsMenu(true);
        // Retaining keeps state and target across configuration changes; a missing target fragment
        // fails creation with IllegalStateException.
        setRetainInstance(true);
        target = getTargetFragment();
        if (target == null) {
            throw new IllegalStateException("Expecting parent target fragment");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.manual_add, menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to the container; the button bar is rendered only when the
        // layout has one.
        View result = inflater.inflate(R.layout.ip_print, container, false);
        LinearLayout bb = (LinearLayout)result.findViewById(R.id.button_bar);
        if (bb != null) {
            LayoutRendererHolder.render(getActivity(), bb);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host is cleared from the listener before release, and state is set to null so later
        // onActivityResult calls are dropped.
        if (state != null) {
            state.listener.setHost(null);
            state.release();
            state = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Activity activity = getActivity();
        activity.setProgressBarIndeterminateVisibility(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.menu_save:
            startPrintToIp();
            break;
        case R.id.menu_help:
            ManualHelpDialog.showManualHelp(this);
        }
        // Returns true for every item, handled or not.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        state.listener.pause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Captured here so updateViewState can toggle it; before the menu is prepared it is null.
        saveItem = menu.findItem(R.id.menu_save);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        state.listener.resume();
        FragmentActivity activity = getActivity();
        boolean isOn = PrintAppBase.isPrinterOnline(activity);
        // state.enabled acts once: the first resume that sees it shows the dialog when offline,
        // then clears it; later resumes only hide the dialog when online.
        if (state.enabled) {
            if (!isOn) { 
                PrintApp.showDialog(activity, true, state.listener);            
            }
            state.enabled = false;                
        } else if (isOn) {            
            PrintApp.hideDialog(activity);
        }
    }

}
