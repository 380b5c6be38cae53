/*
 * Seven style constants, each tied to a short lowercase string key.
 */
package unnamed;

public enum AlternatingStyle {
    U("u"),
    A("a"),
    D("d"),
    AA("aa"),
    AD("ad"),
    NA("na"),
    ND("nd");
    private final String value;

    private AlternatingStyle(String val) {
        this.value = val;
    }

    /**
     * Case-sensitive linear search over the keys; no match, including null, throws
     * IllegalArgumentException with the input as its message.
     */
    public static AlternatingStyle fromValue(String v) {
        AlternatingStyle[] valueArr = getValues();
        for (int i = 0; i < valueArr.length; i++) {
            if (valueArr[i].value.equals(v)) {
                return valueArr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static AlternatingStyle[] getValues() {
        return values().clone();
    }
}
