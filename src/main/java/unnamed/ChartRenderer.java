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
     * Reads the chart part into the chart through ChartDrawingParser. A chart of a type that
     * convert does not lay out, or without series, is then marked failed, which the caller treats
     * as an unsupported chart.
     */
    public void loadChart(PackagePart chartPart, DiagramDescriptor partContext) throws ParseException2 {
        ChartDrawingParser reader = new ChartDrawingParser(chart.textMeasurer);
        reader.chartState = chart;
        reader.parseDocument(chartPart, partContext);
    }
}
