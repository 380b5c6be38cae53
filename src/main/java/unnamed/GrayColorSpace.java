package unnamed;

/**
 * A {@link ColorSpace} implementation for a simple gray colorspace with a
 * single component.
 */
public class GrayColorSpace extends ColorSpace {
  public GrayColorSpace(ContextStore gamma, SyncHashTable name) {
    super(gamma, name);
  }

  @Override
  public RgbColor2 toRgb(final float[] value) {
    // we simply repeat value[0] three times.
    return new RgbColor2(value[0], value[0], value[0]);
  }

  @Override
  public int getNumComponents() {
    return 1;
  }

}
