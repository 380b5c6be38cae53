/*
 * Turns a chart description into a list of positioned drawing shapes for a host region. A caller
 * fills the public fields, series list and axes, then calls setLocation and setDrawer, then
 * convert. convert checks those preconditions and picks a handler for the chart type. It then
 * derives scale factors from the base and host sizes, places the plot area inside the chart area,
 * and appends chart-area, plot-area, legend-box and legend-label shapes to drawElements. The text
 * style list, the elements vector and the axes array are shared state that convert and the helper
 * methods read and rescale, and failed tells whether the last convert reached its end.
 */
package unnamed;

import java.util.Vector;

public class ChartConverter {

	/**
	 * Axis scale layout set through setDrawer; convert fails while it is still null and calls its
	 * measureLabels after the plot area is placed.
	 */
	private AxisScaleLayout scaleLayout = null;
	public GroupShape hostRegion = null;
	/**
	 * Running bottom and right extents of the legend labels laid out by addSeriesLabel, seeded
	 * from the legend container in convert and used to size the container when its right or bottom
	 * is 0.
	 */
	private int labelsBottom = 0;
	private int labelsRight = 0;
	/**
	 * Legend label shapes collected during one convert; created fresh there and appended to
	 * drawElements after the legend box.
	 */
	Vector labelElements = null;
	/**
	 * Output shapes in drawing order; created on demand by convert and addDrawElement.
	 */
	public Vector drawElements = null;
	private int debugFlags = 0;
	/**
	 * When true, updateHostLocation keeps the scaled plot area as it is and reserves no room for
	 * axis labels.
	 */
	public boolean locked = false;
	public int areaLeft = 0;
	public int areaTop = 0;
	public int areaWidth = 0;
	public int areaHeight = 0;
	public int hostWidth = 0;
	public int hostHeight = 0;
	/**
	 * Size the chart was laid out at; convert divides the host size by it to get scaleX and
	 * scaleY, and uses the host size when it is 0, which gives a factor of 1.
	 */
	int baseWidth = 0;
	int baseHeight = 0;
	/**
	 * Plot area edges after updateHostLocation, copied into the axis layouts.
	 */
	int resultLeft = 0;
	int resultTop = 0;
	int resultRight = 0;
	int resultBottom = 0;
	/**
	 * Host size divided by base size, for example 6000 / 4000 = 1.5; applied to the gaps, the plot
	 * and element bounds, and the axis metrics.
	 */
	public double scaleX = 1D;
	public double scaleY = 1D;
	private int reservedValue = 0;
	public boolean firstOption = false;
	public boolean secondOption = false;
	public boolean thirdOption = false;
	public boolean fourthOption = false;
	public int spareCount = 0;
	public boolean failed = false;
	public int seriesCount = 0;
	public double valueMin = 0;
	public double valueMax = 0;
	public int axisCount = 0;
	public int size = 0;
	public int padLeft = 0;
	public int padTop = 0;
	/**
	 * Passed to the legend drawer's initialize and, when non-zero, multiplies every text style's
	 * rawSize at the end of convert.
	 */
	public double offsetScale = 1D;
	public int marginLeft = 0;
	public int marginTop = 0;
	public boolean locationSet = false;
	public boolean inverted = false;
	public LayoutMetrics2 ownerUnit = null;
	public RenderState axes[] = null;
	public ChartType2 options = new ChartType2();
	public CopyableState styleLink = null;
	public SeriesOptions currentSeries = null;
	/**
	 * Offset added to an item index before the palette lookup for series and pattern colors, so
	 * item 0 maps to palette entry 24.
	 */
	private int colorIndexBase = 24;
	public double spareScaleA = 1D;
	public double spareScaleB = 1D;
	public double spareScaleC = 1D;
	/**
	 * Spacing constants in base units; convert replaces each with the constant times scaleX or
	 * scaleY, so with scaleX 1.5 gapX becomes 60.
	 */
	int tinyGapX = 10;
	int smallGapX = 20;
	int gapX = 40;
	int labelMarginX = 50;
	int wideGapX = 100;
	int maxWidthX = 300;
	int labelMarginY = 50;
	int gapY = 100;
	int axisOffsetY = 200;
	int maxHeightY = 300;
	int bigGapY = 500;
	private int displayMode = 0;
	/**
	 * Text styles indexed by style id; getTextStyle hands out the stored entries themselves, so
	 * scaleTextStyles changes the objects callers hold.
	 */
	private Vector textStyles;
	/**
	 * Text element layouts; convert rescales their bounds and addSeriesLabel appends legend label
	 * runs to this vector.
	 */
	public Vector elements;
	/**
	 * Chart area covering the whole host; updateHostLocation rebuilds its bounds from hostWidth
	 * and hostHeight on each call.
	 */
	public DrawState chartArea;
	/**
	 * Plot area inside the chart area; its clamp flags decide whether the scaled bounds are pulled
	 * back inside the chart area.
	 */
	public DrawState plotArea;
	/** The axis group's frame, read before the plot area, which starts as a copy of it. */
	public DrawState axisFrame;
	/** Set once a series value has been read. */
	public boolean hasValues = false;
	public Vector seriesList;
	public ColumnLayout chartDrawer;
	private BaseSectionHandler chartUnit;
	public AbstractTableWriter textMeasurer;

