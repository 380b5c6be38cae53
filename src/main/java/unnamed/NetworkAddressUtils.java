/*
 * Static helpers convert IPv4 addresses between int, byte-array and dotted-decimal forms, check
 * dotted strings, format MAC addresses and find a non-loopback local address. Every int conversion
 * goes through intToBytes and then ipv4ToString, so byte order is decided in one place. An
 * instance also keeps one address and a list of addresses, both stored as dotted strings built by
 * intToIpString.
 */
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

public class NetworkAddressUtils
{

    public NetworkAddressUtils()
    {
    }
    
    public static final String formatMacAddress(final byte[] raw, int pos)
    {
        String value = null;
        // Needs six bytes from pos onward; a null array or fewer bytes gives null. For a byte
        // argument, %02x prints the unsigned value, so (byte)0xAB prints ab.
        if (raw != null && raw.length-pos >= 6)
        {
            value = String.format("%02x:%02x:%02x:%02x:%02x:%02x", 
                    raw[pos++], 
                    raw[pos++], 
                    raw[pos++], 
                    raw[pos++], 
                    raw[pos++], 
                    raw[pos++]);
        }
        return value;
    }

    public static String ipv4ToString(byte[] ipv4)
    {
        // Only the first four entries are read, so a longer array is accepted. Each byte goes
        // through ByteUtils2.unsignedByteToShort before the parts are joined with dots.
        if (ipv4.length < 4)
            throw new IllegalArgumentException("IPV4 byte array must have 4 members");
        {
            return ByteUtils2.unsignedByteToShort(ipv4[0]) 
                + "." + ByteUtils2.unsignedByteToShort(ipv4[1]) 
                + "." + ByteUtils2.unsignedByteToShort(ipv4[2]) 
                + "." + ByteUtils2.unsignedByteToShort(ipv4[3]);
        }
    }

    public static boolean isValidIpv4(final String candidate)
    {
        // Each octet accepts [01]?\d\d? (0 to 199, with leading zeros allowed, as in 010),
        // 2[0-4]\d (200 to 249) or 25[0-5]. So 256 fails, and matches() rejects a string with a
        // fifth part. A null candidate gives false.
        return candidate != null 
            ? candidate.matches("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                               "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                               "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
                               "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$") 
            : false;            
    }

    /**
     * Builds the broadcast address of a network and returns it as dotted text.
     */
    public static String broadcastToIpString(int raw, boolean bigEndian, int mask)
    {
        return ipv4ToString(toIpBytes(raw, bigEndian, mask));
    }

    /**
     * Creates the broadcast address based on the network address and the network mask.
     * 
     * @param networkAddress netework address.
     * @param bigEndian      raw endianess.
     * @param networkMask    network mask
     * @return the broadcast address.
     */
    public static byte[] toIpBytes(int networkAddress, boolean bigEndian, int networkMask)
    {
        return intToBytes(networkAddress | (~networkMask), bigEndian);
    }
    
    public static final InetAddress getLocalIpAddress() throws UnknownHostException
    {
        // Interfaces are searched only when the local host name resolves to loopback. If no
        // interface has a site-local address, or enumeration throws SocketException, the result is
        // null.
        InetAddress inetAddr = InetAddress.getLocalHost();
        
        if (inetAddr.isLoopbackAddress())
        {
            inetAddr = null;
            try
            {
                Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
                while (ifaces.hasMoreElements())
                {
                    // first site-local address of each interface; the last interface having one wins
                    Enumeration<InetAddress> addrs = ifaces.nextElement().getInetAddresses();
                    while (addrs.hasMoreElements())
                    {
                        InetAddress newAddr = addrs.nextElement();
                        if (newAddr.isSiteLocalAddress())
                        {
                            inetAddr = newAddr;
                            break;
                        }
                    }
                }
            }
            catch (SocketException exception)
            {
                Log.logThrowable(exception);
            }
        }
        return inetAddr;
    }


    /**
     * Converts an integer using a speicifc endianess to textual ip address.
     * 
     * @param raw The raw data.
     * @param bigEndian raw data is big ednianess, otherwise littel endian
     * @return Ip address in dotted decimal notation.
     */
    public static String intToIpString(int raw, boolean bigEndian)
    {
        return ipv4ToString(intToBytes(raw, bigEndian));
    }

    /**
     * Converts an integer using a speicifc endianess to a byte array.
     * 
     * @param raw The raw data.
     * @param bigEndian raw data is big ednianess, otherwise littel endian
     * @return Array of 4 bytes for the integer.
     */
    public static byte[] intToBytes(int raw, boolean bigEndian)
    {
        // Big-endian puts the most significant byte first: 0x0A000001 gives {10,0,0,1}, and
        // little-endian gives {1,0,0,10}. The & 0xFF after each arithmetic shift keeps one byte,
        // so a negative raw value converts correctly.
        return bigEndian 
            ? new byte[] 
                {
                    (byte)((raw >> 24) & 0xFF), 
                    (byte)((raw >> 16) & 0xFF), 
                    (byte)((raw >> 8) & 0xFF), 
                    (byte)(raw & 0xFF)
                } 
            : new byte[] 
                {
                    (byte)(raw & 0xFF),
                    (byte)((raw >> 8) & 0xFF), 
                    (byte)((raw >> 16) & 0xFF), 
                    (byte)((raw >> 24) & 0xFF)
                };
    }

    /**
     * @return the address.
     */
    public String[] getAddresses()
    {
        // Copies the stored strings into a new array in insertion order. An empty list gives a
        // zero-length array.
        int count = addresses.size();
        String[] result =  new String[count];
        for (int i=0; i<count; i++)
            result[i] = (String)addresses.elementAt(i);
        return result;
    }

    /**
     * @param raw the address to set
     * @param bigEndian data is big endian, otherwise little endian.
     */
    public void setAddress(int raw, boolean bigEndian)
    {
        // Replaces the single stored address, which is kept apart from the list that addAddress
        // builds.
        address = intToIpString(raw, bigEndian);
    }

    /**
     * @param raw the address to add
     * @param bigEndian data is big endian, otherwise little endian.
     */
    public void addAddress(int raw, boolean bigEndian)
    {
        if (raw != 0)
        {
            final String addr = intToIpString(raw, bigEndian);
            addresses.addElement(addr);
        }
    }

    private String address;
    /**
     * A raw Vector holding String elements; getAddresses casts each element back.
     */
    private final Vector addresses = new Vector();
}
