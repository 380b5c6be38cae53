/*
 * Action of a revision record that carries a guid: a view or name added or deleted.
 */
package unnamed;

public enum ActionType2 {
    ADD("add"),
    DELETE("delete");

    private final String value;

    ActionType2(String value) {
        this.value = value;
    }

    /**
     * Matches the exact attribute text; any other value, including null, throws
     * IllegalArgumentException.
     */
    public static ActionType2 fromValue(String value) {
        for (ActionType2 v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
