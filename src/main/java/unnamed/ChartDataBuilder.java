/*
 * Turns each series' weights into positioned point shapes and adds labels and axis ticks to a
 * shared ChartContext. The constructor picks a scale controller from the stacked and percent
 * options and registers it with the context. isAvailable sizes that controller from the plot
 * bounds, onStart runs the matching plain, cumulative or percent pass, onMove adds labels and
 * onEnd adds ticks. Each pass points context.currentState at the series it draws, and createBar
 * and createLabel read styles and print settings through it.
 */
package unnamed;

public class ChartDataBuilder extends AbstractPresenter {
	
	private ChartContext context;	
	ChartDataBuilder(ChartContext context) {
		this.context = context;
		// onStart repeats this same three-way choice, so both must change together to keep the
		// data pass matched to its controller.
		if (this.context.chartOptions.percent && this.context.chartOptions.stacked) {
			controller = new PageScaleFitter(this.context);
		}
		else if (this.context.chartOptions.stacked) {
			controller = new ScaleAxisLayout(this.context);
		}
		else {
			controller = new AxisRangeCalculator(this.context);
		}
		this.context.setAxisScale(controller);
	}	
	
	private void buildLinearData() {
		// One margins object runs through all series. After each shape, margins.left takes that
		// shape's right edge, so the next point starts where the last one ended.
		CellMargins margins = new CellMargins();
		double prevValue = 0.f;
		for (int i = 0; i < this.context.seriesCount; i++) {
			this.context.currentState = this.context.seriesList.get(i);
			double[] weights = this.context.currentState.weights;
			if (weights == null) {
				continue;
			}
			// Points run to the smaller of the weights length and startIndex. Series without
			// weights are skipped but still advance the series index.
			for (int x = 0; x < Math.min(weights.length, this.context.currentState.startIndex); x++) {
				Shape bar = this.createBar(weights[x], prevValue, margins, x, i);
				Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", bar.getAdjustedTop(0), bar.getAdjustedLeft(0), bar.getAdjustedRight(0), bar.getAdjustedBottom(0));
				if (bar != null) {
					margins.right = bar.getAdjustedLeft(0);
					margins.left = bar.getAdjustedRight(0);
				}
				prevValue = weights[x];
			}
		}
	}
	
	private void buildCumulativeData() {
		CellMargins margins = new CellMargins();
		// partials keeps a running total per position across series, so later series stack on
		// earlier ones; for example, weights 3 then 4 at one position draw at 3 and then 7.
		double[] partials = new double[this.context.currentState.weights.length];
		double prevValue = 0.f;
		for (int i = 0; i < this.context.seriesCount; i++) {
			this.context.currentState = this.context.seriesList.get(i);
			double[] weights = this.context.currentState.weights;
			if (weights == null) {
				continue;
			}
			for (int x = 0; x < Math.min(weights.length, this.context.currentState.startIndex); x++) {
				partials[x] += weights[x];
				Shape bar = this.createBar(partials[x], prevValue, margins, x, i);
				Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", bar.getAdjustedTop(0), bar.getAdjustedLeft(0), bar.getAdjustedRight(0), bar.getAdjustedBottom(0));
				if (bar != null) {
					margins.right = bar.getAdjustedLeft(0);
					margins.left = bar.getAdjustedRight(0);
				}
				prevValue = partials[x];
			}
		}
	}
		
