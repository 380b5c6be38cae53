/*
 * Tracks the device's latest location from the GPS and network providers and hands it to callers
 * and registered listeners. start and stop are reference counted: the first start subscribes this
 * object to both providers, and stop unsubscribes it once the count falls back to zero. The
 * LocationListener callbacks store the newest fix and its time, keep one enabled flag, and forward
 * each event to the listeners while holding the list's lock. fillLocation copies the stored fix
 * out when that flag is set or when the fix is younger than fifteen minutes, and requestLocation
 * uses it to update a print job.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;

import java.util.LinkedList;

public class LocationTracker implements LocationListener
{
	// constants
	private final long maxFixAgeMs = 1000 * 60 * 15;
	
	// fields
	private int refCount = 0;
	private final LinkedList listeners;
	LocationManager locationManager;
	public Location lastLocation;
	/**
	 * Seeded by start from isAnyProviderEnabled and then overwritten by each provider callback, so
	 * one disabled callback clears it even if the other provider still runs.
	 */
	boolean enabled = false;
	Time lastFixTime = new Time();
	/**
	 * start and stop must use this same reference so that removeUpdates cancels what
	 * requestLocationUpdates registered.
	 */
	LocationListener listener = this;
	
	// constructors
	public LocationTracker(Context context)
	{
		this.locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		this.listeners = new LinkedList();
	}

	public boolean isAnyProviderEnabled()
	{
		boolean result = false;
		// Each provider is checked in its own try, so an IllegalArgumentException for one is
		// logged and the other is still asked; the result is true if either reports enabled.
		try
		{
			result = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}
		catch (IllegalArgumentException ex)
		{
			Logger2.logException(ex);
		}
		try
		{

			result |= this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		}
		catch (IllegalArgumentException ex)
		{
			Logger2.logException(ex);
		}

		return result;
	}
	
	/**
	 * 
	 * @return The result of {@link #fillLocation(GeoPosition)}.
	 */
	public int requestLocation(Context context, Activity activity,
			PrintJob target, String errorHandler)
	{
		GeoLocation location = new GeoLocation();
		// Only result 0 updates the target; results 1 and 2 are returned with the target left
		// untouched.
		int result = fillLocation(location);

		switch (result)
		{
		case 0:
			GeoPosition info = target.getLocation();
			info.setLongitude(location.getLongitude());
			info.setLatitude(location.getLatitude());

			new LocationDescriptionThread(context, activity, target,
					errorHandler);

			// notify the registered handler
			Handler handler = (Handler) ObjectRegistry2.forKey(target.getServer())
					.getProperty("com.syveza.printApp.Locator");
			// No message is sent when no Handler is stored under that key for the target's server.
			if (handler != null) {
				handler.sendMessage(handler.obtainMessage(5001027, 1, 0));
			}
			break;
		}
		return result;
	}

	/**
	 * 
	 * @return Indicates whether and what kind of error occurred.<br>
	 * <code>0</code> if no error occurred;<br>
	 * <code>1</code> if no location is available yet;<br>
	 * <code>2</code> if the last known location is older than 15 minutes.
	 */
	public int fillLocation(GeoPosition location)
	{
		int result;
		if (location == null || this.lastLocation == null)
		{
			result = 1;
		}
		else if (this.enabled)
		{
			location.setLatitude(this.lastLocation.getLatitude());
			location.setLongitude(this.lastLocation.getLongitude());
			result = 0;
		}
		else
		{
			long minTime = this.lastFixTime.toMillis(false) + this.maxFixAgeMs;
			Time now = new Time();
			now.setToNow();
			if (now.toMillis(false) < minTime)
			{
				location.setLatitude(this.lastLocation.getLatitude());
				location.setLongitude(this.lastLocation.getLongitude());
				result = 0;
			}
			else
			{
				result = 2;
			}
		}
		return result;
	}

	public void addListener(LocationListener listener)
	{
		// Uses the list itself as the lock, the same one the callbacks hold while forwarding, so a
		// listener cannot be added or removed during a dispatch.
		synchronized (this.listeners)
		{
			this.listeners.add(listener);
		}
	}

	public void removeListener(LocationListener listener)
	{
		synchronized (this.listeners)
		{
			this.listeners.remove(listener);
		}
	}

	// LocationListener implementation
	/**
	 * 
	 * @see LocationListener#onLocationChanged(android.location.Location)
	 */
	@Override
	public void onLocationChanged(Location location)
	{
		// The fix and its time are stored before forwarding, so a listener that calls fillLocation
		// already sees the new fix.
		this.lastLocation = location;
		this.lastFixTime.setToNow();
		synchronized (this.listeners)
		{
			FilteredIterator iterator = new FilteredIterator(this,
					this.listeners);
			while (iterator.hasNext())
			{
				LocationListener listener = (LocationListener) iterator
						.next();
				// Null entries in the list are skipped.
				if (listener != null)
					listener.onLocationChanged(location);
			}
		}
	}

	/**
	 * 
	 * @see LocationListener#onProviderDisabled(java.lang.String)
	 */
	@Override
	public void onProviderDisabled(String provider)
	{
		this.enabled = false;
		synchronized (this.listeners)
		{
			FilteredIterator iterator = new FilteredIterator(this,
					this.listeners);
			while (iterator.hasNext())
			{
				LocationListener listener = (LocationListener) iterator
						.next();
				if (listener != null)
					listener.onProviderDisabled(provider);
			}
		}
	}

	/**
	 * 
	 * @see LocationListener#onProviderEnabled(java.lang.String)
	 */
	@Override
	public void onProviderEnabled(String provider)
	{
		this.enabled = true;
		synchronized (this.listeners)
		{
			FilteredIterator iterator = new FilteredIterator(this,
					this.listeners);
			while (iterator.hasNext())
			{
				LocationListener listener = (LocationListener) iterator
						.next();
				if (listener != null)
					listener.onProviderEnabled(provider);
			}
		}
	}

	/**
	 * 
	 * @see LocationListener#onStatusChanged(java.lang.String,
	 *      int, android.os.Bundle)
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
		// Every status value lands in default, so all status changes are forwarded.
		switch (status)
		{
		default:
			synchronized (this.listeners)
			{
				FilteredIterator iterator = new FilteredIterator(this,
						this.listeners);
				while (iterator.hasNext())
				{
					LocationListener listener = (LocationListener) iterator
							.next();
					if (listener != null)
						listener.onStatusChanged(provider, status, extras);
				}
			}
			break;
		}
	}
	
	// methods
	public void start()
	{
        if (this.locationManager != null)
        {
    		// Only the first start subscribes; later calls just raise the count. Each provider
    		// request is tried on its own, so a failure for one does not stop the other.
    		if (this.refCount == 0)
    		{
                try
                {
                    this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 
                        0, 0.0f, this.listener);
                }
                catch (IllegalArgumentException ex)
                {
                    Logger2.logException(ex);
                }
                try
                {
                    this.locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 0, 0.0f,
                        this.listener);
                }
                catch (IllegalArgumentException ex)
                {
                    Logger2.logException(ex); 
                }
                // Gives fillLocation a value for enabled before any provider callback arrives.
                this.enabled = isAnyProviderEnabled();
    		}
    		this.refCount++;
        }
	}

	public void stop()
	{
        if (this.locationManager != null)
        {
            // Each call must pair with an earlier start; updates are removed only when the count
            // returns to exactly zero.
            --this.refCount;
            if (this.refCount == 0) this.locationManager.removeUpdates(this.listener);
        }
	}
}
