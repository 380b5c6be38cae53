/*
 * Draws axis decorations into a ChartContext: major and minor tick marks as type-20 shapes, and
 * text labels as ParagraphProps2 entries. Each method looks up its AxisParams by index and does
 * nothing once the index reaches axisCount. Axis 0 takes its label texts from the first series;
 * axis 1 gets numeric labels built by formatTickLabel. Positions come from the plot area's
 * textFormat box, the axis majorUnit and the context's xScale or yScale, and a shape or label is
 * added only when it falls inside the plot area. addPrimaryTicks, addSecondaryTicks and addLabels
 * run the X variant for axis 0 and the Y variant for axis 1.
 */
package unnamed;

public class TickBuilder
{
	TickBuilder()
	{
	}

	/**
	 * Formats unit times index. For units below 1, the product is cut to as many decimals as the
	 * unit has: 0.25 and 3 give "0.75", while 0.5 and 4 give "2.0", whose all-zero fraction is
	 * dropped to "2". Units of 1 or more multiply their integer part, so 2 and 3 give "6".
	 */
	private String formatScaledValue(double preciseValue, int effectiveQuantity) {
		String stringRep;
		if(preciseValue < 1) {
			stringRep = Double.toString((double) effectiveQuantity * preciseValue);
			int index = stringRep.indexOf(".");
			String tempValue = Double.toString(preciseValue);
			int digits = tempValue.length() - tempValue.indexOf(".");
			if(stringRep.length() >= index + digits){
				stringRep = stringRep.substring(0, index + digits);
				if(Integer.valueOf(stringRep.substring(index + 1, stringRep.length())).intValue() == 0) {
					stringRep = stringRep.substring(0, index);
				}
			}

		}else{	
			stringRep = Integer.toString((int)preciseValue * effectiveQuantity);
		}
		return stringRep;	
	}

	public String formatTickLabel(ChartContext context, AxisParams axisParams, int index) {
		String result = null;

	        // Percent mode ignores precision and format code: with a major unit of 20 and index 3
	        // the label is "60%".
	        if(context.chartOptions.showPercent)
		{
			result = Integer.toString((int)Math.floor(axisParams.majorUnit)*index) + "%";
		}else
		{
			// A non-negative precision wins over a format code; only when neither is set does the
			// label fall back to formatScaledValue.
			if(axisParams.precision >= 0)
			{
				result = context.numberFormat.format((axisParams.majorUnit * index),axisParams.precision, null);
			}else if(axisParams.formatCode != null)
			{
				result = context.numberFormat.format(axisParams.majorUnit * index, axisParams.precision, axisParams.formatCode);
			}else
			{
				result = formatScaledValue(axisParams.majorUnit, index);
			}

		}
		return result;
	}

	public void addXTicks(ChartContext context, int index)
	{
		AxisParams axisParams = index < context.axisCount ? context.axes[index] : null;

		// Mode 0 draws nothing and mode 1 sets a zero tick offset. Otherwise modes 2 and 3 of axis
		// 0 set the offset to minus the full or half tick length, and any other value leaves the
		// offset as it was.
		if(axisParams != null && axisParams.majorTickMark != 0)
		{
			Shape shape = null;

			if(axisParams.majorTickMark == 1)
			{
				axisParams.setTickOffset(0);
			}else
			{
				if(context.axes[0].majorTickMark == 2)
				{
					axisParams.setTickOffset(0 - axisParams.tickLength);
				}else if(context.axes[0].majorTickMark == 3)
				{
					axisParams.setTickOffset(0 - axisParams.tickLength / 2);
				}
			}

			// Inclusive loop, so count intervals give count + 1 ticks. With left 100, majorUnit 10
			// and xScale 2.5, tick 3 sits at x = 100 + floor(75) = 175 and rises tickLength above
			// bottom minus crossPosition.
			for(int i = 0; i <= axisParams.count; i++)
			{
				shape = new Shape();
				shape.type = 20;

				if(axisParams.tickColor != 0)
				{
					shape.lineStyle.color = axisParams.tickColor;
				} 

				shape.setLeft(shape.setRight(context.plotArea.textFormat.left + (int)Math.floor(axisParams.majorUnit * i * context.xScale)));

				shape.setBottom(context.plotArea.textFormat.bottom - axisParams.crossPosition);

				shape.setTop(shape.getAdjustedBottom(0) - axisParams.tickLength);

				// A tick is dropped if its top is not strictly below the plot top, or if its right
				// edge reaches the plot right.
				if(shape.getAdjustedTop(0) > context.plotArea.textFormat.top &&
						shape.getAdjustedRight(0) < context.plotArea.textFormat.right)
				{
					context.addShape(shape);
				}

			}
		}

	}

