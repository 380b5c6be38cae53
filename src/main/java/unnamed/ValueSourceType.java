/*
 * Two constants tied to the strings "null" and "dbColumn"; fromValue finds one by exact,
 * case-sensitive match.
 */
package unnamed;

public enum ValueSourceType {
	_NULL_("null"),
    DB_COLUMN("dbColumn");
    private final String value;

    ValueSourceType(String v) {
        value = v;
    }

    public static ValueSourceType fromValue(String v) {
    	ValueSourceType[] types = cloneValues();
        int count = types.length;
        for(int i = 0; i < count; i++) {
        	ValueSourceType type = types[i];
            if(type.value.equals(v))
                return type;
        }

        // Unknown or null input throws IllegalArgumentException; the string "null" maps to _NULL_,
        // never to a null result.
        throw new IllegalArgumentException(v);
    }
    
    public static ValueSourceType[] cloneValues() {
        return values().clone();
    }
}
