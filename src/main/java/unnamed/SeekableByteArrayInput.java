/*
 * Byte-array stream that can seek within a window starting at baseOffset. Positions and lengths
 * are measured from that offset. flushBuffer and resetStream form a per-thread ownership lock that
 * callers take before use and release afterwards.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class SeekableByteArrayInput 
                extends ByteArrayInputStream
                implements SeekableStream
{

    private int baseOffset;
    private Object lockOwner;

    public SeekableByteArrayInput(byte[] bytes)
    {
        super(bytes);
        baseOffset = 0;
    }

    public SeekableByteArrayInput(byte[] bytes, int offset, int length)
    {
        super(bytes, offset, length);
        baseOffset = offset;
    }

    public InputStream getInputStream()
    {
        return this;
    }

    public long getLength()
    {
        // count is the window end. With offset 10 and length 20, count is 30, so the length is 20.
        long count2 = count - baseOffset;
        return ~0L & count2;
    }
    
    public void seekTo(long absPos)
    {
        long targetPos = baseOffset + (~0L & absPos);
        // The position given is relative to the window. seekTo(5) with baseOffset 10 sets pos to
        // 15.
        this.pos = (int) targetPos;
    }
    
    public void truncateTo( long absPos )
    {
        
    	// Moves relative to the current position and clamps at the window start. With pos 15, base
    	// 10 and absPos -8, the result 7 becomes 10.
    	int targetPos = (int) (~0L & absPos);
    	targetPos += pos;
    	pos = (targetPos < baseOffset) ? baseOffset : targetPos;
    	
    }
    
    public void mark2()
    {
    	seekTo(this.getLength());
    }

    public long getPosition()
    {
        return ~0L & (pos - baseOffset);
    }

    /**
     * Waits in 100 ms slices until no thread owns the stream, then takes ownership. The owner
     * returns at once; no count is kept, so one resetStream releases it. Interrupts are ignored.
     */
    public synchronized void flushBuffer()
    {
        Thread currentThread = Thread.currentThread();
        while (lockOwner != null)
        {
            if (lockOwner == currentThread)
            {
                return;
            }
            try
            {
                wait(100);
            }
            catch (InterruptedException ie)
            {
                // empty
                
            }
        }
        lockOwner = currentThread;
    }
    
    public synchronized void resetStream()
    {
        Thread currentThread = Thread.currentThread();
        
        // With no owner there is nothing to release, but waiters are still woken.
        if (lockOwner == null)
        {
            notifyAll();
        }

        else if (lockOwner == currentThread)
        {
            lockOwner = null;
            notifyAll();
        }
        
        else
        {
            // A thread that does not own the stream leaves the lock untouched; the mismatch is
            // only logged.
            if (Log.isErrorEnabled())
            {
                Log.logDebug("ERROR:  Thread finished using SeekableInput, but it wasn't locked by that Thread" + '\n' +
                		     "        Thread: " + Thread.currentThread() + '\n' +
                		     "        Locking Thread: " + lockOwner + '\n' +
                		     "        SeekableInput: " + this);
            }
        }
    }
}
