/*
 * An activity group that hosts a screen, such as the older favourites screen, as its child: the
 * child links itself in when it is created and out when it is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityGroup;

public class ActivityGroupHost extends ActivityGroup {
	private Activity childActivity;

	public void setChildActivity(Activity child) {
		childActivity = child;
	}
}
