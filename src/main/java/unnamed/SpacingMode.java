/*
 * Enumerates three spacing modes, each tied to the exact text used for it in markup.
 */
package unnamed;

public enum SpacingMode {
	SPAN("span"),
	GAP("gap"),
	ZERO("zero");
	
	SpacingMode(String val) {
		this.val = val;
	}

	/**
	 * Case-sensitive linear match on that text; anything else, including null, throws
	 * IllegalArgumentException.
	 */
	public static SpacingMode fromString(String val) {
		SpacingMode[] enumVals = SpacingMode.copyValues();
		for (int i = 0; i < enumVals.length; i++) {
			if (enumVals[i].val.equals(val)) {
				return enumVals[i];
			}
		}
		throw new IllegalArgumentException(val);
	}

	public static SpacingMode[] copyValues() {
		return values().clone();
	}

	private final String val;

}
