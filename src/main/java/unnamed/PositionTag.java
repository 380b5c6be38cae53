/*
 * Element that reads a position attribute as a Long and a type attribute converted by
 * PositionType.fromValue, leaving either field null when its attribute is absent, then defers to
 * the base class; children go to the base class unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PositionTag extends XmlElement3 {
    public Long position;
    public PositionType kind;

    public PositionTag(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        super.attachChild(namespace, elementId, child);
    }

    public void setKind(PositionType kind) {
        this.kind = kind;
    }

    public void setPosition(Long position) {
        this.position = position;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Both attributes are set before super.startElement runs.
        String positionValue = attributes.getValue("position");
        if(positionValue != null) {
            this.setPosition(this.getLong(positionValue));
        }

        // The XML attribute named type fills the field named kind.
        String typeValue = attributes.getValue("type");
        if(typeValue != null) {
            this.setKind(PositionType.fromValue(typeValue));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
