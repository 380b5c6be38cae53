/*
 * The slot array is static, so every WorkerThread instance shares the same six slots. running is
 * set by start and cleared under the lock once a poll finds the queue empty, which also ends the
 * loop.
 */
package unnamed;

/**
 * Dispatches the pending items of EventDispatcher to at most six ResultDispatcher threads. When every slot is
 * busy, it waits up to 100 ms on slot 0 and scans again.
 */
class WorkerThread  extends Thread {

    private static final Thread [] workers = new Thread[6];
    private  boolean running = false;
    
    
    public synchronized boolean isRunning() {
        return running;
    }

    @Override
    public void run(){

          // er moves forward at the bottom of the loop body rather than in the for header, so the
          // loop ends only when a poll returns null.
          for (ReferenceCounter er = EventDispatcher.getInstance().pollPending(); er != null; ) {
            boolean wait = true;
            while (wait) {
                for (int i = 0; i < workers.length; i++) {
                    Thread thread = workers[i];
                    // A dead or empty slot ends the scan even when no handler or DrawingContext is
                    // found. In that case the item is dropped and no thread starts.
                    if (thread == null || !thread.isAlive()) {
                        ClassHandler r = EventDispatcher.INSTANCE.findClassHandler(er.getObject().getClass());
                        if (r != null) {
                             DrawingContext d2 = r.getValue();
                            if (d2 != null) {
                                ResultDispatcher rd = new ResultDispatcher(er, d2);
                                workers[i] = rd;
                                rd.start();
                            }
                        }
                        wait = false;
                        break;
                    }
                }
                // When all six slots are busy, it joins slot 0 for up to 100 ms and then rescans.
                // An interrupt is printed and the scan goes on.
                if (wait) {
                    try {
                        Thread thread = workers[0];
                        if (thread != null)thread.join(100);
                    }
                    catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Polling and updating running share the lock used by isRunning, so a caller sees
            // false only after the queue was found empty.
            synchronized (this) {
            	er = EventDispatcher.getInstance().pollPending();
                running = er != null;
            }
        }
    }

    @Override
    public void start() {
        // running is set before the thread starts, so isRunning is already true when start
        // returns.
        running = true;
        super.start();
    }

}
