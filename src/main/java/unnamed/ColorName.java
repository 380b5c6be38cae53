/*
 * A highlight colour by its document name (black, blue, the dark shades, lightGray and the rest,
 * or none), matched by exact text.
 */
package unnamed;

public enum ColorName {
    BLACK("black"),
    BLUE("blue"),
    CYAN("cyan"),
    GREEN("green"),
    MAGENTA("magenta"),
    RED("red"),
    YELLOW("yellow"),
    WHITE("white"),
    DARK_BLUE("darkBlue"),
    DARK_CYAN("darkCyan"),
    DARK_GREEN("darkGreen"),
    DARK_MAGENTA("darkMagenta"),
    DARK_RED("darkRed"),
    DARK_YELLOW("darkYellow"),
    DARK_GRAY("darkGray"),
    LIGHT_GRAY("lightGray"),
    NONE("none");

    private final String value;

    ColorName(String v) {
        value = v;
    }

    public static ColorName fromValue(String v) {
        for (ColorName c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
