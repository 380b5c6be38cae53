/*
 * Holds a block tagged by a four-byte type code, with content either given as a byte array or read
 * lazily from a region of a DataStream that starts at a given position. For stream-backed blocks,
 * read() pulls content through a 512-byte window. Before each refill it seeks to the block's own
 * position and afterwards restores the stream's previous position, so other users of the same
 * stream keep their place. reset() rewinds a stream-backed block so the next read starts again
 * from its first byte.
 */
package unnamed;

import java.io.IOException;

public class Atom2 {
	private final int type;
	private String typeName;
	private final int length;

	private byte[] data;
	private final DataStream source;
	private final long sourceStart;
	/**
	 * Next stream offset to fetch from; moves forward by each refill and goes back to sourceStart
	 * on reset().
	 */
	private long sourcePos;
	/**
	 * Content bytes not yet fetched from the stream; bufferPos and bufferLimit mark the unread
	 * part of the current window in data.
	 */
	private int remaining = 0;
	private int bufferPos, bufferLimit;

	public Atom2(int length, int type, DataStream source,
	             long startPos, int header) {
		this.length = length;
		this.type = type;
		this.source = source;
		this.sourceStart = startPos;
		this.sourcePos = startPos;
		buildTypeName();
	}

	/**
	 * ordinary constructor.  takes a byte array
	 */
	public Atom2(int length, int type, byte[] data2, int header) {
		this.length = length;
		this.type = type;
		this.data = data2;
		source = null;
		sourceStart = -1;
		sourcePos = sourceStart;
		buildTypeName();
	}

	private void buildTypeName() {
		// Each byte of type, most significant first, becomes one char, so a top byte of 0x41 gives
		// 'A' as the first character.
		typeName = "" +
				(char) ((type >> 24) & 0xff) +
				(char) ((type >> 16) & 0xff) +
				(char) ((type >> 8) & 0xff) +
				(char) ((type) & 0xff);
	}

	public byte getByte(int pos) {
		return data[pos];
	}

	/**
	 * number of bytes in the atom
	 */
	public int getLength() {
		return this.length;
	}

	/**
	 * reads some data from the atom into the buffer
	 */
	public int read(byte[] buffer) throws DocumentException {
		int done = 0, read = 0;

		/**
		 * if we havent read anything yet, setup the
		 * internal buffer and download the atoms content
		 */
		if ((this.data == null) && (this.length > 0) && (source != null)) {
			this.data = new byte[512];
			remaining = this.length;
		}

		/**
		 * read the content
		 */
		if (this.data != null) {
			while ((done < buffer.length) && (remaining > 0) &&
					(read >= 0)) {
				/**
				 * are we at the end of the current data?
				 */
				if (bufferPos >= bufferLimit) {
					// The window is used up, so it is emptied and refilled from sourcePos.
					bufferPos = bufferLimit = 0;

					/**
					 * read some more data
					 */
					long pos;

					{
						// Keeps the caller's stream position so the finally block can put it back.
						pos = source.getPosition();

						try {
							source.seek(sourcePos, 0);
							// Asks for at most 512 bytes, or fewer when less content is left.
							read = source.readInto(data, (data.length > remaining) ?
									remaining : data.length);

							if (read > 0) {
								bufferLimit = read;
							} else if (remaining != 0) {
								throw new DocumentException("Premature end of stream");
							}

							remaining -= bufferLimit;
							sourcePos += bufferLimit;
						} catch (DataFormatException2 dfe) {
							Logger2.logException(dfe);
							throw new DocumentException("Error reading atom content");
						} catch (IOException ioe) {
							Logger2.logException(ioe);
							throw new DocumentException("Error reading atom content");
						} finally {
							// Runs on success and on failure; a failed seek back is only logged.
							try {
								source.seek(pos, 0);
							} catch (FormatException2 fe) {
								Logger2.logException(fe);
							}
						}
					}
				}

				if (bufferPos < bufferLimit) {
					// Copies whichever is smaller, the unread window or the space left in buffer:
					// with bufferPos 100, bufferLimit 512, buffer.length 300 and done 0, it copies
					// 300.
					int count = (bufferLimit - bufferPos > buffer.length - done) ? buffer.length - done :
							(bufferLimit - bufferPos);
					System.arraycopy(data, bufferPos, buffer, done, count);
					done += count;
					bufferPos += count;
				}
			}
		}

		// This can be fewer than buffer.length once the content runs out.
		return done;
	}

	/**
	 * reset the internal data buffer
	 */
	public void reset() {
		// A stream-backed block drops its window so the next read refetches from the start; an
		// array-backed block keeps its data.
		if (source != null) {
			data = null;
			sourcePos = sourceStart;
		}

		remaining = bufferPos = bufferLimit = 0;
	}

	public int unsignedByteAt(int pos) {
		return data[pos] & 0xff;
	}

	public int unsignedShortAt(int pos) {
		// Big-endian: the byte at pos is the high byte.
		return ((data[pos] & 0xff) << 8) | ((data[pos + 1]) & 0xff);
	}

	public int unsignedIntAt(int pos) {
		return ((data[pos] & 0xff) << 24) | ((data[pos + 1] & 0xff) << 16) |
				((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
	}
}
