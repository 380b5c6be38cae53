/*
 * Base for function objects built from a dictionary. create resolves a reference when given one,
 * wraps a raw table in a PdfDictionary, and picks a subclass by FunctionType. Subclasses implement
 * evaluate and can use interpolate. The dictionary constructor fills domain from Domain, and fills
 * range from Range when it is present.
 */
package unnamed;

import java.util.Vector;

public abstract class FunctionBase {
    protected int outputCount;
    protected float[] domain;
    protected float[] range;

    /** For PdfFunction, which reads Domain and Range itself. */
    protected FunctionBase() {
    }

    protected FunctionBase(PdfDictionary dict) {
        Vector domain = (Vector)dict.getObject("Domain");
        this.domain = new float[domain.size()];
        for (int i = 0; i < domain.size(); ++i) {
            this.domain[i] = ((Number)domain.elementAt(i)).floatValue();
        }
        Vector range = (Vector)dict.getObject("Range");
        // Range is optional and range stays null without it, while Domain is read unconditionally.
        if (range != null) {
            this.range = new float[range.size()];
            for (int i = 0; i < range.size(); ++i) {
                this.range[i] = ((Number)range.elementAt(i)).floatValue();
            }
        }
    }

    public static FunctionBase create(ContextStore frame, Object obj) {
        PdfDictionary dict = null;
        if (obj instanceof IntPair) {
            obj = frame.resolveReference((IntPair)obj);
        }
        if (obj instanceof PdfDictionary) {
            dict = (PdfDictionary)obj;
        } else if (obj instanceof SyncHashTable) {
            dict = new PdfDictionary(frame, (SyncHashTable)obj);
        }
        if (dict != null) {
            // Types 0, 2 and 3 map to subclasses; type 4 only logs a warning and, like any other
            // value, yields null.
            switch (dict.getInt("FunctionType")) {
                case 0: {
                    return new SampledFunction(dict);
                }
                case 2: {
                    return new ExponentialFunction(dict);
                }
                case 3: {
                    return new InterpolatedFunction(dict);
                }
                case 4: {
                    Logger2.logWarning("Function type 4 (PostScript calculator) is not supported");
                    break;
                }
            }
        }
        return null;
    }

    protected float interpolate(float x, float xmin, float xmax, float ymin, float ymax) {
        // Maps x linearly from [xmin, xmax] to [ymin, ymax]; x=0.5 on [0,1] mapped to [10,20]
        // gives 0.5*10/1+10 = 15. When xmin equals xmax the float division by zero gives an
        // infinite or NaN result.
        return (x - xmin) * (ymax - ymin) / (xmax - xmin) + ymin;
    }

    public abstract float[] evaluate(float[] input);
}
