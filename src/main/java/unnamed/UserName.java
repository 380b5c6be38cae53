/*
 * An SNMP OCTET STRING (BER type 4): community strings, engine ids, user and context names. It
 * prints as text when its bytes are printable, else as hex pairs.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.StringTokenizer;

public class UserName extends AsnValue {

    private static final long serialVersionUID = 1L;

    private byte[] value = new byte[0];

    public UserName() {
    }

    public UserName(byte[] data) {
        setOctets(data);
    }

    public UserName(String text) {
        setOctets(text.getBytes());
    }

    public UserName(byte[] data, int offset, int length) {
        value = new byte[length];
        System.arraycopy(data, offset, value, 0, length);
    }

    public UserName(UserName other) {
        setOctets(other.value);
    }

    /** Parses bytes written as numbers of the given radix between delimiters, such as 0a:1b. */
    public static UserName parse(String text, char delimiter, int radix) {
        StringTokenizer st = new StringTokenizer(text, String.valueOf(delimiter));
        byte[] data = new byte[st.countTokens()];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(st.nextToken(), radix);
        }
        return new UserName(data);
    }

    public int getSyntax() {
        return 4;
    }

    public Object copy() {
        return new UserName(value);
    }

    public void decode(BerInput in) throws IOException {
        ByteHolder type = new ByteHolder();
        byte[] data = BerCodec.readOctets(in, type);
        if (type.getValue() != 4) {
            throw new IOException("Wrong type encountered when decoding OctetString: " + type.getValue());
        }
        value = data;
    }

    public void encode(OutputStream out) throws IOException {
        BerCodec.writeOctets(out, (byte) getSyntax(), value);
    }

    public int getEncodedLength() {
        return value.length + BerCodec.getLengthBytes(value.length) + 1;
    }

    /** The length of the bytes alone, without the header. */
    public int getPayloadLength() {
        return value.length;
    }

    public byte[] getValue() {
        return value;
    }

    public void setOctets(byte[] data) {
        value = data == null ? new byte[0] : data.clone();
    }

    public void setValue(byte[] data) {
        setOctets(data);
    }

    public void setValue(String text) {
        setOctets(text.getBytes());
    }

    public void assign(byte[] data) {
        setOctets(data);
    }

    public void assign(UserName other) {
        setOctets(other.value);
    }

    /**
     * The bytes as sub-identifiers of a table index; without implied, the length comes first.
     */
    public AuthInfo toSequence(boolean implied) {
        int[] subIds = new int[value.length + (implied ? 0 : 1)];
        int n = 0;
        if (!implied) {
            subIds[n++] = value.length;
        }
        for (int i = 0; i < value.length; i++) {
            subIds[n++] = value[i] & 0xFF;
        }
        return new AuthInfo(subIds);
    }

    public int length() {
        return value.length;
    }

    public byte get(int index) {
        return value[index];
    }

    public boolean isPrintable() {
        for (int i = 0; i < value.length; i++) {
            char c = (char) (value[i] & 0xFF);
            if (Character.isISOControl(c) && !Character.isWhitespace(c)) {
                return false;
            }
        }
        return true;
    }

    public String toHexString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            int b = value[i] & 0xFF;
            sb.append(Character.forDigit(b >> 4, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }

    public String valueToString() {
        return isPrintable() ? new String(value) : toHexString();
    }

    public int compareTo(Object o) {
        byte[] other = ((UserName) o).value;
        int n = Math.min(value.length, other.length);
        for (int i = 0; i < n; i++) {
            int d = (value[i] & 0xFF) - (other[i] & 0xFF);
            if (d != 0) {
                return d;
            }
        }
        return value.length - other.length;
    }

    public boolean equals(Object o) {
        return (o instanceof UserName) && Arrays.equals(value, ((UserName) o).value);
    }

    public int hashCode() {
        return Arrays.hashCode(value);
    }

    public String toString() {
        return valueToString();
    }
}
