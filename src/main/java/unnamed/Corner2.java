/*
 * Four corner constants, each paired with a camel-case string. fromValue scans a copy of values()
 * for an exact match and throws IllegalArgumentException with the unmatched string as its message;
 * null also ends there.
 */
package unnamed;

public enum Corner2 {

	BOTTOM_RIGHT("bottomRight"), TOP_RIGHT("topRight"), BOTTOM_LEFT("bottomLeft"), TOP_LEFT("topLeft");

    private final String value;

    Corner2(String value) {
        this.value = value;
    }

    public static Corner2 fromValue(String value) {
        Corner2[] v = values5();
        for (int i = 0; i<v.length; i++) {
            if (v[i].value.equals(value)) {
                return v[i];
            }
        }
        throw new IllegalArgumentException(value);
    }

	public static Corner2[] values5() {
		return values().clone();
	}

}
