/*
 * One NetBIOS name query datagram for NbnsClient: the address that it goes to and the packet bytes.
 */
package unnamed;

final class NbnsQuery {
    final String address;
    final byte[] payload;

    NbnsQuery(String address, byte[] payload) {
        this.address = address;
        this.payload = payload;
    }
}
