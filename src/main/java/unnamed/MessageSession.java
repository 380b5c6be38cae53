/*
 * Tracks one outstanding request. sendMessage enqueues it on the channel and may start a timeout
 * thread, append queues incoming responses, and poll or take hand them to consumers. Once the
 * session is completed or inactive, removing its last queued item also removes it from the
 * channel. abandon ends the session early by sending an LdapControlsMessage for the message id.
 * The queue also serves as the monitor that take waits on and that notifyWaiters signals.
 */
package unnamed;

class MessageSession {
	private int messageId;
	private LdapMessage request;
	private PrinterSearchOwner channel;
	private LazyValue context;
	private SessionPool listener;
	private int timeout;
	private String name;
	private Thread workerThread = null;
	private TaskList queue = new TaskList(5,
			5);
	boolean active = true;
	private boolean running = true;
	private boolean completed = false;

	private Session response;

	MessageSession(LdapMessage request, int timeout, PrinterSearchOwner channel,
			SessionPool listener, LazyValue context, Session response) {
		this.request = request;
		this.channel = channel;
		this.listener = listener;
		this.context = context;
		this.timeout = timeout;
		this.messageId = request.getElement().getMessageId();
		this.response = response;

	}

	/**
	 * Interrupts the timer, detaches from the channel and empties the queue; any Throwable is
	 * swallowed, so the references below are nulled either way.
	 */
	private void cleanup() {
		interruptThread();

		try {
			active = false;
			if (channel != null)
				channel.removeOperation(this);
			if (queue != null) {
				while (!queue.isEmpty())
					queue.remove(0);
			}

		} catch (Throwable t) {
		}

		channel = null;
		request = null;
		context = null;
		response = null;
	}

	private void notifyWaiters() {
		
		synchronized (queue) {
			queue.notify();
		}
		
		listener.wakeWaiters(false);
	}

	Object poll() {
		Object retValue = null;

		if (queue != null) {
			synchronized (queue) {
				if (queue.isEmpty())
					return null;

				retValue = queue.remove(0);
			}
			
			// This check runs outside the queue lock; a completed or inactive session leaves the
			// channel once its queue is drained.
			if (channel != null && (completed || !active)) {
				if (queue.isEmpty()) {
					channel.removeOperation(this);
				}
			}
			
		}

		return retValue;
	}

	final boolean hasResponse() {
		return response != null ? true : false;
	}

	/**
	 * Only the first call has any effect, because running stays false afterwards. If no final
	 * response has arrived, the message id is released and an LdapControlsMessage is sent.
	 */
	void abandon(SessionSettings waiter, TypedMessageException error) {
		if (!running) {
			Tracer.trace("Messages", name
					+ "Abandon request ignored");
			return;
		}

		active = false;
		running = false;

		if (completed == false) {
			try {
				if (response != null) {
					int reqIdnMsg;
					// The id released is the session's own messageId when the channel stores none;
					// otherwise it is the channel's stored id, which is then reset. append makes
					// the same choice.
					if (channel.hasNoMessageId()) {
						reqIdnMsg = messageId;
					} else {
						reqIdnMsg = channel.getMessageId();
						channel.resetMessageId();
					}

					channel.releaseWriteSemaphore(reqIdnMsg);
				}

				ResponseControl[] controls = null;
				if (waiter != null) {
					controls = waiter.getPis();
				}

				LdapControlsMessage req = new LdapControlsMessage(messageId, controls);
				channel.send(req);
			} catch (FormattedException e) {
			}

			if (error == null) {
				// notify upstream that this has been abandoned
				listener.cancel(messageId, null);
			}

			channel.removeOperation(this);
		}

		// With an error, the error is queued for a later poll; without one, waiters are woken and
		// all state is released.
		if (error != null) {
			queue.addElement(new IdentifiedBase(error, response));
			interruptThread();
			notifyWaiters();
		} else {
			notifyWaiters();
			cleanup();
		}

	}

	void append(IdentifierSource resp) {
		// Responses that arrive after completion or abandonment are dropped.
		if (!active)
			return;

		queue.addElement(resp);
		resp.setLdapMessage(request);

		// Types 4, 19 and 25 keep the session active. Any other type completes it and, if a stored
		// response exists, releases the write semaphore. Status 14 leaves the switch before that
		// release, and status 0 installs the response as the channel's session.
		switch (resp.getType()) {
		// these response types leave the request open
		case 4:
		case 19:
		case 25:
			break;
		default:
			interruptThread();
			active = false;
			completed = true;
			if (response != null) {
				int statusValue = ((PartProvider)resp.getRequest()).getStyleSource()
						.intValue();

				if (statusValue == 14) {
					break;
				}
				if (statusValue == 0) {
					channel.setSession(response);
				}

				int messageKey;
				if (channel.hasNoMessageId()) {
					messageKey = messageId;
				} else {
					messageKey = channel.getMessageId();
					channel.resetMessageId();
				}

				channel.releaseWriteSemaphore(messageKey);
			}
			break;
		}

		notifyWaiters();
	}

	void interruptThread() {
		if (workerThread != null) {
			workerThread.interrupt();
		}
	}

	protected final void finalize() throws Throwable {
		super.finalize();
		cleanup();
	}

	int getMessageType() {
		return request == null ? -1 : request.getType();
	}

	final void sendMessage() {
		channel.enqueue(this);
		// A timeout of 0 means no timer; request types 2 and 16 never get one.
		if (timeout != 0) {
			switch (request.getType()) {
			case 2:
			case 16:
				// no need to timeout these requests
				timeout = 0;
				break;
			default:
				workerThread = new TimeoutThread(this, timeout,
						this);
				workerThread.setDaemon(true);
				workerThread.start();
			}
		}
	}

	int getMessageId() {
		return messageId;
	}

	boolean hasQueued() {
		return queue != null && queue.size() > 0 ? true : false;
	}

	boolean isActive() {
		return active;
	}

	LdapMessage getRequest() {
		return request;
	}

	Object take() {
		Object item = null;

		if (queue != null) {
			synchronized (queue) {
				// Waits on the queue until an item is present; after any wake, a running flag
				// cleared by abandon ends the loop with null.
				while (running) {
					if (!queue.isEmpty()) {
						item = queue.remove(0);
						if (completed || !active) {
							if (queue.isEmpty()) {
								channel.removeOperation(this);
							}
						}

						return item;
					}

					try {
						queue.wait();
					} catch (InterruptedException e) {
					}

					if (!running)
						break;
				}

			}
		}
		return item;
	}

}
