/*
 * XML element handler that copies four optional attributes (connectloc, end, idref and start) into
 * public fields and then passes the start event to the parent handler. connectloc goes through
 * getInteger to become an Integer. When an attribute is absent, its field keeps its previous
 * value, which is null unless it was set earlier.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConnectorElement extends XmlElement3 {

    public Integer connectLocation;
    public String endId;
    public String startId;
    public String idRef;



    public ConnectorElement(final int n, final int n2) {
        super(n, n2);
    }

    public void setConnectLocation(final Integer connectLocation) {
        this.connectLocation = connectLocation;
    }

    @Override
    public void processRange(final int n, final int n2, final ChildElement3 node) {
        // Adds nothing of its own; every child is handled by the parent.
        super.processRange(n, n2, node);
    }

    public void setIdRef(final String idRef) {
        this.idRef = idRef;
    }

    @Override
    public void startElement(final String s, final String s2, final String s3, final Attributes attributes) {
        final String value = attributes.getValue("connectloc");
        if (value != null) {
            this.setConnectLocation(getInteger(value));
        }
        final String value2 = attributes.getValue("end");
        if (value2 != null) {
            this.setEndId(value2);
        }
        final String value3 = attributes.getValue("idref");
        if (value3 != null) {
            this.setIdRef(value3);
        }
        final String value4 = attributes.getValue("start");
        if (value4 != null) {
            this.setStartId(value4);
        }
        // The fields are set before the parent sees the event.
        super.startElement(s, s2, s3, attributes);
    }

    public void setEndId(final String endId) {
        this.endId = endId;
    }

    public void setStartId(final String startId) {
        this.startId = startId;
    }
}
