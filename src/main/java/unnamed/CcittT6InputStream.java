/*
 * Decodes TIFF compression 4 (CCITT T.6, "Group 4 fax"): every row is coded in two dimensions
 * against the row above, the row above the first of each strip being all white, and there are no
 * end-of-line codes.
 */
package unnamed;

import java.io.IOException;

class CcittT6InputStream extends CcittT4InputStream {

	CcittT6InputStream(StripInputStream source, int rowsPerStrip, long options) {
		super(source, rowsPerStrip, options);
	}

	@Override
	protected void decodeRow() throws IOException {
		decodeRow2D();
	}
}
