/*
 * Reads source bytes two at a time and returns three values per pair. Each value is a 5-bit field
 * used as an index into the 32-entry table. phase records which field comes next, and firstByte
 * and secondByte carry the pair between calls. Only the single-byte read() is overridden, and
 * close() closes the source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a stream of 5-bit packed values into one byte per symbol.
 */
public class FiveBitInputStream extends InputStream {
    private static final int[] expansionTable;
    private int firstByte;
    private int secondByte;
    private final InputStream source;
    private int status;
    /**
     * 0 means read a new pair, 1 means return the middle field, 2 means return the last field.
     */
    private int phase;

    static {
        expansionTable = new int[] { 0, 8, 16, 24, 32, 41, 49, 57, 65, 74, 82, 90, 98, 106, 115, 123, 131, 139, 148,
                156, 164, 172, 180, 189, 197, 205, 213, 222, 230, 238, 246, 255 };
    }

    public FiveBitInputStream(final InputStream source) {
        if (source == null) {
            throw new IllegalArgumentException("Source stream must not be null");
        }
        this.source = source;
        this.status = 0;
        this.phase = 0;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

    @Override
    public int read() throws IOException {
        // once the end of the source was reached, keep reporting it
        if (this.status == -1) {
            return this.status;
        }
        switch (this.phase) {
            case 1: {
                this.phase = 2;
                final int lowBits = this.firstByte >>> 5;
                final int highBits = (this.secondByte << 3) & 0x18;
                // The pair acts as a 16-bit value with secondByte as the high byte, split into
                // bits 14–10, 9–5 and 4–0, with bit 15 ignored. For secondByte 0x05 and firstByte
                // 0x43, the three calls index entries 1, 10 (0x08 | 2) and 3.
                this.status = FiveBitInputStream.expansionTable[highBits | (lowBits & 0x7)];
                break;
            }
            case 2: {
                this.phase = 0;
                this.status = FiveBitInputStream.expansionTable[this.firstByte & 0x1F];
                break;
            }
            default: {
                this.firstByte = this.source.read();
                if (this.firstByte != -1) {
                    this.secondByte = this.source.read();
                }
                // A trailing lone byte is dropped. status is set to -1, so every later call
                // returns -1 without touching the source.
                if (this.firstByte == -1 || this.secondByte == -1) {
                    this.status = -1;
                    break;
                }
                this.phase = 1;
                this.status = FiveBitInputStream.expansionTable[this.secondByte >>> 2 & 0x1F];
                break;
            }
        }
        return this.status;
    }
}
