/*
 * Forwards every click on the view it is attached to to the owning fragment's printer-settings
 * action.
 */
package unnamed;

import android.view.View;

class ClickHandler implements View.OnClickListener {

	final FavouritesDialogFragment owner;

	@Override
	public void onClick(View v) {
		owner.openPrinterSettings();
	}

	ClickHandler(FavouritesDialogFragment fav) {
		this.owner = fav;
	}
}
