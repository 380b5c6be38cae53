/*
 * Turns each series' weights into positioned point shapes and adds labels and axis ticks to a
 * shared ChartConverter. The constructor picks a scale controller from the stacked and percent
 * options and registers it with the context. isAvailable sizes that controller from the plot
 * bounds, onStart runs the matching plain, cumulative or percent pass, onMove adds grid lines
 * and onEnd adds ticks and labels. Each pass points context.currentSeries at the series it
 * draws, and createBar and createLabel read styles and print settings through it.
 */
package unnamed;

public class ChartDataBuilder extends AbstractPresenter {
	
	private ChartConverter context;	
	ChartDataBuilder(ChartConverter context) {
		this.context = context;
		// onStart repeats this same three-way choice, so both must change together to keep the
		// data pass matched to its controller.
		if (this.context.options.percentStacked && this.context.options.stacked) {
			controller = new AxisScaleCalculator(this.context);
		}
		else if (this.context.options.stacked) {
			controller = new DefaultsApplier(this.context);
		}
		else {
			controller = new StepParamResolver(this.context);
		}
		this.context.setDrawer(controller);
	}	
	
	private void buildLinearData() {
		// One margins object runs through all series. After each shape, margins.left takes that
		// shape's right edge, so the next point starts where the last one ended.
		StatsSnapshot margins = new StatsSnapshot();
		double prevValue = 0.f;
		for (int i = 0; i < this.context.seriesCount; i++) {
			this.context.currentSeries = (SeriesOptions) this.context.seriesList.get(i);
			double[] weights = this.context.currentSeries.values;
			if (weights == null) {
				continue;
			}
			// Points run to the smaller of the weights length and lastRow. Series without
			// weights are skipped but still advance the series index.
			for (int x = 0; x < Math.min(weights.length, this.context.currentSeries.lastRow); x++) {
				DrawingShape bar = this.createBar(weights[x], prevValue, margins, x, i);
				Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", bar.getTop(0), bar.getLeft(0), bar.getRight(0), bar.getBottom(0));
				if (bar != null) {
					margins.right = bar.getLeft(0);
					margins.left = bar.getRight(0);
				}
				prevValue = weights[x];
			}
		}
	}
	
	private void buildCumulativeData() {
		StatsSnapshot margins = new StatsSnapshot();
		// partials keeps a running total per position across series, so later series stack on
		// earlier ones; for example, weights 3 then 4 at one position draw at 3 and then 7.
		double[] partials = new double[this.maxRowCount()];
		double prevValue = 0.f;
		for (int i = 0; i < this.context.seriesCount; i++) {
			this.context.currentSeries = (SeriesOptions) this.context.seriesList.get(i);
			double[] weights = this.context.currentSeries.values;
			if (weights == null) {
				continue;
			}
			for (int x = 0; x < Math.min(weights.length, this.context.currentSeries.lastRow); x++) {
				partials[x] += weights[x];
				DrawingShape bar = this.createBar(partials[x], prevValue, margins, x, i);
				Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", bar.getTop(0), bar.getLeft(0), bar.getRight(0), bar.getBottom(0));
				if (bar != null) {
					margins.right = bar.getLeft(0);
					margins.left = bar.getRight(0);
				}
				prevValue = partials[x];
			}
		}
	}
		
	private void buildPercentData() {
		StatsSnapshot margins = new StatsSnapshot();
		double prevValue = 0.f;
		double[] partials = new double[this.maxRowCount()];
		// sums holds the controller's total for each position and turns each running total into a
		// percent: a running total of 25 over a sum of 200 draws at 12.5.
		double[] sums = new double[partials.length];
		for (int i = 0; i < sums.length; i++) {
			sums[i] = this.controller.columnSum(i);
		}
		for (int i = 0; i < this.context.seriesCount; i++) {
			this.context.currentSeries = (SeriesOptions) this.context.seriesList.get(i);
			double[] weights = this.context.currentSeries.values;
			if (weights == null) {
				continue;
			}
			for (int x = 0; x < Math.min(weights.length, this.context.currentSeries.lastRow); x++) {
				int n;
				if (x > this.context.currentSeries.lastRow - 1) {
					n = x % this.context.currentSeries.lastRow;
				}
				else {
					n = x;
				}
				partials[x] += weights[x];
				DrawingShape bar = this.createBar(partials[x] * 100.f / sums[n], prevValue, margins, x, i);
				Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", bar.getTop(0), bar.getLeft(0), bar.getRight(0), bar.getBottom(0));
				if (bar != null) {
					margins.right = bar.getLeft(0);
					margins.left = bar.getRight(0);
				}
				prevValue = (partials[x] * 100.f) / sums[n];
			}
		}
	}
	
