package unnamed;

/**
 * Copies the ORG value into the first organisation of the contact.
 */
class ValueCopier implements FieldSetter {
    @Override
    public void visit(final GlyphShape recycler, final ShapeSource event) {
        recycler.firstOrAdd().url = event.value;
    }
}
