/*
 * Fills in the axis settings of a chart layout. For each axis whose settings object exists, it
 * copies that object into a new RenderState, puts a default in each field that is zero, derives
 * the tick count and hands the result to the layout through copyAxisData. X defaults are fixed
 * values plus the inherited maxEnd, while Y defaults come from the layout's value range. isReady
 * runs X first and then Y, and both methods share the inherited axisInfo field.
 */
package unnamed;

public class AxisRangeCalculator extends AxisScale {


    AxisRangeCalculator(ChartConverter chart) {
        this.layout = chart;
    }

    @Override
    boolean isReady() {
        computeXAxis();
        computeYAxis();
        return true;
    }

    void computeXAxis() {
        // With no settings, whatever axisInfo already holds is passed on unchanged.
        if (layout.axes[0] != null) {
            axisInfo = new RenderState(layout.axes[0]);
            if (layout.axes[0].scaleY == 0)
                axisInfo.scaleY = maxEnd;
            if  (layout.axes[0].scaleX == 0)
                axisInfo.scaleX = 0f;
            if  (layout.axes[0].offsetX == 0)
                axisInfo.offsetX = 1f;
            if  (layout.axes[0].offsetY == 0)
                axisInfo.offsetY = 1f;
            // The count is the number of whole major steps in the range, e.g. range 10 and step 3
            // give 3. It becomes 1 when that count is 0.
            axisInfo.count = (int) Math.floor(axisInfo.scaleY / axisInfo.offsetX);
            if (axisInfo.count == 0)
                axisInfo.count = 1;
        }
        layout.copyAxisData(0, axisInfo);
    }

    void computeYAxis() {
        if (layout.axes[1] != null) {
            axisInfo = new RenderState(layout.axes[1]);

            // offsetX has to be settled first, whether it comes from the settings or from
            // computeStep, because the minor step and both tick bounds below are derived from it.
            if (layout.axes[1].offsetX == 0)
                axisInfo.offsetX = computeStep(layout.valueMax, layout.valueMin);
            if  (layout.axes[1].offsetY == 0)
                axisInfo.offsetY =  (axisInfo.offsetX/5.0);
            if  (layout.axes[1].scaleY == 0)
                axisInfo.scaleY = firstTick(layout.valueMax, layout.valueMin,  axisInfo.offsetX);
            if (layout.axes[1].scaleX == 0)
                axisInfo.scaleX = lastTick(layout.valueMax, layout.valueMin, axisInfo.offsetX);
            axisInfo.count = (int) Math.floor(axisInfo.scaleY / axisInfo.offsetX);
            if (axisInfo.count == 0)
            axisInfo.count = 1;
        }
        layout.copyAxisData(1, axisInfo);
    }
}
