/*
 * Extends an Android Handler. While paused, it keeps copies of the messages that filterMessage
 * accepts and drops the rest; resume re-sends the kept copies in their order of arrival.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

public abstract class PausableHandler extends Handler {
  final Vector pendingMessages;
  private boolean paused;
  {
    pendingMessages = new Vector();
  }

  protected abstract boolean filterMessage(Message message);

  @Override
  public final void handleMessage(Message msg) {
    Message cloneMsg;

    if (paused) {
      if (filterMessage(msg)) {
        // A copy is queued instead of msg itself, because the looper may reuse msg once dispatch
        // ends.
        cloneMsg = new Message();
        cloneMsg.copyFrom(msg);
        pendingMessages.add(cloneMsg);
      }
    }
    else {
      processMessage(msg);
    }
  }

  protected abstract void processMessage(Message msg);

  public final void pause() {
    paused = true;
  }

  public final void resume() {
    Message msg;

    // paused is cleared first, so the re-sent messages reach processMessage when they arrive.
    paused = false;
    while (pendingMessages.size() > 0) {
      msg = (Message) pendingMessages.elementAt(0);
      pendingMessages.removeElementAt(0);
      sendMessage(msg);
    }
  }
}
