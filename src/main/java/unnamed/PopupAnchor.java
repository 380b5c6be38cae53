/*
 * Maps eight fixed strings to constants. fromValue does a case-sensitive exact match over a copied
 * values array and throws IllegalArgumentException, with the input as its message, when nothing
 * matches.
 */
package unnamed;

public enum PopupAnchor {


    NONE("none"),


    NORMAL("normal"),


    DATA("data"),


    ALL("all"),


    ORIGIN("origin"),


    BUTTON("button"),


    TOP_END("topEnd"),


    TOP_RIGHT("topRight");
    private final String value;

    PopupAnchor(String v) {
        value = v;
    }

    public static PopupAnchor[] valuesCopy() {
        return values().clone();
    }

    public static PopupAnchor fromValue(String v) {
        PopupAnchor[] arr = valuesCopy();
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].value.equals(v)) {
                return arr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

}
