/*
 * Stores an XML element's d and n attributes as longs when the parser opens the element. The base
 * class then finishes the start handling and receives all child elements unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DurationElement extends ElementBase {
    public long duration;
    public long number;

    public DurationElement(int i, int i2) {
        super(i, i2);
    }

    public void setNumber(long j) {
        this.number = j;
    }

    public void setDuration(long j) {
        this.duration = j;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 iXmlElement) {
        super.attachChild(i, i2, iXmlElement);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // An absent attribute keeps the field's previous value, which is 0 on a new object. A
        // non-numeric value makes Long.parseLong throw before the base start handling runs.
        String value = attributes.getValue("d");
        if (value != null) {
            setDuration(Long.parseLong(value));
        }
        String value2 = attributes.getValue("n");
        if (value2 != null) {
            setNumber(Long.parseLong(value2));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
