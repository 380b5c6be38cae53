/*
 * Stores a colour as three component bytes in a four-byte array whose fourth byte is never set and
 * stays zero. Constructors take a packed int, three ints or three floats, each masked to its low 8
 * bits. equals compares the three components, hashCode covers all four bytes, and writeTo emits
 * all four.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class RgbColor {
    private final byte[] bytes;

    public RgbColor() {
        this.bytes = new byte[4];
    }

    /**
     * Bits 16 to 23, 8 to 15 and 0 to 7 become the components, so 0x123456 gives 0x12, 0x34 and
     * 0x56; higher bits are dropped.
     */
    public RgbColor(int rgb) {
        this.bytes = new byte[4];
        this.setFirstByte(rgb >> 16 & 255);
        this.setSecondByte(rgb >> 8 & 255);
        this.setThirdByte(rgb & 255);
    }

    public RgbColor(int first, int second, int third) {
        this.bytes = new byte[4];
        this.setFirstByte(first);
        this.setSecondByte(second);
        this.setThirdByte(third);
    }

    /**
     * Components from 0 to 1, as colour spaces give them; each is rounded to a byte.
     */
    public RgbColor(float red, float green, float blue) {
        // Values outside 0 to 1 are not clamped: 1.2 rounds to 306, which the mask stores as 50.
        this(Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
    }

    /**
     * The colour as an opaque 0xAARRGGBB value, as Android paints take it.
     */
    public int getRGB() {
        // Each byte is masked back to 0 to 255 before shifting, so a stored byte above 127 cannot
        // sign-extend into higher bits.
        return 0xff000000 | (bytes[0] & 255) << 16 | (bytes[1] & 255) << 8 | bytes[2] & 255;
    }

    private final void setByte(int index, int value) {
        // Only the low 8 bits are kept, so 256 stores as 0 and -1 as 0xFF.
        this.bytes[index] = (byte) (value & 255);
    }

    public static final int getSize() {
        return 4;
    }

    public final byte getFirstByte() {
        return this.bytes[0];
    }

    public final byte getSecondByte() {
        return this.bytes[1];
    }

    public final byte getThirdByte() {
        return this.bytes[2];
    }

    public void writeTo(EndianDataWriter writer) throws IOException {
        // Writes all four bytes, including the zero fourth one, matching getSize.
        writer.write(this.bytes);
    }

    public void writeTo(DataWriter writer) throws IOException {
        writer.write(this.bytes);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null && obj instanceof RgbColor) {
            RgbColor other = (RgbColor) obj;
            if (other.getFirstByte() == this.getFirstByte() && other.getSecondByte() == this.getSecondByte() && other.getThirdByte() == this.getThirdByte()) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    public final void setFirstByte(int first) {
        this.setByte(0, first);
    }

    public final void setSecondByte(int second) {
        this.setByte(1, second);
    }

    public final void setThirdByte(int third) {
        this.setByte(2, third);
    }
}
