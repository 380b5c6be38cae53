/*
 * Lists border sides with their lowercase text forms; fromValue maps a text form back to its
 * constant.
 */
package unnamed;

public enum BorderSide {
	NONE("none"),
	LEFT("left"),
	RIGHT("right"),
	ALL("all");

	private final String value;

	BorderSide(String v) {
		value = v;
	}

	/**
	 * Matching is exact and case-sensitive; text with no match, null included, throws
	 * IllegalArgumentException.
	 */
	public static BorderSide fromValue(String v) {
		BorderSide[] sides = values5();
		for (int i = 0; i < sides.length; i++) {
			if (sides[i].value.equals(v)) {
				return sides[i];
			}
		}
		throw new IllegalArgumentException(v);
	} 
		
	
	public static BorderSide[]values5() {
		return  values().clone();
	}		
	
}
