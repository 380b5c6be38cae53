/*
 * Runnable that shows the read-only external storage toast on the activity it was given, each time
 * run is called.
 */
package unnamed;

import android.app.Activity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;

public final class ReadOnlyNotifier implements Runnable {
    final Activity activity;

    public ReadOnlyNotifier(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PrintApp.showToast(this.activity, R.string.readonly_external_storage);
    }
}
