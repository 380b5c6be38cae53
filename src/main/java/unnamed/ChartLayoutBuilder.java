/*
 * Chooses a scale controller from the chart's format and registers it with the chart. isAvailable
 * derives category height, value scale and bar height and applies the scale. onStart places one
 * DrawingShape per bar, onMove lays out the grid lines, and onEnd adds ticks and axis labels.
 * onStart reads controller.stepZ, so isAvailable must have returned true first. Every layout writes
 * view.currentSeries as it walks the series, and leaves the last series current.
 */
package unnamed;

/**
 * Lays out the bars of a bar chart whose categories run along the y axis.
 */
public class ChartLayoutBuilder extends AbstractPresenter {

    /**
     * gapWidth and overlap are copied from the chart at construction and used as percentages,
     * being divided by 100 wherever they appear.
     */
    private double gapWidth = 0.0;
    private double overlap = 0.0;
    /**
     * Holds the bottom edge of the first category's first bar. It is set in onStart.
     */
    private double startY = 0.0;

    ChartLayoutBuilder(ChartConverter vb) {

        view = vb;
        // Percent stacking counts only when stacked is also true. onStart tests the same
        // conditions in the same order, so the layout it picks always matches the controller
        // chosen here.
        if (vb.options.percentStacked && vb.options.stacked) //stacked
        {
            controller = new AxisScaleCalculator(vb);
        } else if (vb.options.stacked) {
            controller = new DefaultsApplier(vb);
        } else {
            controller = new StepParamResolver(vb);
        }

        vb.setDrawer(controller);
        gapWidth = vb.marginLeft;
        overlap = vb.marginTop;
    }

    private void layoutClustered() {
        /*set the data in chart*/
        for (int i = 0; i < view.seriesCount; i++) {
            view.currentSeries = (SeriesOptions) view.seriesList.get(i);
            double[] data = view.currentSeries.values;
            if (data != null) {
                // The bar count is the smaller of the data length and lastRow, or the larger of
                // them when the smaller is 0. For example, 5 values with lastRow 3 give 3 bars,
                // and with lastRow 0 they give 5.
                int nData1 = Math.min(data.length,
                        view.currentSeries.lastRow);
                if (nData1 == 0) {
                    nData1 = Math.max(data.length,
                            view.currentSeries.lastRow);
                }
                for (int i1 = 0; i1 < nData1; i1++) {

                    DrawingShape b = new DrawingShape();
                    b.type = 1;
                    b.lineStyle = view.buildBorderSpec(stateIdle,
                            (SettingsSnapshot) null, 0);
                    b.fillStyle = view.createFill(
                            stateDragging,
                            (CellFormatOptions) null,
                            i * nData1 + i1);

                    b.setLeft(view.plotArea.bounds.left);
                    // Each category steps up by categoryHeight and each series steps up by one bar
                    // plus its overlap share. With startY 400, categoryHeight 50, barHeight 20 and
                    // overlap 0, bar 2 of series 1 gets a bottom of 400 - 100 - 20 = 280 and a top
                    // of 260.
                    b.setBottom(MathUtil.roundToInt(
                            startY
                            - view.spareScaleB * i1
                            - i * ((overlap * controller.stepZ
                            / 100.0) + view.spareScaleC)));
                    b.setTop(MathUtil.roundToInt(b.getBottom(0)
                            - view.spareScaleC));
                    b.setRight(MathUtil.roundToInt(b.getLeft(0)
                            + view.spareScaleA * ((i1 < data.length) ? data[i1] : 0)));

                    DebugLog2.log(2,
                            "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            b.getTop(0),
                            b.getLeft(0),
                            b.getRight(0),
                            b.getBottom(0));

                    if (b != null) {
                        view.addDrawElement(b);
                    }
                }
            }
        }
    }

    private void layoutHorizontal() {
        /*set the axis data in chart*/
        for (int i = 0; i < view.currentSeries.lastRow; i++) {
            int left;
            left = view.plotArea.bounds.left;

            for (int j = 0; j < view.seriesCount; j++) {
                view.currentSeries = (SeriesOptions) view.seriesList.get(j);
                double[] data = view.currentSeries.values;
                if (data != null) {
                    DrawingShape b = new DrawingShape();
                    b.type = 1;

                    b.setBottom(MathUtil.roundToInt(startY
                            - view.spareScaleB * i
                            - j * ((overlap * controller.stepZ
                            / 100.0)
                            + view.spareScaleC)));
                    b.setTop(MathUtil.roundToInt(b.getBottom(0)
                            - view.spareScaleC));
                    // Within a category, each series' bar starts where the previous one ended, so
                    // the values add up along the x axis. A category past the end of a series'
                    // data gets a zero-width bar.
                    b.setLeft(left);
                    b.setRight(MathUtil.roundToInt(b.getLeft(0)
                            + ((i < data.length) ? data[i]
                            : 0)
                            * view.spareScaleA));
                    b.lineStyle = view.buildBorderSpec(
                            stateIdle,
                            (SettingsSnapshot) null, 0);
                    b.fillStyle = view.createFill(
                            stateDragging,
                            (CellFormatOptions) null,
                            j * view.currentSeries.lastRow + i);

                    DebugLog2.log(2,
                            "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            b.getTop(0),
                            b.getLeft(0),
                            b.getRight(0),
                            b.getBottom(0));
                    if (b != null) {
                        view.addDrawElement(b);
                    }
                    left = b.getRight(0);
                }
            }
        }
    }

