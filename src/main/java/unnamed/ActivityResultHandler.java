/*
 * Base of the screens that search for printers and list what they find. The subclass makes the
 * adapter, sets up the list and starts or stops its search; a printer chosen on a screen that the
 * search screen opened is handed back through handleResult to the screen that started the search.
 */
package unnamed;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintAppBase;

public abstract class ActivityResultHandler extends ListActivity implements RecordListener2 {

    /** The request code of every printer search screen started from the add printers screens. */
    public static final int SEARCH_REQUEST_CODE = 3;

    protected SearchAdapter adapter;

    protected TextView statusText;

    /**
     * A search screen that ends with RESULT_OK has added a printer: the result is handed on and
     * this screen closes, so the whole chain of add printers screens unwinds.
     */
    public static void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }

    protected abstract SearchAdapter createAdapter();

    protected abstract void setupListView(android.widget.ListView listView);

    protected abstract void onSearchStart();

    protected abstract void onSearchStop();

    protected abstract void detachListener();

    protected abstract boolean restartSearch();

    /** Empties the list before a new search. */
    protected void clearResults() {
        adapter.clear();
    }

    public abstract void onPrinterFound(PrinterItem printer);

    public abstract void onPrinterRemoved(PrinterItem printer);

    /** The reset of a PrinterListener: the search starts again. */
    public void reset() {
        restartSearch();
    }

    /** A network printer that the discovery reports is handed to onPrinterFound on the UI thread. */
    @Override
    public void onRecord(ServerEntry entry) {
        if (entry != null && "InetPortDriver".equals(entry.getModuleId())) {
            final PrinterItem printer = (PrinterItem) PrintServiceIdentifiers.attributesOf(
                    PrintServiceIdentifiers.forInetPort(entry.getFriendlyName(), entry.getAddress(), null),
                    ((PrintAppBase) getApplication()).getNetworkId());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onPrinterFound(printer);
                }
            });
        }
    }

    @Override
    public void onText(String text) {
    }

    @Override
    public void onIndex(int index) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_list);
        statusText = (TextView) findViewById(R.id.search_text);
        adapter = createAdapter();
        setupListView(getListView());
        setListAdapter(adapter);
        onSearchStart();
    }

    @Override
    protected void onDestroy() {
        detachListener();
        adapter.stopSearch();
        onSearchStop();
        super.onDestroy();
    }
}
