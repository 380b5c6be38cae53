package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A {@link ByteSource} implementation that stores the contents of the source
 * in a temporary file.
 */
public class TempFileSource extends ByteSource {
	
	private static final AtomicLong COUNTER = new AtomicLong();
	
	/**
	 * Constructs a new {@link TempFileSource}, reading in all of the data
	 * from the specified job
	 * 
	 * @param job The info of the source
	 */
	public TempFileSource(FontInfo job) {
		// The file name is the current time in milliseconds plus a per-process counter, so two
		// sources created within the same millisecond get distinct paths.
		path = DriverLoader.getCacheDir() + Long.toString(System.currentTimeMillis()) + "_" + COUNTER.getAndIncrement();
		OutputStream out = null;
		try {
			File file = new File(path);
			// A leftover file at this path is removed so createNewFile can succeed; if it still
			// fails, the source is left without data.
			if (file.exists()) {
				file.delete();
			}
			if (!file.createNewFile()) {
				return;
			}
			out = new FileOutputStream(file);
			// With alignment 2 the job is serialised by JobWriter; otherwise the raw bytes of its
			// stream are copied from offset 0.
			if (job.alignment == 2) {
				new JobWriter(job).writeTo(out);
			} else {
				byte[] buffer = new byte[8 * 1024];
				DataStream ds = job.cacheKey;
				ds.seek(0, 0);
				
				int read = ds.read(buffer);
				// A read of zero or less ends the copy.
				while (read > 0) {
					out.write(buffer, 0, read);
					read = ds.read(buffer);
				}
			}
			out.flush();
		} catch (IOException ioe) {
			Logger2.logException(ioe);
		} catch (DataFormatException2 dfe) {
			Logger2.logException(dfe);
		} catch (FormatException2 ffe) {
			Logger2.logException(ffe);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ioe) {
					Logger2.logException(ioe);
				}
			}
		}
	}
	
	/**
	 * Constructs a new {@link TempFileSource}, reading in the specified bit of
	 * data from the specified input.
	 * 
	 * @param source The source to read from
	 * @param start The offset where the data to read in starts
	 * @param length The number of bytes of data to read in
	 */
	public TempFileSource(DataStream source, long start, int length) {
		path = DriverLoader.getCacheDir() + Long.toString(System.currentTimeMillis()) + "_" + COUNTER.getAndIncrement();
		OutputStream out = null;
		try {
			File file = new File(path);
			if (file.exists()) {
				file.delete();		
			}			
			if (!file.createNewFile()) {
				return;
			}
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8 * 1024];
			source.seek(start, 0);
			// Each read is capped at the bytes still wanted, e.g. length 20000 reads 8192, 8192,
			// then 3616.
			int read = source.readInto(buffer, Math.min(length, buffer.length));
			while (read > 0) {
				out.write(buffer, 0, read);
				length -= read;
				// Once length reaches zero the cap is zero, which is expected to end the loop.
				read = source.readInto(buffer, Math.min(length, buffer.length));
			}	
			out.flush();
		} catch (IOException ioe) {
			Logger2.logException(ioe);
		} catch (DataFormatException2 dfe) {
			Logger2.logException(dfe);
		} catch (FormatException2 ffe) {
			Logger2.logException(ffe);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ioe) {
					Logger2.logException(ioe);
				}
			}
		}
	}
	
	/**
	 * Constructs a {@link TempFileSource} without a cache file.
	 */
	public TempFileSource() {
		/* Does nothing */
	}

	/**
	 * Opens the cache file for reading.
	 * 
	 * @return the reader, or null if the file could not be opened
	 */
	public DataStream openReader() {
		DataStream source = null;
		try {
			// With the no-argument constructor, path is unset when this is called.
			source = FileSourceList.openFile(path);
		} catch (RuntimeException ioe) {
			Logger2.logException(ioe);
		}
		return source;
	}
	
	/**
	 * Deletes the cache file if it exists.
	 */
	public void dispose() {
		// Sources built without a cache file have no path and nothing to delete.
		if (path != null) {
			File file = new File(path);
			if (file.exists() && !file.isDirectory()) {
				file.delete();
			}
		}
	}
}
