/*
 * Cancel button beside a printer search box: empties the box, which clears the list's filter.
 */
package unnamed;

import android.view.View;

class CancelSearchClickListener implements View.OnClickListener {

    final SearchHolder owner;

    CancelSearchClickListener(SearchHolder holder) {
        owner = holder;
    }

    @Override
    public void onClick(View v) {
        owner.searchBox.setText("");
    }
}
