/*
 * Mutable per-converter state: an offset and three flags, all starting at zero or false.
 */
package unnamed;

class PositionState
{

	final ChartConverter converter;
	double offset;
	boolean active;
	boolean done;
	boolean locked;

	PositionState(ChartConverter chartconverter)
	{
		converter = chartconverter;
		offset = 0.0D;
		active = false;
		done = false;
		locked = false;
	}
}