	/**
	 * Builds a converter that shares the source's vectors, options, areas, drawer and measurer by
	 * reference, so changes made through either converter show in both. Only the axes array is
	 * new, and it holds the same axis objects. Fields not assigned here, such as the scale layout,
	 * base size, scale factors and output vectors, keep their defaults, so setDrawer must be
	 * called before convert can succeed.
	 */
	public ChartConverter(ChartConverter original) {
		textStyles = new Vector();
		areaLeft = original.areaLeft;
		areaTop = original.areaTop;
		areaWidth = original.areaWidth;
		areaHeight = original.areaHeight;
		hostWidth = original.hostWidth;
		hostHeight = original.hostHeight;
		locationSet = original.locationSet;
		valueMin = original.valueMin;
		valueMax = original.valueMax;
		axisCount = original.axisCount;
		spareCount = original.spareCount;
		failed = original.failed;
		options = original.options;
		inverted = original.inverted;
		elements = original.elements;
		chartArea = original.chartArea;
		plotArea = original.plotArea;
		int k;
		if(original.axes != null) {
			if(axes == null)
				axes = new RenderState[original.axes.length];
			for(k = 0; k < original.axes.length; k++)
				axes[k] = original.axes[k];

		}
		seriesList = original.seriesList;
		textStyles = original.textStyles;
		chartDrawer = original.chartDrawer;
		ownerUnit = original.ownerUnit;
		padLeft = original.padLeft;
		padTop = original.padTop;
		marginLeft = original.marginLeft;
		marginTop = original.marginTop;
		seriesCount = original.seriesCount;
		chartUnit = original.chartUnit;
		styleLink = original.styleLink;
		textMeasurer = original.textMeasurer;
	}

	/**
	 * Builds an empty converter whose text styles are new TextStyle2 objects made from each of the
	 * writer's fonts, so rescaling them leaves the writer's objects untouched.
	 */
	public ChartConverter(AbstractTableWriter abstracttablewriter) {
		textStyles = new Vector();
		locationSet = false;
		failed = false;
		textMeasurer = abstracttablewriter;
		// A null writer or font list leaves the style list empty, so getTextStyle then falls back
		// to its default style. Inserting at index 4 moves the styles from index 4 onward up by
		// one, so writer font n with n ≥ 4 is found at n + 1.
		if(abstracttablewriter != null && abstracttablewriter.fonts != null) {
			textStyles = new Vector();
			for(int l = 0; l < abstracttablewriter.fonts.size(); l++)
				textStyles.add(new TextStyle2((TextStyle2)abstracttablewriter.fonts.get(l)));

			// the first style is also placed at index 4
			if(textStyles.size() >= 4)
				textStyles.insertElementAt(new TextStyle2((TextStyle2)textStyles.get(0)), 4);
		}
		elements = new Vector();
		seriesList = new Vector();
	}

	/**
	 * Returns log level 2 when any bit of flagValue is set in debugFlags, otherwise 0.
	 */
	private int flagLevel(int flagValue){
		if((debugFlags & flagValue) != 0)
			return 2;
		else
			return 0;
	}

	/**
	 * Builds a rectangle (type 1) over the state's bounds. Its fill comes from createFill with
	 * item index 0xffffff and its border from buildBorderSpec with default color 0; colorIndex
	 * selects how both are colored.
	 */
	private DrawingShape createChartElement(DrawState drawstate, int colorIndex){
		DrawingShape drawingshape = new DrawingShape();
		drawingshape.type = 1;
		drawingshape.setLeft(drawstate.bounds.left);
		drawingshape.setTop(drawstate.bounds.top);
		drawingshape.setRight(drawstate.bounds.right);
		drawingshape.setBottom(drawstate.bounds.bottom);
		drawingshape.fillStyle = createFill(colorIndex, drawstate.textStyle, 0xffffff);
		drawingshape.lineStyle = buildBorderSpec(colorIndex, drawstate.lineStyle, 0);

		return drawingshape;
	}

	/**
	 * Places an axis on the plot rectangle. Axis 0 becomes a horizontal segment along the top edge
	 * and axis 1 a vertical segment along the left edge, each with its ends put in ascending
	 * order; for example, left 800 and right 300 give left 300 and right 800.
	 */
	private void applyAxisRect(int axisIndex, StatsSnapshot rect){
		if(axisIndex == 0){
			if(rect.right < rect.left){
				axes[axisIndex].layout.left = rect.right;
				axes[axisIndex].layout.right = rect.left;
			} else{
				axes[axisIndex].layout.left = rect.left;
				axes[axisIndex].layout.right = rect.right;
			}
			axes[axisIndex].layout.top = rect.top;
			axes[axisIndex].layout.bottom = rect.top;
		} else
		if(axisIndex == 1){
			if(rect.bottom < rect.top){
				axes[axisIndex].layout.top = rect.bottom;
				axes[axisIndex].layout.bottom = rect.top;
			} else{
				axes[axisIndex].layout.top = rect.top;
				axes[axisIndex].layout.bottom = rect.bottom;
			}
			axes[axisIndex].layout.left = rect.left;
			axes[axisIndex].layout.right = rect.left;
		} else{
			// Axes after the first two take the rectangle object itself, so they all share the one
			// instance that updateHostLocation passes in.
			axes[axisIndex].layout = rect;
		}
	}

	/**
	 * Picks the handler for chart types 1 to 4; any other type leaves chartUnit unchanged and
	 * returns false, which convert reports as a failure.
	 */
	private boolean initUnitSet(ChartType2 chartType){
		boolean flag = true;
		switch(chartType.type){
			case 2:
				chartUnit = new ChartBuilder(this);
				break;

			case 4:
				chartUnit = new PieSliceLayer(this);
				break;

			case 3:
				chartUnit = new ChartBuilder2(this);
				break;

			case 1:
				chartUnit = new DataLabelLayout(this);
				break;

			default:
				flag = false;
				break;
		}
		return flag;
	}

	/**
	 * Measure pass for one series. Its title, or "Series" plus the 1-based index when it has none,
	 * is measured with the trailing space that measureText adds. The width is added to the
	 * drawer's indent and the widest so far is kept in gapWidth. This also leaves currentSeries
	 * set to this series.
	 */
	private void addSeriesMetrics(int seriesIndex, TextStyle2 fontrun){
		currentSeries = (SeriesOptions)seriesList.get(seriesIndex);
		String title = currentSeries.title;
		if(title == null)
			title = "Series" + Integer.toString(seriesIndex + 1);
		double width = measureText(fontrun, title);
		chartDrawer.indent += width;
		chartDrawer.gapWidth = Math.max(chartDrawer.gapWidth, width);
	}

