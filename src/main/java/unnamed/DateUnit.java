/*
 * Enumerates time units, each tied to a lowercase text value that fromValue maps back to its
 * constant.
 */
package unnamed;

public enum DateUnit {

    YEAR("year"),
    MONTH("month"),
    DAY("day"),
    HOUR("hour"),
    MINUTE("minute"),
    SECOND("second");
    private final String value;

    DateUnit(String v) {
        value = v;
    }

    public static DateUnit[] copyValues() {
        return values().clone();
    }

    /**
     * Matching is exact and case-sensitive, so "Day" or null finds nothing and throws
     * IllegalArgumentException.
     */
    public static DateUnit fromValue(String v) {
        DateUnit[] cv = copyValues();
        for (int i = 0; i < cv.length; i++) {
            if (cv[i].value.equals(v)) {
                return cv[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

}
