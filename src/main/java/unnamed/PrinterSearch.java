package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;

import java.util.TreeSet;

public abstract class PrinterSearch extends PrinterListFragment3
{
	private static final EventArg guestCredentials = new SignedBlobRecord("guest", null, null);

	protected NetBiosName domainName;
	protected final NetBiosName serverName;
	protected EventArg credentials;
	protected boolean isSearching;
	protected int state = 0;

	protected PrinterSearch(SearchHolder maybeParent) {
		super(maybeParent, new TreeSet<>(sharedHelper), true);
		Bundle getter = maybeParent.getArguments();

			byte[] decoder = getter.getByteArray("com.syveza.printApp.WINDOWS_PRINTER_SEARCH_DOMAIN_NAME");
			if (null != decoder) {
				domainName = new NetBiosName(decoder);
			}

			decoder = getter.getByteArray("com.syveza.printApp.WINDOWS_PRINTER_SEARCH_SERVER_NAME");
			if (null != decoder) {
				serverName = new NetBiosName(decoder);
			} else {
				serverName = null;
			}

		readArguments(getter);
	}

	@Override
	protected void onSearchStart(){
		FragmentActivity context = fragment.getActivity();
		Bundle envelope = new Bundle();
		envelope.putString("com.syveza.printApp.TileString", getTileString(context));
		envelope.putSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS", new ArchiveEntry(new SignedBlobRecord()));
		String domain = getDefaultDomain();
		if(null != domain) {
			envelope.putString("com.syveza.printApp.DEFAULT_DOMAIN", domain);
		}
		String server = getServerString(context);
		if (null != server) {
			envelope.putString("com.syveza.printApp.ServerString", server);
		}
		
		if ((null != credentials) && (credentials.hashCode() != guestCredentials.hashCode())) {
			envelope.putSerializable("com.syveza.printApp.DOMAIN_CREDENTAILS", new SerializedWrapper(credentials));
		}
		envelope.putString("com.syveza.printApp.HeaderString", getHeaderString(context));
		CredentialsDialog.showCredentials(fragment, envelope);
		finished = true;
	}

	public abstract void readArguments(Bundle getter);

	@Override
	public final void onText(String value) {
		stopSearch();
		if (Logger2.isLoggable()) Logger2.log(String.format("Invalid credentials for %s", value));
	}

	public final void setCredentials(final EventArg credentials) {
		this.credentials = credentials;
	}

	public abstract String getTileString(Context context);
	
	public final void setDomainName(final NetBiosName d) {
		domainName = d;
	}
	
	public abstract String getHeaderString(Context context);

	public abstract String getServerString(Context context);
	
	public final void notifyDomainCredentials() {
		String domain = getDefaultDomain();
		if ((null != settings) && (null != credentials) && (null != domain)) {
			settings.put(domain, credentials);
			settings.flush();
		}
	}

	public abstract String getDefaultDomain();

	public final void setRetryCount(int c) {
		state = c;
	}

	public final void announceSearchNames(){
		if ((null != settings)) {
			if (null != domainName) {
				settings.remove(domainName.getName());
			}
			if (null != serverName) {
				settings.remove(serverName.getName());
			}
			settings.flush();
		}
	}

	@Override
	protected final String titleFor(int arg) {
		String out;
		switch(arg) {
			case 0:
				out = fragment.getString(R.string.no_printers_found);
				if (null != domainName) settings.put(domainName.getName(), credentials);
				if (null != serverName) settings.put(serverName.getName(), credentials);
				settings.flush();
				break;
			case 3: 
				announceSearchNames();
				if (null != credentials) {
					out = String.format(fragment.getString(R.string.resubmit_credentials), serverName);
					sendMessage(obtainMessage(5461057, 1, 0, 0));
				} else {
					// No credentials yet: retry the search as guest
					out = fragment.getString(R.string.searching);
					setCredentials(guestCredentials);
					startSearch();
					notifyDomainCredentials();
				}
				break;
			default:
				out = fragment.getString(R.string.cannot_access_server);
				break;

		}

		return out;
	}
	
	public final String getCredentialUserName() {
		String out;
		if (null != credentials) {
			out = credentials.getLabel();
			if (out.length() <= 0) out = null;
		} else {
			out = null;
		}

		return out;
	}

}
