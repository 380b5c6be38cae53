/*
 * Enum of three page sizes, each tied to a short text value used for lookup.
 */
package unnamed;

public enum PageSize {
    SM("sm"), MED("med"), LG("lg");

    /**
     * Exact, case-sensitive match on the text value: "med" gives MED, while "MED", "" or null
     * throws IllegalArgumentException.
     */
    public static PageSize fromValue(String str) {
        PageSize[] values = copyValues();
        int length = values.length;
        int i = 0;
        while (i < length) {
            if (values[i].value.equals(str)) {
                return values[i];
            }
            i++;
        }
        throw new IllegalArgumentException(str);
    }

    public static PageSize[] copyValues() {
        return values().clone();
    }
    private final String value;

    private PageSize(String str) {
        this.value = str;
    }

    public String value() {
        return this.value;
    }
}
