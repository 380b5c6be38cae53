/*
 * Mutable state with a counter, two size points, two offset points, a flag and an AffineMatrix;
 * the defaults are count 1, sizes 1 by 1 and offsets 0.
 */
package unnamed;

public class ClipState
{

	public ClipState()
	{
		flagOn = false;
		stateBag = new AffineMatrix();
		first = null;
		second = null;
	}

	static ClipState copyOf(ClipState clipstate)
	{
		// Copies each point through copyPoint and the matrix through copy. first and second are
		// not carried over and stay null, and every point in the source must be non-null.
		ClipState clip_state = new ClipState();
		clip_state.count = clipstate.count;
		clip_state.sizeA = (Point)clipstate.sizeA.copyPoint();
		clip_state.sizeB = (Point)clipstate.sizeB.copyPoint();
		clip_state.offsetA = (Point)clipstate.offsetA.copyPoint();
		clip_state.offsetB = (Point)clipstate.offsetB.copyPoint();
		clip_state.flagOn = clipstate.flagOn;
		clip_state.stateBag = clipstate.stateBag.copy();
		return clip_state;
	}

	boolean flagOn = false;
	AffineMatrix stateBag;
	Point first = null;
	Point second = null;
	int count = 1;
	Point sizeA = new Point(1, 1);
	Point sizeB = new Point(1, 1);
	Point offsetA = new Point(0, 0);
	Point offsetB = new Point(0, 0);
}
