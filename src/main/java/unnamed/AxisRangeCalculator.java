package unnamed;

public class AxisRangeCalculator extends AxisBase {


    AxisRangeCalculator(Chart chart) {
        this.chart = chart;
    }

    /**
     * Always reports success; the X axis is set before the Y axis.
     */
    @Override
    boolean compute() {
        computeXAxis();
        computeYAxis();
        return true;
    }

    void computeXAxis() {
        // With no settings, whatever axisParams already holds is passed on unchanged.
        if (chart.axisSettings[0] != null) {
            axisParams = new AxisParams(chart.axisSettings[0]);
            if (chart.axisSettings[0].range == 0)
                axisParams.range = defaultRange;
            if  (chart.axisSettings[0].start == 0)
                axisParams.start = 0f;
            if  (chart.axisSettings[0].majorStep == 0)
                axisParams.majorStep = 1f;
            if  (chart.axisSettings[0].minorStep == 0)
                axisParams.minorStep = 1f;
            // The count is the number of whole major steps in the range, e.g. range 10 and step 3
            // give 3. It becomes 1 when the configured count is 0.
            axisParams.count = (int) Math.floor(axisParams.range / axisParams.majorStep);
            if (chart.axisSettings[0].count == 0)
                axisParams.count = 1;
        }
        chart.setAxis(0, axisParams);
    }

    void computeYAxis() {
        if (chart.axisSettings[1] != null) {
            axisParams = new AxisParams(chart.axisSettings[1]);

            // The major step is settled first because range and start are computed from it.
            if (chart.axisSettings[1].majorStep == 0)
                axisParams.majorStep = computeStep(chart.maxValue, chart.minValue);
            if  (chart.axisSettings[1].minorStep == 0)
                axisParams.minorStep =  (chart.axisSettings[1].majorStep/5.0);
            if  (chart.axisSettings[1].range == 0)
                axisParams.range = computeRange(chart.maxValue, chart.minValue,  axisParams.majorStep);
            if (chart.axisSettings[1].start == 0)
                axisParams.start = computeStart(chart.maxValue, chart.minValue, axisParams.majorStep);
            axisParams.count = (int) Math.floor(axisParams.range / axisParams.majorStep);
            if (chart.axisSettings[1].count == 0)
            axisParams.count = 1;
        }
        chart.setAxis(1, axisParams);
    }
}
