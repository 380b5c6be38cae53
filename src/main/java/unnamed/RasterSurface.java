package unnamed;

/**
 * Raster surface of a given width and height.
 * Note this is NOT the Android or Java "Surface" object.
 */
public class RasterSurface extends XmlElement3 {

  public RasterSurface(int w, int h)
  {
    super(w, h);
  }

  /**
   * Adds no behaviour; forwards every pixel operation to the parent unchanged.
   */
  @Override public void apply(int x, int y, ChildElement3 op)
  {
    super.apply(x, y, op);
  }
}
