/*
 * Holds three border-style values read from a SAX start tag. The len, type and w attributes are
 * each converted by their own fromValue parser and stored in public fields before the base element
 * handles the tag. Children get no special handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BorderStyleElement extends XmlElement3 {

	public Size lengthValue;
	public ArrowStyle typeValue;
	public PageSize widthValue;
	
	public BorderStyleElement(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int childNamespaceIndex, int childLocalNameIndex, ChildElement3 child) {
		// Every child namespace reaches the default branch, so attachment always defers to the
		// base element.
		switch (childNamespaceIndex) {
			default:
				super.attachChild(childNamespaceIndex, childLocalNameIndex, child);
				return;
		}
	}
	
	public void setLength(Size lengthValue) {
		this.lengthValue = lengthValue;
	}

	public void setWidth(PageSize widthValue) {
		this.widthValue = widthValue;
	}

	public void setType(ArrowStyle typeValue) {
		this.typeValue = typeValue;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
				{
				    String attr = attributes.getValue("len");
				    if(attr != null)
				    	setLength(Size.fromValue(attr));
				}
				{
				    String attr = attributes.getValue("type");
				    if(attr != null)
				    	setType(ArrowStyle.fromValue(attr));
				}
				{
				    String attr = attributes.getValue("w");
				    if(attr != null)
				    	setWidth(PageSize.fromValue(attr));
				}
		// An attribute missing from the tag leaves its field unchanged, because each setter runs
		// only on a non-null value.
		super.startElement(uri, localName, qName, attributes);
	}
}
