/*
 * Reads a font collection header from a big-endian DataStream: it checks the tag and version,
 * collects each font's table-directory offset, then selects font 0. parseTable switches to another
 * font by setting tableDirOffset and rereading the table directory. isTtcFile probes a stream for
 * the same tag without parsing it.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class TrueTypeCollection extends SfntFont
{
    private long[] offsets;
    private int fontIndex;
    
    TrueTypeCollection(final DataStream stream) throws ParseException3 {
        super((byte)2);
        this.stream = stream;
        this.stream.setLittleEndian(false);
        this.readHeader();
    }
    
    /**
     * Checks the first four bytes against the collection tag and rewinds to 0 on success; read
     * errors are logged and give false.
     */
    public static final boolean isTtcFile(final DataStream dataStream) {
        boolean b = false;
        try {
            dataStream.setLittleEndian(false);
            dataStream.seek(0L, 0);
            if (dataStream.readInt() == 1953784678) {
                b = true;
            }
            dataStream.seek(0L, 0);
        }
        catch (DataFormatException ex) {
            Logger2.logException(ex);
        }
        catch (IOException ex2) {
            Logger2.logException(ex2);
        }
        catch (FormatException2 ex3) {
            Logger2.logException(ex3);
        }
        return b;
    }
    
    private final void readHeader() throws ParseException3 {
        try {
            if (this.stream.readInt() != 1953784678) {
                throw new ParseException3("Not a TTC file");
            }
            final int int1 = this.stream.readInt();
            // 65536 is the only version accepted; any other value is reported in hex.
            if (int1 != 65536) {
                throw new ParseException3("Unsupported TTC version: " + Long.toHexString(int1));
            }
            final int int2 = this.stream.readInt();
            if (int2 < 1) {
                throw new ParseException3("Unexpected number of fonts in collection: " + Long.toString(int2));
            }
            // The array starts at no more than 16 slots and doubles only as offsets are actually
            // read. A declared count of 40 grows 16, then min(40,32) = 32, then min(40,64) = 40.
            this.offsets = new long[Math.min(int2, 16)];
            for (int i = 0; i < int2; ++i) {
                if (i == this.offsets.length) {
                    this.offsets = Arrays.copyOf(this.offsets, (int)Math.min((long)int2, 2L * i));
                }
                this.offsets[i] = this.stream.readInt();
            }
            // Construction leaves the first font selected.
            this.parseTable(0);
        }
        catch (IOException | FormatException2 ex) {
            // Read errors are logged and reported as a parse failure.
            Logger2.logException(ex);
            throw new ParseException3(ex.toString());
        }
    }
    
    @Override
    public final void parseTable(final int n) throws ParseException3 {
        // Valid indices run from 0 to getNumFonts() - 1; anything else throws.
        if (n < this.offsets.length) {
            this.fontIndex = n;
            this.tableDirOffset = this.offsets[this.fontIndex];
            this.readTableDirectory();
            return;
        }
        throw new ParseException3("Font Number out of range");
    }
    
    @Override
    public final int getNumFonts() {
        return this.offsets.length;
    }
}
