/*
 * Enum of three sizing modes, each bound to its markup string. fromValue matches case-sensitively,
 * so "atLeast" gives AT_LEAST while "AtLeast" throws IllegalArgumentException.
 */
package unnamed;

public enum SizeMode4 {


    AUTO("auto"),


    EXACT("exact"),


    AT_LEAST("atLeast");
    private final String value;

    SizeMode4(String v) {
        value = v;
    }


	public static SizeMode4 fromValue(String v) {
        SizeMode4[] cs = copyValues();
		for (int i = 0; i < cs.length; i++) {
			if (cs[i].value.equals(v)) {
			    return cs[i];
			}
        }
        throw new IllegalArgumentException(v);
    }
        

    public static SizeMode4[] copyValues() {
    	return SizeMode4.values().clone();
    }
    
}
