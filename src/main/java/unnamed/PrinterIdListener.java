/*
 * Receives each datagram that a UDP channel reads (mDNS, SSDP, WS-Discovery, SNMP, NetBIOS, BJNP
 * answers): the sender's address and port and the bytes received.
 */
package unnamed;

public interface PrinterIdListener {
    void onReceive(String host, int port, byte[] data, int length);
}
