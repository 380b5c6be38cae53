/*
 * Maps phonetic hint types to the strings that name them; fromValue finds a constant by exact
 * string match and raises IllegalArgumentException when none matches.
 */
package unnamed;

public enum PhoneticHintType {

    STROKE("stroke"),
    PIN_YIN("pinYin"),
    NONE("none");
    private final String value;

    PhoneticHintType(String v) {
        value = v;
    }

    /**
     * Returns a copy, so callers cannot alter the array that fromValue scans.
     */
    public static PhoneticHintType[] copyValues() {
    	return PhoneticHintType.values().clone();
    }
    public static PhoneticHintType fromValue(String v) {
        
        PhoneticHintType[] obj = PhoneticHintType.copyValues();
        for (int i=0; i<obj.length; i++) {
        	if (obj[i].value.equals(v)) {
        		return obj[i];
        	}
        }
        throw new IllegalArgumentException(v);
    }

}
