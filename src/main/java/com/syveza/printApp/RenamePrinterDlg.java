/*
 * Lets the user type a new name for a printer. The typed text is kept in the name field rather
 * than read from the view on demand. setPrinter seeds it from the printer's short name, onStop and
 * saveName read it back from the EditText, and restoreName reloads it from the saved bundle. The
 * EditText is looked up in onStart, after onCreate has installed the inflated layout. The OK
 * button's OkClickListener and the NameWatcher reach the name, printer and handler through the
 * static accessors.
 */
package com.syveza.printApp;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.syveza.motoprint.mobile.R;

import unnamed.NameWatcher;
import unnamed.OkClickListener;
import unnamed.Printer;

/**
 * Dialog used to rename a printer
 */
public class RenamePrinterDlg extends AlertDialog {

    private EditText nameField;
    private String name;
    private Printer printer;

    private Handler handler;

    public RenamePrinterDlg (final Context context, final Handler handler) {

        super (context);
        this.handler = handler;
    }

    /**
     * Only the name and printer are copied; the handler and the bound EditText stay with this
     * instance.
     */
    public void copyFrom (final RenamePrinterDlg dialog) {

        this.name = dialog.name;
        this.printer = dialog.printer;
    }

    /**
     * nameField is null until onStart binds it, so before then the stored name is left unchanged.
     */
    private final void readNameFromField () {
        if (null != nameField)
            name = nameField.getText ().toString ();
    }

    /**
     * The name is replaced only when the bundle holds KEY_NAME, so a missing key keeps the current
     * value.
     */
    private final void restoreName (final Bundle state) {

        if (null != state && state.containsKey ("KEY_NAME"))
            name = state.getString ("KEY_NAME");
    }

    public static EditText getNameField (final RenamePrinterDlg dialog) {
        return dialog.nameField;
    }

    /**
     * Runs its body once per instance; later onStart calls find nameField set and skip it, so no
     * second watcher is added.
     */
    private final void bindNameField () {

        if (null == nameField) {

            nameField = (EditText) findViewById (R.id.printer_name);
            nameField.setText (name);
            nameField.addTextChangedListener (new NameWatcher (this));
        }
    }

    /**
     * The field is read first so the saved value is the latest typed text, not the value from the
     * last stop.
     */
    private final void saveName (final Bundle state) {

        readNameFromField ();

        if (null != state)
            state.putString ("KEY_NAME", name);
    }

    public static String getName (final RenamePrinterDlg dialog) {
        return dialog.name;
    }

    /**
     * Returns the assigned value, so callers can store and use it in one expression.
     */
    public static String setName (final RenamePrinterDlg dialog, final String name) {
        return dialog.name = name;
    }

    public static Printer getPrinter (final RenamePrinterDlg dialog) {
        return dialog.printer;
    }

    public static Handler getHandler (final RenamePrinterDlg dialog) {
        return dialog.handler;
    }

    public final void setPrinter (final Printer printer) {

        // A null printer clears the printer but keeps the previous name.
        if (null != printer)
            this.name = printer.getFormatting ().getShortName ();
        this.printer = printer;

        // The field is updated only once it is bound, and the whole text is selected so typing
        // replaces it.
        if (null != name && null != nameField) {
            nameField.setText (name);
            nameField.selectAll ();
        }
    }

    @Override
    protected final void onCreate (final Bundle savedInstanceState) {

        final Context context = getContext ();
        final View content = LayoutInflater.from (context).inflate (R.layout.rename_printer, null);

        // One listener serves both the dialog button registration and the Button's own click
        // listener set below.
        final OkClickListener listener = new OkClickListener (this, this);
        setView (content);
        setButton (AlertDialog.BUTTON_POSITIVE, context.getString (R.string.ok), listener);
        setButton (AlertDialog.BUTTON_NEGATIVE, context.getString (R.string.cancel),
            (Message) null);

        setTitle (R.string.rename_printer_title);
        super.onCreate (savedInstanceState);

        // Replacing the Button's click listener after super.onCreate takes over AlertDialog's
        // default handling, so the OK press no longer dismisses the dialog automatically; closing
        // is up to the listener.
        final Button okButton = getButton (AlertDialog.BUTTON_POSITIVE);
        if (null != okButton)
            okButton.setOnClickListener (listener);

        // Restoring after super.onCreate lets a saved name override the one from setPrinter before
        // onStart writes it into the field.
        restoreName (savedInstanceState);

        // Shows the soft keyboard when the dialog opens and resizes the window around it.
        getWindow ().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public final void onRestoreInstanceState (final Bundle savedInstanceState) {

        super.onRestoreInstanceState (savedInstanceState);
        restoreName (savedInstanceState);
    }

    @Override
    public final Bundle onSaveInstanceState () {

        // The returned bundle holds only KEY_NAME.
        final Bundle state = new Bundle ();
        saveName (state);
        return state;
    }

    @Override
    protected final void onStart () {

        bindNameField ();
    }

    @Override
    protected final void onStop () {

        readNameFromField ();
    }
}
