/*
 * Creates and versions the local SQLite store for printable entries: onCreate builds the printable
 * table, and any version change drops and recreates it empty, so stored rows are lost.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PrintableDatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "printable.db";
	private static final int DATABASE_VERSION = 1;

	public PrintableDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE printable ("
				+ "_id INTEGER PRIMARY KEY,"
				+ "path TEXT,"
				+ "mimetype TEXT,"
				+ "name TEXT,"
				+ "modified INTEGER"
				+ ");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (Logger2.isLoggable()) {
			String tag = "PrintableProvider";

			Logger2.setTag(tag);
			Logger2.warn("Upgrading database from version " + oldVersion +
					" to " + newVersion + ", which will destroy all old data");
		}

		// IF EXISTS lets this run even when the table is missing; onCreate then rebuilds the
		// current schema.
		db.execSQL("DROP TABLE IF EXISTS printable");
		onCreate(db);
	}
}
