package unnamed;

/**
 * Static helper for powers of the square root of two.
 */
public class SqrtTwoPower {
  private SqrtTwoPower() {
    super();
  }
  
  public static final double SQRT_TWO = Math.sqrt(2.0d);
  
  /**
   * Returns the square root of two raised to the given exponent.
   * 
   * @param exponent the exponent to raise the square root of two to.
   * @return the square root of two to the power of {@code exponent}.
   */
  public static double powSqrtTwo(double exponent) {
    return Math.pow(SQRT_TWO, exponent);
  }
}
