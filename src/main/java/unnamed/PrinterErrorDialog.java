/*
 * Shows a printer error as an alert whose title and message are picked from a reason code by
 * setErrorCode, with links in the message made clickable. A bound Handler supplies two messages
 * with the same what value: arg1 1 is sent on the neutral button and arg1 2 on dismissal, and
 * setErrorCode writes the reason into arg2 of both. The titles and message are saved in the
 * instance state and restored in onCreateDialog, but the bound messages are not saved.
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

public class PrinterErrorDialog extends DialogFragment
                                      implements DialogInterface.OnClickListener,
                                                 HandlerBinder
{
  public PrinterErrorDialog()
  {
    m_defaultTitle = "";
    m_title = "";
    m_message = "";
    neutralMessage = null;
    dismissMessage = null;
  }

  public PrinterErrorDialog(Handler handler, String title)
  {
    m_defaultTitle = title;
    m_title = title;
    m_message = "";
    if (handler != null) {
      bindHandler(handler);
    } else {
      neutralMessage = null;
      dismissMessage = null;
    }
  }

  public PrinterErrorDialog(String title)
  {
    m_defaultTitle = title;
    m_title = title;
    m_message = "";
    neutralMessage = null;
    dismissMessage = null;
  }

  /**
   * Reasons 1 and 2 use the printer's server name as the title when a printer is given. Reasons 3
   * and 4 use the default title, and reason 0 uses the duplicate-printer title with the printer's
   * text in the message. Any other reason leaves title and message unchanged. Call this before the
   * dialog is created, since onCreateDialog reads the fields once.
   */
  public void setErrorCode(Context context, int reason, PrintJob printer)
  {
    switch (reason) {
      case 1 : // '\001'
        if (printer != null) {
          m_title = printer.getServer().getFriendlyName();
        } else {
          m_title = m_defaultTitle;
        }
        m_message = context.getString(R.string.printer_incompatible_try_alternative);
        break;

      case 2 : // '\002'
        if (printer != null) {
          m_title = printer.getServer().getFriendlyName();
        } else {
          m_title = m_defaultTitle;
        }
        m_message = context.getString(R.string.printer_incompatible, new Object[] {
          context.getString(R.string.app_name)
        });
        break;

      case 3 : // '\003'
        m_title = m_defaultTitle;
        m_message = context.getString(R.string.printer_not_found);
        break;

      case 4 : // '\004'
        m_title = m_defaultTitle;
        m_message = context.getString(R.string.wifi_not_available);
        break;

      case 0 : // '\0'
        m_title = context.getString(R.string.duplicate_printer);
        if (printer != null) {
          m_message = context.getString(R.string.printer_already_favourite, new Object[] {
            printer.toString()
          });
        } else {
          m_message = "";
        }
        break;

      default:
        break;
    }
    // arg2 carries the reason so the handler can tell which error was acknowledged.
    if (neutralMessage != null) {
      neutralMessage.arg2 = reason;
    }
    if (dismissMessage != null) {
      dismissMessage.arg2 = reason;
    }
  }

  @Override
  public void bindHandler(Handler handler)
  {
    // Must run before setErrorCode, otherwise arg2 is never set on these messages.
    neutralMessage = handler.obtainMessage(0x454D44, 1, 0);
    dismissMessage = handler.obtainMessage(0x454D44, 2, 0);
  }

  @Override
  public void onClick(DialogInterface dialog, int button)
  {
    switch (button) {
      case DialogInterface.BUTTON_NEUTRAL: 
      {
        if (neutralMessage != null) {
          // Sends a copy, so the template stays usable for later clicks.
          Message msg = Message.obtain(neutralMessage);
          if (msg != null) {
            msg.sendToTarget();
          }
        }
      }
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // A saved value replaces the current field only when it is present.
    if (savedInstanceState != null) {
      String oldDefaultTitle = savedInstanceState.getString("DefaultTitle");
      m_defaultTitle = (oldDefaultTitle != null) ? oldDefaultTitle : m_defaultTitle;

      String oldTitle = savedInstanceState.getString("Title");
      m_title = (oldTitle != null) ? oldTitle : m_title;

      String oldMessage = savedInstanceState.getString("Message");
      m_message = (oldMessage != null) ? oldMessage : m_message;
    }

    SpannableString ss = new SpannableString(m_message);
    Linkify.addLinks(ss, 15);

    // OK is the only button and is routed to onClick.
    AlertDialog alertDialog = (new android.app.AlertDialog.Builder(getActivity())).setTitle(m_title).setMessage(ss).setNeutralButton(R.string.ok, this).create();
    if (dismissMessage != null) {
      // The dialog sends this itself whenever it is dismissed, including right after the neutral
      // button, so that click delivers both messages.
      alertDialog.setDismissMessage(dismissMessage);
    }
    return alertDialog;
  }

  @Override
  public void onSaveInstanceState(Bundle oldInstance)
  {
    oldInstance.putString("DefaultTitle", m_defaultTitle);
    oldInstance.putString("Title", m_title);
    oldInstance.putString("Message", m_message);
    super.onSaveInstanceState(oldInstance);
  }

  @Override
  public void onStart()
  {
    super.onStart();
    TextView messageTv = (TextView)getDialog().findViewById(android.R.id.message);
    // Makes the added links respond to taps; the dialog's views exist only after super.onStart.
    messageTv.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public void setTitle(String title)
  {
    m_title = title;
  }

  private Message neutralMessage;
  private Message dismissMessage;
  private String m_defaultTitle;
  private String m_title;
  private String m_message;
}