	/**
	 * Lays out one legend label. A valid seriesIndex replaces s with that series' title or its
	 * "SeriesN" name, while a negative index, as the type 4 path passes, keeps s. maxLength goes
	 * to the drawer's buildLayout. The shape goes to labelElements and the layout to elements, and
	 * the label extents grow to cover the run, with labelMarginY added below it.
	 */
	private void addSeriesLabel(String s, int seriesIndex, int maxLength){
		if(seriesIndex >= 0 && seriesIndex < seriesList.size()){
			currentSeries = (SeriesOptions)seriesList.get(seriesIndex);
			s = currentSeries.title;
			if(s == null)
				s = "Series" + Integer.toString(seriesIndex + 1);
		}
		DrawingShape drawingshape = new DrawingShape(chartDrawer.buildLayout(maxLength));
		labelElements.add(drawingshape);
		String label = s;
		if(label == null)
			label = "No Name";
		LayoutOptions layoutoptions = chartDrawer.createRun(label, drawingshape);
		if(elements == null)
			elements = new Vector();
		elements.add(layoutoptions);
		labelsBottom = Math.max(labelsBottom, layoutoptions.border.bounds.bottom + labelMarginY);
		labelsRight = Math.max(labelsRight, layoutoptions.border.bounds.right);
	}

	/**
	 * Multiplies each style's rawSize by factor and rounds, for example 20 × 0.75 = 15; fontSize
	 * is not changed here.
	 */
	private void scaleTextStyles(double factor){
		if(textStyles == null)
			return;
		for(int i = 0; i < textStyles.size(); i++){
			TextStyle2 fontrun = (TextStyle2)textStyles.get(i);
			fontrun.rawSize = MathUtil.roundToInt((double)fontrun.rawSize * factor);
		}

	}

	/**
	 * All series are measured before initialize, so the drawer sees the summed indent and the
	 * widest gapWidth. The labels are then laid out in series order.
	 */
	private void layoutLeftToRight(TextStyle2 fontrun){
		for(int i = 0; i < seriesCount; i++)
			addSeriesMetrics(i, fontrun);

		chartDrawer.initialize(this, offsetScale, seriesCount);
		for(int j = 0; j < seriesCount; j++)
			addSeriesLabel(null, j, 0);

	}

	/**
	 * Runs the same two passes as layoutLeftToRight, walking the series from last to first so the
	 * labels come out in reverse order.
	 */
	private void layoutRightToLeft(TextStyle2 fontrun){
		for(int i = seriesCount - 1; i >= 0; i--)
			addSeriesMetrics(i, fontrun);

		chartDrawer.initialize(this, offsetScale, seriesCount);
		for(int j = seriesCount - 1; j >= 0; j--)
			addSeriesLabel(null, j, 0);

	}

	/**
	 * Sets the chart area to the full host, makes sure at least two axes exist, and places the
	 * plot area. The plot area is scaled by scaleX and scaleY and, as its clamp flags allow,
	 * pulled inside the chart area. Unless locked is set, room is then taken for axis labels at
	 * the top, bottom and left. The final rectangle is stored in resultLeft to resultBottom and
	 * applied to every axis.
	 */
	private void updateHostLocation(){
		if(chartArea == null)
			chartArea = new DrawState();
		chartArea.bounds = new StatsSnapshot();
		chartArea.bounds.left = 0;
		chartArea.bounds.right = hostWidth;
		chartArea.bounds.top = 0;
		chartArea.bounds.bottom = hostHeight;
		DebugLog2.logMessage(flagLevel(1), "Host update location\n");
		// At least two axes are needed because the label margins below read axes[0] and axes[1].
		if(axisCount < 2){
			DebugLog2.logMessage(2, "!!!GO setLocation: axisNum <2, change it to 2\n");
			axisCount = 2;
		}
		if(axes == null)
			axes = new RenderState[axisCount];
		for(int i = 0; i < axisCount; i++)
			if(axes[i] == null)
				axes[i] = new RenderState();

		// A plot area created here gets new bounds with both clamp flags set, and borrows the
		// chart area's line and fill formats.
		if(plotArea == null){
			plotArea = new DrawState();
			plotArea.bounds = new StatsSnapshot();
			plotArea.lineStyle = chartArea.lineStyle;
			plotArea.textStyle = chartArea.textStyle;
			plotArea.clampMax = true;
			plotArea.clampMin = true;
		}
		plotArea.bounds.left = MathUtil.roundToInt((double)plotArea.bounds.left * scaleX);
		plotArea.bounds.right = MathUtil.roundToInt((double)plotArea.bounds.right * scaleX);
		plotArea.bounds.top = MathUtil.roundToInt((double)plotArea.bounds.top * scaleY);
		plotArea.bounds.bottom = MathUtil.roundToInt((double)plotArea.bounds.bottom * scaleY);
		if(plotArea.clampMin){
			if(plotArea.bounds.left < chartArea.bounds.left)
				plotArea.bounds.left = chartArea.bounds.left;
			if(plotArea.bounds.top < chartArea.bounds.top)
				plotArea.bounds.top = chartArea.bounds.top;
		}
		if(plotArea.clampMax){
			if(plotArea.bounds.right > chartArea.bounds.right)
				plotArea.bounds.right = chartArea.bounds.right;
			if(plotArea.bounds.bottom > chartArea.bounds.bottom)
				plotArea.bounds.bottom = chartArea.bounds.bottom;
		}
		// Label margins: the top moves down by axisOffsetY, the bottom moves up by the height of
		// the bottom axis labels, and the left edge moves right by the width of the left axis
		// labels.
		if(!locked){
			plotArea.bounds.top += axisOffsetY;
			if(axes != null && axes[0] != null){
				RenderState renderstate = axes[0];
				// Type 2 swaps the roles, so axis 1 supplies the font for the bottom labels and
				// axis 0 the font for the left ones.
				if(options.type == 2 && axes[1] != null)
					renderstate = axes[1];
				TextStyle2 fontrun = renderstate.shadow;
				if(fontrun == null)
					fontrun = getTextStyle(renderstate.selectedIndex);
				double d2 = 0.0D;
				if(textMeasurer != null){
					textMeasurer.applyFont(fontrun);
					double d4 = 1.5D;
					// The bottom margin is 1.5 times the font height with a floor of 300. A height
					// of 240 gives 360, while a height of 100 gives 150, which is raised to 300.
					// Without a measurer the floor of 300 applies.
					d2 = (double)fontrun.height() * d4;
				}
				if(d2 < 300D)
					d2 = 300D;
				plotArea.bounds.bottom -= d2;
				// For 3D charts the height of the axis border is also removed from the bottom.
				if(renderstate.border != null && options.is3D && renderstate.border.border != null && renderstate.border.border.bounds != null){
					StatsSnapshot rect = renderstate.border.border.bounds;
					plotArea.bounds.bottom -= rect.bottom - rect.top;
				}
			}
			if(axes != null && axes[1] != null){
				RenderState renderstate1 = axes[1];
				if(options.type == 2 && axes[0] != null)
					renderstate1 = axes[0];
				ChartLabelPlacer chartlabelplacer = new ChartLabelPlacer();
				TextStyle2 fontrun1 = renderstate1.shadow;
				if(fontrun1 == null)
					fontrun1 = getTextStyle(renderstate1.selectedIndex);
				double d3 = 0.0D;
				if(textMeasurer != null){
					// The widest left label is taken as the longest of three strings: the
					// formatted label for count, the integer part of valueMax and, for type 2, the
					// first series' category labels. Its width is the sum of its character widths.
					String s = chartlabelplacer.formatLabel(this, renderstate1, renderstate1.count);
					String s1 = Integer.toString((int)valueMax);
					if(s1.length() > s.length())
						s = s1;
					if(options.type == 2 && seriesList != null){
						SeriesOptions seriesoptions = (SeriesOptions)seriesList.get(0);
						if(seriesoptions.labels != null && seriesoptions.labels.length > 0){
							for(int j = 0; j < seriesoptions.labels.length; j++){
								String s2 = seriesoptions.labels[j];
								if(s2 != null && s.length() < s2.length())
									s = s2;
							}

						}
					}
					double d5 = 0.0D;
					for(int k = 0; k < s.length(); k++){
						char c1 = s.charAt(k);
						d5 += textMeasurer.measureChar(fontrun1, c1);
					}

					double d7 = 0.0D;
					try {
						d7 = textMeasurer.heightOf(fontrun1);
					} catch (ParseException2 ce) {
						DebugLog2.logMessage(2, "setFont conversion Exception.\n");
					}
					// For example, a width of 150 plus a height of 30 gives 180, which is raised
					// to the floor of 200, so the left edge moves by 300 including the 100 gap.
					d3 = d5 + d7;
				}
				if(d3 < 200D)
					d3 = 200D;
				plotArea.bounds.left += d3 + 100D;
				if(renderstate1.border != null && options.is3D && renderstate1.border.border != null && renderstate1.border.border.bounds != null){
					StatsSnapshot rect1 = renderstate1.border.border.bounds;
					plotArea.bounds.left += rect1.right;
				}
			}
		}
		// All axes take one rectangle object built from the final edges.
		resultLeft = plotArea.bounds.left;
		resultTop = plotArea.bounds.top;
		resultRight = plotArea.bounds.right;
		resultBottom = plotArea.bounds.bottom;
		StatsSnapshot rect2 = new StatsSnapshot();
		rect2.left = resultLeft;
		rect2.right = resultRight;
		rect2.top = resultTop;
		rect2.bottom = resultBottom;
		for(int l = 0; l < axisCount; l++)
			applyAxisRect(l, rect2);

	}

