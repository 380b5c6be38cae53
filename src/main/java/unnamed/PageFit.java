package unnamed;

/**
 * Maps each constant to its attribute text. fromValue scans the constants in declaration order and
 * does a case-sensitive match, so "fullPage" matches but "FullPage" does not.
 */
public enum PageFit {
    NONE("none"),
    FULL_PAGE("fullPage"),
    BEST_FIT("bestFit"),
    TEXT_FIT("textFit");
    
    private final String value;

    private PageFit(String str) {
        this.value = str;
    }

    public static PageFit fromValue(String str) {
        PageFit[] toArray = copyValues();
        int length = toArray.length;
        for (int i = 0; i < length; i++) {
            if (toArray[i].value.equals(str)) {
                return toArray[i];
            }
        }
        // Reached on any unmatched input, including null, because equals(null) is false. The
        // exception message is the input text.
        throw new IllegalArgumentException(str);
    }

    public static PageFit[] copyValues() {
        // values() returns a new array on each call, so callers can change the returned array
        // without affecting later lookups.
        return values().clone();
    }
}
