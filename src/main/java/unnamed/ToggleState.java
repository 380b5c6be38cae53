/*
 * Maps the texts "on", "off" and "auto" to enum constants; fromValue searches a cloned constants
 * array and throws IllegalArgumentException with the input for any other text, including null or a
 * different case.
 */
package unnamed;

public enum ToggleState {
    ON("on"), OFF("off"), AUTO("auto");
    private final String value;

    public static ToggleState fromValue(
            String v) {
        ToggleState[] arr$ = ToggleState.copyValues();
        int len$ = arr$.length;
        for (int i$ = 0; i$ < len$; ++i$) {
            ToggleState element = arr$[i$];
            if (!element.value.equals(v)) {
                continue;
            }
            return element;
        }
        throw new IllegalArgumentException(v);
    }

    public static ToggleState[] copyValues() {
        return ToggleState.values().clone();
    }

    private ToggleState(String v) {
        this.value = v;
    }
}
