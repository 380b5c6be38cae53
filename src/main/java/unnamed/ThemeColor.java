/*
 * A WordprocessingML theme color name (w:themeColor, w:clrSchemeMapping): the palette slots,
 * hyperlink colors and the background/text roles that a color map redirects.
 */
package unnamed;

public enum ThemeColor {
    DARK_1("dark1"),
    LIGHT_1("light1"),
    DARK_2("dark2"),
    LIGHT_2("light2"),
    ACCENT_1("accent1"),
    ACCENT_2("accent2"),
    ACCENT_3("accent3"),
    ACCENT_4("accent4"),
    ACCENT_5("accent5"),
    ACCENT_6("accent6"),
    HYPERLINK("hyperlink"),
    FOLLOWED_HYPERLINK("followedHyperlink"),
    NONE("none"),
    BACKGROUND_1("background1"),
    TEXT_1("text1"),
    BACKGROUND_2("background2"),
    TEXT_2("text2");

    private final String value;

    private ThemeColor(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match; an unknown name throws IllegalArgumentException.
     */
    public static ThemeColor fromValue(String value) {
        ThemeColor[] all = values();
        for (int i = 0; i < all.length; i++) {
            if (all[i].value.equals(value)) {
                return all[i];
            }
        }
        throw new IllegalArgumentException(value);
    }
}
