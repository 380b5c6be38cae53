/*
 * Dialog fragment for editing a printer name. The name moves between the name field and the edit
 * text at lifecycle points so it survives a rebuild. onCreateDialog restores it from saved state
 * and fills the field, and onStart binds it again and attaches ButtonEnabler. onStop and
 * onSaveInstanceState read the typed text back. bindHandler prepares the Message kept in callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.syveza.motoprint.mobile.R;

public class RenamePrinterDialog extends DialogFragment implements HandlerBinder {
	public static String TAG = "renameDialog";
	/**
	 * Built by bindHandler from the caller's Handler. A fragment made through the no-argument
	 * constructor has no callback until bindHandler is called.
	 */
	Message callback = null;
	String name = null;
	EditText nameEditText;

	/**
	 * The framework recreates fragments through a public no-argument constructor; the name then
	 * comes from the saved bundle.
	 */
	public RenamePrinterDialog() {
	}

	public RenamePrinterDialog(Handler delegate, String savedName) {
		this.name = savedName;
		bindHandler(delegate);
	}

	private final void saveState(Bundle outState) {
		readNameFromView();
		outState.putString("Name", this.name);
	}

	private final void bindEditText() {
		if (nameEditText != null) {
			this.nameEditText.setText(name);
			this.nameEditText.addTextChangedListener(new ButtonEnabler(this));
		}
	}

	private final void readNameFromView() {
		if (nameEditText != null) {
			this.name = nameEditText.getText().toString();
		}
	}

	@Override
	public void bindHandler(Handler delegate) {
		// obtainMessage fixes what, arg1 and arg2 and sets the delegate as the message's target.
		this.callback = delegate.obtainMessage(
				5394500, 1, 0);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// inflate our custom view
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View v = inflater.inflate(R.layout.rename_printer, null);

		this.nameEditText = (EditText) v.findViewById(R.id.printer_name);

		if (savedInstanceState != null) {
			// A saved name takes priority over the one passed to the constructor.
			this.name = savedInstanceState.getString("Name");
		}
		// The field is filled, selected and given SoftInputFocusListener only when a name exists.
		if (this.name != null) {
			if (nameEditText != null) {

				this.nameEditText.setText(this.name);
				this.nameEditText.selectAll();
				this.nameEditText.setOnFocusChangeListener(new SoftInputFocusListener(
						this));
			}
		}

		// Cancel has no listener, so it only closes the dialog.
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.rename_printer_title)
				.setPositiveButton(R.string.ok, new InputDialogListener(this, this))
				.setNegativeButton(R.string.cancel, null).setView(v).create();
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		saveState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Each start applies the current name to the field again and attaches a ButtonEnabler.
		bindEditText();
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Captures edits made while the dialog was visible, so a later restart or save uses the
		// typed name.
		readNameFromView();
	}

}