	/**
	 * Runs the whole conversion. Each failed precondition sets failed and returns early: a
	 * supported type with a handler, a non-zero host size, a prior setLocation, at least one
	 * series, a scale layout, an enabled handler, and both areas. The spacing constants are
	 * rescaled before the location check, so they change even when that check fails. failed is
	 * cleared only when the end is reached.
	 */
	public void convert(){
		if(!options.isSimpleType(options.type)){
			DebugLog2.logMessage(2, "!!! GO convert: chart type didn't support.\n");
			failed = true;
			return;
		}
		if(!initUnitSet(options)){
			DebugLog2.logMessage(2, "!!! GO convert: cannot get DrawChart type.\n");
			failed = true;
			return;
		}
		if(hostWidth == 0 || hostHeight == 0){
			DebugLog2.logMessage(2, "!!! GO convert: Unknown char width and height.\n");
			failed = true;
			return;
		}
		// A base size of 0 means the chart is taken at host size, which gives scale factors of 1.
		if(baseWidth == 0)
			baseWidth = hostWidth;
		if(baseHeight == 0)
			baseHeight = hostHeight;
		scaleX = (double)hostWidth / (double)baseWidth;
		scaleY = (double)hostHeight / (double)baseHeight;
		tinyGapX = MathUtil.roundToInt(10D * scaleX);
		gapX = MathUtil.roundToInt(40D * scaleX);
		labelMarginX = MathUtil.roundToInt(50D * scaleX);
		wideGapX = MathUtil.roundToInt(100D * scaleX);
		smallGapX = MathUtil.roundToInt(20D * scaleX);
		maxWidthX = MathUtil.roundToInt(300D * scaleX);
		gapY = MathUtil.roundToInt(100D * scaleY);
		labelMarginY = MathUtil.roundToInt(50D * scaleY);
		axisOffsetY = MathUtil.roundToInt(200D * scaleY);
		bigGapY = MathUtil.roundToInt(500D * scaleY);
		if(!locationSet){
			DebugLog2.logMessage(2, "!!! GO convert: Need to set location.\n");
			failed = true;
			return;
		}
		if(seriesCount == 0){
			DebugLog2.logMessage(2, "!!!GO convert: Chart didn't have any series data.\n");
			failed = true;
			return;
		}
		updateHostLocation();
		if(scaleLayout == null){
			DebugLog2.logMessage(2, "!!! GO convert: chart unit is NULL.\n");
			failed = true;
			return;
		}
		scaleLayout.measureLabels();
		if(!chartUnit.isEnabled()){
			DebugLog2.logMessage(2, "!!! GO convert: cannot get chart unit set.\n");
			failed = true;
			return;
		}
		if(chartArea == null || plotArea == null){
			failed = true;
			return;
		}
		// Text element bounds are rescaled by the same factors as the plot area.
		if(elements != null){
			for(int i = 0; i < elements.size(); i++){
				LayoutOptions layoutoptions = (LayoutOptions)elements.elementAt(i);
				layoutoptions.border.bounds.left = MathUtil.roundToInt((double)layoutoptions.border.bounds.left * scaleX);
				layoutoptions.border.bounds.top = MathUtil.roundToInt((double)layoutoptions.border.bounds.top * scaleY);
				layoutoptions.border.bounds.right = MathUtil.roundToInt((double)layoutoptions.border.bounds.right * scaleX);
				layoutoptions.border.bounds.bottom = MathUtil.roundToInt((double)layoutoptions.border.bounds.bottom * scaleY);
			}

		}
		// Axis 0 is the horizontal one and scales with scaleX; every other axis scales with
		// scaleY.
		for(int j = 0; j < axisCount; j++)
			if(j == 0){
				axes[j].depth = MathUtil.roundToInt((double)axes[j].depth * scaleX);
				axes[j].dpi = MathUtil.roundToInt((double)axes[j].dpi * scaleX);
				axes[j].topMargin = MathUtil.roundToInt((double)axes[j].topMargin * scaleX);
			} else{
				axes[j].depth = MathUtil.roundToInt((double)axes[j].depth * scaleY);
				axes[j].dpi = MathUtil.roundToInt((double)axes[j].dpi * scaleY);
				axes[j].topMargin = MathUtil.roundToInt((double)axes[j].topMargin * scaleY);
			}

		if(elements != null){
			for(int k = 0; k < elements.size(); k++){
				LayoutOptions layoutoptions1 = (LayoutOptions)elements.get(k);
				if(layoutoptions1.dataFormat == null)
					getTextStyle(layoutoptions1.maxLength);
			}

		}
		if(drawElements == null)
			drawElements = new Vector();
		// Shapes are appended in drawing order: chart area first, then plot area, then the legend
		// box and its labels.
		DrawingShape drawingshape = new DrawingShape(createChartElement(chartArea, 0));
		drawElements.add(drawingshape);
		DrawingShape drawingshape1;
		// The plot area uses its own line color index when one is set, otherwise 0, which selects
		// the default colors in createFill and buildBorderSpec.
		if(plotArea.lineStyle != null && plotArea.lineStyle.colorIndex != 0)
			drawingshape1 = new DrawingShape(createChartElement(plotArea, plotArea.lineStyle.colorIndex));
		else
			drawingshape1 = new DrawingShape(createChartElement(plotArea, 0));
		// Type 4 hides the plot area border.
		if(options.type == 4){
			drawingshape1.lineStyle.hidden = true;
		}
		drawElements.add(drawingshape1);
		if(seriesList == null){
			DebugLog2.logMessage(2, "!!! GO convert: No series data.\n");
			failed = true;
			return;
		}
		// Later fill lookups through createFill read currentSeries, so the first series is
		// selected here.
		currentSeries = (SeriesOptions)seriesList.get(0);
		chartUnit.finish();
		chartUnit.reset();
		chartUnit.begin();
		// Legend section, skipped when there is no legend drawer or container. The container is
		// rescaled to host units, and the label extents start at its top-left corner.
		if(chartDrawer != null && chartDrawer.container != null){
			if(seriesCount == 0)
				seriesCount = 1;
			chartDrawer.container.top = MathUtil.roundToInt((double)chartDrawer.container.top * scaleY);
			chartDrawer.container.bottom = MathUtil.roundToInt((double)chartDrawer.container.bottom * scaleY);
			chartDrawer.container.left = MathUtil.roundToInt((double)chartDrawer.container.left * scaleX);
			chartDrawer.container.right = MathUtil.roundToInt((double)chartDrawer.container.right * scaleX);
			labelElements = new Vector();
			labelsRight = chartDrawer.container.left;
			labelsBottom = chartDrawer.container.top;
			int l = 0;
			TextStyle2 fontrun = null;
			// The label font is the previous run's own format when it has one; otherwise it is the
			// style whose id is that run's maxLength, or style 0 when there is no previous run.
			if(chartDrawer.previousRun != null){
				if(chartDrawer.previousRun.dataFormat != null){
					fontrun = chartDrawer.previousRun.dataFormat;
				} else{
					l = chartDrawer.previousRun.maxLength;
				}
			}
			if(fontrun == null)
				fontrun = getTextStyle(l);
			// Type 4 lays out one label per category of the first series instead of one per
			// series, using "SeriesN" for missing names; each label's index is passed on as
			// maxLength to the drawer.
			if(options.type == 4){
				currentSeries = (SeriesOptions)seriesList.get(0);
				if(currentSeries.labels != null){
					for(int i1 = 0; i1 < currentSeries.labels.length; i1++){
						String s1 = currentSeries.labels[i1];
						if(s1 == null)
							s1 = "Series" + Integer.toString(i1 + 1);
						double d2 = measureText(fontrun, s1);
						chartDrawer.indent += d2;
						chartDrawer.gapWidth = Math.max(chartDrawer.gapWidth, d2);
					}

					chartDrawer.initialize(this, offsetScale, currentSeries.labels.length);
					for(int k1 = 0; k1 < currentSeries.labels.length; k1++){
						String s2 = currentSeries.labels[k1];
						if(s2 == null)
							s2 = "Series" + Integer.toString(k1 + 1);
						addSeriesLabel(s2, -1, k1);
					}

				}
			} else{
				boolean flag = false;
				// Label order is reversed for types 1, 3, 100 and 102 with shadow and an alignment
				// other than 0 or 2. It is also reversed for types 2 and 101 without shadow and
				// with alignment 1, 3 or 4. The two type sets do not overlap, so at most one
				// branch runs, and the flag stops the forward pass from running as well.
				if((options.type == 1 || options.type == 100 || options.type == 102 || options.type == 3) && options.hasShadow && chartDrawer.alignment != 2 && chartDrawer.alignment != 0){
					layoutRightToLeft(fontrun);
					flag = true;
				}
				if((options.type == 2 || options.type == 101) && !options.hasShadow && (chartDrawer.alignment == 4 || chartDrawer.alignment == 3 || chartDrawer.alignment == 1)){
					layoutRightToLeft(fontrun);
					flag = true;
				}
				if(!flag)
					layoutLeftToRight(fontrun);
			}
			// A container with no right or bottom edge takes the label extents, capped to the
			// area. For example, labelsRight 5000 with areaWidth 4000, labelMarginX 50 and
			// smallGapX 20 gives min(5000, 3930) = 3930.
			if(chartDrawer.container.right == 0)
				chartDrawer.container.right = Math.min(labelsRight, areaWidth - (labelMarginX + smallGapX));
			if(chartDrawer.container.bottom == 0)
				chartDrawer.container.bottom = Math.min(labelsBottom, areaHeight - labelMarginY);
			DrawingShape drawingshape2 = null;
			// Legend box: a plain rectangle when the drawer has no box, a colored one when its box
			// is not marked visible, and no box when it is marked visible.
			if(chartDrawer.runBox == null){
				drawingshape2 = new DrawingShape();
				drawingshape2.type = 1;
				// Weight 65535 with no settings takes the default branch of resolveLineWidth,
				// which gives 4233.
				drawingshape2.lineStyle.lineWidth = resolveLineWidth(65535, (SettingsSnapshot)null);
			} else
			if(!chartDrawer.runBox.visible)
				drawingshape2 = new DrawingShape(createChartElement(chartDrawer.runBox, 2));
			if(drawingshape2 != null){
				drawingshape2.fillStyle.setFillEnabled(true);
				// When the drawer's isLast is set, the box spans the plot width below the plot
				// area, from labelMarginY under the plot to labelMarginY above the bottom of the
				// area.
				if(chartDrawer.isLast){
					drawingshape2.setLeft(plotArea.bounds.left);
					drawingshape2.setRight(plotArea.bounds.right);
					drawingshape2.setTop(plotArea.bounds.bottom + labelMarginY);
					drawingshape2.setBottom(areaHeight - labelMarginY);
				} else{
					drawingshape2.setLeft(chartDrawer.container.left);
					drawingshape2.setTop(chartDrawer.container.top);
					drawingshape2.setRight(chartDrawer.container.right);
					drawingshape2.setBottom(chartDrawer.container.bottom);
				}
				drawElements.add(drawingshape2);
			}
			// Labels are added after the box.
			for(int j1 = 0; j1 < labelElements.size(); j1++)
				drawElements.add(labelElements.get(j1));

		}
		// Text sizes are scaled last, after every layout step that measured them.
		if(offsetScale != 0.0D)
			scaleTextStyles(offsetScale);
		failed = false;
	}

