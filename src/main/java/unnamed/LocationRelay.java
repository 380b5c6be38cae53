package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Sits between a LocationTracker and a target listener: attach registers it with the tracker,
 * startListening and release start and stop the tracker, and callbacks are forwarded to the
 * target. Fixes with accuracy below 100 are passed on and stored in LocationCache; others are held
 * as lastLocation and delivered only if the provider is disabled before a better fix arrives.
 * attach must run before the other methods, since they use provider.
 */
public class LocationRelay implements LocationListener {
	private LocationTracker provider;

	private LocationListener listener;

	private boolean listening = false;

	private Location lastLocation;

	public void release(boolean animated) {
		// Unregistering happens only when the flag is true; the tracker is stopped either way if
		// it is running.
		if (animated) {
			provider.removeListener(this);
		}

		// end any ongoing operations.
		if (listening) {
			provider.stop();
			listening = false;
		}
	}

	public void attach(LocationListener target, LocationTracker src) {
		listener = target;
		provider = src;
		src.addListener(this);
	}

	public boolean isListening() {
		return listening;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (location != null) {
			if (listener != null && location.getAccuracy() < 100) {
				lastLocation = null;
				listener.onLocationChanged(location);
				LocationCache.getInstance().setLocation(location);
			} else {
				lastLocation = location;
			}
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
		if (listener != null) {
			if (lastLocation != null) {
				Location l = lastLocation;
				lastLocation = null;

				listener.onLocationChanged(l);
			}

			listener.onProviderDisabled(provider);
		}
	}

	@Override
	public void onProviderEnabled(String provider) {
		if (listener != null) {
			listener.onProviderEnabled(provider);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		if (listener != null) {
			listener.onStatusChanged(provider, status, extras);
		}
	}

	public void startListening() {
		if (!listening) {
			provider.start();
			listening = true;
		}
	}
}
