/*
 * Element node that, at start, reads the optional embed attribute as a Boolean through
 * BooleanParser and the show attribute through ShowMode.fromValue, then lets the base class
 * finish. Children go straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ObjectDisplayNode extends XmlElement3 {
    public Boolean embed;
    public ShowMode show;

    public ObjectDisplayNode(int namespace, int elementId) {
        super(namespace, elementId);
    }

    public void setEmbed(Boolean embed) {
        this.embed = embed;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        super.attachChild(namespace, elementId, child);
    }

    public void setShow(ShowMode show) {
        this.show = show;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // When an attribute is absent its field keeps its earlier value, which is null on a new
        // node.
        String embedValue = attributes.getValue("embed");
        if (embedValue != null) {
            this.setEmbed(BooleanParser.valueOf(embedValue));
        }

        String showValue = attributes.getValue("show");
        if (showValue != null) {
            this.setShow(ShowMode.fromValue(showValue));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
