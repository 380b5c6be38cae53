/*
 * A service of a UPnP device, read from its service node: the service type that SOAP actions
 * are qualified with, the control URL that they are posted to, and the root device (with its
 * URLBase and location) that relative URLs resolve against; and the SID and timeout of the event
 * subscription that TokenSink holds on it.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

public class ControlRequest {
    /** The event subscription of each service node (its SID and timeout), while there is one. */
    private static final Map subscriptions = new WeakHashMap();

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
     * The eventSubURL of the service, that SUBSCRIBE requests go to.
     */
    public String getEventUrl() {
        return node.getChildText("eventSubURL");
    }

    public boolean hasServiceSid() {
        return getServiceSid().length() > 0;
    }

    /**
     * The SID of the service's event subscription, or an empty string.
     */
    public String getServiceSid() {
        synchronized (subscriptions) {
            ServiceRequest subscription = (ServiceRequest) subscriptions.get(node);
            String sid = subscription == null ? null : subscription.getSid();
            return sid == null ? "" : sid;
        }
    }

    public void setServiceSid(String sid) {
        subscription().setSid(sid);
    }

    /**
     * The timeout in seconds that the service granted to the subscription.
     */
    public void setTimeout(long seconds) {
        subscription().setTimeout(seconds);
    }

    public void clearSubscription() {
        synchronized (subscriptions) {
            subscriptions.remove(node);
        }
    }

    private ServiceRequest subscription() {
        synchronized (subscriptions) {
            ServiceRequest subscription = (ServiceRequest) subscriptions.get(node);
            if (subscription == null) {
                subscription = new ServiceRequest();
                subscriptions.put(node, subscription);
            }
            return subscription;
        }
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
     * is a control point: it answers no SUBSCRIBE (TokenSink only subscribes to other devices'
     * events), so a service here has no subscriber and no NOTIFY goes out.
     */
    public void notifyStateChange(StateVariableNode var) {
    }
}
