/*
 * Runnable that shows a toast on the given activity, using the string resource for unmounted
 * external storage.
 */
package unnamed;

import android.app.Activity;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;

public final class ShowUsbDialogRunnable implements Runnable {
	final Activity activity;	
	
	public ShowUsbDialogRunnable(Activity activity) {
		this.activity = activity;
	}
	
	public void run() {
		PrintApp.showToast(activity, R.string.unmounted_external_storage);
	}
}
