/*
 * Owns one storage slot taken from FileFacade at construction, plus any extra slots handed out by
 * getLength, and lazily opens a DataWriter or DataReader on the main slot. close drops the streams
 * but keeps the slots; dispose closes and then releases and deletes every slot, so it must be the
 * last call.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

class SharedFileHandle implements Measurable {
   private final Vector<Integer> handles = new Vector<>();
   private OutputStream outStream;
   private DataWriter writer;
   /**
    * Set during field initialization, before the constructor body runs and rewinds it.
    */
   private final int handle = FileFacade.availableSpace();
   private DataReader reader;
   private InputStream inStream;

   SharedFileHandle() {
      FileFacade.rewind(this.handle);
   }

   /**
    * Takes a further slot from FileFacade, rewinds it and records it so dispose releases it too;
    * the value returned is that slot's handle.
    */
   @Override
   public int getLength() {
      int extraHandle = FileFacade.availableSpace();
      FileFacade.rewind(extraHandle);
      this.handles.add(Integer.valueOf(extraHandle));
      return extraHandle;
   }

   /**
    * Flushes before closing the output stream; a failed flush is logged and closing goes on. An
    * IOException from closing a stream logs and skips the remaining steps, including the setFlag call.
    */
   void close() {
      try {
         if(this.outStream != null) {
            try {
               this.outStream.flush();
            } catch (IOException e) {
               Log.logThrowable(e);
            }

            this.outStream.close();
            this.outStream = null;
         }

         this.writer = null;
         if(this.inStream != null) {
            this.inStream.close();
            this.inStream = null;
         }

         this.reader = null;
         FileFacade.setFlag(this.handle, false);
      } catch (IOException e) {
         Log.logThrowable(e);
      }

   }

   void dispose() {
      this.close();
      FileFacade.release(this.handle);
      FileFacade.delete(this.handle);

      for(Integer extraHandle : this.handles) {
         FileFacade.release(extraHandle);
         FileFacade.delete(extraHandle);
      }

   }

   /**
    * Opened once and reused until close; the writer gets this object as its Measurable.
    */
   DataWriter getWriter() {
      if(this.writer == null) {
         if(this.outStream == null) {
            this.outStream = FileFacade.openOutput(this.handle);
         }

         this.writer = new DataWriter(this.outStream, this);
      }

      return this.writer;
   }

   /**
    * After close, the next call opens a fresh input stream on the same slot.
    */
   DataReader getReader() {
      if(this.reader == null) {
         if(this.inStream == null) {
            this.inStream = FileFacade.openInput(this.handle);
         }

         this.reader = new DataReader(this.inStream);
      }

      return this.reader;
   }
}
