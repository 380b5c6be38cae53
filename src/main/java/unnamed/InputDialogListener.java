/*
 * Handles both the dialog's button clicks and plain view clicks for a RenamePrinterDialog. Each
 * click reads the entered text into the owner's name field and, if the text is non-empty, posts it
 * to the owner's callback Handler.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.View;

class InputDialogListener implements DialogInterface.OnClickListener, View.OnClickListener {
    private final DialogFragment dialog;
    final RenamePrinterDialog owner;

    InputDialogListener(RenamePrinterDialog owner, DialogFragment dialogFragment) {
        this.owner = owner;
        this.dialog = dialogFragment;
    }

    /**
     * dismissOnSuccess is forced to false when there is no edit text or the name
     * is empty, so the dialog stays open on empty input.
     */
    void submit(boolean dismissOnSuccess) {
        if (this.owner.nameEditText != null) {
            this.owner.name = this.owner.nameEditText.getText().toString();
            if (this.owner.name.length() > 0) {
                if (this.owner.callback != null) {
                    // Message.obtain(Handler) targets the callback, and sendToTarget delivers the
                    // name as obj. Without a callback the name is still stored in owner.name.
                    Message obtain = Message.obtain(this.owner.callback);
                    if (obtain != null) {
                        obtain.obj = this.owner.name;
                        obtain.sendToTarget();
                    }
                }
            } else {
                dismissOnSuccess = false;
            }
        } else {
            dismissOnSuccess = false;
        }
        if (dismissOnSuccess) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Passes false, so this path never calls dismiss itself. Only the view click dismisses,
        // and only after a non-empty name.
        submit(false);
    }

    @Override
    public final void onClick(View view) {
        // Passes true, so after a non-empty name has been stored and posted, the dialog is
        // dismissed here.
        submit(true);
    }
}
