/*
 * Enumerates three sheet view modes and maps each to the exact text it has in markup.
 */
package unnamed;

public enum ViewMode {
	NORMAL("normal"),
	PAGE_BREAK_PREVIEW("pageBreakPreview"),
	PAGE_LAYOUT("pageLayout");

	ViewMode(String val) {
		this.enumVal = val;
	}

	/**
	 * Matches case-sensitively over a copy of the constants; unknown text or null throws
	 * IllegalArgumentException carrying that value.
	 */
	public static ViewMode fromString(String val) {
		ViewMode[] enumVals = ViewMode.copyValues();
		for (int i = 0; i < enumVals.length; i++) {
			if (enumVals[i].enumVal.equals(val)) {
				return enumVals[i];
			}
		}
		throw new IllegalArgumentException(val);
	}

	public static ViewMode[] copyValues() {
		return values().clone();
	}

	private final String enumVal;

}
