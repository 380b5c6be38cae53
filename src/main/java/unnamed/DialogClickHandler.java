package unnamed;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Forwards a positive-button click to the controller's handler as a message.
 */
class DialogClickHandler implements DialogInterface.OnClickListener {
    final DialogController host;


    DialogClickHandler(DialogController dc) {
        host = dc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // All other buttons are ignored.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (host.positiveButtonHandler != null) {
                // A fresh message is obtained for each click and sent only when a handler is set.
                Message m = Message.obtain(host.positiveButtonHandler);
                if (m != null) {
                    m.sendToTarget();
                }
            }
        }
    }
}
