/*
 * Wraps a client socket's streams and writes an HttpResponse to it, taking the body either from
 * the response's input stream or from its byte content. writeResponse sets the date and content
 * length, writes the head and a blank line, and then, unless headerOnly is set, writes len bytes
 * starting at start, in chunked form when the response asks for it. Failures come back as false
 * rather than as exceptions.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Calendar;

/**
 * Writes the content of a HttpResponse object onto the stream of a client
 * socket connection.
 * 
 */
public class SocketConnection {

	private InputStream input;
	private OutputStream output;
	private Socket socket;

	/**
	 * 
	 * @param socket
	 *            Client socket object.
	 */
	public SocketConnection(Socket socket) {
		input = null;
		output = null;
		this.socket = null;
		setSocket(socket);
		// The result of open is not checked; if it fails, the streams stay null.
		open();
	}

	/**
	 * 
	 * @param s
	 *            Client socket.
	 */
	private void setSocket(Socket s) {
		socket = s;
	}

	/**
	 * 
	 * @param http
	 *            HttpResponse object.
	 * @param input
	 *            InputStream object for reading content for HttpResponse
	 *            object.
	 * @param start
	 *            Range start.
	 * @param len
	 *            Length of segment to be written back.
	 * @param headerOnly
	 *            true for writing the HTTP header only, otherwise the body too.
	 * @return boolean.
	 */
	private boolean writeStream(HttpResponse http, InputStream input,
			long start, long len, boolean headerOnly) {
		// Copies up to len bytes in reads no larger than UrlUtils.getBufferSize. With a buffer of
		// 4096 and len 10000, the reads are 4096, 4096 and 1808; in chunked mode each read becomes
		// one chunk with a hex size, so 4096 is sent as 1000.
		boolean bOk = true;
		Calendar tmp = Calendar.getInstance();
		http.setDate(tmp);
		OutputStream output = getOutputStream();

		try {
			// The content length is len, the size of the slice being sent, and it is set before
			// the head is built.
			http.setContentLength(len);

			output.write(http.getHead().getBytes());
			output.write("\r\n".getBytes());

			if (!headerOnly) {
				boolean chunk = http.isChunked();
				if (0 < start) {
					// Skips to the range start; a start of 0 or less skips nothing.
					input.skip(start);
				}
				int n, total, chunkSize = UrlUtils.getBufferSize();
				byte[] buf = new byte[chunkSize];
				// Each read is capped at the smaller of the buffer size and the bytes still owed.
				total = (chunkSize < len)?chunkSize:(int)len;
				n = input.read(buf, 0, total);
				long k = 0;
				// The loop stops at end of stream, when read returns -1 or 0, or once k reaches
				// len.
				while ((n > 0) && (k < len)) {
					k += n;
					if (chunk) {
						output.write(Long.toHexString(n).getBytes());
						output.write("\r\n".getBytes());
					}
					output.write(buf, 0, n);
					if (chunk) {
						output.write("\r\n".getBytes());
					}
					total = (chunkSize < (len-k))?chunkSize:(int)(len-k);
					n = input.read(buf, 0, total);
				} // while

				if (chunk) {
					output.write("0".getBytes());
					output.write("\r\n".getBytes());
				}

				output.flush();
			} else {
				output.flush();
			}
		} catch (Exception e) {
			// Any exception, even in the middle of the body, gives false; bytes already written
			// have already been sent.
			bOk = false;
		} // try

		return bOk;
	}

	/**
	 * 
	 * @param http
	 *            HttpResponse object.
	 * @param buf
	 *            Source for HttpResponse object.
	 * @param headerOnly
	 *            true for writing the HTTP header only, otherwise the body too.
	 */
	private boolean writeBytes(HttpResponse http, byte[] buf, long start,
			long len, boolean headerOnly) {
		// Sends the body in a single write of len bytes from buf at start, as one chunk when
		// chunked. start and len are cast to int, so they must fit in an int and lie within buf.
		boolean bOk = true;
		Calendar tmp = Calendar.getInstance();
		http.setDate(tmp);
		OutputStream output = getOutputStream();

		try {
			http.setContentLength(len);

			output.write(http.getHead().getBytes());
			output.write("\r\n".getBytes());

			if (!headerOnly) {
				boolean chunk = http.isChunked();
				if (chunk) {
					output.write(Long.toHexString(len).getBytes());
					output.write("\r\n".getBytes());
				}
				output.write(buf, (int)start, (int)len);
				if (chunk) {
					output.write("\r\n".getBytes());
					output.write("0".getBytes());
					output.write("\r\n".getBytes());
				}
				output.flush();
			} else {
				output.flush();
			}
		} catch (Exception e) {
			bOk = false;
		} // try

		return bOk;
	}

	/**
	 * 
	 * @return OutputStream for writing in client socket for HttpResponse
	 *         object.
	 */
	private OutputStream getOutputStream() {
		return output;
	}

	/**
	 * 
	 * @param http
	 *            HttpResponse object.
	 * @param headerOnly
	 *            true for writing the HTTP header only, otherwise the body too.
	 * @return boolean.
	 */
	public boolean writeResponse(HttpResponse http, long start, long len,
			boolean headerOnly) {
		// The source depends on hasInputStream: the response's stream if it has one, otherwise its
		// byte content.
		return http.hasInputStream() ? writeStream(http,
				http.getInputStream(), start, len, headerOnly) : writeBytes(
				http, http.getContent(), start, len, headerOnly);
	}

	/**
	 * 
	 * @return boolen.
	 */
	public boolean close() {
		// Closes the input, then the output, then the socket; the first exception stops the rest
		// and the method returns false.
		try {
			if (null != input) {
				input.close();
			}
			if (null != output) {
				output.close();
			}
			getSocket().close();
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * 
	 * @return String.
	 */
	public String getLocalHost() {
		// Returns the address of the local end of the socket.
		return getSocket().getLocalAddress().getHostAddress();
	}

	@Override
	protected void finalize() {
		// Closes the connection when the object is finalized; the result is discarded.
		close();
	}

	/**
	 * 
	 * @return InputStream object for reading content from ClientSocket.
	 */
	public InputStream getInputStream() {
		return input;
	}

	/**
	 * 
	 * @return Client socket.
	 */
	public Socket getSocket() {
		return socket;
	}

	/**
	 * 
	 * @return boolean.
	 */
	public boolean open() {
		boolean bOk = true;
		Socket s = getSocket();
		// Takes both streams from the socket; any exception leaves the rest unset and returns
		// false.
		try {
			input = s.getInputStream();
			output = s.getOutputStream();
		} catch (Exception e) {
			bOk = false;
		}
		return bOk;
	}
}
