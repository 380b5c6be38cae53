/*
 * Starts the screen that finds printers through network discovery; its result comes back to the activity that
 * started it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.syveza.printApp.NetworkedPrinterSearch;

public class AutoSearch {

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, NetworkedPrinterSearch.class),
            ActivityResultHandler.SEARCH_REQUEST_CODE);
    }
}
