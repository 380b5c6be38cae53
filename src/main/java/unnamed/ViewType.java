/*
 * Two view kinds, sib and tree. fromLabel returns the constant whose label matches exactly and
 * throws IllegalArgumentException for anything else.
 */
package unnamed;

public enum ViewType {

    SIB("sib"),
    TREE("tree");

    private final String value;

    private ViewType(String value) {
        this.value = value;
    }

    public static ViewType[] copyValues() {
        return values().clone();
    }

    public static ViewType fromLabel(String label) {
        ViewType[] types = copyValues();
        for (int i = 0; i < types.length; i++) {
            if (types[i].value.equals(label)) {
                return types[i];
            }
        }
        throw new IllegalArgumentException(label);
    }
}
