/*
 * Copies a ready job's item strings into an array at construction. startPrefetch hands that array
 * to a FileDeleter running on a new thread.
 */
package unnamed;

public class PrefetchList {
    private String[] items;

    public PrefetchList(PrinterJob job) {
        // A null, unready or empty job leaves items null, and startPrefetch then starts nothing.
        if (job != null && job.isReady()) {
            int count = job.getCount();
            if (count > 0) {
                String[] strings = new String[count];
                for (int i = 0; i < count; i++) {
                    strings[i] = job.getItem(i);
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
