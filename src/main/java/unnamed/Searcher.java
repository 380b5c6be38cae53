/*
 * The presenter of the printer discovery list (Host): its lifecycle is a TimedAuthenticator that
 * runs a PeerDiscovery for a minute. Each network printer that discovery reports comes in through
 * onRecord and is added as an InetPortDriver print service; the end of the search (index 4, the
 * timeout) stops it and shows the result text.
 */
package unnamed;

import com.syveza.motoprint.mobile.R;

import java.util.Vector;

class Searcher extends PrinterPresenter implements RecordListener2 {
    /** Cleared by SearchStopTask once the restarted search is under way. */
    volatile boolean searching;

    Searcher(Host host) {
        super(host, new Vector(), false);
    }

    @Override
    protected Lifecycle createLifecycle() {
        searching = true;
        return new TimedAuthenticator(this, 60000L);
    }

    @Override
    protected void loadPrinters() {
        startSearch();
    }

    /**
     * Restarts discovery (SearchStopTask runs it after stopSearch). It is also the reset of the
     * PrinterListener that the presenter registers with the application.
     */
    public final void reset() {
        startSearch();
    }

    @Override
    protected String getTitle(int status) {
        if (status == 4 && getCount() == 0) {
            // Nothing found: the presenter offers the printer-not-found help.
            sendMessage(obtainMessage(5461057, 3, 0, (Object) 0));
            return connectionFragment.getString(R.string.no_printers_found);
        }
        return connectionFragment.getString(R.string.searching);
    }

    @Override
    public void onText(String text) {
    }

    @Override
    public void onIndex(int index) {
        onInt(index);
    }

    @Override
    public void onRecord(ServerEntry entry) {
        if (entry != null && "InetPortDriver".equals(entry.getModuleId())) {
            onEvent(PrintServiceIdentifiers.forInetPort(entry.getFriendlyName(), entry.getAddress(), null));
        }
    }
}
