/*
 * Immutable value that ties a location and a host name to the LookupCache that owns them.
 */
package unnamed;

final class HostInfo {
    private final String hostName;
    private final String location;
    private final LookupCache owner;

    /**
     * The constructor takes location first and hostName second, the reverse of the field order.
     * Arguments swapped at a call site would not be caught by the compiler.
     */
    public HostInfo(String location, String hostName, LookupCache owner) {
        this.location = location;
        this.hostName = hostName;
        this.owner = owner;
    }

    public final String getHostName() {
        return hostName;
    }

    public final String getLocation() {
        return location;
    }

    public final LookupCache getOwner() {
        return owner;
    }
}
