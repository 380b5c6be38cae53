/*
 * Address type built empty, from text, or from an InetAddress and port.
 */
package unnamed;

import java.net.InetAddress;

public class HostAddress extends InetAddressBase {
    public HostAddress() {
    }

    public HostAddress(String address) {
        // Text that parseAddress rejects raises IllegalArgumentException carrying that text.
        if (!parseAddress(address)) {
            throw new IllegalArgumentException(address);
        }
    }

    public HostAddress(InetAddress address, int port) {
        this.setAddress(address);
        this.setPort(port);
    }

    /**
     * Anything that is not a HostAddress is unequal; otherwise the base comparison decides.
     */
    public boolean equals(Object other) {
        return !(other instanceof HostAddress) ? false : super.equals(other);
    }
}
