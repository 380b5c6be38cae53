package unnamed;

/**
 * Holds a character together with its array of entries.
 */
public final class CharGroup {

    /**
     * Character these entries belong to.
     */
    public char code;
    /**
     * Stored as passed, not copied.
     */
    public TaggedPayload[] entries;

    /**
     * Construct character group.
     *
     * @param code - the character
     * @param entries - array of entries
     */
    public CharGroup(char code, TaggedPayload[] entries) {
        this.code = code;
        this.entries = entries;
    }
}
