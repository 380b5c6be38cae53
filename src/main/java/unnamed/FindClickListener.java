/*
 * The Find button of the older favourites screen: once the app is set up it opens the add
 * printers wizard; the first time it marks the app set up.
 */
package unnamed;

import android.view.View;

import com.syveza.printApp.Favourites;

public class FindClickListener implements View.OnClickListener {
	private final Favourites owner;

	public FindClickListener(Favourites owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Favourites.ensurePrinterSetupFor(owner, true);
	}
}
