/*
 * Watches an edit field and, after each change, sets the enabled state of the positive button on
 * the alert dialog held by the given dialog fragment. Only the after-change callback does any
 * work.
 */
package unnamed;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class ButtonEnabler implements TextWatcher
{
	final DialogFragment fragment;

	ButtonEnabler(DialogFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		AlertDialog dialog = (AlertDialog)this.fragment.getDialog();
		// getDialog gives null when the fragment has no dialog at the moment. The button lookup is
		// also null-checked, so an edit made before the dialog is built is simply ignored.
		if (dialog != null)
		{
			// The positive button is only enabled while some text is entered
			Button button = dialog.getButton(-1);
			if (button != null)
				button.setEnabled((editable != null) && (editable.length() != 0));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count)
	{
	}
}
