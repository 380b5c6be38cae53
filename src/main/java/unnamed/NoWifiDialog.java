/*
 * Asks the user to turn on Wi-Fi and reports the answer to an optional Handler. showDialog builds
 * the fragment with the handler and shows it under TAG. bindHandler turns the handler into two
 * template messages that share one what value, with arg1 0 for Yes and 1 for No or cancel. onClick
 * and onCancel send a fresh copy of the matching template. The addPrinters flag picks the message
 * text and survives recreation through the saved state.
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

import com.syveza.motoprint.mobile.R;

public class NoWifiDialog extends DialogFragment implements DialogInterface.OnClickListener, HandlerBinder {
   public static String TAG = "NoWiFiDlg";
   private Message cancelMessage;
   private Message positiveMessage;
   private boolean addPrinters;

   /**
    * Used when the framework recreates the dialog. Built this way, no messages are sent unless
    * bindHandler is called.
    */
   public NoWifiDialog() {
   }

   /**
    * The handler is bound only when it is non-null. Without it the dialog still opens settings but
    * sends no messages.
    */
   public NoWifiDialog(boolean addPrinters, Handler handler) {
      this.addPrinters = addPrinters;
      if(handler != null) {
         this.bindHandler(handler);
      }

   }

   private Dialog buildDialog(Activity activity, AlertDialog dialog) {
      String message;
      if(this.addPrinters) {
         message = activity.getString(R.string.turn_wifi_on_add_printers);
      } else {
         message = activity.getString(R.string.turn_wifi_on);
      }

      dialog.setTitle(R.string.wifi_not_available);
      dialog.setMessage(message);
      // Button ids -1 and -2 are the platform's positive and negative buttons, which onClick tests
      // for. Both buttons, and cancelling, route back to this fragment.
      dialog.setButton(-1, activity.getString(R.string.yes), this);
      dialog.setButton(-2, activity.getString(R.string.no), this);
      dialog.setOnCancelListener(this);
      return dialog;
   }

   public static void showDialog(FragmentActivity activity, boolean addPrinters, Handler handler) {
      FragmentManager manager = activity.getSupportFragmentManager();
      NoWifiDialog dialog = new NoWifiDialog(addPrinters, handler);
      dialog.show(manager, TAG);
   }

   public static void dismissIfShown(FragmentActivity activity) {
      FragmentManager manager = activity.getSupportFragmentManager();
      // Only a dialog shown under TAG is found; nothing happens when none is attached.
      NoWifiDialog dialog = (NoWifiDialog)manager.findFragmentByTag(TAG);
      if(dialog != null) {
         dialog.dismiss();
      }

   }

   @Override
   public void bindHandler(Handler handler) {
      this.positiveMessage = handler.obtainMessage(5134148, 0, 0);
      this.cancelMessage = handler.obtainMessage(5134148, 1, 0);
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      if(this.cancelMessage != null) {
         // Message.obtain copies the template, so the template itself is never sent and stays
         // reusable for later clicks or cancels.
         Message message = Message.obtain(this.cancelMessage);
         if(message != null) {
            message.sendToTarget();
         }
      }

      super.onCancel(dialog);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      Message message = null;
      if(which == -1) {
         // Yes opens the system Wi-Fi settings screen before reporting, so the handler hears of
         // the choice after settings is launched.
         Intent intent = new Intent("android.settings.WIFI_SETTINGS");
         this.getActivity().startActivity(intent);
         if(this.positiveMessage != null) {
            message = Message.obtain(this.positiveMessage);
         }
      } else if(which == -2 && this.cancelMessage != null) {
         message = Message.obtain(this.cancelMessage);
      }

      if(message != null) {
         message.sendToTarget();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      if(savedInstanceState != null) {
         // Restores the flag stored by onSaveInstanceState. On first creation the value from the
         // constructor is kept.
         this.addPrinters = savedInstanceState.getBoolean("AddPrinters", false);
      }

      FragmentActivity activity = this.getActivity();
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
      AlertDialog dialog = builder.create();
      return this.buildDialog(activity, dialog);
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      outState.putBoolean("AddPrinters", this.addPrinters);
      super.onSaveInstanceState(outState);
   }
}
