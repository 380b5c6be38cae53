/*
 * Network helpers: getLocalAddress gives the address of this device on the network that the app's
 * network layer (NetworkFacade) is connected to.
 */
package unnamed;

public class NetworkUtil {

    public static String getLocalAddress() {
        return NetworkFacade.getDomainName();
    }
}