	/**
	 * An explicit non-zero lineWidth wins. Otherwise weights 0, 1 and 2 give 1, 2 and 3 points,
	 * and any other weight gives one third of a point, rounded to 4233.
	 */
	public int resolveLineWidth(int weight, SettingsSnapshot settingssnapshot){
		int i;
		if(settingssnapshot != null && settingssnapshot.lineWidth != 0)
			i = settingssnapshot.lineWidth;
		else
			// widths in EMU, 12700 per point
			switch(weight){
				case 0:
					i = 12700;
					break;

				case 1:
					i = 25400;
					break;

				case 2:
					i = 38100;
					break;

				default:
					i = MathUtil.roundToInt(4233.333333333333D);
					break;
			}
		return i;
	}

	/**
	 * Builds a line format from settings: pattern 5 hides the line and other patterns map through
	 * toBorderStyle. Mode 0 forces defaultColor, while any other mode takes the settings' color
	 * index. toBorderWeight returns 0 for every weight, so startArrow is always 0. Without
	 * settings only the color is set, plus hidden = false for mode 0.
	 */
	LineFormat buildBorderSpec(int mode, SettingsSnapshot settingssnapshot, int defaultColor){
		LineFormat lineformat = new LineFormat();
		if(settingssnapshot != null){
			if(settingssnapshot.pattern == 5)
				lineformat.hidden = true;
			else
				lineformat.dashStyle = toBorderStyle(settingssnapshot.pattern);
			lineformat.startArrow = toBorderWeight(settingssnapshot.weight);
			lineformat.lineWidth = resolveLineWidth(settingssnapshot.weight, settingssnapshot);
			if(mode == 0)
				lineformat.color = defaultColor;
			else
				lineformat.color = settingssnapshot.colorIndex;
		} else{
			if(mode == 0)
				lineformat.hidden = false;
			lineformat.color = defaultColor;
		}
		return lineformat;
	}

