/*
 * Base for discovery listeners that, once started, turn each reported record or name into a daemon
 * thread running a printer task. Entries already held by the shared filter are skipped. start
 * stores the name and the quiet flag, sets started and calls onStart. stop clears the flag before
 * taking the lock and calling onStop. Because started is checked again under the lock, no task is
 * launched after stop returns.
 */
package unnamed;

public abstract class Discoverer implements ContentEmitter {
    protected final SynchronizedStringMap addressFilter;
    protected final PeerDiscovery settings;
    protected final String sessionId;

    protected String printerName;
    private volatile boolean started;
    protected boolean quiet;

    protected Discoverer(PeerDiscovery settings, String sessionId, SynchronizedStringMap addressFilter) {
        this.settings = settings;
        this.sessionId = sessionId;
        this.addressFilter = addressFilter;
    }

    /**
     * A null task is ignored. Daemon threads do not keep the JVM running on their own.
     */
    private static void startDaemon(Runnable task) {
        if (task == null) return;
        Thread thread = new Thread(task, "PrinterResolver");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void emit(SrvRecord record, ARecord format, KeyValueRecord context) {
        // This check outside the lock skips locking when the listener is stopped. The check inside
        // the lock is the one that counts.
        if (!started) return;
        synchronized (this) {
            if (!started) return;
            // addresses already known to the filter are skipped
            String address = format.getAddress();
            if (address == null || addressFilter.hasEntry(address)) return;
            startDaemon(new PrinterDiscoveryTask(format, context, sessionId, settings));
        }
    }

    @Override
    public void add(String name, String value) {
        if (!started) return;
        synchronized (this) {
            if (!started) return;
            // Here the name itself is the key looked up in the filter, where emit uses the
            // record's address.
            if (name == null || addressFilter.hasEntry(name)) return;
            startDaemon(new NamedPrinterTask(name, sessionId, settings, value));
        }
    }

    public final synchronized void start(String name, boolean quiet) {
        this.printerName = name;
        this.quiet = quiet;
        this.started = true;
        onStart();
    }

    protected abstract void onStart();

    public final void stop() {
        started = false;
        synchronized (this) {
            onStop();
        }
    }

    protected abstract void onStop();
}
