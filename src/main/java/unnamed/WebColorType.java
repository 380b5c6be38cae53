/*
 * The colours that a presentation saved as a web page uses (clr attribute).
 */
package unnamed;

public enum WebColorType {
    BROWSER("browser"),
    PRESENTATION_TEXT("presentationText"),
    PRESENTATION_ACCENT("presentationAccent"),
    WHITE_TEXT_ON_BLACK("whiteTextOnBlack"),
    BLACK_TEXT_ON_WHITE("blackTextOnWhite");

    private final String value;

    WebColorType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static WebColorType fromValue(String v) {
        for (WebColorType c : values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
