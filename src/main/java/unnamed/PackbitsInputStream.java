/*
 * Decodes a PackBits run-length stream one byte at a time, reading the encoded bytes from the
 * wrapped source. read() first drains a pending repeat, then pending literal bytes, and only then
 * reads a new header byte. The counters carry this state from call to call, so all reads must go
 * through this one object in order.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class PackbitsInputStream extends InputStream {

  final private InputStream source;

  private int repeatCount;
  private int literalCount;
  private int repeatByte;

  public PackbitsInputStream(InputStream source) {
    if (source == null) {
      throw new IllegalArgumentException("Source cannot be null for PackbitsDecoder");
    }
    this.source = source;

    this.repeatCount = 0;
    this.literalCount = 0;
  }

  @Override
  public int read() throws IOException {

    int readResult;

    if (repeatCount > 0) {
      readResult = repeatByte;
      repeatCount--;
      return readResult;
    }

    if (literalCount > 0) {
      readResult = source.read();
      literalCount--;
      if (readResult == -1) {
        return readResult;
      } else {
        return readResult & 0xff;
      }
    }

    // A header of 128 is skipped by looping. A header of 2 sets literalCount to 2 and returns the
    // first of three literal bytes.
    while (true) {
      readResult = source.read();
      if (readResult == -1) {
        return -1;
      } else if (readResult < 128) {
        // Need to read that number of output
        literalCount = readResult;
        // Finalize this read
        readResult = source.read();
        if (readResult == -1) {
          return -1;
        } else {
          return readResult & 0xff;
        }
      } else if (readResult > 128) {
        // repeat the next byte 257-b times
        repeatCount = 256 - readResult;
        // Grab next byte
        this.repeatByte = source.read();
        // A header of 254 leaves repeatCount at 2, so with the copy returned here the byte appears
        // 3 times (257-254). If the byte is missing, repeatCount stays set and later reads keep
        // returning -1.
        if (this.repeatByte == -1) {
          return this.repeatByte;
        } else {
          this.repeatByte = this.repeatByte & 0xff;
          return this.repeatByte;
        }
      } else {
        if (readResult == 128) {
          // no-op
        } else {
          // We should never reach this: every value other than 128 is handled above
          throw new IOException("Unexpected missing input");
        }
      }
    }
  }
}
