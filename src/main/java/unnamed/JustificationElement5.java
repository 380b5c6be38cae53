/*
 * Element that reads its val attribute in the WordprocessingML namespace and stores it as an
 * EndMarker through EndMarker.fromValue.
 */
package unnamed;

import org.xml.sax.Attributes;

public class JustificationElement5 extends ElementBase {
	public EndMarker justification;

	public JustificationElement5(int namespaceId, int elementId) {
		super(namespaceId, elementId);
	}

	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		super.attachChild(namespaceId, elementId, child);
	}

	public void setJustification(EndMarker endmarker) {
		justification = endmarker;
	}

	@Override
	public void startElement(String namespaceUri, String localName, String qName, Attributes attributes) {
		// Only the namespaced val is read, so an unqualified val leaves justification null. The
		// conversion runs before the base startElement.
		String val = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (val != null)
			setJustification(EndMarker.fromValue(val));

		super.startElement(namespaceUri, localName, qName, attributes);
	}
}
