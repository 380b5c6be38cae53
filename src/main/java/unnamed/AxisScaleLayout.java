package unnamed;

/**
 * Picks axis step sizes for a chart and measures its series labels; results are written to
 * axisModel.
 */
public abstract class AxisScaleLayout
{
	ChartConverter axisModel;
	double stepX = 1.0, stepY = 1.0, stepZ = 1.0;

	RenderState labelMetrics;

	int maxLabelWidth = 0, maxLabelHeight = 0;
	static int offset = 24;

	abstract boolean needsRotation();
	void copyScaleToModel()
	{
		axisModel.spareScaleA = stepX;
		axisModel.spareScaleB = stepY;
		axisModel.spareScaleC = stepZ;
	}

	/**
	 * Example: range 0 to 60 gives fValue about 10.0, string "10.002" gives iPow10 1, fValue falls
	 * in (8, 16] and the step is 10.
	 */
	double niceStep(double valueMax, double valueMin)
	{
		/** 	Return a 'nice' scaling unit for the axis of the chart: about a sixth
			of the value range, rounded to 1, 2 or 5 times a power of ten.
		*/
		double fValue = (valueMax - valueMin)*0.1667;
		double fStep = 0.0;

		fValue = Math.abs(fValue);

		// The power of ten is read from the decimal text: digits before the point, plus any
		// exponent after 'E'.
		String fUnitStr = Double.toString(fValue);
		int iDec = fUnitStr.indexOf('.');
		int iPow10 = iDec - 1; // digits before the decimal point, minus one

		iDec = fUnitStr.indexOf('E');
		if (iDec >= 0)
		{
			iDec++;
			fUnitStr = fUnitStr.substring(iDec);
			try
			{
				iPow10 += Integer.parseInt(fUnitStr);
			}
			catch(NumberFormatException e)
			{
				DebugLog2.logMessage(2,"!!! Found exponential number in unit.\n");
			}
		}

		/* compensate when fValue is below one */
		if (iPow10 == 0 && fValue < 1.0) iPow10 = -1 - iPow10;

		int iAppliedPower = 0;
		// The value is rounded to 2, 5 or 10 times the power; iAppliedPower records 2 for a step
		// of 2, otherwise 1 or 3.
		if (fValue > (1.6*Math.pow(10.0,iPow10)) && fValue <= (3.0*Math.pow(10.0,iPow10)))
		{
			fStep = 2.0*Math.pow(10.0,iPow10);
			iAppliedPower = 2;
		}
		else if (fValue > (3.0*Math.pow(10.0,iPow10)) && fValue <= (8.0*Math.pow(10.0,iPow10)))
		{
			fStep = 5.0*Math.pow(10.0,iPow10);
			iAppliedPower = 3;
		}
		else if (fValue > (8.0*Math.pow(10.0,iPow10)))
		{
			fStep = Math.pow(10.0,iPow10+1);
			iAppliedPower = 1;
		}
		else
		{
			fStep = Math.pow(10.0,iPow10);
			iAppliedPower = 1;
		}

		/* safeguard limit */
		if (fStep == 0.0) fStep = 1.0;

		/* check against the sheet dimensions */
		fStep = refineStep(iAppliedPower,fStep);

		return fStep;
	} // niceStep

