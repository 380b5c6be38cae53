package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Writes the contents of queued FileStore files to an OutputStream on a background thread, with cancel ability.
 */
public class FileQueueWriter implements Runnable {

    /**
     * Holds Integer file ids. A value of -1 is the end marker added by awaitComplete.
     */
    private final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    /**
     * The output stream that this queue is linked to
     */
    private final OutputStream output;

    /**
     * If the IDs passed through to this queue should be deleted once processed or on close()
     */
    private final boolean deleteOnClose;

    /**
     * The thread that is working to process events in the queue
     */
    private final Thread worker;

    /**
     * Written and read by both the caller's thread and the worker thread.
     */
    private volatile TaskState state;

    /**
     * If the writer threw an exception. Should be null if everything is fine
     */
    private Throwable error;

    /**
     * When -1, not currently writing. Otherwise equal to the time writing started.
     */
    private long writeStartMillis = -1;

    private final byte[] buffer = new byte[4096];

    /**
     * Creates a new instance bound to the given output
     *
     * @param output An output stream
     * @param deleteOnClose Should the FileStore be notified to delete the files passed through this queue
     */
    private FileQueueWriter(OutputStream output, boolean deleteOnClose) {
        state = TaskState.NOT_STARTED;
        this.output = output;
        this.deleteOnClose = deleteOnClose;
        worker = new Thread(this, "FileQueueWrite");
        worker.setDaemon(true);
    }

    /**
     * Creates a new queue that will read input file ids and write the bytes to the given stream.
     * Upon creation the background thread that processes the queue will be started.
     *
     * @param output        Where data will be written to
     * @param deleteOnClose Should files be deleted?
     * @return A reference to the created queue
     */
    public static final FileQueueWriter create(OutputStream output, boolean deleteOnClose) {
        FileQueueWriter queue = new FileQueueWriter(output, deleteOnClose);
        queue.start();
        return queue;
    }

