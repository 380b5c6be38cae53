package unnamed;

class NamedItemVisitor implements Callback2 {
    @Override
    public void handle(HandleReleaser handler, ParseEvent evt) {
        TypedEntry2 item = new TypedEntry2();
        item.type = 1;
        item.name = evt.itemName;
        handler.entries.add(item);
    }
}
