/*
 * Handles messages for an unsupported-USB activity. Every message is queued, and when processed it
 * acts on the activity set through setActivity, doing nothing while none is set. Depending on
 * message.what and arg1, it closes the activity, opens the add-printer screen, starts a test-page
 * activity, or shows a confirmation dialog or an add-printer menu. The handler passes itself to
 * the dialog and to the installer it creates.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Message;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintTestPage;
import com.syveza.printApp.UnsupportedUSBActivity;

public class PrintHandler extends MessageHandlerBase {

    private UnsupportedUSBActivity activity;

    PrintHandler() {}

    public void setActivity(UnsupportedUSBActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldQueue(Message message) {
        return true;
    }

    @Override
    public void processMessage(Message message) {
        // Reads the field once, so every step below uses the same activity even if setActivity
        // changes the field meanwhile.
        final UnsupportedUSBActivity fAct = activity;
        if (fAct == null) {
            return;
        }
        // The printer is looked up before the switch for every message, including messages that
        // never use it.
        Printer printer = UsbController.getConnection(UnsupportedUSBActivity.getController(fAct)).getPrinter();
        switch (message.what) {
            // dialog result: close the activity
            case 4541764:
                // Only arg1 equal to 2 finishes the activity; other values are ignored.
                switch (message.arg1) {
                    case 2 : {
                        fAct.finish();
                        break;
                    }
                }
                break;
            // open the add-printer screen
            case 20548:
                UnsupportedUSBActivity.dismissNotice(fAct);
                Intent intent = new Intent(fAct, MainFrag.class);
                intent.setAction(fAct.getString(R.string.add_printers_intent));
                // arg1 is forwarded as the add-printer method, and the result returns to the
                // activity under request code 19782.
                intent.putExtra("com.syveza.extra.add_printer_method", message.arg1);
                fAct.startActivityForResult(intent, 19782);
                break;
            // printer check outcome
            case 5852740:
                // arg1 1 dismisses the notice and starts the test page for the looked-up printer,
                // logging the error instead of failing if no activity handles the intent. 2
                // dismisses and finishes, and 3 finishes without dismissing.
                switch (message.arg1) {
                    case 1:
                        UnsupportedUSBActivity.dismissNotice(fAct);
                        try {
                            Intent fIntent = PrintTestPage.createIntent(fAct, printer, UnsupportedUSBActivity.getController(fAct).testPages);
                            fAct.startActivityForResult(fIntent, 21584);
                        } catch (ActivityNotFoundException e) {
                            Log.error(e);
                        }
                        break;

                    case 2:
                        UnsupportedUSBActivity.dismissNotice(fAct);
                        fAct.finish();
                        break;

                    case 3:
                        fAct.finish();
                        break;
                }
                break;
            // show a printer dialog
            case 1431524180:
                String fName = printer.getFormatting().getDefaultName();
                switch (message.arg1) {
                    case 1: {
                        final String fMessage;
                        String fMsg = fAct.getString(R.string.unable_to_confirm);
                        // The %s placeholder is filled only when the printer's formatting has a
                        // default name.
                        if (fName != null){
                            fMsg = fMsg.replace("%s", fName);
                        }
                        fMessage = fMsg;
                        final int alertTheme = fAct.getResources().getInteger(R.integer.alertDialogTheme);
                        CheckPrinterDialog dialog = new CheckPrinterDialog(alertTheme, this, fAct.getString(R.string.checking_printer),
                                                    fMessage, printer, fAct.getString(R.string.yes),
                                                    fAct.getString(R.string.no));
                        dialog.show(fAct.getSupportFragmentManager(), CheckPrinterDialog.TAG);
                        break;
                    }

                    case 2: {
                        DriverInstaller fInstaller = new DriverInstaller(this);
                        fInstaller.setStyle(0, R.style.DialogThemeSelector);
                        // The default name is passed on even when it is null.
                        fInstaller.showAddPrinterMenu(fAct, fName);
                    }
                }
        }
    }

}
