/*
 * The OK button of a RenamePrinterDlg: reads the typed name and, when it is not empty, sends it to
 * the dialog's handler (message 5394500, arg1 1, the name as obj) and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.syveza.printApp.RenamePrinterDlg;

public class OkClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    private final RenamePrinterDlg owner;
    private final DialogInterface dialog;

    public OkClickListener(RenamePrinterDlg owner, DialogInterface dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        submit();
    }

    @Override
    public void onClick(View view) {
        submit();
    }

    private void submit() {
        EditText field = RenamePrinterDlg.getNameField(owner);
        String name = field != null ? field.getText().toString() : RenamePrinterDlg.getName(owner);
        if (name == null || name.length() == 0) {
            return;
        }
        RenamePrinterDlg.setName(owner, name);
        Handler handler = RenamePrinterDlg.getHandler(owner);
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(5394500, 1, 0, name));
        }
        dialog.dismiss();
    }
}
