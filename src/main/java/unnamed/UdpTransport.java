/*
 * Sends and receives UDP datagrams for the host and port given to Connection. open creates the
 * socket on first use. A multicast host gets a MulticastSocket bound to the port and joins the
 * group, a unicast host gets a socket bound to that address, and no host gives a socket on the
 * port alone. connect waits for one datagram and hands it to the handler, and send needs open to
 * have run first. Checked exceptions leave both methods undeclared through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;

public class UdpTransport extends Connection
{
	private DatagramSocket socket = null;
	private boolean closed = false;

	public UdpTransport(String hostAdress, int hostPort)
	{
		super(hostAdress, hostPort);
	}

	@Override
	public void connect() throws IOException
	{
		if(handler!=null) {
			open();
			// Blocks until one datagram arrives. Only the first getLength() bytes of the buffer
			// are filled, and a longer datagram is cut to 8192 bytes.
			byte[] buffer = new byte[8192];
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			socket.receive(packet);
			handler.onReceive(packet.getAddress().getHostAddress(), packet.getPort(), buffer, packet.getLength());
		}
	}

	@Override
	public void send(String host, int port, byte[] data) {
		try {
			if (!closed && data != null)
			{
				InetAddress dest = InetAddress.getByName(host);
				DatagramPacket packet = new DatagramPacket(data, data.length, dest, port);
				try
				{
					socket.send(packet);
				} catch (IOException e) {
					if (!closed)
					{
						if(Log.isDebugEnabled()) {
							Log.logInfo("Failed to send packet:");
							Log.logInfo("\tData length: " + data.length);
							Log.logInfo("\tHost address: " + host);
							Log.logInfo("\tHost port: " + port);
						}
						Log.logThrowable (e);
						throw e;
					}
				}
			}
		} catch(Throwable t) {
			throw sneakyThrow(t);
		}
	}

	@Override
	public void close()
	{
		closed = true;
		if (socket != null)
			socket.close();
	}

	@Override
	public boolean isClosed() {
		return closed;
	}

	@Override
	public void open() {
		try
		{
			if (socket == null || socket.isClosed())
				if (host != null)
				{
					InetAddress addr = InetAddress.getByName(host);
					InetSocketAddress socketAddr = null;
					boolean multicast = addr.isMulticastAddress();
					if (multicast) {
						socket = new MulticastSocket(null);
						socketAddr = new InetSocketAddress(port);
					} else {
						socket = new DatagramSocket(null);
						socketAddr = new InetSocketAddress(addr, port);
					}
					socket.setReuseAddress(true);
					socket.bind(socketAddr);
					if (multicast)
					{
						((MulticastSocket)socket).joinGroup(addr);
					}
				}
				else
				{
					socket = new DatagramSocket(port);
				}
			closed = false;
		}
		catch (Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	// Rethrows any exception, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
