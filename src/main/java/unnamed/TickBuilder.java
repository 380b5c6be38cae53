/*
 * Draws axis decorations into a ChartConverter: major and minor tick marks as type-20 shapes, and
 * text labels as LayoutOptions entries. Each method looks up its RenderState by index and does
 * nothing once the index reaches axisCount. Axis 0 takes its label texts from the first series;
 * axis 1 gets numeric labels built by formatTickLabel. Positions come from the plot area's
 * bounds box, the axis scaleX and the context's spareScaleA or spareScaleB, and a shape or label is
 * added only when it falls inside the plot area. addPrimaryTicks, addSecondaryTicks and addLabels
 * run the X variant for axis 0 and the Y variant for axis 1.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TickBuilder
{
	TickBuilder()
	{
	}

	/**
	 * Formats unit times index. For units below 1, the product is rounded to as many decimals as the
	 * unit has: 0.25 and 3 give "0.75", while 0.5 and 4 give "2.0", whose all-zero fraction is
	 * dropped to "2". Units of 1 or more keep their own decimals, so 2.5 and 3 give "7.5".
	 */
	private String formatScaledValue(double preciseValue, int effectiveQuantity) {
		String stringRep;
		if(preciseValue < 1) {
			String tempValue = BigDecimal.valueOf(preciseValue).stripTrailingZeros().toPlainString();
			int digits = tempValue.length() - tempValue.indexOf(".");
			stringRep = BigDecimal.valueOf((double) effectiveQuantity * preciseValue).setScale(digits - 1, RoundingMode.HALF_UP).toPlainString();
			int index = stringRep.indexOf(".");
			if(Integer.valueOf(stringRep.substring(index + 1, stringRep.length())).intValue() == 0) {
				stringRep = stringRep.substring(0, index);
			}

		}else{	
			stringRep = BigDecimal.valueOf(preciseValue).multiply(BigDecimal.valueOf(effectiveQuantity)).stripTrailingZeros().toPlainString();
		}
		return stringRep;	
	}

	public String formatTickLabel(ChartConverter context, RenderState axisParams, int index) {
		String result = null;

	        // Percent mode ignores precision and format code: with a major unit of 20 and index 3
	        // the label is "60%".
	        if(context.options.percentStacked)
		{
			result = Integer.toString((int)Math.floor(axisParams.scaleX)*index) + "%";
		}else
		{
			// A non-negative precision wins over a format code; only when neither is set does the
			// label fall back to formatScaledValue.
			if(axisParams.colorIndex >= 0)
			{
				result = context.textMeasurer.formatNumber((axisParams.scaleX * index),axisParams.colorIndex, null);
			}else if(axisParams.label != null)
			{
				result = context.textMeasurer.formatNumber(axisParams.scaleX * index, axisParams.colorIndex, axisParams.label);
			}else
			{
				result = formatScaledValue(axisParams.scaleX, index);
			}

		}
		return result;
	}

	public void addXTicks(ChartConverter context, int index)
	{
		RenderState axisParams = index < context.axisCount ? context.axes[index] : null;

		// Mode 0 draws nothing and mode 1 sets a zero tick offset. Otherwise modes 2 and 3 of axis
		// 0 set the offset to minus the full or half tick length, and any other value leaves the
		// offset as it was.
		if(axisParams != null && axisParams.opacity != 0)
		{
			DrawingShape shape = null;

			if(axisParams.opacity == 1)
			{
				axisParams.setDepth(0);
			}else
			{
				if(context.axes[0].opacity == 2)
				{
					axisParams.setDepth(0 - axisParams.dpi);
				}else if(context.axes[0].opacity == 3)
				{
					axisParams.setDepth(0 - axisParams.dpi / 2);
				}
			}

			// Inclusive loop, so count intervals give count + 1 ticks. With left 100, scaleX 10
			// and spareScaleA 2.5, tick 3 sits at x = 100 + floor(75) = 175 and rises dpi above
			// bottom minus depth.
			for(int i = 0; i <= axisParams.count; i++)
			{
				shape = new DrawingShape();
				shape.type = 20;

				if(axisParams.topMargin != 0)
				{
					shape.lineStyle.color = axisParams.topMargin;
				} 

				shape.setLeft(shape.setRight(context.plotArea.bounds.left + (int)Math.floor(axisParams.scaleX * i * context.spareScaleA)));

				shape.setBottom(context.plotArea.bounds.bottom - axisParams.depth);

				shape.setTop(shape.getBottom(0) - axisParams.dpi);

				// A tick is dropped if its top is not strictly below the plot top, or if its right
				// edge reaches the plot right.
				if(shape.getTop(0) > context.plotArea.bounds.top &&
						shape.getRight(0) < context.plotArea.bounds.right)
				{
					context.addDrawElement(shape);
				}

			}
		}

	}

	public void addYTicks(ChartConverter context, int index)
	{
		RenderState axisParams = index < context.axisCount ? context.axes[index] : null; 
		if(axisParams != null && axisParams.opacity != 0) 
		{
			DrawingShape shape = null;
			if(axisParams.opacity == 1)
			{
				axisParams.setDepth(0);
			}else
			{
				if(axisParams.opacity == 2)
				{
					axisParams.setDepth(0 - axisParams.dpi);
				}else if(axisParams.opacity == 3)
				{
					axisParams.setDepth(0 - axisParams.dpi / 2);
				}
			}

			// Same scheme turned sideways: each tick starts at the plot left plus depth,
			// extends dpi to the right, and sits floor(scaleX * i * spareScaleB) above the
			// plot bottom.
			for(int i = 0; i <= axisParams.count; i++)
			{
				shape = new DrawingShape();
				shape.type = 20;

				if(axisParams.topMargin != 0)
				{
					shape.lineStyle.color = axisParams.topMargin;
				}

				shape.setLeft(context.plotArea.bounds.left + axisParams.depth);

				shape.setRight(shape.getLeft(0) + axisParams.dpi);

				shape.setTop(shape.setBottom(context.plotArea.bounds.bottom - (int)Math.floor(axisParams.scaleX * i * context.spareScaleB))); 

				if(shape.getTop(0) > context.plotArea.bounds.top &&
						shape.getRight(0) < context.plotArea.bounds.right)
				{
					context.addDrawElement(shape);
				}
			}
		}

	}

	public void addPrimaryTicks(ChartConverter context)
	{
		addXTicks(context, 0);
		addYTicks(context, 1);
	}

	public void addSecondaryXTicks(ChartConverter context, int index)
	{
		RenderState axisParams = index < context.axisCount ? context.axes[index] : null; 

		if(axisParams != null && axisParams.rotation != 0)
		{
			DrawingShape shape;
			if(axisParams.rotation == 1)
			{
				axisParams.setDepth(0);
			}else
			{
				if(context.axes[0].rotation == 2)
				{
					axisParams.setDepth(0 - axisParams.dpi);
				}else if(context.axes[0].rotation == 3)
				{
					axisParams.setDepth(0 - axisParams.dpi / 2);
				}
			}

			// Axis 1 gets five minor ticks per major unit and other axes two. With count 4 and
			// multiplier 2 the loop makes 9 ticks, one every half unit. Minor ticks never take
			// topMargin.
			int multiplier = index == 1 ? 5 : 2;

			for(int i = 0; i <= axisParams.count * multiplier; i++)
			{
				shape = new DrawingShape();
				shape.type = 20;

				shape.setLeft(shape.setRight(context.plotArea.bounds.left + (int) Math.floor( (axisParams.scaleX * i * context.spareScaleA) / multiplier )));
				shape.setBottom( context.plotArea.bounds.bottom - axisParams.depth);

				shape.setTop(shape.getBottom(0) - axisParams.dpi);

				if(shape.getTop(0) > context.plotArea.bounds.top &&
						shape.getRight(0) < context.plotArea.bounds.right)
				{
					context.addDrawElement(shape);
				}

			}
		}
	}

	public void addSecondaryTicks(ChartConverter context)
	{
		addSecondaryXTicks(context, 0);
		addSecondaryYTicks(context, 1);
	}

	public void addSecondaryYTicks(ChartConverter context, int index)
	{

		RenderState axisParams = index < context.axisCount ? context.axes[index] : null; 
		if(axisParams != null && axisParams.rotation != 0) 
		{
			DrawingShape shape;
			if(axisParams.rotation == 1)
			{
				axisParams.setDepth(0);
			}else
			{
				if(axisParams.rotation == 2)
				{
					axisParams.setDepth(0 - axisParams.dpi);
				}else if(axisParams.rotation == 3)
				{
					axisParams.setDepth(0 - axisParams.dpi / 2);
				}
			}

			// Here axis 0 divides by 2 and every other axis by 5, so addSecondaryTicks gives axis
			// 1 five minor ticks per unit.
			int multiplier = index == 0 ? 2 : 5;

			for(int i = 0; i <= axisParams.count * multiplier; i++)
			{
				shape = new DrawingShape();
				shape.type = 20;

				shape.setLeft(context.plotArea.bounds.left + axisParams.depth);

				shape.setRight(shape.getLeft(0) + axisParams.dpi);


				shape.setTop(shape.setBottom(context.plotArea.bounds.bottom  - (int) Math.floor( (axisParams.scaleX * i * context.spareScaleB) / multiplier)));

				if(shape.getTop(0) > context.plotArea.bounds.top &&
				   shape.getRight(0) < context.plotArea.bounds.right)
				{
					context.addDrawElement(shape);
				}

			}

		}

	}

	public void addLabels(ChartConverter context){
		addXLabels(context, 0);
		addYLabels(context, 1);
	}

	public void addXLabels(ChartConverter context, int index){
		RenderState axisParams = index < context.axisCount? context.axes[index] : null;

		if(axisParams != null)
		{
			// Labels come from the first series, so seriesList must not be empty; only indices
			// below its lastRow take a text from its labels array.
			SeriesOptions associatedSeries = (SeriesOptions)context.seriesList.get(0);
			for(int i = 0; i <= axisParams.count; i++){

				//Add the labels
				LayoutOptions props = new LayoutOptions();
				props.border = new DrawState();

				props.border.bounds = new StatsSnapshot();
				props.shading = new StatsSnapshot();

				props.width = 1;
				props.border.visible  = true; 


				props.setDataFormat(axisParams.shadow);
				props.maxLength = axisParams.selectedIndex;
				if(!axisParams.visible)
					props.height = axisParams.rightMargin;

				if(associatedSeries.labels != null && i < associatedSeries.lastRow)
					props.label = associatedSeries.labels[i];

				// Position 2 places the label box above the plot area and any other value below
				// it, with gapY and maxHeightY as distances from that edge.
				if(axisParams.leftMargin == 2)
				{
					props.border.bounds.bottom = context.plotArea.bounds.top - context.gapY;
					props.border.bounds.top = context.plotArea.bounds.top - context.maxHeightY;

				}else{	
					props.border.bounds.bottom = context.plotArea.bounds.bottom + context.maxHeightY;
					props.border.bounds.top = context.plotArea.bounds.bottom + context.gapY;
				}
				// Axis 1 labels are numeric and extend maxWidthX to each side of the tick.
				// Axis 0 labels fill a slot spareScaleA wide starting at
				// left + floor(i * spareScaleA).
				if(index == 1)
				{
					// numeric labels centred on each tick
					props.label = formatTickLabel(context, axisParams, i);

					props.border.bounds.left = context.plotArea.bounds.left + (int) Math.floor( (axisParams.scaleX * i * context.spareScaleA)) - context.maxWidthX;
					props.border.bounds.right = context.plotArea.bounds.left + (int) Math.floor( (axisParams.scaleX * i * context.spareScaleA)) + context.maxWidthX;
					

				}else if(index == 0){
					if(associatedSeries.labels != null && i < associatedSeries.lastRow){
						props.label = associatedSeries.labels[i];
					}
					props.border.bounds.left = context.plotArea.bounds.left + (int) Math.floor( i * (context.spareScaleA));
					props.border.bounds.right = props.border.bounds.left + (int)context.spareScaleA;
				}

				// A label without text, or whose horizontal midpoint lies right of the plot area, is
				// skipped.
				if(props.label != null && ((props.border.bounds.left + props.border.bounds.right) / 2) <= context.plotArea.bounds.right)
				{
					context.addElement(props);
				}

			}
		}

	}

	public void addYLabels(ChartConverter context, int index){
		RenderState axisParams = (index < context.axisCount) ?  context.axes[index] : null;

		if(axisParams != null){
			SeriesOptions associatedSeries = (SeriesOptions)context.seriesList.get(0);

			for(int i = 0; i <= axisParams.count; i++){
				LayoutOptions props = new LayoutOptions();
				props.border = new DrawState();

				props.border.bounds = new StatsSnapshot();
				props.shading = new StatsSnapshot();

				props.width = 1;
				props.border.visible = true;

				props.setDataFormat(axisParams.shadow);
				props.maxLength = axisParams.selectedIndex;

				if(!axisParams.visible)
					props.height = axisParams.rightMargin;

				// Position 2 puts labels between the plot right and the chart right at offsetY 0.
				// Otherwise they go between the chart left and a point wideGapX short of the plot
				// left, at offsetY 2.
				if(axisParams.leftMargin == 2){

					props.border.bounds.left = context.plotArea.bounds.right;
					props.border.bounds.right = context.areaWidth;
					
					props.offsetY = 0;
				}else{

					props.border.bounds.left = context.areaLeft;
					props.border.bounds.right = context.plotArea.bounds.left - context.wideGapX;
					
					props.offsetY = 2;
				}

				int pos = context.plotArea.bounds.bottom - (int)Math.floor( (axisParams.scaleX * i * context.spareScaleB));

				if(index == 1){
					// numeric labels centred on each tick
					props.label = formatTickLabel(context, axisParams, i);

					props.border.bounds.top = pos - context.gapY;
					props.border.bounds.bottom = pos + context.gapY;

				}else if(index == 0){
					if(associatedSeries.labels != null && i < associatedSeries.lastRow)
						props.label = associatedSeries.labels[i];

					// Axis 0 labels are centred in their band rather than on a tick: with bottom
					// 400, spareScaleB 30 and i 2, pos = 400 - floor(75) = 325.
					pos = context.plotArea.bounds.bottom - (int) Math.floor(i * context.spareScaleB + (context.spareScaleB / 2.0));
					
					props.border.bounds.top = pos - context.gapY;
					props.border.bounds.bottom = pos + context.gapY;
				}

				// Unlike addXLabels, an empty text is also skipped, as is a label whose vertical
				// midpoint lies above the plot top.
				if(props.label != null && props.label.length() > 0 && ((props.border.bounds.top + props.border.bounds.bottom)/ 2 ) >= context.plotArea.bounds.top)
					context.addElement(props);
			}
		}
	}
}
