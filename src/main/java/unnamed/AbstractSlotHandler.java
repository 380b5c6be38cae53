/*
 * Base for handlers that hold a Shape store and an optional pending DocumentContext. Subclasses
 * process point pairs and merge other handlers, and writeTo draws the store.
 */
package unnamed;

public abstract class AbstractSlotHandler {
    Shape store;
    DocumentContext pending = null;


    public Shape getStore() {
        return store;
    }


    public abstract void process(Point a, Point b, DocumentContext c);


    public abstract void merge(AbstractSlotHandler slot, DocumentContext c) throws ParseException2;


    /**
     * Draws the store into the given context.
     */
    public void writeTo(DocumentContext c, boolean clone) throws ParseException {
        // store must have been set first, or this throws a NullPointerException.
        store.draw(c, clone);
    }
}
