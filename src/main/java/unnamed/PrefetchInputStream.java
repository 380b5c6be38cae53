package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that keeps every byte fetched from its source in one in-memory array, so mark and
 * reset can move back to any byte already read. read fetches more only when no bytes are left
 * unread. run pulls the whole source when it is given to a thread. With limit 0 the array grows;
 * with a positive limit it is exactly limit bytes, and the source is closed once full. fill and
 * close are synchronized; read is not, which is why buffer and bufferedEnd are volatile.
 */
public class PrefetchInputStream extends InputStream implements Runnable
{

   /**
    * readCount counts successful source reads, copyCount counts array regrowths, and fillAttempts
    * counts unforced fills that found no unread bytes.
    */
   public int readCount;

   public int copyCount;

   public int fillAttempts;

   protected volatile InputStream source;

   public volatile byte[] buffer;

   public volatile int bufferedEnd;

   /**
    * Bytes before readPos stay in the array so that reset can return to them.
    */
   protected int readPos;

   protected int limit;

   protected int markPos;

   public PrefetchInputStream(InputStream pSource)
   {
      this(pSource, 0);
   }

   public PrefetchInputStream(InputStream pSource, int pLimit)
   {
      this.readCount = 0;

      this.copyCount = 0;

      this.fillAttempts = 0;

      this.source = pSource;
      this.buffer = null;
      this.bufferedEnd = 0;
      this.readPos = 0;
      // A negative limit is treated as 0, the growing mode.
      this.limit = (pLimit < 0 ? 0 : pLimit);
      this.markPos = -1;
   }

   /**
    * Returns false when the source is already gone or reaches its end, which closes it. An
    * unforced call returns true at once if unread bytes remain.
    */
   protected synchronized boolean fill(boolean pForce) throws IOException
   {
      boolean success = true;
      if (this.source == null)
      {
         success =  false;
      }
      else
      {
         if (!pForce)
         {
            if (available() != 0) return success;

            this.fillAttempts += 1;
         }
         byte[] newBuffer;
         int newSpace;
         if (this.limit == 0)
         {
            if (this.buffer == null)
            {
               this.buffer = new byte[Math.max(4096, this.source.available())];
            }
            // With a 4096-byte array holding 3000 bytes only 1096 are free, so a new array of
            // max(8192, 4096 + source.available()) is made.
            if (this.buffer.length - this.bufferedEnd < 2048)
            {
               newBuffer = new byte[Math.max(this.buffer.length * 2, this.buffer.length + this.source
                  .available())];
            }
            else
            {
               newBuffer = this.buffer;
            }
            newSpace = newBuffer.length - this.bufferedEnd;
         }
         else
         {
            newSpace = this.limit - this.bufferedEnd;
            if (this.buffer == null)
            {
               this.buffer = new byte[newSpace];
            }
            newBuffer = this.buffer;
         }
         int read = this.source.read(newBuffer, this.bufferedEnd, newSpace);
         if (-1 == read)
         {
            this.source.close();
            this.source = null;
            success = false;
         }
         else
         {
            // New data went straight into newBuffer at bufferedEnd, so only the older bytes are
            // copied under it, and only after the read succeeded.
            if (this.buffer != newBuffer)
            {
               System.arraycopy(this.buffer, 0, newBuffer, 0, this.bufferedEnd);
               this.buffer = newBuffer;
               this.copyCount += 1;
            }
            this.bufferedEnd += read;
            if ((this.limit != 0) && (this.bufferedEnd == this.limit))
            {
               this.source.close();
               this.source = null;
            }
            this.readCount += 1;
            success = true;
         }
      }
      return success;
   }

   @Override
   public int available()
   {
      // Counts unread buffered bytes only, not those still waiting in the source.
      return this.bufferedEnd - this.readPos;
   }

   @Override
   public synchronized void close() throws IOException
   {
      if (this.source != null)
      {
         this.source.close();
         this.source = null;
      }
      this.buffer = null;
      this.bufferedEnd = 0;
      this.readPos = 0;
      this.limit = 0;
      this.markPos = -1;
   }

   @Override
   public void mark(int pReadAheadLimit)
   {
      // The read-ahead limit is ignored because buffered bytes are never discarded.
      this.markPos = this.readPos;
   }

   @Override
   public boolean markSupported()
   {
      return true;
   }

   @Override
   public int read() throws IOException
   {
      if (this.bufferedEnd - this.readPos == 0)
      {
         fill(false);
      }
      return this.bufferedEnd - this.readPos == 0 ? -1 : this.buffer[(this.readPos++)] & 0xFF;
   }

   @Override
   public void reset()
   {
      // With no mark set, reset goes back to the first byte ever read.
      if (-1 != this.markPos)
      {
         this.readPos = this.markPos;
      }
      else
      {
         this.readPos = 0;
      }
   }

   @Override
   public void run()
   {
      boolean result;
      do
      {
         try
         {
            result = fill(true);
         }
         catch (IOException exception)
         {
            exception.printStackTrace();
            result = false;
         }
      }
      while (result);

   }
}
