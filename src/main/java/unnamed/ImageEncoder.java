/*
 * Builds the 54-byte BMP file and info header in a little-endian ByteBuffer. The caller then
 * writes any palette and the pixel rows after it. Row length is padded to a multiple of 4 bytes,
 * and getPadding reports how many filler bytes follow each row's pixel data.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ImageEncoder {
	private final int width;
	private final int bitsPerPixel;
	private final int rowBytes;
	private final ByteBuffer buffer;

	public ImageEncoder(int width, int height, int bitsPerPixel, boolean includePixels, boolean raSignature) throws UnsupportedEncodingException {
		this.width = width;
		this.bitsPerPixel = bitsPerPixel;
		// Rounds row bits up to whole 32-bit units in bytes. Example: width 3 at 24 bpp gives
		// (72+31)/8 = 12, & -4 = 12. Width 10 at 1 bpp gives 41/8 = 5, & -4 = 4.
		this.rowBytes = (this.bitsPerPixel * width + 31) / 8 & -4;
		// Formats of 8 bpp or less need a 4-byte entry per colour. Example: 8 bpp gives 256 × 4 =
		// 1024 bytes, while 24 bpp has none.
		int paletteSize = this.bitsPerPixel <= 8 ? (1 << this.bitsPerPixel) * 4 : 0;
		byte headerSize = 54;
		int imageSize = this.rowBytes * height;
		int fileSize = headerSize + paletteSize + imageSize;
		// Without pixel data only the 54-byte header is allocated
		int capacity;
		if (includePixels) {
			capacity = fileSize;
		} else {
			capacity = 54;
		}

		this.buffer = ByteBuffer.allocate(capacity);
		this.buffer.order(ByteOrder.LITTLE_ENDIAN);
		if (raSignature) {
			this.buffer.put("RA".getBytes("US-ASCII"));
		} else {
			this.buffer.put("BM".getBytes("US-ASCII"));
		}

		// The full file size is written even when only the header is allocated.
		this.buffer.putInt(fileSize);
		this.buffer.putShort((short)0);
		this.buffer.putShort((short)0);
		// Pixel data starts right after the header and palette.
		this.buffer.putInt(headerSize + paletteSize);
		this.buffer.putInt(40);
		this.buffer.putInt(width);
		// A negative height marks the rows as stored top-down in BMP.
		this.buffer.putInt(-height);
		this.buffer.putShort((short)1);
		this.buffer.putShort((short)this.bitsPerPixel);
		// Compression 0 is followed by the image size, then resolution and colour counts left at
		// 0. The buffer position ends at 54.
		this.buffer.putInt(0);
		this.buffer.putInt(imageSize);
		this.buffer.putInt(0);
		this.buffer.putInt(0);
		this.buffer.putInt(0);
		this.buffer.putInt(0);
	}

	public ByteBuffer getBuffer() {
		return this.buffer;
	}

	public int getPadding() {
		// Example: width 3 at 24 bpp needs 9 bytes in a 12-byte row, so padding is 3.
		return this.rowBytes - (this.width * this.bitsPerPixel + 7) / 8;
	}
}
