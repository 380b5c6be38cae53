/*
 * Finds the address of a LazyConnection's host from its NetBIOS name, each time the connection is
 * about to be opened.
 */
package unnamed;

class HostAddressSource implements Updatable {
    private final LazyConnection owner;
    private final NetBiosName name;

    HostAddressSource(LazyConnection owner, NetBiosName name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void refresh() {
        owner.host = LazyConnection.lookupAddress(name);
    }
}
