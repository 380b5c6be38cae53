/*
 * Routes open and close events by the tag code of the nearest ancestor entry. On open, some codes
 * register this handler for further events and text, and one hands the element to a new
 * TableRenderer. On close, the registered codes unregister this handler and call
 * relationships.leave, while unlisted codes have their content written out.
 */
package unnamed;

public class NestedContentHandler extends ElementHandler
{
    public NestedContentHandler( ParseContext context )
    {
    	super( context );
    }
    
    /**
     * Callback for open elements
     */
    @Override
	public void handleOpen(ElementBuilder builder) throws ParseException
	{
		infoLog.println("Start event received in " + this.getClass().getName());

		ElementData hostData = builder.getAncestor(0);

		// Codes not listed register nothing, so this handler gets no further events for that
		// element.
		switch(hostData.tagCode)
		{
		case 354:
			context.relationships.enter(builder);
			builder.addHandlerFor(this, 35, 354);
			builder.addTextHandler(this);
			break;

		case 913:
			builder.addEndHandler(this, 35, 913);
			builder.addTextHandler(this);
			break;

		case 977:
			builder.addEndHandler(this, 35, 977);
			builder.addTextHandler(this);
			break;
			
		case 1875:
			// content of this element is handled by its own frame handler
			TableRenderer frameHandler = new TableRenderer(context, builder);
			builder.addTextHandler(frameHandler);
			builder.addHandlerFor(frameHandler, 35, 1875);

			// Each delegated frame increments the pendingErrors counter shared through the
			// context.
			context.pendingErrors++;
			
			break;
		}
	}

	/**
	 * Callback for close elements
	 */
	@Override
	public void handleClose(ElementBuilder builder) throws ParseException
	{
		infoLog.println("End event received in " + this.getClass().getName());
		ElementData hostData = builder.getAncestor(0);
		switch(hostData.tagCode)
		{
		case 354:
		case 913:
		case 977:
			builder.removeHandler(this);
			context.relationships.leave(builder);
			break;
			
		case 1875:
			break;
			
		default:
			// Every code other than the four named ones writes the ancestor's content through the
			// context writer.
			context.writer.write(builder, hostData.content);
			break;
		}
	}
}
