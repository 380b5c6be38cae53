/*
 * A yes/no alert dialog whose two buttons post prebuilt Messages to the caller's Handler. Both
 * Messages share what 0x594E44 and differ only in arg1. bind() attaches a PrintJob to both
 * Messages, sets the title and fills the body text with the job's server name. Cancelling the
 * dialog also posts the negative Message, so the Handler treats a dismissal as a "no".
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import java.util.regex.Matcher;

public class ConfirmationDialog extends AlertDialog
{

    public ConfirmationDialog(Context context, Handler callback, int titleId)
    {
        super(context);
        this.titleRes = titleId;
        // The Handler tells the buttons apart by arg1: 1 means positive, 2 means negative.
        positiveMessage = callback.obtainMessage(0x594E44, 1, 0);
        negativeMessage = callback.obtainMessage(0x594E44, 2, 0);
        final String yesLabel = StringsFacade.lookup(0x434F4E53, 0x15);
        setButton(BUTTON_NEGATIVE, StringsFacade.lookup(0x434F4E53, 0x16), negativeMessage);
        setButton(BUTTON_POSITIVE, yesLabel, positiveMessage);
    }

    public void copyFrom(ConfirmationDialog source)
    {
        // Rebinds to the source's job and title, so source.item must be non-null because bind
        // dereferences it.
        bind(source.item, source.titleRes);
    }

    public void bind(PrintJob item, int titleId)
    {
        this.item = item;
        this.titleRes = titleId;

        if (positiveMessage != null)
        {
            // Setting obj on the stored templates means every later send carries the currently
            // bound job.
            positiveMessage.obj = item;
        }

        if (negativeMessage != null)
        {
            negativeMessage.obj = item;
        }
        setTitle(titleId);
        String message = StringsFacade.lookup(0x434F4E53, 0x14);
        String replacement = item.getServer().getFriendlyName();
        if (replacement != null)
        {
            // quoteReplacement keeps "$" or "\" in a name literal, and replaceAll fills every
            // "%s". A null name leaves the placeholder text as it is.
            message = message.replaceAll("%s", Matcher.quoteReplacement(replacement));
        }

        setMessage(message);
    }

    @Override
    public void cancel()
    {
        if (negativeMessage != null)
        {
            // A copy is sent so the stored template stays reusable after it has been queued.
            Message m = Message.obtain(negativeMessage);
            if (m != null)
            {
                m.sendToTarget();
            }
        }
        super.cancel();
    }
    private final Message positiveMessage;
    private final Message negativeMessage;
    private PrintJob item;
    private int titleRes;
}
