/*
 * Draws line-style segments and point markers for every series of a chart, as plain, stacked or
 * percent-stacked values. The constructor picks one of three section-property helpers from the
 * stacked and percentStacked options and hands it to the chart as its drawer. begin runs the
 * matching plot method, which sets the chart's shared currentSeries and feeds each value through
 * positionBar; that method adds a shape, and an optional marker shape from applyLabel, to the
 * chart. isEnabled fills step sizes into the helper, reset adds labels, ticks and bars, and finish
 * lays out grid lines.
 */
package unnamed;

public class ChartBuilder2 extends BaseSectionHandler
{
  private ChartConverter chart;
  ChartBuilder2(ChartConverter chartContext)
  {
    this.chart = chartContext;

    // percentStacked only counts together with stacked; percentStacked alone gets the same helper
    // as a plain chart.
    if (this.chart.options.percentStacked && this.chart.options.stacked)
      this.sectionProps = new AxisScaleCalculator(this.chart);
    else if (this.chart.options.stacked)
      this.sectionProps = new DefaultsApplier(this.chart);
    else {
      this.sectionProps = new StepParamResolver(this.chart);
    }

    // The same helper stays in sectionProps, where plotPercentSeries reads column sums and
    // isEnabled writes step sizes.
    this.chart.setDrawer(this.sectionProps);
  }

  private void plotSingleSeries() {
    // rect carries x edges between calls: after each shape, rect.left takes the shape's right
    // edge, so the next value starts where the last one ended.
    StatsSnapshot rect = new StatsSnapshot();
    // prevVal carries over from one series to the next, but positionBar ignores it for the first
    // value of each series.
    double prevVal = 0.0D;
    for (int seriesIdx = 0; seriesIdx < this.chart.seriesCount; seriesIdx++) {
      this.chart.currentSeries = ((SeriesOptions)this.chart.seriesList.get(seriesIdx));
      double[] seriesValues = this.chart.currentSeries.values;
      if (seriesValues == null)
      {
        continue;
      }
      // Only indices below both the array length and lastRow are drawn; with five values and
      // lastRow 3, indices 0 to 2 are plotted.
      for (int valueIdx = 0; valueIdx < Math.min(seriesValues.length, this.chart.currentSeries.lastRow); valueIdx++) {
        DrawingShape barShape = positionBar(seriesValues[valueIdx], prevVal, rect, valueIdx, seriesIdx);
        DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", new Object[] { Integer.valueOf(barShape.getTop(0)), Integer.valueOf(barShape.getLeft(0)), Integer.valueOf(barShape.getRight(0)), Integer.valueOf(barShape.getBottom(0)) });
        if (barShape != null) {
          rect.right = barShape.getLeft(0);
          rect.left = barShape.getRight(0);
        }
        prevVal = seriesValues[valueIdx];
      }
    }
  }

  private void plotAccumulatedSeries() {
    StatsSnapshot rect = new StatsSnapshot();
    // Sized by the longest values array, so every index the loops below reach fits.
    double[] runningSums = new double[maxSeriesSize(false)];
    double prevVal = 0.0D;
    for (int seriesIdx = 0; seriesIdx < this.chart.seriesCount; seriesIdx++) {
      this.chart.currentSeries = ((SeriesOptions)this.chart.seriesList.get(seriesIdx));
      double[] seriesValues = this.chart.currentSeries.values;
      if (seriesValues == null)
      {
        continue;
      }
      for (int valueIdx = 0; valueIdx < Math.min(seriesValues.length, this.chart.currentSeries.lastRow); valueIdx++) {
        // Each series adds onto the totals of earlier series at the same index; values 2 and then
        // 3 at index 0 plot as 2 and then 5.
        runningSums[valueIdx] += seriesValues[valueIdx];

        DrawingShape barShape = positionBar(runningSums[valueIdx], prevVal, rect, valueIdx, seriesIdx);
        DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", new Object[] { Integer.valueOf(barShape.getTop(0)), Integer.valueOf(barShape.getLeft(0)), Integer.valueOf(barShape.getRight(0)), Integer.valueOf(barShape.getBottom(0)) });
        if (barShape != null) {
          rect.right = barShape.getLeft(0);
          rect.left = barShape.getRight(0);
        }
        prevVal = runningSums[valueIdx];
      }
    }
  }

