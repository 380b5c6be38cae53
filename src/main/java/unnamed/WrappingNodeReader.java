/*
 * Pulls frames from a ParserContext and runs each unprocessed XmlElement through its handler
 * before returning it, turning any unexpected exception into a reported ReadException. hasFrame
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
		cursor = new TextPointer(readerValue.getSource(), 0);
	}

	public boolean hasFrame() {
		// The cursor is reused between calls, so it is moved to the reader's position before each
		// peek; any char other than 65535 counts as more input.
		cursor.setPosition(reader.getPosition());
		char nextChar = reader.getSource().charAt(cursor);
		if (65535 != nextChar) {
			return true;
		}
		return false;
	}

	public SourceNode getFrame() {
		try {
			SourceNode result = reader.getFrame();
			if ((result != null) && (result instanceof XmlElement)) {
				XmlElement xmlEl = (XmlElement) result;
				if (!xmlEl.isProcessed()) {
					ElementHandler3 eh = xmlEl.getHandler();
					if (eh != null) {
						result = eh.handle(xmlEl, reader, new ItemList());
					}
				}
			}
			return result;
		} catch (Exception ex) {
			// A ReadException is rethrown unchanged and is not passed to errorHandler; any other
			// exception is wrapped, reported once, and then thrown.
			if (ex instanceof ReadException) {
				throw sneakyThrow(ex);
			}
			StringBuffer strbuf = new StringBuffer();
			strbuf.append("Unexpected Exception occurred while reading ");
			strbuf.append(reader.getSource().getUrl());
			strbuf.append(", in nextNode");

			ReadException result = new ReadException(strbuf.toString(), ex);
			errorHandler.report(strbuf.toString(), result);

			throw sneakyThrow(result);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
