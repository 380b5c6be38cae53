/*
 * Holds per-axis index and scale factors, an offset and a cached ratio.
 */
package unnamed;

public class ScaleState
{
	int    xIndex = 0;
	double xScale = 1;
	int    yIndex = 0;
	double yScale = 1;
	double offset = 0;

	Double cachedRatio;
}
