/*
 * Routes start and end events by the offset of the innermost ancestor slot, getAncestor(0), and
 * logs each event it receives. On start, offset 354 creates a new ElementEventHandler for the
 * owner and forwards the event to it. Offset 746 registers this handler as the builder's default
 * handler, and other offsets are ignored. On end, offset 298 converts that slot's element and
 * offset 354 closes the owner's relationships scope.
 */
package unnamed;

/**
 * Element event handler which dispatches start and end events by element type
 *
 *
 */
public class EventDispatchHandler extends LoggingComponent {
    /*
     * Members
     */
    private ElementEventHandler pendingHandler;

    /**
     * Constructor
     *
     * @param context containing context
     */
    public EventDispatchHandler(final DocxConverter context) {
        super(context);
    }

    ////
    // FileProcessor Interface
    ////

    @Override
    public void onStart(SaxContentHandler builder) throws ParseException2 {
        infoLogger.println("Start event received in " + getClass().getName());

        switch (builder.getAncestor(0).offset) {
            case 354:
                // Replaces any earlier pending handler. The matching end event at 354 is not
                // forwarded to it; it goes to relationships.endScope instead.
                this.pendingHandler = new ElementEventHandler(this.owner);
                this.pendingHandler.onStart(builder);
                break;
            case 746:
                builder.addDefaultHandler(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEnd(SaxContentHandler val) throws ParseException2 {
        infoLogger.println("End event received in " + getClass().getName());

        ElementSlot data = val.getAncestor(0);

        // Offsets other than 298 and 354 have no case and are ignored.
        switch (data.offset) {
            case 298: {
                ElementConverter.convertElement(this.owner, val, data.element);
                break;
            }
            case 354:
                this.owner.relationships.endScope(val);
                break;
        }

    }

}
