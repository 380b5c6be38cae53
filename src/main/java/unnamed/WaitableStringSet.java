/*
 * Collects result strings into a sorted set without duplicates and lets a thread wait, up to a
 * timeout, for the inherited finished flag; snapshot returns a sorted copy taken under the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

class WaitableStringSet  extends BaseHandler2 {


    final NetBiosScanner owner;

    private final Set sortedItems = new TreeSet();

    WaitableStringSet(NetBiosScanner owner) {
        super(owner);
        this.owner = owner;
    }

    final synchronized Collection snapshot() {
        return new ArrayList(sortedItems);
    }

    public final boolean waitUntilDone(long timeout) {
        synchronized (this) {
            // Elapsed time is subtracted after each wait, so early wakeups resume with the
            // remaining time; a timeout of zero or less returns at once.
            while (!finished && timeout > 0) // check again,
            // because of timeout...
            {
                long millis = System.currentTimeMillis();
                try {
                    wait(timeout);
                } catch (InterruptedException _ex) {
                    Logger2.logException(_ex);
                }
                timeout -= (System.currentTimeMillis() - millis);
            }
            return finished;
        }
    }

    @Override
    protected final synchronized void addResult(String s) {
        sortedItems.add(s);
    }
}
