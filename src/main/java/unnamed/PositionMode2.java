/*
 * Maps the strings text, margin and page to constants; fromValue scans a copy of values() and
 * throws IllegalArgumentException for any other string, null included.
 */
package unnamed;

public enum PositionMode2 {
	
	TEXT("text"), MARGIN("margin"), PAGE("page");
	
	private final String value;
	
	PositionMode2(String value) {
		this.value = value;
	}
	
	public static PositionMode2 fromValue(String value) {
		for (PositionMode2 c: PositionMode2.copyValues()) {
			if (c.value.equals(value)) {
				return c;
			}
		}
		throw new IllegalArgumentException(value);
	}
	
	public static PositionMode2[] copyValues() {
		return PositionMode2.values().clone();
	}

}
