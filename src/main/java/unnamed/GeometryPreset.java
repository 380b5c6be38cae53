/*
 * The preset geometry named by a DrawingML prstGeom (its prst attribute, e.g. "rect",
 * "roundRect", "rightArrow"), kept by its name.
 */
package unnamed;

public class GeometryPreset {
    private final String name;

    private GeometryPreset(String name) {
        this.name = name;
    }

    public static GeometryPreset fromValue(String value) {
        return value == null ? null : new GeometryPreset(value);
    }

    public String value() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
