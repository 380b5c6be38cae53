/*
 * Activity that lists favourite printers and lets the user act on one of them: request
 * credentials, rename, remove, set location, view details or navigate. Its data lives in a
 * FavouritesState (repository, adapter, selected printer, open dialog, pending printer, temp
 * files) that is retained across configuration changes. configChanging, set in
 * onRetainNonConfigurationInstance, tells onDestroy not to release that state or delete temp
 * files. As a QueueListener it keeps a copy of the printer diagnostic when a job starts, and
 * redraws on completion only if it changed. Menu items are matched by identity, and dialogs use
 * ids 1 rename, 2 sort, 3 remove.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.text.format.Time;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.syveza.motoprint.mobile.R;

import java.io.File;
import java.util.Vector;

import unnamed.ActivityGroupHost;
import unnamed.AppSettings;
import unnamed.ButtonBarHelper;
import unnamed.CancelSearchClickListener;
import unnamed.DebugLog;
import unnamed.ExitRequest;
import unnamed.FavouritesDialogs;
import unnamed.FavouritesState;
import unnamed.FindClickListener;
import unnamed.FileTypes;
import unnamed.JobCancelHelper;
import unnamed.PrintServiceIdentifiers;
import unnamed.PrintJob;
import unnamed.QueueListener;
import unnamed.CredentialsHelper;
import unnamed.FavouriteUpdateTask;
import unnamed.PrinterItem;
import unnamed.DriverPort;
import unnamed.PrinterStatus;
import unnamed.DocumentRepository;
import unnamed.PrinterOutputFactory;
import unnamed.RepositoryFactory;
import unnamed.RestoreProgressDialog;
import unnamed.SearchTextWatcher;
import unnamed.StartupGuard;
import unnamed.UiRefreshRunnable;
import unnamed.Diagnostic;
import unnamed.FontCatalog;
import unnamed.ImplementationFacade;
import unnamed.JobInfo;
import unnamed.PrintApplication;

public class Favourites extends ListActivity implements QueueListener
{
	private MenuItem										refreshItem;
	private MenuItem										sortItem;
	private MenuItem										printQueueItem;
	private MenuItem										helpItem;
	private MenuItem										reloadItem;
	private MenuItem										renameItem;
	private MenuItem										removeItem;
	private MenuItem										credentialsItem;
	private MenuItem 										locationItem;
	private MenuItem										detailItem;
	private MenuItem										navigateItem;
	private FavouritesDialogs 								dialogs;
	private ProgressDialog									progressDialog;
	private boolean											configChanging;
	private FavouritesState									state;
	/**
	 * Holds the update task created by the set-location item so onDestroy can close it.
	 */
	private FavouriteUpdateTask								printTask;
	private EditText searchBox;
	private ImageButton 									cancelSearchButton;
	private TextWatcher										searchWatcher;

	/**
	 * Static bridges to private members and methods, for outside classes that hold a Favourites
	 * reference.
	 */
	public static FavouritesState getState(Favourites f)
	{
		return f.state;
	}


	public static void ensurePrinterSetupFor(Favourites f, boolean r)
	{
		f.ensurePrinterSetup(r);
	}

	/**
	 * For each printer, when showAll is true or its snooze time has already passed, sets the
	 * snooze time to now plus 0xF * 60 * 1000 = 900,000 ms, i.e. 15 minutes. With showAll false, a
	 * printer still snoozed keeps its later time. Does nothing before the repository exists.
	 */
	private final void snoozeJobs(boolean showAll)
	{
		if (state != null && state.repository != null)
		{
			Time t = new Time();
			t.setToNow();

			long now = t.toMillis(false);
			Vector<PrinterItem>	printers = (Vector<PrinterItem>) state.repository.getPrinters();
			
			for(PrinterItem p : printers)
			{
				long snooze = p.getSnoozeUntil();
				
				if (showAll || snooze < now)
				{
					p.setSnoozeUntil(now + 0xF * 60 * 1000);
				}
			}
		}
	}

	public static ImageButton getCancelSearchButton(Favourites f)
	{
		return f.cancelSearchButton;
	}

	private void clearSearch()
	{
		searchBox.setText("");
	}

	public static void snoozeJobsFor(Favourites f, boolean all)
	{
		f.snoozeJobs(all);
	}

	/**
	 * If the app is not yet marked started, a true argument marks it started and a false one shows
	 * the setup dialog. Once started, it opens AddPrintersWizard with a copy of this activity's
	 * intent, so its extras go along. The result returns to onActivityResult under the same
	 * request code.
	 */
	private final void ensurePrinterSetup(boolean success)
	{
		if (!PrintApplication.isStarted(FavouritesState.getApp(state)))
		{
			if (success)
			{
				PrintApplication.setStarted(FavouritesState.getApp(state), true);
			}
			else
				PrintApp.showSetupDialog(FavouritesState.getApp(state), true);
		}
		else
		{
			// Show the add printers wizard
			Intent intent = new Intent(getIntent());
			intent.setClass(this, AddPrintersWizard.class);

			startActivityForResult(intent, 1347637825);
		}
	}



	private PrintApp getPrintApp()
	{
		return (PrintApp)getApplication();
	}

	public static void clearSearchFor(Favourites f)
	{
		f.clearSearch();
	}

	public static PrintApp getPrintAppOf(Favourites f)
	{
		return f.getPrintApp();
	}

	

	/**
	 * Resets the state and posts a list refresh to the UI thread; without state it does nothing.
	 */
	private final void refreshJobs()
	{
		if (state != null)
		{
			state.reset();
			runOnUiThread(new UiRefreshRunnable(this));
		}
	}

	public static ProgressDialog getProgressDialog(Favourites f)
	{
		return f.progressDialog;
	}

	

	/**
	 * Zero while the repository has not been created yet.
	 */
	public int getPrinterCount()
	{
		return (state.repository != null) ? state.repository.getSize() : 0;
	}

	

	

	@Override
	public void onJobCompleted(JobInfo job)
	{
		// The field is read once, so the null check and every later use refer to the same state
		// object.
		FavouritesState	state = this.state;
		
		if (state != null)
		{
			PrintJob p = job.getSettings();
			Diagnostic status = p.getSeverity();
			
			// The UI refreshes only when the printer status differs from the last one stored, and
			// a copy of it is kept for the next comparison.
			if (FavouritesState.getLastStatus(state) == null || status.compareWith(FavouritesState.getLastStatus(state)) != 0)
			{
				FavouritesState.setLastStatus(state, status.clone());
				runOnUiThread(new UiRefreshRunnable(this));
			}
		}
	}

	/**
	 * Index-based counterpart of onOptionsItemSelected: 0 refresh, 1 sort, 2 print queue, 3 help,
	 * 4 reload settings; any other index returns false.
	 */
	public boolean handleOptionAction(int itemIndex)
	{
		boolean handled = true;
		
		switch(itemIndex)
		{
			case 0:
			// Refresh
			snoozeJobs(true);
			refreshJobs();
			break;
			case 1:
			// Sort
			if (state.repository != null && state.repository.getSize() > 1)
				showDialog(2);
			break;
			case 2:
			// Print queue
				PrintApp.openPrintQueue(this);
			break;
			case 3:
			// Help
			{
				Intent intent = new Intent(this, Help.class);
				intent.putExtra("HelpContext", 5);
				startActivity(intent);
			}
			break;
			case 4:
			// Reload settings
			AppSettings.requestExit(new ExitRequest());
			((PrintApp)getApplication()).shutdown();
			this.finish();
			break;
			default:
			handled = false;
		}
		
		return handled;
	}

	@Override
	public void onJobQueued(JobInfo job)
	{
	}

	/**
	 * Stores a copy of the starting job's diagnostic as the baseline that onJobCompleted compares
	 * with. A null job clears it, so the next completion always refreshes.
	 */
	@Override
	public void onJobStarted(JobInfo job)
	{
		FavouritesState	state = this.state;
		
		if (state != null)
		{
			if (job != null)
			{
				PrintJob p = job.getSettings();
				
				FavouritesState.setLastStatus(state, p.getSeverity().clone());
				
			}
			else
				FavouritesState.setLastStatus(state, (Diagnostic)null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results are handled against the parent activity when this one runs inside a group,
		// otherwise against this activity, and every result goes through PrintSetup first.
		Activity rh = getParent();
		
		if (rh == null)
		{
			rh = this;
		}
		
		PrintSetup.handleResult(rh, requestCode, resultCode, data);
		
		// Result code 0 is Activity.RESULT_CANCELED. After request 15 it reopens setup only if the
		// app is still not started; after request 16 it calls ensurePrinterSetup(false), which
		// shows setup or opens the wizard.
		if (requestCode == 15 && resultCode == 0)
		{
			if (!PrintApplication.isStarted(this))
			{
				PrintApp.showSetupDialog(rh, false);
			}
		}
		else if (requestCode == 16 && resultCode == 0)
		{
			ensurePrinterSetup(false);
		}
		else if (requestCode == 5264193 && resultCode == 11)
		{
			// Clearing the temp file list here keeps onDestroy from deleting those files.
			FavouritesState.setTempFiles(state, null);
		}
		
		switch (requestCode)
		{
			case 5264193:				
				 // Result 14 tells the app about a printer change and reloads the list.
				 if (resultCode == 14)
				{
					PrintApp.notifyPrinterChange(this);
					refreshJobs();
				}
			break;
			case 636492949:
				switch(resultCode)
				{
					case Activity.RESULT_OK:
					if (state.printerAdapter != null)
					{
						// On success every job held by the printer adapter is cancelled before the
						// state is reset.
						JobCancelHelper.cancelAll(state.printerAdapter);
					}
					
					state.reset();
					break;
				}
			break;
			case 1347637825:
				// Same request code that ensurePrinterSetup uses to start the wizard; a result of
				// 2 resets the state.
				if (resultCode == 2)
					state.reset();
				break;
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		boolean handled = true;
		
		// The rename dialog gets its printer here, because onPrepareDialog sets one only for the
		// remove dialog (id 3).
		if (renameItem == item)
		{
			FavouritesDialogs.createRenameDialog(dialogs).setPrinter(state.selectedPrinter);
			showDialog(1);
		}
		else if (removeItem == item)
		{
			showDialog(3);
		}
		else if (credentialsItem == item)
		{
			CredentialsHelper.launchCredentialsActivity(null, this, state.selectedPrinter, getIntent(), false);
		}
		else if (locationItem == item)
		{
			// Kept in printTask so onDestroy can close it.
			printTask = new FavouriteUpdateTask(state.repository, getPrintApp(), getPrintApp(), state.selectedPrinter, this, this, false, true);
		}
		else if (navigateItem == item)
		{
			PrintApp.startActivitySafely(this, item.getIntent());
		}
		else
			handled = false;
		
		// Navigate and detail items carry intents set in onCreateContextMenu; returning false, as
		// for the detail item, leaves the framework to start the item's intent.
		return handled;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		PrintApp	app = (PrintApp)getApplication();

		// finish() only schedules closing, so setup below still runs when the guard returns
		// non-zero.
		if (StartupGuard.check(getApplicationContext()) != 0)
			finish();

		setContentView(R.layout.favourites);
		
		LinearLayout buttonBar = (LinearLayout)findViewById(R.id.button_bar);
		
		ButtonBarHelper.layoutButtons(this, buttonBar);
		
		searchBox = (EditText) findViewById(R.id.favourites_search_box);
		cancelSearchButton = (ImageButton) findViewById(R.id.favourites_cancel_search_btn);
		cancelSearchButton.setEnabled(false);

		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		registerForContextMenu(getListView());
		// When hosted in an ActivityGroupHost, the activity registers as its child and clears that
		// in onDestroy; the cast expects any parent to be such a host.
		ActivityGroupHost ahost = (ActivityGroupHost)getParent();
		
		if (ahost != null)
			ahost.setChildActivity(this);
		
		configChanging = false;
		// The retained state is reused if present; otherwise a new state is built around a freshly
		// created repository.
		state = (FavouritesState)getLastNonConfigurationInstance();

		if (state == null)
		{
			DocumentRepository repository = RepositoryFactory.create(this);
			state = new FavouritesState(this, repository);
		}
		FavouritesState.setObserver(state, this);

		  searchWatcher = new SearchTextWatcher(this);

		  searchBox.addTextChangedListener(searchWatcher);
		// Create all the favourites dialogs
		dialogs = new FavouritesDialogs(this, state.observers, app, null);

		// If saved state exists then restore it
		if (FavouritesState.getSavedState(state) != null)
			FavouritesDialogs.restore(dialogs, FavouritesState.getSavedState(state));

		// The dialogs are built from the state's observers, restored from any saved state, then
		// stored back into the state.
		FavouritesState.setDialogs(state, dialogs);

		// Create a progress dialog
		progressDialog = new RestoreProgressDialog(this, this);
		// Shown in onResume while the repository is null and dismissed in onPause.
		progressDialog.setIndeterminate(true);
		progressDialog.setTitle(R.string.restore_dlg_title);
		progressDialog.setMessage(getText(R.string.restore_dlg_msg));

		state.registerObserver(this);
		
		// The busy indicator is set on this window and, when hosted, on the parent as well.
		setProgressBarIndeterminateVisibility(FavouritesState.isBusy(state));
		
		if (ahost != null)
			ahost.setProgressBarIndeterminateVisibility(FavouritesState.isBusy(state));
		
		Button bt = (Button)findViewById(R.id.find);

		bt.setOnClickListener(new FindClickListener(this));

		cancelSearchButton.setOnClickListener(new CancelSearchClickListener(this));

		getListView().setTextFilterEnabled(true);

		// With a preset printer id, the printer is resolved from the app document using that id in
		// two identifier positions. ForcePrintButton is set on this activity's intent and
		// credentials are requested at once. Only without a preset is this activity registered as
		// a listener.
		String pendingDriver = FontCatalog.getPresetPrinterId();

		if (pendingDriver == null)
			PrintAppBase.registerListener(this);
		else
		{
			PrinterItem file_port_printer = (PrinterItem) app.getDocument().resolvePrinter(PrintServiceIdentifiers.attributesOrUnknown(PrintServiceIdentifiers.fromParts(pendingDriver, null, pendingDriver, null)));
			Intent		it = getIntent();

			it.putExtra("ForcePrintButton", true);
			CredentialsHelper.requestCredentials(null, this, file_port_printer);
		}

		if (state.pendingPrinter != null)
			PrintApp.handlePendingPrinter(this);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
	{
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;

		// Context items exist only for a non-empty adapter; the long-pressed row becomes
		// selectedPrinter, which the item handlers and dialogs then use.
		if (state.printerAdapter != null && !state.printerAdapter.empty())
		{
			state.selectedPrinter = (PrinterItem)state.printerAdapter.getItem(info.position);

			if (state.selectedPrinter != null)
			{
				// Status code 508 leaves out rename and location, and only code -6 adds the
				// credentials item; remove and detail are always offered.
				if (state.selectedPrinter.getStatus().code != 508)
					renameItem = menu.add(R.string.rename_printer_menu);
				
				removeItem = menu.add(R.string.remove_from_favourites);

				if (state.selectedPrinter.getStatus().code == -6)
					credentialsItem = menu.add(R.string.update_credentials_menu);

				if (state.selectedPrinter.getStatus().code != 508)
					locationItem = menu.add(R.string.set_location);

				detailItem = menu.add(R.string.printer_detail);
				detailItem.setIntent(PrinterDetail.createIntent(this, state.selectedPrinter));
				
				Double lat = new Double(state.selectedPrinter.getLocation().getLatitude());
				Double lng = new Double(state.selectedPrinter.getLocation().getLongitude());

				// 720 marks a printer without a known location
				if (lat.compareTo(Double.valueOf(720.0)) != 0 || lng.compareTo(Double.valueOf(720.0)) != 0)
				{
					// Navigation is offered when either coordinate differs from 720; for example,
					// latitude 720 with longitude 10 still qualifies.
					navigateItem = menu.add(R.string.navigate_to_printer);
					Uri uri = PrintApp.geoUri(lat, lng, state.selectedPrinter.getLabel());
					navigateItem.setIntent(new Intent("android.intent.action.VIEW", uri));
				}
			}
		}
	}
	

	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dlg = null;
		
		switch(id)
		{
			case 1:
			dlg = FavouritesDialogs.createRenameDialog(dialogs);
			break;
			case 2:
			dlg = FavouritesDialogs.createSortDialog(dialogs);
			break;
			case 3:
			dlg = FavouritesDialogs.createRemoveDialog(dialogs);
			break;
		}
		
		// The dialog and its id are recorded so onResume can show it again, including after a
		// configuration change; an id other than 1 to 3 records null.
		state.dialog = dlg;
		state.dialogId = id;
		return dlg;
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		printQueueItem = menu.add(R.string.print_queue);
		refreshItem = menu.add(R.string.refresh_menu);
		sortItem = menu.add(R.string.sort_printers_menu);
		helpItem = menu.add(R.string.help_menu);

		// Reload is added only when enabled, so reloadItem can stay null; onOptionsItemSelected
		// checks for that.
		if (AppSettings.isReloadEnabled())
			reloadItem = menu.add("Reload settings");

		return true;
	}

	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		ActivityGroupHost ahost = (ActivityGroupHost)getParent();

		if (ahost != null)
			ahost.setChildActivity(null);

		if (searchWatcher != null)
		{
			searchBox.removeTextChangedListener(searchWatcher);
			searchWatcher = null;
		}

		// Temp files still listed at a final destroy are deleted without printing; result 11 clears the
		// list first, and those files are kept.
		if (!configChanging && FavouritesState.getTempFiles(state) != null)
		{
			int len = FavouritesState.getTempFiles(state).length;

			for (int c = 0; c < len; c++)
			{
				String path = FavouritesState.getTempFiles(state)[c];

				if (path != null)
				{
					// Null entries are skipped; the debug line ends with OK or Failed from the
					// delete result, written directly after the text.
					boolean	 deleted = new File(path).delete();

					 if (DebugLog.isEnabled())
					 {
					 	StringBuffer msg = new StringBuffer("Deleted file \"");
					 	msg.append(path);
					 	msg.append("\" without printing");
					 	msg.append(deleted ? "OK" : "Failed");
					 	DebugLog.log(msg.toString());
					 }
				}
			}
		}

		// Detaches the activity from the shared observers and closes any update task before the
		// state may be released.
		state.observers.setObserver(null);

		if (printTask != null)
			printTask.close();

		PrintAppBase.unregisterListener(this);

		// configChanging is set in onRetainNonConfigurationInstance. While the state is being
		// handed to the next instance, it must not be released.
		if (!configChanging)
		{
			if (state != null)
				state.release();
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		super.onListItemClick(l, v, position, id);

		if (state.printerAdapter != null && !state.printerAdapter.empty())
		{
			PrinterItem printer = (PrinterItem)state.printerAdapter.getItem(position);
			DriverPort model = printer.getFormatting();
			PrinterStatus status = printer.getStatus();
			int level = status.level;
			boolean canPrint = v.isEnabled();

			// Printing starts only from an enabled row whose check has not succeeded, that is not
			// flagged UnknownStatus on a dynamic port, and whose level is not 4.
			if (canPrint)
			{
				canPrint = !status.succeeded();

				if (canPrint && model.isDynamic())
				{
					Boolean check = (Boolean)printer.getProperty("com.syveza.printApp.UnknownStatus");

					if (check != null && check.booleanValue())
						canPrint = false;
				}

				// Example: an enabled row whose check has not succeeded, on a port that is not
				// dynamic, requests credentials unless its level is 4; an enabled row that fails
				// these tests does nothing.
				if (canPrint && level != 4)
					CredentialsHelper.requestCredentials(null, this, printer);
			}
			else if (level == 2 && status.code == -6)
				CredentialsHelper.requestCredentials(null, this, printer);
			else if (level != 4 && model.isDynamic() && status.code == 507)
			{
				// Reached only for a disabled row: level 2 with code -6 requests credentials,
				// while a level other than 4 on a dynamic port with code 507 shows a toast if the
				// incompatible-printer property is true.
				Boolean check = (Boolean)printer.getProperty("com.syveza.printApp.INCOMPATIBLE_PRINTER_FOR_CONTENT");
					
				if (check != null && check.booleanValue())
				{
					Toast toast = Toast.makeText(this, R.string.no_suitable_host_program, Toast.LENGTH_LONG);
					toast.show();					
				}
			}
		}
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = true;
		
		if (refreshItem == item)
		{
			snoozeJobs(true);
			refreshJobs();
		}
		else if (sortItem == item)
		{
			if (state.repository != null && state.repository.getSize() > 1)
				showDialog(2);
		}
		else if (printQueueItem == item)
		{
			PrintApp.openPrintQueue(this);
		}
		else if (helpItem == item)
		{
			Intent intent = new Intent(this, Help.class);
			intent.putExtra("HelpContext", 5);
			startActivity(intent);
		}
		else if (reloadItem != null && reloadItem == item)
		{
			AppSettings.requestExit(new ExitRequest());
			((PrintApp)getApplication()).shutdown();
			this.finish();
		}
		else
			handled = false;
		
		return handled;
	}

	 
	@Override
	protected void onPause()
	{
		super.onPause();

		// Dismissed here; onResume shows it again while the repository is still missing.
		progressDialog.dismiss();

		PrintApp	app = (PrintApp)getApplication();

		if (state.repository != null)
			app.attachDocument(state.repository, true);

		// A dialog that is no longer showing is forgotten, so onResume does not reopen it.
		if (state.dialog != null && !state.dialog.isShowing())
		{
			state.dialog = null;
			state.dialogId = 0;
		}
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dlg)
	{
		switch(id)
		{
			case 3:
			{
				// The remove dialog takes the current selectedPrinter each time it is shown, since
				// a created dialog is reused.
				RemovePrinterDlg rpd = (RemovePrinterDlg)dlg;
				
				rpd.setPrinter(state.selectedPrinter);
			}
			break;
		}
		
		state.dialog = dlg;
		state.dialogId = id;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Sort is enabled only with more than one printer, matching the checks made before
		// showDialog(2).
		sortItem.setEnabled(state.repository != null && state.repository.getSize() > 1);
		return true;
	}

	
	@Override
	protected void onResume()
	{
		super.onResume();

		// Every resume reattaches the adapter, refreshes the list and empties the search box.
		setListAdapter(state.printerAdapter);

		refreshJobs();
		clearSearch();

		if (state.repository == null)
			progressDialog.show();

		if (state.dialog != null)
			showDialog(state.dialogId);

		// Restore handling runs once per flag. A pending printer whose file type has a factory
		// without an implementation class shows the remote-only message, and then the flag is
		// cleared.
		if (FavouritesState.needsRestore(state))
		{
			if (!PrintApplication.isStarted(FavouritesState.getApp(state)))
				PrintApplication.setStarted(this, false);

			if (state.pendingPrinter != null)
			{
				int			host = ImplementationFacade.getType(state.pendingPrinter.getFileExtension());
				PrinterOutputFactory re = ImplementationFacade.getElement(host);

				if (re != null && !re.hasImplClass())
					PrintApp.showRemotePrintOnly(this);
			}

			FavouritesState.setNeedsRestore(state, false);
		}
	}

	

	@Override
	public Object onRetainNonConfigurationInstance()
	{
		// Set before returning the state, so the onDestroy that follows skips deleting temp files
		// and releasing the state.
		configChanging = true;
		return state;
	}
}
