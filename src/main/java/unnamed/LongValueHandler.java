package unnamed;

import org.xml.sax.Attributes;

/**
 * Extends the XmlElement3 class to provide a single valued long numeric handler.
 */
public class LongValueHandler extends XmlElement3 {

    /**
     * Stays 0 unless a "val" attribute was seen. A later element overwrites it.
     */
    public long value;

    public LongValueHandler(int elemId, int qName) {
        super(elemId, qName);
    }

    @Override
    public void attachChild (int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setValue (long l) {
        value = l;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {

        // Check for a 'val' attribute
        String val = atts.getValue("val");
        if (val != null) {
            // A "val" that is not a number throws NumberFormatException out of the parse callback.
            setValue(Long.parseLong(val));
        }

        // The value is set before the superclass handles the start event.
        super.startElement(uri, localName, qName, atts);
    }
}
