package unnamed;

public interface FillPaint extends ChartAreaHolder, Streamable {
    /**
     * Returns a byte code that tells fill implementations apart.
     */
    byte getTypeCode();
}
