/*
 * Reads the WordprocessingML val attribute from the element's start tag into an EnumValue, then
 * passes the tag on to the parent class's handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AlignmentHandler extends XmlElement3 {

	public AlignmentHandler(int namespaceTag, int id) {
		super(namespaceTag, id);
	}
	public EnumValue alignment;
	

	@Override
	public void attachChild(int namespaceTag,int elementTag,ChildElement3 child)
	{	
		super.attachChild(namespaceTag, elementTag,child);
	}
	public void setAlignment(EnumValue s) {
		this.alignment=s;
	}
	@Override
	public void startElement(String uri,String localName,String tag,Attributes attr) {
		// Looked up by namespace URI and local name, so a val attribute without this namespace is
		// not read and alignment stays unset.
		String value = attr.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
		if (value != null)
			setAlignment(EnumValue.fromValue(value));
		super.startElement(uri,localName,tag,attr);
	}
}
