/*
 * Static-only helper. Example: powSqrt2(2) is about 2 and powSqrt2(1) is SQRT2, within
 * floating-point rounding.
 */
package unnamed;

/**
 * Static helper for powers of sqrt(2).
 */
public class SqrtTwoMath
{
    public static final double SQRT2 = Math.sqrt(2);
    
    private SqrtTwoMath()
    {
    }
    
    /**
     * Returns sqrt(2) raised to the power of e.
     * 
     * @param e exponent
     * @return result as a double
     */
    public static double powSqrt2(double e)
    {
        return Math.pow(SQRT2, e);
    }
}
