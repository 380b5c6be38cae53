/*
 * A mutable holder for chart layout and data: counts and an index range, bounds, points, weights,
 * scales, labels, series, the selection, a title and render options. Counts start at zero; the
 * vectors and arrays start null, while bounds, title and options start as new objects.
 */
package unnamed;

import java.util.Vector;

public class ChartState {
    public int rowCount = 0;

    public int columnCount = 0;

    public int startIndex = 0;

    public int endIndex = 0;

    public int stepCount = 0;

    public int pointCount = 0;

    public CellMargins bounds = new CellMargins();

    public Vector points = null;

    public double[] weights = null;

    public double scaleX = 0.0;

    public double scaleY = 0.0;

    public String[] labels = null;

    public int seriesCount = 0;

    public Vector series = null;

    public int selected = 0;

    public String title = new String();

    public RenderState options = new RenderState();

    public Vector extras = null;
}
