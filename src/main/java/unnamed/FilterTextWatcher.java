/*
 * Filters the favourites list by the text of the search box, keeps the text in the screen's state
 * and enables the cancel button while there is text to clear.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class FilterTextWatcher implements TextWatcher {

    final ManagePrintersFragment owner;

    FilterTextWatcher(ManagePrintersFragment fragment) {
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.state.searchText = s.toString();
        owner.state.adapter.getFilter().filter(s);
        owner.cancelSearchButton.setEnabled(s.length() != 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
