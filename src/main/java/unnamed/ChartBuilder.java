/*
 * Lays out a horizontal bar chart as DrawingShape rectangles: each value becomes a bar running
 * rightward from the plot's left edge, while rows and series step upward from a baseline near the
 * bottom. The constructor picks a step strategy from the percent-stacked and stacked options and
 * registers it as the context's drawer. isEnabled fills the step sizes, including the stepZ that
 * begin reads, so it must run before begin. begin then picks one of three layouts using the same
 * option test, finish adds grid lines, and reset places labels, ticks and bars on the axes.
 */
package unnamed;

public class ChartBuilder extends BaseSectionHandler
{
    /**
     * Outer margin as a percent of stepZ, copied from chart.marginLeft; half of it is left below
     * the first bar, and it also widens the stepZ divisor in isEnabled.
     */
    private double startOffset;
    /**
     * Gap between neighbouring series bars in one row, as a percent of stepZ, copied from
     * chart.marginTop.
     */
    private double gapPercent;
    /**
     * Baseline y from which every bar's bottom is measured; recomputed on each begin.
     */
    private double startX;

    ChartBuilder(ChartConverter chart)
    {
        startOffset = 0.0D;
        gapPercent = 0.0D;
        startX = 0.0D;
        sectionContext = chart;
        // begin repeats this option test, so the strategy chosen here matches the layout begin
        // runs as long as the options stay unchanged.
        if(sectionContext.options.percentStacked && sectionContext.options.stacked)
            sectionProps = new AxisScaleCalculator(sectionContext);
        else
        if(sectionContext.options.stacked)
            sectionProps = new DefaultsApplier(sectionContext);
        else
            sectionProps = new StepParamResolver(sectionContext);
        sectionContext.setDrawer(sectionProps);
        startOffset = chart.marginLeft;
        gapPercent = chart.marginTop;
    }

