package unnamed;

/**
 * Element event handler which dispatches start and end events by element type
 *
 *
 */
public class EventDispatchHandler extends ElementEventHandler {
    /*
     * Members
     */
    private ChoiceHandler pendingHandler;

    /**
     * Constructor
     *
     * @param context containing context
     */
    public EventDispatchHandler(final DocumentContext context) {
        super(context);
    }

    ////
    // ElementEventHandler Interface
    ////

    @Override
    public void onStartEvent(ElementBuilder builder) throws ParseException {
        debugOut.println("Start event received in " + getClass().getName());

        // Only the first element's type selects the action. Unlisted types are ignored.
        switch (builder.getElement(0).elementType) {
            case 354:
                // Each 354 start replaces any earlier pending handler and forwards the same start
                // event to it.
                this.pendingHandler = new ChoiceHandler(this.context);
                this.pendingHandler.onStartEvent(builder);
                break;
            case 746:
                // Pushing this handler routes later events for this element back here.
                builder.pushHandler(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEndEvent(ElementBuilder val) throws ParseException {
        debugOut.println("End event received in " + getClass().getName());

        ElementData data = val.getElement(0);

        // End events for types other than 298 and 354 are dropped.
        switch (data.elementType) {
            case 298: {
                ElementHandler2.process(this.context, val, data.content);
                break;
            }
            case 354:
                this.context.handlers.endElement(val);
                break;
        }

    }

}
