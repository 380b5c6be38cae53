/*
 * Wraps a stream so that each source byte is returned three times in a row before the next one is
 * fetched. Once the source reports its end, every later read returns -1 without calling the source
 * again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that returns every byte of the underlying stream three times.
 */
public class RepeatingByteStream extends InputStream {

  private final InputStream source;
  private int currentByte;
  private int repeatCount;
  private int endOfStream;

  public RepeatingByteStream(InputStream stream) {
    super();
    if (stream == null) {
      throw new IllegalArgumentException("Stream must not be null");
    }
    source = stream;
    // Starting at 3 makes the very first read fetch a fresh byte.
    repeatCount = 3;
    endOfStream = 0;
  }

  @Override
  public void close() throws IOException {
    source.close();
  }

  @Override
  public int read() throws IOException {
    int returnValue;
    if (endOfStream == -1) {
      returnValue = endOfStream;
    } else {
      // read a new byte
      if (repeatCount >= 3) {
        currentByte = source.read();
        if (currentByte == -1) {
          endOfStream = -1;
        } else {
          // sign correction
          currentByte = currentByte & 0xff;
          // reset counter
          repeatCount = 1;
        }
      } else {
        // increment counter
        repeatCount++;
      }
      // For source bytes 5 and 7, successive reads give 5, 5, 5, 7, 7, 7, then -1.
      returnValue = currentByte;
    }
    return returnValue;
  }
}
