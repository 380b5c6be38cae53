/*
 * Builds the pie slices of a chart as drawing shapes for a ChartConverter host and works out the
 * pie's centre, radius and total. begin walks the first series and, for each point, creates a
 * wedge whose sweep is that value's share of 360 degrees. The next wedge starts where the last one
 * ended because host.ownerUnit.startAngle is advanced after each wedge. finish takes the centre
 * and radius from the plot area bounds and sums the first series into the owner's total. Both
 * methods read and write the host's fields directly, including currentSeries, which buildSlices
 * changes as it iterates.
 */
package unnamed;

public class PieSliceLayer
        extends BaseSectionHandler {
    private ChartConverter host;

    /**
     * The StepParamResolver is both this handler's sectionProps and the host's drawer, so the two
     * share one object.
     */
    PieSliceLayer(ChartConverter host) {
        this.host = host;
        this.sectionProps = new StepParamResolver(host);
        this.host.setDrawer(this.sectionProps);
    }

    private void buildSlices() {
        for (int seriesIndex = 0; seriesIndex < host.seriesCount; ++seriesIndex) {
            host.currentSeries = (SeriesOptions) host.seriesList.get(seriesIndex);
            double[] values = host.currentSeries.values;
            if (values == null)
                continue;
            // Points past lastRow or past the end of the array are skipped; for example, 10 values
            // with lastRow 6 give 6 slices.
            int pointCount = Math.min(values.length, host.currentSeries.lastRow);
            int pointIndex = 0;
            while (pointIndex < pointCount) {
                double percentage;
                double sliceAngle;
                DrawingShape shape = new DrawingShape();
                shape.type = 19;
                // only the first series is drawn as a pie
                if (seriesIndex > 0) {
                    return;
                }
                // Example: a value of 25 with totalValue 100 gives percentage 0.25 and a 90 degree
                // slice.
                percentage = values[pointIndex] / (double) host.ownerUnit.totalValue;
                sliceAngle = (double) 360 * percentage;
                shape.type = 0;
                shape.lineStyle = host.buildBorderSpec(modeFirst, null, 0);
                // The fill index is seriesIndex * pointCount + pointIndex, which here is just
                // pointIndex because only series 0 gets this far, so each slice gets its own fill.
                shape.fillStyle = host.createFill(modeThird, null, seriesIndex * pointCount + pointIndex);
                // The wedge path has four segments and four vertex pairs: pairs 0 and 1 are the
                // owner's left and top, pair 2 is size by size, and pair 3 holds the start and
                // sweep angles.
                CustomGeometry geom = shape.customGeometry;
                geom.segmentCount = 4;
                geom.segmentTypes = new short[geom.segmentCount];
                geom.segmentParams = new short[geom.segmentCount];
                geom.vertices = new int[geom.segmentCount * 2];
                geom.vertexCount = geom.segmentCount * 2;
                shape.setLeft(0);
                shape.setTop(0);
                // The shape's box runs from 0 to twice the owner's size on both axes, so it is
                // square.
                geom.geoBottom = geom.geoRight = host.ownerUnit.size * 2;
                shape.setBottom(shape.setRight(geom.geoRight));
                geom.segmentTypes[0] = 2;
                geom.segmentParams[1] = 1;
                geom.vertices[0] = host.ownerUnit.left;
                geom.vertices[1] = host.ownerUnit.top;
                geom.segmentTypes[1] = 21;
                geom.segmentParams[2] = 1;
                geom.vertices[2] = host.ownerUnit.left;
                geom.vertices[3] = host.ownerUnit.top;
                geom.vertices[4] = host.ownerUnit.size;
                geom.vertices[5] = host.ownerUnit.size;
                // Converts the running start angle to the start angle stored in the shape, kept in
                // 0 to 360: startAngle 30 gives 60, and startAngle 120 gives 450 - 120 = 330
                // rather than -30.
                double angle1 = 90.0 - host.ownerUnit.startAngle;
                if (host.ownerUnit.startAngle > 90.0) {
                    angle1 = 450.0 - host.ownerUnit.startAngle;
                }
                // start and sweep angles in 16.16 fixed point
                geom.vertices[6] = (int) (long) Math.floor(angle1 * Math.pow(2.0, 16.0) + 0.5);
                // The sweep is stored negated. A 90 degree slice becomes -90 * 65536 = -5898240,
                // and a start of 60 becomes 3932160; adding 0.5 before floor rounds to the nearest
                // unit.
                geom.vertices[7] = (int) (long) Math.floor(-sliceAngle * Math.pow(2.0, 16.0) + 0.5);
                geom.segmentTypes[2] = 3;
                geom.segmentParams[3] = 1;
                geom.segmentTypes[3] = 4;
                geom.segmentParams[3] = 1;
                // Advancing the shared start angle here is what makes the next slice begin at this
                // slice's end edge.
                host.ownerUnit.startAngle += sliceAngle;
                DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", shape.getTop(0), shape.getLeft(0), shape.getRight(0), shape.getBottom(0));
                if (shape != null) {
                    host.addDrawElement(shape);
                }
                ++pointIndex;
            }

        }
    }

    @Override
    boolean isEnabled() {
        return true;
    }

    @Override
    public void begin() {
        this.buildSlices();
    }

    @Override
    public void finish() {
        host.ownerUnit.setCenterX(host.plotArea.bounds.left + (host.plotArea.bounds.right - host.plotArea.bounds.left) / 2);
        host.ownerUnit.setCenterY(host.plotArea.bounds.top + (host.plotArea.bounds.bottom - host.plotArea.bounds.top) / 2);
        host.ownerUnit.setRadius(Math.min((host.plotArea.bounds.right - host.plotArea.bounds.left) / 2, (host.plotArea.bounds.bottom - host.plotArea.bounds.top) / 2));
        host.ownerUnit.setRotation(host.ownerUnit.rotation);
        SeriesOptions series = (SeriesOptions) host.seriesList.get(0);
        double[] values = series.values;
        int total = 0;
        if (values != null) {
            int i = 0;
            // Reads up to lastRow, bounded by values.length as in buildSlices.
            while (i < Math.min(values.length, series.lastRow)) {
                // The running sum is cast to int after each addition, so fractions are dropped
                // step by step: 1.5 then 1.5 gives 1, then 2, not 3.
                total = (int) (total + values[i]);
                ++i;
            }
        }
        host.ownerUnit.setTotal(total);
    }
}
