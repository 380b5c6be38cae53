/*
 * The pixels of a MetafilePicture, one row at a time from its data offset; 24- and 32-bit pixels
 * are handed out one byte per read call (PixelInputStream on PhotoDecoder's ByteReader).
 */
package unnamed;

import java.io.InputStream;

class PictureInputStream extends InputStream {
	private final byte[] data;
	private final MetafilePicture image;
	private final ByteReader source;
	private final int rowBytes;
	private int rowPos;
	private int phase;

	PictureInputStream(MetafilePicture image, ByteReader source, long dataOffset) {
		if (source == null)
			throw new IllegalArgumentException("Source stream must not be null");
		this.image = image;
		this.source = source;
		// Row length in bytes, rounded up to whole bytes, and the buffer to a multiple of four.
		this.rowBytes = (image.width * image.componentCount * image.getBitDepth() + 7) / 8;
		this.data = new byte[this.rowBytes + 3 & 0xFFFFFFFC];
		// Starting at the end makes the first read fill the buffer.
		this.rowPos = this.rowBytes;
		source.seekTo(dataOffset, 0);
	}

	/**
	 * Returns 0 rather than reading past the row when the offset falls outside it.
	 */
	private int peekByte(int offset) {
		return (this.rowPos + offset < this.rowBytes) ? this.data[this.rowPos + offset] & 0xFF : 0;
	}

	@Override
	public final int read() {
		try {
			// A short or empty source read ends the stream with -1; any exception does too.
			if (this.rowPos >= this.rowBytes) {
				if (this.source.readFully(this.data) <= 0)
					return -1;
				this.rowPos = 0;
			}
			int i;
			// multi-byte pixels are handed out one byte per call; 32-bit pixels skip their first byte
			switch (image.getBitDepth()) {
			case 24:
				switch (this.phase) {
				case 1:
					this.phase = 2;
					return peekByte(1);
				case 2:
					this.phase = 0;
					i = peekByte(2);
					this.rowPos += 3;
					return i;
				default:
					this.phase = 1;
					return peekByte(0);
				}
			case 32:
				switch (this.phase) {
				case 1:
					this.phase = 2;
					return peekByte(2);
				case 2:
					this.phase = 0;
					i = peekByte(3);
					this.rowPos += 4;
					return i;
				default:
					this.phase = 1;
					return peekByte(1);
				}
			default:
				i = this.data[this.rowPos] & 0xFF;
				this.rowPos += 1;
				return i;
			}
		} catch (Exception e) {
			return -1;
		}
	}
}
