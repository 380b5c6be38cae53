/*
 * Vector subclass that holds SSDP discovery settings: the standard multicast group and port, a
 * userAgent string from CacheControl, and an interface list that starts as null.
 */
package unnamed;

import java.net.InetAddress;
import java.util.Vector;

public class SsdpDiscovery2 extends Vector {

   private InetAddress[] interfaces = null;
   private String multicastAddress = "239.255.255.250";
   private String userAgent = CacheControl.getMulticastAddress();
   private int port = 1900;
}