	/**
	 * Builds a fill for a color index and an item. With a non-zero colorIndex and no format given,
	 * the format comes from the current series: first the legend entry whose id equals itemIndex
	 * modulo the series' lastRow, otherwise the series format. currentSeries must be set on that
	 * path. Format kind 0 turns the fill off and kind 1 gives a solid fill; any other kind keeps
	 * fillType 1 and sets no color here.
	 */
	ImageOptions createFill(int colorIndex, CellFormatOptions cellformatoptions, int itemIndex) {
		CopyableState copyablestate = null;
		ImageOptions rtfdrawstyle = new ImageOptions();
		rtfdrawstyle.setFillEnabled(true);
		if(colorIndex != 0 && cellformatoptions == null){
			if(currentSeries.legend != null){
				int legendSlot = itemIndex % currentSeries.lastRow;
				for(int l1 = 0; l1 < currentSeries.legend.size(); l1++){
					CopyableState copyablestate1 = (CopyableState)currentSeries.legend.get(l1);
					if(legendSlot == copyablestate1.id){
						copyablestate = copyablestate1;
						break;
					}
				}
			}
			if (copyablestate != null)
				cellformatoptions = copyablestate.fillFormat;
			else
				if(currentSeries.format != null)
					cellformatoptions = currentSeries.format.fillFormat;
		}
		// Without a format, colorIndex 1 takes the series' seriesCount field as the color, 2 takes
		// palette entry colorIndexBase + itemIndex, and any other value takes palette entry
		// itemIndex.
		if(cellformatoptions != null){
			rtfdrawstyle.setFillEnabled(true);
			rtfdrawstyle.fillType = 1;
			switch(cellformatoptions.topMargin){
				case 0:
					rtfdrawstyle.setFillEnabled(false);
					break;

				case 1:
					rtfdrawstyle.fillType = 0;
					// && binds tighter than ||, so this branch is taken for colorIndex 1 in every
					// case and for colorIndex 2 only when no legend entry matched. wrapText then
					// picks the palette color for the item instead of the format's color.
					if(colorIndex == 1 || colorIndex == 2 && copyablestate == null){
						if(cellformatoptions.wrapText)
							rtfdrawstyle.fillColor = XlsSheetConverter.colorIndexToRgb(colorIndexBase + itemIndex);
						else
							rtfdrawstyle.fillColor = cellformatoptions.leftBorder;
					} else{
						rtfdrawstyle.fillColor = cellformatoptions.leftBorder;
					}
					break;

				default:
					break;
			}
		} else
			if(colorIndex == 1)
				rtfdrawstyle.fillColor = currentSeries.seriesCount;
			else
				if(colorIndex == 2)
					rtfdrawstyle.fillColor = XlsSheetConverter.colorIndexToRgb(colorIndexBase + itemIndex);
				else
					rtfdrawstyle.fillColor = XlsSheetConverter.colorIndexToRgb(itemIndex);
		return rtfdrawstyle;
	}

