/*
 * Printer list screen backed by a PrinterDiscovery presenter. loadPrinters clears the results and
 * reruns discovery on its own thread. Activity results with request code 20548 either go back to
 * the target fragment (result 3) or restart discovery (result 4).
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;

public class PrinterListFragment4 extends PrinterConnectionFragment {

    @Override
    protected boolean loadPrinters() {
        final PrinterDiscovery printerDiscovery = getAdapter();

        if (printerDiscovery != null) {
            printerDiscovery.clearResults();
            // Visibility is refreshed after clearing and before the thread starts, so the emptied
            // list shows while discovery runs.
            updateVisibility();
            (new Thread(
                    printerDiscovery,
                    "PrinterDiscoveryRestart"
                    )).start();
        }
        // Returns true even when there is no presenter to restart.
        return true;
    }

    @Override
    public void onActivityResult2(final int requestCode,
                            final int resultCode,
                            final Intent intent) {
        if (requestCode == 20548) {
            switch(resultCode) {
                case 3: {
                    // Passes the result on to the fragment that started this one
                    final Fragment callback = getTargetFragment();
                    // The cast throws ClassCastException if the target fragment does not implement
                    // ActivityResultListener.
                    if (callback != null) {
                        ((ActivityResultListener)callback).onActivityResult2
                            (getTargetRequestCode(), resultCode, intent);
                    }
                    break;
                }
                case 4:
                    loadPrinters();
                    break;
            }
        }
        // Runs for every request code, including the two handled above.
        super.onActivityResult2(requestCode, resultCode, intent);
    }

    @Override
    protected void configureList(final ListView view) {
        view.setTextFilterEnabled(true);
    }

    @Override
    protected PrinterPresenter createPresenter() {
        return new PrinterDiscovery(this);
    }

    PrinterDiscovery getAdapter() {
        return (PrinterDiscovery)presenter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.printers_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
