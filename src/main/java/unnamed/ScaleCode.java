/*
 * Maps fixed string tags to constants; toString returns the tag, so fromTag(R040.toString()) gives
 * back R040.
 */
package unnamed;

public enum ScaleCode {
    R100("100"),
    R070("070"),
    R040("040"),
    R010("010"),
    R000("000"),
    UK("UK");
    private ScaleCode(String tag) {
        this.tag = tag;
    }

    final private String tag;

    // Unknown tags map to UK.
    static ScaleCode fromTag(String tag) {
        for(ScaleCode scale: ScaleCode.values()) {
            // The match is exact and case-sensitive; a null tag matches nothing and yields UK.
            if(scale.equals(tag)) return scale;
        }
        return UK;
    }

    /**
     * This overloads Object.equals rather than overriding it.
     */
    private boolean equals(String tag) {
        return this.tag.equals(tag);
    }

    public static ScaleCode[] copyValues() {
        return values().clone();
    }

    @Override
    public String toString() {
        return tag;
    }
}
