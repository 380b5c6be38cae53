package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

/**
 * Snapshot of one active, non-loopback interface: its first site-local IPv4 address, broadcast,
 * MAC and multicast flag, plus resolver and wireless details set later through setters.
 */
public class NetInterfaceInfo
{
    private final String name;
    private final String address;
    private final String broadcastAddress;
    private final byte[] macAddress;
    private String[] dnsServers;
    private String[] winsServers;
    private String[] dnsSuffixes;
    private final boolean supportsMulticast;
    private String BSSID;

    public NetInterfaceInfo(String name, String address, String broadcastAddress, byte[] macAddress, boolean supportsMulticast)
    {
        this.name = name;
        this.address = address;
        this.broadcastAddress = broadcastAddress;
        this.macAddress = macAddress;
        this.supportsMulticast = supportsMulticast;
    }

    /**
     * Joins values with commas and no spaces; a null or empty array yields "None", so toString
     * never prints "null" for the server lists.
     */
    private static final String join(String[] values)
    {
        StringBuilder b = new StringBuilder();
        if (values == null || values.length <= 0)
        {
            b.append("None");
        }
        else
        {
            b.append(values[0]);
            for (int i = 1; i < values.length; i++)
            {
                b.append(",");
                b.append(values[i]);
            }
        }
        return b.toString();
    }

    /**
     * Returns one entry per interface that is up, not loopback and has a site-local IPv4 address;
     * on a SocketException the entries collected so far are returned, never null.
     */
    public static final NetInterfaceInfo[] listAddresses()
    {
        List addresses = new ArrayList();
        try
        {
            Enumeration en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements())
            {
                NetworkInterface ni = (NetworkInterface) en.nextElement();
                // Loopback and down interfaces are skipped, so a host with no LAN address gets an
                // empty array.
                if ((ni.isUp()) && (!ni.isLoopback()))
                {
                    String address = null;
                    String broadcastAddress = null;
                    String name = ni.getName();
                    byte[] macAddress = null;
                    boolean supportsMulticast = false;
                    for (Iterator iterator = ni.getInterfaceAddresses().iterator(); iterator.hasNext();)
                    {
                        InterfaceAddress a = (InterfaceAddress) iterator.next();
                        InetAddress inetAddress = a.getAddress();
                        // Only private-range IPv4 addresses qualify; IPv6 and public addresses
                        // never produce an entry.
                        if ((inetAddress.isSiteLocalAddress()) && ((inetAddress instanceof Inet4Address)))
                        {
                            address = inetAddress.getHostAddress();
                            InetAddress bc = a.getBroadcast();
                            // With no broadcast reported for the address, the limited broadcast
                            // address is used so callers always get a usable string.
                            if (bc != null) broadcastAddress = bc.getHostAddress(); else
                                broadcastAddress = "255.255.255.255";


                            macAddress = ni.getHardwareAddress();
                            supportsMulticast = ni.supportsMulticast();
                            // Only the first qualifying address of an interface is kept; further
                            // site-local addresses on it are ignored.
                            break;
                        }
                    }

                    if (address != null)
                        addresses.add(new NetInterfaceInfo(name, address, broadcastAddress, macAddress, supportsMulticast));
                }
            }
        }
        catch (SocketException se)
        {
            Logger2.logException(se);
        } catch (NoSuchMethodError err) {
            Logger2.logException(err);
        }
        return (NetInterfaceInfo[]) addresses.toArray(new NetInterfaceInfo[addresses.size()]);
    }

    public void setDnsServers(String[] dnsServers)
    {
        this.dnsServers = dnsServers;
    }

    public void setWinsServers(String[] winsServers)
    {
        this.winsServers = winsServers;
    }

    public String getAddress()
    {
        return address;
    }

    public String getName()
    {
        return name;
    }

    public void setDnsSuffixes(String[] suffixes)
    {
        this.dnsSuffixes = suffixes;
    }

    public void setBssid(String bssid)
    {
        BSSID = bssid;
    }

    public String getBroadcastAddress()
    {
        return broadcastAddress;
    }

    public String[] getDnsServers()
    {
        return dnsServers;
    }

    public String[] getWinsServers()
    {
        return winsServers;
    }

    public String[] getDnsSuffixes()
    {
        return dnsSuffixes;
    }

    public String toString()
    {
        return "Name: " + name + " Address: " + address + " Broadcast Address: " + broadcastAddress +
                " MAC Address: " + NetworkAddresses.formatMacAddress(macAddress, 0) +
                " Supports Multicast: " + supportsMulticast +
                " DNS: (" + join(dnsServers) + ")" +
                " WINS: (" + join(winsServers) + ")" +
                " DNS suffixes: (" + join(dnsSuffixes) + ")" +
                " BSSID: "+ (BSSID != null ? BSSID : "Undefined");
    }
}
