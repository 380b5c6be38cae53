/*
 * Treats two ChannelMaps of equal channel count as a linear ramp. The smaller map's gain and
 * channel values are the start point, and the per-channel differences to the larger map give the
 * slope. The constructor accepts only mode 0 and records start values, deltas and the largest
 * absolute delta. interpolate fills an int array for a gain inside the range, and
 * distanceToNextStep measures the gap to the next gain step of size span / maxDelta.
 */
package unnamed;

//
//  Linearly interpolates per-channel values between two channel maps over
//  the gain range from the "smallest" map's gain to the "largest" map's gain.
//
public class ChannelRange
	{
	private final double min, max;

	/**
	 * Filled only when the span is non-zero; otherwise every entry stays 0.
	 */
	private final long startValues[];
	private final long deltas[];
	/**
	 * Largest absolute channel delta; it is 0 when the span is zero or the two maps hold equal
	 * values.
	 */
	private final long maxDelta;

	private final int mode;

/*******************************************************************************/
	ChannelRange(ChannelMap smallest, ChannelMap largest, int mode)
		{
		if (mode != 0)
		    throw new IllegalArgumentException();

		int numChannels = smallest.getChannelCount();
		if (numChannels != largest.getChannelCount())
		    throw new IllegalArgumentException();

		// min and max must be assigned before computeMaxDelta runs, because it reads them through
		// getSpan.
		min = smallest.getGain();
		max = largest.getGain();

		startValues = new long[numChannels];
		deltas = new long[numChannels];
		this.mode = mode;

		// Compute the deltas and maxDelta.
		maxDelta = computeMaxDelta(smallest, largest);
		}

	/**
	 *  Recompute the deltas and max delta from the two argument ChannelMaps
	 * @param	smallest	ChannelMap representing the smallest gain value
	 * @param	largest		ChannelMap representing the largest gain value
	 * @return	the maxDelta associated with this pairing of channel maps
	 */

	private final long computeMaxDelta(ChannelMap smallest, ChannelMap largest)
		{
		long maxAbsDelta = 0;

		// Only bother recomputing any deltas if the span is non-zero.
		if (getSpan() != 0.0)
		    {
		    long sv;
		    for (int i = 0; i < smallest.getChannelCount(); i++)
		    	{
			    if (mode == 1)
			        throw new UnsupportedOperationException();

			    sv = smallest.getChannel(i);
				startValues[i] = sv;
				long newDelta = largest.getChannel(i) - sv;
				deltas[i] = newDelta;

				long absDelta = Math.abs(newDelta);

				if (absDelta > maxAbsDelta)
				    maxAbsDelta = absDelta;
		    	}
			}

		return maxAbsDelta;
		}


	/**
	 *  Cheap accessor for span
	 * @return	the difference between max and min gain
	 */

	final double getSpan()
		{
		return max - min;
		}

	/**
	 * @return	the largest absolute channel delta between the two channel maps
	 */

	public long getMaxDelta()
		{
		return maxDelta;
		}


	/**
	 * Returns true when the gain is neither below min nor above max, that is, inside the closed
	 * range.
	 */
	public final boolean isOutside(double gainValue)
		{
		return !(isBelow(gainValue) | isAbove(gainValue));
		}

	public final boolean isBelow(double gainValue)
		{
		return gainValue < min;
		}

	public final boolean isAbove(double gainValue)
		{
		return gainValue > max;
		}

	public final boolean isAtOrAboveMin(double gainValue)
		{
		return gainValue >= min;
		}

	/**
	 * Inside the range, the step is span / maxDelta and the result is the next multiple of the
	 * step, counted from gain 0, minus the gain. For example, span 10 and maxDelta 4 give step
	 * 2.5, and gain 3 gives 5 - 3 = 2. Outside the range the result is 0.
	 */
	public double distanceToNextStep(double gainValue)
		{
		double exposureComponent = 0.0;

		// Only weight the gain value if it falls within the range defined for this set of channel maps.
		if (isOutside(gainValue))
		    {
		    if (maxDelta == 0)
		        {
		        exposureComponent = max - gainValue;
		        }
		    else
		        {
		        // Get the per delta interval size.
		        double deltaOffset = getSpan() / maxDelta;

		        // Solve for the difference between the next quantization value and the given input.
		        exposureComponent = deltaOffset * Math.ceil(gainValue / deltaOffset) - gainValue;
		        }
		   		}

		return exposureComponent;
		}

	/**
	 *  Given a gain value, calculate the pixel value interpolated from
	 *  the start values and deltas.
	 * @param	gainValue	gain value to be converted to a mapped value
	 * @param	values		array of sample values to be filled with resulting mapped values
	 * @return	true if the gain value is within the range and the span is non-zero,
	 * 			so that the values were interpolated.
	 */
	public boolean interpolate(double gainValue, int values[])
		{

		boolean incrementCount = false;

		if (values == null || startValues.length != values.length)
			throw new IllegalArgumentException();

		// Collect the space offset from min and span for future calculations.
		double gainOffset = gainValue - min;
		double span = getSpan();

		// Only interpolate under certain circumstances.
		if (!isOutside(gainValue) || span == 0.0)
			incrementCount = false;
		else
			incrementCount = true;

		// Process the gain as a function of the channel mode.
		if (incrementCount)
			{
			double fcv;

			// Each value is start + delta * (gain - min) / span, rounded. For example, min 0, max
			// 10, start 100, delta 50 and gain 4 give 120.
			for (int i = 0; i < startValues.length; i++ )
				{
				fcv = (double)startValues[i] + ((double)deltas[i] * gainOffset / span);

				if (mode == 1)
					throw new UnsupportedOperationException();

				values[i]  = (int)Math.round(fcv);
				}
			}

		return incrementCount;
		}

	}
