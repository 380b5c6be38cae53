/*
 * Run on its own thread when a printer search is cancelled: it drops the directory connection, so
 * that a search blocked on the server returns.
 */
package unnamed;

class CancelRunnable implements Runnable {
    private final LdapPrinterSearch search;

    CancelRunnable(LdapPrinterSearch search) {
        this.search = search;
    }

    @Override
    public void run() {
        search.disconnect();
    }
}