	public void addYTicks(ChartContext context, int index)
	{
		AxisParams axisParams = index < context.axisCount ? context.axes[index] : null; 
		if(axisParams != null && axisParams.majorTickMark != 0) 
		{
			Shape shape = null;
			if(axisParams.majorTickMark == 1)
			{
				axisParams.setTickOffset(0);
			}else
			{
				if(context.axes[0].majorTickMark == 2)
				{
					axisParams.setTickOffset(0 - axisParams.tickLength);
				}else if(context.axes[0].majorTickMark == 3)
				{
					axisParams.setTickOffset(0 - axisParams.tickLength / 2);
				}
			}

			// Same scheme turned sideways: each tick starts at the plot left plus crossPosition,
			// extends tickLength to the right, and sits floor(majorUnit * i * yScale) above the
			// plot bottom.
			for(int i = 0; i <= axisParams.count; i++)
			{
				shape = new Shape();
				shape.type = 20;

				if(axisParams.tickColor != 0)
				{
					shape.lineStyle.color = axisParams.tickColor;
				}

				shape.setLeft(context.plotArea.textFormat.left + axisParams.crossPosition);

				shape.setRight(shape.getAdjustedLeft(0) + axisParams.tickLength);

				shape.setTop(shape.setBottom(context.plotArea.textFormat.bottom - (int)Math.floor(axisParams.majorUnit * i * context.yScale))); 

				if(shape.getAdjustedTop(0) > context.plotArea.textFormat.top &&
						shape.getAdjustedRight(0) < context.plotArea.textFormat.right)
				{
					context.addShape(shape);
				}
			}
		}

	}

	public void addPrimaryTicks(ChartContext context)
	{
		addXTicks(context, 0);
		addYTicks(context, 1);
	}

	public void addSecondaryXTicks(ChartContext context, int index)
	{
		AxisParams axisParams = index < context.axisCount ? context.axes[index] : null; 

		if(axisParams != null && axisParams.minorTickMark != 0)
		{
			Shape shape;
			if(axisParams.minorTickMark == 1)
			{
				axisParams.setTickOffset(0);
			}else
			{
				if(context.axes[0].minorTickMark == 2)
				{
					axisParams.setTickOffset(0 - axisParams.tickLength);
				}else if(context.axes[0].minorTickMark == 3)
				{
					axisParams.setTickOffset(0 - axisParams.tickLength / 2);
				}
			}

			// Axis 1 gets five minor ticks per major unit and other axes two. With count 4 and
			// multiplier 2 the loop makes 9 ticks, one every half unit. Minor ticks never take
			// tickColor.
			int multiplier = index == 1 ? 5 : 2;

			for(int i = 0; i <= axisParams.count * multiplier; i++)
			{
				shape = new Shape();
				shape.type = 20;

				shape.setLeft(shape.setRight(context.plotArea.textFormat.left + (int) Math.floor( (axisParams.majorUnit * i * context.xScale) / multiplier )));
				shape.setBottom( context.plotArea.textFormat.bottom - axisParams.crossPosition);

				shape.setTop(shape.getAdjustedBottom(0) - axisParams.tickLength);

				if(shape.getAdjustedTop(0) > context.plotArea.textFormat.top &&
						shape.getAdjustedRight(0) < context.plotArea.textFormat.right)
				{
					context.addShape(shape);
				}

			}
		}
	}

