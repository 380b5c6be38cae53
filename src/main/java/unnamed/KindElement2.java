/*
 * Holds a single enumerated kind taken from the namespace-qualified val attribute of the opening
 * tag.
 */
package unnamed;

import org.xml.sax.Attributes;

public class KindElement2 extends ElementBase {

	public KindType kind;

	public KindElement2(int namespace, int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(int namespace, int element, ChildElement3 data) {
		// Has no children of its own, so every child goes straight to the base class.
		super.attachChild(namespace, element, data);
	}

	public void setKind(KindType kind) {
		this.kind = kind;
	}

	@Override
    public void startElement(String namespaceURI,
            String localName,
            String qName,
            Attributes atts) {
        String value;
        value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value != null) {
            // The raw string goes through KindType.fromValue. If the attribute is absent, kind
            // stays null.
            setKind(KindType.fromValue(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }

}
