/*
 * Answers printer queries from a read-only SQLite database. The constructor compares the stored
 * LastUpdateTime preference with the app's install or update time. On a mismatch it starts a
 * PrinterDatabaseCopier thread; otherwise it opens the database file directly. Each query method
 * first joins that thread and returns null if interrupted or if no database is open. lookupPrinter
 * finds a printer by hardware id or driver name, and the other queries use the returned printer's
 * languageId to list paper sizes, personalities and resolutions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class PrinterDatabase implements PrinterLookup {
  /**
   * lookupPrinter reads these columns by position: Id at index 0 and Capabilities at index 1.
   */
  private static final String[] PRINTER_COLUMNS = new String[] { "Id", "Capabilities" };
  
  /**
   * Entry i is the mask for paper size id i + 1, so bits 0 to 22 of Capabilities select paper ids
   * 1 to 23; for example, capabilities 5 (bits 0 and 2) selects paper ids 1 and 3.
   */
  private static int[] CAPABILITY_BITS = new int[] {
      1 << 0, 1 << 1, 1 << 2, 1 << 3, 1 << 4, 1 << 5, 1 << 6, 1 << 7, 1 << 8, 1 << 9, 1 << 10, 1 << 11, 1 << 12, 1 << 13,
      1 << 14, 1 << 15, 1 << 16, 1 << 17, 1 << 18, 1 << 19, 1 << 20, 1 << 21, 1 << 22
  };
  
  /**
   * Non-null only while a copy may still be running. The query methods join it and then clear it,
   * so later calls skip the wait.
   */
  private PrinterDatabaseCopier initThread;
  
  /**
   * Null until open succeeds; the query methods treat null as having no data and return null.
   */
  SQLiteDatabase database;
  
  public PrinterDatabase(Context context) {
    this(context, null);
  }
  
  public PrinterDatabase(Context context, DatabaseCallback callback) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    long appLastUpdate = preferences.getLong("LastUpdateTime", 0);
    long lastUpdate = getDatabaseTimestamp(context);
    // Any difference triggers the copy, including the first run, where the stored default 0
    // differs from a real timestamp.
    boolean needsInstall = appLastUpdate != lastUpdate;
    if (needsInstall) {
      initThread = new PrinterDatabaseCopier(this, context, callback, lastUpdate);
      initThread.start();
    } else {
      open(context.getDatabasePath("PrinterDatabase.db").getAbsolutePath());
    }
  }

  private long getDatabaseTimestamp(Context context) {
    long lastUpdate = 0;
    // PackageInfo.lastUpdateTime exists only from Gingerbread, so older releases use the time of
    // the database entry inside the APK.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
      lastUpdate = getPackageLastUpdateTime(context);
    } else {
      lastUpdate = getApkEntryTime(context);
    }
    return lastUpdate;
  }

  final void open(String absolutePath) {
    // Closes any handle that is already open, so calling open again does not leave two open.
    closeDatabase();
    // NO_LOCALIZED_COLLATORS skips locale collator setup, so the file does not need the
    // android_metadata table.
    database = SQLiteDatabase.openDatabase(absolutePath, null,
        SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
  }

  final void closeDatabase() {
    if (database != null) {
      database.close();
      database = null;
    }
  }

  private long getPackageLastUpdateTime(Context context) {
    long lastUpdate = 0;
    try {
      PackageManager packageManager = context.getPackageManager();
      String packageName = context.getPackageName();
      PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
      // Stays 0 when the package lookup fails, which then counts as a timestamp in the comparison.
      lastUpdate = packageInfo.lastUpdateTime;
    } catch (PackageManager.NameNotFoundException e) {
      Log.exception(e);
    }
    return lastUpdate;
  }

  private long getApkEntryTime(Context context) {
    // On Android versions before 2.3, use timestamp of database in APK.
    long lastUpdate = 0;
    try {
      PackageManager packageManager = context.getPackageManager();
      String packageName = context.getPackageName();
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
      String apkFilename = applicationInfo.sourceDir;
      ZipFile zipFile = new ZipFile(apkFilename);
      String databasePath = "com/syveza/printerdatabase/printer.db";
      // ZipEntry.getTime gives milliseconds, or -1 when the entry has no time; a missing entry
      // leaves the result at 0.
      ZipEntry databaseEntry = zipFile.getEntry(databasePath);
      if (databaseEntry != null) {
        lastUpdate = databaseEntry.getTime();
      } else {
        Log.error("Cannot find printer database");
      }
      zipFile.close();
    } catch (IOException e) {
      Log.exception(e);
    } catch (PackageManager.NameNotFoundException e) {
      Log.exception(e);
    }
    return lastUpdate;
  }

  @Override
  public PrinterInfo2 lookupPrinter(String driverName, String deviceid) {
    Cursor printerCursor = null;
    if (Log.isDebugEnabled()) {
      Log.debug("Printer Database Lookup - Hardware Id: " + deviceid + " Driver Name:" + driverName);
    }
    PrinterInfo2 printerInfo = null;
    try {
      // Blocks the caller until the copy finishes. On interrupt, initThread is not cleared, so the
      // next call waits again.
      if (initThread != null) {
        initThread.join();
        initThread = null;
      }
    } catch (InterruptedException e) {
      if (Log.isDebugEnabled()) {
        Log.debug("Printer Database - Database initialization failed.");
      }
      return printerInfo;
    }
    if (database != null) {
      if (deviceid != null) {
        String[] selectionArgs = { deviceid };
        // The hardware id lookup has two steps: first the HardwareId row's Id, then the printers
        // linked to it through PrinterHardwareId. Only the first HardwareId row is used.
        Cursor cursor = database.rawQuery("SELECT Id from HardwareId WHERE HardwareId = ?",
            selectionArgs);
        if (cursor != null) {
          if (cursor.moveToFirst()) {
            int hardwareId = cursor.getInt(0);
            String printerWhere = "Id IN (SELECT Printer FROM PrinterHardwareId WHERE HardwareId = ?)";
            selectionArgs = new String[] { Integer.toString(hardwareId) };
            printerCursor = database.query("Printer", PRINTER_COLUMNS, printerWhere, selectionArgs,
                null, null, null);
          }
          cursor.close();
        }
      }
      // Falls back to an exact name match when no device id was given, it was unknown, or no
      // printer is linked to it.
      if (printerCursor == null || printerCursor.getCount() == 0) {
        if (printerCursor != null) {
          printerCursor.close();
          printerCursor = null;
        }
        if (driverName != null) {
          String printerWhere = "Name = ?";
          String[] selectionArgs = new String[] { driverName };
          printerCursor = database.query("Printer", PRINTER_COLUMNS, printerWhere, selectionArgs,
              null, null, null);
        }
      }
      // Only the first matching printer row is used.
      if (printerCursor != null && printerCursor.moveToFirst()) {
        final int id = printerCursor.getInt(0);
        final int capabilities = printerCursor.getInt(1);
        final int PLATFORM_ID_NONE = 999;
        // The top three bits are flags: bit 29 means duplex, bit 30 PJL and bit 31 EMF. For
        // example, 0x60000005 gives duplex and PJL, no EMF, and paper ids 1 and 3. Bit 31 makes
        // the int negative, but the mask test still works.
        final boolean hasPjl = (capabilities & (1 << 30)) != 0;
        final boolean emfEnabled = (capabilities & (1 << 31)) != 0;
        final boolean isDuplex = (capabilities & (1 << 29)) != 0;
        printerInfo = new PrinterInfo2(id, PLATFORM_ID_NONE, hasPjl, emfEnabled, isDuplex);
      }
      if (printerCursor != null) {
        printerCursor.close();
      }
    }
    if (Log.isDebugEnabled()) {
      if (printerInfo != null) {
        Log.debug("Printer Database - Lookup succeeded.");
      } else {
        Log.debug("Printer Database - Lookup failed - not in database");
      }
    }
    return printerInfo;
  }

  @Override
  public Vector getPaperSizes(PrinterInfo2 printerInfo) {
    Vector paperSizes = null;
    try {
      if (initThread != null) {
        initThread.join();
        initThread = null;
      }
    } catch (InterruptedException e) {
      return paperSizes;
    }
    if (database == null) {
      return paperSizes;
    }
    paperSizes = new Vector();
    String printerWhere = "Id = ?";
    // printerInfo must be non-null; its languageId is the Printer row Id that lookupPrinter put
    // there.
    String[] selectionArgs = new String[] { Integer.toString(printerInfo.languageId) };
    Cursor printerCursor = database.query("Printer", new String[] { "Capabilities" }, printerWhere,
        selectionArgs, null, null, null);
    if (printerCursor == null) {
      return paperSizes;
    }
    if (printerCursor.moveToFirst()) {
      int capabilities = printerCursor.getInt(0);
      for (int paperNum = 1; paperNum <= 23; paperNum++) {
        if ((CAPABILITY_BITS[paperNum - 1] & capabilities) != 0) {
          String paperWhere = "Id = ?";
          selectionArgs = new String[] { Integer.toString(paperNum) };
          Cursor paperCursor = database.query("PaperSize", new String[] { "Id", "IdUsed",
              "Width", "Height" }, paperWhere, selectionArgs, null, null, null);
          // Assumes a PaperSize row exists for every set bit; the result of moveToFirst is not
          // checked.
          paperCursor.moveToFirst();
          short mediumSize = (short) paperCursor.getInt(1);
          // Width and Height are stored multiplied by 100; for example, a width of 210 becomes
          // 21000. The trailing 3 is passed unchanged.
          Dimensions paperDimensions = new Dimensions(
              paperCursor.getInt(2) * 100,
              paperCursor.getInt(3) * 100, 3);
          paperSizes.add(new ColorEntry(mediumSize, paperDimensions));
          paperCursor.close();
        }
      }
    }
    printerCursor.close();

    return paperSizes;
  }

  @Override
  public Vector getPersonalities(PrinterInfo2 printerInfo) {
    Vector personalities = null;
    try {
      if (initThread != null) {
        initThread.join();
        initThread = null;
      }
    } catch (InterruptedException e) {
      return personalities;
    }
    if (database == null) {
      return personalities;
    }
    personalities = new Vector();
    String printerWhere = "Id IN (SELECT Personality FROM Printer WHERE Id = ?)";
    String[] selectionArgs = new String[] { Integer.toString(printerInfo.languageId) };
    Cursor personalityCursor = database.query("Personality", new String[] { "Name" },
        printerWhere, selectionArgs, null, null, null);
    if (personalityCursor == null) {
      return personalities;
    }
    // Only the first personality row is kept. Names that PrinterInfo2.fromName does not map are
    // dropped, so the result can be empty.
    if (personalityCursor.moveToFirst()) {
      FontEntry2 font = PrinterInfo2.fromName(personalityCursor.getString(0));
      if (font != null) {
        personalities.add(font);
      }
    }
    personalityCursor.close();
    return personalities;
  }

  public Vector getResolutions(PrinterInfo2 printerInfo) {
    Vector resolutions = null;
    try {
      if (initThread != null) {
        initThread.join();
        initThread = null;
      }
    } catch (InterruptedException e) {
      return resolutions;
    }
    if (database == null) {
      return resolutions;
    }
    resolutions = new Vector();
    String printerWhere = "Id IN (SELECT Resolution FROM PrinterResolution WHERE Printer = ?)";
    String[] selectionArgs = new String[] { Integer.toString(printerInfo.languageId) };
    Cursor resolutionCursor = database.query("Resolution", new String[] { "Horizontal", "Vertical" },
        printerWhere, selectionArgs, null, null, null);
    // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop does not
    // run and an empty vector is returned.
    resolutionCursor.moveToFirst();
    while (!resolutionCursor.isAfterLast()) {
      resolutions.add(new Resolution(resolutionCursor.getInt(0), resolutionCursor.getInt(1)));
      resolutionCursor.moveToNext();
    }
    resolutionCursor.close();

    return resolutions;
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      if (database != null) {
        Log.warn("Closing PrinterDatabase in finalize()");
        closeDatabase();
      }
    } finally {
      super.finalize();
    }
  }
}
