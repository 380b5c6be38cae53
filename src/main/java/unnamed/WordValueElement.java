/*
 * Parses an XML element whose namespaced val attribute, when present, is converted by
 * CompressionMode.fromValue into value; children go to the superclass unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WordValueElement extends XmlElement3 {

	public WordValueElement(int namespace, int tag) {
		super(namespace, tag);
	}

	@Override
	public void attachChild(int namespace, int tag, ChildElement3 child) {
		super.attachChild(namespace, tag, child);
	}

	public CompressionMode value;

	public void setValue(CompressionMode value) {
		this.value = value;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// Only the namespaced form of val is read; an unqualified val attribute leaves value null.
		String s = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
		if (s != null)
			setValue(CompressionMode.fromValue(s));
		super.startElement(uri, localName, qName, attributes);
	}

}
