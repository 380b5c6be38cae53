/*
 * Evaluates a piecewise function described by a dictionary's Bounds, Encode and Functions arrays.
 * The first input component picks a subfunction by the interval it falls in. That input is then
 * mapped linearly onto the subfunction's Encode pair, evaluated, and clamped to the range.
 */
package unnamed;

import java.util.Vector;

public class InterpolatedFunction extends FunctionBase {

	private float[] bounds;
	private float[] encode;
	private FunctionBase functions[];

	InterpolatedFunction(PdfDictionary ph) {
		super(ph);
		Vector tmpArray = (Vector)ph.getObject("Bounds");
		int i;
		if (tmpArray != null)
		{
			bounds = new float[tmpArray.size()];
			for (i = 0; i < tmpArray.size(); i++)
				bounds[i] = ((Number)tmpArray.elementAt(i)).floatValue();
		}
		tmpArray = (Vector)ph.getObject("Encode");
		if (tmpArray != null)
		{
			encode = new float[tmpArray.size()];
			for (i = 0; i < tmpArray.size(); i++)
				encode[i] = ((Number)tmpArray.elementAt(i)).floatValue();
		}
		tmpArray = (Vector)ph.getObject("Functions");
		// Subfunctions are built only when an Encode array is present.
		if (encode != null)
		{
			functions = new FunctionBase[tmpArray.size()];
			for (i = 0; i < tmpArray.size(); i++)
				functions[i] = FunctionBase.create(ph.getLibrary(), tmpArray.get(i));
		}
	}
	/**
	 * Piece k spans from the previous bound (or the domain start when k is 0) to bound k (or the
	 * domain end for the last piece). With domain [0,1] and bounds [0.5], piece 1 maps 0.5..1 onto
	 * encode[2]..encode[3]. When k is out of range or there are no bounds, the whole domain is
	 * used instead.
	 */
	private float[] applyFunctionRange(float[] tmp, FunctionBase f, int k) {
		int l = functions.length;
		if (k < 0 || k >= l || bounds.length <= 0)
		{
			tmp[0] = interpolate(tmp[0], domain[0], domain[1], encode[k * 2], encode[k * 2 + 1]);
			tmp = f.evaluate(tmp);
			return clampToRange(tmp);
		}
		float lo = (k - 1 == -1) ? domain[0] : bounds[k - 1];
		float hi = (k == l - 1) ? domain[1] : bounds[k];
		// When the last bound equals the domain end, the input is first set to this piece's Encode
		// start.
		if (l - 2 < bounds.length && bounds[l - 2] == domain[1])
			tmp[0] = encode[k * 2];
		tmp[0] = interpolate(tmp[0], lo, hi, encode[k * 2], encode[k * 2 + 1]);
		tmp = f.evaluate(tmp);
		return clampToRange(tmp);
	}
	/**
	 * Each output is clamped to its Range pair when a range exists. A value inside the range, or
	 * any value when there is no range, is raised to 0 if it is negative.
	 */
	private float[] clampToRange(float[] tmp) {
		int j = tmp.length;
		for (int k = 0; k < j; k++) {
			if (range != null && tmp[k] < range[k * 2])
				tmp[k] = range[k * 2];
			else if (range != null && tmp[k] > range[k * 2 + 1])
				tmp[k] = range[k * 2 + 1];
			else if (tmp[k] < 0.0F)
				tmp[k] = 0.0F;
		}
		return tmp;
	}
	/**
	 * Finds the piece for tmp[0]: below bounds[0], from the last bound up to the domain end, or
	 * between two consecutive bounds. For example, with domain [0,1], bounds [0.3,0.6] and three
	 * functions, 0.45 falls between the bounds at k 0 and uses functions[1]. Input outside every
	 * interval returns null.
	 */
	@Override
	public float[] evaluate(float[] tmp) {
		int l = functions.length;
		if (l == 1 && bounds.length == 0 && domain[0] <= tmp[0] && tmp[0] <= domain[1])
			return applyFunctionRange(tmp, functions[0], 0);
		int k;
		for (k = 0; k < bounds.length; k++) {
			if (k == 0 && domain[0] <= tmp[0] && tmp[0] < bounds[k]) {
				return applyFunctionRange(tmp, functions[k], k);
			}
			if (k == l - 2 && bounds[k] <= tmp[0] && tmp[0] <= domain[1]) {
				return applyFunctionRange(tmp, functions[l - 1], l - 1);
			}
			if (k + 1 < bounds.length && bounds[k] <= tmp[0] && tmp[0] < bounds[k + 1])
				return applyFunctionRange(tmp, functions[k + 1], k + 1);
		}
		return null;
	}
}
