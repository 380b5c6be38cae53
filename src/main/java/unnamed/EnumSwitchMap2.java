/*
 * Builds two static lookup tables that map enum ordinals to small case numbers: 1 to 3 for break
 * types and 1 to 4 for clear sides. Ordinals that are not listed keep 0, so a switch can branch on
 * these ints instead of on the enum values.
 */
package unnamed;

/**
 * Ordinal lookup tables for switches over break types and break clear sides.
 */
class EnumSwitchMap2 {
    static final int[] breakTypeIndex = new int[BreakType.copyValues().length];
    static final int[] breakClearIndex;

    static {
        // Each store has its own try so that a constant that no longer exists raises
        // NoSuchFieldError and skips only its own slot, leaving it 0, instead of failing the whole
        // static initialiser.
        try {
            breakTypeIndex[BreakType.COLUMN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            breakTypeIndex[BreakType.PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            breakTypeIndex[BreakType.TEXT_WRAPPING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        breakClearIndex = new int[ClearSide.copyValues().length];
        try {
            breakClearIndex[ClearSide.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            breakClearIndex[ClearSide.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            breakClearIndex[ClearSide.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            breakClearIndex[ClearSide.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
