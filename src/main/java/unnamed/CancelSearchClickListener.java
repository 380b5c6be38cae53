/*
 * Cancel button beside a printer search box: empties the box, which clears the list's filter. On
 * the older favourites screen it empties that screen's box.
 */
package unnamed;

import android.view.View;

import com.syveza.printApp.Favourites;

public class CancelSearchClickListener implements View.OnClickListener {

    final SearchHolder owner;

    final Favourites favourites;

    CancelSearchClickListener(SearchHolder holder) {
        owner = holder;
        favourites = null;
    }

    public CancelSearchClickListener(Favourites favourites) {
        owner = null;
        this.favourites = favourites;
    }

    @Override
    public void onClick(View v) {
        if (favourites != null)
            Favourites.clearSearchFor(favourites);
        else
            owner.searchBox.setText("");
    }
}
