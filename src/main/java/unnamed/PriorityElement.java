/*
 * Reads the optional pri and type attributes of its start tag into public fields before passing
 * the tag to the base handler; children go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PriorityElement extends ElementBase {
    public long priority;
    public String type;

    public PriorityElement(int parentElementGroup, int parentElementType) {
        super(parentElementGroup, parentElementType);
    }

    public void attachChild(int elementGroup, int elementType, ChildElement3 child) {
        super.attachChild(elementGroup, elementType, child);
    }

    public void setPriority(long v) {
        this.priority = v;
    }

    public void setType(String v) {
        this.type = v;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String valueStr = attributes.getValue("pri");
        if (valueStr != null) {
            // A non-integer pri such as "1.5" makes parseLong throw, which skips type and the base
            // call; a missing pri leaves priority at 0.
            setPriority(Long.parseLong(valueStr));
        }
        valueStr = attributes.getValue("type");
        if (valueStr != null) {
            setType(valueStr);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
