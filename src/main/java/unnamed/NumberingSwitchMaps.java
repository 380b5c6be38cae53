/*
 * Both tables are indexed by ordinal and sized from values(), so every constant has a slot, and
 * unlisted constants keep the default 0.
 */
package unnamed;

/** Maps enum constants to the case indices used by numbering switches. */
class NumberingSwitchMaps
{
    static final int[] numberingFormat = new int[NumberingFormat.values().length];
    static final int[] levelSuffix;

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError. That error is ignored, leaving the slot at 0 without stopping the
        // remaining entries.
        try {
            numberingFormat[NumberingFormat.DECIMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            numberingFormat[NumberingFormat.DECIMAL_ZERO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            numberingFormat[NumberingFormat.HEX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            numberingFormat[NumberingFormat.LOWER_LETTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            numberingFormat[NumberingFormat.LOWER_ROMAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            numberingFormat[NumberingFormat.UPPER_LETTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            numberingFormat[NumberingFormat.UPPER_ROMAN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // levelSuffix is filled after numberingFormat in the same static block; NOTHING, SPACE and
        // TAB map to 1, 2 and 3.
        levelSuffix = new int[LevelSuffix.values().length];
        try {
            levelSuffix[LevelSuffix.NOTHING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelSuffix[LevelSuffix.SPACE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelSuffix[LevelSuffix.TAB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