	private int maxRowCount() {
		int count = 0;
		for (int i = 0; i < this.context.seriesCount; i++) {
			SeriesOptions series = (SeriesOptions) this.context.seriesList.get(i);
			if (series.values != null) {
				count = Math.max(count, Math.min(series.values.length, series.lastRow));
			}
		}
		return count;
	}
	
	/**
	 * Element 0 becomes a zero-size point half a step in from the plot's left edge. Later elements
	 * span one spareScaleA from margins.left and run vertically from the old value to the new one.
	 * The shape and any label are added to the context before the shape is returned.
	 */
	private DrawingShape createBar(double value, double oldValue, StatsSnapshot margins, int elementIndex, int seriesIndex) {
		DrawingShape bar = new DrawingShape();
		bar.type = 20;
		if (elementIndex == 0) {
			margins = new StatsSnapshot();
			margins.left = this.context.plotArea.bounds.left;
			margins.top = this.context.plotArea.bounds.top;
			margins.right = this.context.plotArea.bounds.right;
			margins.bottom = this.context.plotArea.bounds.bottom;
		}
		if (this.context.seriesCount == 1) {
			bar.fillStyle =	this.context.createFill(
				stateResizing, this.context.currentSeries.format.fillFormat, this.context.currentSeries.seriesCount);
		}
		else {
			bar.fillStyle =
				this.context.createFill(
					stateDragging, this.context.currentSeries.format.fillFormat, this.context.currentSeries.seriesCount);
		}
		if (elementIndex == 0)  {
			// Example: left 50, spareScaleA 10, bottom 400, spareScaleB 2 and value 30 give
			// left = right = 55 and top = bottom = 340.
			int barStart = margins.left + (int)Math.floor(this.context.spareScaleA / 2.0);
			bar.setLeft(bar.setRight(barStart));
			barStart = this.context.plotArea.bounds.bottom -
				(int)Math.floor((value * this.context.spareScaleB));
			bar.setTop(bar.setBottom(barStart));
		}
		else {
			bar.setLeft(margins.left);
			int barStart = (int)Math.floor(this.context.spareScaleA);
			bar.setRight(bar.getLeft(0) + barStart);
			// A rising segment keeps the old value at the bottom and sets flipVertical, which moves
			// the label to the top edge; old 30 and new 40 give bottom 340 and top 320.
			if (value >= oldValue) {
				barStart = this.context.plotArea.bounds.bottom -
					(int)Math.floor((oldValue * this.context.spareScaleB));
				bar.setBottom(barStart);
				barStart = this.context.plotArea.bounds.bottom -
					(int)Math.floor((value * this.context.spareScaleB));
				bar.setTop(barStart);
				bar.flipVertical = true;
			}
			else {
				barStart = this.context.plotArea.bounds.bottom -
					(int)Math.floor((oldValue * this.context.spareScaleB));
				bar.setTop(barStart);
				barStart = this.context.plotArea.bounds.bottom -
					(int)Math.floor((value * this.context.spareScaleB));
				bar.setBottom(barStart);
			}
		}
		if (bar != null) {
			this.context.addDrawElement(bar);
			// Settings come from the series options first, then from the context defaults. Failing
			// both, on the first element with smoothed off they are looked up by series index
			// and a copy is stored on the series, so later elements take the first branch.
			RenderSettings settings = null;
			if (this.context.currentSeries.format.marker != null) {
				settings = this.context.currentSeries.format.marker;
			} else if (this.context.styleLink != null) {
				settings = this.context.styleLink.marker;
			} else if (this.context.currentSeries.format.smoothed && null != null ||
				!this.context.currentSeries.format.smoothed && null == null && elementIndex == 0) {
				settings = this.context.createPattern(seriesIndex);
				this.context.currentSeries.format.marker = new RenderSettings(settings);
			}
			DrawingShape labelShape = this.createLabel(bar, settings);
			if (labelShape != null) {
				this.context.addDrawElement(labelShape);
			}
		}
		return bar;
	}
	
