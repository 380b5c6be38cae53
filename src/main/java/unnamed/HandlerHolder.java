package unnamed;

/**
 * Pairs a handler with the dispatcher level at the time it was registered.
 */
class HandlerHolder {
	public FileProcessor handler;

	public int id;

	public HandlerHolder(ListenerDispatcher contentHandler,
			FileProcessor handler) {
		this.handler = handler;
		// Remember the dispatcher's level at registration.
		id = contentHandler.level;
	}
}
