package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that returns the average of each group of three bytes of the source stream.
 */
public class AveragingInputStream extends InputStream {
	protected final InputStream source;

	/**
	 * @param aSource the stream to read from
	 */
	public AveragingInputStream(InputStream aSource) {
		source = aSource;
	}

	/**
	 * Closes this input stream and releases any system resources.
	 *
	 * @throws IOException
	 */
	@Override
	public void close() throws IOException {
		source.close();
	}

	/**
	 * Reads three bytes and returns their average, or -1 at the end of the source.
	 *
	 * @return the averaged value
	 * @throws IOException
	 */
	@Override
	public int read() throws IOException {
		// A group cut short by the end of the source averages the bytes it has, rounded alike.
		int first = source.read();
		if (first < 0) {
			return -1;
		}
		// Adding 1 rounds to the nearest value; for 10, 11 and 13 the result is (10+11+13+1)/3 =
		// 11.
		int sum = first, n = 1;
		for (int b; n < 3 && (b = source.read()) >= 0; n++) {
			sum += b;
		}
		return (sum + n / 2) / n;
	}
}
