/*
 * Shows an indeterminate progress dialog with a title and a message while a printer is checked or
 * a task runs. Cancelling it sends message 5262660 with arg1 1 to the bound Handler, which ends the
 * busy state. The title and message are kept across recreation through the saved-instance bundle.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;

public class ProgressDialogFragment extends DialogFragment implements HandlerBinder {
    private String title;
    private String message;
    private Message cancelMessage;

    public ProgressDialogFragment() {
        title = "";
        message = "";
        cancelMessage = null;
    }

    /**
     * With a null handler a cancel is reported nowhere.
     */
    public ProgressDialogFragment(Handler handler, String title, String message) {
        this.title = title;
        this.message = message;
        if (handler != null) {
            bindHandler(handler);
        }
    }

    @Override
    public void bindHandler(Handler handler) {
        cancelMessage = handler.obtainMessage(5262660, 1, 0);
    }

    /**
     * Changes the text of a dialog already shown as well as of one still to be created.
     */
    public void setMessage(String message) {
        this.message = message;
        Dialog dialog = getDialog();
        if (dialog instanceof ProgressDialog) {
            ((ProgressDialog) dialog).setMessage(message);
        }
    }

    /**
     * True while the dialog is showing, so not once it was cancelled or dismissed.
     */
    public boolean isActive() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelMessage != null) {
            // A copy is sent so the prepared message stays reusable.
            Message msg = Message.obtain(cancelMessage);
            if (msg != null) {
                msg.sendToTarget();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String savedTitle = savedInstanceState.getString("Title");
            if (savedTitle != null) title = savedTitle;
            String savedMessage = savedInstanceState.getString("Message");
            if (savedMessage != null) message = savedMessage;
        }
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        state.putString("Title", title);
        state.putString("Message", message);
        super.onSaveInstanceState(state);
    }
}
