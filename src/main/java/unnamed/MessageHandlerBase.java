/*
 * Adds a pause switch to an Android Handler. While paused, handleMessage keeps copies of the
 * messages the subclass's shouldQueue accepts and drops the rest. resume replays the kept ones
 * through sendMessage, so they come back through handleMessage and reach processMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

/**
 * A Handler that can be paused. While paused, messages accepted by {@link #shouldQueue} are copied
 * and kept until {@link #resume} sends them again.
 */

public abstract class MessageHandlerBase extends Handler {

	private boolean paused = false;
	final Vector pendingMessages = new Vector();

	protected abstract boolean shouldQueue(Message in);

	protected abstract void processMessage(Message in);

	/** Queues or processes the message, depending on whether we're paused or not. */
	@Override
	public final void handleMessage(Message msg) {
		if (paused) {
			if (shouldQueue(msg)) {
				// A copy is kept because the Looper recycles the original Message after
				// handleMessage returns.
				Message copy = new Message(); 
				copy.copyFrom(msg);
				pendingMessages.add(copy);
			}
		} else {
			processMessage(msg);
		}
	}

	/** Interrupt processing of any messages received from this time onward. */
	public final void pause() {
		paused = true;
	}

	/** Restart normal message processing and resend any messages that we've queued up. */
	public final void resume() {
		// The flag is cleared first so the replayed messages are processed rather than queued
		// again; they are sent in arrival order.
		paused = false;
		while (pendingMessages.size() > 0) {
			Message msg = (Message) pendingMessages.elementAt(0);
			pendingMessages.removeElementAt(0);
			sendMessage (msg);
		}
	}
}
