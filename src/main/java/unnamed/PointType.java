/*
 * Enum of six point kinds, each tied to the string used for it in text form. fromValue and value()
 * convert between the two in either direction.
 */
package unnamed;

public enum PointType {
    NODE("node"),
    ASST("asst"),
    DOC("doc"),
    PRES("pres"),
    PAR_TRANS("parTrans"),
    SIB_TRANS("sibTrans");
    private final String value;

    private PointType(String v) {
        this.value = v;
    }

    /**
     * Case-sensitive, so "parTrans" matches but "partrans" throws IllegalArgumentException; null
     * also throws.
     */
    public static PointType fromValue(String v) {
        PointType[] vArray = values().clone();
        int len$ = vArray.length;
        for (int i$ = 0; i$ < len$; i$++) {
            PointType c = vArray[i$];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static PointType[] valuesCopy() {
        return values().clone();
    }

    /**
     * Exact inverse of fromValue for every constant.
     */
    public String value() {
        return this.value;
    }
}
