/*
 * Forwards every click, whichever view sent it, to the owner fragment's openPrinterSettings.
 */
package unnamed;

import android.view.View;

class ClickDelegate implements View.OnClickListener {

    final FavouritesDialogFragment owner;

    ClickDelegate(final FavouritesDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.openPrinterSettings();
    }
}
