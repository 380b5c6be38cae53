/*
 * Reads the bidi, eastAsia and val attributes, all in the WordprocessingML main namespace, from an
 * element's start event and stores each in a public String field. It calls a setter only when the
 * attribute is present, so an absent one leaves its field as it was. Child dispatch goes to the
 * superclass unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LanguageTag extends XmlElement3
{
	public String eastAsia;
	public String value;
	public String bidi;
	
	public LanguageTag(final int namespaceIndex, final int elementIndex) {
		super(namespaceIndex, elementIndex);
	}
	
	public void setBidi(final String bidi) {
		this.bidi = bidi;
	}
	
	public void setEastAsia(final String eastAsia) {
		this.eastAsia = eastAsia;
	}
	
	@Override
	public void dispatchChild(final int namespaceIndex, final int elementIndex, final ChildElement3 node) {
		super.dispatchChild(namespaceIndex, elementIndex, node);
	}
	
	public void setValue(final String value) {
		this.value = value;
	}
	
	@Override
	public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
		String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "bidi");
		if (value != null) {
			this.setBidi(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "eastAsia");
		if (value != null) {
			this.setEastAsia(value);
		}
		value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (value != null) {
			this.setValue(value);
		}
		// The three fields are filled before the superclass handler runs, because this call comes
		// last.
		super.startElement(uri, localName, qName, attributes);
	}
}
