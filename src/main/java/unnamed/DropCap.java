/*
 * Maps none, drop and margin to constants. fromString scans a fresh copy of values and throws
 * IllegalArgumentException carrying the input when nothing matches exactly.
 */
package unnamed;

/**
 * Enumerated type for drop cap
 */
public enum DropCap {
	NONE("none"),
	DROP("drop"),
	MARGIN("margin");
	
	private final String value;
	
	private DropCap(String value) {
		this.value = value;
	}
	
	public static DropCap[] copyValues() {
		return values().clone();
	}
	
	public static DropCap fromString(String v) {
		DropCap[] allEnums = DropCap.copyValues();
		for(int i = 0; i < allEnums.length; ++i) {
			if(allEnums[i].value.equals(v)) {
				return allEnums[i];
			}
		}
		
		throw new IllegalArgumentException(v);
	}
}