	/**
	 * Returns null unless settings exist with a nonzero maxX, which also picks the label's
	 * shape type. The box centres on the bar's right edge, and on its top if flipVertical is set,
	 * else on its bottom. Half sizes are quality times the scale factor over two, so quality 8 and
	 * scaleX 1 around right edge 65 span 61 to 69.
	 */
	private DrawingShape createLabel(DrawingShape bar, RenderSettings printOptions) {
		DrawingShape labelShape = null;
		if (printOptions != null && printOptions.maxX != 0) {
			int width = MathUtil.roundToInt(printOptions.quality * this.context.scaleX / 2.0);
			int height = MathUtil.roundToInt(printOptions.quality * this.context.scaleY / 2.0);
			labelShape = new DrawingShape();
			if (bar.flipVertical) {
				labelShape.setTop(bar.getTop(0) - height);
				labelShape.setBottom(height + bar.getTop(0));
			} else {
				labelShape.setTop(bar.getBottom(0) - height);
				labelShape.setBottom(height + bar.getBottom(0));
			}
			labelShape.setLeft(bar.getRight(0) - width);
			labelShape.setRight(width + bar.getRight(0));
			// Bit 4 of flags turns the fill off, else minY becomes the fill colour.
			// Bit 5 does the same for the outline, with minX as its colour.
			if ((printOptions.flags >> 4 & 1) == 1) {
				labelShape.fillStyle.setFillEnabled(false);
			} else {
				labelShape.fillStyle.fillColor = printOptions.minY;
			}
			if ((printOptions.flags >> 5 & 1) == 1) {
				labelShape.lineStyle.hidden = true;
			} else {
				labelShape.lineStyle.color = printOptions.minX;
			}
			labelShape.fillStyle.setFillEnabled(printOptions.enabled && (printOptions.flags >> 4 & 1) != 1);
			labelShape.type = this.context.mapMarkerType(printOptions.maxX);
		}
		return labelShape;
	}

	@Override
	boolean isAvailable() {
		boolean isAvailable = false;
		// Without a ready controller nothing is sized and false is returned. stepZ splits one
		// group among seriesCount + 1 slots, so stepX 120 with 3 series gives 30.
		if (this.controller != null && this.controller.needsRotation()) {
			this.controller.stepY =
				(this.context.plotArea.bounds.bottom - this.context.plotArea.bounds.top) /
				(this.context.axes[1].count * this.context.axes[1].unitSize);
			this.controller.stepX =
				(this.context.plotArea.bounds.right - this.context.plotArea.bounds.left) /
				this.controller.maxLabelWidth;
			this.controller.stepZ = (int)Math.floor(this.controller.stepX / (this.context.seriesCount + 1));
			this.controller.copyScaleToModel();
			isAvailable = true;
		}
		return isAvailable;
	}
	
	@Override
	public void onStart() {
		if (this.context.options.percentStacked && this.context.options.stacked) {
			this.buildPercentData();
		}
		else if (this.context.options.stacked) {
			this.buildCumulativeData();
		}
		else {
			this.buildLinearData();
		}
	}
	   
	@Override
	public void onMove() {
		PageGridBuilder builder = new PageGridBuilder();
		builder.layoutGridLines(this.context);
	}
	
	@Override
	public void onEnd() {
		TickBuilder builder = new TickBuilder();
		builder.addPrimaryTicks(this.context);
		builder.addSecondaryTicks(this.context);
		builder.addLabels(this.context);
	}	
}
