/*
 * Tracks a background capability lookup for the current PrintJob and answers queries about its
 * results. The constructor resolves the file from the activity's intent, derives fileKind and
 * fileFlags from it, and ends by calling setSource. setSource stores the job, computes the
 * capability bits through rangeCount, and starts a CapsFetcher, which is kept in loadTasks keyed
 * by the job. Every query first looks up the fetcher for the current source. It returns an empty
 * result or false while that fetcher is missing or still running, so results are only read once a
 * fetch has finished.
 */
package unnamed;

import android.app.Activity;

import com.syveza.motoprint.mobile.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

class FileLoader
{

   private int capabilities;

   PrintJob source;
   boolean ready;
   final ResourceArchive fileHandle;
   final int fileKind;
   private final int fileFlags;
   final boolean forcePrintButton;
   final boolean printSetup;

   PrintItem progressListener = new PrintItemAdapter(new PersistentItem());
   private final HashMap loadTasks = new HashMap();
   final PrinterMessageHandler handler = new PrinterMessageHandler();
   /**
    * Order in which getSortedEntries picks duplex options: value 2 first, then 1, then 0.
    */
   static final int[] PREFERRED_TYPES = {2, 1, 0};

   private void startLoad()
   {
      // A fetch starts only when a source is set and no fetcher is already registered for it.
      // Setting the same job again reuses the first task, even if that task has finished.
      if (!(this.source == null || this.loadTasks.containsKey(this.source)))
      {
         CapsFetcher task = new CapsFetcher(this, this.source);
         this.loadTasks.put(this.source, task);
         task.start();
      }
   }

   private final CapsFetcher currentTask()
   {
      return this.loadTasks.containsKey(this.source)
              ? (CapsFetcher) this.loadTasks.get(this.source)
              : null;
   }

   final void cancelLoad()
   {
      CapsFetcher loader = this.currentTask();
      if (loader != null)
      {
         if (loader.running)
         {
            loader.cancel();
         }
         // Removing the entry lets a later startLoad for the same source start a fresh fetcher.
         this.loadTasks.remove(this.source);
      }
   }

   final void onSourceChanged(PrintJob source)
   {
      // Only a change to the job currently shown posts a message; changes to other jobs are
      // ignored.
      if (source == this.source && this.handler != null)
      {
         this.handler.sendMessage(this.handler.obtainMessage(5264213, 1, 0));
      }
   }

   final boolean isCapable()
   {
      // Tests bit 0 of the value that rangeCount returned in setSource.
      return (this.capabilities & 1) != 0;
   }

   public Vector getSortedEntries()
   {
      Vector result = new Vector();
      CapsFetcher loader = this.currentTask();
      if (loader == null)
      {
         return result;
      }
      else if (loader.running)
      {
         return result;
      }

      if (loader.listValues == null)
      {
         return result;
      }
      DuplexOption tms = null;
      // Takes each preferred value in turn and adds the first option that matches it, so each
      // value appears at most once. For example, options with values 0, 2, 2 yield [the first 2,
      // the 0]. Values outside PREFERRED_TYPES are never returned.
      for (int k = 0; k < FileLoader.PREFERRED_TYPES.length; ++k)
      {

         Enumeration valuesDuplex = loader.listValues.elements();
         while (valuesDuplex.hasMoreElements())
         {
            tms = (DuplexOption) valuesDuplex.nextElement();
            if (tms.value == FileLoader.PREFERRED_TYPES[k])
            {
               result.add(tms);
               break;
            }
         }
      }

      return result;
   }

   public boolean hasResults()
   {
      CapsFetcher loader = this.currentTask();
      // True only once the fetcher has finished and produced at least one vector value.
      if (loader != null && !loader.running && loader.vectorValues != null && loader.vectorValues.size() > 0)
      {
         return true;
      }

      return false;
   }

   public boolean isLoading()
   {
      CapsFetcher loader = this.currentTask();
      if (loader != null && loader.running)
      {
         return true;
      }

      return false;
   }

   public final void setSource(final PrintJob printObject)
   {
      this.source = printObject;
      // The job is dereferenced here, so a null job fails before startLoad is reached.
      this.capabilities = this.source.rangeCount(this.fileKind, this.fileFlags);
      this.startLoad();
   }

   FileLoader(PrintSetupDialog listener, PrintJob source)
   {
      Activity activity = listener.getActivity();

      // When no file can be resolved from the activity's intent, the constructor throws
      // InvalidParameterException.
      this.fileHandle = IntentMediaResolver.resolveActivityIntent(activity);
      if (this.fileHandle == null)
      {
         throw new InvalidParameterException();
      }
      // fileKind and fileFlags must be assigned before the setSource call at the end, which passes
      // both to rangeCount.
      this.fileKind = FileTypes.indexOfMimeType(this.fileHandle.getFileExtension());
      this.fileFlags = PrintSetupDialog.getTypeGroup(this.fileKind);

      this.fileHandle.addListener(this.progressListener);
      this.progressListener.setUserData("");
      this.forcePrintButton = listener.getArguments().getBoolean(
              "ForcePrintButton", false);
      // compareTo returns 0 only for equal strings, so printSetup is true only when the intent
      // action matches the print_setup_intent string exactly.
      if (activity.getIntent().getAction().compareTo(
              activity.getString(R.string.print_setup_intent)) == 0)
      {
         this.printSetup = true;
      }
      else
      {
         this.printSetup = false;
      }
      this.setSource(source);
   }

   public ArrayList getSortedShortsUpTo(int count)
   {
      ArrayList listResults = new ArrayList();
      CapsFetcher task = currentTask();
      if (task == null)
      {
         return listResults;
      }
      else if (task.running) // search only completed
      {
         return listResults;
      }
      if (task.shortValues == null)
      {
         return listResults;

      }

      short[] values = task.shortValues;
      for (short value : values)
      {
         // Keeps values from 0 to count inclusive, drops negatives and keeps duplicates. For
         // example, {5, -1, 3, 9, 3} with count 5 gives [3, 3, 5].
         if (value >= 0 && value <= count)
         {
            listResults.add(Short.valueOf(value));
         }
      }

      Collections.sort(listResults);

      return listResults;
   }
}