	/*
	 * Enlarges the step while the labels would not fit along the axis.
	 */
	private double refineStep(int iAppliedPower, double fStep)
	{
		// Without a laid-out plot area, or with zero or negative width, the step is returned
		// unchanged.
		if (axisModel.plotArea != null && axisModel.plotArea.bounds != null)
		{
			if (axisModel.plotArea.bounds.right > axisModel.plotArea.bounds.left)
			{
				double fFirstMaxTickBelowZero = firstTickBelow(axisModel.valueMax,axisModel.valueMin,fStep);
				double fFirstMinTickAboveZero = firstTickAbove(axisModel.valueMax,axisModel.valueMin,fStep);
				double fPlotSize = 0.0;
				int iMaxLabelCount = 0;

				// Chart types 2 and 101 lay values along the width; all others along the height.
				if (axisModel.options.type == 2 || axisModel.options.type == 101)
				{
					/* width of the plot area */
					fPlotSize = axisModel.plotArea.bounds.right - axisModel.plotArea.bounds.left;
				}
				else
				{
					fPlotSize = axisModel.plotArea.bounds.bottom - axisModel.plotArea.bounds.top;
				}

				double fExtent = fFirstMaxTickBelowZero - fFirstMinTickAboveZero;
				double fUnitCount = fExtent/fStep;
				double fPtsPerUnit = fPlotSize/fUnitCount;

				if (axisModel.options.type != 2 && axisModel.options.type != 101)
				{
					/* we don't care about label width just make sure the labels are far enough
					 * apart that a large enough font can be used
					 */
					TextStyle2 legFont = null;
					int axis = -1;

					if (axisModel.axes != null && axisModel.axes[1] != null)
					{
						axis = axisModel.axes[1].selectedIndex;
						legFont = axisModel.axes[1].shadow;

					}

					if (legFont == null) legFont = axisModel.getTextStyle(axis);

					/* error checking for the metrics */
					if (axisModel.textMeasurer != null)
					{
						axisModel.textMeasurer.applyFont(legFont);
						iMaxLabelCount = (int)(((int)legFont.height()+20)*axisModel.offsetScale);
					}
					else iMaxLabelCount = 170;

					// Stops once a unit has room for a label or exceeds the whole plot; otherwise
					// the step grows and is checked again.
					if (fPtsPerUnit >=  iMaxLabelCount || fPtsPerUnit >= fPlotSize) return fStep;

					// Alternates growth 2 to 5 and then doubling, keeping 1-2-5 steps: 2, 5, 10,
					// 20, 50.
					if (iAppliedPower == 2)
					{
						/* step from 2 to 5 */
						fStep = 5.0*fStep/2.0;
						iAppliedPower = 1;
					}
					else
					{
						/* double the step */
						fStep = 2.0*fStep;
						iAppliedPower = 2;
					}

					fStep = refineStep(iAppliedPower,fStep);

				}
				else
				{
					/* label width matters here */
					TextStyle2 legFont = null;
					int axis = -1;

					if(axisModel.axes != null && axisModel.axes[0] != null)
					{
						axis = axisModel.axes[0].selectedIndex;
						legFont = axisModel.axes[0].shadow;
					}

					if (legFont == null) legFont = axisModel.getTextStyle(axis);

					/* error checking for the metrics */
					if (axisModel.textMeasurer != null)
					{
						axisModel.textMeasurer.applyFont(legFont);
						// Horizontal axes need about three of the widest characters per step.
						iMaxLabelCount = (int) ((int) axisModel.textMeasurer.maxDigitWidth(legFont) * 3 * axisModel.offsetScale); // widest character * 3
					}
					else iMaxLabelCount = 170;

					if (fPtsPerUnit >=  iMaxLabelCount || fPtsPerUnit >= fPlotSize) return fStep;

					if (iAppliedPower == 2)
					{
						/* step from 2 to 5 */
						fStep = 5.0*fStep/2.0;
						iAppliedPower = 1;
					}
					else
					{
						/* double the step */
						fStep = 2.0*fStep;
						iAppliedPower = 2;
					}

					fStep = refineStep(iAppliedPower,fStep);

				} /* check for regular chart axis */
			}
		} /* if statement protecting null */

		return fStep;

	} //refineStep

