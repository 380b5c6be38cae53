/*
 * Pulls frames from a ParserContext and runs each non-empty MarkupElement through its style
 * before returning it, turning any unexpected exception into a reported AppException. hasFrame
 * moves a shared cursor to the reader's position and peeks at the character there.
 */
package unnamed;

public class WrappingNodeReader implements FrameHolder {

	ParserContext reader;
	ErrorHandler errorHandler;
	TextPointer cursor;

	public WrappingNodeReader(ParserContext readerValue, ErrorHandler errorHandlerValue) {
		reader = readerValue;
		errorHandler = errorHandlerValue;
		cursor = new TextPointer(readerValue.getLocation(), 0);
	}

	public boolean hasFrame() {
		// The cursor is reused between calls, so it is moved to the reader's position before each
		// peek; any char other than 65535 counts as more input.
		cursor.setPosition(reader.getPosition());
		char nextChar = reader.getLocation().charAt(cursor);
		if (65535 != nextChar) {
			return true;
		}
		return false;
	}

	public SourceNode getFrame() {
		try {
			SourceNode result = reader.nextNode();
			if ((result != null) && (result instanceof MarkupElement)) {
				MarkupElement xmlEl = (MarkupElement) result;
				if (!xmlEl.isEmpty()) {
					Transformer eh = xmlEl.getStyle();
					if (eh != null) {
						result = eh.transform(xmlEl, reader, new ItemList());
					}
				}
			}
			return result;
		} catch (Exception ex) {
			// An AppException is rethrown unchanged and is not passed to errorHandler; any other
			// exception is wrapped, reported once, and then thrown.
			if (ex instanceof AppException) {
				throw sneakyThrow(ex);
			}
			StringBuffer strbuf = new StringBuffer();
			strbuf.append("Unexpected Exception occurred while reading ");
			strbuf.append(reader.getLocation().getUrl());
			strbuf.append(", in nextNode");

			AppException result = new AppException(strbuf.toString(), ex);
			errorHandler.onMessage(strbuf.toString(), result);

			throw sneakyThrow(result);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
