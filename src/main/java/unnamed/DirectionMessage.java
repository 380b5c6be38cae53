/*
 * Element node that reads the optional "dir" and "rig" attributes from its start tag and keeps a
 * child with namespace 0 and element 1573 as its location record.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DirectionMessage extends ElementBase {
    public LocationRecord locationRecord;
    public EdgePosition directionValue;
    public RigType rigValue;

    public DirectionMessage(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /**
     * Only namespace 0 with element 1573 is captured. The default branch falls through to the base
     * class like any other namespace.
     */
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            switch (elementId) {
                case 1573:
                    setLocationRecord((LocationRecord) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setRigValue(RigType rig) {
        rigValue = rig;
    }

    public void setLocationRecord(LocationRecord record) {
        locationRecord = record;
    }

    public void setDirectionValue(EdgePosition direction) {
        directionValue = direction;
    }

    /**
     * The attributes are applied before the base startElement runs. An absent attribute leaves its
     * field unchanged.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String dirAttr = attributes.getValue("dir");
        if (dirAttr != null) {
            setDirectionValue(EdgePosition.fromValue(dirAttr));
        }
        String rigAttr = attributes.getValue("rig");
        if (rigAttr != null) {
            setRigValue(RigType.parse(rigAttr));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
