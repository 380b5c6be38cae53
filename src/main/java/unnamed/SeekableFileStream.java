package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Read-only input stream over a random access file that supports seeking.
 */
public class SeekableFileStream extends InputStream
        implements SeekableInput {
    /**
     * Thread that currently holds this input through pause(); null when unlocked.
     */
    private Object lockOwner;
    /**
     * File offset saved by mark() and restored by reset(); starts at the beginning of the file.
     */
    private long markPosition = 0L;
    private RandomAccessFile file;

    /**
     * Creates a new SeekableFileStream object.
     *
     * @param file the file to read from.
     */
    protected SeekableFileStream(RandomAccessFile file) {
        this.file = file;
    }

    /**
     * Opens the given file for reading.
     *
     * @param file the file to open.
     *
     * @return a stream over the file.
     *
     * @throws FileNotFoundException if the file cannot be opened.
     */
    public static SeekableFileStream open(File file)
            throws FileNotFoundException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");

        return new SeekableFileStream(raf);
    }

    @Override
    public int available() {
        // Always reports zero, so callers must not use this value to size reads or detect end of
        // file.
        return 0;
    }

    @Override
    public void close()
            throws IOException {
        file.close();
    }

    @Override
    public InputStream getInputStream() {
        return this;
    }

    @Override
    public void mark(int readlimit) {
        try {
            // The read limit is ignored; reset() can return to this offset however far the stream
            // has read since.
            markPosition = file.getFilePointer();
        } catch (IOException e) {
            // Wrapped unchecked because mark() in InputStream declares no IOException; only the
            // message text is kept, not the cause.
            throw new RuntimeException(e.toString());
        }
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void seekTo(long where)
            throws IOException {
        file.seek(where);
    }

    @Override
    public int read()
            throws IOException {
        return file.read();
    }

    @Override
    public int read(byte[] b)
            throws IOException {
        return file.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len)
            throws IOException {
        return file.read(b, off, len);
    }

    @Override
    public void reset()
            throws IOException {
        file.seek(markPosition);
    }

    /**
     * Moves the file pointer by the given offset, but not before the start of the file.
     *
     * @param where the offset to move by.
     *
     * @throws IOException if seeking fails.
     */
    @Override
    public void seekEnd(long where)
            throws IOException {
        where = file.getFilePointer() + where;

        if (where < 0) {
            where = 0;
        }

        file.seek(where);
    }

    /**
     * Moves the file pointer to the end of the file.
     *
     * @throws IOException if seeking fails.
     */
    @Override
    public void flushBuffer()
            throws IOException {
        seekTo(file.length());
    }

    @Override
    public long skip(long n)
            throws IOException {
        // The int literal 0xFFFFFFFF is -1, which widens to a long of all ones, so this mask
        // leaves n unchanged; the cast below then keeps only the low 32 bits.
        n &= 0xFFFFFFFF;

        // skipBytes never moves past the end of the file and returns the number of bytes actually
        // skipped.
        return file.skipBytes((int) n);
    }

    @Override
    public long tell()
            throws IOException {
        return file.getFilePointer();
    }

    /**
     * Waits until no other thread holds this input, then locks it for the current thread.
     */
    @Override
    public synchronized void pause() {
        Thread lockingThread = Thread.currentThread();

        // Re-entrant for the owning thread; other threads poll every 100 ms, so a missed notify
        // delays them by at most one interval.
        while (lockOwner != null) {
            // Thread which wishes to read has acquired lock
            if (lockOwner == lockingThread) {
                return;
            }

            try {
                wait(100);
            } catch (InterruptedException ex) {
            }
        }

        lockOwner = lockingThread;
    }

    /**
     * Releases the lock held by the current thread and wakes up waiting threads.
     */
    @Override
    public synchronized void resume() {
        Thread currentThread = Thread.currentThread();

        // Wakes waiters even when unlocked, which is harmless because they recheck lockOwner in a
        // loop.
        if (lockOwner == null) {
            notifyAll();
        } else if (lockOwner == currentThread) {
            lockOwner = null;
            notifyAll();
        } else {
            // A thread that does not own the lock leaves it held and is only logged.
            if (Logger2.isInfoEnabled()) {
                Logger2.logInfo("ERROR:  Thread finished using SeekableInput, but it wasn't" +
                        " locked by that Thread\n        Thread: " +
                        Thread.currentThread() + "\n        Locking Thread: " +
                        lockOwner + "\n        SeekableInput: " + this);
            }
        }
    }
}
