/*
 * Remembers, for each printer by its default name, the driver type that last printed to it and
 * when. The entries are kept in the application's private preferences and written by save.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrintHistory {

    private final SharedPreferences.Editor editor;

    public PrintHistory(Context context) {
        editor = context.getSharedPreferences("print_history", Context.MODE_PRIVATE).edit();
    }

    public void record(String key, int driverType, long time) {
        editor.putString(key, driverType + "," + time);
    }

    public void remove(String key) {
        editor.remove(key);
    }

    public void save() {
        editor.apply();
    }
}
