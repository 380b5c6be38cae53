// A TrueType font of three glyphs, built by hand for the font writer tests after the TrueType
// spec: glyph 0 empty, glyph 1 a one-point outline, glyph 2 a composite of glyph 1; 1000 units
// per em, box -100 -200 900 800, short loca. getReader opens it as the drivers do, from a file.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class TinyTrueTypeFont {
    static final String[] TAGS = {"glyf", "head", "hhea", "hmtx", "loca", "maxp"};
    static final byte[][] TABLES = new byte[6][];

    static {
        try {
            TABLES[0] = table(1, -100, -200, 900, 800, 0, 0, 0x0100, 0, 0,
                    -1, -100, -200, 900, 800, 0x0002, 1, 0);
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(head);
            d.writeInt(0x00010000);
            d.writeInt(0x00010000);
            d.writeInt(0);
            d.writeInt(0x5F0F3CF5);
            d.writeShort(0);
            d.writeShort(1000);
            d.writeLong(0);
            d.writeLong(0);
            d.write(table(-100, -200, 900, 800, 0, 8, 2, 0, 0));
            TABLES[1] = head.toByteArray();
            ByteArrayOutputStream hhea = new ByteArrayOutputStream();
            d = new DataOutputStream(hhea);
            d.writeInt(0x00010000);
            d.write(table(800, -200, 0, 600, -100, -100, 900, 1, 0, 0, 0, 0, 0, 0, 0, 3));
            TABLES[2] = hhea.toByteArray();
            TABLES[3] = table(600, 0, 600, 0, 600, 0);
            TABLES[4] = table(0, 0, 10, 18);
            ByteArrayOutputStream maxp = new ByteArrayOutputStream();
            d = new DataOutputStream(maxp);
            d.writeInt(0x00010000);
            d.write(table(3, 1, 1, 1, 1, 2, 0, 0, 0, 0, 0, 0, 1, 1));
            TABLES[5] = maxp.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Big-endian 16-bit values; the one-point glyph's flag and coordinates are packed in. */
    private static byte[] table(int... shorts) {
        byte[] b = new byte[shorts.length * 2];
        for (int i = 0; i < shorts.length; i++) {
            b[2 * i] = (byte) (shorts[i] >> 8);
            b[2 * i + 1] = (byte) shorts[i];
        }
        return b;
    }

    static int checksum(byte[] t) {
        int sum = 0;
        for (int i = 0; i < t.length; i += 4) {
            int word = 0;
            for (int j = 0; j < 4; j++) {
                word = (word << 8) | (i + j < t.length ? t[i + j] & 0xFF : 0);
            }
            sum += word;
        }
        return sum;
    }

    static byte[] bytes() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(0x00010000);
        d.writeShort(6);
        d.writeShort(64);
        d.writeShort(2);
        d.writeShort(32);
        int offset = 12 + 16 * 6;
        for (int i = 0; i < 6; i++) {
            d.writeBytes(TAGS[i]);
            d.writeInt(checksum(TABLES[i]));
            d.writeInt(offset);
            d.writeInt(TABLES[i].length);
            offset += (TABLES[i].length + 3) & ~3;
        }
        for (byte[] t : TABLES) {
            d.write(t);
            d.write(new byte[((t.length + 3) & ~3) - t.length]);
        }
        return out.toByteArray();
    }

    static ByteReader getReader(File dir, String name, byte[] font) throws IOException {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(font);
        out.close();
        return new RandomAccessDataReader(file);
    }
}