    private void layoutStacked() {
        /*set the data in chart*/
        for (int i = 0; i < view.currentSeries.lastRow; i++) {
            int left;
            left = view.plotArea.bounds.left;
            double temp;
            // The category total from the controller scales each bar to its percentage share of
            // the total.
            temp = controller.columnSum(i);

            for (int j = 0; j < view.seriesCount; j++) {
                view.currentSeries = (SeriesOptions) view.seriesList.get(j);
                double[] data = view.currentSeries.values;
                if (data != null) {
                    DrawingShape b = new DrawingShape();
                    b.type = 1;

                    b.setBottom(MathUtil.roundToInt(startY
                            - view.spareScaleB * i
                            - j * ((overlap * controller.stepZ
                            / 100.0) + view.spareScaleC)));
                    b.setTop(MathUtil.roundToInt(b.getBottom(0)
                            - view.spareScaleC));
                    b.setLeft(left);

                    // Compute percentage value for stacked bar charts
                    b.setRight(MathUtil.roundToInt(b.getLeft(0)
                            + ((i < data.length && temp != 0)
                            ? Math.floor(view.spareScaleA * data[i] * 100
                            / temp) : 0)));
                    b.lineStyle = view.buildBorderSpec(
                            stateIdle,
                            (SettingsSnapshot) null, 0);
                    b.fillStyle = view.createFill(
                            stateDragging, (CellFormatOptions) null,
                            j * view.currentSeries.lastRow + i);

                    DebugLog2.log(2,
                            "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            b.getTop(0),
                            b.getLeft(0),
                            b.getRight(0),
                            b.getBottom(0));

                    if (b != null) {
                        view.addDrawElement(b);
                    }
                    left = b.getRight(0);
                }
            }
        }
    }

    @Override
    boolean isAvailable() {
        boolean result = false;
        if (controller != null && controller.needsRotation()) {
            result = true;
            // Worked example: a plot 300 high with 3 categories gives a categoryHeight of 100. A
            // width of 400 over 4 intervals of 25 gives a valueScale of 4 per unit. With gapWidth
            // 150, overlap 0 and 2 series, barHeight becomes 100 / (1.5 + 0 + 2), about 28.6.
            controller.stepY = (view.plotArea.bounds.bottom
                    - view.plotArea.bounds.top)
                    / controller.maxLabelWidth;
            controller.stepX = (view.plotArea.bounds.right
                    - view.plotArea.bounds.left)
                    / (view.axes[1].count
                    * view.axes[1].interval);
            controller.stepZ = controller.stepY
                    / ((gapWidth / 100)
                    + (overlap * (view.seriesCount - 1)) / 100
                    + view.seriesCount);

            controller.copyScaleToModel();
        }
        return result;
    }

    @Override
    public void onStart() {
        /*set the data in chart*/
        startY = view.plotArea.bounds.bottom - gapWidth / 100 / 2
                * controller.stepZ;

        if (view.options.percentStacked && view.options.stacked) //stacked
        {
            layoutStacked();
        } else if (view.options.stacked) {
            layoutHorizontal();
        } else {
            layoutClustered();
        }
    }

    @Override
    public void onMove() {
        PageGridBuilder lb = new PageGridBuilder();
        lb.layoutGridLines(view);
    }

    @Override
    public void onEnd() {
        /*create the ticks in chart*/
        TickBuilder gb = new TickBuilder();
        // Axis index 1, whose count and interval set valueScale, receives the x ticks and labels.
        // Axis index 0 receives the y ticks and labels.
        gb.addXTicks(view, 1);
        gb.addYTicks(view, 0);

        gb.addSecondaryXTicks(view, 1);
        gb.addSecondaryYTicks(view, 0);

        /*create the labels in chart*/
        gb.addXLabels(view, 1);
        gb.addYLabels(view, 0);
    }
}
