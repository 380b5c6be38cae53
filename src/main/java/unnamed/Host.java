/*
 * A printer-list fragment whose presenter is a Searcher. loadPrinters clears earlier results and
 * restarts discovery on a background thread. Results for request 20548 are either passed on to the
 * target fragment or trigger a reload.
 */
package unnamed;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ListView;

import com.syveza.motoprint.mobile.R;

public class Host extends PrinterConnectionFragment {

    @Override
    protected boolean loadPrinters() {
        Searcher searcher = getSearcher();
        // With no searcher nothing restarts, yet true is still returned.
        if (searcher != null) {
            searcher.clearResults();
            updateVisibility();
            new Thread(new SearchStopTask(this), "PrinterDiscoveryRestart").start();
        }
        return true;
    }

    @Override
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        if (requestCode == 20548) {
            // Result 3 is forwarded to the target fragment under that fragment's own request code,
            // and result 4 reloads the list. The base handler runs afterwards for every request.
            switch (resultCode) {
                case 3: {
                    BackPressHandler targetFragment = (BackPressHandler) getTargetFragment();
                    if (targetFragment != null)
                        targetFragment.onActivityResult2(getTargetRequestCode(), resultCode, data);
                    break;
                }
                case 4: {
                    loadPrinters();
                    break;
                }
            }
        }
        super.onActivityResult2(requestCode, resultCode, data);
    }

    protected void configureList(ListView view) {
        view.setTextFilterEnabled(true);
    }

    protected PrinterPresenter createPresenter() {
        return new Searcher(this);
    }

    Searcher getSearcher() {
        // The cast holds because createPresenter always supplies a Searcher.
        return (Searcher) presenter;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.printers_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
}
