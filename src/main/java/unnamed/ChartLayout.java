/*
 * Lays out a column chart as drawing shapes and data labels. The constructor picks a scale
 * controller from the stacked and percentStacked options and registers it as the context's drawer.
 * isAvailable derives step sizes from the plot area and the second axis into that controller.
 * onStart then places one bar per value with one of three routines: clustered, stacked, or
 * percent-stacked. onMove adds grid lines, and onEnd adds ticks and labels. All routines read and
 * write shared state on context, including currentSeries, the spareScale values and the plot
 * bounds, and they read controller.stepZ.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ChartLayout extends AbstractPresenter {

    /**
     * Gap around each category, as a percent of one bar step (stepZ). Half of it goes on the left
     * of the first bar, through originX.
     */
    private double gapPercent = 0.0;
    /**
     * Space between neighbouring series bars in a category, as a percent of stepZ.
     */
    private double spacingPercent = 0.0;
    /**
     * X coordinate of the first bar of the first category. It is set at the start of onStart,
     * before any layout routine runs.
     */
    private double originX = 0.0;
    private ChartConverter context;

    /**
     * percentStacked only counts when stacked is also set. percentStacked alone falls through to
     * StepParamResolver, the same as an unstacked chart.
     */
    ChartLayout(ChartConverter con) {
        context = con;
        if (context.options.percentStacked && context.options.stacked) {
            this.controller = new AxisScaleCalculator(context);
        } else if (context.options.stacked) {
            this.controller = new DefaultsApplier(context);
        } else {
            this.controller = new StepParamResolver(context);
        }//endif

        // Registers the chosen controller as the context's drawer, so the context and this
        // presenter work with the same scale object.
        context.setDrawer(controller);

        // The context's margins are reused as the gap and spacing percentages.
        gapPercent = con.marginLeft;
        spacingPercent = con.marginTop;
    }

    /**
     * Clustered layout: each series s puts one bar per row i side by side within category i. Each
     * series also builds a data label from the first entry of its seriesNames, which serves as a
     * template. A bar is spareScaleC wide and spareScaleB * value tall, and it is drawn upwards
     * from the plot bottom.
     */
    private void layoutSeries() throws ParseException2 {

        for (int s = 0; s < context.seriesCount; s++) {
            context.currentSeries = (SeriesOptions) context.seriesList.get(s);
            double[] data = context.currentSeries.values;
            // Only entry 0 of seriesNames is used, as the label template for every bar of this
            // series.
            LayoutOptions dlabel = context.currentSeries.seriesNames != null ? (LayoutOptions) context.currentSeries.seriesNames.get(0) : null;

            if (dlabel != null) {
                // These fills ensure that dlabel.border and dlabel.dataFormat are non-null before
                // the label code below copies from them.
                if (dlabel.border == null) {
                    dlabel.border = new DrawState();
                }//endif
                if (dlabel.dataFormat == null) {
                    dlabel.dataFormat = new TextStyle2();
                }//endif

                // The template's font is forced to Arial at raw size 20 for every series, whatever
                // was set before.
                dlabel.dataFormat.name = "Arial";
                dlabel.dataFormat.rawSize = 20;

            }

            if (data != null) {
                // Caps the bar count at lastRow. A lastRow of zero or less means all values are
                // used. For example, 5 values with lastRow 3 give 3 bars, and with lastRow 0 they
                // give 5.
                int len = Math.min(data.length, context.currentSeries.lastRow);
                if (len <= 0) {
                    len = data.length;
                }//endif
                for (int i = 0; i < len; i++) {

                    DrawingShape bar = new DrawingShape();
                    bar.type = 1;

                    bar.lineStyle = context.buildBorderSpec(stateIdle, (SettingsSnapshot) null, 0);
                    // Fill index s * len + i numbers the bars of this series in one run. With len
                    // 4, series 1 covers indexes 4 to 7.
                    bar.fillStyle = context.createFill(stateDragging, (CellFormatOptions) null, s * len + i);

                    // bars grow upwards from the bottom of the plot area
                    bar.setBottom(context.plotArea.bounds.bottom);
                    // Left = originX + category offset + series offset. For example, originX 10,
                    // spareScaleA 100, i 2, s 1, spacing 25, stepZ 20 and spareScaleC 20 give 10 +
                    // 200 + (5 + 20) = 235.
                    bar.setLeft(MathUtil.roundToInt(originX + context.spareScaleA * i + s * ( spacingPercent * controller.stepZ / 100.0 + context.spareScaleC)));

                    bar.setRight(MathUtil.roundToInt(bar.getLeft(0) + context.spareScaleC));
                    // Top is the bottom minus the scaled value. Value 3 with spareScaleB 10 on
                    // bottom 300 gives top 270, and a negative value puts top below bottom.
                    bar.setTop(MathUtil.roundToInt(bar.getBottom(0) - context.spareScaleB * data[i]));

                    Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            bar.getTop(0),
                            bar.getLeft(0),
                            bar.getRight(0),
                            bar.getBottom(0));

                    if (bar != null) {
                        context.addDrawElement(bar);
                    }

                    if (dlabel != null) {
                        // Builds the label text in parts. When visible is set the text starts with
                        // the series title, otherwise it starts empty. When strikethrough is set,
                        // labels[i] is appended, and when bold is set, the value is appended. The
                        // separator goes before each appended part when it is non-null.
                        LayoutOptions dlbl = new LayoutOptions();

                        if (dlabel.underline) {
                        }
                        if (dlabel.visible) {
                            dlbl.label = context.currentSeries.title;
                        } else {
                            dlbl.label = "";
                        }
                        if (dlabel.strikethrough) {
                            if (dlabel.separator != null) {
                                dlbl.label += (dlabel.separator + context.currentSeries.labels[i]);
                            } else {
                                // labels must hold at least len entries whenever strikethrough is
                                // set.
                                dlbl.label += context.currentSeries.labels[i];
                            }//endif
                        }//endif
                        if (dlabel.bold) {
                            if (dlabel.separator != null) {
                                // The cast truncates the value toward zero, so 3.9 shows as 3.
                                dlbl.label += (dlabel.separator + (int) context.currentSeries.values[i]);
                            } else {
                                dlbl.label += (int) context.currentSeries.values[i];
                            }//endif
                        }//endif

                        dlbl.border = new DrawState();
                        dlbl.border.bounds = new StatsSnapshot();
                        dlbl.dataFormat = new TextStyle2();
                        // The label shares the template's TextStyle2 object itself, so it is
                        // measured with Arial 20.
                        dlbl.dataFormat = dlabel.dataFormat;
                        dlbl.border.lineStyle = dlabel.border.lineStyle;

                        // The label's width and height in the measurer's units, truncated to int,
                        // size its box below.
                        int width = (int) (context.textMeasurer.measureString(dlbl.dataFormat, dlbl.label));
                        int height = (int) (context.textMeasurer.heightOf(dlbl.dataFormat));

                        // With a null or unrecognised position, the box keeps the bounds of a
                        // fresh StatsSnapshot.
                        if (dlabel.position != null) {
                            // outsideEnd widens the box by half the text width on each side and
                            // puts it two text heights above the bar top. Top 100 with height 12
                            // gives a box from 76 to 88. Only this case sets flagD.
                            if (dlabel.position.equalsIgnoreCase("outsideEnd")) {
                                dlbl.border.bounds.left = bar.getLeft(0) - width / 2;
                                dlbl.border.bounds.right = bar.getRight(0) + width / 2;

                                dlbl.border.bounds.top = bar.getTop(0) - 2 * height;
                                dlbl.border.bounds.bottom = dlbl.border.bounds.top + height;

                                dlbl.border.flagD = true;
                            } else if (dlabel.position.equalsIgnoreCase("inBase")) {
                                dlbl.border.bounds.left = bar.getLeft(0) - width / 2;
                                dlbl.border.bounds.right = bar.getRight(0) + width / 2;
                                // inBase puts the box two text heights above the bar's bottom
                                // edge.
                                dlbl.border.bounds.top = bar.getBottom(0) - 2 * height;
                                dlbl.border.bounds.bottom = dlbl.border.bounds.top + height;

                            } else if (dlabel.position.equalsIgnoreCase("ctr")) {
                                dlbl.border.bounds.left = bar.getLeft(0);
                                dlbl.border.bounds.right = bar.getRight(0);
                                // ctr keeps the bar's width and starts the box at the bar's
                                // vertical midpoint. A bar from 100 to 200 gives a box top of 150.
                                dlbl.border.bounds.top = bar.getTop(0) + (bar.getBottom(0) - bar.getTop(0)) / 2;
                                dlbl.border.bounds.bottom = dlbl.border.bounds.top + height;

                            } else if (dlabel.position.equalsIgnoreCase("inEnd")) {
                                dlbl.border.bounds.left = bar.getLeft(0) - width / 2;
                                dlbl.border.bounds.right = bar.getRight(0) + width / 2;
                                // inEnd starts the box half a text height below the bar top.
                                dlbl.border.bounds.top = bar.getTop(0) + height / 2;
                                dlbl.border.bounds.bottom = dlbl.border.bounds.top + height;
                            }//endif
                        }//endif

                        context.addElement(dlbl);
                    }//endif
                }//endfor
            }//endif
        }//endfor



    }

    /**
     * Stacked layout: for each row n, the series bars are stacked so that each bar's bottom is the
     * previous bar's top. The baseline resets to the plot bottom for each row.
     */
    private void layoutRows() {

        // The bound is re-read from currentSeries on every pass. The inner loop leaves
        // currentSeries at the last series, so from the second row on, that series' lastRow
        // decides the row count.
        for (int n = 0; n < context.currentSeries.lastRow; n++) {
            int baseline = context.plotArea.bounds.bottom;
            for (int s = 0; s < context.seriesCount; s++) {
                context.currentSeries = (SeriesOptions) context.seriesList.get(s);
                double[] data = context.currentSeries.values;
                if (data != null) {
                    DrawingShape bar = new DrawingShape();
                    bar.type = 1;
                    bar.setBottom(baseline);
                    bar.setLeft(MathUtil.roundToInt(originX + context.spareScaleA * n +  s * ( spacingPercent * controller.stepZ / 100.0 + context.spareScaleC)));

                    bar.setRight(MathUtil.roundToInt(bar.getLeft(0) + context.spareScaleC));
                    // Rows past a series' data count as value 0. That gives a zero-height bar, and
                    // the baseline stays the same.
                    bar.setTop(MathUtil.roundToInt(bar.getBottom(0) - ((n < data.length ? data[n] : 0.0) * context.spareScaleB)));
                    bar.lineStyle = context.buildBorderSpec(stateIdle, (SettingsSnapshot) null, 0);
                    // The fill index is s * lastRow + n, where lastRow comes from the series just
                    // assigned.
                    bar.fillStyle = context.createFill(stateDragging, (CellFormatOptions) null, s * context.currentSeries.lastRow + n);

                    Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            bar.getTop(0),
                            bar.getLeft(0),
                            bar.getRight(0),
                            bar.getBottom(0));

                    if (bar != null) {
                        context.addDrawElement(bar);
                    }
                    // The next series' bar starts where this one ends. Bottom 300, values 2 and 3,
                    // and spareScaleB 10 give bars 300→280 and 280→250.
                    baseline = bar.getTop(0);
                }//endif
            }//endfor
        }//endfor

    }

    /**
     * Percent-stacked layout: the same stacking as layoutRows, but each value is scaled by 100 /
     * the row total from controller.columnSum. The bars of a row therefore fill a height set by
     * spareScaleB * 100.
     */
    private void layoutScaled() {

        for (int n = 0; n < context.currentSeries.lastRow; n++) {
            int baseline = context.plotArea.bounds.bottom;

            // The row total is computed once per row, before any of that row's bars are placed.
            double total_value = controller.columnSum(n);
            for (int s = 0; s < context.seriesCount; s++) {
                context.currentSeries = (SeriesOptions) context.seriesList.get(s);
                double[] data = context.currentSeries.values;
                if (data != null) {
                    DrawingShape bar = new DrawingShape();
                    bar.type = 1;
                    bar.setBottom(baseline);
                    bar.setLeft(MathUtil.roundToInt(originX + context.spareScaleA * n + s * (spacingPercent * controller.stepZ / 100.0 + context.spareScaleC)));

                    bar.setRight(MathUtil.roundToInt(bar.getLeft(0) + context.spareScaleC));

                    // A total of zero or less is replaced by the plot height in pixels, which
                    // avoids dividing by zero. Because the replacement is kept, it applies to the
                    // rest of the row.
                    if (total_value <= 0.0) {
                        total_value = context.plotArea.bounds.bottom - context.plotArea.bounds.top;
                    }


                    // For example, value 30, spareScaleB 2 and total 60 give 30 * 2 * 100 / 60 =
                    // 100 pixels of height.
                    bar.setTop(MathUtil.roundToInt(bar.getBottom(0) - ((n < data.length ? data[n] : 0.0) * context.spareScaleB * 100.0) / total_value));
                    bar.lineStyle = context.buildBorderSpec(stateIdle, (SettingsSnapshot) null, 0);

                    bar.fillStyle = context.createFill(stateDragging, (CellFormatOptions) null, s * context.currentSeries.lastRow + n);

                    Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            bar.getTop(0),
                            bar.getLeft(0),
                            bar.getRight(0),
                            bar.getBottom(0));



                    if (bar != null) {
                        context.addDrawElement(bar);
                    }
                    baseline = bar.getTop(0);
                }
            }
        }

    }

    @Override
    boolean isAvailable() {
        // Returns true only when a controller exists and reports needsRotation. Otherwise the
        // scale is left unchanged.
        boolean updated = false;
        // scale
        if (controller != null && controller.needsRotation()) {
            // stepY is plot height per axis unit, from the second axis (index 1): its count times
            // its interval.
            controller.stepY =
                    (context.plotArea.bounds.bottom - context.plotArea.bounds.top)
                    / (context.axes[1].count * context.axes[1].interval);
            // stepX is the plot width divided by controller.maxLabelWidth, and gives the width of
            // one category.
            controller.stepX =
                    (context.plotArea.bounds.right - context.plotArea.bounds.left) / controller.maxLabelWidth;
            // stepZ splits a category into one unit per series plus the gap and spacing shares.
            // stepX 100, 3 series, gap 50 and spacing 25 give 100 / (0.5 + 0.5 + 3) = 25.
            controller.stepZ =
                    controller.stepX
                    / ((gapPercent / 100.0) + (spacingPercent * (context.seriesCount - 1) / 100.0) + context.seriesCount);

            // Pushes the new steps into the model once all three are set.
            controller.copyScaleToModel();
            updated = true;
        }


        return updated;
    }

    @Override
    public void onStart() {
        // originX is the left edge plus half the gap. Left 50, gap 50 and stepZ 20 give 50 + 0.25
        // * 20 = 55.
        originX = context.plotArea.bounds.left + ((gapPercent / 100.0) / 2.0) * controller.stepZ;
        // Uses the same branch order as the constructor, so the layout always matches the
        // controller type.
        if (context.options.percentStacked && context.options.stacked) {
            layoutScaled();
        } else if (context.options.stacked) {
            layoutRows();
        } else {
            try {
                layoutSeries();
            } catch (ParseException2 ex) {
                // A ParseException2 from the clustered layout is logged and not rethrown. Bars and
                // labels added before the failure stay in the context.
                Logger.getLogger(ChartLayout.class.getName()).log(Level.SEVERE, null, ex);
            }//end
        }
    }

    @Override
    public void onMove() {
        new PageGridBuilder().layoutGridLines(context);
    }

    @Override
    public void onEnd() {
        TickBuilder style = new TickBuilder();
        // Primary ticks are added first, then secondary ticks, then labels.
        style.addPrimaryTicks(context);
        style.addSecondaryTicks(context);
        style.addLabels(context);
    }
}
