/*
 * Maps the two XML style type strings to constants; fromValue needs the exact, case-sensitive text
 * and throws IllegalArgumentException for anything else, null included.
 */
package unnamed;

/**
 * <xsd:simpleType name="ST_StyleType">
<xsd:restriction base="xsd:string">
  <xsd:enumeration value="normal" />
  <xsd:enumeration value="childStyle" />
</xsd:restriction>
</xsd:simpleType>
 */
public enum StyleType {
	NORMAL ("normal"), CHILD_STYLE ("childStyle"), ; 
	

    private final String value;

	private StyleType(String value) {
		this.value = value;
	}

	/**
	 * Returns a separate array, so a caller may change it without touching the constants.
	 */
	public static StyleType[] copyValues() {
		return values().clone();
	}

	public static StyleType fromValue(String v) {
		for (StyleType c: StyleType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
