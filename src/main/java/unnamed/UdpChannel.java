/*
 * Wraps one UDP socket for the inherited host and port. open binds it and joins the group when the
 * host resolves to a multicast address; send writes one datagram to any host and port, and connect
 * blocks for one incoming datagram and passes it to the handler. The closed flag gates sending and
 * silences send errors raised after close shuts the socket, and rethrow lets checked exceptions
 * leave methods that declare none.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;

public class UdpChannel extends Connection {

	private boolean closed;
	private DatagramSocket socket;

	public UdpChannel(String host, int port) {
		super(host, port);
	}

	@Override
	public void send(String host, int port, byte[] data) {
		try {
			// While closed, the datagram is dropped without any error.
			if (!this.closed) {
				InetAddress target = InetAddress.getByName(host);
				DatagramPacket packet = new DatagramPacket(data,
						data.length, target, port);
				try {
					this.socket.send(packet);
				} catch (IOException ex) {

					// Only report a problem if the socket has not
					// been closed
					if (this.closed == false) {
						if (Logger2.isDebugEnabled()) {
							Logger2.debug("Failed to send packet:");
							if (data == null)
								Logger2.debug("\tData is null");
							else
								Logger2.debug("\tData length: " + data.length);
							Logger2.debug("\tHost address: " + host);
							Logger2.debug("\tHost port: " + port);
						}
						Logger2.logException(ex);
						throw ex;
					}
				}
			}
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public void close() {
		// closed is set before the socket is shut, so a send that fails because of this close is
		// not reported.
		this.closed = true;
		if (this.socket != null) {
			this.socket.close();
		}
	}

	@Override
	public boolean isClosed() {
		return this.closed;
	}

	@Override
	public void open() {
		try {
			// A live socket is reused, so a repeated open only clears the closed flag.
			if (this.socket == null || this.socket.isClosed()) {
				if (this.host != null) {
					// Look for multi-cast groups
					InetAddress addr = InetAddress.getByName(this.host);
					boolean multiple = addr.isMulticastAddress();
					InetSocketAddress epa;
					// The socket is created unbound so that reuse-address can be set before bind;
					// a multicast socket binds the port on the wildcard address and then joins the
					// group, and with no host the port is bound on the wildcard address.
					if (multiple) {
						this.socket = new MulticastSocket(null);
						epa = new InetSocketAddress(this.port);
					} else {
						this.socket = new DatagramSocket(null);
						epa = new InetSocketAddress(addr,
								this.port);
					}
					this.socket.setReuseAddress(true);
					this.socket.bind(epa);
					if (multiple) {
						MulticastSocket casting = (MulticastSocket) this.socket;
						casting.joinGroup(addr);
					}
				} else
					this.socket = new DatagramSocket(this.port);
			}
			this.closed = false;
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	@Override
	public void connect() throws IOException {
		if (this.handler != null) {
			open();
			// Blocks for exactly one datagram, and bytes beyond 8192 are lost; the handler gets
			// the sender's address, its port, the buffer and the received length.
			byte[] rawResponse = new byte[8192];
			DatagramPacket packet = new DatagramPacket(
					rawResponse, rawResponse.length);
			this.socket.receive(packet);
			this.handler.onReceive(packet.getAddress()
					.getHostAddress(), packet.getPort(), rawResponse,
					packet.getLength());
		}
	}

	// Lets a checked exception pass through a method that does not declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
