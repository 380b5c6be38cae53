/*
 * A static front that forwards network calls to one shared LocalNetwork delegate set through
 * setDelegate. Every forwarding method dereferences the delegate, so it must be set before those
 * calls. getMtu uses no delegate and works straight from java.net.
 */
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;

public class NetworkFacade {

    private static LocalNetwork delegate;

    public static String[] getAddresses() {
        return delegate.getAddresses();
    }

    public static void refresh() {
        delegate.unlockMulticast();
    }

    public static String[] getNames() {
        return delegate.getIpAddresses();
    }

    public static void startScan() {
        delegate.lockCount();
    }

    public static void stopScan() {
        delegate.refresh();
    }

    /**
     * getByName also resolves host names. The result is -1 when no local interface owns the
     * address, when lookup throws (the exception is logged), or when getMTU is missing at runtime.
     */
    public static int getMtu(String ipAddr) {
        int mtu = -1;
        try {
            InetAddress addr = InetAddress.getByName(ipAddr);
            NetworkInterface ni = NetworkInterface.getByInetAddress(addr);
            if(ni != null) {
                try {
                    mtu = ni.getMTU();
                } catch (NoSuchMethodError notimp) {
                    mtu = -1;
                }
            }
        } catch(Exception ex) {
            Logger2.logException(ex);
        }
        return mtu;
    }

    /**
     * The field is static, so the last delegate set is used by all callers.
     */
    public static void setDelegate(LocalNetwork delegate) {
        NetworkFacade.delegate = delegate;
    }

    public static void connect() {
        delegate.connect();
    }

    public static void disconnect() {
        delegate.disconnect();
    }

    public static String getHostName() {
        return delegate.getLocalHost();
    }

    public static String getDomainName() {
        return delegate.getMacAddress();
    }

    public static String[] getDnsServers() {
        return delegate.getAdapters();
    }

    public static boolean isEnabled() {
        return delegate.lockMulticast();
    }

}
