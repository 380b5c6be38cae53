/*
 * Element that reads its val attribute into a ValueKind; it adds no child handling of its own.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValueElement15 extends ElementBase {

    public ValueKind valueType;

    public ValueElement15(int namespace, int elementId) {
	super(namespace, elementId);
    }

    public void setValueType(ValueKind valueType) {
	this.valueType = valueType;
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
	super.attachChild(namespace, elementId, child);
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
	// Parsed before super.startElement runs; when the attribute is absent, valueType keeps its
	// earlier value, which is null on a fresh element.
	String val = attributes.getValue("val");
	if (val != null) {
	    setValueType(ValueKind.fromValue(val));
	}
	super.startElement(namespaceURI, localName, qName, attributes);
    }

}
