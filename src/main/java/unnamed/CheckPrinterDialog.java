/*
 * Asks whether the printer printed the page, after a check that could not confirm it. The answer
 * goes to the Handler as the printer check outcome (5852740): yes sends arg1 1, no sends arg1 2,
 * and cancelling the dialog sends arg1 3.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;

public class CheckPrinterDialog extends DialogFragment implements DialogInterface.OnClickListener {
    public static final String TAG = "CheckPrinterDlg";

    private int theme;
    private String title;
    private String message;
    private String yesLabel;
    private String noLabel;
    private Printer printer;
    private Message yesMessage;
    private Message noMessage;
    private Message cancelMessage;

    /**
     * Used when the framework recreates the dialog; it then reports to no Handler.
     */
    public CheckPrinterDialog() {
    }

    public CheckPrinterDialog(int theme, Handler handler, String title, String message, Printer printer,
                              String yesLabel, String noLabel) {
        this.theme = theme;
        this.title = title;
        this.message = message;
        this.printer = printer;
        this.yesLabel = yesLabel;
        this.noLabel = noLabel;
        if (handler != null) {
            // Each answer carries the printer, which the handler's test page is for.
            yesMessage = handler.obtainMessage(5852740, 1, 0, printer);
            noMessage = handler.obtainMessage(5852740, 2, 0, printer);
            cancelMessage = handler.obtainMessage(5852740, 3, 0, printer);
        }
    }

    private static void send(Message template) {
        // A copy is sent, so the stored template stays unsent.
        if (template != null) {
            Message.obtain(template).sendToTarget();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            send(yesMessage);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            send(noMessage);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        send(cancelMessage);
        super.onCancel(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("Theme", theme);
        outState.putString("Title", title);
        outState.putString("Message", message);
        outState.putString("Yes", yesLabel);
        outState.putString("No", noLabel);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            theme = savedInstanceState.getInt("Theme", theme);
            title = savedInstanceState.getString("Title");
            message = savedInstanceState.getString("Message");
            yesLabel = savedInstanceState.getString("Yes");
            noLabel = savedInstanceState.getString("No");
        }
        return new AlertDialog.Builder(getActivity(), theme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesLabel, this)
                .setNegativeButton(noLabel, this)
                .create();
    }
}
