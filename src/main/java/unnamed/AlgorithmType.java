/*
 * The algorithm of a diagram layout node (the type attribute of alg), keyed by its text value.
 */
package unnamed;

public enum AlgorithmType {
    COMPOSITE("composite"),
    CONN("conn"),
    CYCLE("cycle"),
    HIER_CHILD("hierChild"),
    HIER_ROOT("hierRoot"),
    PYRA("pyra"),
    LIN("lin"),
    SP("sp"),
    TX("tx"),
    SNAKE("snake");
    private final String value;

    private AlgorithmType(String v) {
        this.value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only; anything else, including null, throws IllegalArgumentException.
     */
    public static AlgorithmType fromValue(String v) {
        for (AlgorithmType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
