/*
 * Decodes TIFF compression 2 (CCITT modified Huffman, "RLE"): each row is a sequence of white and
 * black run lengths, starting with white, in the one-dimensional codes of ITU-T T.4, and starts on
 * a byte boundary. Rows come out packed, a set bit for a black pixel, and each strip of
 * rowsPerStrip rows starts afresh. The T.4 and T.6 streams extend it with their own rows.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

class CcittRleInputStream extends InputStream {

	private static final HashMap WHITE_CODES = new HashMap();
	private static final HashMap BLACK_CODES = new HashMap();

	static {
		String[] whiteTerminating = { "00110101", "000111", "0111", "1000", "1011", "1100", "1110", "1111",
				"10011", "10100", "00111", "01000", "001000", "000011", "110100", "110101", "101010", "101011",
				"0100111", "0001100", "0001000", "0010111", "0000011", "0000100", "0101000", "0101011",
				"0010011", "0100100", "0011000", "00000010", "00000011", "00011010", "00011011", "00010010",
				"00010011", "00010100", "00010101", "00010110", "00010111", "00101000", "00101001",
				"00101010", "00101011", "00101100", "00101101", "00000100", "00000101", "00001010",
				"00001011", "01010010", "01010011", "01010100", "01010101", "00100100", "00100101",
				"01011000", "01011001", "01011010", "01011011", "01001010", "01001011", "00110010",
				"00110011", "00110100" };
		String[] whiteMakeup = { "11011", "10010", "010111", "0110111", "00110110", "00110111", "01100100",
				"01100101", "01101000", "01100111", "011001100", "011001101", "011010010", "011010011",
				"011010100", "011010101", "011010110", "011010111", "011011000", "011011001", "011011010",
				"011011011", "010011000", "010011001", "010011010", "011000", "010011011" };
		String[] blackTerminating = { "0000110111", "010", "11", "10", "011", "0011", "0010", "00011",
				"000101", "000100", "0000100", "0000101", "0000111", "00000100", "00000111", "000011000",
				"0000010111", "0000011000", "0000001000", "00001100111", "00001101000", "00001101100",
				"00000110111", "00000101000", "00000010111", "00000011000", "000011001010", "000011001011",
				"000011001100", "000011001101", "000001101000", "000001101001", "000001101010",
				"000001101011", "000011010010", "000011010011", "000011010100", "000011010101",
				"000011010110", "000011010111", "000001101100", "000001101101", "000011011010",
				"000011011011", "000001010100", "000001010101", "000001010110", "000001010111",
				"000001100100", "000001100101", "000001010010", "000001010011", "000000100100",
				"000000110111", "000000111000", "000000100111", "000000101000", "000001011000",
				"000001011001", "000000101011", "000000101100", "000001011010", "000001100110",
				"000001100111" };
		String[] blackMakeup = { "0000001111", "000011001000", "000011001001", "000001011011", "000000110011",
				"000000110100", "000000110101", "0000001101100", "0000001101101", "0000001001010",
				"0000001001011", "0000001001100", "0000001001101", "0000001110010", "0000001110011",
				"0000001110100", "0000001110101", "0000001110110", "0000001110111", "0000001010010",
				"0000001010011", "0000001010100", "0000001010101", "0000001011010", "0000001011011",
				"0000001100100", "0000001100101" };
		// runs of 1792 to 2560, the same for both colors
		String[] extendedMakeup = { "00000001000", "00000001100", "00000001101", "000000010010",
				"000000010011", "000000010100", "000000010101", "000000010110", "000000010111",
				"000000011100", "000000011101", "000000011110", "000000011111" };
		for (int i = 0; i < 64; i++) {
			put(WHITE_CODES, whiteTerminating[i], i);
			put(BLACK_CODES, blackTerminating[i], i);
		}
		for (int i = 0; i < whiteMakeup.length; i++) {
			put(WHITE_CODES, whiteMakeup[i], (i + 1) * 64);
			put(BLACK_CODES, blackMakeup[i], (i + 1) * 64);
		}
		for (int i = 0; i < extendedMakeup.length; i++) {
			put(WHITE_CODES, extendedMakeup[i], 1792 + i * 64);
			put(BLACK_CODES, extendedMakeup[i], 1792 + i * 64);
		}
	}

	private static void put(HashMap codes, String code, int run) {
		codes.put(new Integer(key(code.length(), Integer.parseInt(code, 2))), new Integer(run));
	}

	private static int key(int length, int value) {
		return length << 16 | value;
	}

	protected final StripInputStream source;
	protected final int width;
	private final int rowsPerStrip;
	private final byte[] row;
	private int rowPos;
	private int rowsInStrip = 0;
	private boolean ended = false;

	/** The positions where the color changes in the row being decoded and in the row above it. */
	protected int[] changes;
	protected int changeCount;
	protected int[] referenceChanges;
	protected int referenceCount;

	private int bitBuffer;
	private int bitsLeft = 0;
	private int pushedBits;
	private int pushedCount = 0;

	CcittRleInputStream(StripInputStream source, int rowsPerStrip) {
		this.source = source;
		this.width = source.getWidth();
		this.rowsPerStrip = rowsPerStrip > 0 ? rowsPerStrip : Integer.MAX_VALUE;
		this.row = new byte[(width + 7) / 8];
		this.rowPos = row.length;
		this.changes = new int[width + 2];
		this.referenceChanges = new int[width + 2];
	}

	@Override
	public int read() throws IOException {
		if (rowPos == row.length && !nextRow())
			return -1;
		return row[rowPos++] & 0xFF;
	}

	private boolean nextRow() throws IOException {
		if (ended)
			return false;
		if (rowsInStrip == rowsPerStrip) {
			source.endStrip();
			alignToByte();
			rowsInStrip = 0;
		}
		if (rowsInStrip == 0)
			startStrip();
		int[] swap = referenceChanges;
		referenceChanges = changes;
		referenceCount = changeCount;
		changes = swap;
		changeCount = 0;
		try {
			decodeRow();
		} catch (EOFException e) {
			// the data ends: a row cut short is dropped
			ended = true;
			return false;
		}
		rowsInStrip++;
		fillRow();
		rowPos = 0;
		return true;
	}

	/**
	 * Called before the first row of a strip: the row above the first one is all white.
	 */
	protected void startStrip() {
		changeCount = 0;
	}

	/**
	 * Decodes one row into changes; modified Huffman rows start on a byte boundary.
	 */
	protected void decodeRow() throws IOException {
		alignToByte();
		decodeRow1D();
	}

	protected final void decodeRow1D() throws IOException {
		int a0 = 0;
		boolean white = true;
		while (a0 < width) {
			a0 = Math.min(width, a0 + readRun(white));
			addChange(a0);
			white = !white;
		}
	}

	protected final void addChange(int position) {
		changes[changeCount++] = position;
	}

	/**
	 * One run length: makeup codes add up until a terminating code (a run below 64) ends it.
	 */
	protected final int readRun(boolean white) throws IOException {
		int total = 0;
		while (true) {
			int run = readCode(white ? WHITE_CODES : BLACK_CODES);
			if (run < 0)
				throw new IOException("Bad CCITT " + (white ? "white" : "black") + " run code");
			total += run;
			if (run < 64)
				return total;
		}
	}

	private int readCode(HashMap codes) throws IOException {
		int value = 0;
		for (int length = 1; length <= 13; length++) {
			value = value << 1 | readBit();
			Integer run = (Integer) codes.get(new Integer(key(length, value)));
			if (run != null)
				return run.intValue();
		}
		return -1;
	}

	protected final int readBit() throws IOException {
		if (pushedCount > 0)
			return pushedBits >> --pushedCount & 1;
		if (bitsLeft == 0) {
			int b = source.read();
			if (b < 0)
				throw new EOFException();
			bitBuffer = b;
			bitsLeft = 8;
		}
		return bitBuffer >> --bitsLeft & 1;
	}

	/**
	 * Puts bits back in front of the stream, the last one read first; at most 31.
	 */
	protected final void unreadBits(int bits, int count) {
		pushedBits = pushedBits & ((1 << pushedCount) - 1) | bits << pushedCount;
		pushedCount += count;
	}

	protected final void alignToByte() {
		bitsLeft = 0;
		pushedCount = 0;
	}

	/**
	 * Packs the row: pixels from an even-numbered change to the next one are black.
	 */
	private void fillRow() {
		java.util.Arrays.fill(row, (byte) 0);
		int start = 0;
		for (int i = 0; i < changeCount; i++) {
			int end = Math.min(changes[i], width);
			if (i % 2 == 1)
				for (int x = start; x < end; x++)
					row[x >> 3] |= (byte) (0x80 >> (x & 7));
			start = end;
		}
		// a row that ends black without a last change runs black to the edge
		if (changeCount % 2 == 1)
			for (int x = start; x < width; x++)
				row[x >> 3] |= (byte) (0x80 >> (x & 7));
	}
}
