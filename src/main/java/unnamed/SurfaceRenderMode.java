/*
 * Maps three surface render modes to their string forms and back. fromValue needs an exact,
 * case-sensitive match and throws IllegalArgumentException otherwise, null included.
 */
package unnamed;

public enum SurfaceRenderMode {

    SOLID("solid"),

    WIRE_FRAME("wireFrame"),

    BOUNDING_CUBE("boundingCube");
    private final String value;

    SurfaceRenderMode(String v) {
        value = v;
    }

    /**
     * Returns a fresh clone on each call.
     */
    public static SurfaceRenderMode[] values4() {
        return SurfaceRenderMode.class.getEnumConstants().clone();
    }

    public static SurfaceRenderMode fromValue(String v) {
        for (SurfaceRenderMode c : SurfaceRenderMode.values4()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
