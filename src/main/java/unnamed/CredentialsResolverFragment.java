/*
 * A PrinterSearch that looks up printers by directory domain with stored credentials.
 * createLifecycle builds an LdapPrinterResolver only for a ServerPrintersActivity2 host, with
 * 60000L as its last argument. readArguments restores the credentials from a Bundle. The tile,
 * header and default-domain strings depend on whether a search is running and whether domainName
 * is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.syveza.motoprint.mobile.R;

import java.io.Serializable;

class CredentialsResolverFragment
	extends PrinterSearch
{
	CredentialsResolverFragment(final PrinterConnectionFragment parent) { super(parent); }

	/**
	 * Returns null unless the host is a ServerPrintersActivity2 with a non-empty domain; with an empty
	 * domain a message is posted instead.
	 */
	@Override
	protected final Lifecycle createLifecycle()
	{
	LdapPrinterResolver pr = null;

	if ((connectionFragment != null) && (connectionFragment instanceof ServerPrintersActivity2))
		{
		// The value used as the domain name comes from getCredentialUserName.
		final String h = getCredentialUserName();
		if ((h != null) && (h.length() > 0))
			{
			if (Log.isDebugEnabled()) {
				Log.debug(String.format("Creating printer resolver for domain %s", h));
				}
			// domainName is set before the resolver exists, so getTileString and getDefaultDomain
			// already report it.
			setDomainName(new NetBiosName(h));
			pr = new LdapPrinterResolver(this, h, credentials, 60000L);
			}
		else sendMessage(obtainMessage(5461057,
			1,
			0, Integer.valueOf(0)));
		}
	return(pr);
	}
	
		@Override
		public final void readArguments(final Bundle savedInstanceState)
		{
		final Serializable cache = savedInstanceState.getSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
		// Credentials change only for an ArchiveEntry with a wrapped value. A wrapped value with a
		// null label clears them, and a null wrapped value leaves them as they were.
		if ((cache != null) && (cache instanceof ArchiveEntry))
			{
			final EventArg ci = ((ArchiveEntry) cache).getWrapped();
			if (ci != null)
				if (ci.getLabel() != null)
					credentials = ci;
				else
					credentials = null;
			}
		}
		
	@SuppressWarnings("boxing")
	@Override
	public final String getTileString(final Context context)
	{
	final String result;
	// During a search the tile names the domain, or falls back to a no-domain text; otherwise it
	// shows the default text.
	if (isSearching)
		result =
			 (domainName != null)
			 	? String.format(context.getString(R.string.ad_inv_cred_server), domainName.getName())
			 	: context.getString(R.string.ad_inv_cred_no_domain);
	else result = context.getString(R.string.ad_inv_cred_def);
	return result;
	}

	@Override
	public String getHeaderString(final Context activity)
	{
		final String hint;
		{
		// Without a known domain, the hint asks for the domain as well.
		if (domainName == null)
			hint = activity.getString(R.string.enter_credentials_domain);
		else hint = activity.getString(R.string.enter_credentials);
		}

		return hint;
	}
	
	@Override
	public String getServerString(final Context activity)
	{
		return null;
	}
		
	@Override
	public String getDefaultDomain()
	{
	return domainName != null ? domainName.getName() : null;
	}
	
	}
