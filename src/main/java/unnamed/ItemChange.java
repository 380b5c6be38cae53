/*
 * A UPnP device read from its description: the root and device nodes, the location that
 * announced it, the local address that its SSDP packets came in on and the lease that they give. getAction finds a named action in the
 * device's services, loading each service description (SCPD) once from its SCPDURL.
 */
package unnamed;

import java.net.URL;
import java.util.Vector;

public class ItemChange {

    private final XmlElement2 rootNode;
    private final XmlElement2 deviceNode;
    private String location;
    private String interfaceAddress = "";
    private int leaseTime = 1800;
    private long timeStamp;

    public ItemChange(XmlElement2 root, XmlElement2 device) {
        this.rootNode = root;
        this.deviceNode = device;
        // The root node keeps the device that knows its location, so its services can resolve
        // their URLs.
        if (root != null && root.getUserData() == null) {
            root.setUserData(this);
        }
    }

    public XmlElement2 getRootNode() {
        return rootNode;
    }

    public XmlElement2 getDeviceNode() {
        return deviceNode;
    }

    public boolean isRootDevice() {
        return rootNode != null && rootNode.findChild("device") == deviceNode;
    }

    /**
     * Takes the location and lease of an SSDP packet that announced or answered for this device.
     */
    public void update(SsdpPacket packet) {
        location = packet.getLocation();
        interfaceAddress = packet.getPrefix();
        if (packet.getMaxAge() > 0) {
            leaseTime = packet.getMaxAge();
        }
        timeStamp = packet.getTimeStamp();
    }

    public String getLocation() {
        if (location == null && rootNode != null && rootNode.getUserData() instanceof ItemChange
                && rootNode.getUserData() != this) {
            return ((ItemChange) rootNode.getUserData()).getLocation();
        }
        return location;
    }

    /**
     * The URLBase of the description, or an empty string.
     */
    public String getHostHeader() {
        return rootNode != null ? rootNode.getChildText("URLBase") : "";
    }

    public void setUrl(String url) {
        this.location = url;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * The local address that the device's SSDP packets came in on, where it can reach us.
     */
    public String getInterfaceAddress() {
        return interfaceAddress;
    }

    /**
     * Whether the lease has run out since the device was last seen.
     */
    public boolean isExpired() {
        return (System.currentTimeMillis() - timeStamp) / 1000 > leaseTime;
    }

    /**
     * The lease time in seconds, after which the device is announced or polled again.
     */
    public long getDelay() {
        return leaseTime;
    }

    /**
     * Marks the device as seen now, at the end of each lease period.
     */
    public void apply() {
        timeStamp = System.currentTimeMillis();
    }

    public String getUdn() {
        return deviceNode.getChildText("UDN");
    }

    public String getDeviceType() {
        return deviceNode.getChildText("deviceType");
    }

    /**
     * The modelName of the description, which names the print server's own model.
     */
    public String getModelName() {
        return deviceNode.getChildText("modelName");
    }

    public String getFriendlyName() {
        return deviceNode.getChildText("friendlyName");
    }

    public boolean hasId(String id) {
        String udn = getUdn();
        return udn.length() > 0 && (udn.equals(id) || udn.endsWith(id) || id.startsWith(udn));
    }

    /**
     * The URLBase of the description, else the location that the description came from.
     */
    public String getBaseUrl() {
        String base = getHostHeader();
        String location = getLocation();
        return base.length() > 0 ? base : (location != null ? location : "");
    }

    public ConnectionVector getSubDevices() {
        ConnectionVector list = new ConnectionVector();
        XmlElement2 devices = deviceNode.findChild("deviceList");
        if (devices != null) {
            for (int i = 0; i < devices.getChildCount(); i++) {
                XmlElement2 child = devices.getChild(i);
                if ("device".equals(child.getName())) {
                    ItemChange dev = new ItemChange(rootNode, child);
                    dev.location = location;
                    list.add(dev);
                }
            }
        }
        return list;
    }

    public ItemChange findSubDevice(String id) {
        Vector devices = getSubDevices();
        for (int i = 0; i < devices.size(); i++) {
            ItemChange dev = (ItemChange) devices.get(i);
            if (dev.hasId(id)) {
                return dev;
            }
            dev = dev.findSubDevice(id);
            if (dev != null) {
                return dev;
            }
        }
        return null;
    }

    /**
     * The service nodes of this device.
     */
    public Vector getServices() {
        Vector list = new Vector();
        XmlElement2 services = deviceNode.findChild("serviceList");
        if (services != null) {
            for (int i = 0; i < services.getChildCount(); i++) {
                XmlElement2 child = services.getChild(i);
                if ("service".equals(child.getName())) {
                    list.add(child);
                }
            }
        }
        return list;
    }

    /**
     * Finds the action named actionName in this device's services, or null.
     */
    public UpnpAction2 getAction(String actionName) {
        Vector services = getServices();
        for (int i = 0; i < services.size(); i++) {
            XmlElement2 service = (XmlElement2) services.get(i);
            XmlElement2 scpd = getServiceDescription(service);
            XmlElement2 actions = scpd != null ? scpd.findChild("actionList") : null;
            if (actions == null) {
                continue;
            }
            for (int j = 0; j < actions.getChildCount(); j++) {
                XmlElement2 action = actions.getChild(j);
                if (UpnpAction2.isActionNode(action) && actionName.equals(action.getChildText("name"))) {
                    return new UpnpAction2(service, action);
                }
            }
        }
        return null;
    }

    /**
     * Resolves a URL of the description (SCPDURL, controlURL, eventSubURL) against the base URL.
     */
    public String toAbsoluteUrl(String url) {
        try {
            return new URL(new URL(getBaseUrl()), url).toString();
        } catch (Exception e) {
            return url;
        }
    }

    private XmlElement2 getServiceDescription(XmlElement2 service) {
        Object loaded = service.getUserData();
        if (loaded instanceof XmlElement2) {
            return (XmlElement2) loaded;
        }
        XmlElement2 scpd = service.findChild("scpd");
        if (scpd == null) {
            try {
                scpd = ResourceLoader.getInstance().load(new URL(toAbsoluteUrl(service.getChildText("SCPDURL"))));
            } catch (Exception e) {
                Log.logThrowable(e);
                return null;
            }
        }
        return scpd;
    }
}
