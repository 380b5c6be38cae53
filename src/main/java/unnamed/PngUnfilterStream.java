/*
 * Turns filtered PNG scanlines from a source stream into raw row bytes, handed out one byte per
 * read call. The constructor sizes two row buffers and loads the first row. read walks currentRow
 * and calls readRow whenever a row is used up. readRow swaps the buffers so that priorRow holds
 * the previously decoded row, reads one filter byte plus rowBytes data bytes, and reverses the
 * filter in place using the left neighbour bytesPerPixel bytes back and the byte above.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A stream that unfilters PNG image data.
 */
public class PngUnfilterStream extends InputStream {
	
	/** The buffer position. */
	private int bufferPos = 0;
	
	/** The bytes read. */
	private int bytesRead = 0;

	/** The row index. */
	private int rowIndex = 0;

	/** The source stream. */
	private final InputStream source;

	/** The image width. */
	private final int width;

	/** The image height. */
	private final int height;

	/** The number of bytes per pixel. */
	private final int bytesPerPixel;

	/** The number of bytes per row. */
	private final int rowBytes;
	
	/** The total number of bytes. */
	private final int totalBytes;
	
	/** The current row. */
	private byte [] currentRow;

	/** The prior row. */
	private byte [] priorRow;

	/**
	 * Creates a new un-filter stream.
	 * 
	 * @param source the source stream.
	 * @param width the image width.
	 * @param height the image height. 
	 * @param bitDepth the bit depth.
	 * @param channels the number of channels.
	 * @param bytesPerPixel the number of bytes per pixel.
	 * @throws ImageReadException on errors.
	 */
	public PngUnfilterStream(final InputStream source, final int width, final int height,
			final int bitDepth, final int channels, final int bytesPerPixel) 
		throws ImageReadException {
		if (source == null) {
			throw new IllegalArgumentException("Source stream must not be null");
		}
		
		this.source = source;
		this.width = width;
		this.height = height;
		this.bytesPerPixel = bytesPerPixel;

		// Rounds the bit count up to whole bytes: width 10 at 1 bit and 1 channel gives (10 + 7) /
		// 8 = 2, while width 10 at 8 bits and 3 channels gives 30.
		this.rowBytes = (bitDepth * width * channels + 7) / 8;
		this.totalBytes = rowBytes * height;
		this.bytesRead = 0;
		
		// With zero width, height or row size the buffers stay null and no row is read; read then
		// returns -1 at once because totalBytes is 0.
		if (totalBytes > 0) {
			currentRow = new byte [ rowBytes ];
			priorRow = new byte [ rowBytes ];
			readRow();
		}
	}

	/**
	 * Read the next row in to the buffer.
	 * @throws ImageReadException on un-filter error.
	 */
	private void readRow() throws ImageReadException {
		// Returns without reading once all height rows are done. read still resets bufferPos, but
		// bytesRead has by then reached totalBytes.
		if (width == 0 || height == 0 || rowIndex >= height) {
			return;
		}

		// Swapping instead of copying makes the just-decoded row the prior row. For the first row
		// both arrays are freshly allocated and all zero, so up, average and paeth see a zero row
		// above.
		byte[] t = priorRow;
		priorRow = currentRow;
		currentRow = t;

		try {
			// Get filter type.
			int filter = source.read();

			// Read data from stream.
			int offset = 0;
			for (;;) {
				// A single read may return fewer bytes than asked for, so the loop keeps reading
				// until the row is full or the source ends.
				int len = source.read(currentRow, offset, rowBytes - offset);

				if (len == -1) {
					break;
				}
				offset += len;

				if (offset >= rowBytes) {
					break;
				}
			}

			if (offset != rowBytes) {
				throw new ImageReadException("Bytes missing from row");
			}

			// End of stream on the filter byte gives -1, which falls to default and is reported as
			// an unknown filter type.
			switch (filter) {
			case 0:
				// No filter.
				break;
			case 1:
				unfilterSub(currentRow, rowBytes, bytesPerPixel);
				break;
			case 2:
				unfilterUp(currentRow, priorRow, rowBytes);
				break;
			case 3:
				unfilterAverage(currentRow, priorRow, rowBytes, bytesPerPixel);
				break;
			case 4:
				unfilterPaeth(currentRow, priorRow, rowBytes, bytesPerPixel);
				break;
			default:
				throw new ImageReadException("Unknown filter type");
			}
		} catch (IOException ex) {
			Log.logThrowable(ex);
			throw new ImageReadException("Failed to read PNG filter type");
		}

		rowIndex++;
	}