	/**
	 * Copies scale, offset and count from renderstate into an existing axis. A null source, an
	 * index past the array or a missing axis leaves everything unchanged. The axes array must
	 * exist when a source is given.
	 */
	void copyAxisData(int axisNum, RenderState renderstate)
	{
		if(renderstate != null)
			if(axisNum >= axes.length)
				return;
			else
				if(axes[axisNum] != null)
				{
					axes[axisNum].scaleX = renderstate.scaleX;
					axes[axisNum].scaleY = renderstate.scaleY;
					axes[axisNum].offsetY = renderstate.offsetY;
					axes[axisNum].offsetX = renderstate.offsetX;
					axes[axisNum].count = renderstate.count;
				}
	}

	/**
	 * Must be called before convert, which fails while the scale layout is null.
	 */
	void setDrawer(AxisScaleLayout drawer){
		scaleLayout = drawer;
	}

	/**
	 * Only appends: an id below the list size is ignored. Gaps are filled with copies of style 0
	 * so the new style lands at index fontStyleId; for example, size 3 and id 5 add copies at 3
	 * and 4 and the style at 5. Padding needs a style 0 to exist.
	 */
	public void addTextStyle(TextStyle2 fontrun, int fontStyleId, int extra){
		if(fontrun == null)
			return;
		int i1 = textStyles.size();
		if(fontStyleId >= i1){
			for(; i1 < fontStyleId; i1++)
				textStyles.add(new TextStyle2((TextStyle2)textStyles.get(0)));
			textStyles.add(fontrun);
		}
	}

	/**
	 * Sums the per-character widths and adds one trailing space; returns 0 when there is no
	 * measurer. s must not be null.
	 */
	public double measureText(TextStyle2 fontrun, String s){
		double width = 0.0D;
		if(textMeasurer != null){
			for(int i = 0; i < s.length(); i++){
				char ch = s.charAt(i);
				width += textMeasurer.measureChar(fontrun, ch);
			}

			char c2 = ' ';
			width += textMeasurer.measureChar(fontrun, c2);
		}
		return width;
	}

	void addElement(LayoutOptions layoutoptions){
		if(elements == null)
			elements = new Vector();
		elements.add(layoutoptions);
	}

	/**
	 * Rejects a zero right or bottom but does not check left or top. When a chart area exists and
	 * its clampMax is off, its right and bottom become the base size, so convert later scales from
	 * that size to the host size; base 4000 and host 8000 give scaleX 2. The host region wraps a
	 * rectangle at the given position, and its group extents run from 0 to the host size.
	 */
	public boolean setLocation(int left, int right, int top, int bottom){
		if(right == 0 || bottom == 0){
			DebugLog2.logMessage(2, "!!!GO setLocation: Not a valid value.\n");
			return false;
		}
		locationSet = true;
		if(chartArea != null && chartArea.bounds != null && !chartArea.clampMax){
			baseHeight = chartArea.bounds.bottom;
			baseWidth = chartArea.bounds.right;
		}
		hostWidth = right - left;
		hostHeight = bottom - top;
		areaLeft = 0;
		areaWidth = hostWidth;
		areaTop = 0;
		areaHeight = hostHeight;
		DrawingShape drawingshape = new DrawingShape();
		drawingshape.type = 1;
		drawingshape.setLeft(left);
		drawingshape.setTop(top);
		drawingshape.setRight(right);
		drawingshape.setBottom(bottom);
		hostRegion = new GroupShape(drawingshape);
		hostRegion.groupLeft = 0;
		hostRegion.groupTop = 0;
		hostRegion.groupRight = hostWidth;
		hostRegion.groupBottom = hostHeight;
		return true;
	}

	/**
	 * True when the shape's edges are in order and lie within the area grown by 100 on each side.
	 * setLocation sets areaLeft and areaTop to 0, so the width and height then act as the right
	 * and bottom limits.
	 */
	public boolean isInside(DrawingShape drawingshape){
		return drawingshape.getLeft(0) <= drawingshape.getRight(0) && drawingshape.getTop(0) <= drawingshape.getBottom(0) && drawingshape.getLeft(0) >= areaLeft - 100 && drawingshape.getTop(0) >= areaTop - 100 && drawingshape.getBottom(0) <= areaHeight + 100 && drawingshape.getRight(0) <= 100 + areaWidth;
	}

	public void setDisplayMode(int mode){
		displayMode = mode;
	}

	void addDrawElement(DrawingShape drawingshape){
		if(drawElements == null)
			drawElements = new Vector();
		drawElements.add(drawingshape);
	}

