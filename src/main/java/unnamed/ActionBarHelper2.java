/*
 * Turns an activity's action-bar home button and up indicator on or off. Each method does nothing
 * when the activity is null, the API level is below 11, or the activity has no action bar.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Method;

public class ActionBarHelper2 {

  private static boolean isApiLevelAtLeast(int apiLevel) {
    return Build.VERSION.SDK_INT >= apiLevel;
  }


  /**
   * Looks up setHomeButtonEnabled by reflection on the action bar's runtime class and calls it
   * only if it is found. Any lookup or invocation failure is logged as a warning, not thrown.
   */
  public static void setHomeEnabledCompat(Activity activity, boolean enabled) {
    if(activity == null) {
      return;
    }
    if(!isApiLevelAtLeast(11)) {
      return;
    }
    ActionBar actionBar = activity.getActionBar();
    if(actionBar == null) {
      return;
    }

    Class<?> actionBarClass = actionBar.getClass();
    try {
      Method setHomeEnabledMethod = actionBarClass.getMethod("setHomeButtonEnabled", Boolean.TYPE);
      if(setHomeEnabledMethod != null) {
        setHomeEnabledMethod.invoke(actionBar, Boolean.valueOf(enabled));
      }
    } catch(Exception ex) {
      Logger2.warn("Exception when setting home enabled on action bar: " + ex.getMessage());
    }
  }
  
  public static void setDisplayHomeAsUp(Activity activity, boolean enabled) {
    if(activity == null) {
      return;
    }
    if(!isApiLevelAtLeast(11)) {
      return;
    }
    ActionBar actionBar = activity.getActionBar();
    if(actionBar == null) {
      return;
    }
    actionBar.setDisplayHomeAsUpEnabled(enabled);
    // setHomeButtonEnabled is called only from API 14 up; on 11–13 only the up indicator changes.
    if(isApiLevelAtLeast(14)) {
      actionBar.setHomeButtonEnabled(enabled);
    }
  }
  
}
