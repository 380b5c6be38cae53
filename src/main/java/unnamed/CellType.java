/*
 * Maps cell type codes to constants; fromValue matches exactly and case-sensitively against a
 * cloned values array, and throws IllegalArgumentException carrying the input for unknown codes,
 * null included.
 */
package unnamed;

public enum CellType {

    B("b"),
    D("d"),
    N("n"),
    E("e"),
    S("s"),
    STR("str"),
    INLINE_STR("inlineStr");
    private final String value;

    CellType(String v) {
        value = v;
    }

    public static CellType fromValue(String v) {
        for (CellType c: CellType.copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static CellType[] copyValues(){
        return CellType.values().clone();
    }

}
