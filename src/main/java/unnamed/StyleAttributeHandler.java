/*
 * Reads two attributes, decorated and val, from the WordprocessingML main namespace into fields,
 * leaving each null when it is absent. Every child element is passed straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleAttributeHandler extends XmlElement3 {
	public OptionalBoolean decorated;

	public String val;

	public StyleAttributeHandler(int uri, int localName) {
		super(uri, localName);
	}

	public void setDecorated(OptionalBoolean decorated) {
		this.decorated = decorated;
	}

	@Override
	public void attachChild(int uri, int localName, ChildElement3 child) {
		super.attachChild(uri, localName, child);
	}

	public void setVal(String val) {
		this.val = val;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
		// The lookup uses the namespace URI, so an attribute with the same local name but no
		// namespace is ignored.
		String decorated = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "decorated");
		if (decorated != null) {
			// The raw attribute text is kept as an OptionalBoolean rather than parsed to a boolean
			// here.
			setDecorated(new OptionalBoolean(decorated));
		}
		String val = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (val != null) {
			setVal(val);
		}
		super.startElement(namespaceURI, localName, qName, atts);
	}
}
