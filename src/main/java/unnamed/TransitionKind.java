/*
 * Whether an animation effect makes its shape appear, disappear or neither (transition).
 */
package unnamed;

public enum TransitionKind {
    IN("in"),
    OUT("out"),
    NONE("none");

    private final String value;

    TransitionKind(String value) {
        this.value = value;
    }

    /**
     * Matches the exact attribute text; any other value, including null, throws
     * IllegalArgumentException.
     */
    public static TransitionKind fromValue(String value) {
        for (TransitionKind v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
