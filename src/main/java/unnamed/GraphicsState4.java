package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents an extended graphics state (ExtGState) object.
 */
public class GraphicsState4 extends PdfDictionary {

    /** Constructor. */
    public GraphicsState4(ContextStore contextHolder,
            SyncHashTable colorProfile) {
        super(contextHolder, colorProfile);
    }

    /** Returns line width */
    Number getLineWidth() {
        return getNumber("LW");
    }

    /** Returns line cap */
    Number getLineCap() {
        return getNumber("LC");
    }

    /** Returns Line join */
    Number getLineJoin() {
        return getNumber("LJ");
    }

    /** Returns Miter Limit */
    Number getMiterLimit() {
        return getNumber("ML");
    }

    /** Returns Dash Pattern */
    Vector getDashPattern() {
        Vector pattern = null;
        Number column = new Float(0);
        int i = 0;
        // The "D" entry is expected as a vector of [array of numbers, phase]; any other shape
        // falls into the catch branch and yields null.
        if (entries.containsKey("D")) {
            try {
                Vector resList = (Vector) entries.get("D");
                column = (Number) resList.elementAt(1);
                Vector values = (Vector) resList.elementAt(0);
                float[] res = null;
                // An empty dash array yields a null float array and the phase is reset to 0.
                if (values.size() > 0) {
                    Enumeration e = values.elements();
                    res = new float[values.size()];
                    while (e.hasMoreElements()) {
                        res[i++] = ((Number) e.nextElement()).floatValue();
                    }
                } else {
                    column = new Float(0);
                }
                // The result holds the float[] dash lengths at index 0 and the phase Number at
                // index 1.
                pattern = new Vector(2);
                pattern.add(res);
                pattern.add(column);
            } catch (ClassCastException | ArrayIndexOutOfBoundsException e) {
                if (Logger2.isDebugEnabled()) {
                    Logger2.logErrorWithException(
                            "Dash pattern syntax error: ", e);
                }
                pattern = null;
            }
        } else
        {
            pattern = null;
        }
        return pattern;
    }

    /** Returns Stroke Alpha */
    Number getStrokeAlpha() {
        return getNumber("CA");
    }

    /** Returns Fill Alpha */
    Number getFillAlpha() {
        return getNumber("ca");
    }

    /** Returns Overprint Stroke */
    Boolean getOverprintStroke() {
        Boolean overprint = null;
        Object op = getObject("OP");

        // The overprint flag may be stored as a String or a Boolean; any other type or absence
        // returns null.
        if (op instanceof String) {
            overprint = Boolean.valueOf((String) op);
        } else if (op instanceof Boolean) {
            overprint = (Boolean) op;
        }
        return overprint;
    }

    /** Returns Overprint Fill */
    Boolean getOverprintFill() {
        Boolean overprint = null;
        // Lowercase "op" is the fill flag, separate from uppercase "OP" for stroke.
        Object op = getObject("op");

        if (op instanceof String) {
            overprint = Boolean.valueOf((String) op);
        } else if (op instanceof Boolean) {
            overprint = (Boolean) op;
        }
        return overprint;
    }

    /** Returns Overprint Mode */
    Number getOverprintMode() {
        return getNumber("OPM");
    }

}
