package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;

import java.util.TreeSet;

/**
 * The credentials-aware presenter of a server printer list: it asks for credentials through the
 * credentials dialog when a search needs them, retries as guest once, and keeps the credentials
 * that worked for the server and its domain.
 */
public abstract class PrinterSearch extends PrinterPresenter implements RecordListener2
{
	private static final EventArg guestCredentials = new SignedBlobRecord("guest", null, null);

	protected NetBiosName domainName;
	protected final NetBiosName serverName;
	protected EventArg credentials;
	protected boolean isSearching;
	protected int state = 0;

	protected PrinterSearch(PrinterConnectionFragment maybeParent) {
		super(maybeParent, new TreeSet<>(nameComparator), true);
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
	protected void loadPrinters(){
		FragmentActivity context = connectionFragment.getActivity();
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
		CredentialsDialog.showCredentials(connectionFragment, envelope);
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
		if ((null != cache) && (null != credentials) && (null != domain)) {
			cache.put(domain, credentials);
			cache.flush();
		}
	}

	public abstract String getDefaultDomain();

	public final void setRetryCount(int c) {
		state = c;
	}

	public final void announceSearchNames(){
		if ((null != cache)) {
			if (null != domainName) {
				cache.remove(domainName.getName());
			}
			if (null != serverName) {
				cache.remove(serverName.getName());
			}
			cache.flush();
		}
	}

	@Override
	protected final String getTitle(int arg) {
		String out;
		switch(arg) {
			case 0:
				out = connectionFragment.getString(R.string.no_printers_found);
				if (null != domainName) cache.put(domainName.getName(), credentials);
				if (null != serverName) cache.put(serverName.getName(), credentials);
				cache.flush();
				break;
			case 3: 
				announceSearchNames();
				if (null != credentials) {
					out = String.format(connectionFragment.getString(R.string.resubmit_credentials), serverName);
					sendMessage(obtainMessage(5461057, 1, 0, 0));
				} else {
					// No credentials yet: retry the search as guest
					out = connectionFragment.getString(R.string.searching);
					setCredentials(guestCredentials);
					startSearch();
					notifyDomainCredentials();
				}
				break;
			default:
				out = connectionFragment.getString(R.string.cannot_access_server);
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

	/**
	 * A finished stage of the search stops it and shows the text for the outcome, as onInt does.
	 */
	@Override
	public final void onIndex(int index) {
		onInt(index);
	}

	/**
	 * A record that the search found becomes a printer of the list, the way a port found by
	 * discovery does.
	 */
	@Override
	public final void onRecord(final ServerEntry entry) {
		if (entry instanceof DriverPort) {
			onEvent((DriverPort) entry);
		}
	}

	/**
	 * The reset of the PrinterListener that the presenter registers with the application: the
	 * search runs again.
	 */
	@Override
	public final void reset() {
		startSearch();
	}
}
