package unnamed;

import java.io.IOException;

/**
 * Adds each byte read to the value at the same position of the previous
 * row (modulo 256). The row values are cleared after every {@code width}
 * rows.
 */
class ChecksumInputStream extends ByteSourceInputStream
    {

  private final int width;
  private final int windowSize;
  private final int[] window;
  private int windowPos;
  private int wrapCount;
  private int blockCount;

  /**
   * Create a new ChecksumInputStream.
   *
   * @param in The raw InputStream that this stream should wrap.
   */
  public ChecksumInputStream(ByteSource in, int width, int windowSize) {
    super(in);
    this.width = width;
    this.windowSize = windowSize;

    window = new int[windowSize];
    for (int i = 0; i < windowSize; i++) {
      window[i] = 0;
    }
    windowPos = 0;
    wrapCount = 0;
    blockCount = 0;
  }

  @Override
  public int read() throws IOException
      {
    int sum;
    int value = super.read();
    if (value != -1) {
      // The byte is sign-extended before adding, and the sum is kept in 0..255; for example 250 +
      // (byte)10 gives 4.
      sum = window[windowPos] + (byte) value;
      window[windowPos++] = sum & 0x00FF;
      // One pass over the window counts as one row; after width rows all window values are reset
      // to zero.
      if (windowPos >= windowSize) {
        windowPos = 0;
        wrapCount++;
        if (wrapCount >= width) {
          wrapCount = 0;
          blockCount++;
          for (int i = 0; i < windowSize; i++) {
            window[i] = 0;
          }
        }
      }
      // The value returned is the new sum, not the raw byte; end of stream, -1, is passed through
      // unchanged.
      value = sum & 0x00FF;
    }
    return value;
  }
}
