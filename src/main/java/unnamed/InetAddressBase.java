/*
 * A transport address: an IP address and a port, written and parsed as "address/port". Addresses
 * are compared by their bytes, then by port.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class InetAddressBase implements Orderable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private InetAddress address;

    private int port;

    public InetAddress getInetAddress() {
        return address;
    }

    public void setAddress(InetAddress address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** Reads "address/port"; false when the text is no such address. */
    public boolean parseAddress(String text) {
        if (text == null) {
            return false;
        }
        int slash = text.lastIndexOf('/');
        try {
            InetAddress a = InetAddress.getByName(slash < 0 ? text : text.substring(0, slash));
            int p = slash < 0 ? 0 : Integer.parseInt(text.substring(slash + 1));
            if (p < 0 || p > 65535) {
                return false;
            }
            address = a;
            port = p;
            return true;
        } catch (UnknownHostException e) {
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isValid(String text) {
        return parseAddress(text);
    }

    public int compareTo(Object o) {
        InetAddressBase other = (InetAddressBase) o;
        byte[] a = address == null ? new byte[0] : address.getAddress();
        byte[] b = other.address == null ? new byte[0] : other.address.getAddress();
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            int d = (a[i] & 0xFF) - (b[i] & 0xFF);
            if (d != 0) {
                return d;
            }
        }
        if (a.length != b.length) {
            return a.length - b.length;
        }
        return port - other.port;
    }

    public boolean equals(Object o) {
        return (o instanceof InetAddressBase) && compareTo(o) == 0;
    }

    public int hashCode() {
        return (address == null ? 0 : address.hashCode()) ^ port;
    }

    public String toString() {
        return (address == null ? "" : address.getHostAddress()) + "/" + port;
    }
}
