/*
 * Element that reads an idx attribute as a long index and a val attribute as a double value from
 * its start tag, then hands off to the base element handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DataPoint extends XmlElement3 {
    public double value;
    public long index;

    public DataPoint(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        super.attachChild(namespace, elementId, child);
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // An absent attribute leaves its field at the default (0 or 0.0); a non-numeric idx or val
        // makes the parse throw NumberFormatException before super.startElement runs.
        String indexValue = attributes.getValue("idx");
        if(indexValue != null) {
            this.setIndex(Long.parseLong(indexValue));
        }

        String valueText = attributes.getValue("val");
        if(valueText != null) {
            this.setValue(Double.parseDouble(valueText));
        }

        super.startElement(uri, localName, qName, attributes);
    }
}
