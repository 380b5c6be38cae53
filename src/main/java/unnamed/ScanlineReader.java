package unnamed;

import java.io.IOException;
import java.io.InputStream;

abstract class ScanlineReader {

	protected final InputStream input;

	private final int bytesPerPixel;


	ScanlineReader(InputStream input, int bytesPerPixel) {
		this.input = input;
		this.bytesPerPixel = bytesPerPixel;
	}

	/**
	 * Fills the first length entries of row with every sub-th pixel, starting at the first; with
	 * sub 3 it reads pixel 0, skips 2, reads pixel 3, and so on.
	 */
	final void readRow(int[] row, int length, int sub) throws IOException {
    int i = 0;
		if (sub > 1) {
			row[i] = readPixel();
      int seek = sub - 1;
			for (i = 1; i < length; i++) {
        skipPixels(seek);
				row[i] = readPixel();
			}
		} else {
			for (; i < length; i++)
				row[i] = readPixel();
		}
	}
	
  final void skipPixels(final int count) throws IOException {
    // Skips count times bytesPerPixel bytes; the return value of skip is ignored, so a short skip
    // goes unnoticed.
    input.skip(bytesPerPixel * count);
  }
  
  abstract int readPixel() throws IOException;
}
