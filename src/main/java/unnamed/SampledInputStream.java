/*
 * Wraps another stream and returns each source byte three times in a row, masked to 0–255. Once
 * the source reports end of stream, every later call returns -1 without reading again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SampledInputStream extends InputStream {
	private int endOfStream;
	private int lastByte;
	private int skipCounter;
	private final InputStream source;
	
	public SampledInputStream(InputStream source) {
		if (source == null) {
			throw new IllegalArgumentException("Stream must not be null");
		}
		this.source = source;
		skipCounter = 3; // To make sure that first byte is returned
		endOfStream = 0;
	}
	
	@Override
	public void close() throws IOException {
		source.close();
	}
	
	@Override
	public int read() throws IOException {
		if (endOfStream == -1) {
			return endOfStream;
		}
		
		// After a fetch sets the counter to 1, the next two calls raise it to 2 and 3 and return
		// the same lastByte, so source bytes A,B come out as A,A,A,B,B,B.
		if (skipCounter < 3) {
			// Skipping this byte (for sampling)
			skipCounter++;
		} else {
			lastByte = source.read();
			if (lastByte == -1) {
				endOfStream = -1;
			} else {
				// Use a mask to eliminate the sign bit.
				lastByte &= 0xff;
				skipCounter = 1;
			}
		}
		
		return lastByte;
	}
}
