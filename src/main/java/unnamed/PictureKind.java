/*
 * Maps the XML values "pt" and "img" to constants.
 */
package unnamed;

public enum PictureKind {

    PT("pt"),
    IMG("img");
    private final String value;

    PictureKind(String v) {
        value = v;
    }

    public static PictureKind[] copyValues() {
        return PictureKind.values().clone();
    }

    public static PictureKind fromXmlValue(String v) {
        // The match is exact and case-sensitive; null or any other value ends in
        // IllegalArgumentException carrying the input.
        PictureKind[] kinds = copyValues();
        int count = kinds.length;
        for (int i = 0; i < count; ++i) {
            PictureKind c = kinds[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
