/*
 * Starts the screen that finds printers through the printers of a server host; its result comes back to the activity that
 * started it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class HostsSearch {

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ServerPrintersActivity2.class),
            ActivityResultHandler.SEARCH_REQUEST_CODE);
    }
}
