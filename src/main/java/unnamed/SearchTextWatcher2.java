package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

// Create a class to implement the TextWatcher
class SearchTextWatcher2 implements TextWatcher {

	/**
	 * Watcher for the search box of one printer list fragment; it writes the text into the
	 * fragment's state and toggles the cancel button.
	 */
	final PrinterListFragment owner;

	SearchTextWatcher2(PrinterListFragment printerFragment) {
		this.owner = printerFragment;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
	 * int, int, int)
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int,
	 * int, int)
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Filter the list by the search text
		owner.state.printerAddress = s.toString();
		// The filter receives the raw CharSequence while the state keeps a String copy, so both
		// see the same text.
		owner.state.adapter.getFilter().applyFilter(s);

		// Renable cancel button where applicable
		if (s.length() == 0) {
			// An empty box disables cancel, since there is nothing to clear.
			owner.cancelSearchButton.setEnabled(false);
		} else {
			owner.cancelSearchButton.setEnabled(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
	 */
	@Override
	public void afterTextChanged(Editable s) {

		// Keep model in sync with search box
		owner.state.printerAddress = s.toString();

	}

}
