/*
 * Queue of print jobs; its renderer keeps the jobs that are waiting or printing, until each is
 * done or aborted.
 */
package unnamed;

import java.util.Vector;

public class JobQueue {
    /** The jobs that the renderer still holds, in the order they were queued. */
    public static class Jobs {
        private final Vector jobs = new Vector();

        public synchronized void addJob(PrintJob2 job) {
            jobs.add(job);
        }

        public synchronized boolean removeJob(PrintJob2 job) {
            return jobs.remove(job);
        }

        public synchronized int size() {
            return jobs.size();
        }
    }

    public final Jobs renderer = new Jobs();

}
