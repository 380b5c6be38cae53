/*
 * A subscriber to a service's events: its subscription id, the callback URL that its NOTIFY
 * messages go to, and the sequence number of the next one. prepareNotify takes that number for
 * the message about to be built and splits the callback URL into host, path and port.
 */
package unnamed;

public class Item2 {
    private final String subscriptionId;
    private final String deliveryUrl;
    private long nextSequence = 0;
    private long sequence;
    private String deliveryHost = "";
    private String deliveryPath = "";
    private int deliveryPort;

    public Item2(String subscriptionId, String deliveryUrl) {
        this.subscriptionId = subscriptionId;
        this.deliveryUrl = deliveryUrl;
    }

    public void prepareNotify() {
        sequence = nextSequence++;
        deliveryHost = UrlUtils.getHost2(deliveryUrl);
        deliveryPath = UrlUtils.getPathWithQuery(deliveryUrl);
        deliveryPort = UrlUtils.getPort2(deliveryUrl);
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public long getSequence() {
        return sequence;
    }

    public String getDeliveryHost() {
        return deliveryHost;
    }

    public String getDeliveryPath() {
        return deliveryPath;
    }

    public int getDeliveryPort() {
        return deliveryPort;
    }
}
