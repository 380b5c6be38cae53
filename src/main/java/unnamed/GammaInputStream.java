package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that handles converting other InputStream data
 * using a gamma table
 *
 */
public class GammaInputStream extends InputStream {

    /**
     * An InputStream that returns data
     */
    private final InputStream source;

    /**
     * A table for converting input gamma values to output gamma ones
     */
    private final int[] gammaTable;

    /**
     * Byte value gamma mask
     */
    private final int gammaMask;

    /**
     * Constructor to create a new GammaInputStream that will use the given source
     * as a data source from which it will use the gammaTable to re-map values
     *
     * @param source A data source
     * @param gammaTable A table to perform gamma value lookups with for re-mapping the source data
     * @param gammaMask A byte mask for converting source values before performing lookups
     */
    public GammaInputStream(InputStream source, int[] gammaTable, int gammaMask) {
        if (source == null) {
            throw new IllegalArgumentException("Source stream must not be null");
        }
        if (gammaTable == null) {
            throw new IllegalArgumentException("Gamma table must not be null");
        }
        this.source = source;
        this.gammaTable = gammaTable;
        this.gammaMask = gammaMask;
    }

    @Override
    public void close() throws IOException {
        // Closing this stream closes the source stream as well.
        source.close();
    }

    @Override
    public int read() throws IOException {
        int value = source.read();
        // End of stream (-1) passes through unmapped. Every other byte is masked first, so the
        // table must have an entry for every value from 0 to the mask. With mask 0xFF, input 0x1A3
        // is looked up at 0xA3.
        if (value > -1){
            value = value & gammaMask;
            value = gammaTable[value];
        }
        return value;
    }

}
