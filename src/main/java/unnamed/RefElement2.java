/*
 * Element that keeps its optional unqualified ref attribute as a raw string, leaving ref null when
 * the attribute is absent, and passes everything else to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RefElement2 extends ElementBase {
	public String ref;

	public RefElement2(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	public void setRef(String str) {
		ref = str;
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
		// ref is stored before the base startElement runs.
		String val = attributes.getValue("ref");
		if (val != null)
			setRef(val);

		super.startElement(namespaceUri, localName, qName, attributes);
	}
}
