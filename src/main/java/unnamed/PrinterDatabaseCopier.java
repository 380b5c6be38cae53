/*
 * Background thread that overwrites the app's PrinterDatabase.db with the copy bundled as a
 * classpath resource, then reopens it. The owner's database is closed first and the bytes are
 * copied. Then the new file is opened, the update time stored, the callback told and owner.open
 * called, in that order. A missing resource or any other exception is logged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class PrinterDatabaseCopier extends Thread
{
	private final long lastUpdateTime;
	private final Context mContext;
	private final DatabaseCallback callback;
	
	final PrinterDatabase owner;
	
	PrinterDatabaseCopier(PrinterDatabase owner, Context context, DatabaseCallback callback, long lastUpdateTime)
	{
		super();
		this.owner = owner;
		mContext = context;
		this.callback = callback;
		this.lastUpdateTime = lastUpdateTime;
	}
	
	/**
	 * Stored under LastUpdateTime in the default shared preferences; run calls this only after the
	 * new file has opened.
	 */
	private void saveLastUpdateTime()
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putLong("LastUpdateTime", lastUpdateTime);
		prefsEditor.commit();
	}

	@Override
	public void run()
	{
		InputStream in = null;
		String targetPath;
		OutputStream targetStream = null;
		byte readData[];
		int numRead;
		try
		{
			targetPath = mContext.getDatabasePath("PrinterDatabase.db").getAbsolutePath();
			// Closed before the file is overwritten, so no open handle still points at the old
			// database.
			owner.closeDatabase();
			in = getClass().getResourceAsStream("/com/syveza/printerdatabase/printer.db");
			if (in == null)
			{
				throw new FileNotFoundException("Printer database not found.");
			}
			File targetFile = new File(targetPath);
			File targetDirectory = targetFile.getParentFile();
			if (!targetDirectory.exists())
			{
				targetDirectory.mkdirs();
			}
			try
			{
				targetStream = new FileOutputStream(targetPath);
				readData = new byte[1024];
				numRead = 0;
				// Copies in 1 KB chunks until read reports the end of the stream.
				while ((numRead = in.read(readData)) > 0)
				{
					targetStream.write(readData, 0, numRead);
				}
				targetStream.flush();
				try
				{
					targetStream.close();
				}
				catch (IOException ioe) { }
				// Cleared so the finally block does not close the stream a second time.
				targetStream = null;
				owner.database = SQLiteDatabase.openDatabase(targetPath, null, 16);
				saveLastUpdateTime();
				if (callback != null)
				{
					callback.onDatabase(owner.database);
				}
				owner.open(targetPath);
			}
			catch (IOException ioe)
			{
				// A failed copy is logged
				Log.logThrowable(ioe);
				owner.closeDatabase();
			}
			finally
			{
				if (targetStream != null)
					try
					{
						targetStream.close();
					}
					catch (IOException ioe2) { }
				try
				{
					in.close();
				}
				catch (IOException ioe3) { }
			}
		}
		catch (FileNotFoundException fnfe)
		{
			Log.logThrowable(fnfe);
		}
		catch (Exception e2)
		{
			Log.logThrowable(e2);
		}
	}

}
