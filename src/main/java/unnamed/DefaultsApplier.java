/*
 * Fills in default label metrics for the two axes of a chart converter. needsRotation applies axis
 * 0 and then axis 1, and always returns true. For each present axis a fresh RenderState takes
 * defaults only where the axis field is zero, derives a label count from offsetY and scaleX, and
 * is copied back through copyAxisData.
 */
package unnamed;

public class DefaultsApplier extends AxisScaleLayout
{

    DefaultsApplier(ChartConverter chartconverter)
    {
        axisModel = chartconverter;
        // The axis model must be assigned before growExtent runs.
        growExtent();
    }

    @Override
    boolean needsRotation()
    {
        applyFirstDefaults();
        applySecondDefaults();
        return true;
    }

    void applyFirstDefaults()
    {
        if(axisModel.axes[0] != null)
        {
            labelMetrics = new RenderState();
            if(axisModel.axes[0].offsetY == 0.0D)
                labelMetrics.offsetY = maxLabelHeight;
            if(axisModel.axes[0].offsetX == 0.0D)
                labelMetrics.offsetX = 0.0D;
            if(axisModel.axes[0].scaleX == 0.0D)
                labelMetrics.scaleX = 1.0D;
            if(axisModel.axes[0].scaleY == 0.0D)
                labelMetrics.scaleY = 1.0D;
            // Example: with maxLabelHeight 12 and scaleX 1 the count is 12. A quotient below 1
            // floors to 0 and is raised to 1.
            labelMetrics.count = (int)Math.floor(labelMetrics.offsetY / labelMetrics.scaleX);
            if(labelMetrics.count == 0)
                labelMetrics.count = 1;
        }
        // copyAxisData runs even when the axis is absent, passing whatever labelMetrics already
        // holds.
        axisModel.copyAxisData(0, labelMetrics);
    }

    void applySecondDefaults()
    {
        if(axisModel.axes[1] != null)
        {
            labelMetrics = new RenderState();
            if(axisModel.axes[1].scaleX == 0.0D)
                labelMetrics.scaleX = niceStep(axisModel.valueMax, axisModel.valueMin);
            if(axisModel.axes[1].scaleY == 0.0D)
                labelMetrics.scaleY = (axisModel.axes[1].scaleX == 0.0D ? labelMetrics.scaleX : axisModel.axes[1].scaleX) / 5D;
            if(axisModel.axes[1].offsetY == 0.0D)
                labelMetrics.offsetY = firstTickBelow(axisModel.valueMax, axisModel.valueMin, labelMetrics.scaleX);
            if(axisModel.axes[1].offsetX == 0.0D)
                labelMetrics.offsetX = firstTickAbove(axisModel.valueMax, axisModel.valueMin, labelMetrics.scaleX);
            // Example: an offsetY of 45 with a step of 10 floors to 4. Anything under one step
            // becomes 1.
            labelMetrics.count = (int)Math.floor(labelMetrics.offsetY / labelMetrics.scaleX);
            if(labelMetrics.count == 0)
                labelMetrics.count = 1;
        }
        axisModel.copyAxisData(1, labelMetrics);
    }
}
