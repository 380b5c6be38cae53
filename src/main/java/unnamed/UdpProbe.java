/*
 * Finds MAC addresses by NetBIOS node status queries (UDP port 137) from the local address given
 * at construction: the unit id of each answer's name table goes into MacAddressCache under the
 * address that answered. probe(host, timeout) asks one host; probe(timeout) asks the local network
 * through the address that NetworkFacade names for it.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class UdpProbe {
    private final String localAddress;

    public UdpProbe(String localAddress) {
        this.localAddress = localAddress;
    }

    public final void probe(String host, int timeout) throws IOException {
        NetBiosNameService service = new NetBiosNameService();
        service.openSocket(this.localAddress, false);
        try {
            store(host, service.resolveName(host, timeout));
        } finally {
            service.target.close();
            service.stop();
        }
    }

    public final void probe(int timeout) throws IOException {
        NetBiosNameService service = new NetBiosNameService();
        service.openSocket(this.localAddress, true);
        try {
            service.sendNameQuery(NetworkFacade.getHostName());
            try {
                Thread.sleep(timeout);
            } catch (InterruptedException e) {
                Logger2.logException(e);
            }
            Map names = service.snapshotNames();
            for (Iterator it = names.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                store((String) entry.getKey(), (NetbiosPacket) entry.getValue());
            }
        } finally {
            service.target.close();
            service.stop();
        }
    }

    private static void store(String host, NetbiosPacket packet) {
        if (packet == null) {
            return;
        }
        for (Iterator it = packet.getAnswersOfType(33).iterator(); it.hasNext();) {
            DeviceNamesRecord record = (DeviceNamesRecord) it.next();
            MacAddressCache.putAddress(host, record.getMacAddress());
        }
    }
}
