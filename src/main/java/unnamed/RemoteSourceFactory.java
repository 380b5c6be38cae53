/*
 * Opens the source of a printer's details: it asks the printer at an address for its IEEE 1284
 * device id with a BJNP id query (port 8611), trying again while no answer comes, and gives a
 * PrintReadyJob for a printer that answers; else a ChartDataReader when the address answers SNMP
 * with a printer entry; else null.
 */
package unnamed;

import java.io.IOException;

final class RemoteSourceFactory {

    static RemoteSource open(String hostName, long timeout, int tries) throws IOException {
        String localAddress = NetworkFacade.getDomainName();
        for (int i = 0; localAddress != null && i < tries; i++) {
            BjnpQueryClient client = new BjnpQueryClient(localAddress);
            IdHandler handler = new IdHandler(client);
            client.query(handler, hostName, new AsciiStringRecord(), (int) timeout, true);
            if (handler.deviceId != null) {
                return new PrintReadyJob(hostName, handler.deviceId, null);
            }
        }
        HostResourcesPrinterTable devices = new HostResourcesPrinterTable(hostName);
        devices.load();
        return devices.findPrinterDescription() != null ? new ChartDataReader(hostName, null, null) : null;
    }

    /**
     * Keeps the device id of the first id answer.
     */
    private static final class IdHandler extends ThreadSafeDispatcher {
        String deviceId;

        IdHandler(Object lock) {
            super(lock);
        }

        @Override
        protected void dispatch(String address, BjnpPacket packet) {
            if (deviceId == null && packet instanceof AsciiStringRecord) {
                deviceId = ((AsciiStringRecord) packet).toAsciiString();
            }
        }
    }
}
