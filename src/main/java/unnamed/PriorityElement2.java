/*
 * Records the pri and type attributes of an XML element as a long priority and a string, then
 * defers to the parent for the rest.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PriorityElement2 extends XmlElement3 {
    public PriorityElement2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        
        value = attributes.getValue("pri");
        if (value != null) {
            // Long.parseLong throws NumberFormatException for text that is not a decimal long;
            // without the attribute, priority keeps its default of 0.
            setPriority(Long.parseLong(value));
        }
        
        value = attributes.getValue("type");
        if (value != null) {
            setType(value);
        }
        
        super.startElement(uri, localName, qName, attributes);
    }

    public long priority;

    public String type;
}
