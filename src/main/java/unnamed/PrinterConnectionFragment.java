/*
 * Drives a printer-picking list screen. A subclass supplies the presenter, the printer loading and
 * the list setup, while this class turns taps, menu items, search input and activity results into
 * presenter calls and messages to the hosting activity. The presenter holds state that must
 * outlive views: the busy flag, the filter, pending favourite changes and the printer under check.
 * The fragment instance is retained across re-creation. Pending favourite changes are flushed on
 * pause, on refresh and on done, and each flush reports to the activity through the MessageHost
 * set in onAttach.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.PrintTestPage;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public abstract class PrinterConnectionFragment extends ListFragment implements View.OnClickListener, BackPressHandler, BackHandler {
	/**
	 * Dialogs shown under these tags are passed to FragmentHandlerAttacher.attachHandler when the
	 * activity is re-created.
	 */
	private static final String[] DIALOG_TAGS = { "errorDialog", "progressDialog", "PrinterNotFoundDlg", NoWifiDialog.TAG };

	/**
	 * Created once in onCreate and kept with the retained instance, so view state such as busy and
	 * filter is read back from it after views are re-created.
	 */
	protected PrinterPresenter presenter;
	View notFoundView;
	protected TextView noNetworkText;
	ImageButton cancelSearchButton;
	EditText searchBox;
	public TextView searchText;
	/**
	 * True from onActivityCreated until onDestroyView; updateVisibility does nothing while it is
	 * false.
	 */
	boolean viewReady;

    protected abstract PrinterPresenter createPresenter();

    protected abstract boolean loadPrinters();

    private View searchView;
	private TextWatcher searchWatcher;

	protected abstract void configureList(ListView listView);

	protected ListAdapter createAdapter() {
		return new NotFoundAdapter(this, getActivity());
	}

	/**
	 * Splits the presenter's favourites into printers to refresh and printers to delete, flags
	 * each refreshed printer with REFRESH_STATUS and removes the deleted ones. It then hands the
	 * favourites back to the application and sends message code 1 to the host activity. Callers
	 * clear pendingNodes afterwards.
	 */
	private void applyPendingChanges() {
		Vector refresh = new Vector();
		Vector del = new Vector();
		presenter.adapter.partitionFavourites(refresh, del);
		PrintApp context = (PrintApp) getActivity().getApplication();
		FragmentActivity activity = getActivity();
		Iterator it = refresh.iterator();
		while (it.hasNext()) {
			Printer printer = (Printer) it.next();
			PropertyStore propsForPort = ListenerRegistry
					.getOrCreate(printer.getFormatting());
			propsForPort.setProperty(
					"com.syveza.printApp.REFRESH_STATUS", true);
			FavouriteUpdateTask task = new FavouriteUpdateTask(
					presenter.favourites, context, context, printer, activity, null,
					true, false);
		}
		it = del.iterator();
		while (it.hasNext()) {
			Printer d = (Printer) it.next();
			presenter.favourites.removePrinter(d);
		}
		context.attachDocument(presenter.favourites, true);
		Message doneMsg = parentListener.obtainMessage(1, 0);
		parentListener.deliver(doneMsg);
	}

	/**
	 * Sends message code 0 to the host activity; it is used when the printer is not online and
	 * when a 21059 result is not RESULT_OK.
	 */
	public final void finish() {
		Message doneMsg = parentListener.obtainMessage(0, 0);
		parentListener.deliver(doneMsg);
	}

	/**
	 * Flushes pending changes first, so the host sees the final favourites. When the printer is
	 * online, the host gets code 0x5345 with this fragment's target request code in arg1 and 2 in
	 * arg2; otherwise finish sends code 0.
	 */
	final void finishWithResult() {
		if (presenter.hasPending()) {
			applyPendingChanges();
			presenter.pendingNodes.clear();
		}
		if (parentListener == null) {
			return;
		}
		if (PrintAppBase.isPrinterOnline(getActivity())) {
			Message msg = new Message();
			msg.what = 0x5345;
			msg.arg1 = getTargetRequestCode();
			msg.arg2 = 2;
			parentListener.deliver(msg);
		} else {
			finish();
		}
	}

	/**
	 * Error code 2 is used both for fatal printers and for the drivers that installDriver turns
	 * away; when the printer is known, its name becomes the dialog title.
	 */
	private void showErrorDialog(int error, Printer printer) {
		ErrorDialogFragment dialog = new ErrorDialogFragment(presenter,
				getString(R.string.add_printers));
		dialog.setStatus(getActivity(), error, printer);
		if (printer != null) {
			dialog.setTitle(printer.toString());
		}
		FragmentManager fm = getFragmentManager();
		dialog.show(fm, "errorDialog");
	}

	/**
	 * Decides what a newly checked printer needs, in this order. A fatal frame shows error dialog
	 * 2, and an INCOMPATIBLE_PRINTER property goes to driver install. A printer that is not dirty
	 * gets the test-page confirm dialog, and only a dirty printer is checked and selected at once.
	 * With a null box, SaveAsFavourite is still set but the selection is not toggled.
	 */
	private final void handleCheckedPrinter(Printer printer,
			PropertyStore ps, CheckBox cb) {
		if (printer.getFrame().isFatal()) {
			showErrorDialog(2, printer);
		} else if (ps.getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER") != null) {
			installDriver(printer);
		} else {
			if (!printer.isDirty()) {
				PrintTestPage.showConfirmDialog(getActivity(),
						presenter, printer);
			} else {
				if (cb != null) {
					cb.setChecked(true);
					cb.postInvalidate();
					presenter.toggleSelection(printer);
				}
				ps.setProperty("SaveAsFavourite", true);
			}
		}
	}

	public static final Serializable toSerializable(EventArg message) {
		return new SerializableWrapper(message);
	}

	/**
	 * Request 21059 clears awaitingResult, closes the dialog under DialogTags.TAG and leaves the
	 * screen unless the result is RESULT_OK. For request 21584, RESULT_OK goes to
	 * handleDriverIncompatible and RESULT_FIRST_USER to handleDriverSupported. Any other result
	 * code does nothing.
	 */
	@Override
	public void onActivityResult2(int requestCode, int resultCode, Intent data) {
		if (requestCode == 21059) {
			presenter.awaitingResult = false;
			FragmentManager fm = getFragmentManager();
			if (fm == null) {
				return;
			}
			DialogFragment df = (DialogFragment) fm
					.findFragmentByTag(DialogTags.TAG);
			if (df != null) {
				df.dismiss();
			}
			if (resultCode != Activity.RESULT_OK) {
				finish();
			}
		} else if (21584 == requestCode) {
			switch (resultCode) {
			case Activity.RESULT_OK:
				handleDriverIncompatible();
				break;
			case Activity.RESULT_FIRST_USER:
				handleDriverSupported();
				break;
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		viewReady = true;
		FragmentActivity activity = getActivity();
		int titleId = -1;
		int parentTitleId = -1;
		Bundle args = getArguments();
		// The arguments must carry the title id; a fragment created without arguments fails here.
		if (args == null) {
			throw new IllegalArgumentException("Expecting args!");
		}
		titleId = args.getInt("com.syveza.title_id", -1);
		// In dual-pane mode, both the parent title and this screen's title go through MainFrag.
		// Otherwise only the activity title changes, and a missing id gives -1.
		if (PrintAppBase.dualPane) {
			parentTitleId = args.getInt("com.syveza.parent_title_id", -1);
			MainFrag.setTitleFor(activity, parentTitleId, titleId);
		} else {
			activity.setTitle(titleId);
		}
		ListView lv = getListView();
		configureList(lv);
		// Reapplies the busy flag kept in the presenter to the progress indicator of the current
		// activity.
		setBusy(presenter.busy);
		// The not-found list is looked up in the activity rather than in this fragment's view, and
		// it is optional.
		lv = (ListView) activity.findViewById(R.id.printer_not_found_list);
		if (lv != null) {
			lv.setOnItemClickListener(new ItemClickListener(this));
			lv.setAdapter(createAdapter());
		}
		FragmentManager fm = getFragmentManager();
		// Re-links dialogs that still exist under the DIALOG_TAGS names to the presenter.
		FragmentHandlerAttacher.attachHandler(fm, presenter, DIALOG_TAGS);
	}

	/**
	 * Forwards each activity result to the presenter as message 4281426; a result that arrives
	 * while presenter is null is dropped.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (presenter != null) {
			Message evResult = presenter.obtainMessage(
					4281426, 0, 0,
					new ActivityResultData(requestCode, resultCode, data));
			presenter.sendMessage(evResult);
		}
	}

	private MessageHost parentListener;
	private Fragment targetFragment;

	/**
	 * The host activity must implement MessageHost, because every completion message goes through
	 * it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			parentListener = (MessageHost) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnArticleSelectedListener");
		}
	}

	/**
	 * isChecked already shows the new state. A newly checked box is unchecked at once and is
	 * checked again only when handleCheckedPrinter accepts the printer, possibly after an async
	 * check; unchecking just toggles the selection. SaveAsFavourite is reset before either path.
	 */
	@Override
	public void onClick(View view) {
		if (!(view instanceof CheckBox)) {
			return;
		}
		if (searchView != null) {
			searchView.clearFocus();
		}
		// findViewById on a view returns that view when its id matches, so the clicked box is
		// expected to carry the FavouritesCheck id and its Printer as the tag.
		CheckBox cb = (CheckBox) view.findViewById(R.id.FavouritesCheck);
		Printer p = (Printer) cb.getTag();
		if (p == null) {
			return;
		}
		PropertyStore props = ListenerRegistry.getOrCreate(p.getFormatting());
		props.setProperty("SaveAsFavourite", false);
		if (cb.isChecked()) {
			cb.setChecked(false);
			if (p.getFrame().isDefault()) {
				// CheckingStatus marks a check already under way for this printer, so a second tap
				// only shows the progress dialog instead of starting another task.
				Boolean check = (Boolean) props.getProperty("CheckingStatus");
				if (check != null && check) {
					showCheckingDialog();
					return;
				}
				// The task is kept in presenter.checkTasks, and its printer in checkingPrinter,
				// which onCheckComplete compares against.
				CheckAsyncTask task = new CheckAsyncTask(this);
				presenter.checkTasks.add(task);
				presenter.checkingPrinter = p;
				props.setProperty("CheckingStatus", true);
				task.execute(new Printer[] { p });
			} else {
				handleCheckedPrinter(p, props, cb);
			}
		} else {
			presenter.toggleSelection(p);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Retaining the instance keeps the presenter across activity re-creation.
		setRetainInstance(true);
		Fragment parentFragment = getTargetFragment();
		if (null == parentFragment)
			throw new IllegalStateException("Expecting parent target fragment");
		presenter = createPresenter();
		targetFragment = parentFragment;
		// When StateSaver.restore reports true, the saved printer list is reused and no new search
		// starts; otherwise a search begins at once.
		if (StateSaver.restore(presenter.printers, savedInstanceState,
				null)) {
			presenter.searchMessage = getString(R.string.no_printers_found);
		} else {
			presenter.startSearch();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		MenuItem searchItem = menu.findItem(R.id.menu_search);
		if (searchItem == null) {
			return;
		}
		SearchView searchView = (SearchView) searchItem.getActionView();
		if (searchView != null) {
			android.widget.SearchView.OnQueryTextListener listener = new QueryListener(
					this);
			searchView.setOnQueryTextListener(listener);
			// A non-empty saved filter is put back and submitted, so the list comes back filtered.
			if (presenter != null && presenter.filter != null
					&& presenter.filter.length() != 0) {
				searchView.setQuery(presenter.filter, true);
			}
			searchView.setIconifiedByDefault(false);
			searchView.setQueryHint(getString(R.string.filter_list));
			searchView.setFocusable(false);
			this.searchView = searchView;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.printer_connection_box,
				container, false);
		LinearLayout layout = (LinearLayout) rootView
				.findViewById(R.id.button_bar);
		if (layout != null) {
			LayoutRendererHolder.render(getActivity(), layout);
		}
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		noNetworkText = (TextView) rootView.findViewById(R.id.no_network);
		searchText = (TextView) rootView.findViewById(R.id.search_text);
		// The last search message lives in the presenter, so a re-created view shows it again.
		if (searchText != null && presenter.searchMessage != null) {
			searchText.setText(presenter.searchMessage);
		}
		searchBox = (EditText) rootView.findViewById(R.id.printer_search_box);
		doneButton = (Button) rootView.findViewById(R.id.done);
		cancelSearchButton = (ImageButton) rootView
				.findViewById(R.id.printer_cancel_search_btn);
		if (cancelSearchButton != null) {
			cancelSearchButton.setEnabled(false);
			cancelSearchButton
					.setOnClickListener(new CancelSearchListener(this));
		}
		notFoundView = rootView.findViewById(R.id.printer_not_found);
		// The watcher is added before the saved filter text is restored, so restoring the text
		// also runs the watcher.
		if (searchBox != null) {
			searchWatcher = new SearchTextWatcher(this);
			searchBox.addTextChangedListener(searchWatcher);
			if (presenter.filter != null && presenter.filter.length() != 0) {
				searchBox.setText(presenter.filter);
			}
		}
		if (doneButton != null) {
			doneButton.setOnClickListener(new DoneClickListener(this));
		}
		return rootView;
	}

	/**
	 * Clears the adapter filter with an empty string and releases the presenter. For a retained
	 * fragment this runs on final destruction, not when the activity is re-created.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (searchView != null) {
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService("input_method");
			imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
		}
		if (presenter != null) {
			presenter.adapter.getFilter().applyFilter("");
			presenter.release();
		}
		ListenerRegistry.broadcast("CheckBoxView");
	}

	/**
	 * Removing the watcher unhooks the old EditText from this retained fragment, and clearing
	 * viewReady stops updateVisibility from touching views.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (searchWatcher != null) {
			searchBox.removeTextChangedListener(searchWatcher);
			searchWatcher = null;
		}
		viewReady = false;
	}

	/**
	 * Turns the activity's progress indicator off when the fragment leaves.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		Activity activity = getActivity();
		activity.setProgressBarIndeterminateVisibility(false);
	}

    /**
     * Disabled rows are ignored. Tapping an enabled row flips its checkbox and then runs onClick,
     * so row taps and box taps take the same path.
     */
    @Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		if (!v.isEnabled()) {
			return;
		}
		if (searchView != null) {
			searchView.clearFocus();
		}
		CheckBox cb = (CheckBox) v.findViewById(R.id.FavouritesCheck);
		if (cb != null && cb.isEnabled()) {
			cb.setChecked(!cb.isChecked());
			onClick(cb);
		}
	}

	/**
	 * Returns true for every item, including items not handled here.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_refresh:
			refresh();
			break;
		case R.id.menu_done:
			finishWithResult();
			break;
		}
		return true;
	}

	/**
	 * Pending favourite changes are flushed before the presenter pauses.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (presenter.hasPending()) {
			applyPendingChanges();
			presenter.pendingNodes.clear();
		}
		presenter.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.resume();
		setListAdapter(presenter.adapter);
		presenter.updateAdapter();
		FragmentActivity activity = getActivity();
		boolean needModeNotification = PrintAppBase.isPrinterOnline(activity);
		// A pending mode dialog is shown only while the printer is not online, and the flag is
		// cleared either way. Without a pending dialog, an online printer gets the mode runnable
		// posted instead.
		if (presenter.pendingModeDialog) {
			if (!needModeNotification) {
				PrintApp.showDialog(activity, true, presenter);
			}
			presenter.pendingModeDialog = false;
		} else if (needModeNotification) {
			PrintApp.postModeRunnable(activity);
		}
		updateVisibility();
		// The pending driver-install flag is cleared and answered once with the printer-not-found
		// options.
		if (presenter.driverInstallPending) {
			presenter.driverInstallPending = false;
			DriverInstaller installer = new DriverInstaller(presenter);
			installer.showPrinterNotFound(activity);
		}
	}

	/**
	 * Only the presenter's printer list is saved; onCreate passes it back to StateSaver.restore.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		StateSaver.save(presenter.printers, outState, null);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Does nothing while loading is set. Pending changes are flushed before reloading, and loading
	 * takes the result of loadPrinters, so a true result blocks further refreshes.
	 */
	protected void refresh() {
		if (presenter == null || presenter.loading) {
			return;
		}
		if (presenter.hasPending()) {
			applyPendingChanges();
			presenter.pendingNodes.clear();
		}
		presenter.loading = loadPrinters();
	}

	private Button doneButton;

	/**
	 * Keeps the flag in the presenter so onActivityCreated can reapply it after re-creation.
	 */
	final void setBusy(boolean busy) {
		presenter.busy = busy;
		Activity activity = getActivity();
		activity.setProgressBarIndeterminateVisibility(busy);
	}

	/**
	 * Names the printer under check in the message when one is recorded, then marks the screen
	 * busy. onCheckComplete clears busy only for the matching printer while the dialog is active.
	 */
	final void showCheckingDialog() {
		ProgressDialogFragment pdf = new ProgressDialogFragment(
				presenter,
				getString(R.string.checking_printer),
				getString(R.string.checking_printer));
		if (presenter.checkingPrinter != null) {
			String text = presenter.checkingPrinter.getFormatting().getShortName();
			text = String.format(getString(R.string.confirm_availability),
					text);
			pdf.setMessage(text);
		}
		FragmentManager fm = getFragmentManager();
		pdf.show(fm, "progressDialog");
		setBusy(true);
	}

	/**
	 * Used for result 21584 with RESULT_OK. It checks the box, marks the printer as a favourite,
	 * drops the incompatible flag and sets UNSUPPORTED_DRIVER to false for testPrinter, the printer
	 * whose test page the presenter started.
	 */
	private void handleDriverIncompatible() {
		Printer p = presenter.testPrinter;
		PropertyStore props = ListenerRegistry.getOrCreate(p.getFormatting());
		CheckBox cb = (CheckBox) props.getProperty("CheckBoxView");
		if (cb != null && !cb.isChecked()) {
			cb.setChecked(true);
			cb.postInvalidate();
			presenter.toggleSelection(p);
		}
		props.setProperty("SaveAsFavourite", true);
		props.removeProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER");
		props.setProperty("com.syveza.printApp.UNSUPPORTED_DRIVER", false);
	}

	/**
	 * Used for result 21584 with RESULT_FIRST_USER, the reverse of handleDriverIncompatible: it
	 * unchecks and deselects the test printer. UNSUPPORTED_DRIVER becomes true only when the
	 * printer's capabilities report a count of -1.
	 */
	private void handleDriverSupported() {
		Printer p = presenter.testPrinter;
		DriverPort dp = p.getFormatting();
		DeviceCapabilities caps = p.getBorder();
		PropertyStore props = ListenerRegistry.getOrCreate(dp);
		CheckBox cb = (CheckBox) props.getProperty("CheckBoxView");
		if (cb != null && cb.isChecked()) {
			cb.setChecked(false);
			cb.postInvalidate();
			presenter.toggleSelection(p);
		}
		props.setProperty("SaveAsFavourite", false);
		props.setProperty("com.syveza.printApp.UNSUPPORTED_DRIVER", caps.getCount() == -1);
	}

	/**
	 * Unchecks the box and clears SaveAsFavourite first. Only when the progress dialog is still
	 * active and this printer is the one in checkingPrinter does it close the dialog, clear busy
	 * and continue through handleCheckedPrinter. Otherwise the printer is left unchecked.
	 */
	final void onCheckComplete(Printer printer) {
		PropertyStore ps = ListenerRegistry.getOrCreate(printer.getFormatting());
		CheckBox checkBox = (CheckBox) ps.getProperty("CheckBoxView");
		if (checkBox != null) {
			checkBox.setChecked(false);
		}
		ps.setProperty("SaveAsFavourite", false);
		FragmentManager fm = getFragmentManager();
		if (fm == null) {
			return;
		}
		ProgressDialogFragment pdf = (ProgressDialogFragment) fm
				.findFragmentByTag("progressDialog");
		if (pdf == null || !pdf.isActive()) {
			return;
		}
		// This is an identity comparison, so only the exact Printer object recorded in onClick
		// qualifies.
		if (presenter.checkingPrinter == printer) {
			pdf.dismiss();
			setBusy(false);
			handleCheckedPrinter(printer, ps, checkBox);
		}
	}

	/**
	 * A driver whose full name matches neither WinRpc identifier gets the limited install options
	 * under its short name. Those two identifiers get error dialog 2 instead.
	 */
	private void installDriver(Printer printer) {
		String drvName = printer.getFormatting().getFullName();
		if ((drvName.compareTo("WinRpcPrintServiceIdentifier.AD") != 0)
				&& (drvName
						.compareTo("WinRpcPrintServiceIdentifier.SMB") != 0)) {
			String driver = printer.getFormatting().getShortName();
			DriverInstaller installer = new DriverInstaller(presenter);
			installer.showLimitedOptions(getActivity(), driver);
		} else {
			showErrorDialog(2, printer);
		}
	}

	/**
	 * Consumes the back press while awaitingResult is set, that is, until onActivityResult2
	 * receives request 21059.
	 */
	@Override
	public boolean onBackPressed() {
		boolean ret = presenter.awaitingResult;
		if (ret) {
			Log.warn("Misdirected back press message ignored!");
		}
		return ret;
	}

	/**
	 * Does nothing until the presenter has a network and the view is ready. When PrinterStatus
	 * accepts the connection mask, the list and search text are shown, the presenter is notified
	 * and busy follows the search state. Otherwise the no-network text replaces them and busy is
	 * cleared. In both cases the not-found view follows presenter.notFoundVisible.
	 */
	public final void updateVisibility() {
		if (presenter == null || presenter.network == null
				|| !viewReady) {
			return;
		}
		int status = presenter.network.getConnectionMask();
		FragmentActivity activity = getActivity();
		if (PrinterStatus.hasMask(status)) {
			noNetworkText.setVisibility(View.GONE);
			presenter.onNetworkAvailable();
			getListView().setVisibility(View.VISIBLE);
			searchText.setVisibility(View.VISIBLE);
			setBusy(presenter.isSearching());
		} else {
			noNetworkText.setVisibility(View.VISIBLE);
			getListView().setVisibility(View.GONE);
			searchText.setVisibility(View.GONE);
			setBusy(false);
			View v = activity.findViewById(android.R.id.empty);
			v.setVisibility(View.GONE);
			v.setVisibility(View.VISIBLE);
		}
		if (notFoundView != null) {
			notFoundView
					.setVisibility(presenter.notFoundVisible ? View.VISIBLE
							: View.GONE);
		}
	}
}
