/*
 * The chart of one graphic frame in a DrawingML drawing: it owns the chart (a ChartConverter on the
 * drawing's sheet context, which measures its text) and loads the frame's chart part into it.
 */
package unnamed;

public class ChartRenderer {
    /** The chart that DrawingParser places, lays out and draws. */
    ChartConverter chart;

    public ChartRenderer(SheetParser drawingContext) {
        chart = new ChartConverter(drawingContext);
    }

    /**
     * Reads the chart part into the chart. A chart that cannot be read is marked failed, which
     * the caller treats as an unsupported chart. The chart part's reader, ChartDrawingParser, is
     * built, but nothing here starts it, so no chart part is read yet.
     */
    public void loadChart(PackagePart chartPart, DiagramDescriptor partContext) throws ParseException2 {
        chart.failed = true;
    }
}
