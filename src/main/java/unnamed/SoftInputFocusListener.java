/*
 * When the watched view gains focus, sets the rename dialog's window (RenamePrinterDialog or
 * RenameDialog) to always show the soft keyboard. Nothing happens on focus loss or when the
 * dialog does not exist.
 */
package unnamed;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;

class SoftInputFocusListener implements View.OnFocusChangeListener {
    final DialogFragment fragment;

    SoftInputFocusListener(DialogFragment self) {
        fragment = self;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Dialog dlg = fragment.getDialog();
            if (dlg != null)
                dlg.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
