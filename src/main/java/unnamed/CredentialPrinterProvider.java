/*
 * A printer search that works from credentials. readArguments takes the credentials from a wrapped
 * entry in the argument bundle. The domain name set on the search decides which tile, header and
 * default-domain strings are shown. When the connection fragment is a ServerPrintersActivity2,
 * createLifecycle builds an LdapPrinterResolver using the credential user name as the domain.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.syveza.motoprint.mobile.R;

import java.io.Serializable;

class CredentialPrinterProvider extends PrinterSearch
{
	CredentialPrinterProvider(PrinterConnectionFragment activity)
	{
		super(activity);

	}

	/** {@inheritDoc} */
	@Override
	public final void readArguments(Bundle parms)
	{
			Serializable o = parms.getSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
			// Only an ArchiveEntry carries credentials; any other object leaves the current
			// credentials as they were.
			if (o != null && o instanceof ArchiveEntry)
			{
                EventArg creds = ((ArchiveEntry)o).getWrapped();
				if (creds != null)
				{
					// Credentials without a label clear any earlier ones, while a null wrapped
					// value leaves them unchanged.
					if (creds.getLabel() != null)
						this.credentials = creds;
					else this.credentials = null;
				}
			}
		
	}

	/** {@inheritDoc} */
	@Override
	public final String getTileString(Context context)
	{

		String message = null;
		// While a search runs, the tile names the domain if one is set and otherwise shows a
		// no-domain message; when no search is running it shows the default text.
		if (isSearching)
		{
			
		   if (domainName != null)
			   message = String.format(context.getString(R.string.ad_inv_cred_server), domainName.getName());
		   else message = context.getString(R.string.ad_inv_cred_no_domain);
			
		}
			
		else message = context.getString(R.string.ad_inv_cred_def);

		
		return(message);
	}

	/** {@inheritDoc} */
	@Override
	public String getHeaderString(Context context)
	{
		
		// When no domain has been set, the header text also asks for a domain.
		if (domainName == null)
			return(context.getString(R.string.enter_credentials_domain));
		else return(context.getString(R.string.enter_credentials));
		
		
	}

	/** {@inheritDoc} */
	@Override
	public String getServerString(Context context)
	{
		
		return(null);
	}

    /** {@inheritDoc} */
    @Override
    public String getDefaultDomain()
    {
        String retVal = null;
        if (domainName!=null)
            retVal = domainName.getName();
        return(retVal);
    }


    /** {@inheritDoc} */
	@Override
	protected final Lifecycle createLifecycle()
	{
		
		Lifecycle searchTask = null;
		if (connectionFragment != null && connectionFragment instanceof ServerPrintersActivity2)
		{
			// The credential user name is used as the domain. This local variable shadows the
			// field, and setDomainName is what stores the value.
			String domainName = getCredentialUserName();
			// A null or empty name builds no resolver; the message below is posted and null is
			// returned.
			if (domainName != null && domainName.length() > 0) {
                if (Logger2.isInfoEnabled())
                    Logger2.logInfo(String.format("Creating printer resolver for domain %s", domainName));
                setDomainName(new NetBiosName(domainName));
                // The resolver receives this provider, the domain, the current credentials and the
                // value 60000L.
                searchTask = new LdapPrinterResolver(this, domainName, credentials, 60000L);
            }
			// no domain given: report the search as cancelled
			else this.sendMessage(this.obtainMessage(5461057, 1, 0, Integer.valueOf(0)));
		
		}
		
		

		// Null is also returned when the fragment is not a ServerPrintersActivity2.
		return searchTask;
	}
	
	

}
