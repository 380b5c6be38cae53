/*
 * Binds an activity to its PrintApp application, registering a PrintHandler2 on construction;
 * release removes that same listener again.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.syveza.printApp.PrintApp;

class PrintAppBinding
{
	final PrintApp app;
	final PrintHandler2 listener = new PrintHandler2();
    boolean dirty;
    public boolean enabled = true;
    Runnable pendingRunnable;
    /** The lookup whose answer the handler waits for; answers of other lookups are ignored. */
    Object activeToken;
    
	PrintAppBinding(FragmentActivity activity) {
		// Throws ClassCastException unless the activity's Application is a PrintApp.
		app = (PrintApp)activity.getApplication();
		app.addHandler(listener);
	}
    public void release() {
		app.removeHandler(listener);
	}
}
