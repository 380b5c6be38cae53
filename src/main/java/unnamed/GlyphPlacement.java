/*
 * Computes a horizontal offset, and when a gridfitScaler is given a transformed scale, once at
 * construction. transform then applies that offset to the metrics of each glyph passed in.
 */
package unnamed;

class GlyphPlacement {

  private final float[] offset = new float[2];

  private final float[] scale = new float[2];

  ////////////////////////////////////////////////////////////////////////////
  // Constructors

  public GlyphPlacement(float[] scale,
                        float ascent,
                        float manualShift,
                        float width,
                        AffineMatrix gridfitScaler) {

    // Only this branch writes into this.scale; without a scaler its two entries keep their default
    // of zero.
    if (gridfitScaler != null) {
      gridfitScaler.transform(scale, 0, this.scale, 0, scale.length);
    }

    // Put the image of the sketch in the middle of the bounding box.
    offset[0] = (scale[0] - width) / 2 - manualShift;
    // Leave the offset[1] value set to 0.
    offset[1] = 0;

    // Example: scale[0] 20, width 12 and manualShift 1 give offset[0] = (20 - 12) / 2 - 1 = 3
    // before the optional transform.
    if (gridfitScaler != null) {
      gridfitScaler.transformArrayInPlace(offset);
    }
  }

  ////////////////////////////////////////////////////////////////////////////
  // Public functions

  public final float[] getOffset() {
    // Returns the internal array itself, so a caller that writes into it changes later transform
    // results.
    return offset;
  }

  /**
   * The result keeps width, height and both advances. Its bearings are the metrics' ascent plus
   * offset[0] and descent plus offset[1], and scaleFactor is passed through.
   */
  public final GlyphMetrics2 transform(GlyphMetrics2 metrics, float scaleFactor) {

    int width = metrics.getWidth();
    int height = metrics.getHeight();
    final float advX = metrics.getAdvanceX();
    final float advY = metrics.getAdvanceY();
    float bearingX = metrics.getAscent();
    float bearingY = metrics.getDescent();

    float scaleX = this.scale[0];
    float scaleY = this.scale[1];

    bearingX += this.offset[0];
    bearingY += this.offset[1];

    return new GlyphMetrics3(width,
                             height,
                             advX,
                             advY,
                             bearingX,
                             bearingY,
                             scaleFactor);
  }
}
