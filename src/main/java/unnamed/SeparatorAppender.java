package unnamed;

/**
 * Appends the event value as a type 3 text entry.
 */
class SeparatorAppender implements Callback2 {
    @Override
    public void handle(final HandleReleaser handleReleaser, final ParseEvent parseEvent) {
        final TypedTextEntry typedTextEntry = new TypedTextEntry();
        typedTextEntry.type = 3;
        typedTextEntry.value = parseEvent.value;
        handleReleaser.entries.add(typedTextEntry);
    }
}