	public void addSecondaryTicks(ChartContext context)
	{
		addSecondaryXTicks(context, 0);
		addSecondaryYTicks(context, 1);
	}

	public void addSecondaryYTicks(ChartContext context, int index)
	{

		AxisParams axisParams = index < context.axisCount ? context.axes[index] : null; 
		if(axisParams != null && axisParams.minorTickMark != 0) 
		{
			Shape shape;
			if(axisParams.minorTickMark == 1)
			{
				axisParams.setTickOffset(0);
			}else
			{
				if(context.axes[0].minorTickMark == 2)
				{
					axisParams.setTickOffset(0 - axisParams.tickLength);
				}else if(context.axes[0].minorTickMark == 3)
				{
					axisParams.setTickOffset(0 - axisParams.tickLength / 2);
				}
			}

			// Here axis 0 divides by 2 and every other axis by 5, so addSecondaryTicks gives axis
			// 1 five minor ticks per unit.
			int multiplier = index == 0 ? 2 : 5;

			for(int i = 0; i <= axisParams.count * multiplier; i++)
			{
				shape = new Shape();
				shape.type = 20;

				shape.setLeft(context.plotArea.textFormat.left + axisParams.crossPosition);

				shape.setRight(shape.getAdjustedLeft(0) + axisParams.tickLength);


				shape.setTop(shape.setBottom(context.plotArea.textFormat.bottom  - (int) Math.floor( (axisParams.majorUnit * i * context.yScale) / multiplier)));

				if(shape.getAdjustedTop(0) > context.plotArea.textFormat.top &&
				   shape.getAdjustedRight(0) < context.plotArea.textFormat.right)
				{
					context.addShape(shape);
				}

			}

		}

	}

	public void addLabels(ChartContext context){
		addXLabels(context, 0);
		addYLabels(context, 1);
	}

	public void addXLabels(ChartContext context, int index){
		AxisParams axisParams = index < context.axisCount? context.axes[index] : null;

		if(axisParams != null)
		{
			// Labels come from the first series, so seriesList must not be empty; only indices
			// below its startIndex take a text from its labels array.
			ChartState associatedSeries = (ChartState)context.seriesList.get(0);
			for(int i = 0; i <= axisParams.count; i++){

				//Add the labels
				ParagraphProps2 props = new ParagraphProps2();
				props.frameProps = new ChartStyleOptions();

				props.frameProps.textFormat = new CellMargins();
				props.tabProps = new CellMargins();

				props.rowSpan = 1;
				props.frameProps.visible  = true; 


				props.setBorderInfo( axisParams.borderInfo);
				props.tabStop = axisParams.tabStop;
				if(!axisParams.autoColumnSpan)
					props.columnSpan = axisParams.columnSpan;

				if(associatedSeries.labels != null && i < associatedSeries.startIndex)
					props.styleName = associatedSeries.labels[i];

				// Position 2 places the label box above the plot area and any other value below
				// it, with labelOffset and labelMargin as distances from that edge.
				if(axisParams.labelPosition == 2)
				{
					props.frameProps.textFormat.bottom = context.plotArea.textFormat.top - context.labelOffset;
					props.frameProps.textFormat.top = context.plotArea.textFormat.top - context.labelMargin;

				}else{	
					props.frameProps.textFormat.bottom = context.plotArea.textFormat.bottom + context.labelMargin;
					props.frameProps.textFormat.top = context.plotArea.textFormat.bottom + context.labelOffset;
				}
				// Axis 1 labels are numeric and extend labelHalfWidth to each side of the tick.
				// Axis 0 labels fill a slot xScale wide starting at left + floor(i * xScale).
				if(index == 1)
				{
					// numeric labels centred on each tick
					props.styleName = formatTickLabel(context, axisParams, i);

					props.frameProps.textFormat.left = context.plotArea.textFormat.left + (int) Math.floor( (axisParams.majorUnit * i * context.xScale)) - context.labelHalfWidth;
					props.frameProps.textFormat.right = context.plotArea.textFormat.left + (int) Math.floor( (axisParams.majorUnit * i * context.xScale)) + context.labelHalfWidth;
					

				}else if(index == 0){
					if(associatedSeries.labels != null && i < associatedSeries.startIndex){
						props.styleName = associatedSeries.labels[i];
					}
					props.frameProps.textFormat.left = context.plotArea.textFormat.left + (int) Math.floor( i * (context.xScale));
					props.frameProps.textFormat.right = props.frameProps.textFormat.left + (int)context.xScale;
				}

				// A label without text, or whose vertical midpoint lies above the plot top, is
				// skipped.
				if(props.styleName != null && ((props.frameProps.textFormat.top + props.frameProps.textFormat.bottom) / 2) >= context.plotArea.textFormat.top)
				{
					context.addLabel(props);
				}

			}
		}

	}

