/*
 * Exposes an image's pixel data as a byte stream. The constructor sizes a row buffer and seeks the
 * source to the pixel offset. read refills the buffer one chunk at a time and hands out bytes
 * according to header.flagsB.
 */
package unnamed;

import java.io.InputStream;

class PixelInputStream extends InputStream {
	private final byte[] data;
	private int rowPos;
	private int bytesRead;
	private int phase;
	private int rowBytes;
	final ImageDecoder2 imageInfo;

	private DataStream source;

	public PixelInputStream(ImageDecoder2 paramImageDecoder, DataStream paramInput, long paramLong) {
		this.imageInfo = paramImageDecoder;
		if (paramInput == null)
			throw new IllegalArgumentException("Source stream must not be null");
		this.phase = 0;
		// The row size is rounded up to whole bytes. For example, width 10 with 3 components at
		// depth 8 gives (240 + 7) / 8 = 30. The buffer is then padded to a multiple of four: (30 +
		// 3) & ~3 = 32.
		this.rowBytes = ((paramImageDecoder.width * paramImageDecoder.componentCount
				* paramImageDecoder.sourceBitDepth + 7) / 8);
		this.data = new byte[this.rowBytes + 3 & 0xFFFFFFFC];
		// Starting at the end of the row forces the first read to fill the buffer.
		this.rowPos = this.rowBytes;
		this.source = paramInput;
		try {
			// A failed seek is logged and stops construction, as pixels would be read from the wrong position.
			paramInput.seek(paramLong, 0);
		} catch (FormatException2 localFormatException) {
			Logger2.logException(localFormatException);
			throw new IllegalStateException("Cannot seek to pixel data", localFormatException);
		}
	}

	private int peekByte(int paramInt) {
		int i = 0;
		// An offset beyond the row yields 0 instead of a buffer byte.
		if (this.rowPos + paramInt < this.rowBytes)
			i = this.data[(this.rowPos + paramInt)] & 0xFF;
		return i;
	}

	@Override
	public final int read() {
		try {
			if (this.rowPos >= this.rowBytes) {
				this.bytesRead = this.source.read(this.data);
				if (this.bytesRead <= 0)
					return -1;
				this.rowPos = 0;
			}
			if (this.rowPos < this.rowBytes) {
				int i;
				// multi-byte pixels are handed out one byte per call; 32-bit pixels skip their first byte
				switch (imageInfo.header.flagsB) {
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
				// With flagsB 32 and rowPos 0, three calls return data[1], data[2] and data[3],
				// and then rowPos moves to 4.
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
			}
		} catch (Exception localException) {
		}
		return -1;
	}
}
