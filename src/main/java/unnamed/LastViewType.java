/*
 * Presentation view that was last shown (lastView of the view properties).
 */
package unnamed;

public enum LastViewType {
    SLD_VIEW("sldView"),
    SLD_MASTER_VIEW("sldMasterView"),
    NOTES_VIEW("notesView"),
    HANDOUT_VIEW("handoutView"),
    NOTES_MASTER_VIEW("notesMasterView"),
    OUTLINE_VIEW("outlineView"),
    SLD_SORTER_VIEW("sldSorterView"),
    SLD_THUMBNAIL_VIEW("sldThumbnailView");

    private final String value;

    LastViewType(String value) {
        this.value = value;
    }

    /**
     * Matches the exact attribute text; any other value, including null, throws
     * IllegalArgumentException.
     */
    public static LastViewType parse(String value) {
        for (LastViewType v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
