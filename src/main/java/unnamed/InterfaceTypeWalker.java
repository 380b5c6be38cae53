/*
 * Walks one fixed SNMP table through the inherited walk, with an InterfaceTypeFilter bound to this
 * instance. walkLocal targets the local address with the IPv6 flag false, and walkRemote targets
 * the given address with the flag true.
 */
package unnamed;

import java.io.IOException;

/**
 * <code>InterfaceTypeWalker</code> walks the interface type table
 */
public class InterfaceTypeWalker extends SnmpClient {

    public InterfaceTypeWalker(String dummy) {
        super(dummy);
    }

    private final void walkTable( String host, int timeout, boolean useIPV6 ) throws IOException {
        super.walk(new InterfaceTypeFilter(this), host, ".1.3.6.1.2.1.2.2.1.3", -95, timeout, useIPV6);
    }

    public final void walkLocal(int timeout) throws IOException {
        walkTable( NetworkUtil.getLocalAddress(), timeout, false );
    }

    public final void walkRemote(String address, int timeout) throws IOException {
        walkTable( address, timeout, true );
    }
}
