/*
 * An SNMP IpAddress (BER type 64): four octets, given as text such as 192.0.2.1.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpAddressValue extends AsnValue {

    private static final long serialVersionUID = 1L;

    private byte[] address = new byte[4];

    public IpAddressValue() {
    }

    public IpAddressValue(String text) {
        try {
            address = InetAddress.getByName(text).getAddress();
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(text);
        }
    }

    public IpAddressValue(byte[] address) {
        this.address = address.clone();
    }

    public int getSyntax() {
        return 64;
    }

    public Object copy() {
        return new IpAddressValue(address);
    }

    public void decode(BerInput in) throws IOException {
        ByteHolder type = new ByteHolder();
        byte[] data = BerCodec.readOctets(in, type);
        if ((type.getValue() & 0xFF) != 64) {
            throw new IOException("Wrong type encountered when decoding IpAddress: " + type.getValue());
        }
        if (data.length != 4) {
            throw new IOException("IpAddress encoding error, wrong length: " + data.length);
        }
        address = data;
    }

    public void encode(OutputStream out) throws IOException {
        BerCodec.writeOctets(out, (byte) 64, address);
    }

    public int getEncodedLength() {
        return 6;
    }

    public byte[] toByteArray() {
        return address.clone();
    }

    public int compareTo(Object o) {
        byte[] other = ((IpAddressValue) o).address;
        for (int i = 0; i < Math.min(address.length, other.length); i++) {
            int d = (address[i] & 0xFF) - (other[i] & 0xFF);
            if (d != 0) {
                return d;
            }
        }
        return address.length - other.length;
    }

    public boolean equals(Object o) {
        return (o instanceof IpAddressValue) && java.util.Arrays.equals(address, ((IpAddressValue) o).address);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(address);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < address.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(address[i] & 0xFF);
        }
        return sb.toString();
    }
}
