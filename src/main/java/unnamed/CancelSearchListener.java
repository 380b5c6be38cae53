/*
 * Click handler that empties the owning fragment's search box, and does nothing when the box is
 * null.
 */
package unnamed;

import android.view.View;

class CancelSearchListener implements View.OnClickListener {
    final PrinterConnectionFragment owner;
    CancelSearchListener(PrinterConnectionFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if(owner.searchBox != null)
            owner.searchBox.setText("");
    }
}
