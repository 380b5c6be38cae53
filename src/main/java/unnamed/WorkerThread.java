package unnamed;

/**
 * Dispatches queued telemetry items to at most six ResultDispatcher threads. When every slot is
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

          // The next item is fetched under this object's lock, so running turns false exactly when
          // the queue is empty.
          for (UniqueIdList er = Telemetry.getInstance().nextItem(); er != null; ) {
            boolean wait = true;
            while (wait) {
                for (int i = 0; i < workers.length; i++) {
                    Thread thread = workers[i];
                    if (thread == null || !thread.isAlive()) {
                        TransformerEntry r = Telemetry.registry.lookup(er.getObject().getClass());
                        if (r != null) {
                             Transformer2 d2 = r.createTransformer();
                            if (d2 != null) {
                                ResultDispatcher rd = new ResultDispatcher(er, d2);
                                if (rd != null) {
                                    workers[i] = rd;
                                    rd.start();
                                    wait = false;
                                    break;
                                }
                            }
                        }
                    }
                }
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
            synchronized (this) {
            	er = Telemetry.getInstance().nextItem();
                running = er != null;
            }
        }
    }

    @Override
    public void start() {
        // running is set before the thread starts, so isRunning is true from the moment start
        // returns.
        running = true;
        super.start();
    }

}
