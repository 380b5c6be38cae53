/*
 * Derives the tick step and the end ticks of a chart value axis from the layout it shares.
 * computeStep rounds a sixth of the value range to 1, 2 or 5 times a power of ten. fitStep then
 * widens that step until the estimated label space per tick is enough. The other helpers write
 * series extents, label lengths, scale factors and stacked totals back into the layout.
 */
package unnamed;

public abstract class AxisScale {
	
	RenderState axisInfo;
	ChartConverter layout;
	double	factorA = 1, factorB = 1, factorC = 1;
	int		maxEnd = 0;
	int		maxStart = 0;
	static int baseIndex = 24;
	abstract boolean isReady();
	
	/**
	 * Hypothesis 2 multiplies the step by 5/2 and passes 1 on; any other value doubles the step
	 * and passes 2. So a type 2 step of 2 grows to 5, then 10, then 25 while space is short.
	 * Needed label space is three times the first-axis label width for chart types 2 and 101, and
	 * the second-axis label height plus 20 for all others, each scaled by layout.offsetScale.
	 * Without a measurer it is 170.
	 */
	private double fitStep(int hypothesis, double step) {
		DrawState chartData = layout.plotArea;
		if (chartData != null && chartData.bounds != null && chartData.bounds.right > chartData.bounds.left)
		{
			double min = firstTick(layout.valueMax, layout.valueMin, step);
			double max = lastTick(layout.valueMax, layout.valueMin, step);
			TextStyle2 label = null;
			int estimatedWidth;

			ChartType2 settings = layout.options;
			int chartType = settings.type;
			
			int length = chartData.bounds.bottom - chartData.bounds.top;
			
			// chart types 2 and 101 measure labels of the first axis, all others of the second
			if (chartType == 2 || chartType == 101)
			{
				length = chartData.bounds.right - chartData.bounds.left;
				RenderState xAxis = null;
				if (layout.axes != null)
					xAxis = layout.axes[0];
				int index = -1;
				if (xAxis != null) {
					index = xAxis.selectedIndex;
					label = xAxis.shadow;
				}
				if (label == null)
					label = layout.getTextStyle(index);
				
				AbstractTableWriter textMeasurer = layout.textMeasurer;
				if(textMeasurer!=null) {
					textMeasurer.applyFont(label);
					estimatedWidth = (int) ((int) textMeasurer.maxDigitWidth(label) * 3 * layout.offsetScale);
				} else estimatedWidth = 17 * 10;
			}
			else
			{
				RenderState yAxis = null;
				if (layout.axes != null)
					yAxis = layout.axes[1];
				int index = -1;
				if (yAxis != null) {
					index = yAxis.selectedIndex;
					label = yAxis.shadow;
				}
				if (label == null)
					label = layout.getTextStyle(index);

				AbstractTableWriter textMeasurer = layout.textMeasurer;
				if(textMeasurer!=null) {
					textMeasurer.applyFont(label);
					int homeHeight = (int)label.height() + 20;
					estimatedWidth = (int) (homeHeight * layout.offsetScale);
				} else estimatedWidth = 17 * 10;
			}
			double perTick = length / ((min - max) / step);
			if (!(perTick >= estimatedWidth) && !(perTick >= length))
				step = fitStep(hypothesis == 2 ? 1 : 2, hypothesis == 2 ? 5 * step / 2 : 2 * step);
		}
		return step;
	}

	// Counts up from zero in whole steps until the tick lies above the padded upper limit.
	double firstTick(double max, double min, double step) {
		double limit;
		// Worked example: max 100 and min 20 give a limit of 0.05*80+100 = 104, so with step 10
		// the loop below stops at 110. step must be positive, or the loop never ends.
		if ((max<=0)&&(min<=0))
			if (max-min>0.1667*max)
				limit = 0;
			else
				limit = max - (min-max)/2;
		else
			limit = 0.05*(max-min) + max;

		double result = 0;
		while(result<=limit)
			result += step;
		return result;
	}
	
