/*
 * Reads a lookup table from a stream, either as one byte per index (format 0) or as a list of
 * range starts that each carry a byte value (format 3), and answers per-index lookups from it.
 */
package unnamed;

import java.io.IOException;

public class CharRangeTable {
    private byte format;
    private byte[] data;
    private BufferSlot[] ranges;

    public CharRangeTable(DataStream is, int size) throws IOException, DataFormatException2 {
        this.format = is.readByte();

        if (this.format == 0) {
            this.data = new byte[size];
            is.read(this.data);
        } else if (this.format == 3) {
            // Each range is a 16-bit start index followed by one byte of flags.
            int numRanges = is.readChar();

            this.ranges = new BufferSlot[numRanges];

            for (int i = 0; i < numRanges; i++) {
                this.ranges[i] = new BufferSlot(this);
                this.ranges[i].index = is.readChar();
                this.ranges[i].flags = is.readByte();
            }

            is.readChar(); // trailing value, not used
        }
    }

    /**
     * Format 0 indexes the array directly; format 3 scans for the last range whose start index is
     * not above the given index.
     */
    public int lookup(int index) {
        // Stays 0 for any format other than 0 or 3.
        int v = 0;

        if (this.format == 0) {
            v = this.data[index];
        } else if (this.format == 3) {
            int i = 0;

            // Example: with starts 0, 10 and 20, index 15 stops at i = 1 because 20 > 15.
            while ((i < this.ranges.length - 1) &&
                    (index >= this.ranges[i + 1].index)) {
                i++;
            }

            v = this.ranges[i].flags;
        }

        return v;
    }
}
