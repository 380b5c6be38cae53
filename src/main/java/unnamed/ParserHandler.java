/*
 * Logging SAX handler that branches on the innermost ancestor's offset. On a start event it either
 * delegates to a new ElementEventHandler or registers itself as the default handler; on an end
 * event it either converts the element or closes the owner's relationships scope.
 */
package unnamed;

public class ParserHandler extends LoggingComponent {

	public ParserHandler(DocxConverter owner) {
		super(owner);
	}

	@Override
	public void onStart(SaxContentHandler contentHandler) throws ParseException2 {

		infoLogger.println("Start event received in " + getClass().getName());

		ElementSlot newAncestor = contentHandler.getAncestor(0);
		switch (newAncestor.offset) {
		case 354:
			childHandler = new ElementEventHandler(owner);
			childHandler.onStart(contentHandler);
			break;
		case 746:
			contentHandler.addDefaultHandler(this);
			break;
		}

	}

	@Override
	public void onEnd(SaxContentHandler contentHandler) throws ParseException2 {

		infoLogger.println("End event received in " + getClass().getName());

		ElementSlot ancestor = contentHandler.getAncestor(0);
		switch (ancestor.offset) {
		case 298:
			ElementConverter.convertElement(owner, contentHandler, ancestor.element);
			break;
		case 354:
			owner.relationships.endScope(contentHandler);
			break;
		}

	}

	/**
	 * Replaced with a new handler each time a start event hits the delegating case.
	 */
	private ElementEventHandler childHandler;

}
