package unnamed;

/**
 * A class that calculates and assigns values to the axes of a ChartConverter structure.
 * 
 */
public class AxisScaleCalculator extends AxisScaleLayout {

AxisScaleCalculator(ChartConverter axisModel) {
	this.axisModel = axisModel;
	}


@Override
boolean needsRotation() {

	configureFirstAxis();
	configureSecondAxis();

	return true;
	}

/**
 * Fills in defaults for the first axis where its values are zero and passes the result to
 * the model.
 * 
 */
void configureFirstAxis() {

	if (axisModel.axes[0] != null) {
		
		labelMetrics = new RenderState();
		if(axisModel.axes[0].offsetY == 0.0)
		{
			labelMetrics.offsetY = maxLabelHeight;
		}
		if(axisModel.axes[0].offsetX == 0.0)
		{
			labelMetrics.offsetX = 0;
		}

		if(axisModel.axes[0].scaleX == 0.0)
		{
			labelMetrics.scaleX = 1.0;
		}
		if(axisModel.axes[0].scaleY == 0.0)
		{
			labelMetrics.scaleY = 1.0;
		}
		labelMetrics.count = (int) Math.floor(labelMetrics.offsetY / labelMetrics.scaleX);
		if(labelMetrics.count == 0)
		{
			labelMetrics.count = 1;
		}
	}
	axisModel.copyAxisData(0, labelMetrics);
	}


/**
 * Fills in defaults for the second axis where its values are zero and passes the result to
 * the model.
 * 
 */
void configureSecondAxis() {

	if (axisModel.axes[1] != null) {
		
		labelMetrics = new RenderState();
		if(axisModel.axes[1].scaleX == 0.0)
		{
			labelMetrics.scaleX = 20.0;
		}
		if(axisModel.axes[1].scaleY == 0.0)
		{
			labelMetrics.scaleY = (axisModel.axes[1].scaleX == 0.0 ? labelMetrics.scaleX : axisModel.axes[1].scaleX) / 5.0; 
		}
		if(axisModel.axes[1].offsetY == 0.0)
		{
			labelMetrics.offsetY = 100.0;
		}
		if(axisModel.axes[1].offsetX == 0.0)
		{
			labelMetrics.offsetX = 0.0;
		}
		labelMetrics.count = (int) Math.floor(labelMetrics.offsetY / labelMetrics.scaleX); 
		if(labelMetrics.count == 0)
		{
			labelMetrics.count = 1;
		}
	}
	axisModel.copyAxisData(1, labelMetrics);
	}
}
