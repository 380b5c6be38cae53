/*
 * Element that reads the id attribute from the WordprocessingML main namespace and stores it as a
 * BigInteger.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class IdElement2 extends ElementBase {

	public BigInteger identifier;

	public IdElement2(int namespaceId, int nameId) {
		super(namespaceId, nameId);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
		super.attachChild(namespaceId, nameId, child);
	}

	public void setIdentifier(BigInteger identifier) {
		this.identifier = identifier;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String tmpvalue_identifier = attributes
				.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
		if (tmpvalue_identifier != null) {
			// Parsing is left to parseBigInteger; the field stays unchanged when the attribute is
			// missing.
			setIdentifier(parseBigInteger(tmpvalue_identifier));
		}

		super.startElement(uri, localName, qName, attributes);
	}

}
