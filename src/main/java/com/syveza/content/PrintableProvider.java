/*
 * Content provider over a SQLite table of printable files keyed by absolute path, reached through
 * a collection URI and a per-row URI ending in a numeric id. setAuthority must run before any
 * call, since it fills the static CONTENT_URI, URI matcher and column map that every method reads.
 * Inserts pass through prepareValues, which normalizes the path and fills name, mimetype and
 * modified, then findExistingUri, which returns the row already holding that path instead of
 * adding a duplicate. Rows whose files no longer exist are pruned when the provider is created,
 * and when update is called on the collection with no values or filter.
 */
package com.syveza.content;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import unnamed.FileTypes;

import unnamed.PathUtil;
import unnamed.PrintableDbHelper;

public class PrintableProvider extends ContentProvider {

	public static Uri CONTENT_URI;

	public static final Uri getUriForId(int id) {
		return Uri.parse(CONTENT_URI + "/" + Integer.toString(id));
	}

	/**
	 * Takes the second path segment of a per-row URI, the id after "printable", and round-trips it
	 * through long, so "007" becomes "7".
	 */
	private static String parseRowId(Uri uri) {
		return Long.toString(Long.parseLong(uri.getPathSegments().get(1)));
	}

	private static final int INCOMING_PRINTABLE_COLLECTION_URI_INDICATOR = 1;
	private static final int INCOMING_PRINTABLE_SINGLE_URI_INDICATOR = 2;

	private static UriMatcher uriMatcher;

	/**
	 * Maps each exposed column name to itself; the query builder checks requested columns against
	 * it.
	 */
	private static HashMap projectionMap;

	/**
	 * Sets the authority that the provider answers for, before the provider is used: CONTENT_URI,
	 * the patterns of the printable table and of one of its rows, and the columns by their names.
	 */
	public static void setAuthority(String authority) {
		CONTENT_URI = Uri.parse("content://" + authority + "/printable");
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		uriMatcher.addURI(authority, "printable", INCOMING_PRINTABLE_COLLECTION_URI_INDICATOR);
		uriMatcher.addURI(authority, "printable/#", INCOMING_PRINTABLE_SINGLE_URI_INDICATOR);
		projectionMap = new HashMap();
		for (String column : new String[] { "_id", "path", "mimetype", "name", "modified" }) {
			projectionMap.put(column, column);
		}
	}

	private PrintableDbHelper dbHelper;

	/**
	 * Validates and completes values for an insert. Only the collection URI is accepted, and null
	 * values or a missing path throw IllegalArgumentException; the caller's values are copied, so
	 * they are not changed.
	 */
	private static ContentValues prepareValues(Uri uri, ContentValues values) {
		if (uriMatcher.match(uri) != INCOMING_PRINTABLE_COLLECTION_URI_INDICATOR) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		if (values == null) {
			throw new IllegalArgumentException("No data set");
		}
		ContentValues mutable = new ContentValues(values);
		Long now = Long.valueOf(System.currentTimeMillis());
		if (mutable.containsKey("path")) {
			String providedPath = mutable.getAsString("path");
			File pathFile = new File(providedPath);
			// The path is made absolute and normalized so that findExistingUri compares one stored
			// form per file.
			providedPath = PathUtil.normalizeAbsolutePath(pathFile.getAbsolutePath());
			mutable.put("path", providedPath);
			// name is always replaced by the text after the last slash, e.g. /sdcard/docs/a.pdf
			// gives a.pdf.
			int pos = providedPath.lastIndexOf("/");
			mutable.put("name", providedPath.substring(pos + 1));
		} else {
			throw new IllegalArgumentException("No path set");
		}
		if (!mutable.containsKey("mimetype")) {
			mutable.put("mimetype",
					FileTypes.typeStringForName(mutable.getAsString("path")));
		}
		// modified defaults to the insert time in milliseconds, which the default sort uses to put
		// new rows first.
		if (!mutable.containsKey("modified")) {
			mutable.put("modified", now);
		}
		return mutable;
	}

