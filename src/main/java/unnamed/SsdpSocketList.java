/*
 * A Vector subclass preset with local addresses, a multicast group, a user-agent string and a
 * port.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Vector;

public class SsdpSocketList extends Vector
{
	private InetAddress[] localAddresses = null;
	private String multicastAddress ="239.255.255.250";
	private String userAgent = HttpCacheHelper.getMulticastAddress();
	private int port = 1900;
	
}