	/**
	 * Unfilter a row with the average filter.
	 * 
	 * @param curr the current row.
	 * @param prev the prior row.
	 * @param length the data length.
	 * @param bpp the bytes per pixel.
	 */
	private void unfilterAverage(final byte[] curr, final byte[] prev, final int length, final int bpp) {
		// First handle the beginning of the row...
		for (int i = 0; i < bpp; i++) {
			// The first pixel has no left neighbour, so only half the byte above is added; integer
			// division truncates, so an above value of 7 adds 3.
			curr[i] = (byte) (((curr[i] & 0xFF) + ((prev[i] & 0xFF) / 2)));
		}

		// ...then handle the rest
		for (int i = bpp; i < length; i++) {
			curr[i] = (byte) ((((curr[i] & 0xFF) + (((curr[i - bpp] & 0xFF) + (prev[i] & 0xFF)) / 2))));
		}
	}

	/**
	 * Unfilter a row with the paeth filter.
	 * 
	 * @param curr the current row.
	 * @param prev the prior row.
	 * @param length the data length.
	 * @param bpp the bytes per pixel.
	 */
	private void unfilterPaeth(final byte[] curr, final byte[] prev, final int length, final int bpp) {
		// First handle the beginning of the row
		for (int i = 0; i < bpp; i++) {
			// With left and upper-left taken as zero, the predictor always picks the byte above,
			// so this loop just adds it.
			curr[i] = (byte) ((curr[i] & 0xFF) + (prev[i] & 0xFF));
		}

		// ...then handle the rest...
		for (int i = bpp; i < length; i++) {
			// Example: a 10, b 20, c 15 gives p 15 and distances 5, 5 and 0, so c wins. The byte
			// cast then wraps sums mod 256, so 200 + 100 stores 44.
			int paeth = paethPredictor((curr[i - bpp] & 0xFF), //a = left
					(prev[i] & 0xFF), // b = above
					(prev[i - bpp] & 0xFF)); // c = upper left
			curr[i] = (byte) ((curr[i] & 0xFF) + paeth);
		}
	}

	/**
	 * Unfilter a row with the up filter.
	 * 
	 * @param curr the current row.
	 * @param prev the prior row.
	 * @param length the data length.
	 */
	private void unfilterUp(final byte[] curr, final byte[] prev, final int length) {
		for (int i = 0; i < length; i++) {
			curr[i] = (byte) ((curr[i] & 0xFF) + (prev[i] & 0xFF));
		}
	}

	/**
	 * Unfilter a row with the sub filter.
	 * 
	 * @param curr the current row.
	 * @param length the data length.
	 * @param bpp the bytes per pixel.
	 */
	private void unfilterSub(final byte[] curr, final int length, final int bpp) {
		// Starts at bpp because the first pixel has no left neighbour and its bytes are already
		// final.
		for (int i = bpp; i < length; i++) {
			curr[i] = (byte) ((curr[i] & 0xFF) + (curr[i - bpp] & 0xFF));
		}
	}

	/**
	 * Paeth predictor function.
	 */
	private int paethPredictor(int a, int b, int c) {
		int p = a + b - c;
		int pa = Math.abs(p - a);
		int pb = Math.abs(p - b);
		int pc = Math.abs(p - c);
		return ((pa <= pb) && (pa <= pc)) ? a : ((pb <= pc) ? b : c);
	}	
	
	/**
	 * Get the total number of bytes that can be decoded with this
	 * stream.
	 * 
	 * @return The total number of bytes.
	 */
	public int getTotalBytes() {
		return totalBytes;
	}

	/**
	 * Close the stream.
	 */
	@Override
	public void close() throws IOException {
		source.close();
	}
	
	/**
	 * Read a byte from the stream.
	 * 
	 * @return The next byte.
	 * @throws IOException on errors.
	 */
	@Override
	public int read() throws IOException {
		if (bytesRead >= totalBytes) {
			return -1;
		}

		int b = currentRow[bufferPos++] & 0xFF;
		
		// If end of current row, then load next row.
		if (bufferPos >= rowBytes) {
			try {
				readRow();
				bufferPos = 0;
			} catch (ImageReadException ex) {
				// An unfilter or short-row failure reaches callers as a plain IOException.
				throw new IOException();
			}
		}
		
		bytesRead++;
		return b;
	}
}
