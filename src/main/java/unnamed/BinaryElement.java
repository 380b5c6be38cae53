/*
 * Keeps byte data decoded from the WordprocessingML val attribute, read when the element starts;
 * every child is handled by the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BinaryElement extends XmlElement3 {
	public BinaryElement(int pId, int pTag) {
		super(pId, pTag);
	}


	public void setData(byte[] pValue) {
		data = pValue;
	}

	public byte[] data;




	@Override
	public void attachChild(int pId, int pTag, ChildElement3 pChild) {
		super.attachChild(pId, pTag, pChild);
	}


	@Override
	public void startElement(String uri,String name,String qName,Attributes a) {
		String s = a.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
		// Data changes only when the attribute is present, and then it takes whatever
		// parseHexOrNull returns.
		if (s != null)
			setData(parseHexOrNull(s));
		super.startElement(uri,name,qName,a);
	}
}