	/**
	 * Returns the per-row URI of a row whose path equals the prepared path, or null if there is
	 * none; with several matches, the first by SORT_ORDER (the most recently modified) wins.
	 */
	private Uri findExistingUri(ContentValues values) {
		Uri existingUri = null;
		String providedPath = values.getAsString("path");
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String selection = "path=?";
		Cursor duplicates = db.query("printable",
				new String[] { "_id" }, selection,
				new String[] { providedPath }, null, null, SORT_ORDER);
		if (duplicates.getCount() > 0 && duplicates.moveToFirst()) {
			int id = duplicates.getInt(0);
			existingUri = ContentUris.withAppendedId(CONTENT_URI, id);
		}
		duplicates.close();
		return existingUri;
	}

	/**
	 * Walks every row through query and removes, via delete, each row whose path no longer exists
	 * on disk, returning the number removed. Each deletion sends its own change notification.
	 */
	private final int deleteMissingFiles() {
		int result = 0;
		String[] projection = new String[] { "_id", "path" };
		Cursor files = this.query(CONTENT_URI, projection, null, null, null);
		if (files.moveToFirst()) {
			do {
				String path = files.getString(1);
				File f = new File(path);
				if (!f.exists()) {
					int id = files.getInt(0);
					Uri uri = PrintableProvider.getUriForId(id);
					this.delete(uri, null, null);
					result++;
				}
			} while (files.moveToNext());
		}
		files.close();
		return result;
	}

	/**
	 * Prepares and inserts each entry, skipping any whose path is already stored. The returned
	 * count is the input length even when entries were skipped, and one collection notification
	 * follows all the rows.
	 */
	@Override
	public int bulkInsert(Uri uri, ContentValues[] unrefValues) {
		for (ContentValues cv : unrefValues) {
			ContentValues values = prepareValues(uri, cv);
			if (findExistingUri(values) == null) {
				SQLiteDatabase db = dbHelper.getWritableDatabase();
				db.insert("printable", "path", values);
			}
		}
		getContext().getContentResolver().notifyChange(CONTENT_URI, null);
		return unrefValues.length;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int rowCount = 0;
		switch (uriMatcher.match(uri)) {
		case INCOMING_PRINTABLE_COLLECTION_URI_INDICATOR: {
			rowCount = db.delete("printable", where, whereArgs);
		}
			break;
		// For one row, the id condition is ANDed with any caller filter, e.g. id 4 and where
		// "name=?" give _id=4 AND (name=?).
		case INCOMING_PRINTABLE_SINGLE_URI_INDICATOR: {
			String rowId = parseRowId(uri);
			where = "_id="
					+ rowId
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ")"
							: "");
			rowCount = db.delete("printable", where, whereArgs);
		}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return rowCount;
	}

	@Override
	public String getType(Uri uri) {
		String data = null;
		switch (uriMatcher.match(uri)) {
		case INCOMING_PRINTABLE_COLLECTION_URI_INDICATOR: {
			data = "vnd.android.cursor.dir/vnd.syveza.printable";
		}
			break;
		// For one row, the stored mimetype is looked up; a missing row leaves the result null.
		case INCOMING_PRINTABLE_SINGLE_URI_INDICATOR: {
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
			qb.setTables("printable");

			String rowId = parseRowId(uri);
			qb.appendWhere("_id=" + rowId);
			String projection[] = new String[] { "mimetype" };
			Cursor c = qb.query(dbHelper.getReadableDatabase(), projection,
					null, null, null, null, null);
			if (c.moveToFirst() && c.getColumnCount() == 1) {
				data = c.getString(0);
			}
			c.close();
		}
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return data;
	}

	@Override
	public Uri insert(Uri uri, ContentValues unrefValues) {
		// An existing row with the same path is returned as it is, with no insert or notification.
		// A failed insert (rowId -1) leaves the result null and throws SQLException.
		ContentValues values = prepareValues(uri, unrefValues);
		Uri resultUri = findExistingUri(values);
		if (resultUri == null) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			// Perform the insert
			long rowId = db.insert("printable", "path", values);
			if (rowId > 0) {
				resultUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
				getContext().getContentResolver().notifyChange(resultUri, null);
			}
		}
		if (resultUri == null) {
			throw new SQLException("Failed to insert row");
		}
		return resultUri;
	}

	@Override
	public boolean onCreate() {
		dbHelper = new PrintableDbHelper(getContext());
		// Relies on setAuthority having run, because pruning goes through query and delete, which
		// use the static matcher and CONTENT_URI.
		deleteMissingFiles();
		return true;
	}

