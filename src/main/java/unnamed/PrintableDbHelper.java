/*
 * Creates and versions the printable.db SQLite database, which holds one printable table of file
 * entries with path, MIME type, name and modified time. SQLiteOpenHelper calls onCreate on the
 * first open and onUpgrade when an older version is found.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PrintableDbHelper extends SQLiteOpenHelper {
	public PrintableDbHelper(Context context) {
		super(context, "printable.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqlitedatabase) {
		sqlitedatabase.execSQL("CREATE TABLE printable (_id INTEGER PRIMARY KEY,path TEXT,mimetype TEXT,name TEXT,modified INTEGER);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
		if (Log.isWarnEnabled()) {
			Log.logFatal("PrintableProvider");
			Log.logDebug((new StringBuilder()).append("Upgrading database from version ").append(i).append(" to ").append(j).append(", which will destroy all old data")
					.toString());
		}
		// Any upgrade discards every stored row: the table is dropped and then rebuilt empty by
		// onCreate.
		sqlitedatabase.execSQL("DROP TABLE IF EXISTS printable");
		onCreate(sqlitedatabase);
	}
}
