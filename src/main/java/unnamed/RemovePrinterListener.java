/*
 * Remove button of the remove printer dialog: sends a copy of the message that the dialog
 * prepared for its handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;

class RemovePrinterListener implements DialogInterface.OnClickListener {

    final RemovePrinterDialogFragment owner;

    RemovePrinterListener(RemovePrinterDialogFragment dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.pendingMessage != null) {
            Message.obtain(owner.pendingMessage).sendToTarget();
        }
    }
}
