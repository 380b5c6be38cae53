package unnamed;

import java.io.File;
import java.net.InetAddress;

public class SsdpDiscovery extends TargetHolder {
    private File cacheFile;
    private int maxAge;
    private SsdpSocketList listener;
    private InetAddress[] localAddresses;
    private int port;
    private UniqueVector buffer;
    private SsdpDiscovery2 callback;
    private String multicastGroup;
    private String uuid;
    private int multicastPort;
    private InetAddress[] multicastAddresses;
    private SsdpPacket responseHandler;
    private String serviceType;
    private String location;
    private WorkerThread2 notifier;

    public SsdpDiscovery() {
        this.cacheFile = null;
        this.location = "";
        this.maxAge = 1800;
        this.listener = null;
        this.localAddresses = null;
        this.port = 4004;
        this.buffer = new UniqueVector();
        this.callback = null;
        this.multicastGroup = "239.255.255.250";
        this.uuid = CacheControl.getMulticastAddress();
        this.multicastPort = 1900;
        this.multicastAddresses = null;
        this.responseHandler = null;
        this.serviceType = null;
        this.notifier = null;
    }

    /**
     * The constructor leaves this null, so callers must handle a null cache file.
     */
    public File getCacheFile() {
        return this.cacheFile;
    }

    /**
     * The constructor leaves this null, so callers must handle a missing service type.
     */
    public String getServiceType() {
        return this.serviceType;
    }

    public int getMaxAge() {
        return this.maxAge;
    }

    /**
     * The constructor leaves this null, so callers must handle null addresses.
     */
    public InetAddress[] getLocalAddresses() {
        return this.localAddresses;
    }

    public int getPort() {
        return this.port;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Null until setResponseHandler is called.
     */
    public SsdpPacket getResponseHandler() {
        return this.responseHandler;
    }

    public void setResponseHandler(SsdpPacket responseHandler) {
        this.responseHandler = responseHandler;
    }

    public String getLocation() {
        return this.location;
    }
}
