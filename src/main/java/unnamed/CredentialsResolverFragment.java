package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.syveza.motoprint.mobile.R;

import java.io.Serializable;

class CredentialsResolverFragment
	extends CredentialsHandler
{
	CredentialsResolverFragment(final CredentialsHost parent) { super(parent); }

	/**
	 * Returns null unless the host is a CredentialsHost with a non-empty domain; with an empty
	 * domain a message is posted instead.
	 */
	@Override
	protected final PrinterResolver createResolver()
	{
	DomainPrinterResolver pr = null;

	if ((host != null) && (host instanceof CredentialsHost))
		{
		final String h = getDomain();
		if ((h != null) && (h.length() > 0))
			{
			if (Log.isDebugEnabled()) {
				Log.debug(String.format("Creating printer resolver for domain %s", h));
				}
			setDomainDocument(new NamedItem(h));
			pr = new DomainPrinterResolver(this, h, objectNeedingCredentials, 60000L);
			}
		else sendMessage(obtainMessage(5461057,
			1,
			0, Integer.valueOf(0)));
		}
	return(pr);
	}
	
		@Override
		public final void restoreState(final Bundle savedInstanceState)
		{
		// savedInstanceState must be non-null. A cached item with credentials is restored, one
		// without clears the field, anything else leaves it unchanged.
		final Serializable cache = savedInstanceState.getSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
		if ((cache != null) && (cache instanceof SerializableWrapper))
			{
			final CacheItem ci = ((SerializableWrapper) cache).getItem();
			if (ci != null)
				if (ci.getCredentials() != null)
					objectNeedingCredentials = ci;
				else
					objectNeedingCredentials = null;
			}
		}
		
	@SuppressWarnings("boxing")
	@Override
	public final String getTitle(final Context context)
	{
	final String result;
	// With a domain required, the text names the server when one is known.
	if (domainRequired)
		result =
			 (server != null)
			 	? String.format(context.getString(R.string.ad_inv_cred_server), server.getName())
			 	: context.getString(R.string.ad_inv_cred_no_domain);
	else result = context.getString(R.string.ad_inv_cred_def);
	return result;
	}

	@Override
	public String getHint(final Context activity)
	{
		final String hint;
		{
		if (server == null)
			hint = activity.getString(R.string.enter_credentials_domain);
		else hint = activity.getString(R.string.enter_credentials);
		}

		return hint;
	}
	
	@Override
	public String getSubtitle(final Context activity)
	{
		return null;
	}
		
	@Override
	public String getDomainName()
	{
	return server != null ? server.getName() : null;
	}
	
	}