	/**
	 * Opens the file behind one row, mapping the mode string to ParcelFileDescriptor flags
	 * case-insensitively, with an unrecognized mode falling back to read-only. Returns null when
	 * the row is absent, the file is gone or opening fails.
	 */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) {
		ParcelFileDescriptor pfd = null;
		switch (uriMatcher.match(uri)) {
		case INCOMING_PRINTABLE_SINGLE_URI_INDICATOR:
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
			qb.setTables("printable");
			qb.setProjectionMap(projectionMap);
			String rowId = parseRowId(uri);
			qb.appendWhere("_id=" + rowId);
			String projection[] = new String[] { "path" };
			Cursor c = qb.query(dbHelper.getReadableDatabase(), projection,
					null, null, null, null, null);
			if (c.moveToFirst() && c.getColumnCount() == 1) {
				String path = c.getString(0);
				File file = new File(path);
				if (file.exists()) {
					int fileMode = ParcelFileDescriptor.MODE_READ_ONLY;
					try {
						if (mode.compareToIgnoreCase("r") == 0) {
							fileMode = ParcelFileDescriptor.MODE_READ_ONLY;
						} else if (mode.compareToIgnoreCase("w") == 0) {
							fileMode = ParcelFileDescriptor.MODE_WRITE_ONLY;
						} else if (mode.compareToIgnoreCase("rw") == 0) {
							fileMode = ParcelFileDescriptor.MODE_READ_WRITE;
						} else if (mode.compareToIgnoreCase("rwt") == 0) {
							fileMode = ParcelFileDescriptor.MODE_READ_WRITE
									| ParcelFileDescriptor.MODE_TRUNCATE;
						} else if (mode.compareToIgnoreCase("wt") == 0) {
							fileMode = ParcelFileDescriptor.MODE_WRITE_ONLY
									| ParcelFileDescriptor.MODE_TRUNCATE;
						} else if (mode.compareToIgnoreCase("wa") == 0) {
							fileMode = ParcelFileDescriptor.MODE_WRITE_ONLY
									| ParcelFileDescriptor.MODE_APPEND;
						} else if (mode.compareToIgnoreCase("rwa") == 0) {
							fileMode = ParcelFileDescriptor.MODE_READ_WRITE
									| ParcelFileDescriptor.MODE_APPEND;
						}
						pfd = ParcelFileDescriptor.open(file, fileMode);
					} catch (FileNotFoundException exc) {
						exc.printStackTrace();
					}
				}
			}
			c.close();
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return pfd;
	}

	/**
	 * Default order: newest modified first, with ties broken by path and then by id.
	 */
	private static final String SORT_ORDER = "modified DESC, path ASC, _id ASC";

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		switch (uriMatcher.match(uri)) {
		case INCOMING_PRINTABLE_COLLECTION_URI_INDICATOR:
			qb.setTables("printable");
			qb.setProjectionMap(projectionMap);
			break;
		case INCOMING_PRINTABLE_SINGLE_URI_INDICATOR:
			qb.setTables("printable");
			qb.setProjectionMap(projectionMap);
			String rowId = parseRowId(uri);
			qb.appendWhere("_id=" + rowId);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		// If no sort order is specified use the default
		String orderBy;
		if (TextUtils.isEmpty(sortOrder)) {
			orderBy = SORT_ORDER;
		} else {
			orderBy = sortOrder;
		}
		Cursor result = qb.query(dbHelper.getReadableDatabase(), projection,
				selection, selectionArgs, null, null, orderBy);
		// Registers the cursor on the request URI, so that the notifyChange calls in the write
		// methods can prompt a requery.
		result.setNotificationUri(getContext().getContentResolver(), uri);
		return result;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		int count = 0;
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case INCOMING_PRINTABLE_COLLECTION_URI_INDICATOR:
			// The call is a prune only when values, where and whereArgs are all null; the count is
			// then the number of rows removed.
			if (values == null && where == null && whereArgs == null) {
				// This is a shortcut for complete refresh of the database
				// in order to force deletion of the records referring to the
				// files
				// that does not exist anymore
				count = deleteMissingFiles();
			} else {
				count = database.update("printable", values, where, whereArgs);
			}
			break;
		case INCOMING_PRINTABLE_SINGLE_URI_INDICATOR:
			String rowId = parseRowId(uri);
			where = "_id="
					+ rowId
					+ (!TextUtils.isEmpty(where) ? " AND (" + where + ')'
							: "");
			count = database.update("printable", values, where, whereArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
