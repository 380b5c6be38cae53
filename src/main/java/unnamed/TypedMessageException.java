/*
 * Naming exception that maps the message type of its session to a related type and exposes its
 * message id.
 */
package unnamed;

/**
 * A {@link FormattedException} that carries a message session, so that its
 * message type can be mapped to a related message type.
 */
class TypedMessageException extends FormattedException {

	private MessageSession messageType;
	
	TypedMessageException(String msg, Object[] error, int errorType, Throwable cause,
			MessageSession mapped) {
		super(msg, error, errorType, (String) null, cause);
		messageType = mapped;
	}
	
	/**
	 * For example, type 3 maps to 5; a null session or any unlisted type gives -1.
	 */
	final int mapMessageType() {
		int id = -1;
		if (messageType != null) {
			switch (messageType.getMessageType()) {
			case 0:
				id = 1;
				break;
			case 3:
				id = 5;
				break;
			case 6:
				id = 7;
				break;
			case 8:
				id = 9;
				break;
			case 10:
				id = 11;
				break;
			case 12:
				id = 13;
				break;
			case 14:
				id = 15;
				break;
			case 23:
				id = 24;
				break;
			}
		}
		return id;
	}
	
	final int getCode() {
		// The code is -1 when no session was given.
		return messageType == null ? -1 : messageType.getMessageId();
	}
}
