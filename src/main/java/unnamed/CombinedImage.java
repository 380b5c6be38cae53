/*
 * Presents two PhotoDecoder objects as one image. Color type, bit depth and component count come
 * from the first, the size is the larger width and height of the two, and the second's bit depth is
 * kept as secondBase. Serialization writes first then second and reads them back in that order, rebuilding
 * the derived fields. Pixel data comes from a CombinedImageInputStream over this object.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image combined from two images, sized to fit both.
 */
public class CombinedImage extends PhotoDecoder {

  PhotoDecoder first;
  PhotoDecoder second;

  int secondBase;

  /**
   * The no-argument form leaves both images null until read fills them.
   */
  public CombinedImage() {
    super((byte)100, "AEDD312E-9BCA-4061-898E-572894ED00E7");
  }

  CombinedImage(PhotoDecoder first, PhotoDecoder second) {
    super((byte)100, "AEDD312E-9BCA-4061-898E-572894ED00E7");
    initFrom(first, second);
  }

  private final void initFrom(PhotoDecoder first, PhotoDecoder second) {
    this.first = first;
    this.second = second;
    this.secondBase = second.bitDepth;

    this.colorType = first.colorType;
    this.bitDepth = first.bitDepth;
    this.componentCount = first.componentCount;
    // Example: a 100x40 first image and an 80x60 second give a 100x60 image.
    this.width = Math.max(first.width, second.width);
    this.height = Math.max(first.height, second.height);
  }

  @Override
  public void visit(DataWriter dst) throws IOException {
    Serializer.write(first, dst);
    Serializer.write(second, dst);
  }

  @Override
  public void visit(DataReader src) throws IOException {
    initFrom((PhotoDecoder)Serializer.read(src), (PhotoDecoder)Serializer.read(src));
  }

  @Override
  protected InputStream openStream(boolean downsample) {
    // The downsample flag does not change the stream returned.
    return new CombinedImageInputStream(this);
  }

  @Override
  protected final void setSource(ByteReader dst) {
    throw new UnsupportedOperationException();
  }

}
