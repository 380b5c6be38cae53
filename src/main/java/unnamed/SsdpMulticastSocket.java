package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * This is the SSDP multicast socket.
 */
public class SsdpMulticastSocket
{
    /**
     * The address of the SSDP channel.
     */
    private InetSocketAddress groupAddress = null;

    /**
     * The SSDP multicast socket.
     */
    private MulticastSocket multicastSocket = null;

    /**
     * The network interface concerned by the group address to join.
     */
    private NetworkInterface networkInterface = null;

    /**
     * Returns the local address to which the socket is bound. The address
     * belongs to the same family as the address of the multicast group.
     * 
     * @return The local address.
     */
    public String getLocalAddress()
    {
    	// Both are set only by a successful open(); before that, or after a failed open, the
    	// method gives an empty string.
    	if(groupAddress != null && networkInterface != null)
    	{
	    	InetAddress groupINetAddress = groupAddress.getAddress();
	    	Enumeration<InetAddress> aEnum = networkInterface.getInetAddresses();
	    	
			while(aEnum.hasMoreElements())
			{
				InetAddress listenedAddress = aEnum.nextElement();
				// Picks the first interface address of the same IP family as the group. For
				// example, an IPv4 group with an interface holding both an IPv6 and an IPv4
				// address gives back the IPv4 one.
				if(groupINetAddress instanceof Inet6Address && listenedAddress instanceof Inet6Address
						|| groupINetAddress instanceof Inet4Address && listenedAddress instanceof Inet4Address)
					return listenedAddress.getHostAddress();
			}
    	}
    	// Also reached when the interface has no address of the group's family.
    	return "";
    }
    /**
     * Receives an SSDP packet from the socket, blocking until a packet is receive.
     * 
     * @return The packet received.
     * @throws IOException
     *             If there's a problem receiving the packet.
     */
    public SsdpPacket receive() throws IOException
    {
        // Datagrams longer than 1024 bytes are cut off by DatagramSocket.receive.
        byte[] buffer = new byte[1024];
        SsdpPacket ssdpPacket = new SsdpPacket(buffer, buffer.length);
        // The local address is captured before the blocking receive, so it reflects the state at
        // call time.
        ssdpPacket.setPrefix(getLocalAddress());

        if (multicastSocket != null)
        {
            multicastSocket.receive(ssdpPacket.getPacket());
            // The timestamp marks when receive returned, not when the packet was sent.
            ssdpPacket.setTimeStamp(System.currentTimeMillis());

        }
        else
        {
            throw new IOException("Multicast socket " + "'ssdpMultiSock' was never opened or has been closed");
        }

        return ssdpPacket;
    }

    /**
     * Opens the multicast socket on the specified multicast group and local network interface.
     * 
     * @param multicastAddress
     *            The address of the multicast group.
     * @param multicastPort
     *            The UDP port to open.
     * @param hostAddress
     *            The address of the local network interface to bind the socket.
     * 
     * @return Indicates whether the socket opening was successful.
     */
    public boolean open(String multicastAddress, int multicastPort, String hostAddress)
    {
        boolean isOpened = false;

        try
        {
        	// Name resolution of hostAddress happens here; an unknown host is logged and reported
        	// as false.
        	isOpened = open(multicastAddress, multicastPort, InetAddress.getByName(hostAddress));
        }
        catch(Exception e)
        {
        	Log2.logException(e);
        }
        return isOpened;
    }
    /**
     * Opens the multicast socket on the specified multicast group and network interface address to bind/bond to.
     * 
     * @param multicastAddress
     *            The address of the multicast group.
     * @param multicastPort
     *            The UDP port to open.
     * @param localEndPoint
     *            The local address of the network interface to bind socket to.
     * 
     * @return Indicates whether the socket opening was successful.
     */
    public boolean open(String multicastAddress, int multicastPort, InetAddress localEndPoint)
    {
        boolean isOpened = true;

        // Open UDP multicast socket
        try
        {
            // Created unbound so that SO_REUSEADDR can be set before bind. Setting it after
            // binding would not take effect, and several listeners on the same SSDP port would
            // then fail to bind.
            multicastSocket = new MulticastSocket(null);
            multicastSocket.setReuseAddress(true);
            // Binds to the wildcard address on the group port so that multicast datagrams to that
            // port are delivered.
            InetSocketAddress multiBind = new InetSocketAddress(multicastPort);
            multicastSocket.bind(multiBind);

            // Join the multicast group
            groupAddress = new InetSocketAddress(InetAddress.getByName(multicastAddress), multicastPort);

            // Gives null when no interface owns localEndPoint, and joinGroup then uses the
            // system's default interface.
            networkInterface = NetworkInterface.getByInetAddress(localEndPoint);
            
            multicastSocket.joinGroup(groupAddress, networkInterface);

            Log2.info("Multicast socket 'ssdpMultiSock' open :" + multicastSocket.toString());
        }
        catch (Exception e)
        {
            // On failure, multicastSocket may already have been created and bound, and it is
            // closed here.
            Log2.logException(e);
            if (multicastSocket != null)
            {
                multicastSocket.close();
                multicastSocket = null;
            }

            isOpened = false;
        }

        return isOpened;
    }

