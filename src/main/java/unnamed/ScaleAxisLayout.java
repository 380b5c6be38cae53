/*
 * Fills in default axis settings for a chart. isReady computes the first axis, then the second,
 * and copies each result into the chart converter. Both compute methods use the axisInfo field as
 * scratch, and each copies whatever axisInfo holds even when the chart has no such axis.
 */
package unnamed;

public class ScaleAxisLayout extends AxisScale
{
    ScaleAxisLayout(final ChartConverter chartContext) {
        this.layout = chartContext;
        this.updateTotals();
    }
    
    @Override
    boolean isReady() {
        this.computeFirstAxis();
        this.computeSecondAxis();
        return true;
    }
    
    void computeFirstAxis() {
        if (this.layout.axes[0] != null) {
            // Only settings that are zero on the chart's axis get a default here; the others are
            // not copied from the chart axis and stay as the new RenderState has them.
            this.axisInfo = new RenderState();
            if (this.layout.axes[0].offsetY == 0.0) {
                this.axisInfo.offsetY = this.maxEnd;
            }
            if (this.layout.axes[0].offsetX == 0.0) {
                this.axisInfo.offsetX = 0.0;
            }
            if (this.layout.axes[0].scaleX == 0.0) {
                this.axisInfo.scaleX = 1.0;
            }
            if (this.layout.axes[0].scaleY == 0.0) {
                this.axisInfo.scaleY = 1.0;
            }
            // The count is offsetY divided by scaleX, floored, with 1 as the minimum; for example,
            // offsetY 7.5 and scaleX 1 give 7.
            this.axisInfo.count = (int)Math.floor(this.axisInfo.offsetY / this.axisInfo.scaleX);
            if (this.axisInfo.count == 0) {
                this.axisInfo.count = 1;
            }
        }
        this.layout.copyAxisData(0, this.axisInfo);
    }
    
    void computeSecondAxis() {
        if (this.layout.axes[1] != null) {
            this.axisInfo = new RenderState();
            if (this.layout.axes[1].scaleX == 0.0) {
                // The major step comes from the value range, the minor step is a fifth of it, and
                // the first and last ticks are placed using that step.
                this.axisInfo.scaleX = this.computeStep(this.layout.valueMax, this.layout.valueMin);
            }
            if (this.layout.axes[1].scaleY == 0.0) {
                this.axisInfo.scaleY = this.axisInfo.scaleX / 5.0;
            }
            if (this.layout.axes[1].offsetY == 0.0) {
                this.axisInfo.offsetY = this.firstTick(this.layout.valueMax, this.layout.valueMin, this.axisInfo.scaleX);
            }
            if (this.layout.axes[1].offsetX == 0.0) {
                this.axisInfo.offsetX = this.lastTick(this.layout.valueMax, this.layout.valueMin, this.axisInfo.scaleX);
            }
            // Uses the same count rule as the first axis, but offsetY here holds the first tick;
            // for example, a first tick of 40 and a step of 20 give 2.
            this.axisInfo.count = (int)Math.floor(this.axisInfo.offsetY / this.axisInfo.scaleX);
            if (this.axisInfo.count == 0) {
                this.axisInfo.count = 1;
            }
        }
        this.layout.copyAxisData(1, this.axisInfo);
    }
}
