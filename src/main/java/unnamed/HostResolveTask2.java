/*
 * HostResolveTask for a dotted host name such as "printer.lan". Like HostResolveTask it tries
 * three sources in turn: the queue's host name when DNS gives it the same address as the host,
 * then the host name itself when DNS knows it, then the address that NetBIOS gives for its first
 * label. When none gives a name, UnknownHostException is raised.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

class HostResolveTask2 implements Callback3 {

    final NetworkPort owner;
    private final String host;
    /** The printer's host name as the queue gives it. */
    private final String queueHostName;

    HostResolveTask2(NetworkPort owner, String host, String queueHostName) {
        this.owner = owner;
        this.host = host;
        this.queueHostName = queueHostName;
    }

    public void run() {
        InetAddress address = null;
        try {
            address = InetAddress.getByName(host);
            if (queueHostName != null && address.equals(InetAddress.getByName(queueHostName))) {
                owner.hostName = queueHostName;
            }
        } catch (UnknownHostException e) {
            // Either name is unknown to DNS; the next sources are tried.
        }
        if (owner.hostName == null && address != null) {
            owner.hostName = host;
        }
        if (owner.hostName == null) {
            owner.hostName = NetworkPort.resolveHostAddress(host);
        }
        if (owner.hostName == null) {
            throw HostResolveTask2.<RuntimeException>sneakyThrow(new UnknownHostException(host));
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
