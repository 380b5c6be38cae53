/*
 * PDF function type 3: the domain is cut at the Bounds into one subdomain per function in
 * Functions; the input is mapped by Encode onto the chosen function's domain and that function
 * gives the outputs.
 */
package unnamed;

import java.util.Vector;

public class StitchingFunction extends PdfFunction {
    private final PdfFunction[] functions;
    private final float[] bounds;
    private final float[] encode;

    StitchingFunction(NameTreeBase functionDict) {
        super(functionDict);
        Vector fns = (Vector) functionDict.getObject("Functions");
        int k = fns != null ? fns.size() : 0;
        this.functions = new PdfFunction[k];
        for (int i = 0; i < k; i++) {
            functions[i] = PdfFunction.create(functionDict.evaluator, fns.elementAt(i));
        }
        this.bounds = toFloats((Vector) functionDict.getObject("Bounds"));
        this.encode = toFloats((Vector) functionDict.getObject("Encode"));
    }

    private static float[] toFloats(Vector v) {
        float[] f = new float[v != null ? v.size() : 0];
        for (int i = 0; i < f.length; i++) {
            f[i] = ((Number) v.elementAt(i)).floatValue();
        }
        return f;
    }

    /**
     * Bounds are searched in order; a value equal to a bound belongs to the next subdomain.
     */
    @Override
    public float[] evaluate(float[] input) {
        if (functions.length == 0) {
            return new float[0];
        }
        float x = Math.max(domain[0], Math.min(domain[1], input[0]));
        int i = 0;
        while (i < bounds.length && x >= bounds[i]) {
            i++;
        }
        i = Math.min(i, functions.length - 1);
        float low = i == 0 ? domain[0] : bounds[i - 1];
        float high = i < bounds.length ? bounds[i] : domain[1];
        float e0 = 2 * i + 1 < encode.length ? encode[2 * i] : 0f;
        float e1 = 2 * i + 1 < encode.length ? encode[2 * i + 1] : 1f;
        float mapped = low == high ? e0 : interpolate(x, low, high, e0, e1);
        return functions[i] != null ? functions[i].evaluate(new float[] {mapped}) : new float[0];
    }
}
