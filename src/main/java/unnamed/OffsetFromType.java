/*
 * Maps attribute strings to constants. fromValue scans getValues, which is a copy, for an exact,
 * case-sensitive match. It throws IllegalArgumentException with the input for an unknown string,
 * and also for null.
 */
package unnamed;

public enum OffsetFromType {
	MARGIN("margin"),
	PAGE("page"),
	TEXT("text"),
	LINE("line");
	
	private final String value;
	OffsetFromType(String v) {
		this.value = v;
	}
	public static OffsetFromType fromValue(String v) {
		OffsetFromType[] values = OffsetFromType.getValues();
		for (int i = 0; i < values.length; i++) {
			if (values[i].value.equals(v)) {
				return values[i];
			}
		}            
		throw new IllegalArgumentException(v);
	}
	public static OffsetFromType[] getValues() {
		return OffsetFromType.values().clone();
	}
}
