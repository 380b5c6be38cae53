/*
 * Maps the two XML string values "null" and "dbColumn" to enum constants, and converts back by an
 * exact string match.
 */
package unnamed;

/**
 * &lt;simpleType>
 *         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;enumeration value="null"/>
 *             &lt;enumeration value="dbColumn"/>
 *         &lt;/restriction>
 *     &lt;/simpleType>
 * 
 */
public enum ColumnKind {

    _NULL_("null"),

    DB_COLUMN("dbColumn");
    private final String value;

    ColumnKind(String v) {
        value = v;
    }

    /**
     * Linear search with case-sensitive equals; an unknown or null value throws
     * IllegalArgumentException carrying that value.
     */
    public static ColumnKind fromValue(String v) {
        ColumnKind[] kinds = ColumnKind.getValues();

        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i].value.equals(v)) {
                return kinds[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static ColumnKind[] getValues() {
        // Returns a fresh copy of the constants array.
        return values().clone();
    }

}
