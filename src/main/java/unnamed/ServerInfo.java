/*
 * The SERVER (and USER-AGENT) value that UPnP messages of this program carry: the system, the
 * UPnP version and the product, as UPnP 1.0 asks.
 */
package unnamed;

public class ServerInfo {

    public static final String getServerName() {
        return System.getProperty("os.name") + "/" + System.getProperty("os.version") + " UPnP/1.0 "
                + (UpnpInfo.appVersion != null ? UpnpInfo.appVersion : "Print") + "/1.0";
    }
}
