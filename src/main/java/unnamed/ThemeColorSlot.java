/*
 * Lists the twelve theme color slots with their XML names and converts a name back to its
 * constant.
 */
package unnamed;

public enum ThemeColorSlot {
    DK_1     ("dk1"),
    LT_1     ("lt1"),
    DK_2     ("dk2"),
    LT_2     ("lt2"),
    ACCENT_1   ("accent1"),
    ACCENT_2   ("accent2"),
    ACCENT_3   ("accent3"),
    ACCENT_4   ("accent4"),
    ACCENT_5   ("accent5"),
    ACCENT_6   ("accent6"),
    HLINK    ("hlink"),
    FOL_HLINK ("folHlink"),

    ;

    private ThemeColorSlot(String v) {
        value = v;
    }

    private final String value;


    public static ThemeColorSlot fromXmlValue(String v) {
        // Exact, case-sensitive linear match; an unknown name throws IllegalArgumentException
        // carrying it, so "Accent1" fails.
        ThemeColorSlot[] vs = copyValues();
        for (int i = 0; i < vs.length; i++) {
            if (vs[i].value.equals(v)) {
                return vs[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static ThemeColorSlot [] copyValues(){
        // values() already returns a fresh array, so callers get their own copy either way.
        return values().clone();
    }
}
