/*
 * One data series of a chart: its title, category labels and values, the sheet range they come
 * from (first row and column, steps, counts), its format, the per-point formats (legend), the
 * names of its legend entries, and its label anchors.
 */
package unnamed;

import java.util.Vector;

public class SeriesOptions {
    public String title = "";
    public String[] labels;
    public double[] values;
    public int firstRow;
    public int firstCol;
    public int lastRow;
    public int lastCol;
    public int rowStep;
    public int colStep;
    public int seriesCount;
    public int labelCount;
    public CopyableState format;
    /** Per-point formats, CopyableState each. */
    public Vector legend;
    public Vector seriesNames;
    /** Label anchors, StatsSnapshot each. */
    public Vector points;
    public StatsSnapshot anchor;
}
