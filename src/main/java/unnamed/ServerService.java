/*
 * Holds the fixed identity of one service on a server: the owning resolver, server name, address,
 * service name and secure flag. It also creates a ContextHolder bound to this object when it is
 * built, and uses the server and service names to form its display string.
 */
package unnamed;

public class ServerService {
   private final LookupCache	owner;
   private final String					serverName;
   private final String 				serviceAddress;
   private final String 				serviceName;
   private final boolean 				secure;
   
   private Printer channels[] = null;
   protected ContextHolder connector;
   
   ServerService(LookupCache owner, String serverName, String
         serviceAddr, String serviceName, boolean secure)
   {
      this.owner = owner;
      this.serverName = serverName;
      this.serviceAddress = serviceAddr;
      this.serviceName = serviceName;
      this.secure = secure;
      
      connector = new ContextHolder(new ServiceInfo(owner, serverName, serviceAddr, serviceName, secure));
   }
   
	public final String getServerName() {
		return serverName;
	}

	public final String getServiceName() {
		return serviceName;
	}

	@Override
	public final String toString() {
		// Example: server "hostA" with service "ipp" gives "hostA : ipp"; a null service name
		// gives just "hostA".
		StringBuffer result = new StringBuffer(this.serverName);	
		if (this.serviceName != null) {
			result.append(" : ").append(this.serviceName);
		}
		return result.toString();
	}

}