	/**
	 * The computeStep calculate the "tick period" value.
	 * It depends on max and min values on the axis.
	 * @param max double
	 * @param min double
	 * @return double step Tick period
	 */
	double computeStep(double max, double min) {
		double domain = Math.abs((max - min) * 0.1667);
		String s = Double.toString(domain);
		// m starts as the number of digits before the point minus one and is shifted by any E
		// exponent, so "10.002" gives 1 and "1.0E-5" gives -5. A leading "0." gives 0, which the
		// check below turns into -1.
		int m = s.indexOf('.') - 1;
		int e = s.indexOf('E');
		if(e >= 0) {
			String exp = s.substring(e + 1);
			try {
				int a = Integer.parseInt(exp);
				m += a;

			} catch(NumberFormatException e1) {
				Log2.log(2, "!!! Found exponential number in unit.\n");
			}
		}
		if(m == 0 && domain < 1)
			m = -1 - m;

		// 1: power of ten, 2: twice a power of ten, 3: five times a power of ten
		int roundType = 1;
		double a;
		// Worked example: max 60 and min 0 give domain 10.002 and m 1. That is not above 16, so
		// the final branch gives step 10 of type 1. A domain of 20 would give 20 of type 2, and 85
		// would raise m to 2 and give 100.
		if ((domain > (1.6 * Math.pow(10,m))) && (domain <= (3* Math.pow(10,m))))
		{
			roundType = 2;
			a = 2*Math.pow(10,m);
		}
		else if ((domain > (3 * Math.pow(10,m))) && (domain <= (8 * Math.pow(10,m))))
		{
			roundType = 3;
			a = 5 * Math.pow(10,m);
		}
		else if (domain > (8 * Math.pow(10, m)))
		{
			m++;
			a = Math.pow(10, m);
		}
		else
			a = Math.pow(10, m);
		if(a==0) a = 1;
		return fitStep (roundType, a);
	}
	
	// Counts up from zero in whole steps until the tick reaches the padded lower limit.
	double lastTick(double max, double min, double step) {
		double limit;
		// Worked example: max 100 and min 90 give a spread of 10, which is not above 16.67, so the
		// limit is 90-5 = 85. With step 10 the result is then 90.
		if ((max>=0)&&(min>=0))
			if (max-min>0.1667*max)
				limit = 0;
			else
				limit = min - (max-min)/2;
		else
			limit = 0.05*(min-max) + min;
		double result = 0;
		while(result<limit) 
			result += step;
		return result;
	}
	
	/**
	 * maxStart and maxEnd only grow and are raised from 0 to 1, so repeated calls keep earlier
	 * maxima. Series labels are taken in order starting at baseIndex.
	 */
	void computeColumnWidths () {		
		int maxLab = 0;
		for (int j = 0; j < layout.seriesCount; ++j)
		{
			SeriesOptions jState = (SeriesOptions) layout.seriesList.get(j);
			if(maxStart < jState.lastRow)
				maxStart = jState.lastRow;
			if(maxEnd < jState.lastCol)
				maxEnd = jState.lastCol;
			jState.seriesCount = XlsSheetConverter.colorIndexToRgb(baseIndex + j);
			if(jState.title.length()>maxLab)
				maxLab = jState.title.length();
		}
		if(maxStart==0)maxStart = 1;
		if(maxEnd==0)maxEnd = 1;
		layout.setDisplayMode(maxLab);
	}

	void copyScales () {
		layout.spareScaleA = factorA;
		layout.spareScaleB = factorB;
		layout.spareScaleC = factorC;
	}

	/**
	 * Raises valueMax to the largest column sum for the positions below the first series'
	 * lastRow. Series with missing or short values add nothing, and layout.currentSeries is left on
	 * the last series.
	 */
	void updateTotals () {
		double current = layout.valueMax;
		layout.currentSeries = (SeriesOptions) layout.seriesList.get(0);
		for (int i = 0; i < layout.currentSeries.lastRow; ++i)
		{
			double sum = 0;
			for (int j = 0; j < layout.seriesCount; ++j)
			{
				layout.currentSeries = (SeriesOptions) layout.seriesList.get(j);
				if (layout.currentSeries.values == null || i >= layout.currentSeries.values.length)
					continue;
				sum += layout.currentSeries.values[i];
			}
			
			current = Math.max(current, sum);
		}
		layout.valueMax = current;
	}
	
	double sumValues(int index) {
		double sum = 0;
		if(index < 0)return sum;
		for (int j = 0; j < layout.seriesCount; ++j) {
			layout.currentSeries = (SeriesOptions) layout.seriesList.get(j);
			double[] a = layout.currentSeries.values;
			if (a == null || index >= a.length)
				continue;
			sum+=a[index];
		}
		return sum;
		
	}

}
