package unnamed;

/**
 * Runs a worker regularly to keep objects in an up-to-date status.
 */
public class PollingThread extends ThreadBase {
    /**
     * Gets a refresh worker.
     *
     * @return the worker.
     */
    public TokenSink getWorker2() {
        return this.worker;
    }

    /**
     * The worker that regularly updates objects' status.
     */
    private TokenSink worker;

    /**
     * @see Runnable#run()
     */
    @Override
    public void run() {
        TokenSink r = getWorker2();

        // Each cycle waits 2 * 60 * 1000 = 120000 ms before refreshing, so the first refresh comes
        // after two minutes. An interrupt cuts the wait short.
        while (isCurrentThread()) {
            try {
                int interval = 2 * 60;
                Thread.sleep(interval * 1000 /* milliseconds. */);
            } catch (InterruptedException e) {
                // Refresh right away and keep polling while running.
            }

            r.pollAllDevices();
        }
    }
}
