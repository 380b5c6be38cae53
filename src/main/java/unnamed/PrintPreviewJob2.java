/*
 * Receives a rendered print job as a byte stream and splits it into one file per page, reporting
 * each page to a remote IPrintPreviewProxy. The expected order is startDoc (or a beginJob
 * variant), then startPage, the writes and endPage for each page, then endDocument. Bytes written
 * while no page is open are dropped. Finished pages collect in pages, and pageIndex counts pages
 * in the current pass, so a later pass started by startDoc skips pages already produced. A remote
 * failure sets closed, which stops new pages and page reporting.
 */
package unnamed;

import android.os.RemoteException;

import com.syveza.printPreview.IPrintPreviewProxy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PrintPreviewJob2 implements OutputStreamHolder {
   /**
    * Holds the targets of finished pages in order. It is never cleared, so it persists across
    * reset and repeated passes.
    */
   private final ArrayList pages = new ArrayList();
   private final String directory;
   private final IPrintPreviewProxy proxy;
   private final String filename;
   private String docName;
   private Date startTime;
   private boolean complete;
   private FileSink currentPage;
   private boolean closed;
   private boolean errored;
   private int pageIndex;

   public PrintPreviewJob2(IPrintPreviewProxy proxy, String dir) throws RemoteException {
      // The proxy's path is kept only when the proxy asks for deletion; close then deletes that
      // file.
      this.filename = proxy.deleteAfterJob()?proxy.getPath():null;
      this.proxy = proxy;
      this.directory = dir;
   }

   /**
    * Rounds 25400 * f / d; for f = 2.0 and d = 100 this gives 508.
    */
   private static final int toHundredths(float f, int d) {
      return Math.round(25400.0F * f / (float)d);
   }

   private static final Size2 toScaledSize(SizeF size, Resolution s) {
      return new Size2(toHundredths(size.width, s.width), toHundredths(size.height, s.height));
   }

   /**
    * Names the file after the current pageIndex, so page 3 is written to PreviewPage_3.skia.
    * Returns null if the directory cannot be created or if createNewFile throws; an existing file
    * is reused.
    */
   private final synchronized File createPageFile() {
      File file = null;
      File dir = new File(this.directory);
      if(!dir.exists()) {
         dir.mkdirs();
      }

      if(dir.exists()) {
         file = new File(dir, String.format("PreviewPage_%d.skia", new Object[]{Integer.valueOf(this.pageIndex)}));

         try {
            file.createNewFile();
         } catch (IOException e) {
            Log.logThrowable(e);
            file = null;
         }
      }

      return file;
   }

   public final synchronized void attachPages() {
      // State 1 takes priority over 2, so a job that both completed and errored reports complete.
      // Only a job still in state 0 passes its open page.
      byte state = this.complete?(byte)1:(this.errored?(byte)2:0);
      SourceDescriptor m = this.currentPage != null && state == 0?this.currentPage.getTarget():null;

      try {
         this.proxy.attach(this.pages, m, state);
      } catch (RemoteException e) {
         Log.logThrowable(e);
      }

   }

   @Override
   public final void onResize(int width, int height) {
   }

   @Override
   public final synchronized void endPage() {
      if(this.currentPage != null) {
         this.currentPage.close();
         if(!this.closed) {
            SourceDescriptor f = this.currentPage.getTarget();
            if(f != null) {
               this.pages.add(f);

               try {
                  this.proxy.endPage(f);
               } catch (RemoteException e) {
                  Log.logThrowable(e);
               }
            }
         }

         this.currentPage = null;
      }

      // Counted even when no page was open, which keeps pageIndex aligned with the producer's page
      // numbering.
      ++this.pageIndex;
   }

   @Override
   public final synchronized void beginJobWithName(String name, String jobKey, CacheEntry3 prefs) {
      this.startDoc(name);
   }

   @Override
   public final synchronized void beginJob(String name, CacheEntry3 prefs) {
      this.startDoc(name);
   }

   @Override
   public final synchronized void startPage(LayoutBounds options) {
      if(!this.closed) {
         try {
            if(this.currentPage != null) {
               this.currentPage.close();
               this.currentPage = null;
            }

            // After startDoc resets pageIndex to 0, pages already in the list are not rendered or
            // reported again. currentPage stays null, so the bytes for those pages are discarded.
            if(this.pageIndex < this.pages.size()) {
               return;
            }

            SourceDescriptor m = new SourceDescriptor(this.docName, toScaledSize(options.size, options.innerSize), this.pageIndex);
            this.currentPage = new FileSink(this.createPageFile(), m);
            this.proxy.startPage(m);
         } catch (RemoteException e) {
            this.closed = true;
            Log.logThrowable(e);
         } catch (FileNotFoundException e) {
            this.closed = true;
            Log.logThrowable(e);
         }
      }

   }

   @Override
   public final synchronized void endDocument() {
      this.complete = true;

      try {
         this.proxy.endDoc();
      } catch (RemoteException e) {
         this.closed = true;
         Log.logThrowable(e);
      }

      // Duration is computed in milliseconds and divided by 1000 to print seconds; startTime comes
      // from startDoc.
      if(Log.isWarnEnabled()) {
         Date now = new Date();
         Log.logDebug("Print Preview Job Complete");
         DateFormat df = DateFormat.getDateTimeInstance(1, 1);
         Log.logDebug("\tDate started:   " + df.format(this.startTime));
         Log.logDebug("\tDate completed: " + df.format(now));
         Log.logDebug("\tDuration (s):   " + Float.toString((float)(now.getTime() - this.startTime.getTime()) / 1000.0F));
      }

   }

   @Override
   public final void writeByte(byte b) throws IOException {
      if(this.currentPage != null) {
         this.currentPage.writeByte(b);
      }

   }

   @Override
   public final void close() {
      this.closed = true;
      if(this.filename != null) {
         (new File(this.filename)).delete();
      }

      if(this.currentPage != null) {
         this.currentPage.close();
      }

   }

   @Override
   public synchronized void markError() {
      this.errored = true;

      try {
         this.proxy.error();
      } catch (RemoteException e) {
         Log.logThrowable(e);
      }

   }

   @Override
   public final void flush() throws IOException {
      if(this.currentPage != null) {
         this.currentPage.flush();
      }

   }

   public final boolean isComplete() {
      return this.complete;
   }

   public final boolean isRunning() {
      return !this.complete && !this.errored;
   }

   @Override
   public final synchronized void startDoc(String name) {
      this.docName = name;
      this.startTime = new Date();
      this.pageIndex = 0;

      try {
         // The proxy is told about the document only on the first pass, while no pages have been
         // collected.
         if(this.pages.size() == 0) {
            this.proxy.startDoc(this.docName, -1);
         }
      } catch (RemoteException e) {
         this.closed = true;
         Log.logThrowable(e);
      }

   }

   /**
    * Clears the status flags but keeps pages and pageIndex, so a rerun still skips pages in
    * startPage as before.
    */
   public final synchronized void reset() {
      this.complete = false;
      this.closed = false;
      this.errored = false;
   }

   @Override
   public final void write(byte[] b) {
      if(this.currentPage != null) {
         this.currentPage.write(b);
      }

   }

   @Override
   public final void write(byte[] b, int len) throws IOException {
      if(this.currentPage != null) {
         this.currentPage.write(b, len);
      }

   }
}
