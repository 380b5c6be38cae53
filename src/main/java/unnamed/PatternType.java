/*
 * The pattern of a cell fill (patternType attribute), from none and solid to the hatches and shades of gray.
 */
package unnamed;

public enum PatternType {
    NONE("none"),
    SOLID("solid"),
    MEDIUM_GRAY("mediumGray"),
    DARK_GRAY("darkGray"),
    LIGHT_GRAY("lightGray"),
    DARK_HORIZONTAL("darkHorizontal"),
    DARK_VERTICAL("darkVertical"),
    DARK_DOWN("darkDown"),
    DARK_UP("darkUp"),
    DARK_GRID("darkGrid"),
    DARK_TRELLIS("darkTrellis"),
    LIGHT_HORIZONTAL("lightHorizontal"),
    LIGHT_VERTICAL("lightVertical"),
    LIGHT_DOWN("lightDown"),
    LIGHT_UP("lightUp"),
    LIGHT_GRID("lightGrid"),
    LIGHT_TRELLIS("lightTrellis"),
    GRAY125("gray125"),
    GRAY0625("gray0625");

    private final String value;

    PatternType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static PatternType fromValue(String v) {
        for (PatternType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
