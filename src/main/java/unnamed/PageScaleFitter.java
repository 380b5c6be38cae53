/*
 * Fills in default axis parameters for the two axes of a chart layout; isReady runs both steps and
 * always returns true.
 */
package unnamed;

public class PageScaleFitter extends AxisScale {
	PageScaleFitter(ChartConverter init)
	{layout = init;}

	@Override
	boolean isReady()
	{
		fitFirstPage();
		fitSecondPage();
		return true;
	} // isReady
	
	void fitFirstPage()
	{
		if (layout.axes[0] != null)
		{
			// A fresh RenderState is built, and only fields whose layout value is zero are assigned
			// here.
			axisInfo = new RenderState();
			if (layout.axes[0].maximum == 0)
				axisInfo.maximum = maxEnd;
			if (layout.axes[0].minimum  == 0)
				axisInfo.minimum = 0;
			if (layout.axes[0].majorUnit == 0)
				axisInfo.majorUnit = 1;
			if (layout.axes[0].minorUnit == 0)
				axisInfo.minorUnit = 1;
			// count is maximum divided by majorUnit, floored, so 10 over 1 gives 10; it is then
			// set to 1 when it is zero.
			axisInfo.count = (int)Math.floor((axisInfo.maximum / axisInfo.majorUnit));
			if (axisInfo.count == 0)
				axisInfo.count = 1;
		}
		
		// When axis 0 is null, axisInfo keeps whatever it held before and is still passed to
		// copyAxisData.
		layout.copyAxisData(0, axisInfo);
	} // fitFirstPage
	
	void fitSecondPage()
	{
		if (layout.axes[1] != null)
		{
			axisInfo = new RenderState();
			if (layout.axes[1].majorUnit == 0)
				axisInfo.majorUnit = 20;
			if (layout.axes[1].minorUnit == 0)
				axisInfo.minorUnit = (layout.axes[1].majorUnit == 0 ? axisInfo.majorUnit : layout.axes[1].majorUnit) / 5.0;
			if (layout.axes[1].maximum == 0)
				axisInfo.maximum = 100;
			if (layout.axes[1].minimum == 0)
				axisInfo.minimum = 0;
			// With maximum 100 and majorUnit 20, this floors to 5.
			axisInfo.count = (int)Math.floor((axisInfo.maximum / axisInfo.majorUnit));
			if (axisInfo.count == 0)
				axisInfo.count = 1;
		} // if
		
		layout.copyAxisData(1, axisInfo);
	} // fitSecondPage
}
