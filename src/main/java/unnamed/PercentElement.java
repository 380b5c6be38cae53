/*
 * Keeps two attributes of one element, read in startElement from the wordprocessingml main
 * namespace: percent as raw text and val converted by PercentElementValue.fromValue. handleChild adds
 * nothing and defers to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PercentElement extends ElementBase {
    public String percent;
    public PercentElementValue value;

    public PercentElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 obj) {
        super.attachChild(namespaceId, elementId, obj);
    }

    public void setValue(PercentElementValue value) {
        this.value = value;
    }



    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attrValue = attributes.getValue(
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
                "percent");
        // Absent attributes leave the fields null; the base startElement runs after both are read.
        if (attrValue != null) {
            setPercent(attrValue);
        }
        attrValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
        if (attrValue != null) {
            setValue(PercentElementValue.fromValue(attrValue));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
