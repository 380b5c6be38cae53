package unnamed;

public class ScaleAxisLayout extends AxisScale
{
    ScaleAxisLayout(final ChartContext chartContext) {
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
            this.axisInfo = new AxisParams();
            if (this.layout.axes[0].max == 0.0) {
                this.axisInfo.max = this.categoryCount;
            }
            if (this.layout.axes[0].min == 0.0) {
                this.axisInfo.min = 0.0;
            }
            if (this.layout.axes[0].majorUnit == 0.0) {
                this.axisInfo.majorUnit = 1.0;
            }
            if (this.layout.axes[0].minorUnit == 0.0) {
                this.axisInfo.minorUnit = 1.0;
            }
            this.axisInfo.count = (int)Math.floor(this.axisInfo.max / this.axisInfo.majorUnit);
            if (this.layout.axes[0].count == 0) {
                this.axisInfo.count = 1;
            }
        }
        this.layout.setAxis(0, this.axisInfo);
    }
    
    void computeSecondAxis() {
        if (this.layout.axes[1] != null) {
            this.axisInfo = new AxisParams();
            if (this.layout.axes[1].majorUnit == 0.0) {
                this.axisInfo.majorUnit = this.calcMajorUnit(this.layout.minValue, this.layout.maxValue);
            }
            if (this.layout.axes[1].minorUnit == 0.0) {
                this.axisInfo.minorUnit = this.layout.axes[1].majorUnit / 5.0;
            }
            if (this.layout.axes[1].max == 0.0) {
                this.axisInfo.max = this.calcAxisMax(this.layout.minValue, this.layout.maxValue, this.axisInfo.majorUnit);
            }
            if (this.layout.axes[1].min == 0.0) {
                this.axisInfo.min = this.calcAxisMin(this.layout.minValue, this.layout.maxValue, this.axisInfo.majorUnit);
            }
            this.axisInfo.count = (int)Math.floor(this.axisInfo.max / this.axisInfo.majorUnit);
            if (this.layout.axes[1].count == 0) {
                this.axisInfo.count = 1;
            }
        }
        this.layout.setAxis(1, this.axisInfo);
    }
}
