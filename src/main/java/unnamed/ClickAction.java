/*
 * Maps the tokens sameClick, lastClick and nextClick to constants, matching case-sensitively and
 * rejecting anything else.
 */
package unnamed;

public enum ClickAction {
	SAME_CLICK("sameClick"), LAST_CLICK("lastClick"), NEXT_CLICK("nextClick");

	private final String value;

	ClickAction(String value) {
		this.value = value;
	}

	/**
	 * A linear scan over a fresh copy of the constants; a null or unmatched token ends in
	 * IllegalArgumentException.
	 */
	public static ClickAction fromValue(String value) {
		ClickAction[] vals = copyValues();
		for (int i = 0; i < vals.length; i++) {
			if (vals[i].value.equals(value)) {
				return vals[i];
			}
		}
		throw new IllegalArgumentException(value);
	}

	public static ClickAction[] copyValues() {
		return values().clone();
	}
}
