/*
 * Turns the bytes written to it into compressed JPEG output on a background thread. The
 * constructor connects a buffered pipe input to this stream and starts a worker thread. The
 * worker's run passes that input, the compressor, the quality and the block size to
 * JpegEncoder.encode, which writes to the sink. Callers write the raw data and then must call
 * close, which closes the writing side, waits for the worker, closes the sink and rethrows any
 * failure.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.SneakyThrows;

/**
 * Compress input as JPG data and output to another stream
 */

public class ImageCompressingOutputStream extends BufferedPipedOutputStream
implements Closeable, Runnable {
	private final InputStream pipeInput;  /* Connected to this output stream */
	private final OutputStream sink; /* Output side of the compressor */

	private final Resolution compressor; /* Compression object */

	private final int quality; /* Compression quality */
	private final int blockSize; /* Block size for passing data to the compressor */

	private final Thread worker;
	/**
	 * The worker writes threadError, and close reads it only after join, which makes the worker's
	 * write visible to close.
	 */
	private Throwable threadError;

	/**
	 * Create a compressing output stream
	 * @param aSink Output stream to send compressed data to
	 * @param aCompressor Compression object to use
	 * @param aQuality Quality of compressed output
	 * @param aBlockSize Size of the block to pass to the compressor
	 * @exception IOException The pipe input could not be created
	 *                  
	 */
	public ImageCompressingOutputStream(OutputStream aSink, Resolution aCompressor, int aQuality, int aBlockSize)
	throws IOException {
		this.pipeInput = createPipeInput(this);
		this.sink = aSink;
		this.compressor = aCompressor;

		this.quality = aQuality;
		this.blockSize = aBlockSize;

		this.worker = new Thread(this, "ImageCompressorOutputStream");
		this.worker.start();
	}

	/**
	 * Tries the constructor that takes an 8192-byte buffer size first, and falls back to the
	 * one-argument form if that constructor is missing at run time.
	 */
	private static final BufferedPipedInputStream createPipeInput(ImageCompressingOutputStream owner)
	throws IOException {
		BufferedPipedInputStream pipeInput;
		try {
			pipeInput = new BufferedPipedInputStream(owner, 8192);
		} catch (NoSuchMethodError e) {
			Log.logThrowable(e);
			pipeInput = new BufferedPipedInputStream(owner);
		}
		return pipeInput;
	}

	/**
	 * Flush and close the streams used, returning when compression finishes
	 *                  
	 */
	@Override
	@SneakyThrows
	public void close() {
		// Flush our output buffer
		IOException pendingException = null;
		try {
			// The writing side is closed before the join so that the encoder can reach the end of
			// its input and the worker can finish.
			super.close();
		} catch (IOException e) {
			pendingException = e;
		}

		// Wait for the writer thread to finish
		try {
			this.worker.join();
		} catch (InterruptedException e) {
			// An interrupt during the join is recorded as the thread error only if the worker has
			// not already reported one.
			if (threadError == null) {
				threadError = e;
			} else {
				Log.logThrowable(e);
			}
		}
		// Close the output
		if ( sink != null ) {
			try {
				this.sink.close();
			} catch (IOException e) {
				// Only one exception is thrown in the end, so any earlier exception is logged
				// before it is replaced.
				if (pendingException != null) {
					Log.logThrowable(pendingException);
				}
				pendingException = e;
			}
		}
		if (threadError != null) {
			if (pendingException != null) {
				Log.logThrowable(pendingException);
			}
			// A worker error takes precedence: any I/O error from closing is logged, and an
			// IOException wrapping the worker's throwable is thrown instead.
			pendingException = new IOException("ImageCompressorOutputStream thread error");
			pendingException.initCause(threadError);
		}
		if (pendingException != null) {
			throw pendingException;
		}
	}

	@Override
	public void run() {
		try {
			JpegEncoder.encode(pipeInput, this.compressor, 0, 8,
					this.sink, this.blockSize, this.quality);
			this.sink.flush();
		}
		catch (Throwable e)
		{
			this.threadError = e;
		} finally {
			// The pipe input is closed whether encoding succeeded or failed; an error from closing
			// it is kept only if no error was recorded before.
			try {
				pipeInput.close();
			} catch (Throwable e) {
				if (this.threadError == null) {
					this.threadError = e;
				} else {
					Log.logThrowable(e);
				}
			}
		}
	}
}
