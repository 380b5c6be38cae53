/*
 * Shrinks a raw interleaved image stream row by row with bilinear interpolation and serves the
 * result one byte at a time. read hands out bytes from a one-row output buffer. When that buffer
 * is used up, read calls interpolateRow to fill it for the next output row, until outHeight rows
 * have been produced. interpolateRow keeps two source rows and reads forward through the source
 * only as far as the rows it needs, so the source is consumed once and in order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Resampling input stream for image size reduction
 */

public class ResamplingInputStream extends InputStream  {
	private InputStream source  = null; /* Source image data */
	private byte[] outputBuffer  = null; /* Buffer for output sampled lines */

	private byte[] lowerRow = null; /* Lower of 2 rows used for interpolation */
	private int lowerRowIndex = -1;
	private byte[] upperRow = null; /* Upper of 2 rows used for interpolation */
	private int upperRowIndex = -1;

	private int outputPos = 0; /* Current position in this.outputBuffer */

	private float xScale = 1f; /* Size reduction in the X direction */
	private float yScale = 1f; /* Size reduction in the Y direction */

	private int rowsRead = -1; /* Number of rows read from this.source */

	private int outWidth = 0; /* Width of output block */
	private int outHeight = 0; /* Height of output block */

	private int componentCount = 3; /* Number of components per pixel */

	private int rowLength = 0; /* Bytes in one source row */

	private int outRow = 0; /* Current output row */
	private boolean eof = false; /* End Of File */

	/**
	 * Create a new resampling input stream
	 * @param aSource Input stream containing the source image
	 * @param aSourceWidth Source image width
	 * @param aTargetWidth Width of resampled image
	 * @param aSourceHeight Source image height
	 * @param aTargetHeight Height of resampled image
	 * @param aComponentCount Number of components per pixel
	 */
	public ResamplingInputStream(InputStream aSource,
			int aSourceWidth, int aTargetWidth,
			int aSourceHeight, int aTargetHeight,
			int aComponentCount) {
		this.source = aSource;
		this.outWidth = aTargetWidth;
		this.outHeight = aTargetHeight;
		this.componentCount = aComponentCount;

		this.outputBuffer = new byte[this.outWidth * this.componentCount];
		// Starting outputPos at the buffer length makes the first read generate row 0 before it
		// returns any byte.
		this.outputPos = this.outWidth * this.componentCount;
		// Each row buffer holds at least two pixels, so the right-neighbour index, componentCount
		// past the current pixel, stays inside the array even for a one-pixel-wide source.
		int lineBufferCount = Math.max(2, aSourceWidth);
		this.upperRow = new byte[lineBufferCount * this.componentCount];
		this.lowerRow = new byte[lineBufferCount * this.componentCount];
		this.rowLength = aSourceWidth * this.componentCount;

		// Example: a source 101 wide and a target 50 wide give xScale 100/50 = 2, so output pixel
		// x samples from source pixel 2x.
		this.xScale = (float)(aSourceWidth - 1) / aTargetWidth;
		this.yScale = (float)(aSourceHeight - 1) / aTargetHeight;
	}

	/**
	 * Generate an interpolated line of image data
	 */
	private void interpolateRow() {
		// check if one of the required rows needs to be read in
		int curLower = (int)Math.floor(this.outRow * this.yScale);
		// Example: yScale 1.5 at outRow 3 gives curLower 4 and curUpper 5.
		int curUpper = curLower + 1;


		if (curLower != this.lowerRowIndex) {
			this.lowerRowIndex = curLower;

			if (this.lowerRowIndex == this.upperRowIndex) {
				// Move the upper row down
				System.arraycopy(this.upperRow,0,this.lowerRow,0,this.lowerRow.length);
			}
			else {
				// Skip rows until we reach the next row we need
				while (this.rowsRead < this.lowerRowIndex) {
					try {
						new DataInputStream(this.source).readFully(this.lowerRow, 0, this.rowLength);
					}
					catch (Exception e) {
						// Read errors are ignored
					}
					// rowsRead starts at -1, so reaching row index 0 takes exactly one read.
					this.rowsRead++;
				}
			}
		}	

		if (curUpper != this.upperRowIndex) {
			this.upperRowIndex = curUpper;

			if (this.yScale == 0) {
				// Copy over the lower row
				System.arraycopy(this.lowerRow,0,this.upperRow,0,this.upperRow.length);
			}
			else {
				// Skip rows until we reach the next row we need
				while (this.rowsRead < this.upperRowIndex) {
					try {
						new DataInputStream(this.source).readFully(this.upperRow, 0, this.rowLength);
					}
					catch (Exception e) {
						// Read errors are ignored
					}
					this.rowsRead++;
				}
			}
		}	

		// yDiff weights the lowerRow samples and invYDiff weights the upperRow samples.
		float yDiff = curUpper - (this.yScale * this.outRow);
		float invYDiff = 1f - yDiff;

		/* Interpolate each pixel, for each component */
		int currentX, currentComponent;
		int computedComponent;
		float xDiff, invXDiff;
		int currentOutputPos = 0;
		for (currentX=0; currentX<this.outWidth; currentX++) {
			// This is the byte offset of the left source pixel. Example: with 3 components and
			// xScale 2, output x 5 gives offset 3*10 = 30.
			currentComponent = this.componentCount *
			(int)Math.floor(currentX * this.xScale);

			xDiff = (float)((this.xScale * currentX) -
			Math.floor(this.xScale * currentX));

			invXDiff = (1f - xDiff);

			// The four products blend the pixel and its right neighbour in each of the two rows.
			for (computedComponent=0;
			computedComponent != this.componentCount;
			computedComponent++) {
				// Compute the four-way interpolated value
				int computedVal =
					(int)(
							((this.upperRow[currentComponent + computedComponent] & 0xFF) * invXDiff * invYDiff) +
							((this.upperRow[this.componentCount + currentComponent + computedComponent] & 0xFF) * xDiff * invYDiff) +
							((this.lowerRow[currentComponent + computedComponent] & 0xFF) * yDiff * invXDiff) +
							((this.lowerRow[this.componentCount + currentComponent + computedComponent] & 0xFF) * (xDiff * yDiff))
					);

				// The result is clamped to 0..255 before it is stored as a byte, because the float
				// weights can push the sum outside that range.
				if (computedVal < 0) {
					this.outputBuffer[currentOutputPos++] = 0;
				}
				else if (computedVal > 255) {
					this.outputBuffer[currentOutputPos++] = (byte)0xFF;
				}
				else {
					this.outputBuffer[currentOutputPos++] = (byte)computedVal;
				}
			}
		}
	}

	/**
	 * Read from the stream
	 */
	@Override
	public int read() {
		// Once eof is set it stays set, and every later call returns -1.
		int readVal = -1;

		if (!this.eof) {
			if (this.outputPos == this.outputBuffer.length) {
				// Generate another row of data
				this.outputPos = 0;

				// After the last row's bytes are used, the next call sets eof instead of
				// interpolating, so the stream yields outWidth*componentCount*outHeight bytes in
				// all.
				if (this.outRow == this.outHeight) {
					this.eof = true;
				}
				else {
					this.interpolateRow();
					this.outRow++;
				}
			}

			if (!this.eof) {
				// The mask returns 0..255, as InputStream.read requires, rather than a negative
				// byte.
				readVal = this.outputBuffer[this.outputPos++] & 0xFF;
			}
		}

		return readVal;
	}

	@Override
	public void close() throws IOException {
		this.source.close();
	}
}
