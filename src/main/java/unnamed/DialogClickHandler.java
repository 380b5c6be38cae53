package unnamed;

import android.content.DialogInterface;
import android.os.Message;

/**
 * Forwards a positive-button click by sending a copy of the dialog's prepared message.
 */
class DialogClickHandler implements DialogInterface.OnClickListener {
    final RemovePrinterDialog host;


    DialogClickHandler(RemovePrinterDialog dc) {
        host = dc;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // All other buttons are ignored.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (host.message != null) {
                // A fresh copy of the prepared message is sent for each click, only when one is set.
                Message m = Message.obtain(host.message);
                if (m != null) {
                    m.sendToTarget();
                }
            }
        }
    }
}
