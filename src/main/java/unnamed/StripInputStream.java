/*
 * The compressed bytes of a TIFF image's strips, read one strip after the other from the file at
 * the offsets and byte counts of its directory. A decoder that restarts at each strip calls
 * endStrip to drop what is left of the current one.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class StripInputStream extends InputStream {
	private final TileLayout layout;
	private final ByteReader reader;
	private int strip = -1;
	private long remaining = 0;

	StripInputStream(TileLayout layout, ByteReader reader) {
		this.layout = layout;
		this.reader = reader;
	}

	/** The width of the image in pixels. */
	int getWidth() {
		return layout.getWidth();
	}

	/**
	 * Drops the rest of the current strip, so that the next read starts the next one.
	 */
	void endStrip() {
		remaining = 0;
	}

	private boolean startNextStrip() {
		if (strip + 1 >= layout.getTileCount())
			return false;
		strip++;
		reader.seekTo(layout.getTileOffset(strip), 0);
		remaining = layout.getTileByteCount(strip);
		return true;
	}

	@Override
	public int read() throws IOException {
		while (remaining == 0)
			if (!startNextStrip())
				return -1;
		remaining--;
		return reader.readByte() & 0xFF;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (len == 0)
			return 0;
		while (remaining == 0)
			if (!startNextStrip())
				return -1;
		int count = (int) Math.min(len, remaining);
		byte[] data = reader.readBytes(count);
		System.arraycopy(data, 0, b, off, data.length);
		remaining -= data.length;
		return data.length;
	}
}
