/*
 * The event that triggers an animation condition (evt attribute), such as the start or end of a time node, a click or the next slide.
 */
package unnamed;

public enum EventType {
    ON_BEGIN("onBegin"),
    ON_END("onEnd"),
    BEGIN("begin"),
    END("end"),
    ON_CLICK("onClick"),
    ON_DBL_CLICK("onDblClick"),
    ON_MOUSE_OVER("onMouseOver"),
    ON_MOUSE_OUT("onMouseOut"),
    ON_NEXT("onNext"),
    ON_PREV("onPrev"),
    ON_STOP_AUDIO("onStopAudio");

    private final String value;

    EventType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static EventType fromValue(String v) {
        for (EventType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
