/*
 * The app's started flag, kept in its default preferences: the older network search screen sets it
 * once a restarted search has been shown.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrintApplication {
    private static final String STARTED = "com.syveza.printApp.STARTED";

    public static boolean isStarted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(STARTED, false);
    }

    public static void setStarted(Context context, boolean started) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(STARTED, started).commit();
    }
}
