/*
 * An SNMP OBJECT IDENTIFIER (BER type 6): the sub-identifiers of a MIB name such as
 * 1.3.6.1.2.1.1.1.0, with the ordering, prefix test and BER coding that walks and requests need.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.StringTokenizer;

public class AuthInfo extends AsnValue {

    private static final long serialVersionUID = 1L;

    private int[] value = new int[0];

    public AuthInfo() {
    }

    public AuthInfo(String text) {
        StringTokenizer st = new StringTokenizer(text, ".");
        int[] v = new int[st.countTokens()];
        for (int i = 0; i < v.length; i++) {
            v[i] = (int) Long.parseLong(st.nextToken());
        }
        value = v;
    }

    public AuthInfo(int[] subIds) {
        value = subIds.clone();
    }

    public AuthInfo(int[] subIds, int offset, int length) {
        value = new int[length];
        System.arraycopy(subIds, offset, value, 0, length);
    }

    public AuthInfo(AuthInfo other) {
        value = other.value.clone();
    }

    public int getSyntax() {
        return 6;
    }

    public Object copy() {
        return new AuthInfo(value);
    }

    public Object duplicate() {
        return copy();
    }

    public int[] getSubIds() {
        return value;
    }

    public int[] getValue() {
        return value;
    }

    public int[] toIntArray() {
        return value.clone();
    }

    public void setValue(int[] subIds) {
        value = subIds.clone();
    }

    public int size() {
        return value.length;
    }

    public int get(int index) {
        return value[index];
    }

    public long getUnsigned(int index) {
        return value[index] & 0xFFFFFFFFL;
    }

    public long getLastSubId() {
        return value.length == 0 ? -1 : getUnsigned(value.length - 1);
    }

    public void setLastArc(int subId) {
        value[value.length - 1] = subId;
    }

    public void appendSubId(long subId) {
        int[] v = new int[value.length + 1];
        System.arraycopy(value, 0, v, 0, value.length);
        v[value.length] = (int) subId;
        value = v;
    }

    public void append(AuthInfo suffix) {
        int[] v = new int[value.length + suffix.value.length];
        System.arraycopy(value, 0, v, 0, value.length);
        System.arraycopy(suffix.value, 0, v, value.length, suffix.value.length);
        value = v;
    }

    /** Compares the first n sub-identifiers of both, as compareTo does. */
    public int comparePrefix(int n, AuthInfo other) {
        for (int i = 0; i < n; i++) {
            if (i >= value.length || i >= other.value.length) {
                return (i < value.length ? 1 : 0) - (i < other.value.length ? 1 : 0);
            }
            if (value[i] != other.value[i]) {
                return (value[i] & 0xFFFFFFFFL) < (other.value[i] & 0xFFFFFFFFL) ? -1 : 1;
            }
        }
        return 0;
    }

    /** True when other is a prefix of this identifier. */
    public boolean startsWith(AuthInfo other) {
        if (other.value.length > value.length) {
            return false;
        }
        for (int i = 0; i < other.value.length; i++) {
            if (value[i] != other.value[i]) {
                return false;
            }
        }
        return true;
    }

    /** The sub-identifiers from begin to end (exclusive). */
    public int[] substring(int begin, int end) {
        int[] v = new int[end - begin];
        System.arraycopy(value, begin, v, 0, v.length);
        return v;
    }

    public int compareTo(Object o) {
        int[] other = ((AuthInfo) o).value;
        int n = Math.min(value.length, other.length);
        for (int i = 0; i < n; i++) {
            if (value[i] != other[i]) {
                return (value[i] & 0xFFFFFFFFL) < (other[i] & 0xFFFFFFFFL) ? -1 : 1;
            }
        }
        return value.length - other.length;
    }

    public boolean equals(Object o) {
        return (o instanceof AuthInfo) && java.util.Arrays.equals(value, ((AuthInfo) o).value);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(value);
    }

    /** Each sub-identifier as one byte, as the MIB tables match their prefixes. */
    public byte[] toByteArray() {
        byte[] b = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            b[i] = (byte) value[i];
        }
        return b;
    }

    /** The BER contents octets of the identifier, without the header. */
    private byte[] toBerBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (value.length >= 2) {
            writeSubId(out, value[0] * 40L + (value[1] & 0xFFFFFFFFL));
        } else if (value.length == 1) {
            writeSubId(out, value[0] * 40L);
        }
        for (int i = 2; i < value.length; i++) {
            writeSubId(out, value[i] & 0xFFFFFFFFL);
        }
        return out.toByteArray();
    }

    private static void writeSubId(ByteArrayOutputStream out, long subId) {
        int n = 1;
        for (long s = subId >>> 7; s != 0; s >>>= 7) {
            n++;
        }
        for (int i = n - 1; i >= 0; i--) {
            int b = (int) ((subId >>> (7 * i)) & 0x7F);
            out.write(i > 0 ? b | 0x80 : b);
        }
    }

    public void decode(BerInput in) throws IOException {
        ByteHolder type = new ByteHolder();
        byte[] data = BerCodec.readOctets(in, type);
        if (type.getValue() != 6) {
            throw new IOException("Wrong type encountered when decoding OID: " + type.getValue());
        }
        java.util.ArrayList subIds = new java.util.ArrayList();
        long current = 0;
        for (int i = 0; i < data.length; i++) {
            current = (current << 7) | (data[i] & 0x7F);
            if ((data[i] & 0x80) == 0) {
                if (subIds.isEmpty()) {
                    long first = Math.min(current / 40, 2);
                    subIds.add(Long.valueOf(first));
                    subIds.add(Long.valueOf(current - first * 40));
                } else {
                    subIds.add(Long.valueOf(current));
                }
                current = 0;
            }
        }
        int[] v = new int[subIds.size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = (int) ((Long) subIds.get(i)).longValue();
        }
        value = v;
    }

    public void encode(OutputStream out) throws IOException {
        BerCodec.writeOctets(out, (byte) 6, toBerBytes());
    }

    public int getEncodedLength() {
        int length = toBerBytes().length;
        return length + BerCodec.getLengthBytes(length) + 1;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(value[i] & 0xFFFFFFFFL);
        }
        return sb.toString();
    }
}