  private void plotPercentSeries() {
    StatsSnapshot rect = new StatsSnapshot();
    double prevVal = 0.0D;
    double[] cumulativeValues = new double[maxSeriesSize(false)];
    // Sized by the largest lastRow; each entry is the helper's column sum, used as the 100 percent
    // base for that index.
    double[] baseValues = new double[maxSeriesSize(true)];
    for (int colIdx = 0; colIdx < baseValues.length; colIdx++) {
      baseValues[colIdx] = this.sectionProps.columnSum(colIdx);
    }

    for (int seriesIdx = 0; seriesIdx < this.chart.seriesCount; seriesIdx++) {
      this.chart.currentSeries = ((SeriesOptions)this.chart.seriesList.get(seriesIdx));
      double[] seriesValues = this.chart.currentSeries.values;
      if (seriesValues == null)
      {
        continue;
      }
      for (int valueIdx = 0; valueIdx < Math.min(seriesValues.length, this.chart.currentSeries.lastRow); valueIdx++) {
        int baseIdx = valueIdx;
        if (valueIdx > this.chart.currentSeries.lastRow - 1) {
          baseIdx %= this.chart.currentSeries.lastRow;
        }
        cumulativeValues[valueIdx] += seriesValues[valueIdx];

        // A running total of 30 over a column sum of 120 plots as 25; a zero column sum gives
        // Infinity or NaN under double division.
        double scaledValue = cumulativeValues[valueIdx] * 100.0D / baseValues[baseIdx];
        DrawingShape barShape = positionBar(scaledValue, prevVal, rect, valueIdx, seriesIdx);
        DebugLog2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", new Object[] { Integer.valueOf(barShape.getTop(0)), Integer.valueOf(barShape.getLeft(0)), Integer.valueOf(barShape.getRight(0)), Integer.valueOf(barShape.getBottom(0)) });
        if (barShape != null) {
          rect.right = barShape.getLeft(0);
          rect.left = barShape.getRight(0);
        }
        prevVal = cumulativeValues[valueIdx] * 100.0D / baseValues[baseIdx];
      }
    }
  }

  /**
   * Series with null values are skipped and 0 is returned when there are none; true measures by
   * lastRow, false by array length.
   */
  private int maxSeriesSize(boolean useLastRow) {
    int size = 0;
    for (int i = 0; i < this.chart.seriesCount; i++) {
      SeriesOptions s = (SeriesOptions)this.chart.seriesList.get(i);
      if (s.values == null) {
        continue;
      }
      size = Math.max(size, useLastRow ? s.lastRow : s.values.length);
    }
    return size;
  }

  private DrawingShape positionBar(double newVal, double prevVal, StatsSnapshot rect, int valueIdx, int seriesIdx) {
    DrawingShape barShape = new DrawingShape();
    barShape.type = 20;

    // For the first value of a series, the x start comes from the plot area's left edge instead of
    // the previous shape.
    if (valueIdx == 0) {
      rect = new StatsSnapshot();
      rect.left = this.chart.plotArea.bounds.left;
      rect.top = this.chart.plotArea.bounds.top;
      rect.right = this.chart.plotArea.bounds.right;
      rect.bottom = this.chart.plotArea.bounds.bottom;
    }

    // A lone series uses modeThird for its fill, while several series use modeSecond.
    if (this.chart.seriesCount == 1)
      barShape.fillStyle = this.chart.createFill(modeThird, this.chart.currentSeries.format.fillFormat, this.chart.currentSeries.seriesCount);
    else {
      barShape.fillStyle = this.chart.createFill(modeSecond, this.chart.currentSeries.format.fillFormat, this.chart.currentSeries.seriesCount);
    }

    if (valueIdx == 0) {
      // The first value is a zero-size point at half a step in; with left 100, spareScaleA 40,
      // bottom 400, spareScaleB 2 and value 50, it sits at x 120, y 300.
      barShape.setLeft(barShape.setRight(rect.left + (int)Math.floor(this.chart.spareScaleA / 2.0D)));
      barShape.setTop(barShape.setBottom(this.chart.plotArea.bounds.bottom - (int)Math.floor(this.chart.spareScaleB * newVal)));
    }
    else {
      // Later values span one spareScaleA step and run vertically from the previous value to the
      // new one.
      barShape.setLeft(rect.left);
      barShape.setRight(barShape.getLeft(0) + (int)Math.floor(this.chart.spareScaleA));

      // On a rise, bottom holds the previous value and top the new one, and flipVertical marks
      // that the new value is at the top; with previous 10, new 30, scale 2 and bottom 400, bottom
      // is 380 and top is 340.
      if (newVal >= prevVal) {
        barShape.setBottom(this.chart.plotArea.bounds.bottom - (int)Math.floor(this.chart.spareScaleB * prevVal));
        barShape.setTop(this.chart.plotArea.bounds.bottom - (int)Math.floor(this.chart.spareScaleB * newVal));

        barShape.flipVertical = true;
      }
      else {
        barShape.setTop(this.chart.plotArea.bounds.bottom - (int)Math.floor(this.chart.spareScaleB * prevVal));
        barShape.setBottom(this.chart.plotArea.bounds.bottom - (int)Math.floor(this.chart.spareScaleB * newVal));
      }
    }

    if (barShape != null) {
      this.chart.addDrawElement(barShape);

      RenderSettings rs = null;
      // The marker comes first from the series format, then from the style link; otherwise a
      // pattern is made only for the first value of a non-smoothed series and stored on the
      // series, so its later values reuse it.
      if (this.chart.currentSeries.format.marker != null) {
        rs = this.chart.currentSeries.format.marker;
      }
      else if (this.chart.styleLink != null) {
        rs = this.chart.styleLink.marker;
      }
      else if ((this.chart.currentSeries.format.smoothed) && (0 != 0) || ((!this.chart.currentSeries.format.smoothed) && (0 == 0) && (valueIdx == 0)))
      {
        rs = this.chart.createPattern(seriesIdx);
        this.chart.currentSeries.format.marker = new RenderSettings(rs);
      }

      DrawingShape labelShape = applyLabel(barShape, rs);
      if (labelShape != null) {
        this.chart.addDrawElement(labelShape);
      }
    }
    return barShape;
  }

