package unnamed;

import java.util.Vector;

/**
 * <p>An annotation border represents a characteristic of annotations.</p>
 * <p>Annotation borders may have one of the styles solid, dashed, beveled,
 * inset or underline.</p>
 */
public class AnnotationBorder extends PdfDictionary {

    /**
     * Default dash array.
     */
    private static final float DEFAULT_DASH_ARRAY[] = {3.0f};


    // STATIC COLORS
    public static final RgbColor2 BLACK = new RgbColor2(0xFF000000);
    public static final RgbColor2 DARK_GRAY = new RgbColor2(0xFF606060);
    public static final RgbColor2 GRAY = new RgbColor2(0xFF909090);
    public static final RgbColor2 LIGHT_GRAY = new RgbColor2(0xFFE5E5E5);


    /**
     * Width of the border in default units.  Default is 1.0.
     */
    private float strokeWidth = 1.0f;

    /**
     * Border style name.  Default is "S" solid.
     */
    private String borderStyle = "S";

    /**
     * Description of the dash pattern to be used.  By default this
     * is a dash array of 3.
     */
    private float[] dashArray = DEFAULT_DASH_ARRAY;

    /**
     * Builds a new AnnotationBorder object with the default values.
     */
    public AnnotationBorder() {
        super(null, null);
    }

    public AnnotationBorder(ContextStore library, SyncHashTable entries) {
        super(library, entries);

        // border width
        Number borderObject = (Number) getObject("W");
        // Entries that are missing keep their defaults: width 1, solid style, dash array {3}.
        if (borderObject != null) {
            strokeWidth = borderObject.floatValue();
        }
        // border style
        Object styleObject = getObject("S");
        if (styleObject != null) {
            borderStyle = styleObject.toString();
        }
        // dash pattern
        Vector tmp = (Vector) getObject("D");
        if (tmp != null) {
            int size = tmp.size();
            // An empty D array gives an empty dash array, not the default.
            float dashArray[] = new float[size];
            for (int i = 0; i < size; i++) {
                dashArray[i] = ((Number) tmp.get(i)).floatValue();
            }
            // The default dash array is shared by every instance, so it must not be changed in
            // place.
            this.dashArray = dashArray;
        }
    }

    /**
     * Test if the solid value of the borderStyle
     *
     * @return true, border is a solid line, false otherwise
     */
    public boolean isSolid() {
        // Style names are matched exactly and case-sensitively; an unknown name makes every style
        // test false.
        return borderStyle.equals("S");
    }

    /**
     * Test if the dashed value of the borderStyle
     *
     * @return true, border is a dashed line, false otherwise
     */
    public boolean isDashed() {
        return borderStyle.equals("D");
    }

    /**
     * Test if the beveled value of the borderStyle
     *
     * @return true, border is a beveled line, false otherwise
     */
    public boolean isBeveled() {
        return borderStyle.equals("B");
    }

    /**
     * Test if the inset value of the borderStyle
     *
     * @return true, border is a inset line, false otherwise
     */
    public boolean isInset() {
        return borderStyle.equals("I");
    }

    /**
     * Test if the underline value of the borderStyle
     *
     * @return true, border is a underline line, false otherwise
     */
    public boolean isUnderline() {
        return borderStyle.equals("U");
    }

    /**
     * Return the border's width
     *
     * @return width of the border
     */
    public float getStrokeWidth() {
        return strokeWidth;
    }
}
