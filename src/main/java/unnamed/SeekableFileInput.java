/*
 * Adapts a read-only RandomAccessFile to the stream and seekable interfaces, forwarding reads,
 * seeks and position queries straight to the file pointer. mark and reset save and restore that
 * pointer without any read limit. flushBuffer and resetStream form a per-thread lock on the
 * instance: flushBuffer blocks until no other thread holds it and then takes it, and resetStream
 * releases it. The same thread has to call them in pairs.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 *  Implements the SeekableStream interface using a Java RandomAccessFile.
 */
public class SeekableFileInput extends InputStream implements SeekableStream
{

  private RandomAccessFile file;

  /**
   * Starts at 0, so reset() before any mark() seeks back to the start of the file.
   */
  private long markPosition = (long)0;
  
  /**
   * The thread currently holding the lock taken in flushBuffer, or null when it is free; read and
   * written only inside synchronized methods.
   */
  private Object lockOwner;

  protected SeekableFileInput(RandomAccessFile file)
  { this.file = file; }

  public static SeekableFileInput open(File file)
    throws FileNotFoundException
  {
    // Opens the file in "r" mode, so writes through the RandomAccessFile fail; an unopenable file
    // raises FileNotFoundException.
    RandomAccessFile rfile = new RandomAccessFile(file,"r");
    return new SeekableFileInput(rfile);
  }

  // inherit javadoc
  @Override
  public int available()
  { return 0; }

  // inherit javadoc
  @Override
  public void close() throws IOException
  { file.close(); }

  // inherit javadoc
  @Override
  public InputStream getInputStream()
  { return this; }

  // inherit javadoc
  @Override
  public void mark(int readLimit)
  {
    try
    {
      // readLimit is ignored because any position can be sought again; the IOException is wrapped
      // because mark() cannot throw checked exceptions.
      markPosition = file.getFilePointer();
    }
    catch (IOException ex)
    { throw new RuntimeException(ex.toString()); }
  }

  // inherit javadoc
  @Override
  public boolean markSupported()
  { return true; }

  // inherit javadoc
  @Override
  public void seekTo(long index) throws IOException
  { file.seek(index); }

  // inherit javadoc
  @Override
  public int read() throws IOException
  { return file.read(); }

  // inherit javadoc
  @Override
  public int read(byte[] data) throws IOException
  { return file.read(data); }

  // inherit javadoc
  @Override
  public int read(byte[] data, int offset, int length)
    throws IOException
  { return file.read(data,offset,length); }

  // inherit javadoc
  @Override
  public void reset() throws IOException
  { file.seek(markPosition); }

  // inherit javadoc
  @Override
  public void truncateTo( long index )
      throws IOException
  {
     // Moves relative to the current position and clamps at 0; for example, pointer 100 with index
     // -150 seeks to 0.
     long newPosition = file.getFilePointer() + index;
     if ( newPosition < (long)0) newPosition = (long)0;
     file.seek( newPosition );
  }

  // inherit javadoc
  @Override
  public long skip(long n) throws IOException
  {
    long mask = ~0L;
    // ~0L has every bit set, so the mask leaves n unchanged; the int cast keeps only the low 32
    // bits of n, and skipBytes returns the count actually skipped, never past end of file.
    return file.skipBytes((int)(mask & n));
  }

  /**
   * Moves the file pointer to the current file length, that is, to end of file.
   */
  @Override
  public void mark2() throws IOException
    { seekTo( file.length() ); }
    
  @Override
  public long getPosition()
    throws IOException
  { return file.getFilePointer(); }
  
   @Override
   public synchronized void flushBuffer()
   {
      Thread currentThread = Thread.currentThread();
      // wait(100) releases the monitor and rechecks at least every 100 ms; interrupts are
      // swallowed, so the loop keeps waiting until the lock is free.
      while ( lockOwner != null && lockOwner != currentThread )
      {
         //---- Try to lock this SeekableInput ----
         try { wait(100); }
         catch( InterruptedException ex ) { }
      }
      lockOwner = currentThread;
   }
   
   @Override
   public synchronized void resetStream()
   {
      Thread currentThread = Thread.currentThread();
      // An unheld lock only wakes waiters; a call from a thread that does not own the lock leaves
      // it held and only logs.
      if ( lockOwner == null )
         notifyAll();  // not locked; wake any waiting Threads
      else if ( lockOwner == currentThread )
      {
         lockOwner = null;
         notifyAll();
      }
      else if ( Log.isErrorEnabled() )
        Log.logError("ERROR:  Thread finished using SeekableInput, but it wasn't locked by that Thread\n"
                          +"        Thread: "+Thread.currentThread()+"\n"
                          +"        Locking Thread: "+lockOwner+"\n"
                          +"        SeekableInput: "+this);
   }
   
}
