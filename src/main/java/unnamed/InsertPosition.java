/*
 * Maps the exact, case-sensitive strings "before", "after" and "repeat" to constants. fromValue
 * throws IllegalArgumentException for any other input, including null.
 */
package unnamed;

public enum InsertPosition {
    BEFORE("before"), AFTER("after"), REPEAT("repeat");

    private final String value;

    InsertPosition(String v) {
	this.value = v;
    }

    public static InsertPosition fromValue(String value) {
	InsertPosition[] v = InsertPosition.copyValues();
	for (int i = 0; i < v.length; i++) {
	    if (v[i].value.equals(value))
		return v[i];
	}
	throw new IllegalArgumentException(value);
    }

    public static InsertPosition[] copyValues() {
	return values().clone();
    }
}
