/*
 * Maps three list-level kinds to their XML strings. fromXmlValue scans the constants for an exact,
 * case-sensitive match and throws IllegalArgumentException carrying the input when none matches,
 * null included.
 */
package unnamed;

public enum MultiLevelType {
	SINGLE_LEVEL("singleLevel"), 
	MULTILEVEL("multilevel"), HYBRID_MULTILEVEL("hybridMultilevel");

	private final String value;

	MultiLevelType(final String value) {
		this.value = value;
	}

	public static MultiLevelType fromXmlValue(final String xmlValue) {
		final MultiLevelType[] values = copyValues();
		for (int i = 0; i < values.length; i += 1) {
			if (values[i].value.equals(xmlValue)) {
				return values[i];
			}
		}

		throw new IllegalArgumentException(xmlValue);
	}

	public static MultiLevelType[] copyValues() {
		return values().clone();
	}

}
