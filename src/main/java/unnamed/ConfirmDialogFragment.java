/*
 * Shows a yes/no confirmation dialog and reports the user's choice to a Handler. The constructor
 * prepares two message templates with the same what code and the print job as payload: arg1 is 1
 * for positive and 2 for negative. A click sends the matching copy, and cancelling sends the
 * negative one. The title and message survive recreation through the saved-instance bundle, while
 * the instance itself is retained.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.WindowManager;

import com.syveza.motoprint.mobile.R;

public class ConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
	public static final String TAG = ConfirmDialogFragment.class.getSimpleName();

	/**
	 * Used when the system recreates the fragment. With null templates, no click or cancel sends
	 * anything, and onCreate restores the title and message from the bundle.
	 */
	public ConfirmDialogFragment() {
		positiveMessage = null;
		negativeMessage = null;
		title = "";
		message = "";
	}

	public ConfirmDialogFragment(Handler pHandler,String pTitle,String pMessage,PrintJob pJob,int pPositiveLabel,int pNegativeLabel) {
		positiveMessage = pHandler.obtainMessage(5852740,1,0);
		negativeMessage = pHandler.obtainMessage(5852740,2,0);
		positiveMessage.obj = pJob;
		negativeMessage.obj = pJob;
		title = pTitle;
		message = pMessage;
		positiveLabel = pPositiveLabel;
		negativeLabel = pNegativeLabel;
	}

	@Override
	public void onCancel(DialogInterface pDialog) {
		// A copy is sent so the stored template stays usable for later clicks; a null template
		// sends nothing.
		if (negativeMessage != null)
			Message.obtain(negativeMessage).sendToTarget();
		super.onCancel(pDialog);
	}

	@Override
	public void onClick(DialogInterface pDialog,int pWhich) {
		// Only BUTTON2 maps to the negative template; any other button, including the positive
		// one, sends the positive template.
		Message template = (pWhich == Dialog.BUTTON2) ? negativeMessage : positiveMessage;
		if (template != null)
			Message.obtain(template).sendToTarget();
	}

	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Retaining the instance keeps the message templates and labels, which onSaveInstanceState
		// does not store, across configuration changes.
		setRetainInstance(true);
		if (pSavedInstanceState != null) {
			String s = pSavedInstanceState.getString("Title");
			title = (s == null) ? title : s;
			s = pSavedInstanceState.getString("Message");
			message = (s == null) ? message : s;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogThemeSelector);
		dialog = new AlertDialog.Builder(getActivity())
			.setTitle(title)
			.setMessage(message)
			.setNegativeButton(negativeLabel, this)
			.setPositiveButton(positiveLabel, this)
			.create();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Turns off dimming behind the dialog by changing the dialog window itself.
		lp.dimAmount = 0;
		dialog.getWindow().setAttributes(lp);
		return dialog;
	}

	@Override
	public void onDestroyView() {
		// Clearing the dismiss message stops the retained fragment's dialog from being dismissed
		// when its view is torn down during recreation.
		if ((getDialog() != null) && getRetainInstance())
			getDialog().setDismissMessage(null);
		super.onDestroyView();
	}

	private AlertDialog dialog;
	private final Message negativeMessage;
	private int negativeLabel = R.string.no;
	private String message;
	private final Message positiveMessage;
	private int positiveLabel = R.string.yes;
	private String title;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("Title", title);
		outState.putString("Message", message);
		super.onSaveInstanceState(outState);
	}
}
