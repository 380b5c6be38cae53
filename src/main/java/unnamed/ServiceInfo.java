/*
 * Holds the server name, port name, service name and secure flag given at construction, and
 * creates a ContextHolder bound to this object. toString gives "server : service", or the server
 * name alone when serviceName is null.
 */
package unnamed;

public class ServiceInfo {
    private PrintJob[] nodes = null;
    private final LookupCache server;
    private final String serverName;
    private final String portName;
    private final String serviceName;
    private final boolean secure;
    protected ContextHolder connection;

    ServiceInfo(LookupCache lookupCache, String serverName, String portName, String serviceName, boolean secure) {
        this.server = lookupCache;
        this.serverName = serverName;
        this.portName = portName;
        this.serviceName = serviceName;
        this.secure = secure;
        // Created last, so every final field is already set when ContextHolder receives this.
        this.connection = new ContextHolder(this);
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    @Override
    public final String toString() {
        // For example, server "host" and service "print" give "host : print".
        StringBuffer buffer = new StringBuffer(this.serverName);
        if (this.serviceName != null) {
            buffer.append(" : ");
            buffer.append(this.serviceName);
        }

        return buffer.toString();
    }
}
