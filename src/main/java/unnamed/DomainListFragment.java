/*
 * Lists domains and opens a printer search for the one picked. createAdapter supplies the NetBIOS
 * search that fills the list, and showCredentialsPrompt hands a domain to the list state's
 * credential loader and then enumerates it. Tapping an item or the add menu entry opens a
 * ServerPrintersActivity2 with this fragment as its target. Both paths build their arguments from
 * a copy of the activity's intent extras.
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

public class DomainListFragment
extends BrowserCredentialsFragment {
    public DomainListFragment() {
        // Passes the no-domains string resource to the base class.
        super(R.string.no_domains_found);
    }

    @Override
    protected NetBiosSearchManager createAdapter(ResultListener2 navigator) {
        // Searches for the master browsers' NetBIOS name. The meaning of the trailing 2 isn't shown here.
        return new NetBiosSearchManager(navigator, NetBiosName.BLANK_NAME, null, 2);
    }

    @Override
    protected void showCredentialsPrompt(NetHost domain) {
        CredentialsLoader fragment = this.getListState();
        // Without a list state nothing happens, and no enumeration starts.
        if (fragment != null) {
            fragment.loadCredentials(domain);
            // The enumeration runs asynchronously, and the listener gets both this fragment and
            // the domain.
            domain.enumerateAsync(null, 8, new MediaEventListener(this, domain));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.ad_domains, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        BrowserItem domainItem = this.getItemAt(position);
        if (domainItem != null) {
            Bundle args;
            ServerPrintersActivity2 targetFragment = new ServerPrintersActivity2();
            // Copying the extras into a new Bundle keeps the intent's own extras unchanged when
            // keys are added below.
            Bundle intentExtras = this.getActivity().getIntent().getExtras();
            if (intentExtras != null) {
                args = new Bundle(intentExtras);
            } else {
                args = new Bundle();
            }
            CredentialsLoader listState = this.getListState();
            // Stored credentials are looked up by the item's name; when there are none, the
            // credentials key is left out of the arguments.
            EventArg credData = listState != null ? listState.getSetting(domainItem.getName()) : null;
            if (credData != null) {
                args.putSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS", new ArchiveEntry(credData));
            }
            // The domain name goes in as the bytes from getBytes, not as a String.
            args.putByteArray("com.syveza.printApp.WINDOWS_PRINTER_SEARCH_DOMAIN_NAME", domainItem.getBytes());
            args.putInt("com.syveza.title_id", R.string.printer_search_title);
            args.putInt("com.syveza.parent_title_id", R.string.domains);
            targetFragment.setArguments(args);
            // Request code 21317 makes this fragment the target that the opened fragment reports
            // back to.
            targetFragment.setTargetFragment(this, 21317);
            MainFrag.showFragment(this.getActivity(), targetFragment, true, null);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Bundle args;
        boolean tag;
        // Uses the same arguments as a list tap but adds no domain name or credentials.
        if (item.getItemId() == R.id.menu_add_domain) {
            ServerPrintersActivity2 fragment = new ServerPrintersActivity2();
            Bundle intentExtras = this.getActivity().getIntent().getExtras();
            if (intentExtras != null) {
                args = new Bundle(intentExtras);
            } else {
                args = new Bundle();
            }
            args.putInt("com.syveza.title_id", R.string.printer_search_title);
            args.putInt("com.syveza.parent_title_id", R.string.domains);
            fragment.setArguments(args);
            fragment.setTargetFragment(this, 21317);
            MainFrag.showFragment(this.getActivity(), fragment, true, null);
            tag = true;
        } else {
            tag = super.onOptionsItemSelected(item);
        }
        return tag;
    }

    @Override
    protected String getServerName() {
        // Always null for this fragment.
        return null;
    }
}
