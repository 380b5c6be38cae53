/*
 * Waits for the answer of one DNS query: the first message that the DNS server's channel
 * receives is parsed and kept.
 */
package unnamed;

class DnsResponseListener implements PrinterIdListener {
    private volatile DnsMessage response;

    @Override
    public void onReceive(String host, int port, byte[] data, int length) {
        if (response == null) {
            try {
                response = DnsMessage.read(new DataReader2(data, 0));
            } catch (java.io.IOException e) {
                Logger2.logException(e);
            }
        }
    }

    final boolean hasResponse() {
        return response != null;
    }

    final DnsMessage getResponse() {
        return response;
    }
}
