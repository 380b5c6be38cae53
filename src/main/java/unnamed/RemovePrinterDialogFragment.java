/*
 * Asks the user to confirm removing a printer. bindHandler obtains a message with what 5391952 and
 * arg1 1 from the response handler. The positive button hands this fragment to a
 * RemovePrinterListener; the negative button has no listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;

import com.syveza.motoprint.mobile.R;

public class RemovePrinterDialogFragment extends DialogFragment implements HandlerBinder {
	public static String TAG = "removeDialog";
	Message pendingMessage = null;

	/**
	 * Leaves pendingMessage null until bindHandler is called.
	 */
	public RemovePrinterDialogFragment(){}
	/**
	 * Initializes a remove printer dialog fragment.
	 */
	public RemovePrinterDialogFragment(Handler responseHandler){
		super();
		this.bindHandler(responseHandler);
	}
	 @Override
	 public void bindHandler(Handler responseHandler){
			// The message is only obtained from the handler here, not sent.
			pendingMessage = responseHandler.obtainMessage(5391952, 1, 0);
		}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
	       .setTitle(R.string.remove_printer_confirm_title)
	       .setMessage(R.string.confirm_remove)
		       .setPositiveButton(R.string.remove, new RemovePrinterListener(this))
		       .setNegativeButton(R.string.cancel, null);
	   return builder.create();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
