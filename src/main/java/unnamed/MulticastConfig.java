/*
 * Settings of the SSDP multicast socket: the time to live of sent datagrams (UPnP 1.0 asks for 4).
 */
package unnamed;

public class MulticastConfig {

    public static final int getTimeToLive() {
        return 4;
    }
}
