/*
 * Shows an error alert whose title and message are picked from an error code, and can report the
 * OK click and the dismissal to a Handler. A caller builds it with a title and optionally a
 * Handler, calls setStatus to choose the text and stamp the code into both prepared messages, and
 * then shows it. onCreateDialog builds an AlertDialog from the current fields and turns links in
 * the message into clickable spans, and onStart lets those spans be tapped. The title, default
 * title and message are kept across recreation through the saved-instance bundle, but the handler
 * messages are not saved there.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

public class ErrorDialogFragment extends DialogFragment implements DialogInterface.OnClickListener, HandlerBinder {
    public static final String TAG = "errorDialog";
    /**
     * Title given at construction; codes 3 and 4, and codes 1 and 2 without a printer, fall back
     * to it because setStatus overwrites title.
     */
    private String defaultTitle;
    private String title;
    private String message;
    /**
     * Prepared handler messages: a copy of the neutral one is sent on the OK button and the
     * dismiss one is handed to the dialog; arg2 of both carries the last code passed to setStatus.
     */
    private Message neutralMessage;
    private Message dismissMessage;

    public ErrorDialogFragment() {
        defaultTitle = "";
        title = "";
        message = "";
        neutralMessage = null;
        dismissMessage = null;
    }

    /**
     * With a null handler neither message exists, so neither the click nor the dismissal is
     * reported anywhere.
     */
    public ErrorDialogFragment(Handler handler, String title) {
        defaultTitle = title;
        this.title = title;
        message = "";
        if (handler != null) {
            bindHandler(handler);
        } else {
            neutralMessage = null;
            dismissMessage = null;
        }
    }

    public ErrorDialogFragment(String title) {
        defaultTitle = title;
        this.title = title;
        message = "";
        neutralMessage = null;
        dismissMessage = null;
    }

    /**
     * Must run before the dialog is created to change its text, because onCreateDialog reads the
     * fields only once. Codes other than 0 to 4 leave title and message as they were but are still
     * written into arg2. For example, code 2 with a printer gives the printer's short name as
     * title and the incompatible-printer text formatted with the app name.
     */
    public void setStatus(Context context, int error, Printer printer) {
        switch (error) {
            case 0: {
                title = context.getString(R.string.duplicate_printer);
                if (printer != null) {
                    message = context.getString(R.string.printer_already_favourite, printer.toString());
                } else  {
                    message = "";
                }
                break;
            }
            // Codes 1 and 2 share the title rule and differ only in the message: 1 suggests an
            // alternative, 2 names the app.
            case 2:
            case 1: {
                if (printer != null) {
                    title = printer.getFormatting().getShortName();
                } else {
                    title = defaultTitle;
                }
                if (error == 1) {
                    message = context.getString(R.string.printer_incompatible_try_alternative);
                } else {
                    message = context.getString(R.string.printer_incompatible, context.getString(R.string.app_name));
                }
                break;
            }
            case 3: {
                title = defaultTitle;
                message = context.getString(R.string.printer_not_found);
                break;
            }
            case 4: {
                title = defaultTitle;
                message = context.getString(R.string.wifi_not_available);
                break;
            }
        }

        // arg2 is overwritten on every call, so the handler only ever sees the latest code; arg1,
        // set in bindHandler, tells the two messages apart.
        if (neutralMessage != null) {
            neutralMessage.arg2 = error;
        }
        if (dismissMessage != null) {
            dismissMessage.arg2 = error;
        }
    }

    @Override
    public void bindHandler(Handler handler) {
        // Both messages share the same what value and differ only in arg1 (1 for the neutral
        // button, 2 for dismissal), so the receiving handler has to check arg1.
        neutralMessage = handler.obtainMessage(4541764, 1, 0);
        dismissMessage = handler.obtainMessage(4541764, 2, 0);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int button) {
        // BUTTON3 is the neutral button, the only button this dialog adds.
        if (button == AlertDialog.BUTTON3 && neutralMessage != null) {
            // Send a copy so the prepared message stays reusable
            Message msg = Message.obtain(neutralMessage);
            if (msg != null) {
                msg.sendToTarget();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Saved values replace those from the constructor, and a missing key returns null and
        // leaves the field as it was instead of blanking it.
        if (savedInstanceState != null) {
            String savedDefaultTitle = savedInstanceState.getString("DefaultTitle");
            if (savedDefaultTitle != null) defaultTitle = savedDefaultTitle;
            String savedTitle = savedInstanceState.getString("Title");
            if (savedTitle != null) title = savedTitle;
            String savedMessage = savedInstanceState.getString("Message");
            if (savedMessage != null) message = savedMessage;
        }

        // Linkify marks web addresses, email addresses, phone numbers and map addresses as spans;
        // these spans cannot be tapped unless onStart sets LinkMovementMethod.
        SpannableString linked_message = new SpannableString(message);
        Linkify.addLinks(linked_message, Linkify.ALL);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog = builder.setTitle(title).setMessage(linked_message).setNeutralButton(R.string.ok, this).create();

        // The dialog sends this message whenever it is dismissed, and pressing OK also dismisses
        // it, so one OK press can lead to both messages.
        if (dismissMessage != null) {
            dialog.setDismissMessage(dismissMessage);
        }

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        state.putString("DefaultTitle", defaultTitle);
        state.putString("Title", title);
        state.putString("Message", message);
        super.onSaveInstanceState(state);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The message view is looked up after super.onStart, when the dialog's content exists; the
        // cast assumes the standard alert layout.
        TextView message_view = (TextView) getDialog().findViewById(android.R.id.message);
        message_view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Has an effect only if called before the dialog is created, and a later setStatus with codes
     * 0 to 4 replaces it.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