	private void buildPercentData() {
		CellMargins margins = new CellMargins();
		double prevValue = 0.f;
		double[] partials = new double[this.context.currentState.weights.length];
		// sums holds the controller's total for each position and turns each running total into a
		// percent: a running total of 25 over a sum of 200 draws at 12.5.
		double[] sums = new double[this.context.currentState.startIndex];
		for (int i = 0; i < this.context.currentState.startIndex; i++) {
			sums[i] = this.controller.sumValues(i);
		}
		for (int i = 0; i < this.context.seriesCount; i++) {
			this.context.currentState = this.context.seriesList.get(i);
			double[] weights = this.context.currentState.weights;
			if (weights == null) {
				continue;
			}
			for (int x = 0; x < Math.min(weights.length, this.context.currentState.startIndex); x++) {
				int n;
				if (x > this.context.currentState.startIndex - 1) {
					n = x % this.context.currentState.startIndex;
				}
				else {
					n = x;
				}
				partials[x] += weights[x];
				Shape bar = this.createBar(partials[x] * 100.f / sums[n], prevValue, margins, x, i);
				Log2.log(2, "GOsetData: top = %d, left = %d, right = %d, bottom = %d\n", bar.getAdjustedTop(0), bar.getAdjustedLeft(0), bar.getAdjustedRight(0), bar.getAdjustedBottom(0));
				if (bar != null) {
					margins.right = bar.getAdjustedLeft(0);
					margins.left = bar.getAdjustedRight(0);
				}
				prevValue = (partials[x] * 100.f) / sums[n];
			}
		}
	}
	
	/**
	 * Element 0 becomes a zero-size point half a step in from the plot's left edge. Later elements
	 * span one xStep from margins.left and run vertically from the old value to the new one. The
	 * shape and any label are added to the context before the shape is returned.
	 */
	private Shape createBar(double value, double oldValue, CellMargins margins, int elementIndex, int seriesIndex) {
		Shape bar = new Shape();
		bar.type = 20;
		if (elementIndex == 0) {
			margins = new CellMargins();
			margins.left = this.context.plotInfo.plotBounds.left;
			margins.top = this.context.plotInfo.plotBounds.top;
			margins.right = this.context.plotInfo.plotBounds.right;
			margins.bottom = this.context.plotInfo.plotBounds.bottom;
		}
		if (this.context.seriesCount == 1) {
			bar.lineStyle =	this.context.resolveStyle(
				this.singleSeriesStyle, this.context.currentState.options.labelFormat, this.context.currentState.selected);
		}
		else {
			bar.lineStyle =
				this.context.resolveStyle(
					this.multiSeriesStyle, this.context.currentState.options.labelFormat, this.context.currentState.selected);
		}
		if (elementIndex == 0)  {
			// Example: left 50, xStep 10, bottom 400, yScale 2 and value 30 give left = right = 55
			// and top = bottom = 340.
			int barStart = margins.left + (int)Math.floor(this.context.xStep / 2.0);
			bar.setLeft(bar.setRight(barStart));
			barStart = this.context.plotInfo.plotBounds.bottom -
				(int)Math.floor((value * this.context.yScale));
			bar.setTop(bar.setBottom(barStart));
		}
		else {
			bar.setLeft(margins.left);
			int barStart = (int)Math.floor(this.context.xStep);
			bar.setRight(bar.getAdjustedLeft(0) + barStart);
			// A rising segment keeps the old value at the bottom and sets flipY, which moves the
			// label to the top edge; old 30 and new 40 give bottom 340 and top 320.
			if (value >= oldValue) {
				barStart = this.context.plotInfo.plotBounds.bottom -
					(int)Math.floor((oldValue * this.context.yScale));
				bar.setBottom(barStart);
				barStart = this.context.plotInfo.plotBounds.bottom -
					(int)Math.floor((value * this.context.yScale));
				bar.setTop(barStart);
				bar.flipY = true;
			}
			else {
				barStart = this.context.plotInfo.plotBounds.bottom -
					(int)Math.floor((oldValue * this.context.yScale));
				bar.setTop(barStart);
				barStart = this.context.plotInfo.plotBounds.bottom -
					(int)Math.floor((value * this.context.yScale));
				bar.setBottom(barStart);
			}
		}
		if (bar != null) {
			this.context.addShape(bar);
			// Settings come from the series options first, then from the context defaults. Failing
			// both, on the first element with autoLabels off they are looked up by series index
			// and a copy is stored on the series, so later elements take the first branch.
			PrintSettings settings = null;
			if (this.context.currentState.options.printSettings != null) {
				settings = this.context.currentState.options.printSettings;
			} else if (this.context.defaults != null) {
				settings = this.context.defaults.printSettings;
			} else if (this.context.currentState.options.autoLabels && null != null ||
				!this.context.currentState.options.autoLabels && null == null && elementIndex == 0) {
				settings = this.context.findPrintSettings(seriesIndex);
				this.context.currentState.options.printSettings = new PrintSettings(settings);
			}
			Shape labelShape = this.createLabel(bar, settings);
			if (labelShape != null) {
				this.context.addShape(labelShape);
			}
		}
		return bar;
	}
	
