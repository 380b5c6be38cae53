/*
 * Pages that a section's page borders are shown on (the display attribute of w:pgBorders).
 */
package unnamed;

public enum DisplayMode {
    ALL_PAGES("allPages"),
    FIRST_PAGE("firstPage"),
    NOT_FIRST_PAGE("notFirstPage");

    private final String value;

    DisplayMode(String value) {
        this.value = value;
    }

    public static DisplayMode fromValue(String v) {
        for (DisplayMode m : values()) {
            if (m.value.equals(v)) {
                return m;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
