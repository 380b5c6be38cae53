/*
 * Maps the four note placement positions to their string codes and back. fromValue scans a copy of
 * the constants for an exact, case-sensitive match on the code.
 */
package unnamed;

public enum NotePlacement {
    /**
     * The bottom of the current page.
     */
    PAGE_BOTTOM("pageBottom"),
    /**
     * Directly beneath the text.
     */
    BENEATH_TEXT("beneathText"),
    /**
     * At the end of the current section.
     */
    SECT_END("sectEnd"),
    /**
     * At the end of the document.
     */
    DOC_END("docEnd");

    private final String value;

    private NotePlacement(String value) {
        this.value = value;
    }

    public static NotePlacement[] getValues() {
        return values().clone();
    }

    public static NotePlacement fromValue(String v) {
        NotePlacement[] all = getValues();
        for (int i=0; i<all.length; i++) {
            if (all[i].value.equals(v)) {
                return all[i];
            }
        }

        // Unknown codes, including null, end here, with the rejected code as the exception
        // message.
        throw new IllegalArgumentException(v);
    }

}
