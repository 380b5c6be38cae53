/*
 * Buffers outgoing bytes in a temporary file and hands each finished file to a QueuedFileWriter,
 * which copies it to the subclass's output stream on a separate thread. writeBytes fills the
 * current buffer, closeSession seals it into the queue and opens a fresh one, and closeStreams
 * seals the last one and waits for the queue to drain. The sink and the queue are both created on
 * the first seal and torn down together by resumeReading. Most callbacks only poll the queue, so a
 * write-thread failure surfaces on the caller's thread.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class DriverBase extends NetworkSession
{
    /**
     * Open stream of the current buffer file; null between a seal and the next write or
     * closeSession.
     */
    private OutputStream bufferStream;
    private OutputStream sink;
    /**
     * Set by reset and read by closeStreams to pick the short wait; cleared by suspendReading and
     * resumeReading.
     */
    private boolean cancelled;
    private QueuedFileWriter writeQueue;
    /**
     * Id of the buffer file behind bufferStream, or -1 when none is open; flushToQueue passes it
     * to the queue.
     */
    private int bufferFd = -1;
    
    DriverBase() {
    }
    
    /**
     * Does nothing when no buffer is open, so repeated calls are harmless. The stream is flushed
     * and closed before its id is queued, so the writer thread gets a finished file. The id is
     * then reset to -1 so the same file cannot be queued twice.
     */
    private final void flushToQueue() throws IOException {
        if (this.bufferStream != null) {
            this.bufferStream.flush();
            this.bufferStream.close();
            this.bufferStream = null;
            if (this.bufferFd == -1) {
                throw new IOException("Corrupted output stream");
            }
            if (this.writeQueue == null) {
                this.openSink();
                this.writeQueue = QueuedFileWriter.create(this.sink, true);
            }
            if (this.writeQueue == null) {
                throw new IOException("Failed to create file output queue");
            }
            checkQueueError(this.writeQueue);
            this.writeQueue.add(this.bufferFd);
            this.bufferFd = -1;
        }
    }
    
    private final void openSink() throws IOException {
        if (this.sink == null) {
            this.sink = this.getOutputStream();
            if (this.sink == null) {
                throw new IOException("Failed to open output stream");
            }
        }
    }
    
    /**
     * Turns a failure recorded by the writer thread into an IOException that wraps it. It throws
     * through rethrow, so methods that declare no exceptions can still report it.
     */
    private static final void checkQueueError(final QueuedFileWriter writeQueue) {
        try {
            if (writeQueue != null) {
                final Throwable failure = writeQueue.getFailure();
                if (failure != null) {
                    final IOException ex = new IOException("Error on write thread");
                    ex.initCause(failure);
                    throw ex;
                }
            }
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    private final void createBuffer() throws IOException {
        this.bufferFd = FileFacade.resolveId(".spd");
        if (this.bufferFd == -1) {
            throw new IOException("Failed to create file buffer");
        }
        this.bufferStream = FileFacade.openOutput(this.bufferFd);
        if (this.bufferStream == null) {
            throw new IOException("Failed to open output stream");
        }
    }
    
    public abstract OutputStream getOutputStream() throws IOException;
    
    @Override
    public final void setTimeout(final int i, final int i2) {
        checkQueueError(this.writeQueue);
    }
    
    @Override
    public final void flushOutput() {
        checkQueueError(this.writeQueue);
    }
    
    @Override
    public void suspendReading() {
        this.cancelled = false;
    }
    
    @Override
    public void resumeReading() {
        this.cancelled = false;
        if (this.writeQueue != null) {
            this.writeQueue.close();
            this.writeQueue = null;
        }
        if (this.sink != null) {
            try {
                this.sink.close();
            }
            catch (IOException e) {
                Log.logThrowable(e);
            }
            this.sink = null;
        }
    }
    
    @Override
    public final void closeStreams() throws IOException {
        // The wait is 5000 after reset has cancelled the queue and 600000 otherwise, so a
        // cancelled session does not block for the long period.
        this.flushToQueue();
        if (this.writeQueue != null) {
            this.writeQueue.awaitCompletion(this.cancelled ? 5000L : 600000L);
        }
    }
    
    @Override
    public final void closeSession() throws IOException {
        // An earlier writer failure is reported before more data is queued. A new buffer is then
        // opened at once for the next session's bytes.
        checkQueueError(this.writeQueue);
        this.flushToQueue();
        this.createBuffer();
    }
    
    @Override
    public void sendData(final String s, final String s2, final CacheEntry3 cacheEntry3) {
        checkQueueError(this.writeQueue);
    }
    
    @Override
    public final void flush() {
        checkQueueError(this.writeQueue);
    }
    
    @Override
    public final void writeBytes(final byte[] array, final int off, final int len) {
        try {
            // The buffer is opened on demand, so the first write after construction or after a
            // seal creates it.
            if (this.bufferStream == null) {
                this.createBuffer();
            }
            this.bufferStream.write(array, off, len);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    @Override
    public final void reset() {
        this.cancelled = true;
        if (this.writeQueue != null) {
            this.writeQueue.cancel();
        }
    }
    
    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