	/**
	 * Send the SSDP packet to the group address.
	 * 
	 * @param packet
	 * @return true if sent
	 */
    public boolean send(HttpRequest packet)
    {
        // Bind address null and port -1 make sendPacket use a temporary socket on an ephemeral
        // port.
        return sendPacket(packet.toString(), null, -1);
    }


    /**
     * @return the address of the multicast group.
     */
    public InetAddress getGroupAddress()
    {
        // Throws NullPointerException if open() never reached the point where groupAddress is set.
        return groupAddress.getAddress();
    }

    /**
     * 
     * @param packetString
     * @param bindAddress - if null, equivalent to opening a MulticastSocket() and bind to the "any" address, typically 0.0.0.0 
     * @param bindPort - if less or equal to 0, will open a random available port.
     * @return true if packet was sent
     */
    public boolean sendPacket(String packetString, String bindAddress, int bindPort)
    {
    	// Sends from a new short-lived socket each time rather than the listening socket, so the
    	// source port is the ephemeral or given bindPort and not the SSDP port.
    	byte[] buff;
    	DatagramPacket msgPacket;
    	MulticastSocket mSocket = null;

        // Send request to the specified group
        try
        {
            // If a bind address is specified and we do have a local port from which to send, 
        	// bind our multicast socket.
        	if(bindAddress != null && bindPort > 0)
        	{
        		mSocket = new MulticastSocket(null); // null enables to not bind on construction.
        		mSocket.bind(new InetSocketAddress(bindAddress, bindPort));
        	}
        	else
        	{
        		mSocket = new MulticastSocket(); // will bind to any address
        	}
            // getBytes uses the platform default charset.
            buff = packetString.getBytes();

            msgPacket = new DatagramPacket(buff, buff.length, groupAddress);
            // The TTL comes from MulticastConfig on each send, so a change there applies to the
            // next packet.
            mSocket.setTimeToLive(MulticastConfig.getTimeToLive());
            mSocket.send(msgPacket);

            // Reached only on success; if send throws, mSocket is closed in the catch block.
            mSocket.close();
            return true;
        }
        catch (Exception e)
        {
            Log2.logException(e);
            if (mSocket != null)
            {
                mSocket.close();
            }
        	return false;
        }
    }

    /**
     * Closes the multicast socket.
     */
    public boolean close()
    {
        boolean isClosed = true;

        if (multicastSocket != null)
        {
            try
            {
                Log2.info("Multicast socket 'ssdpMultiSock' closed :" + multicastSocket.toString());

                // Leaves the group before closing. If leaveGroup throws, close is skipped, the
                // field keeps its socket, and the method gives false.
                multicastSocket.leaveGroup(groupAddress, networkInterface);
                multicastSocket.close();
                multicastSocket = null;
            }
            catch (Exception e)
            {
                isClosed = false;
            }
        }

        return isClosed;
    }

    /**
     * Finalizes the current <code>SsdpMulticastSocket</code>.
     */
    @Override
    protected void finalize()
    {
        // Releases the socket if the object is collected while still open; a socket that is
        // already closed gives true at once.
        close();
    }
}
