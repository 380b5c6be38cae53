/*
 * Holds an array of series units in a public field, null until assigned.
 */
package unnamed;

public class ChartSeriesHolder {
  public AbstractBaseUnit[] series;

  public ChartSeriesHolder() {
  }
}
