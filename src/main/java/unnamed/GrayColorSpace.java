package unnamed;

/**
 * A {@link ColorSpace2} implementation for a simple gray colorspace with a
 * single component.
 */
public class GrayColorSpace extends ColorSpace2 {
  public GrayColorSpace(ContextStore gamma, SyncHashTable name) {
    super(gamma, name);
  }

  @Override
  public RgbColor toColor(final float[] value) {
    // we simply repeat value[0] three times.
    return new RgbColor(value[0], value[0], value[0]);
  }

  @Override
  public int getNumComponents() {
    return 1;
  }

}
