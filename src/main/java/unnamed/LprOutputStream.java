package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * LPR output device, implemented as an output stream.
 */
public class LprOutputStream extends OutputStream {
	/*
	 * Statics
	 */
	private static int connectionCount; // job counter
	
	/*
	 * Members
	 */
	private final String host;
	private final byte[] controlData;
	private Socket socket;
	private OutputStream socketOut;
	private InputStream socketIn;
	private final String controlFileName;
	private final String dataFileName;
	private boolean initialised; // we reserve the connection until [or unless]
									// we actually have data to send
	private volatile boolean closed;
	private byte[] buffer;
	
	/**
	 * Constructor. The actual connection is made on first write
	 *
	 * @param host
	 *            the hostname which hosts the printer. The port is fixed at the
	 *            LPD port (515)
	 * @throws UnknownHostException
	 */
	LprOutputStream(final String host) throws UnknownHostException {
		// No socket is opened here. The connection is made on the first write, and close() stops
		// any retries.
		this.host = host;
		// generate a job name
		String jobNumber = nextJobId();
		InetAddress ip = InetAddress.getByName(NetworkFacade.getDomainName());
		if (ip == null) throw new UnknownHostException();
		// The machine name is cut to 15 characters before it goes into the file names and the
		// control file.
		String machineName = ip.getHostName();

		// remember: names must be 15 chars or less
		if (machineName.length() > 15) machineName = machineName.substring(0, 15);
		StringBuffer name = new StringBuffer("DOMPDoc").append(jobNumber);
		// Both names share the job number and machine. For example, job "007" on host "printhost"
		// gives "dfA007printhost" and "cfA007printhost".
		this.dataFileName = buildName("dfA", jobNumber, machineName);
		this.controlFileName = buildName("cfA", jobNumber, machineName);
		this.controlData= buildControlFile(machineName, "DOMPUser", name.toString(), dataFileName);
	}
	
	/*
	 * Send a command on the socket
	 */
	private final void sendCommand(final byte command, final String[] optionalParameters) throws IOException {
		java.nio.ByteBuffer cmd = buildCommand(command, optionalParameters);
		sendData(cmd.array(), cmd.limit());
	}
	
	// helpers
	private final java.nio.ByteBuffer buildCommand(final byte command, final String[] optionalParameters) {
		// Layout: command byte, parameters separated by single spaces, then LF. Example: command 2
		// with {"12", "cfA007h"} needs 1+2+1+7+1 = 12 bytes.
		byte[] b = ensureBuffer(commandLength(optionalParameters));
		int end;
		int start = 0;
		b[start++] = command;
		// Needs at least one non-null parameter. An empty array makes space -1 and fails on the
		// index.
		int space = optionalParameters.length - 1;
		for (int i = 0; i < space; ++i) {
			end = writeAscii(b, start, optionalParameters[i]);
			b[end] = 32;
			start = end + 1;
		}
		end = writeAscii(b, start, optionalParameters[space]);
		b[end++] = 10;
		// The buffer is reused and may be longer than this command, so the real length travels
		// with it.
		return java.nio.ByteBuffer.wrap(b, 0, end);
	}
	private final void sendBytes(final byte bytes[]) throws IOException {
		sendData(bytes, bytes.length);
	}
	
