/*
 * On each visit, appends a type-3 TypedString carrying the event's value to the target's event
 * list.
 */
package unnamed;

class SeparatorAppender implements FieldSetter {
    @Override
    public void visit(final GlyphShape handleReleaser, final ShapeSource parseEvent) {
        final TypedString typedTextEntry = new TypedString();
        typedTextEntry.type = 3;
        typedTextEntry.value = parseEvent.value;
        handleReleaser.events.add(typedTextEntry);
    }
}
