/*
 * Background thread that reverse-geocodes the data source's fill location into a multi-line name
 * and a short label, then writes both back onto that location. The constructor registers the task
 * in the property store for the data source's formatting and only then starts itself. Under the
 * same lock, run checks that registration, so only the most recently registered task publishes its
 * results. After publishing it clears the registration, may post a toast on the UI thread, and
 * notifies handler if one was set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;

import java.io.IOException;
import java.util.List;

public class LocationDescriptionTask extends Thread
{
    final String taskName;
    private final Printer dataSource;
    /* package private */ final Context context;
    private final Activity activity;
    /**
     * Read only at the end of run, so it must be assigned before the thread finishes for the
     * completion message to be sent.
     */
    public Handler handler;

    LocationDescriptionTask(Context context, Activity activity, Printer dataSource, String taskName)
    {
        super("GetLocationDescription");
        this.taskName = taskName;
        this.context = context;
        this.activity = activity;
        this.dataSource = dataSource;
        // Registering before start guarantees the identity check in run sees this task unless a
        // newer one has replaced it.
        synchronized (dataSource)
        {
            ListenerRegistry.getOrCreate(dataSource.getFormatting()).setProperty("com.syveza.printApp.GetLocationDescription", this);
        }
        this.start();
    }

    @Override
    public void run()
    {
        String label;
        String name;
        final Geocoder geocoder = new Geocoder(context);

        List<Address> addresses = null;
        try
        {
            GeoLocation2 geoLocation = dataSource.getFill();
            addresses = geocoder.getFromLocation(geoLocation.getLatitude(), geoLocation.getLongitude(), 1);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        if ((addresses != null) && (addresses.size() > 0))
        {
            Address address = addresses.get(0);
            if (address != null)
            {
                final StringBuilder sb = new StringBuilder();
                final int N = address.getMaxAddressLineIndex();
                for (int i = 0; i <= N; i++)
                {
                    if (i > 0)
                    {
                        sb.append('\n');
                    }
                    sb.append(address.getAddressLine(i));
                }
                name = sb.toString();
                label = address.getFeatureName();
                if (label == null)
                {
                    label = address.getThoroughfare();
                }
                // The first address line becomes the label only when the address has more than one
                // line (N > 0).
                if ((label == null) && (N > 0))
                {
                    label = address.getAddressLine(0);
                }
            }
            else
            {
                label = name = null;
            }
        }
        else
        {
            label = name = null;
        }
        synchronized (dataSource)
        {
            PropertyStore propertyStore = ListenerRegistry.getOrCreate(dataSource.getFormatting());
            Object currentValue = propertyStore.getProperty("com.syveza.printApp.GetLocationDescription");
            // A newer task registered under the same key replaces this one, so a stale result is
            // dropped here without touching the location.
            if (this == currentValue)
            {
                GeoLocation2 geoLocation = dataSource.getFill();
                geoLocation.setLocation(label);
                geoLocation.setName(name);

                propertyStore.removeProperty("com.syveza.printApp.GetLocationDescription");
                // A null name means the lookup failed or found nothing; the null label and name
                // have still been written to the location above.
                if ((this.activity != null) && (name == null))
                {
                    activity.runOnUiThread(new ToastRunnable(this));
                }

                if (handler != null)
                {
                    handler.sendMessage(handler.obtainMessage(4672580, 1, 0));
                }
            }
        }
    }
}
