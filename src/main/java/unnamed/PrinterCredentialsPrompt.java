/*
 * Credentials prompt for a shared printer. readArguments takes credentials from the bundle wrapper
 * or, if none are there, from the store by server name and then by domain name. It records a
 * source code that getHeaderString uses to pick its string, and createLifecycle hands the result
 * to a PrinterResolver.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.syveza.motoprint.mobile.R;

class PrinterCredentialsPrompt extends PrinterSearch
{
	PrinterCredentialsPrompt(final ServerPrintersActivity act)
	{
		super(act);
	}

	@Override
	protected final Lifecycle createLifecycle()
	{
		// Passes this prompt, the current printer and credentials, and 60000L.
		return new PrinterResolver(this,serverName,credentials,60000L);
	}

	@Override
	public final void readArguments(Bundle bundle)
	{
		final ArchiveEntry sr =
			(ArchiveEntry)bundle.getSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
		if(sr != null)
		{
			credentials = sr.getWrapped();
		}
		// The store is consulted only if the bundle gave no credentials. The printer name is tried
		// first and sets source 1. The head node is tried only if that finds nothing, and sets
		// source 3 even if its lookup also fails.
		if(credentials == null && cache!=null)
		{// look up stored credentials for the printer, then for the head node
			if(serverName != null)
			{
				credentials = cache.get(serverName.getName());
				state = 1;
			}
			if((credentials == null) && (domainName != null))
			{
				credentials = cache.get(domainName.getName());
				state = 3;
			}
		}
	}

	@Override
	public final String getTileString(final Context ctx)
	{
		// This method, getServerString and getDefaultDomain all dereference serverName, so it must be set
		// before they are called.
		return ctx.getString(R.string.printer_share_logon,serverName.getName());
	}

	@Override
	public String getHeaderString(final Context context)
	{
		final int id;
		// Source 1 gives the stale message and source 2 the resubmit message. Any other value,
		// including 3 and the unset default, gives the submit message.
		switch (state)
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
			context.getString(id,serverName.getName())
		);
	}

	@Override
	public String getServerString(final Context context)
	{
		return serverName.getName();
	}

	@Override
	public String getDefaultDomain()
	{
		return serverName.getName();
	}
}
