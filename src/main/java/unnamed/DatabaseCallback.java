/*
 * Callback handed an SQLiteDatabase for the implementer to work on.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCallback
{
    void onDatabase( SQLiteDatabase database );
}
