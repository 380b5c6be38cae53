/*
 * Activity that walks the user through printing test pages to confirm which driver type a printer
 * accepts. Its state lives in a TestPageFragment added under the tag tag_state, which survives
 * recreation and carries the state, printer, driver and handler. The progress or question dialog
 * sits under tag_dialog. Button clicks map the current state to the next one, and handleState acts
 * on it: a test page prints on a TestPageWorker thread. The confirmed, not-confirmed and
 * unsupported states finish the activity, and the first two return a ConfirmedDriverType extra.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.syveza.motoprint.mobile.R;
import com.syveza.printPreview.PrintPreviewJob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Vector;

import unnamed.CheckPrinterDialog;
import unnamed.DriverPort;
import unnamed.RangeSet;
import unnamed.FileFacade;
import unnamed.IntentSources;
import unnamed.JobCallback;
import unnamed.Log;
import unnamed.FileTypes;
import unnamed.AppStatus;
import unnamed.Printer;
import unnamed.SerializableContext;
import unnamed.PrinterJob;
import unnamed.PrintServiceIdentifiers;
import unnamed.Span;
import unnamed.TestPageFragment;
import unnamed.PersistentItem;
import unnamed.MessageState;
import unnamed.TestPageWorker;
import unnamed.TestPageDialog;

public class PrintTestPage extends FragmentActivity 
{
	/**
	 * Synchronized on the activity. The preview job is finished only when the activity itself is
	 * finishing; it is then unbound and the reference dropped.
	 */
	private void releasePreview(boolean finishing) 
	{
		synchronized (this) 
		{
			if (previewJob != null) 
			{
				if (finishing)
				{
					previewJob.finish();
				}
				previewJob.unbind(this);
				previewJob = null;
			}
		}
	}

	/**
	 * Keeps an existing dialog only when it is a progress dialog and the state is
	 * STATE_PRINT_TEST_PAGE. Any other dialog under tag_dialog is dismissed and replaced by a
	 * TestPageDialog built for the current state and handler.
	 */
	private void showProgress()
	{
		boolean showDialog = true;
		DialogFragment dialog = (DialogFragment)this.getSupportFragmentManager().findFragmentByTag("tag_dialog");
		if (dialog != null)
		{
			if (!(dialog.getDialog() instanceof ProgressDialog) || (TestPageFragment.getState(stateFragment) != MessageState.STATE_PRINT_TEST_PAGE))
			{
				dialog.dismiss();
			}
			else	
			{
				showDialog = false;
			}
		}
		if (showDialog)
		{
			dialog = new TestPageDialog(TestPageFragment.getState(stateFragment), TestPageFragment.getHandler(stateFragment));
			dialog.show(this.getSupportFragmentManager(),"tag_dialog");
		}
	}


	/**
	 * The result code is passed on as the driver type used for the test page file.
	 */
	private void finishWithCode(int code)
	{
		releasePreview(true); 
		sendTestMessage(this.stateFragment, code);
	}
	
	/**
	 * The driver types are copied into an ArrayList extra, and the printer travels wrapped in a
	 * SerializableContext.
	 */
	public static Intent createIntent(FragmentActivity activity, Printer printer, Vector driverTypes)
	{
		Intent testPage = new Intent();
		testPage.setClass(activity,PrintTestPage.class);
		testPage.putExtra("com.syveza.printApp.KEY_INTERNALLY_LAUNCHED", true);
		testPage.putExtra("com.syveza.printApp.PRINTER_CONNECTION", new SerializableContext(printer));
		testPage.putExtra("com.syveza.printApp.testPageDriverTypes", new ArrayList(driverTypes));
		return testPage;
	}
	
	public static void showConfirmDialog(FragmentActivity activity, Handler handler, Printer printer)
	{
		// The dialog theme comes from an integer resource, and the question names the printer by
		// its default name.
		int theme = activity.getResources().getInteger(R.integer.alertDialogTheme);

		DialogFragment confirm = new CheckPrinterDialog(theme,
									handler, 
									activity.getString(R.string.checking_printer),
									activity.getString(R.string.unable_to_confirm,printer.getFormatting().getDefaultName()), 
									printer,
									activity.getString(R.string.yes),
									activity.getString(R.string.no));
		
		confirm.show(activity.getSupportFragmentManager(),CheckPrinterDialog.TAG);
		
	}
	
	public static void refreshDialog(PrintTestPage activity)
	{
		activity.showProgress();
	}

	public static void sendResult(PrintTestPage activity, int resultCode)
	{
		activity.finishWithCode(resultCode);
	}
	
	public static void handleState(PrintTestPage activity,MessageState state)
	{
		activity.handleState(state);
	}

	/**
	 * Posts the handler message only when printTestPageFile returns true, that is, when the page
	 * was not handed to the app for printing.
	 */
	private static void sendTestMessage(TestPageFragment fragment, int couldBeDriver)
	{
		DriverPort driver = TestPageFragment.getDriver(fragment);
		if (printTestPageFile(driver, couldBeDriver, TestPageFragment.getActivity(fragment)))
		{
			Message msg = TestPageFragment.getHandler(fragment).obtainMessage(21584, 3, 0);
			TestPageFragment.getHandler(fragment).sendMessage(msg);
		}
	}
	
	/**
	 * Only the six listed values pass through; any other value, such as 3 or 16, sets level 0.
	 */
	public static void applyDriverType(Printer printer, int driverType)
	{
		int safe = 0;
		switch (driverType)
		{
			case 1:
			case 2:
			case 4:
			case 8:
			case 32:
			case 1024:
				safe = driverType;
			break;
		}
		printer.setLevel(safe);
	}

	/**
	 * Driver type 0 keeps whatever level the printer attributes already have.
	 */
	public static void printTestPage(DriverPort driver, Activity activity)
	{
		printTestPageFile(driver, 0, activity);
	}
	
	/**
	 * STATE_NOT_CONFIRMED records 0 in the history and returns RESULT_FIRST_USER. STATE_CONFIRMED
	 * records and applies the fragment's driver type and returns RESULT_OK. The new state is
	 * stored in the fragment in every case, even after finish.
	 */
	private void handleState(MessageState newState)
	{
		PrintApp app = (PrintApp)getApplication();
		
		Intent result = this.getIntent();

		switch (newState)
		{
			
			case STATE_UNSUPPORTED:
			{					
				setResult(RESULT_CANCELED);
				finish();
			} break;
			
			case STATE_NOT_CONFIRMED:
			{
				app.updateHistory(TestPageFragment.getPrinter(stateFragment), 0);
				result.putExtra("com.syveza.PrintTestPage.ConfirmedDriverType", 0);
				this.setResult(RESULT_FIRST_USER,result);
				finish();
			} break;

			case STATE_CONFIRMED:
			{
				app.updateHistory(TestPageFragment.getPrinter(stateFragment), TestPageFragment.getDriverType(this.stateFragment));
				applyDriverType(TestPageFragment.getPrinter(stateFragment),TestPageFragment.getDriverType(stateFragment));
				result.putExtra("com.syveza.PrintTestPage.ConfirmedDriverType", TestPageFragment.getDriverType(stateFragment));
				setResult(RESULT_OK,result);
				finish();
			} break;
			
			case STATE_PRINT_TEST_PAGE:
			{
				// Starts the page and moves to a confirmation question. The last-driver variant is
				// used when no further driver remains, so answering No to it ends as unsupported.
				stateFragment.resetState();
				startPrint();
				if (stateFragment.hasMoreDrivers())
				{
					newState = MessageState.STATE_CONFIRM_TEST_PAGE;
				}
				else
				{
					newState = MessageState.STATE_CONFIRM_TEST_PAGE_LAST_PDL;
				}
			} break;
			
			default:
			break;
		}
		TestPageFragment.setState(this.stateFragment,newState);
	}
	
	/**
	 * Returns false only when the page was passed to checkAndAddPrinter. A false runnable check, a
	 * missing output file or any exception leaves it true, and the named output file is then
	 * deleted.
	 */
	private static boolean printTestPageFile(DriverPort driver, int driverType, Activity activity)
	{
		boolean value = true;
		File valFile = null;
		
		if (PrintApp.postModeRunnable(activity))
		{
			try
			{
				String outFileName = FileFacade.nameOf(FileFacade.resolveId(FileTypes.extensionAt(34))); 
				Log.logDebug("Print test page directory path is: " + outFileName);
				valFile = new File(outFileName);
				// The page is built only if this file already exists. It is overwritten with the
				// driver's short name and address, each on its own line, followed by a blank line.
				if (valFile.exists())
				{
					Intent i = new Intent();
					i.setAction("com.motorola.android.intent.action.PRINT");
					i.putExtra("com.directoffice.android.intent.extra.DELETE_FILES", true);
					i.putExtra("com.syveza.printApp.KEY_INTERNALLY_LAUNCHED", true);

					Printer aPrinter = PrintServiceIdentifiers.attributesOrUnknown(driver);
					if (driverType != 0)
					{
						// A non-zero driver type overrides the level taken from the printer
						// attributes.
						aPrinter.setLevel(driverType);
					}
					
					String aHost = driver.getShortName();
					String aNode = driver.getAddress();
					OutputStream out = new FileOutputStream(valFile);
					out.write((aHost + "\r\n"+aNode + "\r\n\r\n").getBytes());
					out.close();
					
					i.setDataAndType(Uri.fromFile(valFile), FileTypes.typeStringAt(34));
					String mTitle = activity.getString(R.string.print_testpage_title);
					i.putExtra("com.directoffice.android.intent.extra.TITLE", mTitle);

					PrinterJob job = IntentSources.fromIntent(activity, i);
					JobCallback settings = new PersistentItem();
					Vector types = new Vector();
					// Restricts the job to page 1 and titles it with the test page title.
					types.add(new Span(1, 1));
					settings.setPageRanges(RangeSet.of("1", types));
					settings.setDisplayName(mTitle);

					PrintApp app = (PrintApp)activity.getApplication();
					app.checkAndAddPrinter(activity, job, aPrinter, settings);
					value = false;
				}
			}
			catch (Exception pex)
			{
				Log.logThrowable(pex);
			}
		}

		if (value && (valFile != null))
		{
			valFile.delete();
		}
		
		return value;
	}
	
	private void startPrint()
	{
		// The dialog is shown before the worker thread starts, so progress is visible while the
		// page is handled off the UI thread.
		this.showProgress();		
		int containerType = TestPageFragment.getDriverType(stateFragment);
		(new Thread(new TestPageWorker(this,this,containerType))).start();
	}
	
	/**
	 * Keeps the listed types that are present in the input, in the order of this list rather than
	 * the input, each at most once. For example, input [4, 1, 64] gives [1, 4]. The input must
	 * hold Integer values, because contains compares boxed ints.
	 */
	public static Vector filterDriverTypes(Vector driverTypes)
	{
		int[] defaultTypes = new int[] 
				{ 
				1,
				8,
				1024,
				2, 
				4, 
				32
				};
		Vector filtered = new Vector();
		for (int type : defaultTypes)
		{
			if (driverTypes.contains(type))
			{
				filtered.add(type);
			}
		}
		return filtered;
	}
	
	/**
	 * Yes to either confirmation question becomes STATE_CONFIRMED; in any other state the current
	 * state is handled again.
	 */
	public void onPositiveClick() 
	{
		Log.logInfo("Processing Positive click for : " + TestPageFragment.getState(stateFragment).name());
		MessageState newState = TestPageFragment.getState(stateFragment);
		switch (TestPageFragment.getState(stateFragment))
		{
			case STATE_CONFIRM_TEST_PAGE:
			case STATE_CONFIRM_TEST_PAGE_LAST_PDL:
	 		{		 
				newState = MessageState.STATE_CONFIRMED;
	 		} break;		
			default:
			break;
		}
		handleState(newState);
	}
	
	/**
	 * No to a middle question prints the next test page, and No to the last one ends as
	 * unsupported.
	 */
	public void onNegativeClick() 
	{
		Log.logInfo("Processing Negative click for : " + TestPageFragment.getState(stateFragment).name()); 
		MessageState newState = TestPageFragment.getState(stateFragment);
		switch (TestPageFragment.getState(stateFragment))
		{
			case STATE_CONFIRM_TEST_PAGE:
	 		{		 
	 			newState = MessageState.STATE_PRINT_TEST_PAGE;
	 		} break;
	 		
			case STATE_CONFIRM_TEST_PAGE_LAST_PDL:
	 		{		 
	 			newState = MessageState.STATE_UNSUPPORTED;
	 		} break;		
			default:
			break;
		}
		handleState(newState);
	}
	
	public void onTitleChanged(String title)
	{
		if (title.equals(getString(R.string.print_testpage_title)))
		{
			//so switching back to progress
			showProgress();
		}
	}

	/**
	 * When the app is unavailable, the activity cancels at once. On recreation it reuses the
	 * retained state fragment, and on a fresh start it adds a new fragment and shows progress.
	 */
	@Override
	protected void onCreate(Bundle pageState)
	{
		super.onCreate(pageState);

		if (!AppStatus.isAvailable(this.getApplicationContext()))
		{
			setResult(RESULT_CANCELED);
			finish();
		}
		else if (pageState != null)
		{
			//the paused state will be restored so get the old one
			stateFragment = (TestPageFragment)this.getSupportFragmentManager().findFragmentByTag("tag_state");
			//and reinstall the activity listener 
			stateFragment.attach(this);
		}
		else
		{	
			//no starting activity so lets move into validation mode
			stateFragment = new TestPageFragment(this);
		    FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		    fragmentTransaction.add(stateFragment, "tag_state");
		    fragmentTransaction.commit();
		    
			this.showProgress();
		}
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		// Releases the preview on every stop but finishes it only when the activity is finishing.
		releasePreview(this.isFinishing());
	}
	
	private TestPageFragment stateFragment;

	private PrintPreviewJob previewJob;
}
