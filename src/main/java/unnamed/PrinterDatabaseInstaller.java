/*
 * A thread that replaces the app's PrinterDatabase.db with the printer.db resource bundled on the
 * classpath. It closes the current database, copies the resource into the database path and opens
 * the copy with SQLite. It then sets its user version, hands it to the optional callback and calls
 * printerDatabase.open on the path. Errors are logged, not thrown; a failed copy or open removes
 * the file.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class PrinterDatabaseInstaller extends Thread
{

   final PrinterDatabase printerDatabase;

   private final Context mContext;

   private final DatabaseCallback callback;

   PrinterDatabaseInstaller(PrinterDatabase printerDatabase, Context mContext, DatabaseCallback callback)
   {
      this.printerDatabase = printerDatabase;
      this.mContext = mContext;
      this.callback = callback;
   }

   @Override
   public void run()
   {
      try
      {
         OutputStream out = null;
         File file = mContext.getDatabasePath("PrinterDatabase.db");
         String dbPath = file.getAbsolutePath();
         // The database file is closed before its file is overwritten.
         printerDatabase.closeDatabase();
         InputStream in = getClass().getResourceAsStream("/com/syveza/printerdatabase/printer.db");
         // The outer handler logs a missing resource; nothing is written.
         if (in == null) throw new FileNotFoundException("Printer database not found.");
         File dir = new File(dbPath).getParentFile();
         if (!dir.exists()) dir.mkdirs();
         try
         {
            out = new FileOutputStream(dbPath);
            byte[] buff = new byte[1024];
            int len;
            while ((len = in.read(buff)) > 0)
            {
               out.write(buff, 0, len);
            }
            out.flush();
            try
            {
               out.close();
            }
            catch (IOException e)
            {
               // ignore
            }
            // Nulled after an explicit close so that the finally block does not close it again.
            out = null;
            printerDatabase.database = SQLiteDatabase.openDatabase(dbPath, null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            // Set before the callback runs, so the callback already sees this version.
            printerDatabase.database.setVersion(-8);
            if (callback != null)
            {
               callback.onDatabase(printerDatabase.database);
            }
            printerDatabase.open(dbPath);
         }
         catch (IOException e)
         {
            // Deletes the file so that no partial copy is left at the database path.
            printerDatabase.closeDatabase();
            file.delete();
            Logger2.logException(e);
         }
         finally
         {
            if (out != null)
            {
               try
               {
                  out.close();
               }
               catch (IOException e)
               {
                  // ignore
               }
            }
            try
            {
               in.close();
            }
            catch (IOException e)
            {
               // ignore
            }
         }
      }
      catch (FileNotFoundException e)
      {
         Logger2.logException(e);
      }
      catch (Exception ex)
      {
         Logger2.logException(ex);
      }
   }
}
