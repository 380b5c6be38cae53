/*
 * Starts location listening for a print job and reacts to each location fix by running a
 * ToastTask. The constructor can register the job with the store. If the app holds location
 * permission and the controller reports an enabled provider, it either lets the LocationCache
 * answer or creates a LocationRelay and schedules run() on the main thread to start it. run() and
 * close() both lock on this and share the tracker field, so calling close() before the posted
 * run() means listening never starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.syveza.printApp.PrintAppBase;

public class LocationSession implements LocationListener, Runnable
{
    final ItemStore sessionStore;

    final DocumentHolder pageRecord;

    final AppCallbacks settings;

    final PrintJob callback;

    final Context context;

    final Activity     activity;

    final boolean      retryOnFailure;

    private LocationRelay tracker;

    /**
     * True only between run() starting the tracker and close(); it is guarded by the lock on this.
     */
    private boolean       listening;

    public LocationSession( ItemStore sessionStore,
                            DocumentHolder pageRecord,
                            AppCallbacks settings,
                            PrintJob callback,
                            Context context,
                            Activity activity,
                            boolean addToStore,
                            boolean retryOnFailure )
    {
        this.sessionStore = sessionStore;
        this.pageRecord = pageRecord;
        this.settings = settings;
        this.callback = callback;
        this.context = context;
        this.activity = activity;
        this.retryOnFailure = retryOnFailure;
        this.tracker = null;
        this.listening = false;

        if ( addToStore )
        {
            // Here the callback must also be a Printer, or the cast throws ClassCastException.
            sessionStore.addPrinter( (Printer) callback );
            pageRecord.attachDocument( sessionStore, true );
        }

        if ( PrintAppBase.hasLocationPermission( context ) )
        {
            LocationTracker sourceProvider = settings.getController();
            if ( sourceProvider != null
                 && sourceProvider.isAnyProviderEnabled() )
            {
                LocationCache cache = LocationCache.getInstance();

                if ( retryOnFailure )
                {
                    // When retryOnFailure is set, the cached location is cleared before the cache
                    // is checked below.
                    cache.setLocation( null );
                }

                // A new relay is created only when notifyIfRecent returns false.
                if ( !cache.notifyIfRecent( this ) )
                {
                    tracker = new LocationRelay();
                    tracker.attach( this, sourceProvider );

                    // listening has to be started on the main thread
                    if ( activity != null )
                    {
                        activity.runOnUiThread( this );
                    }
                    else
                    {
                        // With no activity, the calling thread gets a Looper if it has none, and
                        // run() is posted to the main looper instead.
                        if ( Looper.myLooper() == null )
                        {
                            Looper.prepare();
                        }
                        new Handler( Looper.getMainLooper() ).post( this );
                    }
                }
            }
            else if ( activity != null )
            {
                // Reached when there is no controller or no enabled provider; the short toast is
                // shown only when an activity exists to show it.
                Toast.makeText( activity, StringsFacade.lookup( 1129270867, 10 ),
                        Toast.LENGTH_SHORT ).show();
            }
        }
    }

    /**
     * Releases the tracker and keeps a pending run() from listening, so calling close twice does
     * nothing.
     */
    public void close()
    {
        synchronized ( this )
        {
            listening = false;
            if ( tracker != null )
            {
                tracker.release( true );
                tracker = null;
            }
        }
    }

    @Override
    public void onLocationChanged( Location location )
    {
        // Null locations are ignored. Otherwise the task runs on the UI thread, or on a new thread
        // named LocationChanged when there is no activity.
        ToastTask task = new ToastTask( this );

        if ( location != null )
        {
            if ( activity != null )
            {
                activity.runOnUiThread( task );
            }
            else
            {
                Thread thread = new Thread( task );
                thread.setName( "LocationChanged" );
                thread.start();
            }
        }
    }

    @Override
    public void onProviderDisabled( String provider )
    {
    }

    @Override
    public void onProviderEnabled( String provider )
    {
    }

    @Override
    public void onStatusChanged( String provider, int status, Bundle extras )
    {
    }

    @Override
    public void run()
    {
        synchronized ( this )
        {
            if ( tracker != null )
            {
                tracker.startListening();
                listening = true;
            }
        }
    }
}
