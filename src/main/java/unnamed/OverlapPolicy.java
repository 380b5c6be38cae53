/*
 * Two-value policy enum keyed by a lowercase string; fromValue maps that string back to its
 * constant.
 */
package unnamed;

public enum OverlapPolicy {

	NEVER("never"),
	
	OVERLAP("overlap");
	
	private final String value;
	
	private OverlapPolicy(String value) {
		this.value = value;
	}
	
	public static OverlapPolicy[] copyValues() {
		final OverlapPolicy[] values = values();
		return values.clone();
	}
	
	public static OverlapPolicy fromValue(String value) {
		final OverlapPolicy[] values = copyValues();
		for (int i = 0; i < values.length; i++) {
			// Matching is exact and case-sensitive; a null or unknown string ends in
			// IllegalArgumentException.
			if (values[i].value.equals(value)) {
				return values[i];
			}
		}
		throw new IllegalArgumentException(value);				
	}

}
