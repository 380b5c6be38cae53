/*
 * Runnable that enumerates one path of a FileLocator to a given depth and passes results to a
 * consumer. It is intended to be run on another thread.
 */
package unnamed;

class EnumerateTask implements Runnable {
    private final String path;
    private final int depth;
    private final ItemConsumer consumer;
    final FileLocator locator;


    EnumerateTask(FileLocator locator, String path, int depth, ItemConsumer consumer) {
        this.locator = locator;
        this.path = path;
        this.depth = depth;
        this.consumer = consumer;
    }

    @Override
    public void run() {
        try {
            if (Log.isDebugEnabled()) {
                Log.logDebug(String.format("Enumerating %s", locator.getAddress()));
            }
            locator.enumerate(path, depth, consumer);
        } catch (Throwable th) {
            if (Log.isErrorEnabled()) {
                Log.logError(String.format(
                        "Failed to enumerate %s",
                        locator.getAddress()
                ));
            }
            Log.logThrowable(th);
        }
    }
}
