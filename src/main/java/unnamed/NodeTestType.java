/*
 * Diagram point types (the ptType and refPtType attributes of diagram layout constraints and
 * rules), keyed by their text values.
 */
package unnamed;

public enum NodeTestType {
    ALL("all"),
    DOC("doc"),
    NODE("node"),
    NORM("norm"),
    NON_NORM("nonNorm"),
    ASST("asst"),
    NON_ASST("nonAsst"),
    PAR_TRANS("parTrans"),
    PRES("pres"),
    SIB_TRANS("sibTrans");
    private final String value;

    private NodeTestType(String v) {
        this.value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only; anything else, including null, throws IllegalArgumentException.
     */
    public static NodeTestType fromValue(String v) {
        for (NodeTestType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
