/*
 * Wraps action bar calls so they are skipped below Honeycomb, where activities have no action bar
 * API, and when the activity has no action bar. setDisplayHomeAsUp sets up-navigation directly,
 * setHomeButtonEnabledReflective reaches the home-button setter by reflection and logs any
 * failure, and isHomeAsUpDisplayed reads the up-navigation flag back from the display options.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Method;

public class ActionBarCompat {

  public static void setDisplayHomeAsUp(Activity fromActivity, boolean displayUp) {
    if (fromActivity == null || !isApiLevelAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
      return;
    }
    ActionBar actionBar = fromActivity.getActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(displayUp);
      // setHomeButtonEnabled exists only from Ice Cream Sandwich, so on Honeycomb only the up
      // indicator is changed.
      if (isApiLevelAtLeast(Build.VERSION_CODES.ICE_CREAM_SANDWICH)) {
        actionBar.setHomeButtonEnabled(displayUp);
      }
    }
  }
  
  public static void setHomeButtonEnabledReflective(Activity fromActivity, boolean enable) {
    if (fromActivity == null ||
        !ActionBarCompat.isApiLevelAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
      return;
    }
    ActionBar actionBar = fromActivity.getActionBar();
    if (actionBar == null) {
      return;
    }
    final Class<? extends ActionBar> actionBarClass = actionBar.getClass();
    try {
      // getMethod throws NoSuchMethodException rather than returning null when the setter is
      // missing; the catch below logs that case.
      final Method m = actionBarClass.getMethod("setHomeButtonEnabled", boolean.class);
      if (m != null) {
        m.invoke(actionBar, enable);
      }
    } catch (final Exception e) {
      Log.warn("Exception when setting home enabled on action bar: " + e.getMessage());
    }
  }
  
  /**
   * The activity must not be null on Honeycomb and later, since it is dereferenced without a
   * check.
   */
  public static boolean isHomeAsUpDisplayed(Activity activity) {
    if (!ActionBarCompat.isApiLevelAtLeast(Build.VERSION_CODES.HONEYCOMB)) {
      return false;
    }
    ActionBar actionBar = activity.getActionBar();
    if (actionBar == null) {
      return false;
    }
    int options = actionBar.getDisplayOptions();
    // Only the DISPLAY_HOME_AS_UP bit is tested, so other display options set alongside it do not
    // change the answer.
    return (options & ActionBar.DISPLAY_HOME_AS_UP) != 0;
  }
  
  private static boolean isApiLevelAtLeast(int level) {
    return Build.VERSION.SDK_INT >= level;
  }
}
