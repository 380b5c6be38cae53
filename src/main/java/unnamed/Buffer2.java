/*
 * Font header descriptor of a PCL XL bitmap font: format, orientation, symbol set, scaling
 * technology (bitmap), variety and the number of characters, built in a growable byte buffer.
 */
package unnamed;

public class Buffer2 {
    private final int numGlyphs;
    private byte[] data = new byte[16];
    private int length;

    public Buffer2(int numGlyphs) {
        this.numGlyphs = numGlyphs;
    }

    /** Writes the 8 descriptor bytes: format 0, portrait, Roman-8 (277), bitmap (254), variety 0, character count. */
    public void initEntries() {
        length = 0;
        append(0);
        append(0);
        append(277 >> 8);
        append(277 & 0xFF);
        append(254);
        append(0);
        append(numGlyphs >> 8);
        append(numGlyphs & 0xFF);
    }

    private void append(int b) {
        if (length == data.length) {
            byte[] grown = new byte[data.length * 2];
            System.arraycopy(data, 0, grown, 0, length);
            data = grown;
        }
        data[length++] = (byte) b;
    }

    public byte[] toBytes() {
        byte[] out = new byte[length];
        System.arraycopy(data, 0, out, 0, length);
        return out;
    }
}
