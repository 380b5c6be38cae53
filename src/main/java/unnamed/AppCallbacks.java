/*
 * What the application offers the rest of the program: the favourite printers and their saving,
 * the printer listeners and the controller of the print screens. PrintApp implements it.
 */
package unnamed;

import java.util.Vector;

public interface AppCallbacks {

    public ItemStore getFavourites();

    public void saveFavourites(ItemStore favourites, boolean async);

    public Vector getListeners();

    public LocationTracker getController();
}
