package unnamed;

/**
 * A pair of a base image reader and an alpha reader.
 */
public class AlphaPair {

  final ImageReader base;

  ImageReader overlay;  // the alpha reader

  AlphaPair(ImageReader base, ImageReader ox) {
    this.base = base;
    this.overlay = ox;
  }

  /**
   * Check if the alpha reader has an alpha channel.
   * @return <i>true</i> if the alpha reader has an alpha channel.
   */
  public boolean hasAlpha() {
    // Only the overlay reader is checked; the base reader's channels are not considered.
    return overlay.getTransparency().hasAlpha();
  }
}
