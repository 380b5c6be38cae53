/*
 * Looks up a readable address for a print job's position on a background thread and writes it back
 * to that position. The constructor registers the thread under a fixed key in the job server's
 * property store and starts it at once. run geocodes, then, under the job's lock, applies results
 * only if it is still the registered lookup, so a newer lookup replaces an older one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;

import java.io.IOException;
import java.util.List;

public class LocationDescriptionThread extends Thread {
    
    final String registrationKey;
    final Context context;
    private final Activity activity;
    private final PrintJob holder;
    public Handler handler;
    

    LocationDescriptionThread(Context context, Activity activity, PrintJob holder,
        String registrationKey) {
        super("GetLocationDescription");
        this.registrationKey = registrationKey;
        this.context = context;
        this.activity = activity;
        this.holder = holder;
        // Registering under the job's lock pairs with the check in run, so a later thread's
        // registration supersedes this one.
        synchronized (holder) {
            ObjectRegistry2
                .forKey(holder.getServer())
                .setProperty("com.syveza.printApp.GetLocationDescription",
                    this);
        }
        start();
    }

    @Override
    public void run() {
        List<Address> addresses = null;
        
        String desc = null;
        String loc = null;
        Geocoder geocoder = new Geocoder(context);
        try {
        final GeoPosition geoLoc = holder.getLocation();
        // Asks for at most one result; an IOException leaves addresses null, so desc and loc stay
        // null.
        addresses = geocoder.getFromLocation(geoLoc.getLatitude(), geoLoc
            .getLongitude(), 1);
        } catch (IOException ioe) {
        	ioe.printStackTrace();
        }
        
        if (addresses != null && addresses.size() > 0) {
        	Address address = addresses.get(0);
        	if (address != null) {
        	    StringBuilder sb = new StringBuilder();
        	    
        	    int maxAddressLine = address.getMaxAddressLineIndex();
        	    // Joins the address lines with newlines; if getMaxAddressLineIndex is -1 the loop
        	    // is skipped and desc becomes an empty string, not null.
        	    for (int i = 0; i <= maxAddressLine; i++) {
        	    	if (i > 0)
        	    		sb.append('\n');
        	    	sb.append(address.getAddressLine(i));
        	    }
        	    desc = sb.toString();
        	    
        	    loc = address.getFeatureName();
        	    if (loc == null)
        	    	loc = address.getThoroughfare();
        	    // Falls back to the first line only when there are at least two lines, e.g.
        	    // maxAddressLine 1; with a single line loc may stay null.
        	    if (loc == null && maxAddressLine > 0)
        	    	loc = address.getAddressLine(0);
        	}
        	
        }
        
        synchronized (holder) {
            PropertyStore bin = ObjectRegistry2
                .forKey(holder.getServer());
            // only the most recently registered lookup updates the position
            if (this == bin
                .getProperty("com.syveza.printApp.GetLocationDescription")) {
                GeoPosition geoLoc = holder.getLocation();
                geoLoc.setLocation(loc);
                geoLoc.setDescription(desc);
                bin.removeProperty("com.syveza.printApp.GetLocationDescription");
                // desc is null only when no address was found, so the toast reports a failed
                // lookup.
                if (activity != null && desc == null)
                    activity.runOnUiThread(new ToastRunnable(this));
                if (handler != null)
                    handler.sendMessage(handler.obtainMessage(
                        4672580, 1, 0));
            }
        }
    }
    
    
}
