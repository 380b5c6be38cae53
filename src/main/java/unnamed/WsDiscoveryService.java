/*
 * Starts and stops a WS-Discovery client, passing "WSD" to the base class. Both callbacks are
 * synchronized on this object, so they never overlap.
 */
package unnamed;

import java.io.IOException;

public class WsDiscoveryService extends AbstractPrinterResolver {
    private final WsDiscoveryClient discoveryClient = new WsDiscoveryClient(this);

    public WsDiscoveryService(PeerDiscovery servicehost, ConcurrentKeyRegistry syncstrmap) {
        super(servicehost, "WSD", syncstrmap);
    }

    @Override
    public final synchronized void onStart() {
        Log.logDebug("Starting WS-Discovery");
        try {
            discoveryClient.probe(name, verbose);
        } catch (IOException ioexception) {
            // A start failure is logged and swallowed, so onStart returns normally even when
            // discovery did not start.
            Log.logThrowable(ioexception);
        }
    }

    @Override
    public final synchronized void onStop() {
        Log.logDebug("Stopping WS-Discovery");
        discoveryClient.stop();
    }
}
