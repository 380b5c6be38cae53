/*
 * Asks the user to turn Wi-Fi on and reports the answer through messages on a caller's Handler.
 * showDialog builds the fragment and shows it under TAG, and dismissIfShown finds it again by that
 * tag. Yes opens the system Wi-Fi settings and sends the enable message; No or cancelling sends
 * the disable message. The addPrinters flag picks the message text and survives recreation through
 * the saved instance state.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class NoWifiDialogFragment extends DialogFragment implements DialogInterface.OnClickListener, HandlerBinder
{

  public NoWifiDialogFragment() {
  }

  /**
   * A null handler leaves both messages null, so the user's answer is not reported.
   */
  public NoWifiDialogFragment(boolean addPrinters, Handler handler) {
    this.addPrinters = addPrinters;
    if(handler != null)
      bindHandler(handler);
  }

  private Dialog buildDialog(Activity activity, AlertDialog alertDialog) {
    String dialogMessage = null;
    if(addPrinters)
      dialogMessage = activity.getString(com.syveza.motoprint.mobile.R.string.turn_wifi_on_add_printers);
    else
      dialogMessage = activity.getString(com.syveza.motoprint.mobile.R.string.turn_wifi_on);
    alertDialog.setTitle(com.syveza.motoprint.mobile.R.string.wifi_not_available);
    alertDialog.setMessage(dialogMessage);
    alertDialog.setButton(-1, activity.getString(com.syveza.motoprint.mobile.R.string.yes), this);
    alertDialog.setButton(-2, activity.getString(com.syveza.motoprint.mobile.R.string.no), this);
    alertDialog.setOnCancelListener(this);
    return alertDialog;
  }

  public static void showDialog(FragmentActivity activity, boolean addPrinters, Handler handler) {
    FragmentManager manager = activity.getSupportFragmentManager();
    new NoWifiDialogFragment(addPrinters, handler).show(manager, TAG);
  }

  public static void dismissIfShown(FragmentActivity activity) {
    FragmentManager manager = activity.getSupportFragmentManager();
    // A fragment of another class registered under the same tag would make this cast throw.
    Object dialog = ((NoWifiDialogFragment)manager.findFragmentByTag(TAG));
    if(dialog != null)
      ((DialogFragment) (dialog)).dismiss();
  }

  @Override
  public void bindHandler(Handler handler) {
    // Both templates share one what code and differ only in arg1: 0 for enable, 1 for disable.
    enableMessage = handler.obtainMessage(0x4e5744, 0, 0);
    disableMessage = handler.obtainMessage(0x4e5744, 1, 0);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if(disableMessage != null) {
      // Message.obtain copies the template, so the stored message stays unsent and can be copied
      // again for each answer.
      Message message = Message.obtain(disableMessage);
      if(message != null)
        message.sendToTarget();
    }
    super.onCancel(dialog);
  }

  @Override
  public void onClick(DialogInterface dialog, int button) {
    Message message = null;
    // -1 and -2 are the dialog's positive and negative buttons, as set in buildDialog.
    if(button == -1) {
      getActivity().startActivity(new Intent("android.settings.WIFI_SETTINGS"));
      if(enableMessage != null)
        message = Message.obtain(enableMessage);
    } else if(button == -2 && disableMessage != null)
      message = Message.obtain(disableMessage);
    if(message != null)
      message.sendToTarget();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Only addPrinters is restored; the messages aren't saved, so a fragment recreated through the
    // no-argument constructor reports nothing until bindHandler is called.
    if(savedInstanceState != null)
      addPrinters = savedInstanceState.getBoolean("AddPrinters", false);
    FragmentActivity activity = getActivity();
    Object DialogBuilder = new AlertDialog.Builder(activity);
    return buildDialog(activity, ((android.app.AlertDialog.Builder) (DialogBuilder)).create());
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putBoolean("AddPrinters", addPrinters);
    super.onSaveInstanceState(outState);
  }

  public static String TAG = "NoWiFiDlg";
  private boolean addPrinters;
  private Message enableMessage;
  private Message disableMessage;

}
