/*
 * Sends byte slices for a DocumentHandle session over a socket, and hands them to the session
 * itself when no connection could be made. The constructor walks the service entries from
 * LookupCache by index and stops at the first endpoint that accepts a connection, which is sent
 * the handle bytes first. Callers then set a slice with setPending and call writePending until it
 * returns true; each call sends as much as the ReadBufferController allows and updates a running
 * CRC that closeAndGetChecksum returns.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class SocketUploader {
    private final DocumentHandle session;

	private final ReadBufferController flowControl;

	private final Crc32 checksum;

	private final LookupCache core;

    private byte[] data;

    private int dataOffset;

    private int dataLength;

	/**
	 * Bytes of the current slice already sent, counted from dataOffset.
	 */
	private int offset;

    /**
     * Bytes sent across all slices; passed to the session as the count for each chunk it receives
     * instead of the socket.
     */
    private long totalWritten;

    private SocketWriter writer;

    private Socket socket;

    public SocketUploader(LookupCache core, DocumentHandle session, String domain) throws IOException {
		this.checksum = new Crc32();
        this.core = core;
        this.session = session;
		this.flowControl = new ReadBufferController(this.session);
		this.totalWritten = 0;
        this.data = null;

        int index = 0;
        while (true) {
            StringBuffer result = new StringBuffer();
            StringBuffer statusMessage = new StringBuffer();
            if (this.core.getServiceInformation(index, result, statusMessage)) {
                String address = result.toString();
                if (address.compareToIgnoreCase("0.0.0.0") == 0 || address.length() == 0) {
                    return;
                }

                URL parsed = new URL("http://" + address);

                int port = parsed.getPort();

                // Only the first entry tries the given domain, on that entry's port, before trying
                // the entry's own host.
                if (index == 0 && tryConnect(domain, port)) {
                    return;
                }

                String hostName = parsed.getHost();

                // Skips the host when it matches the domain already tried on this port.
                if (!(index == 0 && domain.equals(hostName)) && tryConnect(hostName, port)) {
                    return;
                }
            }

            ++index;
        }
    }

    private boolean tryConnect (String domain, int port) {
        try {
            InetSocketAddress endpoint = new InetSocketAddress(domain, port);
            socket = new Socket ();
            socket.connect(endpoint, 5000);  // 5 sec timeout

            writer = new SocketWriter(socket);
            // The handle bytes go out first on every new connection.
            session.writeTo(writer);

            return true;
        } catch (IOException e) {
            Logger2.logException (e);
            StreamUtil.closeQuietly(socket);
            // Clearing both means a failed attempt leaves nothing behind, so the next attempt or
            // the session route starts with null socket and writer.
            socket = null;
            writer = null;
        }

        return false;
    }

	public int allowance (int size) {
        return flowControl.getReadSize(size);
    }

    public boolean writePending() throws IOException {
        int remaining = dataLength - offset;
        if (remaining == 0) {
            return true;
        }

        int readSize = allowance(remaining);

        byte[] writeData;
		// The caller's array is sent as is only when the whole array is one slice sent in one
		// step; otherwise the allowed part is copied, for example slice offset 10, length 100 and
		// allowance 40 copies bytes 10 to 49 and returns false.
		if (offset == 0 && readSize == remaining && dataOffset == 0 && dataLength == data.length) {
            writeData = data;
        }
        else {
            writeData = new byte[readSize];
            System.arraycopy(data, dataOffset + offset, writeData, 0, readSize);
        }

        if (writer != null) {
            writer.write(writeData, 0, writeData.length);
        } else {
            // no socket: hand the bytes to the session instead
            session.verifyChecksum(writeData, (int)totalWritten);
        }

        checksum.update(writeData);
        totalWritten += readSize;
        offset += readSize;

        flowControl.recordTransfer(readSize);

        // True once the slice is fully sent; data is dropped then, and later calls return true
        // because remaining is 0.
        if (readSize == remaining) {
            data = null;
            return true;
        }

        return false;
    }

    public int closeAndGetChecksum () {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            Logger2.logException (e);
        }

        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Logger2.logException (e);
        }

        // CRC of every byte handed out by writePending, whether it went to the socket or to the
        // session.
        return checksum.getValue();
    }

    public void closeQuietly () {
        try {
            if (writer != null) {
                writer.close();
            }
        } catch (IOException e) {
            Logger2.logException (e);
        }

        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            Logger2.logException (e);
        }
    }

	public void setPending(byte[] data, int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > data.length) {
			throw new IllegalArgumentException("Invalid buffer offset or length");
        }

        this.data = data;
        this.dataOffset = offset;
        this.dataLength = length;
        this.offset = 0;
    }
}
