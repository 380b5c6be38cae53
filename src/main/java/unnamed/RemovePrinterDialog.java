/*
 * Confirmation dialog for removing a printer. bindHandler prepares a Message from the given
 * Handler with fixed what and arg1 values. The positive button hands this fragment to
 * DialogClickHandler, while cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;

import com.syveza.motoprint.mobile.R;

public class RemovePrinterDialog extends DialogFragment implements HandlerBinder
{
    /**
     * Stays null until bindHandler runs; the no-argument constructor leaves it null.
     */
    Message message = null;

    public static String TAG = "removeDialog";


    /**
     * No-argument constructor, which Android uses when it recreates a fragment; it leaves the
     * dialog without a message.
     */
    public RemovePrinterDialog() {
        /* Default. */
    }

    public RemovePrinterDialog(final Handler delHandler)
    {
        bindHandler(delHandler);
    }

    @Override
    public void bindHandler(final Handler target)
    {
        // obtainMessage only builds the Message; nothing in this class sends it.
        message = target.obtainMessage(5391952, 1, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new AlertDialog.Builder(getActivity())
                // Set Dialog Title
                .setTitle(R.string.remove_printer_confirm_title)
                .setMessage(R.string.confirm_remove)
                .setPositiveButton(R.string.remove, new DialogClickHandler(RemovePrinterDialog.this))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Saves nothing beyond the superclass state, so a recreated dialog has no message.
     */
    @Override
    public void onSaveInstanceState(Bundle bState)
    {
        super.onSaveInstanceState(bState);
    }

}
