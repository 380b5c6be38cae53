/*
 * Builds a lookup from each UnderlineType constant's ordinal to a case number from 1 to 5, so a
 * switch can branch on fixed numbers whatever the order of the constants. Any ordinal left
 * unassigned keeps 0.
 */
package unnamed;

class EnumOrdinalMap {

    // case number of each UnderlineType constant, indexed by ordinal
    static final int[] $SwitchMap$unnamed$UnderlineType = new int[UnderlineType.valuesCopy().length];

    static {
        // Each assignment catches NoSuchFieldError, so a missing constant leaves its slot at 0
        // instead of failing class initialisation.
        try {
            $SwitchMap$unnamed$UnderlineType[UnderlineType.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$UnderlineType[UnderlineType.SINGLE_ACCOUNTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$UnderlineType[UnderlineType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$UnderlineType[UnderlineType.DOUBLE_ACCOUNTING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$UnderlineType[UnderlineType.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
