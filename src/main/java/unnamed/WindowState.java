package unnamed;

public enum WindowState {

    MINIMIZED("minimized"),
    RESTORED("restored"),
    MAXIMIZED("maximized");
    private final String value;

    WindowState(String v) {
        value = v;
    }

    /**
     * Resolves a window state string by exact match over a cloned values array; unknown strings
     * and null end in IllegalArgumentException holding the input.
     */
    public static WindowState fromValue(String v) {
        for (WindowState c: WindowState.copyValues()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static WindowState[] copyValues(){
        return WindowState.values().clone();
    }

}
