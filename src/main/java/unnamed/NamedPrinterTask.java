/*
 * Registers one printer that a discovery service reported by address and name (SNMP, SSDP,
 * WS-Discovery): it resolves the address as PrinterAdder does and hands the printer to the
 * PeerDiscovery. Nothing is added when the address cannot be resolved.
 */
package unnamed;

public class NamedPrinterTask implements Runnable {
    private final String address;
    private final String source;
    private final PeerDiscovery listener;
    private final String name;

    NamedPrinterTask(String address, String source, PeerDiscovery listener, String name) {
        this.address = address;
        this.source = source;
        this.listener = listener;
        this.name = name;
    }

    @Override
    public void run() {
        String resolved = MacAddressCache.lookupAddressRetrying(address);
        if (resolved != null) {
            if (Logger2.isDebugEnabled())
                Logger2.debug("Adding printer " + (name != null ? name : address) + ". Discovered with " + source + ".");
            listener.addPeer(address, (ServerEntry) PrintServiceIdentifiers.fromParts(name, source, address, resolved));
        }
    }
}
