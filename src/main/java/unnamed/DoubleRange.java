/*
 * Plain pair of double bounds.
 */
package unnamed;

public class DoubleRange {
  public DoubleRange(final double min, final double max) {
    this.min = min;
    this.max = max;
  }

  public double min;

  public double max;

  /**
   * Widens both floats and orders them, so of(5, 2) yields min 2 and max 5.
   */
  static DoubleRange of(final float min, final float max) {
    if(Double.compare(min, max) < 0)
      return new DoubleRange(min, max);
    return new DoubleRange(max, min);
  }
}
