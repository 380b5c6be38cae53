/*
 * Drives the credentials prompt for a printer. requestCredentials reads the printer's Diagnostic
 * frame and then reports the printer unreachable, opens the print setup dialog, or calls
 * launchCredentialsActivity. That method packs a title, header, host name, a PrinterSettingsHolder
 * and the formatting scope under fixed extra keys. It then either starts WrapperActivity for
 * result with request code 21059 or, given a fragment, shows a dialog through DialogTags. The
 * result returns through handleActivityResult or onCredentialsResult, which read the holder back
 * under the same key, so the key strings must match exactly.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintSetup;
import com.syveza.printApp.WrapperActivity;

public class CredentialsHelper
{
	/**
	 * Returns 0 for another request code, a result other than -1 (Activity.RESULT_OK), a missing
	 * holder, or a holder with neither flag set. Returns 1 after reporting the printer
	 * unreachable, 2 for a default-state holder or state -6, and 3 when a refresh was requested.
	 * For a visible printer it returns 4 or 5, depending on whether a refresh was started, and 6
	 * after showing the setup dialog.
	 */
	public static byte handleActivityResult(Fragment fragment, Activity activity, int requestCode, int resultCode, Intent data)
	{
		byte retCode = 0;
		if (21059 == requestCode && -1 == resultCode)
		{
			PrinterSettingsHolder psh = (PrinterSettingsHolder)data.getSerializableExtra("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
			if (psh == null || !psh.enabledFlag && !psh.visibleFlag)
			{
				retCode = 0;
			}
			else if (psh.defaultState)
			{
				retCode = 2;
			}
			else
			{
				switch (psh.state)
				{
				case -5:
				case -4:
				case -3:
				case -2:
				case 508: 
					PrintApp.showPrinterUnreachable(activity);
					retCode = 1;
					break;

				case -6:
					retCode = 2;
					break;

				default:
					if (psh.refreshNeeded)
					{
						retCode = 3;
					}
					else
					{
						Printer printer = psh.getPrinter();
						if (psh.visibleFlag)
						{
							if (refreshPrinterIfNeeded(activity, printer))
							{
								retCode = 4;
							} else
							{
								retCode = 5;
							}
						}
						// Checked after the visible branch, so a holder with both flags set always
						// ends at 6; for example, a visible and enabled holder whose favourite
						// needs a refresh gets 4, then 6.
						if (psh.enabledFlag)
						{
							retCode = 6;
							PrintSetupDialog.show(fragment, data, printer);
						}
					}
					break;
				}
			}
		} else
		{
			retCode = 0;
		}
		return retCode;
	}

	/**
	 * Picks the title by exact match on the driver port's full name; unmatched names keep the
	 * generic printer_credentials text. The server name falls back to the windows_network string,
	 * so an SMB port with no server name gets printer_share_logon formatted with that string.
	 */
	public static final String buildCredentialsTitle(Activity activity, Printer printer)
	{
		String dpServerName = null;
		DriverPort driverPort = printer.getFormatting();
		dpServerName = driverPort.getServerName();
		if(dpServerName == null)
			dpServerName = activity.getString(R.string.windows_network);
		String dpName = driverPort.getFullName();
		String title = activity.getString(R.string.printer_credentials);
		if(dpName.compareTo("Print By Proxy") == 0)
			title = String.format(activity.getString(R.string.print_by_pc_logon), new Object[] {
				dpServerName
			});
		else
		if(dpName.compareTo("WinRpcPrintServiceIdentifier.AD") == 0)
			title = activity.getString(R.string.active_directory_logon);
		else
		if(dpName.compareTo("WinRpcPrintServiceIdentifier.UNC") == 0)
			title = activity.getString(R.string.manual_ip_address_logon);
		else
		if(dpName.compareTo("WinRpcPrintServiceIdentifier.SMB") == 0)
			title = String.format(activity.getString(R.string.printer_share_logon), new Object[] {
				dpServerName
			});
		return title;
	}

	/**
	 * Does nothing for a null printer. A default frame goes straight to the credentials prompt;
	 * otherwise a fatal frame is reported unreachable and the category then picks the next step.
	 * The activity's own intent is forwarded, so its extras travel into the prompt.
	 */
	public static void requestCredentials(Fragment fragment, Activity activity, Printer printer)
	{
		Intent intent = activity.getIntent();
		if (printer == null)
		{
			return;
		}
		Diagnostic frame = printer.getFrame();
		
		if (!frame.isDefault())
		{
			if (frame.isFatal())
			{
				PrintApp.showPrinterUnreachable(activity);
			} 
			
			switch (frame.getCategory())
			{
			case 508: 
				PrintApp.showPrinterUnreachable(activity);
				break;

			case -6:
				launchCredentialsActivity(fragment, activity, printer, intent, false);
				break;

			default:
				// The older screens, which have no fragment, open the older print setup screen.
				if (fragment == null)
					PrintSetup.start(activity, intent, (PrinterItem) printer);
				else
					PrintSetupDialog.show(fragment, intent, printer);
				break;
			}
		} else
		{
			launchCredentialsActivity(fragment, activity, printer, intent, false);
		}
	}

	/**
	 * Both branches write the same keys, and the request code used here must match the one
	 * handleActivityResult tests. The fragment branch copies the intent's extras into a new
	 * Bundle, leaving the incoming extras unchanged. The holder records whether an intent was
	 * given and the refreshNeeded flag that handleActivityResult later checks.
	 */
	public static void launchCredentialsActivity(Fragment fragment, Activity activity, Printer printer, Intent intent, boolean refreshNeeded)
	{
		Object fragmentArgs;
		if (intent != null)
		{
			fragmentArgs = intent.getExtras();
		} else
		{
			fragmentArgs = null;
		}
		if (fragment == null)
		{
			Intent credentialsIntent = new Intent();
			if (fragmentArgs != null)
				credentialsIntent.putExtras((Bundle)fragmentArgs);
			credentialsIntent.setClass(activity, WrapperActivity.class);
			credentialsIntent.putExtra("com.syveza.printApp.TileString", buildCredentialsTitle(activity, printer));
			credentialsIntent.putExtra("com.syveza.printApp.HeaderString", activity.getString(R.string.enter_credentials));
			credentialsIntent.putExtra("com.syveza.printApp.ServerString", printer.getFormatting().getHostName());
			credentialsIntent.putExtra("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS", new PrinterSettingsHolder(printer, intent != null, refreshNeeded));
			EventArg o = printer.getFormatting().getScope();
			SerializableState sState = new SerializableState(o);
			credentialsIntent.putExtra("com.syveza.printApp.DOMAIN_CREDENTAILS", sState);
			activity.startActivityForResult(credentialsIntent, 21059);
		} else
		{
			Bundle credentialsBundle;
			if (fragmentArgs != null)
			{
				credentialsBundle = new Bundle((Bundle)fragmentArgs);
			} else
			{
				credentialsBundle = new Bundle();
			}
			credentialsBundle.putString("com.syveza.printApp.TileString", buildCredentialsTitle(activity, printer));
			credentialsBundle.putString("com.syveza.printApp.HeaderString", activity.getString(R.string.enter_credentials));
			credentialsBundle.putString("com.syveza.printApp.ServerString", printer.getFormatting().getHostName());
			credentialsBundle.putSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS", new PrinterSettingsHolder(printer, intent != null, refreshNeeded));
			EventArg o = printer.getFormatting().getScope();
			SerializableState sState = new SerializableState(o);
			credentialsBundle.putSerializable("com.syveza.printApp.DOMAIN_CREDENTAILS", sState);
			DialogTags.show(fragment, credentialsBundle);
		}
	}

	public static byte onCredentialsResult(Activity activity, int requestCode, int resultCode, Intent data)
	{
		return handleActivityResult(null, activity, requestCode, resultCode, data);
	}

	/**
	 * Works on the favourites entry that findEquivalent returns; if that is a different object,
	 * the caller's owner is copied onto it. An entry that is not visible is marked with
	 * REFRESH_STATUS and handed to a new FavouriteUpdateTask, and true is returned. Otherwise
	 * favourites are saved only when the owner was copied. Returns false when the application is
	 * not a PrintApp.
	 */
	public static boolean refreshPrinterIfNeeded(Activity activity, Printer object)
	{
		boolean refresh = false;
		Application app = activity.getApplication();
		if (app instanceof PrintApp)
		{
			PrintApp mainApp = (PrintApp)app;
			boolean tempOwner = false;
			ItemStore favs = mainApp.getDocument();
			Printer tempObject = favs.resolvePrinter(object);
			if (tempObject != object)
			{
				EventArg owner = object.getOwner();
				if (owner != null)
				{
					tempObject.setOwner(owner);
					tempOwner = true;
				}
			}
			if (!tempObject.isVisible())
			{
				ListenerRegistry.getOrCreate(tempObject.getFormatting()).setProperty("com.syveza.printApp.REFRESH_STATUS", new Boolean(true));
				new FavouriteUpdateTask(favs, mainApp, mainApp, tempObject, activity, null, true, false);
				refresh = true;
			} else
			if (tempOwner)
			{
				mainApp.attachDocument(favs, true);
			}
		}
		return refresh;
	}

	/**
	 * Returns null when the intent carries no holder under the credentials key.
	 */
	public static Printer extractPrinter(Intent intent)
	{
		PrinterSettingsHolder psh = (PrinterSettingsHolder)intent.getSerializableExtra("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
		if (psh != null)
		{
			return psh.getPrinter();
		} else
		{
			return null;
		}
	}

	public CredentialsHelper()
	{
	}
}
