/*
 * Network helpers: getLocalAddress gives the IPv4 address of this device on its connected
 * network, or the loopback address when there is none.
 */
package unnamed;

public class NetworkUtil {

    public static String getLocalAddress() {
        NetworkInterface2[] interfaces = NetworkInterface2.getConnectedInterfaces();
        if (interfaces.length > 0) {
            return InterfaceNameComparator.best(interfaces).getAddress();
        }
        return "127.0.0.1";
    }
}
