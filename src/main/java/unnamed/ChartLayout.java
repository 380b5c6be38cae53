package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ChartLayout extends LayoutBase {

    private double gapPercent = 0.0;
    private double spacingPercent = 0.0;
    private double originX = 0.0;
    private Chart context;

    ChartLayout(Chart con) {
        context = con;
        if (context.options.stacked && context.options.percent) {
            this.axis = new StackedPercentAxis(context);
        } else if (context.options.percent) {
            this.axis = new PercentAxis(context);
        } else {
            this.axis = new AxisRangeCalculator(context);
        }//endif

        context.addAxis(axis);

        gapPercent = con.gapPercent;
        spacingPercent = con.spacingPercent;
    }

    private void layoutSeries() throws ParseException {

        for (int s = 0; s < context.seriesCount; s++) {
            context.currentSeries = context.series.get(s);
            double[] data = context.currentSeries.values;
            DataLabel dlabel = context.currentSeries.labels != null ? context.currentSeries.labels.get(0) : null;

            if (dlabel != null) {
                if (dlabel.layout == null) {
                    dlabel.layout = new LabelLayout();
                }//endif
                if (dlabel.textSpec == null) {
                    dlabel.textSpec = new TextStyle2();
                }//endif

                dlabel.textSpec.fontName = "Arial";
                dlabel.textSpec.fontSize = 20;

            }

            if (data != null) {
                int len = Math.min(data.length, context.currentSeries.pointCount);
                if (len <= 0) {
                    len = Math.max(data.length, context.currentSeries.pointCount);
                }//endif
                for (int i = 0; i < len; i++) {

                    Shape bar = new Shape();
                    bar.type = 1;

                    bar.lineStyle = context.getStyle(lineStyleKey, (LineFormat) null, 0);
                    bar.fillStyle = context.getStyle(fillStyleKey, (FillFormat) null, s * len + i);

                    // bars grow upwards from the bottom of the plot area
                    bar.setBottom(context.plotArea.bounds.bottom);
                    bar.setLeft(MathUtil.toPixel(originX + context.stepWidth * i + s * ( spacingPercent * axis.barWidth / 100.0 + context.barWidth)));

                    bar.setRight(MathUtil.toPixel(bar.getAdjustedLeft(0) + context.barWidth));
                    bar.setTop(MathUtil.toPixel(bar.getAdjustedBottom(0) - context.unitScale * data[i]));

                    Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            bar.getAdjustedTop(0),
                            bar.getAdjustedLeft(0),
                            bar.getAdjustedRight(0),
                            bar.getAdjustedBottom(0));

                    if (bar != null) {
                        context.drawShape(bar);
                    }

                    if (dlabel != null) {
                        DataLabel dlbl = new DataLabel();

                        if (dlabel.showLegendKey) {
                        }
                        if (dlabel.showSeriesName) {
                            dlbl.text = context.currentSeries.seriesName;
                        }
                        if (dlabel.showCategoryName) {
                            if (dlabel.separator != null) {
                                dlbl.text += (dlabel.separator + context.currentSeries.categories[i]);
                            } else {
                                dlbl.text += context.currentSeries.categories[i];
                            }//endif
                        }//endif
                        if (dlabel.showValue) {
                            if (dlabel.separator != null) {
                                dlbl.text += (dlabel.separator + (int) context.currentSeries.values[i]);
                            } else {
                                dlbl.text += (int) context.currentSeries.values[i];
                            }//endif
                        }//endif

                        dlbl.layout = new LabelLayout();
                        dlbl.layout.bounds = new Bounds();
                        dlbl.textSpec = new TextStyle2();
                        dlbl.textSpec = dlabel.textSpec;
                        dlbl.layout.rotation = dlabel.layout.rotation;

                        int width = (int) (context.textMeasurer.measureWidth(dlbl.textSpec, dlbl.text));
                        int height = (int) (context.textMeasurer.measureHeight(dlbl.textSpec));

                        if (dlabel.position != null) {
                            if (dlabel.position.equalsIgnoreCase("outsideEnd")) {
                                dlbl.layout.bounds.left = bar.getAdjustedLeft(0) - width / 2;
                                dlbl.layout.bounds.right = bar.getAdjustedRight(0) + width / 2;

                                dlbl.layout.bounds.top = bar.getAdjustedTop(0) - 2 * height;
                                dlbl.layout.bounds.bottom = dlbl.layout.bounds.top + height;

                                dlbl.layout.wrapText = true;
                            } else if (dlabel.position.equalsIgnoreCase("inBase")) {
                                dlbl.layout.bounds.left = bar.getAdjustedLeft(0) - width / 2;
                                dlbl.layout.bounds.right = bar.getAdjustedRight(0) + width / 2;
                                dlbl.layout.bounds.top = bar.getAdjustedBottom(0) - 2 * height;
                                dlbl.layout.bounds.bottom = dlbl.layout.bounds.top + height;

                            } else if (dlabel.position.equalsIgnoreCase("ctr")) {
                                dlbl.layout.bounds.left = bar.getAdjustedLeft(0);
                                dlbl.layout.bounds.right = bar.getAdjustedRight(0);
                                dlbl.layout.bounds.top = (bar.getAdjustedBottom(0) - bar.getAdjustedTop(0)) / 2;
                                dlbl.layout.bounds.bottom = dlbl.layout.bounds.top + height;

                            } else if (dlabel.position.equalsIgnoreCase("inEnd")) {
                                dlbl.layout.bounds.left = bar.getAdjustedLeft(0) - width / 2;
                                dlbl.layout.bounds.right = bar.getAdjustedRight(0) + width / 2;
                                dlbl.layout.bounds.top = bar.getAdjustedTop(0) + height / 2;
                                dlbl.layout.bounds.bottom = dlbl.layout.bounds.top + height;
                            }//endif
                        }//endif

                        context.addLabel(dlbl);
                    }//endif
                }//endfor
            }//endif
        }//endfor



    }

    private void layoutRows() {

        for (int n = 0; n < context.currentSeries.pointCount; n++) {
            int baseline = context.plotArea.bounds.bottom;
            for (int s = 0; s < context.seriesCount; s++) {
                context.currentSeries = context.series.get(s);
                double[] data = context.currentSeries.values;
                if (data != null) {
                    Shape bar = new Shape();
                    bar.type = 1;
                    bar.setBottom(baseline);
                    bar.setLeft(MathUtil.toPixel(originX + context.stepWidth * n +  s * ( spacingPercent * axis.barWidth / 100.0 + context.barWidth)));

                    bar.setRight(MathUtil.toPixel(bar.getAdjustedLeft(0) + context.barWidth));
                    bar.setTop(MathUtil.toPixel(bar.getAdjustedBottom(0) - ((n < data.length ? data[n] : 0.0) * context.unitScale)));
                    bar.lineStyle = context.getStyle(lineStyleKey, (LineFormat) null, 0);
                    bar.fillStyle = context.getStyle(fillStyleKey, (FillFormat) null, context.seriesCount * s + n);

                    Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            bar.getAdjustedTop(0),
                            bar.getAdjustedLeft(0),
                            bar.getAdjustedRight(0),
                            bar.getAdjustedBottom(0));

                    if (bar != null) {
                        context.drawShape(bar);
                    }
                    baseline = bar.getAdjustedTop(0);
                }//endif
            }//endfor
        }//endfor

    }

    private void layoutScaled() {

        for (int n = 0; n < context.currentSeries.pointCount; n++) {
            int baseline = context.plotArea.bounds.bottom;

            double total_value = axis.getSeriesTotal(n);
            for (int s = 0; s < context.seriesCount; s++) {
                context.currentSeries = context.series.get(s);
                double[] data = context.currentSeries.values;
                if (data != null) {
                    Shape bar = new Shape();
                    bar.type = 1;
                    bar.setBottom(baseline);
                    bar.setLeft(MathUtil.toPixel(originX + context.stepWidth * n + s * (spacingPercent * axis.barWidth / 100.0 + context.barWidth)));

                    bar.setRight(MathUtil.toPixel(bar.getAdjustedLeft(0) + context.barWidth));

                    if (total_value <= 0.0) {
                        total_value = context.plotArea.bounds.bottom - context.plotArea.bounds.top;
                    }


                    bar.setTop(MathUtil.toPixel(bar.getAdjustedBottom(0) - (data[n] * context.unitScale * 100.0) / total_value));
                    bar.lineStyle = context.getStyle(lineStyleKey, (LineFormat) null, 0);

                    bar.fillStyle = context.getStyle(fillStyleKey, (FillFormat) null, context.seriesCount * s + n);

                    Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n",
                            bar.getAdjustedTop(0),
                            bar.getAdjustedLeft(0),
                            bar.getAdjustedRight(0),
                            bar.getAdjustedBottom(0));



                    if (bar != null) {
                        context.drawShape(bar);
                    }
                    baseline = bar.getAdjustedTop(0);
                }
            }
        }

    }

    @Override
    boolean updateScale() {
        boolean updated = false;
        // scale
        if (axis != null && axis.compute()) {
            axis.unitScale =
                    (context.plotArea.bounds.bottom - context.plotArea.bounds.top)
                    / (context.axes[1].count * context.axes[1].interval);
            axis.stepWidth =
                    (context.plotArea.bounds.right - context.plotArea.bounds.left) / axis.divisions;
            axis.barWidth =
                    axis.stepWidth
                    / ((gapPercent / 100.0) + (spacingPercent * (context.seriesCount - 1) / 100.0) + context.seriesCount);

            axis.applyScale();
            updated = true;
        }


        return updated;
    }

    @Override
    public void layoutBars() {
        originX = context.plotArea.bounds.left + ((gapPercent / 100.0) / 2.0) * axis.barWidth;
        if (context.options.stacked && context.options.percent) {
            layoutScaled();
        } else if (context.options.percent) {
            layoutRows();
        } else {
            try {
                layoutSeries();
            } catch (ParseException ex) {
                Logger.getLogger(ChartLayout.class.getName()).log(Level.SEVERE, null, ex);
            }//end
        }
    }

    @Override
    public void finishLayout() {
        new LabelFinisher().apply(context);
    }

    @Override
    public void applyStyles() {
        StyleApplier style = new StyleApplier();
        style.applyFills(context);
        style.applyBorders(context);
        style.applyText(context);
    }
}
