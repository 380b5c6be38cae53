/*
 * Receives the addresses that the NetBIOS name queries of a NetBiosSearchManager find, and hands
 * each new one, once, to the manager's owner as a host.
 */
package unnamed;

class NetBiosSearchListener {
    final NetBiosSearchManager owner;

    NetBiosSearchListener(NetBiosSearchManager owner) {
        this.owner = owner;
    }

    /** A search is active from lockMulticast until unlockMulticast. */
    boolean isActive() {
        return !owner.locked;
    }

    void onAddressFound(String address) {
        synchronized (owner) {
            if (owner.locked || owner.pendingResults.contains(address)) {
                return;
            }
            owner.pendingResults.add(address);
        }
        owner.owner.handle(new NetHost(address));
    }
}
