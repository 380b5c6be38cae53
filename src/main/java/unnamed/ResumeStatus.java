/*
 * Resume states keyed by short tags "1" to "7", with UK as the catch-all. toString returns the
 * tag, so fromTag(status.toString()) gives back the same constant.
 */
package unnamed;

public enum ResumeStatus {
    NO_RESUME("1"),
    UNK_RESUME("2"),
    PAGE_RESUME("3"),
    RESUME("4"),
    IN_PROGRESS("5"),
    CANCELED_PANEL("6"),
    CANCELED_PANEL_ERROR("7"),
    UK("UK");
    
    private final String tag;

    private ResumeStatus(String str) {
        this.tag = str;
    }

    public static ResumeStatus[] copyValues() {
        return values().clone();
    }

    private boolean matchesTag(String str) {
        return this.tag.equals(str);
    }

    /**
     * For example, "4" gives RESUME. Null or an unlisted tag falls back to UK rather than
     * throwing, and "UK" matches UK itself.
     */
    static ResumeStatus fromTag(String str) {
        ResumeStatus status = UK;
        ResumeStatus[] values = copyValues();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            ResumeStatus status2 = values[i];
            if (status2.matchesTag(str)) {
                return status2;
            }
        }
        return status;
    }

    @Override
    public String toString() {
        return this.tag;
    }
}
