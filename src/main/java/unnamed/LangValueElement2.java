/*
 * XML element that keeps an xml:lang attribute and a text value taken from one child. createChild
 * builds a plain ElementBase for namespace 21 and element 2023, and attachChild later copies that
 * child's text into value. Every other child is created and added by ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LangValueElement2 extends ElementBase {
	public LangValueElement2(int namespaceId, int nameId) {
		super(namespaceId, nameId);
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 element)
	{ 
		switch (nameId)
		{
		case 2023:
			// The cast relies on createChild having built this child as an ElementBase.
			if (namespaceId == 21)
				setValue(((ElementBase)element).getText());
			else super.attachChild(namespaceId, nameId, element);
			break;

		default: super.attachChild(namespaceId, nameId, element); break;			
		}
	}

	@Override
	public ChildElement3 createChild(int namespaceId, int nameId)
	{
		ChildElement3 ret = null;
		switch (nameId)
		{
		case 2023:
			if (namespaceId == 21)
				ret = new ElementBase(namespaceId, nameId);
			else ret = super.createChild(namespaceId, nameId);
			break;

		default: ret = super.createChild(namespaceId, nameId); break;			
		}
		return ret;
	}

	public String lang;
	public void setLang(String lang) {this.lang = lang;}

	public String value;
	public void setValue(String value) {this.value = value;}

	@Override
	public void startElement(String uri, String name, String qname, Attributes attributes) {
		{
			// The lookup is by XML namespace URI, so a lang attribute without the xml prefix is
			// not picked up.
			String attr = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
			if (attr != null) setLang(attr);
		}

		super.startElement(uri, name, qname, attributes);
	}
}
