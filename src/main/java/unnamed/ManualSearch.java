/*
 * Starts the screen that finds printers through an address typed by hand; its result comes back to the activity that
 * started it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.syveza.printApp.ManualAddIpPrinter;

public class ManualSearch {

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ManualAddIpPrinter.class),
            ActivityResultHandler.SEARCH_REQUEST_CODE);
    }
}
