/*
 * Lays out bar shapes and their data labels for a bar chart inside the ChartConverter it is built
 * with. The constructor picks a section helper by the stacked and percent-stacked options and
 * registers it as the chart's drawer. isEnabled computes the helper's step sizes from the plot
 * area, and begin then uses stepZ to place every bar in one of three layouts. Each layout moves
 * chartContext.currentSeries through the series list as it goes, so that field points at the last
 * series afterwards. finish adds grid lines, and reset adds labels, ticks and bars through
 * ChartLabelPlacer.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DataLabelLayout extends BaseSectionHandler {
    
    /**
     * Gap around a category group, in hundredths of stepZ; half of it is added before the first
     * bar in begin.
     */
    private double leftOffset = 0.0;
    /**
     * Gap added between neighbouring series bars, in hundredths of stepZ.
     */
    private double rightOffset = 0.0;
    /**
     * X coordinate of the first bar in every category; it is only valid after begin has computed
     * it.
     */
    private double baseOffset = 0.0;
    private ChartConverter chartContext;

          /**
           * The helper chosen here must match the layout that begin later chooses from the same
           * two flags, because both read the helper's step sizes.
           */
          DataLabelLayout(ChartConverter cvt)
         {
             chartContext = cvt;
             // percentStacked counts only together with stacked; percentStacked on its own falls
             // through to the plain unstacked helper.
             if(chartContext.options.percentStacked && chartContext.options.stacked)
                 sectionProps = new AxisScaleCalculator(chartContext);
             else
             if(chartContext.options.stacked)
                 sectionProps = new DefaultsApplier(chartContext);
             else
                 sectionProps = new StepParamResolver(chartContext);
             // The drawer must be set here so that the chart can reach the same helper object that
             // this class later fills with scale values.
             chartContext.setDrawer(sectionProps);
             // Both margins are used as percentages: begin and isEnabled divide them by 100 before
             // applying them to stepZ.
             leftOffset = (double)cvt.marginLeft;
             rightOffset = (double)cvt.marginTop;
         }
    
    
    /**
     * Unstacked layout: for each series it draws one bar per value, side by side within each
     * category, and adds a label box after each bar when the series has label options.
     */
    private void layoutSeriesLabels() throws ParseException2 {
        LayoutOptions layoutoptions;
        for (int i = 0; i < chartContext.seriesCount;++i) {
            // Stored on the shared converter because buildBorderSpec, createFill and the label
            // text all read the current series from there.
            chartContext.currentSeries = (SeriesOptions) chartContext.seriesList.get(i);
            double ad[] = chartContext.currentSeries.values;
            if (chartContext.currentSeries.seriesNames != null) {
                // Only the first entry of seriesNames supplies the label options for every bar of
                // the series.
                layoutoptions = (LayoutOptions) chartContext.currentSeries.seriesNames.get(0);
            } else {
                layoutoptions = null;
            }
            // Missing border and format objects are created so that later reads of
            // border.lineStyle and dataFormat cannot hit null. The font is always reset to Arial
            // at raw size 20.
            if (layoutoptions != null) {
                if (layoutoptions.border == null) {
                    layoutoptions.border = new DrawState();
                }
                if (layoutoptions.dataFormat == null) {
                    layoutoptions.dataFormat = new TextStyle2();
                }
                layoutoptions.dataFormat.name = "Arial";
                layoutoptions.dataFormat.rawSize = 20;
            }
            if (ad != null) {
                // Bars are drawn for the shorter of the value array and lastRow. If that is zero
                // or less, every value is drawn. Example: 5 values and lastRow 0 give j=5.
                int j = Math.min(ad.length, chartContext.currentSeries.lastRow);
                if (j <= 0) {
                    j = ad.length;
                }
                for (int k = 0; k < j;++k) {
                    DrawingShape drawingshape1 = new DrawingShape();
                    drawingshape1.type = 1;
                    drawingshape1.lineStyle = chartContext.buildBorderSpec(modeFirst, null, 0);
                    // The fill index counts bars across series: with 4 bars per series, series 1
                    // bar 2 uses index 1*4+2 = 6.
                    drawingshape1.fillStyle = chartContext.createFill(modeSecond, null, i * j + k);
                    drawingshape1.setBottom(chartContext.plotArea.bounds.bottom);
                    // Left edge equals baseOffset plus spareScaleA per category plus one slot per
                    // series, each slot being spareScaleC plus the rightOffset share of stepZ.
                    // Example: baseOffset 50, spareScaleA 40, k 2, i 1, rightOffset 10, stepZ 20,
                    // spareScaleC 15 give 50+80+(2+15) = 147, with the right edge at 162.
                    drawingshape1.setLeft(MathUtil.roundToInt(baseOffset
                            + (chartContext.spareScaleA * k) + (i * ((rightOffset * sectionProps.stepZ)
                            / 100D + chartContext.spareScaleC))));
                    drawingshape1.setRight(MathUtil.roundToInt(drawingshape1.getLeft(0) + chartContext.spareScaleC));
                    // Bars grow upward from the plot bottom by spareScaleB per unit: a bottom of
                    // 300, spareScaleB 2 and value 30 give a top of 240.
                    drawingshape1.setTop(MathUtil.roundToInt(drawingshape1.getBottom(0) - (chartContext.spareScaleB * ad[k])));
                    DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", drawingshape1.getTop(0),
                            drawingshape1.getLeft(0),  drawingshape1.getRight(0), drawingshape1.getBottom(0));
                    if (drawingshape1 !=null) {
                        chartContext.addDrawElement(drawingshape1);
                    }
                    if (layoutoptions != null) {
                        LayoutOptions labl = new LayoutOptions();
                        if (layoutoptions.underline) {
                        }
                        if (layoutoptions.visible) {
                            // The label starts as the series title when visible is set, and
                            // empty otherwise.
                            labl.label = chartContext.currentSeries.title;
                        } else {
                            labl.label = "";
                        }
                        // Text is built by appending: the title (when visible), then the category
                        // label when strikethrough is set, then the whole-number value when bold
                        // is set, each preceded by the separator if there is one. Example: title
                        // "Sales", separator ", ", label "Q1", value 12.7 give "Sales, Q1, 12".
                        if (layoutoptions.strikethrough) {
                            if (layoutoptions.separator != null) {
                                labl.label += layoutoptions.separator;
                                labl.label += chartContext.currentSeries.labels[k];
                            } else {
                                labl.label += chartContext.currentSeries.labels[k];
                            }
                        }
                        if (layoutoptions.bold) {
                            if (layoutoptions.separator != null) {
                                labl.label += layoutoptions.separator;
                                // The cast truncates toward zero, so 12.7 prints as 12 and -3.9 as
                                // -3.
                                labl.label +=  (int) (chartContext.currentSeries.values[k]);
                            } else {
                                labl.label +=  (int) (chartContext.currentSeries.values[k]);
                            }
                        }
                        labl.border = new DrawState();
                        labl.border.bounds = new StatsSnapshot();
                        labl.dataFormat = new TextStyle2();
                        // The label shares the series' format object rather than holding its own,
                        // so it always uses the Arial 20 font set above.
                        labl.dataFormat = layoutoptions.dataFormat;
                        labl.border.lineStyle = layoutoptions.border.lineStyle;
                        // The measured text width l and line height k1 size the box for every
                        // position below.
                        int l = (int) chartContext.textMeasurer.measureString(labl.dataFormat, labl.label);
                        int k1 = (int) chartContext.textMeasurer.heightOf(labl.dataFormat);
                        if (layoutoptions.position != null) {
                            if (layoutoptions.position.equalsIgnoreCase("outsideEnd")) {
                                // outsideEnd widens the bar by half the text width on each side
                                // and places the box two text heights above the bar top. Example:
                                // bar 147 to 162 with top 240, l 30 and k1 10 give left 132, right
                                // 177, top 220 and bottom 230.
                                labl.border.bounds.left = drawingshape1.getLeft(0) - l / 2;
                                labl.border.bounds.right = l / 2 + drawingshape1.getRight(0);
                                labl.border.bounds.top = drawingshape1.getTop(0) - k1 * 2;
                                labl.border.bounds.bottom = k1 + labl.border.bounds.top;
                                labl.border.flagD = true;
                            } else if (layoutoptions.position.equalsIgnoreCase("inBase")) {
                                // inBase uses the same widening as outsideEnd, but its top is two
                                // text heights above the bar bottom.
                                labl.border.bounds.left = drawingshape1.getLeft(0) - l / 2;
                                labl.border.bounds.right = l / 2 + drawingshape1.getRight(0);
                                labl.border.bounds.top = drawingshape1.getBottom(0) - k1 * 2;
                                labl.border.bounds.bottom = k1 + labl.border.bounds.top;
                            } else if (layoutoptions.position.equalsIgnoreCase("ctr")) {
                                // ctr keeps the bar's own width and starts the box at the vertical
                                // middle of the bar, one text height tall.
                                labl.border.bounds.left = drawingshape1.getLeft(0);
                                labl.border.bounds.right = drawingshape1.getRight(0);
                                labl.border.bounds.top = (drawingshape1.getBottom(0) + drawingshape1.getTop(0)) / 2;
                                labl.border.bounds.bottom = k1 + labl.border.bounds.top;
                            } else if (layoutoptions.position.equalsIgnoreCase("inEnd")) {
                                // inEnd starts the box half a text height below the bar top. Any
                                // other position, or none, leaves the bounds as StatsSnapshot was
                                // constructed.
                                labl.border.bounds.left = drawingshape1.getLeft(0) - l / 2;
                                labl.border.bounds.right = l / 2 + drawingshape1.getRight(0);
                                labl.border.bounds.top = drawingshape1.getTop(0) + k1 / 2;
                                labl.border.bounds.bottom = k1 + labl.border.bounds.top;
                            }
                        }
                        chartContext.addElement(labl);
                    }
                }
            }
        }
    }

    /**
     * Stacked layout: for each category it stacks the series bars upward, each bar's bottom being
     * the previous bar's top.
     */
    private void layoutColumnLabels() {
        // The bound is read again on every pass from whatever currentSeries holds; after the first
        // category that is the last series in the list, because the inner loop sets currentSeries
        // before it skips a series with null values.
        for (int i = 0; i < chartContext.currentSeries.lastRow; ++i) {
            // The stack restarts at the plot bottom for each category.
            int j = chartContext.plotArea.bounds.bottom;
            for (int k = 0; k < chartContext.seriesCount; ++k) {
                chartContext.currentSeries = (SeriesOptions) chartContext.seriesList.get(k);
                double ad[] = chartContext.currentSeries.values;
                if (ad == null) {
                    continue;
                }
                DrawingShape drawingshape = new DrawingShape();
                drawingshape.type = 1;
                drawingshape.setBottom(j);
                drawingshape.setLeft(MathUtil.roundToInt(baseOffset
                        + (chartContext.spareScaleA * i) + (k * ((rightOffset * sectionProps.stepZ)
                        / 100D + chartContext.spareScaleC))));
                drawingshape.setRight(MathUtil.roundToInt(drawingshape.getLeft(0) + chartContext.spareScaleC));
                double d;
                // A series with fewer values than this category index adds a zero-height bar, so
                // the stack still gets a shape at that place.
                if (i < ad.length) {
                    d = ad[i];
                } else {
                    d = 0.0D;
                }
                drawingshape.setTop(MathUtil.roundToInt(drawingshape.getBottom(0) - (d * chartContext.spareScaleB)));
                drawingshape.lineStyle = chartContext.buildBorderSpec(modeFirst, null, 0);
                // Fill index is this series' lastRow times the series index plus the category, for
                // example 5*2+3 = 13.
                drawingshape.fillStyle = chartContext.createFill(modeSecond, null, (chartContext.currentSeries.lastRow * k) + i);
                DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", drawingshape.getTop(0),
                        drawingshape.getLeft(0),  drawingshape.getRight(0), drawingshape.getBottom(0));
                if (drawingshape !=null) {
                    chartContext.addDrawElement(drawingshape);
                }
                // The next series in this category starts where this bar ends.
                j = drawingshape.getTop(0);
            }
        }
    }

    /**
     * Percent-stacked layout: like the stacked layout, except each bar's height is its value's
     * share of the category total.
     */
    private void layoutPercentLabels() {
        for (int i = 0; i < chartContext.currentSeries.lastRow; ++i) {
            int j = chartContext.plotArea.bounds.bottom;
            // The category total comes from the helper's columnSum and is computed once per
            // category.
            double d = sectionProps.columnSum(i);
            for (int k = 0; k < chartContext.seriesCount;++k) {
                chartContext.currentSeries = (SeriesOptions) chartContext.seriesList.get(k);
                double ad[] = chartContext.currentSeries.values;
                if (ad == null) {
                    continue;
                }
                DrawingShape drawingshape = new DrawingShape();
                drawingshape.type = 1;
                drawingshape.setBottom(j);
                drawingshape.setLeft(MathUtil.roundToInt(baseOffset
                        + (chartContext.spareScaleA * i) + (k * ((rightOffset * sectionProps.stepZ)
                        / 100D + chartContext.spareScaleC))));
                drawingshape.setRight(MathUtil.roundToInt(drawingshape.getLeft(0) + chartContext.spareScaleC));
                // A total of zero or less is replaced by the plot height in pixels, so the
                // division below never uses a zero divisor.
                if (d <= 0.0D) {
                    d = chartContext.plotArea.bounds.bottom - chartContext.plotArea.bounds.top;
                }
                // The height is spareScaleB times value times 100 divided by the total. Example:
                // spareScaleB 2, value 30 and total 120 give 2*30*100/120 = 50 pixels.
                drawingshape.setTop(MathUtil.roundToInt(drawingshape.getBottom(0) - ((chartContext.spareScaleB
                        * (i < ad.length ? ad[i] : 0.0D) * 100D) / d)));
                drawingshape.lineStyle = chartContext.buildBorderSpec(modeFirst, null, 0);
                drawingshape.fillStyle = chartContext.createFill(modeSecond, null, (chartContext.currentSeries.lastRow * k) + i);
                DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", drawingshape.getTop(0),
                        drawingshape.getLeft(0),  drawingshape.getRight(0), drawingshape.getBottom(0));
                if (drawingshape !=null) {
                    chartContext.addDrawElement(drawingshape);
                }
                j = drawingshape.getTop(0);
            }
        }
    }

       /**
        * Returns true only when a helper exists and reports needsRotation; only then are the step
        * sizes computed and copied into the model, and otherwise nothing changes.
        */
       @Override
       boolean isEnabled()
         {
             boolean flag = false;
             if(sectionProps != null && sectionProps.needsRotation())
             {
                 // stepY divides the plot height by the count and scaleX of the second axis.
                 sectionProps.stepY = (chartContext.plotArea.bounds.bottom - chartContext.plotArea.bounds.top) / (chartContext.axes[1].count * chartContext.axes[1].scaleX);
                 // stepX is the width of one category: the plot width divided by the helper's
                 // maxLabelWidth.
                 sectionProps.stepX = (chartContext.plotArea.bounds.right - chartContext.plotArea.bounds.left) / sectionProps.maxLabelWidth;
                 // Divides a category into seriesCount bar units plus gaps counted in hundredths
                 // of a unit. Example: stepX 90, leftOffset 50, rightOffset 0 and 2 series give
                 // 90/(0.5+0+2) = 36.
                 sectionProps.stepZ = sectionProps.stepX / (leftOffset / 100D + (rightOffset * (double)(chartContext.seriesCount - 1)) / 100D + (double)chartContext.seriesCount);
                 sectionProps.copyScaleToModel();
                 flag = true;
             }
             return flag;
         }

         @Override
         public void begin()
         {
             // Half of the leftOffset gap goes before the first bar: plot left 40, leftOffset 50
             // and stepZ 36 give 40 + 0.25*36 = 49. It reads stepZ, so the values computed in
             // isEnabled must already be in place.
             baseOffset = (double)chartContext.plotArea.bounds.left + ((leftOffset / 100D) / 2D) * sectionProps.stepZ;
             if(chartContext.options.percentStacked && chartContext.options.stacked)
                 layoutPercentLabels();
             else
             if(chartContext.options.stacked)
                 layoutColumnLabels();
             else
                 try {
                     // A ParseException2 is logged at SEVERE level and ends the layout, so series
                     // after the failing one get no bars.
                     layoutSeriesLabels();
                 } catch (ParseException2 ex) {
                     Logger.getLogger(DataLabelLayout.class.getName()).log(Level.SEVERE, null, ex);
                 }
         }

         @Override
         public void finish()
         {
            // Grid lines are added after all bars and labels have been placed.
            new PageGridBuilder().layoutGridLines(chartContext);
         }

         @Override
         public void reset()
         {
             // Labels, ticks and bars are added to the converter in that order by a new placer
             // each time.
             ChartLabelPlacer txp = new ChartLabelPlacer();
             txp.addLabels(chartContext);
             txp.addTicks(chartContext);
             txp.addBars(chartContext);
         }

}
