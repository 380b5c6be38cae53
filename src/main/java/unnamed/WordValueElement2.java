/*
 * Element that stores the WordprocessingML "val" attribute of its start tag as its public value,
 * then hands the tag to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class WordValueElement2 extends XmlElement3 {
	public String value;

	public WordValueElement2(int elementType, int elementId) {
		super(elementType, elementId);
	}

	@Override
	public void attachChild(int elementType, int elementId, ChildElement3 node) {
		super.attachChild(elementType, elementId, node);
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void startElement(String xmlns, String localName, String qName, Attributes attrs) {
		String value = attrs.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main",
				"val");
		// When the attribute is absent, the previous value is kept.
		if (value != null) {
			setValue(value);
		}
		super.startElement(xmlns, localName, qName, attrs);
	}

}
