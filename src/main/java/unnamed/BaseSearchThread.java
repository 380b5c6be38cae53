/*
 * Base of the searches that run in stages on threads of their own (such as the directory search
 * of AdPrinterResolver): start runs onBegin, which starts the first stage, and the worker stage
 * runs this object on its own thread. cancel sets the aborted flag, which each stage checks, and
 * lets the subclass stop what it has started. Results go to the event sink.
 */
package unnamed;

public abstract class BaseSearchThread implements Runnable {

    protected final EventSink eventSink;
    /** The credentials that the search logs in with. */
    protected final EventArg credentials;
    /** How long the search may take, in milliseconds. */
    protected final long timeout;
    protected volatile boolean aborted;

    protected BaseSearchThread(EventSink eventSink, EventArg credentials, long timeout) {
        this.eventSink = eventSink;
        this.credentials = credentials;
        this.timeout = timeout;
    }

    public abstract void onBegin();

    public abstract void onCancel();

    public final void start() {
        onBegin();
    }

    public final void cancel() {
        aborted = true;
        onCancel();
    }

    protected final void startWorker(String name) {
        Thread worker = new Thread(this, name);
        worker.setDaemon(true);
        worker.start();
    }
}