	/**
	 * Returns the first multiple of fStep above the padded maximum, counting up from zero.
	 */
	double firstTickBelow(double valueMax, double valueMin, double fStep)
	{
		/* pad the maximum, then find the first tick past it */
		double fMax = valueMax;

		double fTickBelowZero = 0.0;
		double  dSpansZero = 0.0;
		double  dSpanSize = 0.0;

		// With all values at or below zero, the maximum is padded toward zero.
		if (valueMax <= 0.0 && valueMin <= 0.0)
		{
			/* no span zero */
			dSpanSize = 0.1667*valueMax;
			dSpansZero = valueMax - valueMin;
			if (dSpansZero > dSpanSize) fMax = 0;
			else fMax = valueMax - (valueMin - valueMax)/2;
		}
		else
		{
			// Otherwise the maximum is raised by a twentieth of the range; e.g. 0 to 100 gives
			// 105.
			dSpanSize = 1.0/20.0*(valueMax - valueMin);
			fMax = valueMax + dSpanSize;
		} /* Force the maximum to slip past the next upper unit */

		// Counts up from zero, so a non-positive fMax returns fStep, and a zero fStep never ends.
		while(fTickBelowZero <= fMax)
		{
			fTickBelowZero += fStep;
		}

		return fTickBelowZero;

	} // firstTickBelow

	double firstTickAbove (double valueMax, double valueMin, double fStep)
	{
		// pad the minimum, then find the first tick at or past it
		double fMin = valueMin;

		double fTickAboveZero = 0.0;
		double dSpansZero = 0.0;

		if (valueMax >= 0.0 && valueMin >= 0.0)
		{
			/* no span zero */
			dSpansZero = valueMax - valueMin;
			// When the minimum is close to zero relative to the maximum, the axis starts at zero.
			if (dSpansZero > (0.1667*valueMax)) fMin = 0;
			else fMin = valueMin - dSpansZero/2;
		}
		else fMin = valueMin - 1.0/20.0*(valueMax - valueMin); /* Force the minimum to slip past the next lower unit */

		// Counts up from zero for a positive fMin, and down from zero for a negative fMin.
		while(fTickAboveZero < fMin)
		{
			fTickAboveZero += fStep;
		}
		while(fMin < 0.0 && fTickAboveZero > fMin)
		{
			fTickAboveZero -= fStep;
		}

		return fTickAboveZero;

	} // firstTickAbove

	/**
	 * Takes the largest lastRow and lastCol over all series and the longest title; each series
	 * also gets a colour from offset plus its index.
	 */
	void measureLabels(){

	 	     int maxTextWidth=0;
	 	     // Measure the label data, so we can get it to fit correctly

	 	     for (int serie= 0; serie < axisModel.seriesCount; serie++)
	 	     {
		          SeriesOptions series = (SeriesOptions)axisModel.seriesList.get(serie);
		          if (maxLabelWidth < series.lastRow) maxLabelWidth = series.lastRow;
		          if (maxLabelHeight < series.lastCol) maxLabelHeight = series.lastCol;

		           int fontIndex = XlsSheetConverter.colorIndexToRgb(offset+ serie);

		          series.seriesCount = fontIndex;
		          if (series.title.length() > maxTextWidth) maxTextWidth = series.title.length();
	 	     }

		     // at least one row and one column
		     if (maxLabelWidth ==0) maxLabelWidth = 1;
		     if (maxLabelHeight ==0) maxLabelHeight = 1;
		     axisModel.setDisplayMode(maxTextWidth);

	} // measureLabels

	/**
	 * Raises valueMax to the largest column total, so stacked values fit; needs at least one
	 * series.
	 */
	void growExtent(){

	 	     double valueMax = axisModel.valueMax;

	 	     axisModel.currentSeries = (SeriesOptions)axisModel.seriesList.get(0);

	 	     for (int iCol = 0; iCol < axisModel.currentSeries.lastRow; iCol++){

		           double totalVal = columnSum(iCol);
		           valueMax=Math.max(valueMax, totalVal);
	 	     }

		     this.axisModel.valueMax =valueMax;
	} // growExtent

	// column sum
	double columnSum(int column){

	 	     double totalVal = 0.0;
	 	     if (column >= 0){
        		for (int serie= 0; serie < axisModel.seriesCount; serie++){

	 	              axisModel.currentSeries = (SeriesOptions)this.axisModel.seriesList.get(serie);
	                      double[] array = axisModel.currentSeries.values;
			      // Series shorter than the column add nothing instead of throwing.
			      if (array != null && column < array.length) totalVal += array[column];
		      }
	 	     } /* column >= 0 */

	 	     return totalVal;

	} // columnSum

}
