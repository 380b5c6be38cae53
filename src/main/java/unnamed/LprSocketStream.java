package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Output stream that submits one job to an LPD on port 515: the first write connects and sends the
 * queue, control file and data file commands, and later writes go straight to the socket as data
 * file bytes.
 */
public class LprSocketStream extends OutputStream{

	private final String host;
	private final String dataFileName;
	private final String controlFileName;
	private final byte[] controlFile; /* created from the metadata, using the method buildControlFile */

	private Socket socket;
	private OutputStream output;
	private InputStream input;

	/**
	 * Static and drawn under the class lock, so streams created on different threads get different
	 * job IDs.
	 */
	private static int sequenceNumber; /* used as the job ID, and as part of the data file name */

	private byte[] buffer;
	private boolean initialised;
	private volatile boolean closed;

	LprSocketStream(String host) throws UnknownHostException{
		this.host = host;

		String thisHost;
		{
			final String jobId = nextJobId();

			/* put together the control file from the local host name,
			 * the user name and the data file name.
			 */
			final InetAddress addy = InetAddress.getByName(NetworkFacade.getDomainName());
			if (addy == null) throw new UnknownHostException();

			thisHost = addy.getHostName();

			// The host name is cut to at most 15 characters before it goes into the file names and
			// the H line.
			if (thisHost.length() > 15) thisHost = thisHost.substring(0, 15);

			final StringBuffer dataFileBuffer = new StringBuffer("DOMPDoc");
			dataFileBuffer.append(jobId);

			// For job ID 007 on host "pc1" this gives "dfA007pc1"; the control file name differs
			// only in its "cfA" prefix.
			dataFileName = buildName("dfA", jobId, thisHost);
			controlFileName = buildName("cfA", jobId, thisHost);
			controlFile = buildControlFile(thisHost, "DOMPUser", dataFileBuffer.toString(), dataFileName);
		}
	}

	/**
	 * Build a command from an instruction and its fields and send it to the LPD
	 */
	private final void sendCommand(byte instruction, String[] fields) throws IOException{
		final ByteChunk c = buildCommand(instruction, fields);
		sendRaw(c.data, c.length);
	}

	/* Add a field to a buffer used as a control file for LPR  */
	private static final void appendLine(StringBuffer buffer, String command, String value) {
		buffer.append(command);
		buffer.append(value);
		buffer.append("\n");
	}

	/**
	 * Writes each char as its low byte only, so the string should be ASCII; throws if it would run
	 * past the end of buffer, and returns the offset just after the last byte written.
	 */
	private static final int writeString(byte[] buffer, int offset, String string){
		final int destOffset = string.length() + offset;
		if (destOffset > buffer.length) throw new ArrayIndexOutOfBoundsException();

		int sourceOffset = 0;
		int currentOffset = offset;

		while (currentOffset < destOffset){
			buffer[currentOffset] = (byte)string.charAt(sourceOffset);
			currentOffset++;
			sourceOffset++;
		}
		return destOffset;
	}

	/**
	 * Create a byte[] with a specific instruction and values.
	 */
	private final ByteChunk buildCommand(byte instruction, String[] values) {
		final int length = computeLength(values);

		int chainOffset;
		{
			// The command is written into the shared reusable buffer, so the returned chunk is
			// valid only until the next command is built.
			final byte[] command = ensureBuffer(length);
			command[0] = instruction;
			chainOffset = 1;

			/* put the spaces in between the values, and strip off the last space and add a newline instead */
			for (int i = 0, max = values.length - 1; i < max; i++){
				chainOffset = writeString(command, chainOffset, values[i]);
				command[chainOffset++] = 32;
			}

			/* add the last value and put the newline after it */
			chainOffset = writeString(command, chainOffset, values[values.length - 1]);
			command[chainOffset++] = 10;
		}

		// The chunk wraps the whole buffer, which may be longer than the command; only the first
		// chainOffset bytes belong to it.
		return new ByteChunk(buffer, chainOffset);
	}


	/**
	 * Send a byte[] to the LPD
	 */
	private final void sendBytes(byte[] line) throws IOException{
		sendRaw(line, line.length);
	}

	/* put together the control file: host, user, job name, data file
	 * and name lines, terminated with a zero byte
	 */
	private static byte[] buildControlFile(
		final String thisHost,
		final String user,
		final String job,
		final String dataFileName
		) {
		final StringBuffer buffer = new StringBuffer();

		LprSocketStream.appendLine(buffer, "H", thisHost);
		LprSocketStream.appendLine(buffer, "P", user);
		LprSocketStream.appendLine(buffer, "J", job);
		LprSocketStream.appendLine(buffer, "l", dataFileName);
		LprSocketStream.appendLine(buffer, "U", dataFileName);
		LprSocketStream.appendLine(buffer, "N", job);

		final int bufferLength = buffer.length();
		final byte[] bytes = new byte[bufferLength + 1]; //+1 for the trailer, a zero
		for (int i = 0; i < bufferLength; i++) {
			bytes[i] = (byte)buffer.charAt(i);
		}
		bytes[bytes.length - 1] = 0;
		return bytes;
	}

	/**
	 * Shut down and close the socket and its streams
	 */
	private final synchronized void closeStreams(){
		if (socket != null){
			try{
				socket.shutdownOutput();
			}
			catch(IOException e){
				Logger2.logException(e);
			}
			try{
				socket.shutdownInput();
			}
			catch(IOException e){
				Logger2.logException(e);
			}

		}
		if (output != null){
			try{
				output.close();
			}
			catch(IOException e){
				Logger2.logException(e);
			}
			output = null;
		}
		if (input != null){
			try{
				input.close();
			}
			catch(IOException e){
				Logger2.logException(e);
			}
			input = null;
		}
		if (socket != null){
			try{
				socket.close();
			}
			catch(IOException e){
				Logger2.logException(e);
			}
			socket = null;
		}
	}

