/*
 * Streams the first source's color bytes whitened by the second source's mask, with each byte
 * moving toward 255 as its mask value falls. Both sources come from createStream(true) and are
 * resampled to the merged size when their own size differs. Rows are read in lockstep into lazily
 * allocated buffers. pixelPos walks the color row, and both rows are refilled when it wraps.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class AlphaBlendStream extends InputStream {
  final MergedSection image;
  private byte[] colorRow = null;
  private byte[] maskRow = null;
  private int pixelPos = 0;
  private boolean finished = false;
  private InputStream colorStream;
  private InputStream maskStream;

  public AlphaBlendStream(MergedSection image) {
    this.image = image;
    this.colorStream = image.first.createStream(true);
    this.maskStream = image.second.createStream(true);
    if ((image.first.width != image.width) || (image.first.height != image.height)) {
      this.colorStream = new ResamplingInputStream(this.colorStream, image.first.width, image.width, image.first.height, image.height, 3);
    }

    if ((image.second.width != image.width) || (image.second.height != image.height))
      this.maskStream = new ResamplingInputStream(this.maskStream, image.second.width, image.width, image.second.height, image.height, 3);
  }

  @Override
  public void close()
    throws IOException
  {
    try {
      this.colorStream.close();
    } finally {
      this.maskStream.close();
    }
  }

  /**
   * Returns -1 only when the stream ends before any byte arrives; a short final row returns its
   * partial count.
   */
  static int readRow(InputStream in, byte[] row)
    throws IOException
  {
    int n = 0;
    while (n < row.length) {
      int m = in.read(row, n, row.length - n);
      if (m < 0) {
        return (n == 0) ? -1 : n;
      }
      n += m;
    }
    return n;
  }

  /**
   * Skips n bytes, reading where skip moves none, until n are passed or the stream ends.
   */
  static void skipFully(InputStream in, long n)
    throws IOException
  {
    while (n > 0) {
      long s = in.skip(n);
      if (s <= 0) {
        if (in.read() < 0) {
          return;
        }
        s = 1;
      }
      n -= s;
    }
  }

  private int getAlphaValue()
  {
    int alpha = 255;
    switch (this.image.secondSourceBitDepth)
    {
    case 1:
      // Three color bytes share one mask bit, taken most significant bit first. For example,
      // pixelPos 31 gives pixel 10, byte 1 and mask 0x20; a set bit yields alpha 0.
      int pixelIndex = this.pixelPos / 3;
      if (0 != (1 << 7 - (pixelIndex & 0x7) & this.maskRow[(pixelIndex / 8)])) {
        alpha = 0;
      }
      break;
    case 8:
      alpha = this.maskRow[this.pixelPos];
      break;
    case 24:
      alpha = this.maskRow[this.pixelPos];
    }

    return 0xFF & alpha;
  }

  @Override
  public int read()
    throws IOException
  {
    int res = 255;
    if (this.colorRow == null)
    {
      // Allocated on the first read. Depths 24 and 8 get one mask byte per color byte; other
      // depths get packed bits, so width 10 needs 2 bytes.
      this.colorRow = new byte[this.image.width * 3];
      if (this.image.secondSourceBitDepth == 24) {
        this.maskRow = new byte[this.image.width * 3];
      }
      else if (this.image.secondSourceBitDepth == 8) {
        this.maskRow = new byte[this.image.width * 3];
      }
      else {
        this.maskRow = new byte[(this.image.width + 7) / 8];
      }
    }
    if (0 == this.pixelPos % (this.image.width * 3))
    {
      int n = readRow(this.colorStream, this.colorRow);
      // The mask row is read only when color bytes arrived. A failed mask read only prints a
      // message, and the previous mask bytes stay in the buffer.
      if ((0 < n) && 
        (0 > readRow(this.maskStream, this.maskRow))) {
        System.out.println("Error reading mask data");
      }
      if (0 > n) {
        this.finished = true;
      }
      this.pixelPos = 0;
    }
    if (!this.finished)
    {
      int alpha = this.colorRow[this.pixelPos] & 0xFF;
      int mask = getAlphaValue();
      this.pixelPos += 1;
      if (0 == mask) {
        res = 255;
      }
      else if (255 == mask) {
        res = alpha;
      }
      else {
        // Mask 0 gives white and 255 keeps the color byte; between them the gap to 255 is filled
        // in proportion, so color 100 with mask 128 gives 100 + 127*155/255 = 177.
        res = alpha + (255 - mask) * (255 - alpha) / 255;
      }
    } else {
      res = -1;
    }
    return res;
  }
}
