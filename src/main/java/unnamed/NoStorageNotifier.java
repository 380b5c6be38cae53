/*
 * Runnable that, when run, shows the no-external-storage string as a toast on the activity it was
 * built with.
 */
package unnamed;

import android.app.Activity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;

public final class NoStorageNotifier implements Runnable {

    final Activity activity;

    public NoStorageNotifier(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PrintApp.showToast(activity, R.string.no_external_storage);
    }

}
