/*
 * Captures a width element's unit and amount from its attributes during SAX parsing. Both are read
 * from the WordprocessingML namespace: type is converted through LengthUnit.fromValue, and w is
 * kept as the raw string.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WidthElement extends ElementBase {

	public LengthUnit widthType;
	public String width;

	public void setWidthType(LengthUnit widthType) {
		this.widthType = widthType;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {

		// A missing attribute leaves its field as it was, so widthType stays null unless a type is
		// given.
		String widthTypeValue = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
		if (widthTypeValue != null)
			setWidthType(LengthUnit.fromValue(widthTypeValue));

		String widthValue = attributes.getValue(
				"http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
		if (widthValue != null)
			setWidth(widthValue);

		super.startElement(uri, localName, qName, attributes);
	}

	public WidthElement(int rootHash, int parentHash) {
		super(rootHash, parentHash);
	}

	@Override
	public void attachChild(int rootHash, int parentHash, final ChildElement3 element) {
		super.attachChild(rootHash, parentHash, element);
	}

}
