/*
 * Holds a fixed-layout style record of five ints, eight single bytes and a 64-byte name, and
 * writes it in that layout. A String name is encoded as UTF-16LE first; the byte form is padded
 * with zeros or cut to 64 bytes. equals compares every field and each name byte; hashCode mixes
 * the same fields except width, so records that are equal still hash equal.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class NamedStyleRecord
{
    public int height;
    public int width;
    public int weight;
    public int flags;
    public int orientation;
    public byte byte0;
    public byte byte1;
    public byte byte2;
    public byte byte3;
    public byte byte4;
    public byte byte5;
    public byte byte6;
    public byte byte7;
    /**
     * Always 64 bytes; the constructor copies into this array and never replaces it, so the
     * written name field keeps a fixed length.
     */
    public byte[] nameBytes = new byte[64];

    public NamedStyleRecord(int hgt, int wth, int fl, int or, int wt, byte b0, byte b1, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7, String name) throws UnsupportedEncodingException {
        // UTF-16LE uses two bytes for most characters: a 40-character name gives 80 bytes, of
        // which only the first 64, about 32 characters, are kept.
        this(hgt, wth, fl, or, wt, b0, b1, b2, b3, b4, b5, b6, b7, name.getBytes("UTF-16LE"));
    }

    public NamedStyleRecord(int hgt, int wth, int fl, int or, int wt, byte b0, byte b1, byte b2, byte b3, byte b4, byte b5, byte b6, byte b7, byte[] name) {
        this.height = hgt;
        this.width = wth;
        this.weight = wt;
        this.flags = fl;
        this.orientation = or;
        this.byte0 = b0;
        this.byte1 = b1;
        this.byte2 = b2;
        this.byte3 = b3;
        this.byte4 = b4;
        this.byte5 = b5;
        this.byte6 = b6;
        this.byte7 = b7;
        // Clears all 64 bytes so that a shorter name leaves zero padding after it.
        Arrays.fill(this.nameBytes, (byte)0);
        // Copies min(64, name.length) bytes: a 10-byte name fills slots 0 to 9 and leaves 10 to 63
        // zero, while a 100-byte name keeps only its first 64 bytes.
        System.arraycopy(name, 0, this.nameBytes, 0, Math.min(this.nameBytes.length, name.length));
    }

    /**
     * Order is height, width, flags, orientation, weight, then byte0 to byte7, then all 64 name
     * bytes; any reader must follow the same sequence.
     */
    public void writeTo(final EndianDataWriter w) throws IOException {
        w.writeInt(height);
        w.writeInt(width);
        w.writeInt(flags);
        w.writeInt(orientation);
        w.writeInt(weight);
        w.writeByte(byte0);
        w.writeByte(byte1);
        w.writeByte(byte2);
        w.writeByte(byte3);
        w.writeByte(byte4);
        w.writeByte(byte5);
        w.writeByte(byte6);
        w.writeByte(byte7);
        w.write(nameBytes);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o != null && o instanceof NamedStyleRecord) {
            final NamedStyleRecord other = (NamedStyleRecord)o;

            if (other != null && other instanceof NamedStyleRecord) {
                // Both name arrays hold 64 bytes, so the loop walks all of them; the first
                // mismatch resets result and stops.
                if (this.height == other.height && this.width == other.width &&
                        this.weight == other.weight && this.flags == other.flags &&
                        this.orientation == other.orientation && this.byte0 == other.byte0 &&
                        this.byte1 == other.byte1 && this.byte2 == other.byte2 &&
                        this.byte3 == other.byte3 && this.byte4 == other.byte4 &&
                        this.byte5 == other.byte5 && this.byte6 == other.byte6 &&
                        this.byte7 == other.byte7 &&
                        this.nameBytes.length == other.nameBytes.length) {
                    result = true;
                    for (int i = 0; i != this.nameBytes.length; i++) {
                        if (this.nameBytes[i] != other.nameBytes[i])
                            {result = false;break;}
                    }
                }
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Precedence matters here: * binds tighter than ^, so this is height ^ (weight * 31).
        int result = height ^ weight * 31;
        // + and << bind tighter than ^, so byte0 to byte3 are packed into one int and byte4 to
        // byte7 into another before each is XORed in; bytes are sign-extended first, so a byte of
        // -1 spreads ones across the high bits.
        result = result ^ flags ^ orientation ^ weight ^ byte0 + (byte1 << 8) + (byte2 << 16) + (byte3 << 24) ^ byte4 + (byte5 << 8) + (byte6 << 16) + (byte7 << 24);
        if (nameBytes != null)
            result = result ^ Arrays.hashCode(nameBytes);
        return result;
    }
}