	public void addYLabels(ChartContext context, int index){
		AxisParams axisParams = (index < context.axisCount) ?  context.axes[index] : null;

		if(axisParams != null){
			ChartState associatedSeries = (ChartState)context.seriesList.get(0);

			for(int i = 0; i <= axisParams.count; i++){
				ParagraphProps2 props = new ParagraphProps2();
				props.frameProps = new ChartStyleOptions();

				props.frameProps.textFormat = new CellMargins();
				props.tabProps = new CellMargins();

				props.rowSpan = 1;
				props.frameProps.visible = true;

				props.setBorderInfo( axisParams.borderInfo);
				props.tabStop = axisParams.tabStop;

				if(!axisParams.autoColumnSpan)
					props.columnSpan = axisParams.columnSpan;

				// Position 2 puts labels between the plot right and the chart right at level 0.
				// Otherwise they go between the chart left and a point labelGap short of the plot
				// left, at level 2.
				if(axisParams.labelPosition == 2){

					props.frameProps.textFormat.left = context.plotArea.textFormat.right;
					props.frameProps.textFormat.right = context.chartRight;
					
					props.level = 0;
				}else{

					props.frameProps.textFormat.left = context.chartLeft;
					props.frameProps.textFormat.right = context.plotArea.textFormat.left - context.labelGap;
					
					props.level = 2;
				}

				int pos = context.plotArea.textFormat.bottom - (int)Math.floor( (axisParams.majorUnit * i * context.yScale));

				if(index == 1){
					// numeric labels centred on each tick
					props.styleName = formatTickLabel(context, axisParams, i);

					props.frameProps.textFormat.top = pos - context.labelOffset;
					props.frameProps.textFormat.bottom = pos + context.labelOffset;

				}else if(index == 0){
					if(associatedSeries.labels != null && i < associatedSeries.startIndex)
						props.styleName = associatedSeries.labels[i];

					// Axis 0 labels are centred in their band rather than on a tick: with bottom
					// 400, yScale 30 and i 2, pos = 400 - floor(75) = 325.
					pos = context.plotArea.textFormat.bottom - (int) Math.floor(i * context.yScale + (context.yScale / 2.0));
					
					props.frameProps.textFormat.top = pos - context.labelOffset;
					props.frameProps.textFormat.bottom = pos + context.labelOffset;
				}

				// Unlike addXLabels, an empty text is also skipped, as is a label whose horizontal
				// midpoint lies right of the plot area.
				if(props.styleName != null && props.styleName.length() > 0 && ((props.frameProps.textFormat.left + props.frameProps.textFormat.right)/ 2 ) <= context.plotArea.textFormat.right)
					context.addLabel(props);
			}
		}
	}
}
