/*
 * Enum of three severity levels, each tied to its lowercase markup string. fromValue maps an
 * exact, case-sensitive match back to its constant and throws IllegalArgumentException for
 * anything else, including null.
 */
package unnamed;

public enum Severity3 {

    STOP("stop"),

    WARNING("warning"),

    INFORMATION("information");
    private final String value;

    Severity3(String v) {
        value = v;
    }

    public static Severity3[] copyValues() {
        return values().clone();
    }

    public static Severity3 fromValue(String v) {
        Severity3[] cs = copyValues();
		for (int i = 0; i < cs.length; i++) {
			if (cs[i].value.equals(v)) {
			    return cs[i];
			}
		}
		throw new IllegalArgumentException(v);
    }

}
