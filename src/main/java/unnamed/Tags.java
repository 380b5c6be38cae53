/*
 * Shows a two-button AlertDialog and reports the user's answer by sending a Message to a Handler.
 * Three template messages share one what code and differ only in arg1. They are built either by
 * the full constructor or by bindHandler. Clicks and cancellation send copies of these
 * templates. The fragment retains its instance across configuration changes, so the templates
 * survive; title, button texts and theme also pass through the saved-state Bundle.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

/**
 * Yes/No dialog that reports the user's answer as a message to a handler.
 */
public class Tags extends DialogFragment implements DialogInterface.OnClickListener, HandlerBinder {
    public static final String TAG = Tags.class.getSimpleName();
    // Data
    private String title = "";
    private String message = "";
    private String yesText = "";
    private String noText = "";
    // Messages
    private Message yesMessage = null;
    private Message noMessage = null;
    private Message cancelMessage = null;
    /**
     * Zero selects the default AlertDialog.Builder constructor in onCreateDialog instead of the
     * themed one.
     */
    private int theme;
    private AlertDialog dialog;

    /**
     * Default constructor for independent instantiation
     */
    public Tags() {
    }

    /**
     * Constructor to set all necessary arguments.
     *
     * @param aTheme    Dialog theme or 0 to use system defaults
     * @param aHandler  Handler to receive response
     * @param aTitle    Title to show
     * @param aMessage  Message to show
     * @param toWishList Additional argument to be provided to the handler as obj parameter of the
     *                   yes/no messages
     * @param aYesText  Text for the "Yes" button
     * @param aNoText   Text for the "No" button
     */
    public Tags(int aTheme, Handler aHandler, String aTitle, String aMessage, Object toWishList,
                String aYesText, String aNoText) {
        // arg1 tells the answers apart: 1 for yes, 2 for no, 3 for cancel. All three share the
        // same what code, so a handler switches on arg1.
        yesMessage = aHandler.obtainMessage(5852740, 1, 0);
        noMessage = aHandler.obtainMessage(5852740, 2, 0);
        cancelMessage = aHandler.obtainMessage(5852740, 3, 0);
        // Only the yes and no templates carry the extra object; the cancel message never does.
        yesMessage.obj = toWishList;
        noMessage.obj = toWishList;
        title = aTitle;
        message = aMessage;
        yesText = aYesText;
        noText = aNoText;
        theme = aTheme;
    }

    /**
     * Creates the messages for positive/negative answer
     */
    @Override
    public void bindHandler(Handler aHandler) {
        // construct messages for further use
        yesMessage = aHandler.obtainMessage(5852740, 1, 0);
        // Unlike the full constructor, this leaves obj unset, so messages rebuilt here carry no
        // extra argument.
        noMessage = aHandler.obtainMessage(5852740, 2, 0);
        cancelMessage = aHandler.obtainMessage(5852740, 3, 0);
    }

    @Override
    public void onCancel(DialogInterface aDialog) {
        // simply send a message ...
        Message aMsg = Message.obtain(cancelMessage);
        if (aMsg != null)
            aMsg.sendToTarget();
        // The cancel message goes out before the base class handles the cancellation.
        super.onCancel(aDialog);
    }

    /**
     * callback for positive/negative button click
     */
    @Override
    public void onClick(DialogInterface aDialog, int aId) {
        Message aMsg = null;
        // Both buttons use this fragment as listener. Any id other than BUTTON_NEGATIVE counts as
        // yes, which here can only be the positive button.
        if (aId == DialogInterface.BUTTON_NEGATIVE) {
            aMsg = Message.obtain(noMessage);
        } else {
            aMsg = Message.obtain(yesMessage);
        }
        // send message to destined handler
        if (aMsg != null)
            aMsg.sendToTarget();
    }

    @Override
    public void onCreate(Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        // Make the fragment keeping its attributes and messages over config changes
        setRetainInstance(true);
        // Read some values back, if we already got ...
        if (aSavedInstanceState != null) {
            String aStr = aSavedInstanceState.getString("Title");
            // A missing key keeps the current value. For example, if the Bundle has no "Title",
            // the value set by the constructor stays.
            title = (aStr != null) ? aStr : title;
            aStr = aSavedInstanceState.getString("Message");
            message = (aStr != null) ? aStr : message;
            aStr = aSavedInstanceState.getString("YesText");
            yesText = (aStr != null) ? aStr : yesText;
            aStr = aSavedInstanceState.getString("NoText");
            noText = (aStr != null) ? aStr : noText;
            // getInt yields 0 when the key is absent, which falls back to the default, untheamed
            // builder.
            theme = aSavedInstanceState.getInt("Theme");
        }
    }

    /**
     * Creates the yes/no dialog
     */
    @Override
    public Dialog onCreateDialog(Bundle aSavedInstanceState) {
        // Create the dialog
        if ((Build.VERSION.SDK_INT >= 11) && (theme != 0))
            dialog = new AlertDialog.Builder(getActivity(), theme).setTitle(title).setMessage(message).setNegativeButton(noText, this)
                    .setPositiveButton(yesText, this).create();
        else
            dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setNegativeButton(noText, this)
                    .setPositiveButton(yesText, this).create();
        // The themed Builder constructor is used only from API level 11 on and with a nonzero
        // theme; otherwise the plain constructor builds the same dialog.
        // Don't dim the window behind the dialog
        WindowManager.LayoutParams aParams = dialog.getWindow().getAttributes();
        // This edits the dialog's own window attributes, not the hosting activity's window.
        aParams.dimAmount = 0.0f;
        dialog.getWindow().setAttributes(aParams);
        return dialog;
    }

    /**
     * Keeps a retained dialog from being dismissed when its view is destroyed
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onDestroyView() {
        // Without clearing the dismiss message, destroying the view of a retained fragment on
        // rotation would dismiss its dialog.
        if ((getDialog() != null) && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle aOutState) {
        // Keys must match those read back in onCreate.
        aOutState.putString("Title", title);
        aOutState.putString("Message", message);
        aOutState.putString("YesText", yesText);
        aOutState.putString("NoText", noText);
        aOutState.putInt("Theme", theme);
        super.onSaveInstanceState(aOutState);
    }
}
