/*
 * String tags mapped to enum constants: toString returns a constant's tag, and fromTag maps a tag
 * back to its constant.
 */
package unnamed;

public enum TagType {
    SET("SET"),
    SETZ("SETZ"),
    NO("NO"),
    UK("UK"),
    POS0("POS0"),
    MUL("MUL"),
    RUK("RUK"),
    REG("REG"),
    IO("IO"),
    EMP("EMP"),
    IUK("IUK"),
    LOW("LOW");
    
    private final String tag;

    private TagType(String tag) {
        this.tag = tag;
    }

    public static TagType[] copyValues() {
        return values().clone();
    }

    private boolean matchesTag(String s) {
        return this.tag.equals(s);
    }

    static TagType fromTag(String s) {
        // Unknown or null input falls back to UK, and matching is case-sensitive, so "set" also
        // gives UK.
        TagType retVal = UK;
        for (TagType type : copyValues()) {
            if (type.matchesTag(s)) {
                return type;
            }
        }
        return retVal;
    }

    @Override
    public String toString() {
        return this.tag;
    }
}
