/*
 * Reads a stroke width, a one-letter dash style and a dash array from property keys W, S and D,
 * keeping defaults of 1, "S" and a single 3 for any that are absent. The is methods compare the
 * style letter exactly, so at most one of them is true and an unrecognised letter makes all false.
 */
package unnamed;

import java.util.Vector;

public class LineStyle2 extends NameTreeBase {

    /**
     * Shared by every instance left at the default, so it must not be modified in place.
     */
    private static final float[] DEFAULT_DASHES = new float[]{3};
    public static final RgbColor COLOR_BLACK = new RgbColor(0xFF000000);
    public static final RgbColor COLOR_DARK = new RgbColor(0xFF606060);
    public static final RgbColor COLOR_MID = new RgbColor(0xFF909090);
    public static final RgbColor COLOR_LIGHT = new RgbColor(0xFFE5E5E5);
    private float strokeWidth = 1f;
    private String dashStyle = "S";
    private float[] dashArray = DEFAULT_DASHES;

    public LineStyle2() {
        // With no context or properties, all defaults stay in place.
        super(null, null);
    }

    public LineStyle2(ColorSpace context, SyncHashTable properties) {
        super(context, properties);

        // A W value that is not a Number throws ClassCastException.
        Number width = (Number) getObject("W"); //$NON-NLS-1$
        if (width != null) {
            strokeWidth = width.floatValue();
        }
        Object n = getObject("S"); //$NON-NLS-1$
        if (n != null) {
            // Any object is accepted through toString, so only a value whose string matches one of
            // the letters makes an is method true.
            dashStyle = n.toString();
        }
        // D must be a Vector of Numbers; an empty Vector gives an empty dash array, not the
        // default.
        Vector dArray = (Vector) getObject("D"); //$NON-NLS-1$
        if (dArray != null) {
            int len = dArray.size();
            float[] dashes = new float[len];
            for (int i = 0; i < len; i++) {
                dashes[i] = ((Number) dArray.get(i)).floatValue();
            }
            dashArray = dashes;
        }
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isSolid() {
        return dashStyle.equals("S"); //$NON-NLS-1$
    }

    public boolean isDashed() {
        return dashStyle.equals("D"); //$NON-NLS-1$
    }

    public boolean isDashDot() {
        return dashStyle.equals("B"); //$NON-NLS-1$
    }

    public boolean isRoundDot() {
        return dashStyle.equals("I"); //$NON-NLS-1$
    }

    public boolean isLongDash() {
        return dashStyle.equals("U"); //$NON-NLS-1$
    }
}
