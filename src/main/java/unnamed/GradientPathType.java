/*
 * Two gradient path tokens; fromValue matches the input exactly and throws
 * IllegalArgumentException for null or anything else, such as "Linear".
 */
package unnamed;

public enum GradientPathType {

    LINEAR("linear"),
    PATH("path");
    private final String value;

    GradientPathType(String v) {
	value = v;
    }

    public static GradientPathType[] cloneValues() {
	return values().clone();
    }

    public static GradientPathType fromValue(String v) {
	GradientPathType[] values = cloneValues();
	for (int i = 0; i < values.length; i++) {
	    if (values[i].value.equals(v)) {
		return values[i];
	    }
	}
	throw new IllegalArgumentException(v);
    }

}
