/*
 * Passes the SSDP replies and notices that ServiceDiscovery's searcher receives to it: an answer
 * or an alive notice with a location has the description fetched, a byebye notice removes the
 * service.
 */
package unnamed;

class ResponderCallback implements PrinterIdListener {
    private final ServiceDiscovery discovery;

    ResponderCallback(ServiceDiscovery discovery) {
        this.discovery = discovery;
    }

    public void onReceive(String host, int port, byte[] data, int length) {
        StringBuilder location = new StringBuilder();
        int action = SsdpListener2.parseResponse(location, data, length);
        if (location.length() > 0) {
            if (action == 1) {
                discovery.searchAsync(location.toString());
            } else if (action == 2) {
                discovery.unregisterService(location.toString());
            }
        }
    }
}