    /**
     * Unstacked layout: series are handled one after another and every value gets its own bar
     * starting at the plot's left edge, so bars never chain onto each other.
     */
    private void layoutFlat()
    {
        for(int j = 0; j < sectionContext.seriesCount; j++)
        {
            sectionContext.currentSeries = (SeriesOptions)sectionContext.seriesList.get(j);
            double values[] = sectionContext.currentSeries.values;
            if(values == null)
                continue;
            // Bars per series are the shorter of the value array and lastRow, so extra values or
            // rows are ignored; if either is zero the larger is used instead, e.g. 5 values with
            // lastRow 0 gives 5 bars.
            int k = Math.min(values.length, sectionContext.currentSeries.lastRow);
            if(k == 0)
                k = Math.max(values.length, sectionContext.currentSeries.lastRow);
            int l = 0;
            while(l < k)
            {
                DrawingShape dd = new DrawingShape();
                dd.type = 1;
                dd.lineStyle = sectionContext.buildBorderSpec(modeFirst, null, 0);
                // Fill index j*k+l numbers the bars series by series, so each bar asks for its own
                // palette slot.
                dd.fillStyle = sectionContext.createFill(modeSecond, null, j * k + l);
                dd.setLeft(sectionContext.plotArea.bounds.left);
                // Bottom = startX - spareScaleB*row - series*(gap + thickness), where the gap is
                // gapPercent% of stepZ; e.g. startX 394, spareScaleB 40, spareScaleC 10,
                // gapPercent 50, stepZ 12, row 1, series 2 gives 394 - 40 - 2*(6+10) = 322.
                dd.setBottom(MathUtil.roundToInt(startX - sectionContext.spareScaleB * l - j * ((gapPercent * sectionProps.stepZ) / 100D + sectionContext.spareScaleC)));
                // The top is spareScaleC less than the bottom, so spareScaleC sets the bar
                // thickness.
                dd.setTop(MathUtil.roundToInt(dd.getBottom(0) - sectionContext.spareScaleC));
                // Length is spareScaleA pixels per unit of value; a negative value puts the right
                // edge left of the start.
                dd.setRight(MathUtil.roundToInt(dd.getLeft(0) + sectionContext.spareScaleA * values[l]));
                DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dd.getTop(0), dd.getLeft(0), dd.getRight(0), dd.getBottom(0));
                if(dd != null)
                    sectionContext.addDrawElement(dd);
                l++;
            }
        }

    }

    /**
     * Stacked layout: for each row, the series' bars are chained left to right, each starting
     * where the previous one ended, so a stack is the row's summed values times spareScaleA. The
     * outer loop bound is reread from currentSeries on every pass, and the inner loop leaves
     * currentSeries at the last series, so currentSeries must be set before begin.
     */
    private void layoutGrouped()
    {
        for(int i = 0; i < sectionContext.currentSeries.lastRow; i++)
        {
            // Running x position, reset to the plot's left edge so every row's stack starts there.
            int j = sectionContext.plotArea.bounds.left;
            for(int k = 0; k < sectionContext.seriesCount; k++)
            {
                sectionContext.currentSeries = (SeriesOptions)sectionContext.seriesList.get(k);
                double values[] = sectionContext.currentSeries.values;
                if(values == null)
                    continue;
                DrawingShape shape = new DrawingShape();
                shape.type = 1;
                shape.setBottom(MathUtil.roundToInt(startX - sectionContext.spareScaleB * i - k * ((gapPercent * sectionProps.stepZ) / 100D + sectionContext.spareScaleC)));
                shape.setTop(MathUtil.roundToInt(shape.getBottom(0) - sectionContext.spareScaleC));
                shape.setLeft(j);
                double d = 0.0D;
                // Rows beyond this series' value array count as zero, giving a zero-width bar that
                // leaves the stack position unchanged.
                if(i < values.length)
                    d = values[i];
                j = shape.getLeft(0);
                shape.setRight(MathUtil.roundToInt((double)j + d * sectionContext.spareScaleA));
                shape.lineStyle = sectionContext.buildBorderSpec(modeFirst, null, 0);
                // Fill index lastRow*series+row, e.g. lastRow 4, series 1, row 2 gives slot 6.
                shape.fillStyle = sectionContext.createFill(modeSecond, null, sectionContext.currentSeries.lastRow * k + i);
                DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", shape.getTop(0), shape.getLeft(0), shape.getRight(0), shape.getBottom(0));
                if(shape != null)
                    sectionContext.addDrawElement(shape);
                // The next series' bar starts at this bar's right edge.
                j = shape.getRight(0);
            }

        }

    }

    /**
     * Percent-stacked layout: like the stacked one, but each bar's length is its share of the row
     * total, so spareScaleA acts as pixels per percent and stacks of different rows reach about
     * the same width.
     */
    private void layoutPercent()
    {
        for(int i = 0; i < sectionContext.currentSeries.lastRow; i++)
        {
            int j = sectionContext.plotArea.bounds.left;
            // Row total from the strategy, used as the divisor for every share in this row.
            double d = sectionProps.columnSum(i);
            for(int k = 0; k < sectionContext.seriesCount; k++)
            {
                sectionContext.currentSeries = (SeriesOptions)sectionContext.seriesList.get(k);
                double values[] = sectionContext.currentSeries.values;
                if(values == null)
                    continue;
                DrawingShape dd = new DrawingShape();
                dd.type = 1;
                dd.setBottom(MathUtil.roundToInt(startX - sectionContext.spareScaleB * i - k * ((gapPercent * sectionProps.stepZ) / 100D + sectionContext.spareScaleC)));
                dd.setTop(MathUtil.roundToInt(dd.getBottom(0) - sectionContext.spareScaleC));
                // The bar starts at the running x; its length is
                // floor(spareScaleA*value*100/rowSum), e.g. spareScaleA 2, value 30 and row sum 60
                // give floor(6000/60) = 100, i.e. 50% at 2 pixels per percent.
                dd.setLeft(j);
                // Series shorter than the row count contribute a zero-width bar, as in the stacked layout.
                dd.setRight(MathUtil.roundToInt(dd.getLeft(0) + Math.floor((sectionContext.spareScaleA * (i < values.length ? values[i] : 0.0D) * 100D) / d)));
                dd.lineStyle = sectionContext.buildBorderSpec(modeFirst, null, 0);
                dd.fillStyle = sectionContext.createFill(modeSecond, null, sectionContext.currentSeries.lastRow * k + i);
                DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", dd.getTop(0), dd.getLeft(0), dd.getRight(0), dd.getBottom(0));
                if(dd != null)
                    sectionContext.addDrawElement(dd);
                // The next series' bar chains onto this bar's right edge.
                j = dd.getRight(0);
            }

        }

    }

    /**
     * Step sizes are computed and copied into the model only when a strategy exists and reports
     * needsRotation, and true then marks the section active. stepZ is the thickness of one series
     * slot: stepY divided by the series count plus the outer margin and the inter-series gaps in
     * stepZ units, e.g. stepY 60, startOffset 100, gapPercent 50 and 3 series give 60/(1+1+3) =
     * 12.
     */
    @Override
    boolean isEnabled()
    {
        boolean flag = false;
        if(sectionProps != null && sectionProps.needsRotation())
        {
            sectionProps.stepY = (sectionContext.plotArea.bounds.bottom - sectionContext.plotArea.bounds.top) / sectionProps.maxLabelWidth;
            // stepX divides the plot width by the item count on axes[1] times that axis's scale.
            sectionProps.stepX = (sectionContext.plotArea.bounds.right - sectionContext.plotArea.bounds.left) / (sectionContext.axes[1].count * sectionContext.axes[1].scaleX);
            sectionProps.stepZ = sectionProps.stepY / (startOffset / 100D + (gapPercent * (double)(sectionContext.seriesCount - 1)) / 100D + (double)sectionContext.seriesCount);
            sectionProps.copyScaleToModel();
            flag = true;
        }
        return flag;
    }

    @Override
    public void begin()
    {
        // The baseline sits half the outer margin above the plot bottom, e.g. bottom 400,
        // startOffset 100 and stepZ 12 give 400 - 0.5*12 = 394.
        startX = (double)sectionContext.plotArea.bounds.bottom - (startOffset / 100D) / 2D * sectionProps.stepZ;
        if(sectionContext.options.percentStacked && sectionContext.options.stacked)
            layoutPercent();
        else
        if(sectionContext.options.stacked)
            layoutGrouped();
        else
            layoutFlat();
    }

    @Override
    public void finish()
    {
        (new PageGridBuilder()).layoutGridLines(sectionContext);
    }

    /**
     * Axis 1 receives the X-side labels, ticks and bars and axis 0 the Y-side ones, consistent
     * with isEnabled dividing the width by axes[1]'s count.
     */
    @Override
    public void reset()
    {
        ChartLabelPlacer placer = new ChartLabelPlacer();
        placer.addXLabels(sectionContext, 1);
        placer.addYLabels(sectionContext, 0);
        placer.addXTicks(sectionContext, 1);
        placer.addYTicks(sectionContext, 0);
        placer.addHorizontalBars(sectionContext, 1);
        placer.addVerticalBars(sectionContext, 0);
    }
}
