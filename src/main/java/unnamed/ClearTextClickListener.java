/*
 * Click listener that clears the search box of the fragment passed in at construction, and does
 * nothing while that box is null.
 */
package unnamed;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

    final PrinterListFragment fragment;

    ClearTextClickListener(final PrinterListFragment host) { this.fragment = host; }

    @Override
    public void onClick(View view)
    {
        if (fragment.searchBox != null) {
            fragment.searchBox.setText("");
        }
    }

}
