/*
 * Copies a series of files, queued as integer handles, into one output stream on a daemon thread.
 * Callers add handles, then call awaitCompletion, which queues the -1 end marker and waits. run
 * takes the handles in order, opens each through FileFacade, copies it, and deletes it when
 * deleteAfterWrite is set. state moves from NOT_STARTED to RUNNING to COMPLETE, or to CANCELING
 * through cancel or close. Both the caller and the worker thread read and write state,
 * lastActivity and failure.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class QueuedFileWriter implements Runnable {
   private final Thread thread;
   /**
    * Holds Integer handles; -1 is the end-of-input marker, not a file.
    */
   private final LinkedBlockingQueue queue = new LinkedBlockingQueue();
   private final byte[] buffer = new byte[4096];
   private final OutputStream output;
   private final boolean deleteAfterWrite;
   /**
    * Last error recorded by copyStream or run, read through getFailure.
    */
   private Throwable failure;
   private volatile TaskState state;
   /**
    * Time the current write started, or -1 when no write is in progress; awaitCompletion uses it
    * to detect a stalled write.
    */
   private volatile long lastActivity;

   private QueuedFileWriter(OutputStream output, boolean deleteAfterWrite) {
      this.state = TaskState.NOT_STARTED;
      this.lastActivity = -1L;
      this.output = output;
      this.deleteAfterWrite = deleteAfterWrite;
      this.thread = new Thread(this, "FileQueueWrite");
      this.thread.setDaemon(true);
   }

   /**
    * The constructor is private, so every writer comes from here with its thread already started
    * before any handle is added.
    */
   public static final QueuedFileWriter create(OutputStream output, boolean deleteAfterWrite) {
      QueuedFileWriter writer = new QueuedFileWriter(output, deleteAfterWrite);
      writer.start();
      return writer;
   }

   /**
    * Rejects the end marker -1 and any add made once the writer is COMPLETE or CANCELING.
    */
   private final boolean isRunnable(int value) {
      boolean ok = false;
      if (value != -1) {
         switch(this.state) {
         case NOT_STARTED:
         case RUNNING:
            ok = true;
         }
      }

      return ok;
   }

   /**
    * Returns 0 between writes, so awaitCompletion's timeout only fires while a single write has
    * been running longer than the timeout.
    */
   private long idleTimeMillis() {
      long prevActivity = this.lastActivity;
      return this.lastActivity == -1L ? 0L : System.currentTimeMillis() - prevActivity;
   }

   /**
    * Copies input to output in 4096-byte chunks until end of stream or cancel. Errors are logged
    * and stored in failure rather than thrown. Output is flushed and input closed in every case,
    * but output itself is not closed here.
    */
   private final void copyStream(InputStream input) {
      try {
         while(this.state != TaskState.CANCELING) {
            int nread = input.read(this.buffer);
            if (nread > 0) {
               // lastActivity brackets only the write call, so it marks exactly the time spent
               // inside a write.
               this.lastActivity = System.currentTimeMillis();
               this.output.write(this.buffer, 0, nread);
               this.lastActivity = -1L;
            } else if (nread < 0) {
               break;
            }

            // This runs after every read, including one that returned data, so each chunk can be
            // followed by up to 5 seconds of waiting while the queue is empty.
            this.waitForData();
         }
      } catch (Throwable e) {
         Log.logThrowable(e);
         this.failure = e;
      } finally {
         try {
            this.output.flush();
         } catch (IOException flushError) {
            Log.logThrowable(flushError);
         }

         try {
            input.close();
         } catch (IOException closeError) {
            Log.logThrowable(closeError);
         }

      }

   }

   /**
    * Polls in one-second slices while RUNNING and returns the next handle. It returns -1 when the
    * end marker is taken or the state leaves RUNNING, and taking the marker also moves the state
    * to COMPLETE.
    */
   private final int takeNext() {
      int next;
      for(next = -1; next == -1 && this.state == TaskState.RUNNING; ) {
         try {
            Integer takenItem = (Integer)this.queue.poll(1000L, TimeUnit.MILLISECONDS);
            if (takenItem == null) {
               next = -1;
            } else {
               next = takenItem;
               if (next == -1) {
                  this.state = TaskState.COMPLETE;
               }
            }
         } catch (InterruptedException e) {
            Log.logThrowable(e);
         }
      }

      return next;
   }

   /**
    * Returns early on cancel or as soon as something is queued; elapsed is only updated after a
    * sleep that was not interrupted.
    */
   private void waitForData() {
      long start = System.currentTimeMillis();
      long elapsed = 0L;

      while(this.state != TaskState.CANCELING && this.queue.size() == 0 && elapsed < 5000L) {
         try {
            Thread.sleep(50L);
            elapsed = System.currentTimeMillis() - start;
         } catch (InterruptedException e) {
            Log.logThrowable(e);
         }
      }

   }

   private final void start() {
      this.thread.start();
   }

   public final void awaitCompletion(long timeout) throws IOException {
      // The end marker lets run finish the files already queued and then stop.
      this.queue.add(-1);

      while(this.state != TaskState.COMPLETE) {
         try {
            // join waits at most timeout ms, after which the loop re-checks state and the idle
            // time; while no write is in progress the wait simply continues.
            this.thread.join(timeout);
         } catch (InterruptedException e) {
            Log.logThrowable(e);
         }

         if (this.idleTimeMillis() > timeout) {
            throw new IOException("Write activity timeout");
         }
      }

   }

   public final void add(int fd) throws IOException {
      // add on an unbounded LinkedBlockingQueue always returns true, so the failure in practice
      // comes from isRunnable.
      if (!this.isRunnable(fd) || !this.queue.add(fd)) {
         throw new IOException("Failed add");
      }
   }

   public final void cancel() {
      synchronized(this) {
         this.state = TaskState.CANCELING;
      }
   }

   /**
    * Cancels first, then drains the pending handles and deletes them when deleteAfterWrite is set,
    * so queued files that were never copied are removed too. The interrupt wakes the worker from a
    * poll or sleep.
    */
   public final void close() {
      this.cancel();
      Collection remainingItems = new ArrayList();
      this.queue.drainTo(remainingItems);
      if (this.deleteAfterWrite) {
         Iterator it = remainingItems.iterator();

         while(it.hasNext()) {
            Integer fd = (Integer)it.next();
            FileFacade.delete(fd);
         }
      }

      this.queue.clear();
      this.thread.interrupt();
   }

   public final Throwable getFailure() {
      return this.failure;
   }

   @Override
   public void run() {
      // Set on the worker thread; takeNext only takes handles once this is RUNNING.
      synchronized(this) {
         if (this.state == TaskState.NOT_STARTED) {
            this.state = TaskState.RUNNING;
         }
      }

      try {
         int next = this.takeNext();

         while(this.state != TaskState.CANCELING && next != -1) {
            InputStream inputStream = FileFacade.openInput(next);

            try {
               if (inputStream == null) {
                  throw new Exception("Failed to open source file");
               }

               this.copyStream(inputStream);
            } finally {
               // Runs whether or not the copy worked, so the handle is deleted even after a failed
               // open; the exception from a failed open then ends the loop through the outer
               // catch.
               if (this.deleteAfterWrite) {
                  FileFacade.delete(next);
               }

            }

            next = this.takeNext();
         }
      } catch (Throwable e) {
         Log.logThrowable(e);
         this.failure = e;
      }

      // Set even after a cancel or failure, and this is what ends the wait loop in
      // awaitCompletion.
      this.state = TaskState.COMPLETE;
   }
}
