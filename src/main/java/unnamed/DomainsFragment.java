/*
 * List screen of domains. Choosing a row, or the add-domain menu item, opens a
 * ServerPrintersActivity2 printer search. The search gets a copy of the activity's intent extras
 * plus title ids, with this fragment as its target under request code 21317. A row also passes the
 * domain's data bytes and, when the presenter knows a server by that name, its serialized form.
 * When credentials are needed, the server is attached to the helper and a request is issued whose
 * answer goes to DomainsRequestCallback.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;

public class DomainsFragment extends BundleProvider {
	public DomainsFragment() {
		super(R.string.no_domains_found);
	}

	@Override
	protected LocatorOwner createAdapter(AdapterSource source) {
		return new LocatorOwner(source, NamedItem.EMPTY_NAME, null, 2);
	}

	@Override
	protected void onCredentialsRequired(FileLocator server) {
		BrowserHelper helper = getHelper();
		if (helper != null) {
			// The server is attached before the request is made; with no helper, no request is
			// sent at all.
			helper.attach(server);
			server.request(null, 8, new ResultCallback(this, server));
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuinflater) {
		menuinflater.inflate(R.menu.ad_domains, menu);
		super.onCreateOptionsMenu(menu, menuinflater);
	}

	@Override
	public void onListItemClick(ListView listview, View view, int position, long l) {
		NamedResource entry = getItemAt(position);
		if (entry != null) {
			ServerPrintersActivity2 fragment = new ServerPrintersActivity2();
			Bundle extras = getActivity().getIntent().getExtras();
			// new Bundle(extras) copies the extras, so the arguments added below do not change the
			// activity's intent.
			Bundle args = extras != null ? new Bundle(extras) : new Bundle();
			// The server is looked up by the row's name; with no match, the arguments simply lack
			// the OBJECT_NEEDING_CREDENTIALS entry.
			EventArg server = presenter.findByName(entry.getName());
			if (server != null)
				args.putSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS", PrinterConnectionFragment.toSerializable(server));
			args.putByteArray("com.syveza.printApp.WINDOWS_PRINTER_SEARCH_DOMAIN_NAME", entry.getData());
			args.putInt("com.syveza.title_id", R.string.printer_search_title);
			args.putInt("com.syveza.parent_title_id", R.string.domains);
			fragment.setArguments(args);
			fragment.setTargetFragment(this, 21317);
			MainFrag.showFragment(getActivity(), fragment, true, null);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		if (item.getItemId() == R.id.menu_add_domain) {
			ServerPrintersActivity2 fragment = new ServerPrintersActivity2();
			Bundle extras = getActivity().getIntent().getExtras();
			// Same setup as a row click, minus the domain name and server entries.
			Bundle args = extras != null ? new Bundle(extras) : new Bundle();
			args.putInt("com.syveza.title_id", R.string.printer_search_title);
			args.putInt("com.syveza.parent_title_id", R.string.domains);
			fragment.setArguments(args);
			fragment.setTargetFragment(this, 21317);
			MainFrag.showFragment(getActivity(), fragment, true, null);
			handled = true;
		} else 
			handled = super.onOptionsItemSelected(item);
		return handled;
	}

	@Override
	protected String getServerName() {
		return null;
	}
}
