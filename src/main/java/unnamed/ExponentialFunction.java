/*
 * PDF function type 2: each output is C0 + x^N * (C1 - C0), with x clipped to the domain and
 * the outputs to the range when one is given. C0 defaults to [0] and C1 to [1].
 */
package unnamed;

import java.util.Vector;

public class ExponentialFunction extends PdfFunction {
    private final float[] c0;
    private final float[] c1;
    private final float n;

    ExponentialFunction(NameTreeBase functionDict) {
        super(functionDict);
        this.c0 = toFloats((Vector) functionDict.getObject("C0"), 0f);
        this.c1 = toFloats((Vector) functionDict.getObject("C1"), 1f);
        this.n = functionDict.getFloat("N");
    }

    private static float[] toFloats(Vector v, float dflt) {
        if (v == null) {
            return new float[] {dflt};
        }
        float[] f = new float[v.size()];
        for (int i = 0; i < f.length; i++) {
            f[i] = ((Number) v.elementAt(i)).floatValue();
        }
        return f;
    }

    @Override
    public float[] evaluate(float[] input) {
        float x = Math.max(domain[0], Math.min(domain[1], input[0]));
        float p = (float) Math.pow(x, n);
        float[] out = new float[Math.min(c0.length, c1.length)];
        for (int j = 0; j < out.length; j++) {
            out[j] = c0[j] + p * (c1[j] - c0[j]);
            if (range != null && 2 * j + 1 < range.length) {
                out[j] = Math.max(range[2 * j], Math.min(range[2 * j + 1], out[j]));
            }
        }
        return out;
    }
}
