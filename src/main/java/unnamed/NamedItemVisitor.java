package unnamed;

class NamedItemVisitor implements FieldSetter {
    @Override
    public void visit(GlyphShape handler, ShapeSource evt) {
        InstantMessage item = new InstantMessage();
        item.type = 1;
        item.name = evt.value;
        handler.instantMessages.add(item);
    }
}
