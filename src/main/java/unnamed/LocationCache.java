/*
 * Keeps one process-wide last location and replays it to a listener only while it is less than
 * five minutes old.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

public final class LocationCache {

    private static LocationCache instance = null;
    private Location location;
    private long timestamp;

    private LocationCache() {
    }

    public static LocationCache getInstance() {
        if (instance == null) {
            instance = new LocationCache();
        }
        return instance;
    }

    /**
     * Null clears the location but leaves the old timestamp; notifyIfRecent checks the location
     * before it looks at the timestamp.
     */
    public void setLocation(Location newLocation) {
        if (newLocation != null) {
            location = newLocation;
            timestamp = System.currentTimeMillis();
        } else {
            location = null;
        }
    }

    /**
     * 300000 ms is five minutes. Returns true only when the listener was called, and the call runs
     * on the calling thread.
     */
    public boolean notifyIfRecent(LocationListener listener) {
        long currentTimestamp = System.currentTimeMillis();
        if (location != null && currentTimestamp - timestamp < 300000L) {
            listener.onLocationChanged(location);
            return true;
        } else {
            return false;
        }
    }
}
