/*
 * Builds and reads UPnP event NOTIFY messages on top of UpnpAction's request handling. fillNotify
 * copies subscription and delivery details from an Item2, sets the method, target, NT, NTS, SID
 * and SEQ headers, then attaches a propertyset XML body carrying one name and value. On the
 * receiving side, getProperties walks the envelope node's children and turns each into an
 * EventProperty.
 */
package unnamed;

public class EventNotifyMessage
extends UpnpAction
{
    public EventNotifyMessage() {
    }

    public EventNotifyMessage(HttpRequest httpRequest) {
        copyFrom(httpRequest);
    }

    private XmlElement2 buildPropertySet(String name, String value)
    {
        XmlElement2 propset = new XmlElement2("propertyset");
        propset.setNamespaceDecl("e", "urn:schemas-upnp-org:event-1-0");

        XmlElement2 e2 = new XmlElement2("property");
        propset.appendChild(e2);

        XmlElement2 e3 = new XmlElement2(name);
        e3.setValue(value);
        e2.appendChild(e3);

        return propset;
    }

    private EventProperty toPropertyEntry(XmlElement2 element)
    {
        EventProperty entry = new EventProperty();
        // A null element yields an EventProperty with no name or value set.
        if (element != null) {
            String name = element.getName();
            // Keeps only the text after the last colon, so "e:Volume" becomes "Volume"; a name
            // without a colon is kept whole.
            int idx = name.lastIndexOf(58); // ':'
            if (idx != -1) {
                name = name.substring(idx + 1);
            }
            entry.setName(name);
            entry.setValue(element.getValue());
        }
        return entry;
    }

    public long getSequence() {
        return getHeaderLong("SEQ");
    }

    public EntryList3 getProperties()
    {
        EntryList3 list = new EntryList3();

        XmlElement2 el = getEnvelopeNode();

        for (int i = 0; i < el.getChildCount(); i += 1) {
            XmlElement2 e2 = el.getChild(i);
            if (e2 != null) {
                // Only the first child of each property node is read, so further variables inside
                // the same property are skipped.
                list.add(toPropertyEntry(e2.getChild(0)));
            }
        }
        return list;
    }

    public void setNotificationType(String type) {
        setHeader("NT", type);
    }

    public void setNotificationSubtype(String subtype) {
        setHeader("NTS", subtype);
    }

    public void setSubscriptionId(String sid) {
        // SID goes out in uuid form, and getSubscriptionId strips that prefix again on read.
        setHeader("SID", IdFormat.toUuidString(sid));
    }

    public void setSequence(long sequence) {
        setHeader("SEQ", Long.toString(sequence));
    }

    public String getSubscriptionId() {
        return IdFormat.stripUuidPrefix(getHeaderValue("SID"));
    }

    public boolean fillNotify(Item2 item, String name, String value)
    {
        // prepareNotify runs before any subscription or delivery value is read from the item.
        item.prepareNotify();

        String subscriptionId = item.getSubscriptionId();
        long seq = item.getSequence();
        String eventListenerHost = item.getDeliveryHost();
        String eventListenerPath = item.getDeliveryPath();
        int eventListenerPort = item.getDeliveryPort();

        setMethod("NOTIFY");
        setURI(eventListenerPath);
        setHostPort(eventListenerHost, eventListenerPort);

        setNotificationType("upnp:event");
        setNotificationSubtype("upnp:propchange");
        setSubscriptionId(subscriptionId);
        setSequence(seq);
        setContentType("text/xml; charset=\"utf-8\"");

        XmlElement2 e2 = buildPropertySet(name, value);
        setContent(e2);

        // The shown code returns true on every path.
        return true;
    }
}
