/*
 * Gives its FontCache owner positioned byte reads. seek and readFully turn every failure into a
 * ParseException whose message is the original exception's text. For a named resource, the class
 * counts bytes itself in position: seeking forward skips bytes, and seeking backward reopens the
 * resource from the start. A RandomAccessFile source is sought and read directly.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Reads metrics from one of three sources: an InputStream, a RandomAccessFile, or a named resource
 * opened through AppSettings.getInstance().
 */
class MetricsReader {
	final FontCache owner;

	MetricsReader(FontCache owner, InputStream inputStream)
	{
		this.owner = owner;
		this.resourceName = null;
		this.position=0;
		this.stream = inputStream;
	}

	MetricsReader(FontCache owner, RandomAccessFile randomAccessFile) {
		this.owner = owner;
		this.resourceName = null;
		this.position=0;
		this.file = randomAccessFile;
	}

	MetricsReader(FontCache owner, String name) {
		this.owner = owner;
		this.resourceName = null;
		this.position=0;
		this.resourceName = name;
		this.dataStream = new DataInputStream(AppSettings.getInstance().getResourceAsStream(name));
	}

	/**
	 * For a resource: if position is 100 and offset is 40, the stream is reopened, position is
	 * reset to 0, and 40 bytes are skipped. A skip of zero bytes, as at end of stream, ends the
	 * loop with a ParseException.
	 */
	void seek(int offset) throws ParseException {
		try {
			if (this.resourceName!=null){
				// A resource stream cannot seek backwards, so it is reopened
				if (offset<this.position){
					this.dataStream.close();
					this.dataStream = new DataInputStream(AppSettings.getInstance().getResourceAsStream(resourceName));
					this.position=0;
				}
				while (offset>this.position){
					int skipped = this.dataStream.skipBytes(offset-this.position);
					if (skipped <= 0) {
						throw new ParseException("Can't skip to metrics offset");
					}
					this.position+=skipped;
				}
			}else
				this.file.seek(offset);
		}catch (Exception e){
			throw new ParseException(e.toString());
		}
	}

	private String resourceName;
	/**
	 * Bytes consumed so far from a stream source. readFully adds to it, and seek uses it for
	 * resources only.
	 */
	private int position;
	private InputStream stream;

	private RandomAccessFile file;

	private DataInputStream dataStream;

	/**
	 * Closes whichever of the three sources is set, ignoring errors from close.
	 */
	@Override
	protected void finalize()
	{
		if (this.dataStream != null) {
			try {
				this.dataStream.close();
			} catch (IOException e) {
			}
		}
		if (this.file != null) {
			try {
				this.file.close();
			} catch (IOException e) {
			}
		}
		if (this.stream != null) {
			try {
				this.stream.close();
			} catch (IOException e) {
			}
		}
	} 

	/**
	 * A file source uses RandomAccessFile.readFully. A stream source loops until length bytes have
	 * arrived: with length 10, a read of 6 leaves 4 for the next pass. A read returning 0 or -1
	 * raises ParseException.
	 */
	void readFully(byte[] buffer, int start, int length) throws ParseException {
		try {
			if (this.file != null) {
				this.file.readFully(buffer, start, length);
			} else {
				while (length > 0) {
					int i;
					if (this.resourceName != null) {
						i = this.dataStream.read(buffer, start, length);
					} else {
						i = this.stream.read(buffer, start, length);
					}
					if (i <= 0) {
						throw new ParseException("Can't read all metrics data");
					}
					start += i;
					length -= i;
					this.position+=i;
				}
			}
		} catch (Exception e) {
			throw new ParseException(e.toString());
		}
	}
}
