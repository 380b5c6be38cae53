/*
 * InputStream that masks every byte read from the source and remaps it through a lookup table.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class GammaFilterInputStream extends InputStream {

    private final InputStream source;
    private final int[] gammaTable;
    private final int mask;

    public GammaFilterInputStream(InputStream source, int[] gammaTable, int mask) {
	// Both checks fail fast, so read never meets a null source or table.
	if (source == null) {
	    throw new IllegalArgumentException("Source stream must not be null");
	}
	if (gammaTable == null) {
	    throw new IllegalArgumentException("Gamma table must not be null");
	}
	this.source = source;
	this.gammaTable = gammaTable;
	this.mask = mask;
    }

    @Override
    public void close() throws IOException {
	source.close();
    }

    @Override
    public int read() throws IOException {
	int b = source.read();
	// End of stream (-1) passes through unmapped. With mask 0xFF, byte 200 returns
	// gammaTable[200]; the table needs an entry for every value of b & mask, or read throws
	// ArrayIndexOutOfBoundsException.
	if (b > -1) {
	    int idx = b & mask;
	    b = gammaTable[idx];
	}
	return b;
    }

}
