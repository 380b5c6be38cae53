/*
 * The role of an animation time node (nodeType attribute), from a click effect to the timing root.
 */
package unnamed;

public enum TimeNodeType {
    CLICK_EFFECT("clickEffect"),
    WITH_EFFECT("withEffect"),
    AFTER_EFFECT("afterEffect"),
    MAIN_SEQ("mainSeq"),
    INTERACTIVE_SEQ("interactiveSeq"),
    CLICK_PAR("clickPar"),
    WITH_GROUP("withGroup"),
    AFTER_GROUP("afterGroup"),
    TM_ROOT("tmRoot");

    private final String value;

    TimeNodeType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static TimeNodeType fromValue(String v) {
        for (TimeNodeType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
