/*
 * A Thread built around a TerminableRunnable that forwards terminate to that runnable.
 */
package unnamed;

public class StoppableThread extends Thread implements TerminableRunnable {

    final DaemonThreadFactory owner;

    private boolean started = false;
    private TerminableRunnable terminable;

    public StoppableThread(DaemonThreadFactory owner, String threadName, TerminableRunnable runnable) {
        super(runnable, threadName);
        this.owner = owner;
        terminable = runnable;
    }

    @Override
    public void run() {
        // The first call to run, from whatever thread makes it, starts this thread. The new
        // thread's own call to run then finds started set and runs the wrapped runnable.
        if (!started) {
            started = true;
            super.start();
        } else {
            super.run();
        }
    }

    @Override
    public void terminate() {
        terminable.terminate();
    }
}
