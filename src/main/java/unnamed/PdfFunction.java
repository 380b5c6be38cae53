/*
 * Base for PDF functions. The constructor copies the Domain and optional Range arrays into floats.
 * create resolves a function object and picks a subclass by its FunctionType.
 */
package unnamed;

import java.util.Vector;

public abstract class PdfFunction extends FunctionBase {
    protected int inputCount;

    protected PdfFunction(NameTreeBase functionDict) {
        Vector domainVector = (Vector) functionDict.getObject("Domain");
        this.domain = new float[domainVector.size()];
        for (int i = 0; i < domainVector.size(); i++) {
            this.domain[i] = ((Number) domainVector.elementAt(i)).floatValue();
        }
        Vector rangeVector = (Vector) functionDict.getObject("Range");
        // Range is optional and range stays null when it is absent; Domain has no such check, so
        // it must be present.
        if (rangeVector != null) {
            this.range = new float[rangeVector.size()];
            for (int i2 = 0; i2 < rangeVector.size(); i2++) {
                this.range[i2] = ((Number) rangeVector.elementAt(i2)).floatValue();
            }
        }
    }

    /**
     * A CellRef2 is first resolved through colorSpace, and a SyncHashTable is wrapped as a
     * NameTreeBase. Any other object gives null, as does type 4 (after a warning) or any type
     * that is not listed.
     */
    public static PdfFunction create(ColorSpace colorSpace, Object fnObject) {
        Object fnObject2;
        NameTreeBase functionDict;
        if (fnObject instanceof CellRef2) {
            fnObject2 = colorSpace.resolve((CellRef2) fnObject);
        } else {
            fnObject2 = fnObject;
        }
        if (fnObject2 instanceof NameTreeBase) {
            functionDict = (NameTreeBase) fnObject2;
        } else if (fnObject2 instanceof SyncHashTable) {
            functionDict = new NameTreeBase(colorSpace, (SyncHashTable) fnObject2);
        } else {
            functionDict = null;
        }
        if (functionDict != null) {
            switch (functionDict.getInt("FunctionType")) {
                case 0:
                    return new SampledFunction(functionDict);
                case 2:
                    return new ExponentialFunction(functionDict);
                case 3:
                    return new StitchingFunction(functionDict);
                case 4:
                    Log.logWarn("Function type 4 (PostScript calculator) is not supported");
                    break;
            }
        }
        return null;
    }

    public abstract float[] evaluate(float[] input);

    /**
     * Maps x linearly from [xMin, xMax] onto [yMin, yMax]: x = 0.5 in [0, 1] onto [10, 20] gives
     * 15. Equal xMin and xMax divide by zero, giving infinity or NaN in float arithmetic rather
     * than an exception.
     */
    protected float interpolate(float x, float xMin, float xMax, float yMin, float yMax) {
        return (((yMax - yMin) * (x - xMin)) / (xMax - xMin)) + yMin;
    }
}
