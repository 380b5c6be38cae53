/*
 * Builds two lookup tables that turn an enum constant's ordinal into a small case number. The
 * first covers seven numbering formats and the second three level suffixes, each numbered from 1
 * in the order written. Entries not assigned stay 0.
 */
package unnamed;

class NumFormatSwitchMap {

    /**
     * Sized to the length of the array NumberingFormat.cloneValues returns, so every ordinal has a
     * slot.
     */
    static final int[] $SwitchMap$unnamed$NumberingFormat = new int[NumberingFormat.cloneValues().length];
    static final int[] $SwitchMap$unnamed$NumberingSuffix;

    static {
        try {
            // Each constant is set in its own try block, so a NoSuchFieldError for one leaves that
            // slot 0 and the rest still fill in.
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingFormat[NumberingFormat.DECIMAL.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingFormat[NumberingFormat.DECIMAL_ZERO.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
        try {
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingFormat[NumberingFormat.HEX.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {
        }
        try {
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingFormat[NumberingFormat.LOWER_LETTER.ordinal()] = 4;
        } catch (NoSuchFieldError localNoSuchFieldError4) {
        }
        try {
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingFormat[NumberingFormat.LOWER_ROMAN.ordinal()] = 5;
        } catch (NoSuchFieldError localNoSuchFieldError5) {
        }
        try {
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingFormat[NumberingFormat.UPPER_LETTER.ordinal()] = 6;
        } catch (NoSuchFieldError localNoSuchFieldError6) {
        }
        try {
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingFormat[NumberingFormat.UPPER_ROMAN.ordinal()] = 7;
        } catch (NoSuchFieldError localNoSuchFieldError7) {
        }
        // Assigned in the static block, after the first table is filled, with one slot per
        // LevelSuffix constant.
        $SwitchMap$unnamed$NumberingSuffix = new int[LevelSuffix.values().length];
        try {
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingSuffix[LevelSuffix.NOTHING.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError8) {
        }
        try {
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingSuffix[LevelSuffix.SPACE.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError9) {
        }
        try {
            NumFormatSwitchMap.$SwitchMap$unnamed$NumberingSuffix[LevelSuffix.TAB.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError10) {
        }
    }
}
