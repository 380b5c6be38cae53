/*
 * Credentials prompt for a shared printer. initialize takes credentials from the bundle wrapper
 * or, if none are there, from the store by printer name and then by head node name. It records a
 * source code that getMessage uses to pick its string, and createLogonTask hands the result to a
 * SharedPrinterSearch.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.syveza.motoprint.mobile.R;

class PrinterCredentialsPrompt extends CredentialsPrompt
{
	PrinterCredentialsPrompt(final ServerPrintersActivity act)
	{
		super(act);
	}

	@Override
	protected final Lifecycle createLogonTask()
	{
		// Passes this prompt, the current printer and credentials, and 60000L.
		return new SharedPrinterSearch(this,printer,credentials,60000L);
	}

	@Override
	public final void initialize(Bundle bundle)
	{
		final SerializableWrapper sr =
			(SerializableWrapper)bundle.getSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
		if(sr != null)
		{
			credentials = sr.getCredentials();
		}
		// The store is consulted only if the bundle gave no credentials. The printer name is tried
		// first and sets source 1. The head node is tried only if that finds nothing, and sets
		// source 3 even if its lookup also fails.
		if(credentials == null && credentialStore!=null)
		{// look up stored credentials for the printer, then for the head node
			if(printer != null)
			{
				credentials = credentialStore.lookup(printer.getName());
				credentialSource = 1;
			}
			if((credentials == null) && (headNode != null))
			{
				credentials = credentialStore.lookup(headNode.getName());
				credentialSource = 3;
			}
		}
	}

	@Override
	public final String getTitle(final Context ctx)
	{
		// This method, getSubtitle and getTargetName all dereference printer, so it must be set
		// before they are called.
		final String msg = ctx.getString(R.string.printer_share_logon,printer.getName());
		return msg;
	}

	@Override
	public String getMessage(final Context context)
	{
		final int id;
		// Source 1 gives the stale message and source 2 the resubmit message. Any other value,
		// including 3 and the unset default, gives the submit message.
		switch (credentialSource)
		{
			case 1:
				id = R.string.stale_credentials;
				break;
			case 2:
				id = R.string.resubmit_credentials;
				break;
			default:
				id = R.string.submit_credentials;
		}
		return (
			String.format(context.getString(id,printer))
		);
	}

	@Override
	public String getSubtitle(final Context context)
	{
		return printer.getName();
	}

	@Override
	public String getTargetName()
	{
		return printer.getName();
	}
}
