/*
 * Maps the text values "cont" and "rest" to enum constants; fromValue scans a copy of values() in
 * order and throws IllegalArgumentException carrying the input string.
 */
package unnamed;

public enum ContinuationType {

    CONT("cont"),
    REST("rest");
    private final String value;

    ContinuationType(String v) {
        value = v;
    }

    public static ContinuationType fromValue(String v) {
        ContinuationType[] types = ContinuationType.copyValues();
        int length = types.length;
        for (int i = 0; i < length; ++i) {
            ContinuationType c = types[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        // A null or unmatched string reaches here.
        throw new IllegalArgumentException(v);
    }

	public static ContinuationType[] copyValues() {
		return values().clone();
	}

}
