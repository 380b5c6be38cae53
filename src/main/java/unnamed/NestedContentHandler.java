/*
 * Routes open and close events by the tag code of the nearest ancestor entry. On open, some codes
 * register this handler for further events and text, and one hands the element to a new
 * TableRenderer. On close, the registered codes unregister this handler and call
 * relationships.endScope, while unlisted codes have their content written out.
 */
package unnamed;

public class NestedContentHandler extends LoggingComponent
{
    public NestedContentHandler( DocxConverter context )
    {
    	super( context );
    }
    
    /**
     * Callback for open elements
     */
    @Override
	public void onStart(SaxContentHandler builder) throws ParseException2
	{
		infoLogger.println("Start event received in " + this.getClass().getName());

		ElementSlot hostData = builder.getAncestor(0);

		// Codes not listed register nothing, so this handler gets no further events for that
		// element.
		switch(hostData.offset)
		{
		case 354:
			owner.relationships.beginScope(builder);
			builder.addListener(this, 35, 354);
			builder.addDefaultHandler(this);
			break;

		case 913:
			builder.addEndListener(this, 35, 913);
			builder.addDefaultHandler(this);
			break;

		case 977:
			builder.addEndListener(this, 35, 977);
			builder.addDefaultHandler(this);
			break;
			
		case 1875:
			// content of this element is handled by its own frame handler
			TableRenderer frameHandler = new TableRenderer(owner, builder);
			builder.addDefaultHandler(frameHandler);
			builder.addListener(frameHandler, 35, 1875);

			// Each delegated frame increments the pending counter shared through the
			// context.
			owner.pending++;
			
			break;
		}
	}

	/**
	 * Callback for close elements
	 */
	@Override
	public void onEnd(SaxContentHandler builder) throws ParseException2
	{
		infoLogger.println("End event received in " + this.getClass().getName());
		ElementSlot hostData = builder.getAncestor(0);
		switch(hostData.offset)
		{
		case 354:
		case 913:
		case 977:
			builder.removeListener(this);
			owner.relationships.endScope(builder);
			break;
			
		case 1875:
			break;
			
		default:
			// Every code other than the four named ones writes the ancestor's content through the
			// owner's document context.
			owner.documentContext.process(builder, hostData.element);
			break;
		}
	}
}