  /**
   * Returns null without settings or when maxX is 0; otherwise it builds a box centred on the
   * parent's right edge and on the edge that holds the new value.
   */
  private DrawingShape applyLabel(DrawingShape parentShape, RenderSettings rs)
  {
    DrawingShape labelShape = null;

    if ((rs == null) || (rs.maxX == 0)) {
      return null;
    }
    // Half the marker size in pixels; a quality of 8 with scaleX 1.5 gives 6.
    int labelXOffset = MathUtil.roundToInt(rs.quality * this.chart.scaleX / 2.0D);
    int labelYOffset = MathUtil.roundToInt(rs.quality * this.chart.scaleY / 2.0D);

    labelShape = new DrawingShape();
    if (parentShape.flipVertical) {
      labelShape.setTop(parentShape.getTop(0) - labelYOffset);
      labelShape.setBottom(labelYOffset + parentShape.getTop(0));
    }
    else {
      labelShape.setTop(parentShape.getBottom(0) - labelYOffset);
      labelShape.setBottom(labelYOffset + parentShape.getBottom(0));
    }
    labelShape.setLeft(parentShape.getRight(0) - labelXOffset);
    labelShape.setRight(labelXOffset + parentShape.getRight(0));

    // Bit 4 of flags turns the fill off, or else sets its colour from minY; bit 5 hides the
    // outline, or else sets its colour from minX.
    if ((rs.flags >> 4 & 0x1) == 1) {
      labelShape.fillStyle.setFillEnabled(false);
    }
    else {
      labelShape.fillStyle.fillColor = rs.minY;
    }
    if ((rs.flags >> 5 & 0x1) == 1) {
      labelShape.lineStyle.hidden = true;
    }
    else {
      labelShape.lineStyle.color = rs.minX;
    }

    // rs.enabled decides the fill only when bit 4 has not already turned it off.
    if ((rs.flags >> 4 & 0x1) != 1) {
      labelShape.fillStyle.setFillEnabled(rs.enabled);
    }
    labelShape.type = this.chart.mapMarkerType(rs.maxX);
    return labelShape;
  }

  @Override
  boolean isEnabled()
  {
    boolean activated = false;

    // Steps are set only when a helper exists and needsRotation holds; stepZ splits stepX into one
    // more part than there are series, so stepX 90 with 2 series gives 30.
    if ((this.sectionProps != null) && (this.sectionProps.needsRotation())) {
      this.sectionProps.stepY = ((this.chart.plotArea.bounds.bottom - this.chart.plotArea.bounds.top) / (this.chart.axes[1].count * this.chart.axes[1].scaleX));

      this.sectionProps.stepX = ((this.chart.plotArea.bounds.right - this.chart.plotArea.bounds.left) / this.sectionProps.maxLabelWidth);

      this.sectionProps.stepZ = ((int)Math.floor(this.sectionProps.stepX / (this.chart.seriesCount + 1)));

      this.sectionProps.copyScaleToModel();
      activated = true;
    }
    return activated;
  }

  @Override
  public void begin()
  {
    // Uses the same test as the constructor, so the plot method always matches the helper that was
    // chosen.
    if ((this.chart.options.percentStacked) && (this.chart.options.stacked))
      plotPercentSeries();
    else if (this.chart.options.stacked)
      plotAccumulatedSeries();
    else
      plotSingleSeries();
  }

  @Override
  public void finish()
  {
    new PageGridBuilder().layoutGridLines(this.chart);
  }

  @Override
  public void reset() {
    ChartLabelPlacer labelPlacer = new ChartLabelPlacer();
    labelPlacer.addLabels(this.chart);
    labelPlacer.addTicks(this.chart);
    labelPlacer.addBars(this.chart);
  }
}
