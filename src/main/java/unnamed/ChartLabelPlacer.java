/*
 * Builds chart decorations from ChartConverter's axis and plot-area state: gridline and tick
 * segments as DrawingShape objects, and axis label boxes as LayoutOptions. Axis 0 is laid out
 * along x with step spareScaleA, and axis 1 along y with step spareScaleB, upward from the plot
 * bottom. The gridline and tick methods write the axis depth through setDepth before using it, so
 * they change the shared RenderState. formatLabel turns a step index into label text for the label
 * boxes.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ChartLabelPlacer {
    ChartLabelPlacer() {
    }

    private String formatScaledValue(double scaleFactor, int labelValue) {
        String label;

        // Below 1, the scale's decimal count sets the rounding: 0.25 is "0.25", so count = 4 - 1 =
        // 3 and two decimals are kept. Label 3 gives "0.75", while label 4 gives "1.00", whose
        // fraction reads as 0, so it is cut to "1".
        if (scaleFactor < 1) {
            String scale = BigDecimal.valueOf(scaleFactor).stripTrailingZeros().toPlainString();
            int count = scale.length()
                    - scale.indexOf(".");
            label = BigDecimal.valueOf(labelValue * scaleFactor).setScale(count - 1, RoundingMode.HALF_UP).toPlainString();
            int pointIndex = label.indexOf(".");
            if (Integer.valueOf(label.substring(pointIndex + 1)) == 0) {
                label = label.substring(0, pointIndex);
            }
        } else {
            // The scale keeps its own decimals, so 2.5 gives "2.5", "5", "7.5".
            label = BigDecimal.valueOf(scaleFactor).multiply(BigDecimal.valueOf(labelValue)).stripTrailingZeros().toPlainString();
        }
        return label;
    }

    public String formatLabel(ChartConverter chartAnalyzer, RenderState axis, int index) {
        String label;
        // Stacked-percent charts floor the step before multiplying: scaleX 25.0 with index 3 gives
        // "75%".
        if (chartAnalyzer.options.percentStacked == true) {
            label = Integer.toString((int) Math.floor(axis.scaleX) * index) + "%";
        } else if (axis.colorIndex >= 0) {
            label = chartAnalyzer.textMeasurer.formatNumber(index * axis.scaleX, axis.colorIndex, null);
        } else if (axis.label != null) {
            label = chartAnalyzer.textMeasurer.formatNumber(index * axis.scaleX, axis.colorIndex, axis.label);
        } else {
            label = formatScaledValue(axis.scaleX, index);
        }
        return label;
    }

    public void addXLabels(ChartConverter chartAnalyzer, int axisIndex) {
        RenderState axis = null;
        // gridlines
        if (axisIndex < chartAnalyzer.axisCount)
            axis = chartAnalyzer.axes[axisIndex];
        // Opacity 0 draws nothing. Codes 1, 2 and 3 place the dpi-long segment relative to the
        // axis line. For example, with dpi 10, code 1 gives depth 0, code 2 gives -10 and code 3
        // gives -5. Any other nonzero code keeps the depth the axis already holds.
        if (axis != null && axis.opacity != 0) {
            if (axis.opacity == 1) {
                axis.setDepth(0);
            } else if (axis.opacity == 2) {
                axis.setDepth(0 - axis.dpi);
            } else if (axis.opacity == 3) {
                axis.setDepth(0 - axis.dpi / 2);
            }

            // The loop runs count + 1 times, one segment per step including step 0.
            for (int num = 0; num <= axis.count; num++) {
                // add a segment
                DrawingShape el = new DrawingShape();
                el.type = 20;
                if (axis.topMargin != 0) {
                    el.lineStyle.lineWidth = axis.topMargin;
                }

                // x is computed once and passed through setRight into setLeft, giving both ends
                // one x: the plot left plus floor(scaleX * num * spareScaleA).
                el.setLeft(el.setRight(chartAnalyzer.plotArea.bounds.left + (int) Math.floor(axis.scaleX * num * chartAnalyzer.spareScaleA)));
                // bottom = plot bottom - depth, so with dpi 10, code 1 spans bottom - 10 to
                // bottom, code 2 spans bottom to bottom + 10, and code 3 spans bottom - 5 to
                // bottom + 5.
                el.setBottom(chartAnalyzer.plotArea.bounds.bottom - axis.depth);
                el.setTop(el.getBottom(0) - axis.dpi);

                // if the segment points are outside the plot area ignore it
                if (el.getTop(0) > chartAnalyzer.plotArea.bounds.top && el.getRight(0) < chartAnalyzer.plotArea.bounds.right)
                    chartAnalyzer.addDrawElement(el);
            }
        }
    }

    public void addYLabels(ChartConverter chartAnalyzer, int axisIndex) {
        // gridlines
        RenderState axis = null;
        if (axisIndex < chartAnalyzer.axisCount)
            axis = chartAnalyzer.axes[axisIndex];
        if (axis != null && axis.opacity != 0) {
            if (axis.opacity == 1) {
                axis.setDepth(0);
            } else if (axis.opacity == 2) {
                axis.setDepth(0 - axis.dpi);
            } else if (axis.opacity == 3) {
                axis.setDepth(0 - axis.dpi / 2);
            }

            for (int num = 0; num <= axis.count; num++) {
                // add a segment
                DrawingShape el = new DrawingShape();
                el.type = 20;
                if (axis.topMargin != 0) {
                    el.lineStyle.lineWidth = axis.topMargin;
                }

                // Same depth rule turned sideways: the segment runs from plot left + depth to dpi
                // past it, at the step's height above the plot bottom.
                el.setLeft(chartAnalyzer.plotArea.bounds.left + axis.depth);
                el.setRight(el.getLeft(0) + axis.dpi);
                // y is computed once and passed through setBottom into setTop.
                el.setTop(el.setBottom(chartAnalyzer.plotArea.bounds.bottom - (int) Math.floor(axis.scaleX * num * chartAnalyzer.spareScaleB)));

                // if the segment points are outside the plot area ignore it
                if (el.getTop(0) > chartAnalyzer.plotArea.bounds.top && el.getRight(0) < chartAnalyzer.plotArea.bounds.right)
                    chartAnalyzer.addDrawElement(el);
            }
        }
    }

    /**
     * Axis 0 gets the x-direction segments and axis 1 the y-direction ones.
     */
    public void addLabels(ChartConverter chartAnalyzer) {
        addXLabels(chartAnalyzer, 0);
        addYLabels(chartAnalyzer, 1);
    }

    public void addXTicks(ChartConverter chartAnalyzer, int axisIndex) {
        int mod = 2;
        RenderState axis = null;
        if (axisIndex < chartAnalyzer.axisCount)
            axis = chartAnalyzer.axes[axisIndex];

        // Ticks use the axis rotation code in the same way the gridlines use opacity, overwriting
        // the depth those may have set.
        if (axis != null && axis.rotation != 0) {
            if (axis.rotation == 1) {
                axis.setDepth(0);
            } else if (axis.rotation == 2) {
                axis.setDepth(0 - axis.dpi);
            } else if (axis.rotation == 3) {
                axis.setDepth(0 - axis.dpi / 2);
            }
            // Axis 1 gets 5 ticks per step, and any other axis 2. With count 4 and mod 2, the loop
            // draws 9 ticks, one every half step.
            if (axisIndex == 1) {
                mod = 5;
            }
            for (int num = 0; num <= axis.count * mod; num++) {
                // add a segment
                DrawingShape el = new DrawingShape();
                el.type = 20;
                el.setLeft(el.setRight(chartAnalyzer.plotArea.bounds.left + (int) Math.floor(axis.scaleX * num * chartAnalyzer.spareScaleA / mod)));
                el.setBottom(chartAnalyzer.plotArea.bounds.bottom - axis.depth);
                el.setTop(el.getBottom(0) - axis.dpi);

                // if the segment points are outside the plot area ignore it
                if (el.getTop(0) > chartAnalyzer.plotArea.bounds.top && el.getRight(0) < chartAnalyzer.plotArea.bounds.right)
                    chartAnalyzer.addDrawElement(el);
            }
        }
    }

    public void addTicks(ChartConverter chartAnalyzer) {
        addXTicks(chartAnalyzer, 0);
        addYTicks(chartAnalyzer, 1);
    }

    public void addYTicks(ChartConverter chartAnalyzer, int axisIndex) {
        int mod = 2;
        // axis ticks
        RenderState axis = null;
        if (axisIndex < chartAnalyzer.axisCount)
            axis = chartAnalyzer.axes[axisIndex];
        if (axis != null && axis.rotation != 0) {
            if (axis.rotation == 1) {
                axis.setDepth(0);
            } else if (axis.rotation == 2) {
                axis.setDepth(0 - axis.dpi);
            } else if (axis.rotation == 3) {
                axis.setDepth(0 - axis.dpi / 2);
            }
            // Unlike addXTicks, any axis index other than 0 gets 5 ticks per step.
            if (axisIndex != 0) {
                mod = 5;
            }

            for (int num = 0; num <= axis.count * mod; num++) {
                // add a segment
                DrawingShape el = new DrawingShape();
                el.type = 20;

                el.setLeft(chartAnalyzer.plotArea.bounds.left + axis.depth);
                el.setRight(el.getLeft(0) + axis.dpi);
                // Each tick sits scaleX * num * spareScaleB / mod above the plot bottom, floored,
                // with top and bottom sharing that y.
                el.setTop(el.setBottom(chartAnalyzer.plotArea.bounds.bottom
                        - (int) Math.floor(axis.scaleX * num * chartAnalyzer.spareScaleB / mod)));

                // if the segment points are outside the plot area ignore it
                if (el.getTop(0) > chartAnalyzer.plotArea.bounds.top && el.getRight(0) < chartAnalyzer.plotArea.bounds.right)
                    chartAnalyzer.addDrawElement(el);
            }
        }
    }

    public void addBars(ChartConverter chartAnalyzer) {
        addHorizontalBars(chartAnalyzer, 0);
        addVerticalBars(chartAnalyzer, 1);
    }

    public void addHorizontalBars(ChartConverter chartAnalyzer, int axisIndex) {
        RenderState axis = null;
        if (axisIndex < chartAnalyzer.axisCount)
            axis = chartAnalyzer.axes[axisIndex];
        if (axis != null) {

            // Category labels come from the first entry of seriesList, cast to SeriesOptions.
            SeriesOptions categories = (SeriesOptions) chartAnalyzer.seriesList.get(0);
            for (int i = 0; i <= axis.count; i++) {
                LayoutOptions bar = new LayoutOptions();

                bar.border = new DrawState();
                bar.border.bounds = new StatsSnapshot();
                bar.shading = new StatsSnapshot();
                bar.width = 1;
                bar.border.visible = true;
                bar.setDataFormat(axis.shadow);
                bar.maxLength = axis.selectedIndex;
                if (!axis.visible) {
                    bar.height = axis.rightMargin;
                }
                // Only indices below lastRow pick up a category label, so later steps stay null
                // and the check at the end drops them.
                if (categories.labels != null && i < categories.lastRow)
                    bar.label = categories.labels[i];

                // leftMargin 2 puts the box above the plot, from top - maxHeightY down to top -
                // gapY. Any other value puts it below, from bottom + gapY to bottom + maxHeightY.
                if (axis.leftMargin == 2) {
                    bar.border.bounds.bottom = chartAnalyzer.plotArea.bounds.top - chartAnalyzer.gapY;
                    bar.border.bounds.top = chartAnalyzer.plotArea.bounds.top - chartAnalyzer.maxHeightY;
                } else {
                    bar.border.bounds.bottom = chartAnalyzer.plotArea.bounds.bottom + chartAnalyzer.maxHeightY;
                    bar.border.bounds.top = chartAnalyzer.plotArea.bounds.bottom + chartAnalyzer.gapY;
                }

                // The value axis centres a box 2 * maxWidthX wide on the gridline's x, and its
                // text comes from formatLabel.
                if (axisIndex == 1) {
                    bar.label = formatLabel(chartAnalyzer, axis, i);
                    bar.border.bounds.left = chartAnalyzer.plotArea.bounds.left
                            + (int) Math.floor((axis.scaleX * i) * chartAnalyzer.spareScaleA) - chartAnalyzer.maxWidthX;
                    bar.border.bounds.right = chartAnalyzer.plotArea.bounds.left
                            + (int) Math.floor((axis.scaleX * i) * chartAnalyzer.spareScaleA) + chartAnalyzer.maxWidthX;
                } else if (axisIndex == 0) {
                    if (categories.labels != null && i < categories.lastRow)
                        bar.label = categories.labels[i];
                    // The category axis gives each label a whole slot, spareScaleA wide, starting
                    // at plot left + floor(i * spareScaleA).
                    bar.border.bounds.left = chartAnalyzer.plotArea.bounds.left + (int) Math.floor(i * chartAnalyzer.spareScaleA);
                    bar.border.bounds.right = bar.border.bounds.left
                            + (int) chartAnalyzer.spareScaleA;
                }

                // only add if plot area not exceeded
                if (bar.label != null && ((bar.border.bounds.left + bar.border.bounds.right) / 2) <= chartAnalyzer.plotArea.bounds.right) {
                    chartAnalyzer.addElement(bar);
                }
            }
        }
    }

    public void addVerticalBars(ChartConverter chartAnalyzer, int axisIndex) {
        RenderState axis = null;
        if (axisIndex < chartAnalyzer.axisCount)
            axis = chartAnalyzer.axes[axisIndex];
        if (axis != null) {

            SeriesOptions categories = (SeriesOptions) chartAnalyzer.seriesList.get(0);
            for (int i = 0; i <= axis.count; i++) {
                LayoutOptions bar = new LayoutOptions();

                bar.border = new DrawState();
                bar.border.bounds = new StatsSnapshot();
                bar.shading = new StatsSnapshot();
                bar.width = 1;
                bar.border.visible = true;
                bar.setDataFormat(axis.shadow);
                bar.maxLength = axis.selectedIndex;
                if (!axis.visible) {
                    bar.height = axis.rightMargin;
                }
                // leftMargin 2 places the box between the plot's right edge and areaWidth with
                // offsetY 0. Otherwise it runs from areaLeft to wideGapX short of the plot's left
                // edge, with offsetY 2.
                if (axis.leftMargin == 2) {
                    bar.border.bounds.left = chartAnalyzer.plotArea.bounds.right;
                    bar.border.bounds.right = chartAnalyzer.areaWidth;
                    bar.offsetY = 0;
                } else {
                    bar.border.bounds.left = chartAnalyzer.areaLeft;
                    bar.border.bounds.right = chartAnalyzer.plotArea.bounds.left
                            - chartAnalyzer.wideGapX;
                    bar.offsetY = 2;
                }
                int currentY = chartAnalyzer.plotArea.bounds.bottom - (int) Math.floor((axis.scaleX * i) * chartAnalyzer.spareScaleB);

                // Value labels are centred on the gridline's y, with height 2 * gapY.
                if (axisIndex == 1) {
                    bar.label = formatLabel(chartAnalyzer, axis, i);
                    bar.border.bounds.top = currentY - chartAnalyzer.gapY;
                    bar.border.bounds.bottom = currentY + chartAnalyzer.gapY;
                } else if (axisIndex == 0) {
                    if (categories.labels != null && i < categories.lastRow)
                        bar.label = categories.labels[i];
                    // Category labels are centred in their slot. With spareScaleB 40, slot 1 is
                    // centred floor(40 + 20) = 60 above the plot bottom.
                    currentY = chartAnalyzer.plotArea.bounds.bottom - (int) Math.floor((i
                            * chartAnalyzer.spareScaleB)
                            + (chartAnalyzer.spareScaleB / 2.0));
                    bar.border.bounds.top = currentY - chartAnalyzer.gapY;
                    bar.border.bounds.bottom = currentY + chartAnalyzer.gapY;
                }

                // only add if plot area not exceeded
                if (bar.label != null && bar.label.length() > 0 && ((bar.border.bounds.top + bar.border.bounds.bottom) / 2) >= chartAnalyzer.plotArea.bounds.top) {
                    chartAnalyzer.addElement(bar);
                }
            }
        }
    }
}
