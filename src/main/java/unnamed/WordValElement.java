/*
 * Element that stores one namespace-qualified val attribute as a string and adds no child
 * handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WordValElement extends ElementBase {

    public String val;

    public WordValElement(int namespace, int elementId) {
	super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
	super.attachChild(namespace, elementId, child);
    }

    public void setVal(String val) {
	this.val = val;
    }

    @Override
    public void startElement(String namespaceURI, String localName, String qName, Attributes attributes) {
	// Looked up by namespace URI and local name, so a val attribute with no namespace or another
	// namespace is ignored, and val keeps its earlier value.
	String val = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
	if (val != null) {
	    setVal(val);
	}
	super.startElement(namespaceURI, localName, qName, attributes);
    }

}
