/*
 * XML element that records its caption and name attributes and passes every child to ElementBase
 * unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CaptionedElement extends ElementBase {
	public CaptionedElement(int id, int groupId) {
		super(id, groupId);
	}

	public String caption;
	public void setCaption(String caption) {this.caption = caption;}

	@Override
	public void attachChild(int id, int groupId, ChildElement3 element)
	{ 
		// The switch has only a default case, so every child goes to the base class.
		switch (id)
		{
		default: super.attachChild(id, groupId, element); break;			
		}
	}


	public String name;
	public void setName(String name) {this.name = name;}

	@Override
	public void startElement(String uri, String name, String qname, Attributes attributes) {
		{
			// An attribute missing from the tag leaves the matching field unchanged.
			String attr = attributes.getValue("caption");
			if (attr != null) setCaption(attr);
		}
		{
			String attr = attributes.getValue("name");
			if (attr != null) setName(attr);
		}

		super.startElement(uri, name, qname, attributes);
	}
}
