// The phone's wifi connection as NetworkFacade reports it, on this machine's loopback: the tests
// that reach a printer, agent or server on 127.0.0.1 hand it to NetworkFacade.setDelegate.
package unnamed;

public class LoopbackNetwork implements LocalNetwork {
    private final String[] addresses;
    private final String[] adapters;

    /** The phone's address is 127.0.0.1. */
    public LoopbackNetwork() {
        this(new String[] {"127.0.0.1"}, new String[0]);
    }

    /** addresses: what the phone's own addresses are; adapters: what getAdapters gives. */
    public LoopbackNetwork(String[] addresses, String[] adapters) {
        this.addresses = addresses;
        this.adapters = adapters;
    }

    public String[] getAddresses() { return addresses; }
    public void unlockMulticast() { }
    public String[] getIpAddresses() { return addresses; }
    public void lockCount() { }
    public void refresh() { }
    public void connect() { }
    public void disconnect() { }
    public String getLocalHost() { return "127.0.0.1"; }
    public String getMacAddress() { return "127.0.0.1"; }
    public String[] getAdapters() { return adapters; }
    public boolean lockMulticast() { return true; }
}
