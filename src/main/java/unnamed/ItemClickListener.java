/*
 * Handles every row click the same way, ignoring position and id: a new DriverInstaller built on
 * the fragment's presenter shows its printer-not-found screen on the fragment's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final PrinterConnectionFragment owner;

    ItemClickListener(PrinterConnectionFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        new DriverInstaller(this.owner.presenter).showPrinterNotFound(this.owner.getActivity());
    }
}