	/**
	 * Returns null unless settings exist with a nonzero topMargin, which also picks the label's
	 * shape type. The box centres on the bar's right edge, and on its top if flipY is set, else on
	 * its bottom. Half sizes are zoom times the scale factor over two, so zoom 8 and scaleXFactor
	 * 1 around right edge 65 span 61 to 69.
	 */
	private Shape createLabel(Shape bar, PrintSettings printOptions) {
		Shape labelShape = null;
		if (printOptions != null && printOptions.topMargin != 0) {
			int width = MathUtil.roundToInt(printOptions.zoom * this.context.scaleXFactor / 2.0);
			int height = MathUtil.roundToInt(printOptions.zoom * this.context.scaleYFactor / 2.0);
			labelShape = new Shape();
			if (bar.flipY) {
				labelShape.setTop(bar.getAdjustedTop(0) - height);
				labelShape.setBottom(height + bar.getAdjustedTop(0));
			} else {
				labelShape.setTop(bar.getAdjustedBottom(0) - height);
				labelShape.setBottom(height + bar.getAdjustedBottom(0));
			}
			labelShape.setLeft(bar.getAdjustedRight(0) - width);
			labelShape.setRight(width + bar.getAdjustedRight(0));
			// Bit 4 of orientation turns the fill off, else rightMargin becomes the fill value.
			// Bit 5 does the same for the outline, with leftMargin as its width.
			if ((printOptions.orientation >> 4 & 1) == 1) {
				labelShape.fillStyle.setFillEnabled(false);
			} else {
				labelShape.fillStyle.fillValue = printOptions.rightMargin;
			}
			if ((printOptions.orientation >> 5 & 1) == 1) {
				labelShape.lineStyle.noLine = true;
			} else {
				labelShape.lineStyle.width = printOptions.leftMargin;
			}
			labelShape.fillStyle.fitToPage = printOptions.fitToPage;
			labelShape.type = this.context.mapShapeType(printOptions.topMargin);
		}
		return labelShape;
	}

	@Override
	boolean isAvailable() {
		boolean isAvailable = false;
		// Without a ready controller nothing is sized and false is returned. offset splits one
		// group among seriesCount + 1 slots, so widthScale 120 with 3 series gives 30.
		if (this.controller != null && this.controller.isReady()) {
			this.controller.heightScale =
				(this.context.plotInfo.plotBounds.bottom - this.context.plotInfo.plotBounds.top) /
				(this.context.axes[1].count * this.context.axes[1].divisor);
			this.controller.widthScale =
				(this.context.plotInfo.plotBounds.right - this.context.plotInfo.plotBounds.left) /
				this.controller.groupCount;
			this.controller.offset = (int)Math.floor(this.controller.widthScale / (this.context.seriesCount + 1));
			this.controller.copyScales();
			isAvailable = true;
		}
		return isAvailable;
	}
	
	@Override
	public void onStart() {
		if (this.context.chartOptions.percent && this.context.chartOptions.stacked) {
			this.buildPercentData();
		}
		else if (this.context.chartOptions.stacked) {
			this.buildCumulativeData();
		}
		else {
			this.buildLinearData();
		}
	}
	   
	@Override
	public void onMove() {
		LabelBuilder builder = new LabelBuilder();
		builder.build(this.context);
	}
	
	@Override
	public void onEnd() {
		TickBuilder builder = new TickBuilder();
		builder.addPrimaryTicks(this.context);
		builder.addSecondaryTicks(this.context);
		builder.addLabels(this.context);
	}	
}
