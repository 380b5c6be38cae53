package unnamed;

/**
 * Adds nothing to EntryBase; it exists as a distinct type.
 */
public class DefaultEntry extends EntryBase {}