	// helpers
	private static final void appendLine(final StringBuffer b, final String component, final String value) {
		b.append(component);
		b.append(value);
		b.append("\n");
	}
	/*
	 * Generate the control file, terminated by a 0 byte
	 */
	private static byte[] buildControlFile(final String machine, final String user, final String jobName, final String dataFile) {
		// Each line is a letter, a value and LF. Each char is cast to a byte, so only ASCII text
		// comes through intact.
		StringBuffer b = new StringBuffer();
		appendLine(b, "H", machine);
		appendLine(b, "P", user);
		appendLine(b, "J", jobName);
		appendLine(b, "l", dataFile);
		appendLine(b, "U", dataFile);
		appendLine(b, "N", jobName);
		int length = b.length();
		byte[] data = new byte[length + 1];
		for (int i = 0; i < length; i++)
			data[i] = (byte) b.charAt(i);
		// The trailing 0 byte is sent but is not counted in the announced length
		// (controlData.length - 1 in sendJob).
		data[length] = 0;
		return data;
	}
	/**
	 * Every step logs its own failure and carries on, so one failing close does not skip the rest.
	 * Fields are nulled so repeat calls are harmless.
	 */
	private final synchronized void closeStreams() {
		if (socket != null) {
			try {
				socket.shutdownOutput();
			} catch (IOException e) {
				Log.logException(e);
			}
			try {
				socket.shutdownInput();
			} catch (IOException e) {
				Log.logException(e);
			}
		}
		if (socketOut != null) {
			try {
				socketOut.close();
			} catch (IOException e) {
				Log.logException(e);
			}
			socketOut = null;
		}
		
		if (socketIn != null) {
			try {
				socketIn.close();
			} catch (IOException e) {
				Log.logException(e);
			}
			socketIn = null;
		}
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				Log.logException(e);
			}
			socket = null;
		}
	}
	
	private static final String buildName(final String prefix, final String number, final String machine) {
		return new StringBuffer(prefix).append(number).append(machine).toString();
	}
	/**
	 * The buffer only grows and is never shrunk.
	 */
	private final byte[] ensureBuffer(final int length) {
		if (buffer == null)
			buffer = new byte[length];
		else {
			if (length > buffer.length)
				buffer = new byte[length];
		}
		return buffer;
	}
	/**
	 * Generate the next zero-padded job number, wrapping after 999
	 *
	 * @return the next job id
	 */
	private static final synchronized String nextJobId() {
		// Pads to three digits: 0 gives "000", 7 gives "007", 42 gives "042".
		StringBuilder b = new StringBuilder();
		if (connectionCount < 10) {
			b.append("00");
			b.append(connectionCount++);
		} else if (connectionCount < 100) {
			b.append("0");
			b.append(connectionCount++);
		} else if (connectionCount > 999) {
			b.append("000");
			connectionCount = 1;
		} else {
			b.append(connectionCount++);
		}

		return b.toString();
	}
	private static final int commandLength(final String[] optionalParameters) {
		int size = 2; // command and new line;
		if (optionalParameters != null) {
			// separate each parameter with a space
			size += (optionalParameters.length - 1);
			for (int i = 0; i < optionalParameters.length; ++i) {
				String entry = optionalParameters[i];
				if (entry != null)
					size += entry.length();
			}
		}
		return size;
	}
	/**
	 * Write an ASCII string to the array, returning the next free position in
	 * the array.
	 *
	 * @param dest
	 *            to write to
	 * @param position
	 *            position to start writing at
	 * @param text
	 *            the string to stuff in
	 * @return the first free position after the string
	 */
	private static final int writeAscii(final byte[] dest, final int position, final String text) {
		int strLen = text.length();
		int end = position + strLen;
		// Throws instead of writing past the array. Each char is stored as its low byte.
		if (end > dest.length)
			throw new ArrayIndexOutOfBoundsException();
		else if (strLen > 0) {
			for (int i = position, j = 0; i < end; i++)
				dest[i] = (byte) text.charAt(j++);
		}
		return end;
	}
	
	/**
	 * Initialise the sending connection.
	 *
	 * @throws IOException
	 */
	private final void ensureInitialised() throws IOException {
		if (initialised) return;
		// Up to 90 attempts, one second apart, so about 90 seconds before giving up.
		int attempts = 90;
		while (!closed) {
			if (attempts-- > 0) {
				try {
					sendJob(); // connect again
					initialised = true;
					break;
				} catch (LprAckException e) {
					// Only LprAckException is retried, after closing the streams. Any other
					// exception from sendJob leaves this method at once.
					closeStreams();
					Log.logException(e);
				}
			} else break;
			// An interrupt is logged and ends the loop. A close() from elsewhere ends the loop too.
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				Log.logException(e);
				Thread.currentThread().interrupt();
				break;
			}
		}
		if (!initialised) throw new IOException("Unable to initialise to LPR");
	}
	private final void sendJob() throws IOException {
		// Order matters: queue command, control-file command, control file, then data-file
		// command. Each send waits for its acknowledgement before the next.
		connect();
		// 2<queue name><LF>
		sendCommand((byte) 2, new String[]{"DOMPQueue"});
		// 2<length> <control file name><LF>
		sendCommand((byte) 2, new String[]{Integer.toString(controlData.length - 1), controlFileName});
		// the control file, ending with a 0-byte
		sendBytes(controlData);
		// 3<length> <data file name><LF>
		sendCommand((byte) 3, new String[]{"125899906843000", dataFileName});
	}
	/**
	 * Set up the connection
	 *
	 * @throws IOException
	 */
	private final synchronized void connect() throws IOException {
		// Drops any earlier socket, so a retry always starts on a fresh connection.
		closeStreams();
		if (closed) throw new IOException("Stream closed");
		InetSocketAddress endpoint = new InetSocketAddress(host, 515); // LPD port
		socket = new Socket();
		socket.setKeepAlive(true);
		// Fails after 5 seconds if the host does not accept.
		socket.connect(endpoint, 5 * 1000);
		socketOut = socket.getOutputStream();
		socketIn = socket.getInputStream();
	}
	/**
	 * Check for an acknowledgement, which is a single byte '0' for good. Any
	 * other value causes the connection to be reopened and the whole job to be
	 * resent from the beginning
	 *
	 * @throws IOException
	 */
	private final void checkAck() throws IOException {
		// With no input stream, no acknowledgement is checked.
		if (socketIn != null) {
			// End of stream and a nonzero byte both count as failure.
			if (socketIn.read() != 0) {
				Log.logError("Failed acknowledgement from LPD");
				throw new LprAckException(); // no acknowledgement or acknowledgement != 0
			}
		}
	}
	// send bytes and wait for an acknowledgement
	private final void sendData(final byte[] src, final int length) throws IOException {
		if (socketOut != null) socketOut.write(src, 0, length);
		if (socketOut != null) socketOut.flush();
		checkAck();
	}
	/*
	 * OutputStream
	 */
	@Override
	public final void close() {
		// Set before closing the streams so a running retry loop sees it and stops.
		closed = true;
		closeStreams();
	}
	@Override
	public final void flush() {
		try {
			if (socketOut != null) socketOut.flush();
		} catch (IOException e) {
			Log.logException(e);
		}
	}
	@Override
	public final void write(final int arg0) throws IOException {
		// Data writes are flushed right away and wait for no acknowledgement.
		ensureInitialised();
		if (socketOut != null) socketOut.write(arg0);
		if (socketOut != null) socketOut.flush();
	}
	@Override
	public void write(final byte[] src, final int srcOffset, final int length) throws IOException {
		ensureInitialised();
		if (socketOut != null) socketOut.write(src, srcOffset, length);
		if (socketOut != null) socketOut.flush();
	}
}
