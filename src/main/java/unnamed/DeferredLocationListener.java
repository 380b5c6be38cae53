/*
 * Sits between a location provider and a delegate listener. Fixes with accuracy under 100 reach
 * the delegate at once and are stored in LastLocationCache. Coarser fixes are held back and
 * delivered only when the provider is disabled. attach must be called before startListening or
 * stop, since both use the provider it sets.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class DeferredLocationListener implements LocationListener {
    private LocationListener delegate;
    private LocationTracker provider;
    private Location lastLocation;
    private boolean listening = false;

    /**
     * Passing true also unregisters this listener; the provider is stopped only if startListening
     * started it.
     */
    public void stop(boolean unregisterListener) {
        if (unregisterListener) {
            provider.removeListener(this);
        }
        if (listening) {
            provider.stop();
            listening = false;
        }

    }

    public void attach(LocationListener delegate, LocationTracker provider) {
        this.delegate = delegate;
        this.provider = provider;
        provider.addListener(this);
    }

    public boolean isListening() {
        return listening;
    }

    @Override
    public void onLocationChanged(Location loc) {
        if (loc == null) {
            return;
        }

        // Locations that are not accurate enough are held until the provider is disabled.
        if (delegate != null && loc.getAccuracy() < 100) {
            // A good fix discards any held coarse one, so that one is never delivered later.
            lastLocation = null;
            delegate.onLocationChanged(loc);
            LastLocationCache cache = LastLocationCache.getInstance();
            cache.setLocation(loc);
        } else {
            // Without a delegate every fix is held, even an accurate one.
            lastLocation = loc;
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        if (delegate != null) {
            // The held fix is sent before the disabled notice and cleared first, so it is
            // delivered only once.
            if (lastLocation != null) {
                Location l = lastLocation;
                lastLocation = null;
                delegate.onLocationChanged(l);
            }
            delegate.onProviderDisabled(provider);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        if (delegate != null) {
            delegate.onProviderEnabled(provider);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (delegate != null) {
            delegate.onStatusChanged(provider, status, extras);
        }
    }

    public void startListening() {
        if (!listening) {
            provider.start();
            listening = true;
        }

    }
}
