/*
 * Collects the addresses that answer one NbnsClient name query; await blocks until the first
 * answer has been handled or the timeout has run out.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

class ResponseCollector extends DiscoveryListener {

    /**
     * Sorted and without duplicates; all access goes through this object's monitor.
     */
    private final Set addresses = new TreeSet();

    ResponseCollector(NbnsClient owner) {
        super(owner);
    }

    @Override
    protected final synchronized void onAddress(String address) {
        addresses.add(address);
    }

    /**
     * A copy, so callers can iterate while more answers arrive.
     */
    final synchronized Collection getResponses() {
        return new ArrayList(addresses);
    }

    final synchronized boolean await(long timeout) {
        while (!ready && timeout > 0) {
            long millis = System.currentTimeMillis();
            try {
                wait(timeout);
            } catch (InterruptedException e) {
                Log.logThrowable(e);
            }
            timeout -= (System.currentTimeMillis() - millis);
        }
        return ready;
    }
}
