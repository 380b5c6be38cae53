package unnamed;

import java.net.DatagramSocket;

/**
 * Wraps one unbound datagram socket used to receive SSDP packets; the constructor opens it at
 * once.
 */
public class DatagramReceiver {

	private DatagramSocket socket = null;
	private String hostAddress = "";

	/** Creates a new receiver and opens its socket */
	public DatagramReceiver() {
		open();
	}

	public String getLocalHostAddress() {
		// An empty hostAddress means no fixed address, so the socket's local address is used; this
		// throws if the socket is closed.
		return hostAddress.length() > 0 ? hostAddress : socket.getLocalAddress().getHostAddress();
	}

	/**
	 * @return the received packet, or null if receiving failed
	 */
	public SsdpPacket receivePacket() {
		byte[] data = new byte[1024];
		SsdpPacket userData = new SsdpPacket(data, data.length);
		String localAddress = getLocalHostAddress();
		userData.setPrefix(localAddress);
		try {
			// Blocks until a packet arrives; packets longer than the 1024-byte buffer are cut to
			// fit.
			socket.receive(userData.getPacket());
			userData.setTimeStamp(System.currentTimeMillis());
		} catch (Exception ex) {
			// Any failure, including a closed socket, yields null rather than an exception.
			userData = null;
		}
		return userData;
	}

	/**
	 * @return false if closing the socket failed
	 */
	public boolean close() {
		boolean success = true;
		if (socket != null) {
			try {
				socket.close();
				socket = null;
			} catch (Exception ex) {
				Log2.logException(ex);
				success = false;
			}
		}
		return success;
	}

	@Override
	protected void finalize() {
		close();
	}

	/**
	 * @return false if the socket could not be created
	 */
	public boolean open() {
		boolean success = true;
		// Closes any earlier socket first so reopening never leaks one.
		close();
		try {
			socket = new DatagramSocket();
		} catch (Exception ex) {
			Log2.logException(ex);
			success = false;
		}
		return success;
	}
}
