/*
 * Maps the strings top and bot to constants. fromValue compares them case-sensitively against a
 * copy of values() and throws IllegalArgumentException for any other string, null included.
 */
package unnamed;

public enum Edge {

	TOP("top"),
	BOT("bot");

	private final String value;

	Edge(String v) {
		value = v;
	}

	public static Edge[] copyValues() {
		return values().clone();
	}

	public static Edge fromValue(String v) {
		Edge[] a = copyValues();
		for(int i = 0; i < a.length; i++) {
			if ( a[i].value.equals(v) ) {
				return a[i];
			}
		}
		throw new IllegalArgumentException(v);
	}
}
