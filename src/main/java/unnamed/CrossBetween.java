/*
 * Maps the string codes "between" and "midCat" to enum constants; fromValue looks them up by a
 * linear, case-sensitive match.
 */
package unnamed;

public enum CrossBetween {

    BETWEEN("between"),
    MID_CAT("midCat");
    private final String value;

    CrossBetween(String v) {
        value = v;
    }

    public static CrossBetween fromValue(String v) {
        CrossBetween[] arr$ = cloneValues();
        int len$ = arr$.length;
        for (int i$ = 0; i$ < len$; i$++) {
            CrossBetween c = arr$[i$];
            if (c.value.equals(v)) {
                return c;
            }
        }

        // An unknown or null code is rejected rather than given a default.
        throw new IllegalArgumentException(v);
    }

	public static CrossBetween[] cloneValues() {
		return values().clone();
	}

}
