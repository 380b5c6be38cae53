/*
 * The Remove button of a RemovePrinterDlg: sends the printer to remove to the dialog's handler
 * (message 5391952, arg1 1, the printer as obj).
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.syveza.printApp.RemovePrinterDlg;

public class ConfirmRemoveListener implements DialogInterface.OnClickListener {
    private final RemovePrinterDlg owner;

    public ConfirmRemoveListener(RemovePrinterDlg owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Handler handler = RemovePrinterDlg.getHandler(owner);
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(5391952, 1, 0, RemovePrinterDlg.getPrinter(owner)));
        }
    }
}
