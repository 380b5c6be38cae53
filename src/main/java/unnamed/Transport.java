/*
 * The UDP channel of an SNMP session: a datagram socket bound to a local address, a daemon thread
 * that hands each received datagram to the listeners, and sending to a HostAddress.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;

public class Transport extends Channel {

    private final InetAddressBase localAddress;

    private final boolean reuseAddress;

    private DatagramSocket socket;

    private Thread listener;

    public Transport(InetAddressBase localAddress, boolean reuseAddress) throws SocketException {
        this.localAddress = localAddress;
        this.reuseAddress = reuseAddress;
        open();
    }

    private synchronized void open() throws SocketException {
        DatagramSocket s = new DatagramSocket(null);
        s.setReuseAddress(reuseAddress);
        s.bind(new InetSocketAddress(localAddress.getInetAddress(), localAddress.getPort()));
        socket = s;
        listener = new Thread(new Runnable() {
            public void run() {
                receive(s);
            }
        }, "SNMP UDP " + localAddress);
        listener.setDaemon(true);
        listener.start();
    }

    private void receive(DatagramSocket s) {
        byte[] buffer = new byte[getLimit()];
        while (!s.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                s.receive(packet);
            } catch (IOException e) {
                if (!s.isClosed()) {
                    Log.logThrowable(e);
                }
                return;
            }
            byte[] data = new byte[packet.getLength()];
            System.arraycopy(packet.getData(), packet.getOffset(), data, 0, data.length);
            notifyListeners(new HostAddress(packet.getAddress(), packet.getPort()), ByteBuffer.wrap(data));
        }
    }

    public Class getChannelClass() {
        return HostAddress.class;
    }

    public int getChannelId() {
        return socket == null ? -1 : socket.getLocalPort();
    }

    public void setHandler(PacketListener handler) {
        addListener(handler);
    }

    public void writeTo(Orderable address, byte[] data) throws IOException {
        InetAddressBase target = (InetAddressBase) address;
        DatagramSocket s = socket;
        if (s == null || s.isClosed()) {
            throw new SocketException("Transport is closed");
        }
        s.send(new DatagramPacket(data, data.length, target.getInetAddress(), target.getPort()));
    }

    public synchronized void close() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    public synchronized void reconnect() throws SocketException {
        close();
        open();
    }

    public boolean isOpen() {
        return socket != null && !socket.isClosed();
    }
}
