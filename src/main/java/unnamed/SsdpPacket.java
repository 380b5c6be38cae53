/*
 * Wraps a received SSDP datagram and reads its header fields on demand. getData copies the
 * packet's bytes once and caches them. Every header getter looks up its name in that copy through
 * NameValueLine, so fields are parsed on each call, but the datagram is copied only once. The time
 * stamp and prefix are plain values set by the caller.
 */
package unnamed;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class SsdpPacket {

    private DatagramPacket packet = null;

    private long timeStamp;

    private String prefix = "";
    
    public byte[] cachedData = null;

    public SsdpPacket(byte[] buf, int len) {
        this.packet = new DatagramPacket(buf, len);
    }

    public int getMaxAge() {
        return HttpCacheHelper.parseMaxAge(getCacheControl());
    }

    public String getPrefix() {
        return this.prefix;
    }

    /**
     * Once the cache is filled, later changes to the packet's buffer are not seen; the round trip
     * through String decodes and re-encodes with the platform charset.
     */
    public byte[] getData() {
        if (this.cachedData != null)
            return this.cachedData;
        
        DatagramPacket p = getPacket();
        int len = p.getLength();
        this.cachedData = new String(p.getData(), 0, len).getBytes();
        return this.cachedData;
    }

    public String getHost() {
        return HeaderParser.getValue2(getData(), "HOST");
    }

    public String getLocation() {
        return HeaderParser.getValue2(getData(), "Location");
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public DatagramPacket getPacket() {
        return packet;
    }

    public String getCacheControl() {
        return HeaderParser.getValue2(getData(), "Cache-Control");
    }

    public String getSearchTarget() {
        return HeaderParser.getValue2(getData(), "ST");
    }

    public boolean isAlive() {
        return SsdpUtils.isAlive(getNotificationSubType());
    }

    public String getNotificationType() {
        return HeaderParser.getValue2(getData(), "NT");
    }

    public String getNotificationSubType() {
        return HeaderParser.getValue2(getData(), "NTS");
    }

    public String getUsn() {
        return HeaderParser.getValue2(getData(), "USN");
    }

    /**
     * Cuts the HOST value at its last colon and strips brackets, so host:port yields host and
     * [v6]:port yields v6. A value with no colon at all falls back to the loopback literal below.
     */
    public InetAddress getAddress2() {
        String host = getHost();

        // Find the LAST colon (v6 addresses can have more than one).
        // Any present port will be at the end.
        String address = "127.0.0.1";
        int lastIndex = host.lastIndexOf(":");
        if (lastIndex >= 0) {
            address = host.substring(0, lastIndex);

            // Strip the enclosing brackets on v6 addresses.
            if (address.charAt(0) == '[')
                address = address.substring(1, address.length());
            if (address.charAt(address.length() - 1) == ']')
                address = address.substring(0, address.length() - 1);
        }

        // Port 0 is only needed to build the socket address; InetSocketAddress resolves the host
        // string, which may involve a name lookup.
        InetSocketAddress socketAddress = new InetSocketAddress(address, 0);
        return socketAddress.getAddress();
    }

    public boolean isByeBye() {
        return SsdpUtils.isByeBye(getNotificationSubType());
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String toString() {
        return new String(getData());
    }

    public boolean matchesFilter() {
        // True when the NT header or the ST header names the root device. Only when
        // neither matches is the USN checked for a root device.
        return !UpnpUtil.isRootDevice(getNotificationType()) && !UpnpUtil
                        .isRootDevice(getSearchTarget()) ? UsnUtil.isRootDevice(getUsn())
                        : true;
    }
}
