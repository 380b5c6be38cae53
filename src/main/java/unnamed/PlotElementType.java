/*
 * Six plot element kinds, each bound to a fixed string. fromValue matches that string exactly and
 * throws IllegalArgumentException carrying the input when nothing matches.
 */
package unnamed;

public enum PlotElementType {
  CATEGORY("category"),
  PT_IN_CATEGORY("ptInCategory"),
  SERIES("series"),
  PT_IN_SERIES("ptInSeries"),
  ALL_PTS("allPts"),
  GRID_LEGEND("gridLegend");
  
  private final String value;

  PlotElementType(String value) {
    this.value = value;
  }
  
  public static PlotElementType[] copyValues() {
    return values().clone();
  }

  public static PlotElementType fromValue(String value) {
    PlotElementType[] values = copyValues();
    for (int i=0; i < values.length; i++) {
      if (values[i].value.equals(value)) {
        return values[i];
      }
    }
    throw new IllegalArgumentException(value);
  }
}
