/*
 * A non-cancelable DialogFragment for the test-page print flow, which builds a dialog from its
 * MessageState. It shows indeterminate progress while starting or printing, one of two confirm
 * variants, or an error dialog. The state comes from the constructor or, after the fragment is
 * recreated, from the "state" key written in onSaveInstanceState. Two messages are prepared from
 * the given handler with what 17476 and arg1 of 0 or 1; the no-argument constructor leaves both
 * null.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;

import com.syveza.motoprint.mobile.R;

public class TestPageDialog extends DialogFragment {
	
	private MessageState state;

	public TestPageDialog() {
		startMessage = null;
		cancelMessage = null;
	}

	public TestPageDialog(MessageState state, Handler handler) {
		this.state = state;
		// Both messages share one what code, and arg1 of 0 or 1 is the only thing that tells them
		// apart.
		startMessage = handler.obtainMessage(17476, 0, 0);
		cancelMessage = handler.obtainMessage(17476, 1, 0);
	}
	
	final Message startMessage;

	final Message cancelMessage;
	
	private Dialog createProgressDialog() {
		ProgressDialog result = new ProgressDialog(getActivity());
		result.setMessage("Printing test page");
		result.setIndeterminate(true);
		return result;
	}
	
	private Dialog createErrorDialog() {
		return new AlertDialog.Builder(getActivity())
		.setMessage(getString(R.string.error_printing_test_page))
		.setTitle(R.string.print_testpage_title)
		.setNegativeButton(getString(R.string.cancel),
				new FinishClickListener(this)).create();
	}
	
	/**
	 * When lastPDL is true, the dialog uses the plain confirm text with a Cancel button. When it
	 * is false, it uses the "more" text with a Retry button instead.
	 */
	private Dialog createConfirmDialog(boolean lastPDL) {
		return new AlertDialog.Builder(getActivity())
				.setMessage(
						(lastPDL) ? getString(R.string.print_test_page_confirm)
								: getString(R.string.print_test_page_confirm_more))
				.setTitle(R.string.print_testpage_title)
				.setPositiveButton(getString(R.string.print_test_page_yes),
						new DialogClickListener(this))
				.setNegativeButton(
						(lastPDL) ? getString(R.string.cancel)
								: getString(R.string.retry),
						new DialogClickListener2(this)).create();
	}	

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Keep the dialog instance when the activity is recreated
		setRetainInstance(true);

		// The user cannot dismiss the dialog
		setCancelable(false);

		// Restore the state saved before the fragment was recreated
		if (state == null && savedInstanceState != null) {
			// The saved name is used only when no state came from the constructor.
			state = MessageState.fromName(savedInstanceState.getString("state"));
		}

		switch (state) {
		case STATE_START:
		case STATE_PRINT_TEST_PAGE:
			return createProgressDialog();
		case STATE_CONFIRM_TEST_PAGE:
			return createConfirmDialog(false);
		case STATE_CONFIRM_TEST_PAGE_LAST_PDL:
			return createConfirmDialog(true);
		case STATE_ERROR:
			return createErrorDialog();
		// Any state not listed here produces no dialog.
		default:
			return null;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores null when there is no state, so a later restore also finds no name.
		outState.putString("state", state == null ? null : state.name());
	}

	@Override
	public void onDestroyView() {
		// With a retained instance, clearing the dismiss message stops the dialog's teardown
		// during recreation from dismissing this fragment.
		if (getDialog() != null && getRetainInstance()) {
			getDialog().setDismissMessage(null);		
		}
		super.onDestroyView();
	}
}
