/*
 * Enum of seven cell type tokens; fromValue returns the constant whose token matches the input.
 */
package unnamed;

public enum CellTypeCode {

    B("b"),
    D("d"),
    N("n"),
    E("e"),
    S("s"),
    STR("str"),
    INLINE_STR("inlineStr");

    private final String value;

    CellTypeCode(String v) {
	value = v;
    }

    /**
     * The comparison is case-sensitive, so "inlineStr" gives INLINE_STR but "inlinestr" throws
     * IllegalArgumentException, as do null and unknown tokens.
     */
    public static CellTypeCode fromValue(String v) {
	CellTypeCode[] values = cloneValues();
	for (int i = 0; i < values.length; i++) {
	    if (values[i].value.equals(v)) {
		return values[i];
	    }
	}
	throw new IllegalArgumentException(v);
    }

    /**
     * Returns a fresh copy of the values array.
     */
    public static CellTypeCode[] cloneValues() {
	return values().clone();
    }

}
