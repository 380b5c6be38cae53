/*
 * Enumerates short tags and maps a tag string back to its constant. UK is the fallback for unknown
 * or null input, and toString returns the tag.
 */
package unnamed;

public enum InkType {
    C("C"),
    M("M"),
    Y("Y"),
    BK("BK"),
    LC("LC"),
    LM("LM"),
    PBK("PBK"),
    CL("CL"),
    LD("LD"),
    UK("UK");

    private final String tag;

    InkType(String v) {
        tag = v;
    }

    /**
     * Linear, case-sensitive scan where the first exact match wins, otherwise UK; for example "BK"
     * gives BK but "bk" gives UK.
     */
    static InkType fromTag(String v) {
        InkType result = InkType.UK;
        InkType[] arr = InkType.copyValues();
        for (int i = 0, len = arr.length; i < len; i++) {
            InkType item = arr[i];
            if (item.equals(v)) {
                result = item;
                break;
            }
        }
        return result;
    }

    public static InkType[] copyValues() {
        return values().clone();
    }

    private boolean equals(String otherValue) {
        return tag.equals(otherValue);
    }

    @Override
    public String toString() {
        return tag;
    }
}
