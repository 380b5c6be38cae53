/*
 * One network interface as the connection code sees it: its name, IPv4 address, network address,
 * hardware address, whether it is up, and the DNS servers, WINS servers and domain suffixes that
 * go with it (filled in from DHCP or the settings). getConnectedInterfaces lists the interfaces of
 * this machine that are up and have an IPv4 address other than the loopback one.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public class NetworkInterface2 {

    private final String name;
    private final String address;
    private final String network;
    private final byte[] hardwareAddress;
    private final boolean up;
    private String[] dnsServers;
    private String[] winsServers;
    private String[] domainSuffixes;
    private String bssid;

    public NetworkInterface2(String name, String address, String network, byte[] hardwareAddress, boolean up) {
        this.name = name;
        this.address = address;
        this.network = network;
        this.hardwareAddress = hardwareAddress;
        this.up = up;
    }

    public static NetworkInterface2[] getConnectedInterfaces() {
        ArrayList found = new ArrayList();
        try {
            Enumeration nics = NetworkInterface.getNetworkInterfaces();
            while (nics != null && nics.hasMoreElements()) {
                NetworkInterface nic = (NetworkInterface) nics.nextElement();
                if (!nic.isUp() || nic.isLoopback()) {
                    continue;
                }
                Enumeration addresses = nic.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress a = (InetAddress) addresses.nextElement();
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) {
                        found.add(new NetworkInterface2(nic.getName(), a.getHostAddress(), null,
                            nic.getHardwareAddress(), true));
                        break;
                    }
                }
            }
        } catch (SocketException e) {
            Log.logInfo("Cannot list the network interfaces: " + e.getMessage());
        }
        return (NetworkInterface2[]) found.toArray(new NetworkInterface2[found.size()]);
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }




    public String[] getDnsServers() {
        return dnsServers;
    }

    public void setDnsServers(String[] servers) {
        dnsServers = servers;
    }

    public String[] getWinsServers() {
        return winsServers;
    }

    public void setWinsServers(String[] servers) {
        winsServers = servers;
    }

    public String[] getDomainSuffixes() {
        return domainSuffixes;
    }

    public void setDomainSuffixes(String[] suffixes) {
        domainSuffixes = suffixes;
    }


    public void setBssid(String id) {
        bssid = id;
    }

    @Override
    public String toString() {
        return name + " " + address + (network != null ? " " + network : "") + (up ? " up" : " down");
    }
}
