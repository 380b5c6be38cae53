/*
 * The compact UI's filter spinner: the action bar's list navigation of an activity.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.SpinnerAdapter;

public class SpinnerHelper {
	public static void setup(Activity activity, SpinnerAdapter adapter, ActionBar.OnNavigationListener listener) {
		ActionBar bar = activity.getActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
		bar.setListNavigationCallbacks(adapter, listener);
	}

	public static int getPosition(Activity activity) {
		return activity.getActionBar().getSelectedNavigationIndex();
	}

	public static void setPosition(Activity activity, int position) {
		activity.getActionBar().setSelectedNavigationItem(position);
	}
}
