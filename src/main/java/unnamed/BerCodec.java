/*
 * Basic Encoding Rules as SNMP uses them: type and length headers, integers, unsigned 32 and 64
 * bit numbers and octet strings, read from a BerInput and written to a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class BerCodec {

    private static boolean checkLength = true;

    private BerCodec() {
    }

    public static boolean isLengthCheckEnabled() {
        return checkLength;
    }

    public static void setLengthCheckEnabled(boolean enabled) {
        checkLength = enabled;
    }

    /** Fails when a decoded object took another number of bytes than its header said. */
    public static void checkLength(int expected, int actual, Object what) throws IOException {
        if (expected != actual) {
            throw new IOException("Length " + actual + " of " + what + " does not match the encoded length " + expected);
        }
    }

    public static int getLengthBytes(int length) {
        if (length < 128) {
            return 1;
        }
        int n = 0;
        for (int l = length; l != 0; l >>>= 8) {
            n++;
        }
        return n + 1;
    }

    public static void encodeLength(OutputStream out, int length) throws IOException {
        if (length < 128) {
            out.write(length);
            return;
        }
        int n = getLengthBytes(length) - 1;
        out.write(0x80 | n);
        for (int i = n - 1; i >= 0; i--) {
            out.write((length >> (8 * i)) & 0xFF);
        }
    }

    public static void encodeHeader(OutputStream out, int type, int length) throws IOException {
        out.write(type);
        encodeLength(out, length);
    }

    public static void writeHeader(OutputStream out, int type, int length) throws IOException {
        encodeHeader(out, type, length);
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new IOException("Unexpected end of BER input");
        }
        return b;
    }

    public static int decodeLength(InputStream in) throws IOException {
        int b = readByte(in);
        if ((b & 0x80) == 0) {
            return b;
        }
        int n = b & 0x7F;
        if (n == 0 || n > 4) {
            throw new IOException("Unsupported BER length of " + n + " bytes");
        }
        int length = 0;
        for (int i = 0; i < n; i++) {
            length = (length << 8) | readByte(in);
        }
        if (length < 0) {
            throw new IOException("Negative BER length");
        }
        return length;
    }

    /** Reads a type byte into type and returns the length that follows it. */
    public static int decodeHeader(InputStream in, ByteHolder type) throws IOException {
        type.setValue((byte) readByte(in));
        return decodeLength(in);
    }

    /** Reads a constructed value's header, its type byte and length; its contents follow. */
    public static void decodeType(InputStream in, ByteHolder type) throws IOException {
        decodeHeader(in, type);
    }

    public static int decodeInteger(InputStream in, ByteHolder type) throws IOException {
        int length = decodeHeader(in, type);
        if (length < 1 || length > 4) {
            throw new IOException("Bad BER integer length " + length);
        }
        int value = (byte) readByte(in);
        for (int i = 1; i < length; i++) {
            value = (value << 8) | readByte(in);
        }
        return value;
    }

    public static void encodeInteger(OutputStream out, byte type, int value) throws IOException {
        int length = 4;
        while (length > 1 && ((value >> (8 * (length - 1) - 1)) == 0 || (value >> (8 * (length - 1) - 1)) == -1)) {
            length--;
        }
        encodeHeader(out, type & 0xFF, length);
        for (int i = length - 1; i >= 0; i--) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }

    private static long decodeUnsignedBytes(InputStream in, int length, int max) throws IOException {
        if (length < 1 || length > max) {
            throw new IOException("Bad BER unsigned length " + length);
        }
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | readByte(in);
        }
        return value;
    }

    private static void encodeUnsignedBytes(OutputStream out, byte type, long value, int size) throws IOException {
        int length = 1;
        for (int i = size; i > 1; i--) {
            if (((value >>> (8 * (i - 1))) & 0xFF) != 0) {
                length = i;
                break;
            }
        }
        boolean pad = ((value >>> (8 * (length - 1))) & 0x80) != 0;
        encodeHeader(out, type & 0xFF, length + (pad ? 1 : 0));
        if (pad) {
            out.write(0);
        }
        for (int i = length - 1; i >= 0; i--) {
            out.write((int) ((value >>> (8 * i)) & 0xFF));
        }
    }

    /** An unsigned 32-bit number (Counter, Gauge, TimeTicks). */
    public static long decodeUnsigned(InputStream in, ByteHolder type) throws IOException {
        int length = decodeHeader(in, type);
        return decodeUnsignedBytes(in, length, 5) & 0xFFFFFFFFL;
    }

    public static void encodeUnsigned(OutputStream out, byte type, long value) throws IOException {
        encodeUnsignedBytes(out, type, value & 0xFFFFFFFFL, 4);
    }

    /** An unsigned 64-bit number (Counter64). */
    public static long decodeLong(InputStream in, ByteHolder type) throws IOException {
        int length = decodeHeader(in, type);
        return decodeUnsignedBytes(in, length, 9);
    }

    public static void encodeLong(OutputStream out, byte type, long value) throws IOException {
        encodeUnsignedBytes(out, type, value, 8);
    }

    public static byte[] readOctets(InputStream in, ByteHolder type) throws IOException {
        int length = decodeHeader(in, type);
        byte[] data = new byte[length];
        int off = 0;
        while (off < length) {
            int n = in.read(data, off, length - off);
            if (n < 0) {
                throw new IOException("Unexpected end of BER octet string");
            }
            off += n;
        }
        return data;
    }

    public static void writeOctets(OutputStream out, byte type, byte[] data) throws IOException {
        encodeHeader(out, type & 0xFF, data.length);
        out.write(data);
    }

    public static void writeOctets(OutputStream out, byte type, byte[] data, int offset, int length) throws IOException {
        encodeHeader(out, type & 0xFF, length);
        out.write(data, offset, length);
    }
}
