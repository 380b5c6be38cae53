/*
 * Two embedding kinds, each bound to an exact text, with lookup by that text.
 */
package unnamed;

public enum ObjectEmbedType {

    EMBED("Embed"), LINK("Link");
    private final String value;

    ObjectEmbedType(String v) {
        this.value = v;
    }

    public static ObjectEmbedType[] copyValues() {
        return values().clone();
    }

    /**
     * Exact, case-sensitive match; any other text, null included, throws IllegalArgumentException.
     */
    public static ObjectEmbedType fromValue(String v) {
        ObjectEmbedType[] types = copyValues();
        for (int i = 0; i < types.length; i++)
            if (types[i].value.equals(v))
                return types[i];
        throw new IllegalArgumentException(v);
    }
}
