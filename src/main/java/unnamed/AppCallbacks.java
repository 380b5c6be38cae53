/*
 * What the application offers the rest of the program: the favourite printers and their saving
 * (DocumentHolder),
 * the printer listeners and the controller of the print screens. PrintApp implements it.
 */
package unnamed;

import java.util.Vector;

public interface AppCallbacks extends DocumentHolder {

    public Vector getListeners();

    public LocationTracker getController();
}
