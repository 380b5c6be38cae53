/*
 * Watches the name field of a RenamePrinterDlg: the dialog keeps the typed name, and its OK button
 * is enabled only while the name is not empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.syveza.printApp.RenamePrinterDlg;

public class NameWatcher implements TextWatcher {
    private final RenamePrinterDlg dialog;

    public NameWatcher(RenamePrinterDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable text) {
        RenamePrinterDlg.setName(dialog, text.toString());
        Button ok = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        if (ok != null) {
            ok.setEnabled(text.length() != 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
