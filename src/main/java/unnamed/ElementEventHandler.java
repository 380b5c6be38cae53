/*
 * Handles start and end events for elements by the slot offset of the innermost ancestor. Offsets
 * 354, 913 and 977 register this handler as a listener in namespace 35 and as the default handler,
 * and 354 also opens a relationship scope. Offset 1875 hands the element to a new TableRenderer
 * and raises the owner's pending count.
 */
package unnamed;

public class ElementEventHandler extends LoggingComponent {
    public ElementEventHandler(DocxConverter owner) {
        super(owner);
    }

    @Override
    public void onStart(SaxContentHandler handler)
            throws ParseException2 {
        this.infoLogger.println("Start event received in " + getClass().getName());
        ElementSlot slot = handler.getAncestor(0);

        TableRenderer table;
        switch (slot.offset) {
            case 354:
                this.owner.relationships.beginScope(handler);
                handler.addListener(this, 35, 354);
                handler.addDefaultHandler(this);
                break;
            case 913:
                handler.addEndListener(this, 35, 913);
                handler.addDefaultHandler(this);
                break;
            case 977:
                handler.addEndListener(this, 35, 977);
                handler.addDefaultHandler(this);
                break;
            case 1875:
                table = new TableRenderer(this.owner, handler);
                handler.addDefaultHandler(table);
                handler.addListener(table, 35, 1875);
                this.owner.pending += 1;

        }
    }

    @Override
    public void onEnd(SaxContentHandler handler)
            throws ParseException2 {
        this.infoLogger.println("End event received in " + getClass().getName());
        ElementSlot slot = handler.getAncestor(0);
        switch (slot.offset) {
            default:
                // Any offset not listed goes to the shared document context for conversion. Offset
                // 1875 does nothing here, because the TableRenderer registered at its start
                // listens for it.
                this.owner.documentContext.process(handler, slot.element);
                break;
            case 1875:
                break;
            case 354:
            case 913:
            case 977:
                // Removing the listener here undoes the registration made in onStart for the same
                // offset.
                handler.removeListener(this);
                // The scope opened for offset 354 is closed here, keeping relationship scopes
                // balanced.
                if (slot.offset == 354) {
                    this.owner.relationships.endScope(handler);
                }
        }
    }
}
