/*
 * Stores the unqualified char attribute of the element's start tag as a string, then passes the
 * tag on to the parent class's handling.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CharacterHandler extends XmlElement3 {

	public CharacterHandler(int namespaceTag, int id) {
		super(namespaceTag, id);
	}
	public String charValue;
	public void setCharValue(String s) {
		this.charValue=s;
	}
	@Override
	public void attachChild(int namespaceTag,int elementTag,ChildElement3 child)
	{	
		super.attachChild(namespaceTag, elementTag,child);
	}

	@Override
	public void startElement(String uri,String localName,String tag,Attributes attr) {
		// Looked up by qualified name only, so charValue stays null when the attribute is absent.
		String value = attr.getValue("char");
		if (value != null) 
			setCharValue(value);
		super.startElement(uri,localName,tag,attr);
	}
}
