/*
 * Decodes TIFF compression 3 (CCITT T.4, "Group 3 fax"). A row may start with an end-of-line code,
 * eleven or more zero bits and a one. With bit 0 of the T4Options set, a tag bit follows it and a
 * row is coded either in one dimension or, by its changes against the row above, in two (the modes
 * of ITU-T T.4, which T.6 uses for every row).
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

class CcittT4InputStream extends CcittRleInputStream {

	private final boolean twoDimensional;

	CcittT4InputStream(StripInputStream source, int rowsPerStrip, long options) {
		super(source, rowsPerStrip);
		this.twoDimensional = (options & 1) != 0;
	}

	@Override
	protected void decodeRow() throws IOException {
		skipEndOfLine();
		if (twoDimensional && readBit() == 0)
			decodeRow2D();
		else
			decodeRow1D();
	}

	/**
	 * Reads an end-of-line code if one comes next, with any fill bits before it; other bits are put
	 * back.
	 */
	private void skipEndOfLine() throws IOException {
		int zeros = 0;
		while (zeros < 31 && readBit() == 0)
			zeros++;
		if (zeros < 11) {
			// the one bit just read and the zeros before it belong to the row
			unreadBits(1, zeros + 1);
		}
	}

	/**
	 * The two-dimensional modes: pass, horizontal, and vertical with the change at most three
	 * pixels from the one above.
	 */
	protected final void decodeRow2D() throws IOException {
		int a0 = -1;
		boolean white = true;
		while (a0 < width) {
			int b1 = firstReferenceChange(a0, white);
			int b2 = b1 < width ? nextReferenceChange(b1) : width;
			int mode = readMode();
			if (mode == PASS) {
				a0 = b2;
			} else if (mode == HORIZONTAL) {
				int a1 = Math.min(width, Math.max(a0, 0) + readRun(white));
				int a2 = Math.min(width, a1 + readRun(!white));
				addChange(a1);
				addChange(a2);
				a0 = a2;
			} else {
				int a1 = Math.max(0, Math.min(width, b1 + mode));
				addChange(a1);
				a0 = a1;
				white = !white;
			}
		}
	}

	private static final int PASS = 100;
	private static final int HORIZONTAL = 101;

	/**
	 * PASS, HORIZONTAL, or the offset of a vertical mode from -3 to 3; EOFException at the end of
	 * the data.
	 */
	private int readMode() throws IOException {
		if (readBit() == 1)
			return 0;
		if (readBit() == 1)
			return readBit() == 1 ? 1 : -1;
		if (readBit() == 1)
			return HORIZONTAL;
		if (readBit() == 1)
			return PASS;
		if (readBit() == 1)
			return readBit() == 1 ? 2 : -2;
		if (readBit() == 1)
			return readBit() == 1 ? 3 : -3;
		// 0000001 starts an extension (uncompressed mode); more zeros are the end-of-line codes
		// that close the data, or padding
		if (readBit() == 1)
			throw new IOException("Unsupported CCITT two-dimensional mode");
		throw new EOFException();
	}

	/**
	 * The first change of the row above that lies right of a0 and turns to the color opposite the
	 * current one; the width when there is none.
	 */
	private int firstReferenceChange(int a0, boolean white) {
		for (int i = white ? 0 : 1; i < referenceCount; i += 2)
			if (referenceChanges[i] > a0)
				return referenceChanges[i];
		return width;
	}

	private int nextReferenceChange(int b1) {
		for (int i = 0; i < referenceCount; i++)
			if (referenceChanges[i] > b1)
				return referenceChanges[i];
		return width;
	}
}
