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
		if(axisModel.axes[0].maximum == 0.0)
		{
			labelMetrics.maximum = maxLabelHeight;
		}
		if(axisModel.axes[0].minimum == 0.0)
		{
			labelMetrics.minimum = 0;
		}

		if(axisModel.axes[0].majorUnit == 0.0)
		{
			labelMetrics.majorUnit = 1.0;
		}
		if(axisModel.axes[0].minorUnit == 0.0)
		{
			labelMetrics.minorUnit = 1.0;
		}
		labelMetrics.count = (int) Math.floor(labelMetrics.maximum / labelMetrics.majorUnit);
		if(axisModel.axes[0].count == 0)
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
		if(axisModel.axes[1].majorUnit == 0.0)
		{
			labelMetrics.majorUnit = 20.0;
		}
		if(axisModel.axes[1].minorUnit == 0.0)
		{
			labelMetrics.minorUnit = axisModel.axes[1].majorUnit / 5.0; 
		}
		if(axisModel.axes[1].maximum == 0.0)
		{
			labelMetrics.maximum = 100.0;
		}
		if(axisModel.axes[1].minimum == 0.0)
		{
			labelMetrics.minimum = 0.0;
		}
		labelMetrics.count = (int) Math.floor(labelMetrics.maximum / labelMetrics.majorUnit); 
		if(axisModel.axes[1].count == 0)
		{
			labelMetrics.count = 1;
		}
	}
	axisModel.copyAxisData(1, labelMetrics);
	}
}
