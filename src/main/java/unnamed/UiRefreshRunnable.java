/*
 * Fills the older favourites screen's list again from the favourites; run on the UI thread.
 */
package unnamed;

import com.syveza.printApp.Favourites;

public class UiRefreshRunnable implements Runnable {
	private final Favourites screen;

	public UiRefreshRunnable(Favourites screen) {
		this.screen = screen;
	}

	@Override
	public void run() {
		FavouritesState state = Favourites.getState(screen);
		if (state != null && state.printerAdapter != null)
			((ItemListAdapter) state.printerAdapter).setData(state.repository);
	}
}
