/*
 * A dialog that answers through a handler: prepareMessage builds the message that the dialog sends
 * back when it is confirmed.
 */
package unnamed;

import android.os.Handler;

public interface HandlerClient {

    void prepareMessage(Handler responseHandler);
}
