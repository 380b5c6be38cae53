/*
 * Lets the user add a printer by IP address: the add button hides the keyboard, queues a probe
 * message on the retained state's handler and runs an IpProbeTask on its own thread. Helper
 * classes call back into the activity through the static accessors to probe, show dialogs, set the
 * busy flag and add the printer. The ManualAddIpState survives configuration changes through
 * onRetainNonConfigurationInstance. Its handler is attached in onCreate and detached in onDestroy,
 * and the state is released only when the activity is not being recreated. The open dialog and its
 * id are kept in that state, so a details dialog's contents are copied into the new instance. Path
 * helpers for UNC and writable-path checks are included as well.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

import java.io.File;
import java.io.IOException;
import java.util.Stack;

import unnamed.ButtonBarHelper;
import unnamed.CredentialsHelper;
import unnamed.FavouriteUpdateTask;
import unnamed.IpProbeTask;
import unnamed.ManualAddIpState;
import unnamed.NetworkUtil;
import unnamed.PrintApplication;
import unnamed.PrinterDetailsDialog;
import unnamed.PrinterDialogManager;
import unnamed.PrinterItem;
import unnamed.PrinterStatus;
import unnamed.ProbeMessage;
import unnamed.TripleValueRecord;
import unnamed.StartupGuard;

public class ManualAddIpPrinter extends Activity implements View.OnClickListener
{
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The credentials helper turns the result into a status byte: 3 shows the extracted
		// printer again in the details dialog, and 4 with request code 636492949 and RESULT_OK
		// ends the screen with result 2.
		byte printStatus = CredentialsHelper.onCredentialsResult(this, requestCode,
			resultCode, data);
		// This cancel branch is tested first, so on request 16 it takes precedence over the status
		// checks.
		if ((requestCode == 16)
			&& (resultCode == RESULT_CANCELED)
			&& !PrintApplication.isStarted(this))
		{
			PrintApplication.setStarted((Context) this, true);
		}
		else if (3 == printStatus)
		{
			PrinterItem printer = (PrinterItem) CredentialsHelper.extractPrinter(data);
			promptPrinter(printer);
		}
		else if (requestCode == 636492949 && resultCode == RESULT_OK
			&& 4 == printStatus)
		{
			setResult(2);
			finish();
		}
	}

	@Override
	public void onClick(final View src)
	{
		switch (src.getId())
		{
			case R.id.add_button:
				final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// Both fields are cleared from the keyboard because either one may hold focus.
				imm.hideSoftInputFromWindow(addressField.getWindowToken(), 0);
				imm.hideSoftInputFromWindow(nameField.getWindowToken(), 0);
				IpProbeTask r = new IpProbeTask(this);
				ProbeMessage pData = new ProbeMessage(r, null);
				// The message (what 5062985, arg1 3) carries the task and is queued before the
				// probe thread starts.
				printState.handler.sendMessage(printState.handler
					.obtainMessage(5062985, 3, 0, pData));
				Thread t = new Thread(r, "PrintToIP");
				t.start();
				break;

			case R.id.cancel_button:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		printApp = (PrintApp) getApplication();
		// A non-zero guard result ends the activity at once; printState then stays null, which
		// onDestroy checks for.
		if (StartupGuard.check(getApplicationContext()) != 0)
		{
			finish();
		}
		else
		{
			// A window feature must be requested before setContentView, or Android throws.
			requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
			setContentView(R.layout.ip_print);
			setTitle(R.string.manual_add_title);
			// Reset on every creation; only onRetainNonConfigurationInstance sets it to true.
			configChanging = false;
			// After a rotation this returns the previous instance's state; on a fresh start it is
			// null and a new state is built.
			printState = (ManualAddIpState) getLastNonConfigurationInstance();
			if (null == printState)
			{
				printState = new ManualAddIpState(this);
			}
			// Points the long-lived handler at this instance so callbacks from the probe reach the
			// current views.
			printState.handler.attach(this);
			dialogManager = new PrinterDialogManager(this, printState.handler, printApp, null);
			// The dialog manager is new for each instance, so any dialog state kept from the
			// previous one is restored into it before the manager is stored back into the state.
			if (ManualAddIpState.getDialogState(printState) != null)
			{
				PrinterDialogManager.restoreDialogState(dialogManager, ManualAddIpState.getDialogState(printState));
			}
			ManualAddIpState.setDialogManager(printState, dialogManager);
			LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.button_bar);
			ButtonBarHelper.layoutButtons(this, buttonLayout);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		AlertDialog dialog;
		switch (id)
		{
			case DIALOG_PROPERTY_NOT_FOUND:
				dialog = PrinterDialogManager.getNotFoundDialog(dialogManager);
				break;

			case DIALOG_SHOW_PROPS:
				dialog = PrinterDialogManager.getDetailsDialog(dialogManager);
				break;

			default:
				dialog = null;
				break;
		}
		// When the dialog being created has the same id as the one stored, the old details
		// dialog's contents are copied into the new one; only DIALOG_SHOW_PROPS copies anything.
		if (dialog != null && printState.dialog != null && printState.dialogId == id)
		{
			switch (id)
			{
				case DIALOG_SHOW_PROPS:
					PrinterDetailsDialog pDetails = (PrinterDetailsDialog) dialog;
					PrinterDetailsDialog pDetailsOld = (PrinterDetailsDialog) printState.dialog;
					pDetails.copyFrom(pDetailsOld);
					break;
			}
		}
		// Records the dialog even when it is null, so unknown ids clear the stored dialog.
		printState.dialog = dialog;
		printState.dialogId = id;
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The item is kept so onOptionsItemSelected can match it by identity.
		helpMenuItem = menu.add(R.string.help_menu);
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (null != printState)
		{
			printState.handler.attach(null);
			// On a configuration change the state is left alive for the next instance; otherwise
			// it is released and dropped.
			if (!configChanging)
			{
				printState.release();
				printState = null;
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean handled = false;
		if (helpMenuItem == item)
		{
			Intent intent = new Intent(this, Help.class);
			// Context 5 is not one of Help's special cases, so the general help page is shown.
			intent.putExtra(Help.HelpContext, 5);
			startActivity(intent);
			handled = true;
		}
		return handled;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// A stored dialog that is no longer showing is forgotten, so onResume does not copy from a
		// dismissed dialog.
		if (printState.dialog != null && !printState.dialog.isShowing())
		{
			printState.dialog = null;
			printState.dialogId = 0;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// A pending restart marks the application as started once and then clears the flag.
		if (printState.restartPending)
		{
			if (!PrintApplication.isStarted(this))
			{
				PrintApplication.setStarted(this, true);
			}
			printState.restartPending = false;
		}
		if (printState.dialog != null)
		{
			switch (printState.dialogId)
			{
				case DIALOG_SHOW_PROPS:
					PrinterDetailsDialog d = (PrinterDetailsDialog) printState.dialog;
					// Copies the retained details dialog into the current manager's details dialog
					// so its fields survive recreation.
					PrinterDialogManager.getDetailsDialog(dialogManager).copyFrom(d);
					break;
			}
		}
	}

	@Override
	public Object onRetainNonConfigurationInstance()
	{
		configChanging = true;
		return printState;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// bindViews looks up only fields that are still null, so listeners are attached once per
		// instance even though onStart can run several times.
		bindViews();
		updateViews();
	}

	private void updateViews()
	{
		// When offline, the form is hidden, the no-network text is shown, the add button is
		// disabled and the spinner is forced off; when online, the spinner follows the state's
		// busy flag.
		if (PrintAppBase.isPrinterOnline(this))
		{
			setProgressBarIndeterminateVisibility(ManualAddIpState.isBusy(printState));
			scrollView.setVisibility(View.VISIBLE);
			noNetworkText.setVisibility(View.GONE);
			addButton.setClickable(true);
			addButton.setEnabled(true);
		}
		else
		{
			setProgressBarIndeterminateVisibility(false);
			scrollView.setVisibility(View.GONE);
			noNetworkText.setVisibility(View.VISIBLE);
			addButton.setClickable(false);
			addButton.setEnabled(false);
		}
	}

	final private void showPrinterDialog(int d, PrinterItem printer)
	{
		PrinterDialogManager.getDetailsDialog(dialogManager).setPrinter(d, printer);
		this.showDialog(DIALOG_SHOW_PROPS);
	}

	final private void setBusy(boolean busy)
	{
		ManualAddIpState.setBusy(printState, busy);
		setProgressBarIndeterminateVisibility(busy);
	}

	/**
	 * Returns 4 for a printer that is already registered, 2 for a successful probe and 1 for a
	 * failure. For example, an unregistered printer whose first probe reports -6 and whose guest
	 * retry succeeds returns 2.
	 */
	final private int probePrinter(PrinterItem printer)
	{
		PrinterStatus status;
		int success = 2;
		if (printer.isRegistered())
		{
			success = 4;
		}
		else
		{
			printer.probe(2000, 3);
			status = printer.getStatus();
			if (!isSuccess(status))
			{
				// -6: retry once with the guest session
				if (status.code == -6)
				{
					Time now = new Time();
					now.setToNow();
					printer.setSession(guestSession);
					printer.setSessionExpiry(now.toMillis(false) + 900000L);
					printer.probe(2000, 3);
					status = printer.getStatus();
				}
				if (!isSuccess(status))
				{
					// The incompatible-printer event is posted only for a failure other than -6 on
					// an unregistered printer that reports itself incompatible.
					if (status.code != -6 && !printer.isRegistered() && !printer.isCompatible())
					{
						printer.postEvent("com.syveza.printApp.INCOMPATIBLE_PRINTER", new Object());
					}
					success = 1;
				}
			}
		}
		return success;
	}

	final private boolean isSuccess(final PrinterStatus status)
	{
		// A status that is accepted but not succeeded still counts as success.
		boolean success = status.succeeded();
		if (!success)
		{
			success = status.accepted();
		}
		return success;
	}

	final private void promptPrinter(final PrinterItem printer)
	{
		// DIALOG_NOT_FOUND is passed as the mode argument of setPrinter, not as a dialog id; the
		// details dialog is what gets shown.
		showPrinterDialog(DIALOG_NOT_FOUND, printer);
	}

	final private PrinterItem resolvePrinter(final PrinterItem printer)
	{
		PrinterItem resolved = printer;
		if (printer != null)
		{
			// Without a printer store the printer is returned unresolved.
			resolved = (printState.printerStore != null) ? printState.printerStore.resolve(printer) : printer;
		}
		return resolved;
	}

	final private void bindViews()
	{
		if (addButton == null)
		{
			addButton = (Button) findViewById(R.id.add_button);
			addButton.setOnClickListener(this);
		}
		if (cancelButton == null)
		{
			cancelButton = (Button) findViewById(R.id.cancel_button);
			cancelButton.setOnClickListener(this);
		}
		if (scrollView == null)
		{
			scrollView = (ScrollView) findViewById(R.id.manual_add_ip_scroll);
		}
		if (addressField == null)
		{
			addressField = (EditText) findViewById(R.id.printer_address);
		}
		if (nameField == null)
		{
			nameField = (EditText) findViewById(R.id.printer_name);
		}
		if (noNetworkText == null)
		{
			noNetworkText = (TextView) findViewById(R.id.no_network);
		}
	}

	private final void addPrinter(final PrinterItem p)
	{
		PrinterItem printer = p;
		// Only an unregistered printer, after it has been resolved against an existing store, is
		// added; the screen then closes with result 2.
		if (null != (printer = resolvePrinter(printer)) && printState.printerStore != null)
		{
			if (!printer.isRegistered())
			{
				new FavouriteUpdateTask(printState.printerStore, printApp, printApp, printer,
					this, this, true, false);
				setResult(2);
				finish();
			}
		}
	}

	// A UNC path starts with two backslashes
	private static boolean isUncPath(String p)
	{
		// The Java literal stands for two backslash characters, as in \\host\share.
		return p.startsWith("\\\\");
	}

	public static boolean isNetworkPath(String p)
	{
		return isUncPath(p);
	}

	public static boolean isWritablePath(String p)
	{
		// Only paths starting with "/" can be reported writable; null, relative and UNC paths give
		// false.
		return isWritablePath2(p);
	}

	private static boolean isWritablePath2(String p)
	{
		boolean isWritable = false;
		if (null != p && p.startsWith("/"))
		{
			File testpath = new File(p);
			if (!testpath.exists() || !testpath.isDirectory())
			{
				// create any missing parent directories, outermost first
				boolean isOk = true;
				// Walking from the parent up to the root and pushing each level lets the pops
				// create directories outermost first. For /a/b/c with only / present, this creates
				// /a and then /a/b.
				Stack<File> createPath = new Stack<File>();
				File f = testpath.getParentFile();;
				while (f != null)
				{
					createPath.push(f);
					f = f.getParentFile();
				}
				while (createPath.size() > 0)
				{
					f = createPath.pop();
					if (!f.exists())
					{
						// Stops at the first directory that cannot be created, leaving any
						// directories already made in place.
						if (f.mkdir())
						{
							continue;
						}
						else
						{
							isOk = false;
							break;
						}
					}
				}
				isWritable = isOk;
				if (isWritable)
				{
					try
					{
						// A missing file is created as a side effect and left behind; write access
						// is judged by canWrite on the result.
						if (testpath.exists() || testpath.createNewFile())
						{
							isWritable = testpath.canWrite();
						}
					}
					catch (IOException e)
					{
						isWritable = false;
					}
				}
			}
		}
		return isWritable;
	}

	// Accessors used by the helper classes of this activity
	public static int callProbePrinter(ManualAddIpPrinter activity, PrinterItem printer)
	{
		// Passes through probePrinter's codes 4, 2 or 1 unchanged.
		return activity.probePrinter(printer);
	}

	public static PrintApp getPrintApp(ManualAddIpPrinter activity)
	{
		return activity.printApp;
	}

	public static void callShowPrinterDialog(ManualAddIpPrinter activity, int d, PrinterItem printer)
	{
		activity.showPrinterDialog(d, printer);
	}

	public static void callSetBusy(ManualAddIpPrinter activity, boolean busy)
	{
		activity.setBusy(busy);
	}

	public static EditText getAddressField(ManualAddIpPrinter activity)
	{
		return activity.addressField;
	}

	public static void callPromptPrinter(ManualAddIpPrinter activity, PrinterItem printer)
	{
		activity.promptPrinter(printer);
	}

	public static EditText getNameField(ManualAddIpPrinter activity)
	{
		return activity.nameField;
	}

	public static void callAddPrinter(ManualAddIpPrinter activity, PrinterItem printer)
	{
		activity.addPrinter(printer);
	}

	public static ManualAddIpState getPrintState(ManualAddIpPrinter activity)
	{
		return activity.printState;
	}

	public static void callUpdateViews(ManualAddIpPrinter activity)
	{
		activity.updateViews();
	}

	public static PrinterDialogManager getDialogManager(ManualAddIpPrinter activity)
	{
		return activity.dialogManager;
	}

	private PrintApp printApp;
	private MenuItem helpMenuItem;
	private PrinterDialogManager dialogManager;
	/**
	 * True only between onRetainNonConfigurationInstance and the following onDestroy, so the state
	 * is not released during a rotation.
	 */
	private boolean configChanging;
	private Button addButton;
	private Button cancelButton;
	private ScrollView scrollView;
	private EditText addressField;
	private EditText nameField;
	private TextView noNetworkText;
	/**
	 * Shared by all instances and filled once by the static block below.
	 */
	private static final TripleValueRecord guestSession = new TripleValueRecord();
	private ManualAddIpState printState;
	/**
	 * Has the same value, 1, as DIALOG_PROPERTY_NOT_FOUND.
	 */
	private static final int DIALOG_NOT_FOUND = 1;
	private static final int DIALOG_PROPERTY_NOT_FOUND = 1;
	private static final int DIALOG_SHOW_PROPS = 2;
	/**
	 * The guest session gets its credentials once, on class load: the user name "guest".
	 */
	static
	{
		guestSession.setAll("guest", "", "", 0);
	}
}
