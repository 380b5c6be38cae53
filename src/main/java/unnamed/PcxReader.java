/*
 * Decodes a PCX image for PhotoDecoder: 1-bit black and white, 8-bit with the 256-color palette
 * that follows the image data, and 24-bit held as three 8-bit planes per line. setSource reads
 * the 128-byte header (and the palette); openStream undoes the run-length coding line by line and
 * interleaves the planes of a color line.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PcxReader extends PhotoDecoder {

	private static final int HEADER_SIZE = 128;

	private int planes;
	private int bytesPerLine;

	public PcxReader() {
		super((byte) 6, "5D5C4BB8-0F1E-4C45-B3E4-9A7E2C3C6F16");
	}

	PcxReader(ByteReader reader) throws ImageReadException {
		this();
		setSource(reader);
	}

	/**
	 * The maker byte 10, a known version and run-length encoding; the reader goes back where it
	 * was.
	 */
	public static final boolean isValidHeader(ByteReader reader) {
		long position = reader.readLong();
		boolean valid = false;
		try {
			byte[] header = new byte[4];
			if (reader.readFully(header) == header.length) {
				int version = header[1];
				valid = header[0] == 10 && header[2] == 1
						&& (version == 0 || version == 2 || version == 3 || version == 4 || version == 5);
			}
		} catch (IOException e) {
			Log.logThrowable(e);
		}
		reader.seekTo(position, 0);
		return valid;
	}

	@Override
	protected final void setSource(ByteReader reader) throws ImageReadException {
		this.input = reader;
		this.opened = true;
		getInput();
		// true selects little-endian order, the order of the PCX header
		reader.setSwapBytes(true);
		this.dataOffset = reader.readLong();
		try {
			byte[] header = reader.readBytes(HEADER_SIZE);
			int bits = header[3] & 0xFF;
			this.width = le16(header, 8) - le16(header, 4) + 1;
			this.height = le16(header, 10) - le16(header, 6) + 1;
			this.planes = header[65] & 0xFF;
			this.bytesPerLine = le16(header, 66);
			if (bits == 1 && this.planes == 1) {
				this.colorType = 1;
				this.componentCount = 1;
			} else if (bits == 8 && this.planes == 1) {
				this.colorType = 3;
				this.componentCount = 1;
				readPalette(reader);
			} else if (bits == 8 && this.planes == 3) {
				this.colorType = 4;
				this.componentCount = 3;
			} else {
				throw new ImageReadException("Unsupported PCX format: " + bits + " bits, " + this.planes + " planes");
			}
			this.bitDepth = bits;
		} catch (IOException e) {
			throw new ImageReadException(e.getMessage());
		}
		close();
	}

	private static int le16(byte[] b, int off) {
		return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8;
	}

	/**
	 * The 256-color palette fills the last 769 bytes: the marker 12, then 256 RGB triples.
	 */
	private void readPalette(ByteReader reader) throws IOException, ImageReadException {
		InputStream in = new BufferedSourceStream(reader, 4096);
		byte[] tail = new byte[769];
		int filled = 0;
		byte[] block = new byte[4096];
		for (int n; (n = in.read(block)) > 0; ) {
			// keep the last 769 bytes read so far
			if (n >= tail.length) {
				System.arraycopy(block, n - tail.length, tail, 0, tail.length);
				filled = tail.length;
			} else {
				int keep = Math.min(filled, tail.length - n);
				System.arraycopy(tail, filled - keep, tail, 0, keep);
				System.arraycopy(block, 0, tail, keep, n);
				filled = keep + n;
			}
		}
		if (filled < tail.length || tail[0] != 12)
			throw new ImageReadException("Missing PCX palette");
		this.paletteSize = 256;
		this.palette = new int[3][256];
		for (int i = 0; i < 256; i++)
			for (int c = 0; c < 3; c++)
				this.palette[c][i] = tail[1 + i * 3 + c] & 0xFF;
	}

	@Override
	public String[] getChannelNames() {
		switch (this.colorType) {
		case 1:
			return CHANNELS_GRAY_RGB;
		case 3:
			return CHANNELS_PAL;
		}
		return CHANNELS_RGB;
	}

	@Override
	protected InputStream openStream(boolean decode) {
		InputStream in = new BufferedSourceStream(getInput(), 4096);
		try {
			for (long skip = this.dataOffset + HEADER_SIZE; skip > 0; ) {
				long n = in.skip(skip);
				if (n <= 0)
					return null;
				skip -= n;
			}
		} catch (IOException e) {
			Log.logThrowable(e);
			return null;
		}
		return new LineStream(in);
	}

	/**
	 * Rows of the decoded image: ceil(width * bits / 8) bytes, or 3 bytes a pixel for color.
	 */
	private final class LineStream extends InputStream {
		private final InputStream source;
		private final byte[] line = new byte[planes * bytesPerLine];
		private final byte[] row = new byte[planes == 3 ? width * 3 : (width * bitDepth + 7) / 8];
		private int rowPos = row.length;
		private int rowsLeft = height;

		LineStream(InputStream source) {
			this.source = source;
		}

		private boolean nextRow() throws IOException {
			if (rowsLeft == 0)
				return false;
			// a byte with both top bits set repeats the next byte (its low six bits) times
			for (int pos = 0; pos < line.length; ) {
				int b = source.read();
				if (b < 0)
					return false;
				int count = 1;
				if ((b & 0xC0) == 0xC0) {
					count = b & 0x3F;
					b = source.read();
					if (b < 0)
						return false;
				}
				for (; count > 0 && pos < line.length; count--)
					line[pos++] = (byte) b;
			}
			if (planes == 3) {
				for (int x = 0; x < width; x++)
					for (int c = 0; c < 3; c++)
						row[x * 3 + c] = line[c * bytesPerLine + x];
			} else {
				System.arraycopy(line, 0, row, 0, row.length);
			}
			rowsLeft--;
			rowPos = 0;
			return true;
		}

		@Override
		public int read() throws IOException {
			if (rowPos == row.length && !nextRow())
				return -1;
			return row[rowPos++] & 0xFF;
		}
	}
}
