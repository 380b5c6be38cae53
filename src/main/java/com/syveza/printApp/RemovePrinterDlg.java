/*
 * Asks the user to confirm removing a printer. The printer is set through setPrinter or copied
 * from another instance with copyFrom. The confirm button's ConfirmRemoveListener gets this dialog
 * and can reach the printer and the handler through the static getters. The cancel button has a
 * null Message, so it only dismisses the dialog.
 */
package com.syveza.printApp;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.syveza.motoprint.mobile.R;

import unnamed.ConfirmRemoveListener;
import unnamed.Printer;

/**
 * Confirmation dialog used to remove a printer
 */
public class RemovePrinterDlg extends AlertDialog {

    private final Handler handler;
    private Printer printer;

    public RemovePrinterDlg (final Context context, final Handler handler) {

        super (context);
        this.handler = handler;
    }

    /**
     * Only the printer is copied; the handler given to this instance's constructor stays.
     */
    public void copyFrom (final RemovePrinterDlg dialog) {
        printer = dialog.printer;
    }

    public static Printer getPrinter (final RemovePrinterDlg dialog) {
        return dialog.printer;
    }

    public static Handler getHandler (final RemovePrinterDlg dialog) {
        return dialog.handler;
    }

    public final void setPrinter (final Printer printer) {
        this.printer = printer;
    }

    @Override
    protected final void onCreate (final Bundle savedInstanceState) {

        final Context context = getContext ();

        setMessage (context.getString (R.string.confirm_remove));
        // Message and buttons are set before super.onCreate, because AlertDialog builds its views
        // from them there.
        setButton (AlertDialog.BUTTON_POSITIVE, context.getString (R.string.remove),
            new ConfirmRemoveListener (this));
        setButton (AlertDialog.BUTTON_NEGATIVE, context.getString (R.string.cancel),
            (Message) null);

        setTitle (R.string.remove_printer_confirm_title);
        super.onCreate (savedInstanceState);
    }
}
