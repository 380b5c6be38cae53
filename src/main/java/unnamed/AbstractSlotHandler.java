/*
 * Base for handlers that hold a Bounds store and an optional pending LayoutContext. Subclasses
 * process point pairs and merge other handlers, and writeTo draws the store.
 */
package unnamed;

public abstract class AbstractSlotHandler {
    Bounds store;
    LayoutContext pending = null;


    public Bounds getStore() {
        return store;
    }


    public abstract void process(Point a, Point b, LayoutContext c);


    public abstract void merge(AbstractSlotHandler slot, LayoutContext c) throws ParseException;


    /**
     * Draws the store into the given context.
     */
    public void writeTo(LayoutContext c, boolean clone) throws ParseException {
        // store must have been set first, or this throws a NullPointerException.
        store.draw(c, clone);
    }
}
