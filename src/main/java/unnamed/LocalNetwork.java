/*
 * The local network as NetworkFacade reaches it: the connected interface's addresses, name
 * servers and suffixes, its wifi and multicast locks, and connect/disconnect as the network
 * comes and goes. WifiNetConnection is the Android implementation.
 */
package unnamed;

public interface LocalNetwork
{
    String[] getAddresses();

    void unlockMulticast();

    String[] getIpAddresses();

    void lockCount();

    void refresh();

    void connect();

    void disconnect();

    String getLocalHost();

    String getMacAddress();

    String[] getAdapters();

    boolean lockMulticast();
}
