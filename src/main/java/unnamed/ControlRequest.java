/*
 * A service of a UPnP device, read from its service node: the service type that SOAP actions
 * are qualified with, the control URL that they are posted to, and the root device (with its
 * URLBase and location) that relative URLs resolve against.
 */
package unnamed;

public class ControlRequest {
    private final XmlElement2 node;

    public ControlRequest(XmlElement2 serviceNode) {
        this.node = serviceNode;
    }

    public XmlElement2 getNode() {
        return node;
    }

    public String getServiceType() {
        return node.getChildText("serviceType");
    }

    /**
     * The controlURL of the service.
     */
    public String getRequestPath() {
        return node.getChildText("controlURL");
    }

    /**
     * The root device of the service's description.
     */
    public ItemChange getHttpRequest() {
        XmlElement2 root = node.getRoot();
        if (root == null) {
            root = node;
        }
        Object device = root.getUserData();
        if (device instanceof ItemChange) {
            return (ItemChange) device;
        }
        return new ItemChange(root, root.findChild("device"));
    }

    /**
     * Tells the service's event subscribers that an evented state variable changed. This program
     * is a control point: it answers no SUBSCRIBE (the event-subscription engine stays out of the
     * build), so a service here has no subscriber and no NOTIFY goes out.
     */
    public void notifyStateChange(StateVariableNode var) {
    }
}
