/*
 * Runnable with an empty run that remembers an assigned thread, so that stop can interrupt that
 * thread and then forget it.
 */
package unnamed;

public class InterruptibleTask implements Runnable {
    private Thread thread = null;

    public Thread getThread() {
        return this.thread;
    }

    public boolean isCurrentThread() {
        return Thread.currentThread() == this.getThread();
    }

    public void run() {
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public void stop() {
        Thread current = this.getThread();
        if (current != null) {
            current.interrupt();
            // Clearing the reference makes a second stop call do nothing.
            this.setThread((Thread)null);
        }
    }
}
