/*
 * Base for list fragments whose items are NamedResource entries and which gather credentials for a
 * FileLocator through a dialog. It creates a BrowserHelper as its presenter and fills the list
 * from the presenter's adapter. buildCredentialsBundle packs the dialog's texts and target into a
 * Bundle. When the dialog returns OK, handleResult starts a background thread that continues with
 * the returned address and state. Subclasses supply the server name, the request for a target and
 * the reaction to a credentials request.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintAppBase;

public abstract class BundleProvider extends SearchListFragment {
	protected BundleProvider(int layoutResId) {
		super(layoutResId);
	}

	@Override
	protected BrowserHelper createPresenter() {
		return new BrowserHelper(this);
	}
	
	/**
	 * The cast holds only while the presenter is the BrowserHelper made by createPresenter. An
	 * override of createPresenter that returns another type makes it fail.
	 */
	protected BrowserHelper getHelper() {
		return (BrowserHelper) presenter;
	}
	
	protected abstract String getServerName();

	/**
	 * index must be a position in the presenter's adapter, and the item there must be a
	 * NamedResource.
	 */
	final protected NamedResource getItemAt(int index) {
		return (NamedResource) presenter.adapter.getItem(index);
	}

	protected abstract LocatorOwner createAdapter(AdapterSource source);

	protected abstract void onCredentialsRequired(FileLocator locator);

	/**
	 * Returns null when the locator has no domain data, so callers must handle a missing bundle.
	 */
	public final Bundle buildCredentialsBundle(FileLocator locator) {
		Bundle bundle = null;

		NamedItem domainData = locator.getDomain(4000L, 3);
		NamedItem serverData = locator.getServer(4000L, 3);

		if (domainData != null) {
			String tileString;
			String domain = domainData.getName();

			String domainDesc;
			// With server data the description reads "domain (server)"; otherwise it is just the
			// domain name.
			if (serverData != null) {
				domainDesc = String.format("%s (%s)", domain,
						serverData.getName());
			} else {
				domainDesc = domainData.getName();
			}

			tileString = getString(R.string.browser_credentials_title,
					domainDesc);

			String headerString;
			String server = getServerName();
			// When getServerName returns null, the domain-only header text is used.
			if (server != null) {
				headerString = getString(
						R.string.list_servers_credentials_header, server,
						domainDesc);
			} else {
				headerString = getString(
						R.string.list_domains_credentials_header, domainDesc);
			}

			bundle = new Bundle();
			bundle.putString("com.syveza.printApp.TileString", tileString);
			bundle.putString("com.syveza.printApp.HeaderString", headerString);
			bundle.putSerializable(
					"com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS",
					new AddressedPassword(locator.getAddress()));
			// Both the default domain and the server string carry the domain name.
			bundle.putString("com.syveza.printApp.DEFAULT_DOMAIN", domain);
			bundle.putString("com.syveza.printApp.ServerString", domain);

			EventArg domainCredentialsEvent = locator
					.getDomainCredentials();
			// Domain credentials are added only when the locator has them.
			if (domainCredentialsEvent != null) {
				bundle.putSerializable("com.syveza.printApp.DOMAIN_CREDENTAILS",
						new SerializableState(domainCredentialsEvent));
			}

		}

		return bundle;
	}

	@Override
	public void handleResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		// result of the credentials dialog
		case 21059:
			// The flag is cleared for every result code, so a cancelled dialog can be shown again.
			presenter.credentialsDialogShown = false;

			switch (resultCode) {
			case Activity.RESULT_OK:
				AddressedPassword param = (AddressedPassword) data
						.getSerializableExtra("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS");
				// Rebuilds a locator from the returned address and state. On RESULT_OK, data must
				// carry this extra.
				FileLocator locator = new FileLocator(param.getAddress());
				locator.setState(param.getState());

				// The work continues off the calling thread, in a thread named "browserLocated".
				Thread browseThread = new Thread(new DelegatingRunnable(this, locator), "browserLocated");

				browseThread.start();
				break;

			default:
				break;
			}
			break;

		default:
			super.handleResult(requestCode, resultCode, data);
		}
	}

	public final void onSavedState(Bundle outState) {
		// Does nothing before the view is ready. Once it is ready, it shows the credentials dialog for
		// outState and marks the credentials dialog as shown.
		if (this.viewReady) {
			CredentialsDialog.showCredentials(this, outState);

			presenter.credentialsDialogShown = true;
		}
	}

	@Override
	protected void initContent(Bundle savedInstanceState) {

		setListAdapter(presenter.adapter);
		FragmentActivity owner = getActivity();
		Bundle extras = getArguments();
		if (extras != null) {
			// -1 is passed on when no title id was given.
			int titleId = extras.getInt("com.syveza.title_id", -1);
			// In multi-pane layout the parent title is set together with this one. Otherwise the
			// activity title is set directly.
			if (PrintAppBase.dualPane) {
				int parentId = extras.getInt(
						"com.syveza.parent_title_id", -1);
				MainFrag.setTitleFor(owner, parentId, titleId);
			} else {
				owner.setTitle(titleId);
			}
		}
	}
}
