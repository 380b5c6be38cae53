/*
 * Base of the output threads that pass a finished print file to a byte sink as it is: runJob
 * copies the data, then cleans up and closes the sink whether the copy ended or failed.
 */
package unnamed;

import java.io.IOException;

public abstract class StreamThread extends OutputThread {
    /** Settings of the job, handed on to the sink with the data; null sends the defaults. */
    protected JobCallback jobSettings;

    protected StreamThread(String threadName) {
        super(threadName);
    }

    @Override
    protected final void runJob() throws IOException {
        try {
            copyData();
        } finally {
            cleanup();
            // As the raster thread closes its printer: the connection ends the job, and the job
            // hears that its stream closed.
            sink.close();
        }
    }

    protected abstract void copyData() throws IOException;

    protected abstract void cleanup();
}
