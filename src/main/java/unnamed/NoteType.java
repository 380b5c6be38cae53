/*
 * Maps note types to the strings that name them and back; fromValue matches case-sensitively and
 * raises IllegalArgumentException for any string, null included, that names no type.
 */
package unnamed;

public enum NoteType {

    NORMAL("normal"),
    SEPARATOR("separator"),
    CONTINUATION_SEPARATOR("continuationSeparator"),
    CONTINUATION_NOTICE("continuationNotice");
    private final String value;

    NoteType(String v) {
        value = v;
    }

    public static NoteType fromValue(String v) {
        NoteType[] noteTypes = NoteType.copyValues();
        for (int i = 0; i<noteTypes.length; i++) {
            if (noteTypes[i].value.equals(v)) {
                return noteTypes[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static NoteType[] copyValues() {
        return NoteType.values().clone();
    }

}
