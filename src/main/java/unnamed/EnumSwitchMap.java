/*
 * Maps enum ordinals to fixed case numbers: 1 to 3 for break types and 1 to 4 for border sides.
 * Any constant not listed keeps 0. Each NoSuchFieldError is caught, so a missing constant only
 * leaves its slot at 0.
 */
package unnamed;

class EnumSwitchMap {

	static final int[] breakTypeMap = new int[BreakType.values().length];
	static final int[] borderSideMap;

	static {
		try {
			breakTypeMap[BreakType.COLUMN.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			breakTypeMap[BreakType.PAGE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			breakTypeMap[BreakType.TEXT_WRAPPING.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		borderSideMap = new int[BorderSide.values().length];
		try {
			borderSideMap[BorderSide.ALL.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			borderSideMap[BorderSide.LEFT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			borderSideMap[BorderSide.NONE.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			borderSideMap[BorderSide.RIGHT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
	}
}