	/**
	 * Ids outside the list, or a null list, get a new Arial style with rawSize 20 and fontSize
	 * 400. Ids in range return the stored object itself, not a copy.
	 */
	public TextStyle2 getTextStyle(int fontStyleId){
		TextStyle2 fontrun = new TextStyle2();
		if(fontStyleId >= 0 && textStyles != null && fontStyleId < textStyles.size()){
			fontrun = (TextStyle2)textStyles.get(fontStyleId);
		} else{
			fontrun.name = "Arial";
			fontrun.rawSize = 20;
			fontrun.fontSize = 20 * fontrun.rawSize;
		}
		return fontrun;
	}

	/**
	 * Builds a non-wrapping, unfilled text box (type 202) from a text element's bounds. Its anchor
	 * comes from indentLevel and its insets from shading. Its border and fill colors come from the
	 * element or, when width is 1, from the chart area's format.
	 */
	public DrawingShape buildElementView(int elementIndex){
		DrawingShape drawingshape = new DrawingShape();
		LayoutOptions layoutoptions1 = (LayoutOptions)elements.get(elementIndex);
		drawingshape.setLeft(layoutoptions1.border.bounds.left);
		drawingshape.setTop(layoutoptions1.border.bounds.top);
		drawingshape.setRight(layoutoptions1.border.bounds.right);
		drawingshape.setBottom(layoutoptions1.border.bounds.bottom);
		drawingshape.type = 202;
		drawingshape.textNoWrap = true;
		drawingshape.textAutoFit = false;
		drawingshape.fillStyle.setFillEnabled(false);
		drawingshape.textAnchor = layoutoptions1.indentLevel;
		// rowCount 1 to 90 maps to rowCount + 180, 91 to 181 maps to rowCount - 90, and 255 maps
		// to 90, each shifted left 16 bits; for example, 45 gives 225 and 135 gives 45. Other
		// values, 0 included, set no rotation.
		if(layoutoptions1.rowCount <= 90 && layoutoptions1.rowCount > 0)
			drawingshape.setRotation((layoutoptions1.rowCount + 180) << 16);
		else
			if(90 < layoutoptions1.rowCount && layoutoptions1.rowCount <= 181)
				drawingshape.setRotation((layoutoptions1.rowCount - 90) << 16);
			else
				if(layoutoptions1.rowCount == 255)
					drawingshape.setRotation(90 << 16);
		if(layoutoptions1.shading != null){
			drawingshape.textLeftInset = layoutoptions1.shading.left;
			drawingshape.textRightInset = layoutoptions1.shading.right;
			drawingshape.textTopInset = layoutoptions1.shading.top;
			drawingshape.textBottomInset = layoutoptions1.shading.bottom;
		}
		// A border marked visible hides the line; otherwise pattern 5 hides it, and other patterns
		// set the dash style and color.
		if(layoutoptions1.border.visible){
			drawingshape.lineStyle.hidden = true;
		} else{
			if(layoutoptions1.border.lineStyle.pattern == 5)
				drawingshape.lineStyle.hidden = true;
			else
				drawingshape.lineStyle.dashStyle = toBorderStyle(layoutoptions1.border.lineStyle.pattern);
			drawingshape.lineStyle.startArrow = toBorderWeight(layoutoptions1.border.lineStyle.weight);
			drawingshape.lineStyle.color = layoutoptions1.border.lineStyle.colorIndex;
		}
		if(layoutoptions1.width == 1 && chartArea != null){
			if(chartArea.textStyle != null){
				drawingshape.fillStyle.fillColor2 = chartArea.textStyle.rightBorder;
				drawingshape.fillStyle.fillColor = chartArea.textStyle.leftBorder;
			}
		} else
		if(layoutoptions1.border.textStyle != null){
			drawingshape.fillStyle.fillColor2 = layoutoptions1.border.textStyle.rightBorder;
			drawingshape.fillStyle.fillColor = layoutoptions1.border.textStyle.leftBorder;
		}
		return drawingshape;
	}

	/**
	 * Patterns 1, 6, 7 and 8 map to 1, patterns 2 to 4 keep their value, and every other pattern,
	 * 5 included, maps to 0.
	 */
	public byte toBorderStyle(int dashType){
		byte byte0 = 1;
		switch(dashType){
			case 1:
			case 6:
			case 7:
			case 8:
				byte0 = 1;
				break;

			case 2:
				byte0 = 2;
				break;

			case 3:
				byte0 = 3;
				break;

			case 4:
				byte0 = 4;
				break;

			default:
				byte0 = 0;
				break;
		}
		return byte0;
	}

	public byte toBorderWeight(int weight){
		return 0;
	}

	/**
	 * Unlisted marker types map to 1; types 11 and 12 both map to 3.
	 */
	int mapMarkerType(int markerType){
		byte byte0 = 4;
		switch(markerType){
			case 2:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				byte0 = 4;
				break;

			case 3:
				byte0 = 5;
				break;

			case 10:
				byte0 = 20;
				break;

			case 11:
				byte0 = 3;
				break;

			case 12:
				byte0 = 3;
				break;

			case 13:
				byte0 = 11;
				break;

			case 14:
				byte0 = 12;
				break;

			default:
				byte0 = 1;
				break;
		}
		return byte0;
	}

	/**
	 * For non-negative indexes the pattern kind cycles from 1 to 9 with the color index; index 10,
	 * for example, gives 2. The foreground is palette entry colorIndexBase + colorIndex. Kinds 1,
	 * 2, 3 and 8 use the same color as the background, and the other kinds use 0xffffff.
	 */
	RenderSettings createPattern(int colorIndex){
		RenderSettings rendersettings = new RenderSettings();
		rendersettings.quality = 100;
		rendersettings.maxX = 1 + colorIndex % 9;
		rendersettings.minX = XlsSheetConverter.colorIndexToRgb(colorIndexBase + colorIndex);
		switch(rendersettings.maxX){
			case 1:
			case 2:
			case 3:
			case 8:
				rendersettings.minY = rendersettings.minX;
				break;
			default:
				rendersettings.minY = 0xffffff;
		}
		return rendersettings;
	}

	/**
	 * Returns style id 0, or the default Arial style when the list is empty.
	 */
	public TextStyle2 getDefaultTextStyle(){
		return getTextStyle(0);
	}
}
