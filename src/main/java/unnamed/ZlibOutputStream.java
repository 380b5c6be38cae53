/*
 * Compresses bytes written to it and passes the result to a wrapped stream. The constructor
 * always sets zStream up to deflate, so decompress is false. Each write hands the caller's array to
 * zStream as input and drains the output to out in buf-sized pieces. finish drains what is left
 * using mode 4. close runs finish, then end, then closes out. After that, zStream and out are
 * null, so the object cannot be used again.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class ZlibOutputStream extends OutputStream {
	protected ZlibStream zStream = new ZlibStream();
	/**
	 * Size of each output chunk. buf is allocated from this value when the object is built, so the
	 * two must stay the same size.
	 */
	protected int bufsize = 512;
	/**
	 * Flush mode passed to every inflate or deflate call in write; finish always uses 4 instead.
	 */
	protected int flushMode = 0;
	protected byte[] buf = new byte[bufsize];
	/**
	 * Reused by write(int) so that a single byte goes through the same array path as a bulk write.
	 */
	protected byte[] singleByte = new byte[1];
	protected OutputStream out;
	/**
	 * Chooses inflate or deflate in end, finish and write; init always sets it to false.
	 */
	protected boolean decompress;

	public ZlibOutputStream(OutputStream out, int pLevel) {
		super();
		init(out, pLevel, false);
	}

	private void init(OutputStream out, int level, boolean nowrap) {
		this.out = out;
		zStream.startDeflate(level, nowrap);
		decompress = false;
	}

	@Override
	public void close() throws IOException {
		try {
			try {
				finish();
			} catch (Exception e) {
				// only I/O failures while finishing are ignored
				if (!(e instanceof IOException)) {
					throw e;
				}
			}
		} finally {
			// Runs even when finish throws, so the ZlibStream is released and out is closed either
			// way.
			end();
			out.close();
			out = null;
		}
	}

	public void end() {
		// zStream is set to null after it is freed, so a second call to end does nothing.
		if (zStream == null) {
			return;
		}
		if (decompress) {
			zStream.endInflate();
		} else {
			zStream.endDeflate();
		}
		zStream.free();
		zStream = null;
	}

	public void finish() {
		try {
			// Each pass resets the output window to the whole of buf. The loop stops when no input
			// is left and the last call left room in buf, meaning nothing more was produced.
			do {
				zStream.outputBuf = buf;
				zStream.nextOut = 0;
				zStream.availOut = bufsize;

				int err;
				if (decompress) {
					err = zStream.inflate(4);
				} else {
					err = zStream.deflate(4);
				}

				// Codes 0 and 1 both count as success here, whereas write accepts 1 only when
				// inflating.
				if (err != 1 && err != 0) {
					throw new CorruptDataException((decompress ? "de" : "in") + "flating: " + zStream.message);
				}

				if (bufsize - zStream.availOut > 0) {
					out.write(buf, 0, bufsize - zStream.availOut);
				}
				if (zStream.availIn <= 0 && zStream.availOut != 0) {
					break;
				}
			} while (true);

			flush();
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void flush() throws IOException {
		out.flush();
	}

	@Override
	public void write(int b) {
		singleByte[0] = (byte) b;
		write(singleByte, 0, 1);
	}

	@Override
	public void write(byte[] b, int off, int len) {
		try {
			if (len == 0) {
				return;
			}
			// zStream reads straight from the caller's array starting at off. Nothing is copied
			// here, so b must stay unchanged until the call returns.
			zStream.inputBuf = b;
			zStream.nextIn = off;
			zStream.availIn = len;

			// Repeats until the input is used up and a call no longer fills buf completely.
			do {
				zStream.outputBuf = buf;
				zStream.nextOut = 0;
				zStream.availOut = bufsize;

				int err;
				if (decompress) {
					err = zStream.inflate(flushMode);
				} else {
					err = zStream.deflate(flushMode);
				}

				switch (err) {
					case 0:
						break;
					// When deflating, code 1 falls through to the default branch, so it is
					// accepted only while inflating.
					case 1:
						if (decompress) {
							break;
						}
					default:
						throw new CorruptDataException((decompress ? "de" : "in") + "flating: " + zStream.message);
				}
				out.write(buf, 0, bufsize - zStream.availOut);
				// Example with bufsize 512: output of 700 bytes fills buf (availOut 0), so the
				// loop runs again. The next pass writes 188 bytes and leaves availOut at 324,
				// which ends the loop once availIn is 0.
				if (zStream.availIn <= 0 && zStream.availOut != 0) {
					break;
				}
			} while (true);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
