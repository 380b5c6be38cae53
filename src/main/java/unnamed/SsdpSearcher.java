package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class SsdpSearcher extends BaseHandler {
	private UdpChannel multicastSocket;
	private ReaderThread multicastReceiver;
	
	public SsdpSearcher(ContextSink source) {
		super(source);
	}
	
	/**
	 * Sends search message to the given <code>device</code> via SSDP protocol.
	 * @param device IP address of the device on the network.
	 * @param receiveMulticast Flag specifying whether the device should also receive UDP multicast message. If true, multicast messages received at UDP port 1900 will be forwarded to the given <code>listener</code>.
	 * @param listener Listener object that will receive the response message.
	 * @throws IOException when error occurs while sending or receiving the message.
	 */
	public void sendSearch(String device, boolean receiveMulticast, PrinterIdListener listener) throws IOException {
		// Any previous unicast channel is closed before a new one replaces it, so repeated
		// searches do not leave sockets open.
		stopThread(thread);
		if (target != null) {
			target.close();
		}
		target = new UdpChannel(device, randomPort());
		target.setHandler(listener);
		target.open();
		thread = new ReaderThread("SSDPReceiver", target);
		thread.start();
		// The search targets the standard SSDP multicast group and port. MX:3 allows devices up to
		// three seconds to reply.
		String message = "M-SEARCH * HTTP/1.1\r\n"
			+ "Host:239.255.255.250:1900\r\n"
			+ "ST:upnp:rootdevice\r\n"
			+ "Man:\"ssdp:discover\"\r\n"
			+ "MX:3\r\n\r\n";
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1000);
		// Uses the platform default charset, which is fine here because the message is plain
		// ASCII.
		OutputStreamWriter w = new OutputStreamWriter(baos);
		w.write(message);
		w.flush();
		w.close();
		baos.flush();
		byte[] packet = baos.toByteArray();
		// The packet is sent twice with a random delay of 100 to 300, since UDP datagrams may be
		// lost.
		RepeatedSender.schedule(2, randomInRange(100, 300), target, "239.255.255.250", 1900, packet);
		if (receiveMulticast) {
			// Failure to join the multicast group is only logged, so the unicast search still goes
			// ahead.
			try {
				stopThread(multicastReceiver);
				if (multicastSocket != null) {
					multicastSocket.close();
				}
				multicastSocket = new UdpChannel("239.255.255.250", 1900);
				multicastSocket.setHandler(listener);
				multicastSocket.open();
				multicastReceiver = new ReaderThread("SSDPReceiver", multicastSocket);
				multicastReceiver.start();
			}
			catch (Exception e) {
				Logger2.logException(e);
			}
		}
	}
	
	/**
	 * Sends search message to the given <code>device</code> via SSDP protocol using a default listener.
	 * @param device IP address of the device on the network.
	 * @param receiveMulticast Flag specifying whether the device should also receive UDP multicast message. If true, multicast messages received at UDP port 1900 will be forwarded to the default listener.
	 * @throws IOException when error occurs while sending or receiving the message.
	 */
	public void sendSearchDefault(String device, boolean receiveMulticast) throws IOException {
		sendSearch(device, receiveMulticast, new SsdpResponseListener(source));
	}
	
	@Override
	public void stop() {
		super.stop();
		// The multicast receiver is stopped separately, because super.stop() handles only its own
		// thread.
		stopThread(multicastReceiver);
		multicastSocket = null;
		multicastReceiver = null;
	}
}
