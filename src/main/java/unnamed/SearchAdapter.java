/*
 * The list of the older network search screen: the printers that its discovery, a PeerDiscovery,
 * reports, each resolved against the favourites (printerStore) so that a saved printer is listed
 * as the saved one. The discovery starts with the adapter; a reset forgets what it found and marks
 * a restart as pending.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syveza.printApp.PrintApp;

public class SearchAdapter extends ArrayAdapter<PrinterItem> {
    public final PrinterRegistry printerStore;
    public final PeerDiscovery discovery = new PeerDiscovery(NetworkFacade.isEnabled());
    public boolean restartPending;

    public SearchAdapter(ActivityResultHandler activity) {
        super(activity, android.R.layout.simple_list_item_1);
        printerStore = ((PrintApp) activity.getApplication()).printerStore;
        startSearch(activity);
    }

    public static void resetSearch(SearchAdapter adapter) {
        adapter.discovery.stop(true);
        adapter.restartPending = true;
    }

    final void startSearch(RecordListener2 listener) {
        discovery.addListener(listener);
        discovery.start();
    }

    public void stopSearch() {
        discovery.stop(false);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getLabel());
        return view;
    }
}