	/**
	 * Gives three-digit IDs 000 to 999 by padding with zeros. Once the counter passes 999 it
	 * returns "000" and resets to 1.
	 */
	private static final synchronized String nextJobId(){
		final StringBuilder builder = new StringBuilder();
		if (LprSocketStream.sequenceNumber < 10){
			builder.append("00");
			builder.append(LprSocketStream.sequenceNumber++);
		}
		else if (LprSocketStream.sequenceNumber < 100){
			builder.append("0");
			builder.append(LprSocketStream.sequenceNumber++);
		}
		else if (LprSocketStream.sequenceNumber <= 999){
			builder.append(LprSocketStream.sequenceNumber++);
		}
		else if (LprSocketStream.sequenceNumber > 999){
			builder.append("000");
			LprSocketStream.sequenceNumber = 1;
		}
		return builder.toString();
	}

	/**
	 * Makes up to 90 attempts one second apart, about 90 seconds in all, and gives up early once
	 * close() is called. Only a failed acknowledgement is retried; any other IOException leaves at
	 * once.
	 */
	private final void ensureConnected() throws IOException{
		if (!initialised){
			int timeoutCounter = 90;
			while (!closed && timeoutCounter-- > 0){
				try{
					sendJob();
					initialised = true;
					break;
				}
				catch(LprAckException e){
					closeStreams();
					Logger2.logException(e);
				}

				try {
					Thread.sleep(1000);
				}
				catch (final InterruptedException e) {
					Logger2.logException(e);
					Thread.currentThread().interrupt();
					break;
				}
			}
			if (!initialised) throw new IOException("Unable to initialise to LPR");
		}
	}

	private static final String buildName(String base, String jobId, String host){
		final StringBuffer buffer = new StringBuffer(base);
		buffer.append(jobId);
		buffer.append(host);
		return buffer.toString();
	}

	private final void sendJob() throws IOException{

		/* first we open a connection to LPD on port 515 */
		connect();

		/* each command is followed by a \n, and in the case of a command
		 * taking extra data, the newline is followed by that data
		 */

		/* send a receive job command for the queue */
		sendCommand((byte)2, new String[]{"DOMPQueue"});

		/* send the control file to the server. An exception is thrown if an Ack is not received */
		sendCommand((byte)2, new String[]{ Integer.toString(controlFile.length - 1), controlFileName});
		// The control file goes out with its zero byte, and the server must acknowledge it like a
		// command.
		sendBytes(controlFile);

		/* now send the data file command */
		sendCommand((byte)3, new String[]{ "125899906843000", dataFileName});
	}

	/**
	 * connect to the LPD daemon and setup the sockets
	 * @throws IOException if anything goes wrong.
	 */
	private final synchronized void connect() throws IOException {
		// Any earlier socket is dropped first, so a retry after a failed acknowledgement starts a
		// new connection.
		closeStreams();
		if (closed) throw new IOException("Stream closed");

		final InetSocketAddress socketAddress = new InetSocketAddress(host, 515);
		this.socket = new Socket();

		socket.setKeepAlive(true);

		// Gives up after 5 seconds if the connection is not made.
		socket.connect(socketAddress, 5000);

		output = socket.getOutputStream();
		input = socket.getInputStream();
	}

	/**
	 * Grows only when a longer command is needed, so old bytes can be left past the current
	 * command.
	 */
	private final byte[] ensureBuffer(int length){
		if (buffer == null)
			buffer = new byte[length];
		else if (length > buffer.length)
			buffer = new byte[length];
		return buffer;
	}

	/* Check for a zero response */
	private final void checkAck() throws IOException{
		if (input != null){
			// Any reply other than a single zero byte, or end of stream, counts as a rejection.
			final int ack = input.read();
			if (ack != 0){
				Logger2.logInfo("Failed acknowledgement from LPD");
				throw new LprAckException();
			}
		}
	}

	/**
	 * Computes the length of a command, and accounts for the number of spaces and newlines needed.
	 * @param fields the fields of the command
	 */
	private static final int computeLength(String[] fields) {
		int length = 1 + 1; //instruction code  + newline
		if (fields != null){
			length += (fields.length - 1); // number of spaces
			for (int i = 0; i < fields.length; i++) {
				final String val = fields[i];
				if (val != null) length += val.length();
			}
		}
		return length;
	}

	/**
	 * Send to the server.
	 */
	private final void sendRaw(byte[] buffer, int length) throws IOException{
		if (output != null) output.write(buffer, 0, length);
		if (output != null) output.flush();
		checkAck();
	}

	@Override
	public final void close(){
		// Setting this first stops the retry loop in ensureConnected from trying again.
		closed = true;
		closeStreams();
	}

	@Override
	public final void flush() {
		try {
			if (output != null) output.flush();
		}catch (final IOException e) {
			Logger2.logException(e);
		}
	}

	@Override
	public final void write(int b) throws IOException{
		ensureConnected();

		if (output != null)output.write(b);
		if (output != null)output.flush();
	}

	@Override
	public void write(final byte[] buffer, int off, int len) throws IOException{
		ensureConnected();

		if (output != null)output.write(buffer, off, len);
		if (output != null)output.flush();
	}
}
