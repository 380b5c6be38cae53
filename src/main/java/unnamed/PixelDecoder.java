package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads pixels from an input stream, one integer per pixel.
 */
abstract class PixelDecoder {
	protected final InputStream input;
	private final int bytesPerPixel;

	PixelDecoder(InputStream input, int bytesPerPixel) {
		this.input = input;
		this.bytesPerPixel = bytesPerPixel;
	}

	/**
	 * Reads count pixels into the array; with a step above 1, step - 1 pixels are skipped between two reads.
	 */
	final void readPixels(int[] pixels, int count, int step) throws IOException {
		// The first pixel is read without a skip. With step 3 and count 2, it reads pixel 0, skips
		// 2, then reads pixel 3.
		int i = 0;
		if (step > 1) {
			pixels[i] = readPixel();
			int j = step - 1;
			i++;
			while (i < count) {
				skipPixels(j);
				pixels[i] = readPixel();
				i++;
			}
		} else {
			// A step of 1 or less reads consecutive pixels.
			for (i = 0; i < count; i++) {
				pixels[i] = readPixel();
			}
		}
	}

	final void skipPixels(int count) throws IOException {
		// The byte count is bytesPerPixel * count. Example: 4 bytes and 2 pixels give 8.
		AlphaBlendStream.skipFully(input, bytesPerPixel * count);
	}

	/**
	 * Reads a single pixel.
	 * 
	 * @return the pixel
	 * @throws IOException
	 *             if some I/O error occurs
	 */
	abstract int readPixel() throws IOException;
}
