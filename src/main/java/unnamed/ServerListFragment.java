/*
 * Lists servers in a search domain and opens a printer search for the chosen server. createAdapter
 * reads the domain from the argument bytes and builds the LocatorOwner. onCredentialsRequired
 * reattaches a locator and requests again. An item click starts ServerPrintersActivity with the
 * intent extras, the server and domain bytes and title ids, and sends its results back here.
 */
package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;

public class ServerListFragment extends BundleProvider {

    /**
     * Set on the first createAdapter call and then reused. getServerName and onListItemClick
     * dereference it, so createAdapter must run before either.
     */
    private NamedItem searchDomain;

    public ServerListFragment() {
        // Default text for empty list
        super(R.string.no_servers_available);
    }

    @Override
    protected LocatorOwner createAdapter(AdapterSource host) {

        // Create the loader that is used to pull the windows machine list

        if (searchDomain == null) {
            // Missing arguments throw IllegalStateException rather than leaving the domain unset.
            Bundle arguments = getArguments();
            if (arguments != null) {
                byte[] domArray = arguments.getByteArray("com.syveza.printApp.SERVER_SEARCH_DOMAIN");
                searchDomain = new NamedItem(domArray);
            } else {
                throw new IllegalStateException("Expecting args");
            }
            if (searchDomain == null) {
                finish();
            }
        }
        return new LocatorOwner(host, searchDomain, new int[] {
                27, 29 }, 3);
    }

    /**
     * With no helper nothing is reattached or requested, so the list is not refilled.
     */
    @Override
    protected void onCredentialsRequired(FileLocator locator) {
        BrowserHelper adapter = getHelper();
        if (adapter != null) {
            // Refill the list
            adapter.attach(locator);
            locator.request(null, 1,
                    new SessionEventHandler(this, 1, locator));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.server_list, menu);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // A position with no item is ignored.
        NamedResource adapterData = getItemAt(position);
        if (adapterData != null) {
            ServerPrintersActivity printerSearchFrag = new ServerPrintersActivity();

            // Pass the activities arguments along
            Bundle args;
            // A copy of the activity's intent extras is used, so the keys added below go only into
            // the new fragment's arguments.
            Bundle intentExtras = getActivity().getIntent().getExtras();
            if (intentExtras != null) {
                args = new Bundle(intentExtras);
            } else {
                args = new Bundle();
            }

            // Pass along the object that needs credentials, if any
            final String workStationName = adapterData.getName();
            // Credentials are attached only when the presenter holds an object under this
            // workstation name.
            EventArg objNeedingPassword = presenter.findByName(workStationName);
            if (objNeedingPassword != null) {
                args.putSerializable("com.syveza.printApp.OBJECT_NEEDING_CREDENTIALS",
                        PrinterConnectionFragment.toSerializable(objNeedingPassword));
            }

            args.putByteArray("com.syveza.printApp.WINDOWS_PRINTER_SEARCH_SERVER_NAME", adapterData.getData());
            args.putByteArray("com.syveza.printApp.WINDOWS_PRINTER_SEARCH_DOMAIN_NAME", searchDomain.getNameBytes());
            // Title id for replacing existing title.
            args.putInt("com.syveza.title_id", R.string.printer_search_title);
            args.putInt("com.syveza.parent_title_id", R.string.workstations);

            // setTargetFragment makes this fragment the result target, using request code 21317.
            printerSearchFrag.setArguments(args);

            // Results are delivered back to this fragment
            printerSearchFrag.setTargetFragment(this, 21317);

            // Run the printer search fragment
            MainFrag.showFragment(getActivity(), printerSearchFrag, true, null);
        }
    }

    /**
     * Throws NullPointerException if called before createAdapter has set searchDomain.
     */
    @Override
    protected String getServerName() {
        return searchDomain.getName();
    }
}
