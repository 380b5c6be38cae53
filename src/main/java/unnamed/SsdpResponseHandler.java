/*
 * Receives raw SSDP responses, parses each with SsdpListener2.parseResponse and forwards the text
 * it writes into the StringBuilder to the ServiceDiscoverer. Type 1 resolves a service and type 2
 * removes one. Nothing is forwarded when that text is empty or the type is anything else.
 */
package unnamed;

class SsdpResponseHandler implements PrinterIdListener {
    private final ServiceDiscoverer listener;

    SsdpResponseHandler(final ServiceDiscoverer srvList) {
        this.listener = srvList;
    }

    public void onReceive(String hostname_, int port_, byte[] packet_, int packetSize) {
        if (Logger2.isDebugEnabled())
            Logger2.debug("ServerList received SSDP response from: "
                    + hostname_ + ":" + Integer.toString(port_));

        // Despite its name, the text of this builder is what gets passed to the discoverer.
        final StringBuilder errorMessage = new StringBuilder();
        final int messageType = SsdpListener2.parseResponse(errorMessage, packet_, packetSize);

        if (errorMessage != null && errorMessage.toString() != null && errorMessage.toString().length() > 0)
            switch (messageType) {
                case 1:
                    this.listener.resolveService(errorMessage.toString());
                    break;
                case 2:
                    this.listener.removeService(errorMessage.toString());
                    break;
            }
    }
}
