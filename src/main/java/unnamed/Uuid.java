/*
 * A 16-byte identifier that can be built from bytes, parsed from hyphenated hex text, written to
 * and read from a stream, and printed back as text. The SEGMENTS table drives both parse and
 * toString, so the byte order in the text is set by that table and not by array position. The same
 * internal array is exposed by getBytes and filled by readFrom.
 */
package unnamed;

import java.io.IOException;
import java.text.ParseException;

public class Uuid {
    /**
     * Five groups of 4, 2, 2, 2 and 6 writers. parse requires each hyphen-separated part to be
     * exactly twice its writer count in characters, which gives the 8-4-4-4-12 layout.
     */
    private static final HexByteWriter[][] SEGMENTS = new HexByteWriter[][]{new HexByteWriter[]{new HexByteWriter(3, 0, 2), new HexByteWriter(2, 2, 2), new HexByteWriter(1, 4, 2), new HexByteWriter(0, 6, 2)}, new HexByteWriter[]{new HexByteWriter(5, 0, 2), new HexByteWriter(4, 2, 2)}, new HexByteWriter[]{new HexByteWriter(7, 0, 2), new HexByteWriter(6, 2, 2)}, new HexByteWriter[]{new HexByteWriter(8, 0, 2), new HexByteWriter(9, 2, 2)}, new HexByteWriter[]{new HexByteWriter(10, 0, 2), new HexByteWriter(11, 2, 2), new HexByteWriter(12, 4, 2), new HexByteWriter(13, 6, 2), new HexByteWriter(14, 8, 2), new HexByteWriter(15, 10, 2)}};
    /**
     * getBytes returns this array itself, so changes a caller makes to the returned bytes change
     * this Uuid.
     */
    private final byte[] bytes = new byte[16];

    public static final Uuid fromBytes(byte[] data, int offset, int length) throws ParseException {
        try {
            Uuid uuid = new Uuid();
            // Exactly 16 bytes must be available from offset. For example, a 20-byte array at
            // offset 5 has only 15 left, which throws ParseException with error offset 5. A null
            // array reports offset 0.
            if (data == null || length != uuid.bytes.length || data.length - offset < length) {
                throw new ParseException("Invalid uuid byte array", data == null ? 0 : offset);
            }
            System.arraycopy(data, offset, uuid.bytes, 0, uuid.bytes.length);
            return uuid;
        } catch (Throwable th) {
            // ParseException is checked, so sneakyThrow rethrows it, and anything else thrown
            // here, without a throws clause. Callers receive it unwrapped.
            throw sneakyThrow(th);
        }
    }

    public static final Uuid fromBytes(byte[] bArr) throws ParseException {
        // Uses the whole array, so the array must be exactly 16 bytes long.
        return fromBytes(bArr, 0, bArr.length);
    }

    public static final Uuid parse(String str) throws ParseException {
        if (str == null) {
            throw new ParseException("Null uuid string", 0);
        }
        Uuid uuid = new Uuid();
        String[] split = str.split("-");
        if (split.length != SEGMENTS.length) {
            throw new ParseException("Invalid uuid string format", 0);
        }
        int offset = 0;
        for (int group = 0; group < SEGMENTS.length; group++) {
            // The error offset is the sum of the lengths of the earlier groups, without hyphens.
            // A bad fourth group therefore reports 8+4+4 = 16.
            if (split[group] == null || split[group].length() != SEGMENTS[group].length * 2) {
                throw new ParseException("Invalid uuid string format", offset);
            }
            HexByteWriter[] writers = SEGMENTS[group];
            int length = writers.length;
            int j = 0;
            while (j < length) {
                try {
                    writers[j].writeHexByte(split[group], uuid.bytes);
                    j++;
                } catch (Throwable th) {
                    // Any failure inside writeHexByte, such as a non-hex character, is reported as
                    // ParseException at the start offset of its group.
                    throw new ParseException("Invalid uuid string format", offset);
                }
            }
            offset += split[group].length();
        }
        return uuid;
    }

    /**
     * True only when all 16 bytes are zero, as in a freshly constructed Uuid.
     */
    public final boolean isNil() {
        byte[] bArr = this.bytes;
        int length = bArr.length;
        for (int i = 0; i < length; i++) {
            if (bArr[i] != (byte) 0) {
                return false;
            }
        }
        return true;
    }

    public void writeTo(DataWriter writer) throws IOException {
        writer.write(this.bytes);
    }

    public void readFrom(DataReader reader) throws IOException {
        reader.read(this.bytes);
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < SEGMENTS.length; i++) {
            for (HexByteWriter hexByteWriter : SEGMENTS[i]) {
                // %02x prints a Byte as unsigned, so a byte of -1 becomes "ff". Bytes are printed
                // in the order given by each writer's index within SEGMENTS.
                stringBuilder.append(String.format("%02x", new Object[]{Byte.valueOf(this.bytes[hexByteWriter.index])}));
            }
            if (i < SEGMENTS.length - 1) {
                stringBuilder.append('-');
            }
        }
        return stringBuilder.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
