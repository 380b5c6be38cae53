/*
 * A piped output stream that sends each written byte range to a paired BufferedPipedInputStream
 * through its writeBuffered method, instead of using the base pipe's own write path. connect
 * accepts only that input type and links the two ends, so each side holds a reference to the
 * other. close runs the base close and then drops the link, so later writes fail. Checked
 * exceptions, including an interrupt wrapped as InterruptedIOException, escape through an
 * undeclared rethrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class BufferedPipeOutputStream extends PipedOutputStream {
   BufferedPipedInputStream pipeInput;

   /**
    * Sets both directions of the link; the input's sink must point back here for the pair to work
    * together.
    */
   void attachInput(BufferedPipedInputStream pipeInput) {
      this.pipeInput = pipeInput;
      pipeInput.sink = this;
   }

   @Override
   public void close() throws IOException {
      try {
         super.close();
         // The link is cleared only if the base close succeeds.
         this.pipeInput = null;
         return;
      } catch (Throwable e) {
         throw $rethrow(e);
      }
   }

   @Override
   public void connect(PipedInputStream std) throws IOException {
      if (!(std instanceof BufferedPipedInputStream)) {
         throw new IOException("Must connect to a BufferedPipedInputStream");
      } else {
         super.connect(std);
         this.attachInput((BufferedPipedInputStream)std);
      }
   }

   @Override
   public void write(byte[] b, int off, int len) {
      try {
         // A null link covers both a stream that was never connected and one that is already
         // closed.
         if (this.pipeInput == null) {
            throw new IOException("Pipe is closed");
         } else {
            try {
               this.pipeInput.writeBuffered(b, off, len);
            } catch (InterruptedException e) {
               // The interrupt is kept as the cause so callers can still see the original
               // InterruptedException.
               InterruptedIOException iie = new InterruptedIOException();
               iie.initCause(e);
               throw iie;
            }
         }
      } catch (Throwable e) {
         throw $rethrow(e);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException $rethrow(Throwable ex) throws T {
      throw (T)ex;
   }
}
