// BER for the tests' SNMP agents and LDAP server: tlv builds one TLV, items splits a content into
// its whole TLVs and content gives a TLV's content (both read short and long length forms);
// response answers a request.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SnmpBer {
    public static byte[] tlv(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            content.write(p, 0, p.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = content.size();
        if (n < 128) {
            out.write(n);
        } else {
            out.write(0x82);
            out.write(n >> 8);
            out.write(n);
        }
        out.write(content.toByteArray(), 0, n);
        return out.toByteArray();
    }

    /** The whole TLVs (tag, length, content) that follow one another in b. */
    public static byte[][] items(byte[] b) {
        List<byte[]> out = new ArrayList<byte[]>();
        for (int i = 0; i < b.length; ) {
            int end = i + header(b, i) + length(b, i);
            out.add(Arrays.copyOfRange(b, i, end));
            i = end;
        }
        return out.toArray(new byte[0][]);
    }

    public static byte[] content(byte[] t) {
        return Arrays.copyOfRange(t, header(t, 0), t.length);
    }

    /** The GetResponse to msg (version, community, PDU): error status, index 1 on error, bindings. */
    public static byte[] response(byte[][] msg, int error, byte[] bindings) {
        return tlv(0x30, msg[0], msg[1], tlv(0xA2, items(content(msg[2]))[0], new byte[] {2, 1, (byte) error},
                new byte[] {2, 1, (byte) (error == 0 ? 0 : 1)}, bindings));
    }

    private static int header(byte[] b, int i) {
        int len = b[i + 1] & 0xFF;
        return len > 0x80 ? 2 + (len & 0x7F) : 2;
    }

    private static int length(byte[] b, int i) {
        int len = b[i + 1] & 0xFF;
        if (len > 0x80) {
            int n = len & 0x7F;
            len = 0;
            for (int k = 0; k < n; k++) {
                len = (len << 8) | (b[i + 2 + k] & 0xFF);
            }
        }
        return len;
    }
}
