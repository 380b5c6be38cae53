/*
 * Handles an XML element start by reading up to six hex attributes in the WordprocessingML main
 * namespace into byte-array fields, then passing the event to the parent handler.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IndentSpec extends XmlElement3 {
	/**
	 * Public and also set through the setters; each stays null until its attribute is first seen.
	 */
	public byte[] complexMask0;
	public byte[] complexMask1;
	public byte[] unicodeMask0;
	public byte[] unicodeMask1;
	public byte[] unicodeMask2;
	public byte[] unicodeMask3;

	public IndentSpec(final int a, final int b) {
		super(a, b);
	}

	public void setComplexMask0(final byte[] param) {
		complexMask0 = param;
	}

	public void setComplexMask1(final byte[] param) {
		complexMask1 = param;
	}

	public void setUnicodeMask0(final byte[] param) {
		unicodeMask0 = param;
	}

	public void setUnicodeMask1(final byte[] param) {
		unicodeMask1 = param;
	}

	public void setUnicodeMask2(final byte[] param) {
		unicodeMask2 = param;
	}

	public void setUnicodeMask3(final byte[] param) {
		unicodeMask3 = param;
	}

	/**
	 * Overridden only to delegate unchanged to the parent.
	 */
	@Override
	public void addChild(final int a, final int b, final ChildElement3 c) {
		super.addChild(a, b, c);
	}

	@Override
	public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes atts) {
		// Each attribute is read only when present, so an absent one leaves its field as it was,
		// including a value kept from an earlier element; whatever parseHexOrNull returns, null
		// included, is stored as-is.
		String temp;
		if ((temp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "csb0")) != null)
			setComplexMask0(parseHexOrNull(temp));
		if ((temp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "csb1")) != null)
			setComplexMask1(parseHexOrNull(temp));
		if ((temp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "usb0")) != null)
			setUnicodeMask0(parseHexOrNull(temp));
		if ((temp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "usb1")) != null)
			setUnicodeMask1(parseHexOrNull(temp));
		if ((temp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "usb2")) != null)
			setUnicodeMask2(parseHexOrNull(temp));
		if ((temp = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "usb3")) != null)
			setUnicodeMask3(parseHexOrNull(temp));
		// Runs only after all six fields have been set.
		super.startElement(namespaceURI, localName, qName, atts);
	}
}
