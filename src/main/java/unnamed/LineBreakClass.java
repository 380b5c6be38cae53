/*
 * Line break classes, each tagged with its own uppercase name; fromTag looks one up by exact tag
 * and falls back to UK instead of throwing, and toString returns the tag.
 */
package unnamed;

public enum LineBreakClass {

    BK("BK"),
    CL("CL"),
    LS("LS"),
    BKH("BKH"),
    CLH("CLH"),
    BKM("BKM"),
    CLM("CLM"),
    AL("AL"),
    NS("NS"),
    NO("NO"),
    UK("UK");

    /** Internal tag value. */
    private final String tag;

    /** Enum constructor. */
    private LineBreakClass (String t) { 
        tag = t; 
    }

    /** Fetch enum, UK when no tag matches */
    static LineBreakClass fromTag(String tag2Match) {
        LineBreakClass[] enums = copyValues();
        LineBreakClass ret = UK;

        for (LineBreakClass val : enums) {
            // This calls the private equals(String) overload below, a case-sensitive tag compare,
            // not Object.equals; a null tag matches nothing and yields UK.
            if (val.equals(tag2Match)) {
                ret = val;
                break;
            }
        }

        return ret;
    }

    public static LineBreakClass[] copyValues() {
        return LineBreakClass.values().clone(); 
    }

    private boolean equals(String tag2Match) {
        return tag.equals(tag2Match);
    }

    public String toString() {
        return tag;
    }

}
