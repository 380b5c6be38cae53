/*
 * Converts IPv4 and MAC addresses between ints, byte arrays and strings, and finds a site-local
 * address when the host resolves to loopback. Instances keep one formatted address plus a list of
 * them. The int-based methods chain: an int becomes four bytes in the chosen order, and those
 * bytes become dotted decimal text.
 */
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Vector;

public class NetworkAddresses {
    /**
     * A single address string set by setAddressFromInt, kept apart from the list below.
     */
    private String address;
    private final Vector addresses = new Vector();

    public static final String formatMacAddress(byte[] macBytes, int offset) {
        String mac = null;
        // Needs six bytes starting at offset; a null array or fewer bytes yields null. A byte of
        // -1 prints as ff, since %x formats a Byte in its 8-bit two's-complement form.
        if (macBytes != null && macBytes.length - offset >= 6) {
            mac = String.format("%02x:%02x:%02x:%02x:%02x:%02x",
                    new Object[] { macBytes[offset], macBytes[offset + 1],
                            macBytes[offset + 2], macBytes[offset + 3],
                            macBytes[offset + 4], macBytes[offset + 5] });
        }
        return mac;
    }

    /**
     * test string to see if val is an ip address
     */
    public static boolean isIpv4Address(String val) {
        boolean isIp = false;
        if (val != null) {
            isIp = val.matches("^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
        }
        return isIp;
    }

    /**
     * get a local ip address
     */
    public static final InetAddress getLocalAddress() throws UnknownHostException {
        InetAddress address = InetAddress.getLocalHost();
        // The interfaces are scanned only when the host resolves to loopback. The result is null
        // if no site-local address is found or the scan throws.
        if (address.isLoopbackAddress()) {
            address = null;
            try {
                Enumeration en = NetworkInterface.getNetworkInterfaces();
                while (en.hasMoreElements()) {
                    NetworkInterface ni = (NetworkInterface) en.nextElement();
                    Enumeration inet = ni.getInetAddresses();
                    while (inet.hasMoreElements()) {
                        InetAddress ip = (InetAddress) inet.nextElement();
                        if (ip.isSiteLocalAddress()) {
                            address = ip;
                            // This break leaves only the inner loop, so later interfaces are still
                            // scanned and their site-local address replaces an earlier one.
                            break;
                        }
                    }
                }
            } catch (SocketException e) {
                Logger2.logException(e);
            }
        }
        return address;
    }

    /**
     * Convert IPV4 byte array to string
     */
    public static String ipv4BytesToString(byte[] bytes) {
        // Only the first four bytes are used; longer arrays pass and shorter ones throw.
        if (bytes.length < 4)
            throw new IllegalArgumentException("IPV4 byte array must have 4 members");
        StringBuffer sb = new StringBuffer();
        sb.append(ByteUtils2.unsignedByteToShort(bytes[0]));
        sb.append('.');
        sb.append(ByteUtils2.unsignedByteToShort(bytes[1]));
        sb.append('.');
        sb.append(ByteUtils2.unsignedByteToShort(bytes[2]));
        sb.append('.');
        sb.append(ByteUtils2.unsignedByteToShort(bytes[3]));
        return sb.toString();
    }

    public static String intMaskToString(int val, boolean bigEndian, int mask, boolean bitwiseInvert) {
        return NetworkAddresses.ipv4BytesToString(intMaskToBytes(val, bigEndian, mask, bitwiseInvert));
    }

    public static byte[] intMaskToBytes(int val, boolean bigEndian, int mask, boolean bitwiseInvert) {
        // Inverting the mask turns its zero bits into ones, so the OR sets every host bit. For
        // example, val 0xC0A80100 with mask 0xFFFFFF00 gives 0xC0A801FF, which is bytes C0 A8 01
        // FF when big-endian.
        mask = ~mask;
        return intToIpBytes(val | mask, bigEndian);
    }

    public static String intToIpString(int val, boolean bigEndian) {
        return ipv4BytesToString(intToIpBytes(val, bigEndian));
    }

    public static byte[] intToIpBytes(int val, boolean bigEndian) {
        // Big-endian puts the top byte first, otherwise the lowest byte leads; 0x0A000001 gives
        // bytes 10,0,0,1 or 1,0,0,10.
        return bigEndian ? new byte[] { (byte) ((val >> 24) & 0xFF), (byte) ((val >> 16) & 0xFF), (byte) ((val >> 8) & 0xFF), (byte) (val & 0xFF) } : new byte[] { (byte) (val & 0xFF), (byte) ((val >> 8) & 0xFF), (byte) ((val >> 16) & 0xFF), (byte) ((val >> 24) & 0xFF) };
    }

    /**
     * Copies the list into a new array of Strings, in insertion order.
     */
    public String[] getAddressesArray() {
        int size = addresses.size();
        String[] array = new String[size];
        for (int xx = 0; xx < size; xx++)
            array[xx] = (String) addresses.elementAt(xx);
        return array;
    }

    public void setAddressFromInt(int val, boolean bigEndian) {
        address = intToIpString(val, bigEndian);
    }

    public void addAddressFromInt(int val, boolean bigEndian) {
        if (val != 0) {
            String ipAddress = intToIpString(val, bigEndian);
            addresses.addElement(ipAddress);
        }
    }
}
