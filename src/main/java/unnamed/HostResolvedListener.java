/*
 * Told by a DNS lookup thread when a host name has been resolved to an address; returns true when
 * the host turned out to be unknown.
 */
package unnamed;

public interface HostResolvedListener {

    boolean onHostResolved(String caller, String address);
}
