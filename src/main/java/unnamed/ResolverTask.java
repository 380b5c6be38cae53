/*
 * Base of the tasks that look for shared printers on the network (the shares of a server, the
 * printers of a domain): the work runs on a worker thread of its own, can be cancelled, and each
 * printer found, a refusal of the credentials and the outcome go to the listener.
 */
package unnamed;

public abstract class ResolverTask implements Runnable, Lifecycle, OutputLineListener {

    protected final RecordListener2 listener;
    /** The credentials that the servers are asked with. */
    protected final EventArg tracer;
    protected final long timeout;
    protected volatile boolean cancelled;
    private volatile boolean running;

    protected ResolverTask(RecordListener2 listener, EventArg tracer, long timeout) {
        this.listener = listener;
        this.tracer = tracer;
        this.timeout = timeout;
    }

    /** Called before the search starts, to take what it needs (such as a multicast lock). */
    public abstract void onBegin();

    /** Called once the search has ended, to release what onBegin took. */
    public void onEnd() {
    }

    /** Stops a search that is under way; the subclass stops what it started. */
    public void cancel() {
    }

    /** Starts the search. */
    @Override
    public final void begin() {
        cancelled = false;
        onBegin();
    }

    /** Stops the search: the task is marked cancelled, its work stopped and onEnd called. */
    @Override
    public final void end() {
        cancelled = true;
        cancel();
        onEnd();
    }

    /**
     * Reports a printer of the directory found as a UNC path (\\server\share), reached with this
     * task's credentials: an Active Directory printer, as the screens name its kind.
     */
    @Override
    public void onOutput(String uncPath) {
        String path = uncPath;
        while (path.startsWith("\\")) {
            path = path.substring(1);
        }
        int slash = path.indexOf('\\');
        if (slash > 0 && slash < path.length() - 1) {
            listener.onRecord((ServerEntry) PrintServiceIdentifiers.forAdName(uncPath, tracer));
        }
    }

    protected final void startWorker(String name) {
        Thread worker = new Thread(this, name);
        worker.setDaemon(true);
        worker.start();
    }

    protected final void markRunning() {
        running = true;
    }

    /**
     * Reports the printer shared as share on the server, reached with this task's credentials.
     */
    protected final void addShare(NetBiosName server, String share) {
        listener.onRecord(LazyConnection.createSession(server, share, share, "WinRpcPrintServiceIdentifier.SMB", tracer));
    }
}
