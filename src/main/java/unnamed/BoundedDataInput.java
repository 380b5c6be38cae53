/*
 * Presents a window of len bytes that starts at off in the source stream as a stream of its own.
 * Positions are translated by subtracting the offset, and seeks by adding it. The bulk reads
 * (readBytes, readInto and read) are capped at the bytes left in the window, but the single-value
 * reads and readString pass straight to the source. Call open() first to move the source to the
 * window start; close() leaves the source open.
 */
package unnamed;

import java.io.IOException;

public class BoundedDataInput implements DataStream {
	protected BaseInputStream source;
	protected long offset;
	protected long length;

	public BoundedDataInput(final BaseInputStream in, final long off,
			final long len) {
		this.source = in;
		this.offset = off;
		this.length = len;
	}

	@Override
	public long getPosition() {
		// The position is measured from the window start: with the source at 150 and an offset of
		// 100, this returns 50.
		return this.source.getPosition() - this.offset;
	}

	@Override
	public byte readByte() throws IOException {
		return this.source.readByte();
	}

	@Override
	public double readDouble() throws IOException, DataFormatException2 {
		return this.source.readDouble();
	}

	@Override
	public float readFloat() throws IOException, DataFormatException2 {
		return this.source.readFloat();
	}

	@Override
	public short readShort() throws IOException, DataFormatException2 {
		return this.source.readShort();
	}

	@Override
	public int readInt() throws IOException, DataFormatException2 {
		return this.source.readInt();
	}

	@Override
	public byte[] readBytes(final int n) throws IOException {
		// The request is capped at the bytes left: with a length of 40, a position of 30 and n of
		// 16, only 10 bytes are asked for.
		return this.source.readBytes((int) Math.min(n, this.length
				- this.getPosition()));
	}

	@Override
	public int readChar() throws IOException, DataFormatException2 {
		return this.source.readChar();
	}

	@Override
	public String readString(final int n) throws IOException {
		return this.source.readString(n);
	}

	@Override
	public long readLong() throws IOException, DataFormatException2 {
		return this.source.readLong();
	}

	// whence 0 is relative to the start of this range, 2 to its end
	@Override
	public void seek(final long n, final int n2) {
		// Any other whence value is passed through unchanged, in the source's own coordinates.
		switch (n2) {
		case 0: {
			this.source.seek(this.offset + n, n2);
			break;
		}
		case 2: {
			// The end-relative seek becomes an absolute one on the source: an offset of 100, a
			// length of 40 and n of -4 seek to 136.
			this.source.seek(this.offset + this.length + n, 0);
			break;
		}
		default: {
			this.source.seek(n, n2);
			break;
		}
		}
	}

	@Override
	public int readInto(final byte[] buffer, final int n) throws IOException {
		return this.source.readInto(buffer, (int) Math.min(n, this.length
				- this.getPosition()));
	}

	@Override
	public void close() {
	}

	@Override
	public void setLittleEndian(final boolean littleEndian) {
		this.source.setLittleEndian(littleEndian);
	}

	@Override
	public int read(final byte[] b) throws IOException {
		return this.source.readInto(b, (int) Math.min(b.length, this.length
				- this.getPosition()));
	}

	@Override
	public void open() throws IOException {
		// Moves the source to the window start so that getPosition begins at 0.
		this.source.seek(this.offset, 0);
	}
}
