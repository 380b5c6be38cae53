/*
 * Process-wide holder for the latest Location and the time it was stored, used to pass a recent
 * fix straight to a listener.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

public final class LastLocationCache {
    private static LastLocationCache instance = null;

    private long timestamp;

    private Location location;

    private LastLocationCache() {
    }

    public static LastLocationCache getInstance() {
        if (instance == null)
            instance = new LastLocationCache();
        return instance;
    }

    /**
     * A null argument clears the location but keeps the old timestamp; notifyIfFresh checks
     * location before it looks at the time.
     */
    public void setLocation(Location l) {
        if (l != null) {
            location = l;
            timestamp = System.currentTimeMillis();
        } else
            location = null;
    }

    public boolean notifyIfFresh(LocationListener l) {
        boolean v = false;
        final long ts = System.currentTimeMillis();

        // Fresh means stored less than 5 * 60 * 1000 = 300000 ms ago. In that case the listener is
        // called synchronously and true is returned; otherwise the listener is not called.
        if ((location != null) && ((ts - timestamp) < (5 * 60 * 1000))) {
            l.onLocationChanged(location);
            v = true;
        }

        return v;
    }
}
