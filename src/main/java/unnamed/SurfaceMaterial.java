/*
 * Lists surface material presets, each tied to its exact markup string, with a reverse lookup from
 * that string.
 */
package unnamed;

public enum SurfaceMaterial {
    LEGACY_MATTE("legacyMatte"),
    LEGACY_PLASTIC("legacyPlastic"),
    LEGACY_METAL("legacyMetal"),
    LEGACY_WIREFRAME("legacyWireframe"),
    MATTE("matte"),
    PLASTIC("plastic"),
    METAL("metal"),
    WARM_MATTE("warmMatte"),
    TRANSLUCENT_POWDER("translucentPowder"),
    POWDER("powder"),
    DK_EDGE("dkEdge"),
    SOFT_EDGE("softEdge"),
    CLEAR("clear"),
    FLAT("flat"),
    SOFTMETAL("softmetal");

    private final String value;

    private SurfaceMaterial(String str) {
        this.value = str;
    }

    /**
     * Linear, case-sensitive match on the markup string. For example, "warmMatte" gives
     * WARM_MATTE, while "WarmMatte" or null throws IllegalArgumentException.
     */
    public static SurfaceMaterial fromValue(String v) {
        SurfaceMaterial[] allValues = getAllValues();
        int length = allValues.length;
        for (int i = 0; i < length; i++) {
            if (allValues[i].value.equals(v)) {
                return allValues[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static SurfaceMaterial[] getAllValues() {
        // Returns a fresh array on each call, so callers cannot change the array other callers
        // receive.
        return values().clone();
    }
}
