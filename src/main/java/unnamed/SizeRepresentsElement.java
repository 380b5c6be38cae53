/*
 * Captures the "val" attribute of an element's start tag as a MeasureKind in the public
 * sizeRepresents field, then passes the event to XmlElement3. The attachChild override only
 * forwards to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SizeRepresentsElement extends XmlElement3 {

    public SizeRepresentsElement(final int namespaceId, final int localId) {
        super(namespaceId, localId);
    }

    @Override
    public void attachChild(final int namespaceId, final int localId, final ChildElement3 baseElement) {
        super.attachChild(namespaceId, localId, baseElement);
    }

    public void setSizeRepresents(final MeasureKind sizeRepresents) {
        this.sizeRepresents = sizeRepresents;
    }

    @Override
    public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes e) {
        String tempValue = e.getValue("val");
        if (tempValue != null) {
            // The raw string goes through MeasureKind.fromValue. An absent attribute leaves the
            // earlier value in place.
            setSizeRepresents(MeasureKind.fromValue(tempValue));
        }
        super.startElement(namespaceURI, localName, qName, e);
    }

    public MeasureKind sizeRepresents;
}
