package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BufferedFileOutput extends ConnectionBase {
    private boolean cancelled;
    private OutputStream outputStream;
    private OutputStream currentStream;
    private FileQueueWriter writeQueue;
    private int bufferId = -1;

    BufferedFileOutput() {
    }

    public abstract OutputStream getOutputStream() throws IOException;

    @Override
    public final void moveTo(int param1, int param2) {
        checkWriteError(writeQueue);
    }

    @Override
    public final void beginPage() {
        checkWriteError(writeQueue);
    }

    @Override
    public void open() {
        cancelled = false;
    }

    @Override
    public void closeJob() {
        cancelled = false;
        if (writeQueue != null) {
            writeQueue.close();
            writeQueue = null;
        }
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException exc) {
                Logger2.logException(exc);
            }
            outputStream = null;
        }
    }

    @Override
    public final void endJob() throws IOException {
        closeBuffer();
        if (writeQueue != null) {
            writeQueue.awaitComplete(cancelled ? 5000L : 600000L);
        }
    }

    @Override
    public final void flushOutput() throws IOException {
        checkWriteError(writeQueue);
        closeBuffer();
        openBuffer();
    }

    @Override
    public void startJob(String s, String s2, CacheEntry3 binaryPayload) {
        checkWriteError(writeQueue);
    }

    @Override
    public final void endPage() {
        checkWriteError(writeQueue);
    }

    private static final void checkWriteError(FileQueueWriter queue) {
        try {
            if (queue != null) {
                Throwable t = queue.getError();
                if (t != null) {
                    IOException exc = new IOException("Error on write thread");
                    exc.initCause(t);
                    throw exc;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final void ensureOutputStream() throws IOException {
        if (outputStream == null) {
            outputStream = getOutputStream();
            if (outputStream == null) {
                throw new IOException("Failed to open output stream");
            }
        }
    }

    private final void openBuffer() throws IOException {
        bufferId = FileStore.indexOf("");
        if (bufferId == -1) {
            throw new IOException("Failed to create file buffer");
        }
        currentStream = FileStore.openOutput(bufferId);
        if (currentStream == null) {
            throw new IOException("Failed to open output stream");
        }
    }

    private final void closeBuffer() throws IOException {
        if (currentStream != null) {
            currentStream.flush();
            currentStream.close();
            currentStream = null;
            if (bufferId == -1) {
                throw new IOException("Corrupted output stream");
            }
            if (writeQueue == null) {
                ensureOutputStream();
                writeQueue = FileQueueWriter.create(outputStream, true);
            }
            if (writeQueue == null) {
                throw new IOException("Failed to create file output queue");
            }
            checkWriteError(writeQueue);
            writeQueue.add(bufferId);
            bufferId = -1;
        }
    }

    @Override
    public final void writeBytes(byte[] data, int offset, int length) {
        try {
            if (currentStream == null) {
                openBuffer();
            }
            currentStream.write(data, offset, length);
        } catch (Throwable exc) {
            throw sneakyThrow(exc);
        }
    }

    @Override
    public final void abort() {
        cancelled = true;
        if (writeQueue != null) {
            writeQueue.cancel();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