    /**
     * Determines if the process has been canceled or not. -1 file ids are not considered queue-able.
     *
     * @param fileId File ID to determine queue-ability of
     * @return If the value can still be queued or not
     */
    private final boolean canQueue(int fileId) {
        // -1 is kept as the end marker, so callers cannot queue it as an id. Ids are accepted only
        // before cancel or completion.
        if (fileId != -1) {
            switch (state) {
                case NOT_STARTED:
                case RUNNING:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    private long getWriteElapsed() {
        // Reads the field once into a local, so the -1 check and the elapsed time use the same
        // value.
        long startMillis = writeStartMillis;
        return startMillis == -1 ? 0 : System.currentTimeMillis() - startMillis;
    }

    /**
     * Takes the next FileIndex from the queue. Note: This blocks for a variable amount of time until the next event
     * is in the queue.
     *
     * @return The file index of a file ready to be processed
     */
    private final int takeNext() {
        int entry = -1;
        // A timed poll lets the loop notice a state change within about one second. Receiving -1
        // ends the run by setting COMPLETE.
        while (entry == -1 && state == TaskState.RUNNING) {
            try {
                Integer next = (Integer) queue.poll(1000, TimeUnit.MILLISECONDS);
                if (next != null) {
                    entry = (int) next;
                    if (entry == -1) {
                        state = TaskState.COMPLETE;
                    }
                } else {
                    entry = -1;
                }
            } catch (InterruptedException e) {
                Logger2.logException(e);
            }
        }
        return entry;
    }

    /**
     * Waits up to five seconds while the queue is empty and the writer is not cancelled.
     */
    private void waitForQueue() {
        long accum = 0;
        final long now = System.currentTimeMillis();
        // After each chunk the loop waits while the queue is empty, up to 5000 ms, which slows
        // large files whenever nothing else is queued.
        while (state != TaskState.CANCELING && queue.size() == 0 && accum < 5000) {
            try {
                Thread.sleep(50);
                accum = System.currentTimeMillis() - now;
            } catch (InterruptedException e) {
                Logger2.logException(e);
            }
        }
    }

    /**
     * Moves data from the input stream to the output stream using a buffer to store bytes in between while
     * the thread is cancellable.
     *
     * @param input A readable stream to move data from
     */
    private final void pump(InputStream input) {
        try {
            while (state != TaskState.CANCELING) {
                int read = input.read(buffer);
                // A read of 0 bytes writes nothing but still loops, because only a negative value
                // means end of stream.
                if (read > 0) {
                    writeStartMillis = System.currentTimeMillis();
                    output.write(buffer, 0, read);
                    writeStartMillis = -1;
                } else if (read < 0) {
                    // EOF achieved
                    break;
                }
                waitForQueue();
            }
        } catch (Throwable e) {
            Logger2.logException(e);
            error = e;
        } finally {
            try {
                output.flush();
            } catch (IOException e1) {
                Logger2.logException(e1);
            }
            try {
                input.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
    }

    /**
     * Starts the background thread
     */
    private final void start() {
        worker.start();
    }

    /**
     * Posts a -1 value to the queue and waits for the processing thread to finish. This call will block until
     * the thread has stopped.
     *
     * @param timeout The millisecond timeout for each step of the wait
     * @throws IOException If a write takes longer than the timeout
     */
    public final void awaitComplete(long timeout) throws IOException {
        // The -1 end marker lets the worker finish after it has processed everything queued before
        // it.
        queue.add(-1);
        while (state != TaskState.COMPLETE) {
            try {
                worker.join(timeout);
            } catch (InterruptedException e) {
                Logger2.logException(e);
            }
            // The timeout applies to a single write in progress. When the worker is idle, this
            // loop keeps waiting until it completes.
            if (getWriteElapsed() > timeout) {
                throw new IOException("Write activity timeout");
            }
        }
    }

    /**
     * Queues up a file index to be fed into the source stream of this container.
     *
     * @param fileId A unique ID of the source file
     * @throws IOException If the value can't be enqueued
     */
    public final void add(int fileId) throws IOException {
        // Throws if the writer was cancelled or completed, or if fileId is -1.
        if (!canQueue(fileId) || !queue.add(fileId)) {
            throw new IOException("Failed add");
        }
    }

    /**
     * Marks the writer as cancelling so the processing thread stops.
     */
    public final void cancel() {
        synchronized (this) {
            state = TaskState.CANCELING;
        }
    }

    /**
     * Cancels the writer, drains the remaining queued files (deleting them from the FileStore if deleteOnClose
     * was set) and interrupts the background thread.
     */
    public final void close() {
        cancel(); // Tell the thread to stop
        Collection<Integer> remains = new ArrayList<>();
        // Ids still queued are deleted only when deleteOnClose is set; the file being written when
        // close is called is deleted by run itself.
        queue.drainTo(remains); // Drain any remaining items from the queue before clearing it
        if (deleteOnClose) {
            for (Integer id : remains) {
                FileStore.delete(id);
            }
        }
        queue.clear();
        // The interrupt wakes the poll and sleep calls so the worker sees CANCELING promptly.
        worker.interrupt();
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run() {
        synchronized (this) {
            if (state == TaskState.NOT_STARTED) {
                state = TaskState.RUNNING;
            }
        }
        try {
            int cx = takeNext();
            // The file is deleted in finally, so a missing or failed input is still removed when
            // deleteOnClose is set.
            while (state != TaskState.CANCELING && cx != -1) {
                InputStream input = FileStore.openInput(cx);
                try {
                    if (input == null) {
                        throw new Exception("Failed to open source file");
                    }
                    pump(input);
                } finally {
                    if (deleteOnClose) {
                        FileStore.delete(cx);
                    }
                }
                cx = takeNext();
            }
        } catch (Throwable e) {
            Logger2.logException(e);
            error = e;
        }
        // Set on every exit path, including cancellation and errors, so awaitComplete can return.
        state = TaskState.COMPLETE;
    }
}
