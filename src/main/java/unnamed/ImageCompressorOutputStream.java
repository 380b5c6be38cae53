/*
 * Turns bytes written to this stream into JPEG output on out. A worker thread, started in the
 * constructor, reads those bytes through a piped input and runs JpegEncoder.encode, saving any
 * throwable in error. close shuts the writing side, waits for the worker, closes out, and then
 * throws an IOException that wraps the worker's error if there was one.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCompressorOutputStream extends BufferedPipedOutputStream implements Closeable,Runnable {
    /**
     * Written by the worker and read in close after join; join makes the write visible to the
     * closing thread.
     */
    private Throwable error;
    private final OutputStream out;
    private final Dimensions3 geometry;
    private final int quality;
    private final Thread worker;
    private final InputStream pipedInput;
    private final int level2;

    public ImageCompressorOutputStream(final OutputStream out,Dimensions3 geometry,int quality,int level2) throws IOException {
        // The pipe must exist before the thread starts, because run reads from it immediately.
        this.pipedInput = ImageCompressorOutputStream.createInput(this);
        this.out = out;
        this.geometry = geometry;
        this.quality = quality;
        this.level2 = level2;
        this.worker = new Thread(this,"ImageCompressorOutputStream");
        this.worker.start();
    }

    private static final BufferedPipedInputStream createInput(final ImageCompressorOutputStream ros) throws IOException {
        BufferedPipedInputStream pipedInput;
        try {
            pipedInput = new BufferedPipedInputStream(ros,8192);
        }
        catch(NoSuchMethodError e) {
            Logger2.logException(e);
            // Falls back to the constructor without a buffer size when the sized one is not
            // available at runtime.
            pipedInput = new BufferedPipedInputStream(ros);
        }
        return pipedInput;
    }

    @Override
    public void close() throws IOException {
        IOException error = null;
        try {
            super.close();
        } catch(IOException ie) {
            error = ie;
        }

        try {
            this.worker.join();
        } catch(InterruptedException ie2) {
            // An interrupt while waiting is reported only if the worker left no error of its own;
            // otherwise it is just logged.
            if(this.error == null)
            {
                this.error = ie2;
            }
            else
            {
                Logger2.logException(ie2);
            }
        }
        if(this.out != null)
        {
            try {
                this.out.close();
            } catch(IOException ie) {
                if(error != null)
                {
                    Logger2.logException(error);
                }
                error = ie;
            }
        }
        // A worker error takes priority: any close error is logged and replaced by an IOException
        // whose cause is the worker's throwable.
        if(this.error != null) {
            if(error != null)
            {
                Logger2.logException(error);
            }
            error = new IOException("ImageCompressorOutputStream thread error");
            error.initCause(this.error);
        }
        if(error != null)
        {
            // The value thrown is always an IOException, which close already declares.
            throw sneakyThrow(error);
        }
    }

    @Override
    public void run() {
        try
        {
            try
            {
                JpegEncoder.encode(this.pipedInput,new Resolution(this.geometry.width,this.geometry.height),0,8,this.out,this.level2,this.quality);
                this.out.flush();
            }
            catch(Throwable e)
            {
                // Catching Throwable means Errors from the encoder also reach close rather than
                // dying silently with the thread.
                this.error = e;
            }
        }
        finally
        {
            try
            {
                // The pipe is closed even when encoding fails. A close failure is kept only if no
                // earlier error was recorded.
                this.pipedInput.close();
            }
            catch(Throwable e)
            {
                if(this.error == null)
                {
                    this.error = e;
                }
                else
                {
                    Logger2.logException(e);
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
