/*
 * Copies the paths of a job that asks for its files to be deleted into an array at construction.
 * startPrefetch hands that array to a FileDeleter running on a new thread.
 */
package unnamed;

public class PrefetchList {
    private String[] items;

    public PrefetchList(PrinterJob job) {
        // A null or empty job, or one that keeps its files, leaves items null, and startPrefetch
        // then starts nothing.
        if (job != null && job.shouldDeleteFiles()) {
            int count = job.getCount();
            if (count > 0) {
                String[] strings = new String[count];
                for (int i = 0; i < count; i++) {
                    strings[i] = job.getPathPart(i);
                }
                this.items = strings;
            }
        }
    }

    public void clearItems() {
        this.items = null;
    }

    public void startPrefetch() {
        String[] items = this.items;
        if (items != null) {
            new Thread(new FileDeleter(this, items)).start();
        }
    }
}
