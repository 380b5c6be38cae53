/*
 * Starts the screen that finds printers through the directory of a print server; its result comes back to the activity that
 * started it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class ActiveDirectorySearch {

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ServerPrintersActivity.class),
            ActivityResultHandler.SEARCH_REQUEST_CODE);
    }
}
