/*
 * Contract for objects that store and return a plot area as an AffineMatrix.
 */
package unnamed;

public interface ChartAreaHolder
{
    void setPlotArea(final AffineMatrix plotArea);
    
    AffineMatrix getPlotArea();
}
