/*
 * Maps three text tokens to constants; fromXmlValue finds the constant whose token equals the
 * input.
 */
package unnamed;

public enum XmlValueType {

    TEXT("text"),
    DATE("date"),
    DATE_TIME("dateTime");
    private final String value;

    XmlValueType(String v) {
	value = v;
    }

    /**
     * The match is exact and case-sensitive; an unknown token or null throws
     * IllegalArgumentException.
     */
    public static XmlValueType fromXmlValue(String v) {
	for (XmlValueType c : cloneValues()) {
	    if (c.value.equals(v)) {
		return c;
	    }
	}
	throw new IllegalArgumentException(v);
    }

    /**
     * Returns a fresh copy of the values array.
     */
    public static XmlValueType[] cloneValues() {
	return values().clone();
    }

}
