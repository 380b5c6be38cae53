/*
 * Pixel data of a CombinedImage: the first image's RGB rows blended toward white by the second
 * image's mask, both scaled to the combined size, 3 bytes per pixel. The PhotoDecoder side of
 * AlphaBlendStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class CombinedImageInputStream extends InputStream {
  final CombinedImage image;
  private byte[] colorRow = null;
  private byte[] maskRow = null;
  private int pixelPos = 0;
  private boolean finished = false;
  private InputStream colorStream;
  private InputStream maskStream;

  CombinedImageInputStream(CombinedImage image) {
    this.image = image;
    this.colorStream = image.first.openStream(true);
    this.maskStream = image.second.openStream(true);
    if ((image.first.width != image.width) || (image.first.height != image.height)) {
      this.colorStream = new ResamplingInputStream(this.colorStream, image.first.width, image.width, image.first.height, image.height, 3);
    }
    if ((image.second.width != image.width) || (image.second.height != image.height)) {
      this.maskStream = new ResamplingInputStream(this.maskStream, image.second.width, image.width, image.second.height, image.height, 3);
    }
  }

  @Override
  public void close() throws IOException {
    try {
      this.colorStream.close();
    } finally {
      this.maskStream.close();
    }
  }

  /**
   * At 1 bit per pixel a set bit means transparent; at 8 and 24 bits the mask byte is the alpha.
   */
  private int getAlphaValue() {
    int alpha = 255;
    switch (this.image.secondBase) {
    case 1:
      int pixelIndex = this.pixelPos / 3;
      if (0 != (1 << 7 - (pixelIndex & 0x7) & this.maskRow[(pixelIndex / 8)])) {
        alpha = 0;
      }
      break;
    case 8:
    case 24:
      alpha = this.maskRow[this.pixelPos];
    }
    return 0xFF & alpha;
  }

  @Override
  public int read() throws IOException {
    if (this.colorRow == null) {
      this.colorRow = new byte[this.image.width * 3];
      this.maskRow = this.image.secondBase == 8 || this.image.secondBase == 24
          ? new byte[this.image.width * 3] : new byte[(this.image.width + 7) / 8];
    }
    // A new row is read whenever a full row of width*3 bytes has been used up.
    if (0 == this.pixelPos % (this.image.width * 3)) {
      int n = AlphaBlendStream.readRow(this.colorStream, this.colorRow);
      if (0 < n && 0 > AlphaBlendStream.readRow(this.maskStream, this.maskRow)) {
        Log.logError("Error reading mask data");
      }
      if (0 > n) {
        this.finished = true;
      }
      this.pixelPos = 0;
    }
    if (this.finished) {
      return -1;
    }
    int color = this.colorRow[this.pixelPos] & 0xFF;
    int mask = getAlphaValue();
    this.pixelPos += 1;
    if (0 == mask) {
      return 255;
    }
    if (255 == mask) {
      return color;
    }
    // Blends toward white by the mask.
    return color + (255 - mask) * (255 - color) / 255;
  }
}
