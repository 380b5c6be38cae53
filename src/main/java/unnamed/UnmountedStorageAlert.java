package unnamed;

import android.app.Activity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;

/**
 * Shows a toast saying that external storage is not mounted.
 */
public final class UnmountedStorageAlert implements Runnable
{
    // fields
    final Activity activity;
    
    // constructors
    /**
     * Initializes the new UnmountedStorageAlert
     * 
     * @param activity the activity used when displaying the alert
     */
    public UnmountedStorageAlert(Activity activity)
    {
        // The activity is required when the toast is shown.
        this.activity = activity;
    }
    
    // Runnable implementation
    @Override
    public void run()
    {
        PrintApp.showToast(this.activity, R.string.unmounted_external_storage);
    }

} // UnmountedStorageAlert
