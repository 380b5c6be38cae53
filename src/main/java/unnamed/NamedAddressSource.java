/*
 * Finds the address of a LazyConnection's host from its DNS name (one with a dot), through the
 * hosts file first and the name itself otherwise, each time the connection is about to be opened.
 */
package unnamed;

class NamedAddressSource implements Updatable {
    private final LazyConnection owner;
    private final String name;

    NamedAddressSource(LazyConnection owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void refresh() {
        String address = LazyConnection.firstSegment(name);
        owner.host = address != null ? address : name;
    }
}
