/*
 * Element that records an optional Boolean from the "mod" attribute and collects child handlers
 * attached under namespace 24 with name 823 into a list, on top of the base XmlElement3 handling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ModElement extends XmlElement3 {

	public Boolean enabled;
	public List items;

	public ModElement(int namespaceId, int nameId) {
		super(namespaceId,nameId);
	}

	public void setEnabled(Boolean arg) {
		enabled = arg;
	}

	@Override
	public void attachChild(int namespaceId, int nameId, ChildElement3 obj) {
		if (namespaceId == 24) {
			switch (nameId) {
				case 823 :
					addItem((UriElementHandler) obj);
					return ;

			}
		}
		super.attachChild(namespaceId, nameId, obj);
	}

	/**
	 * The list is created on the first item, so items stays null when no such child arrives.
	 */
	public void addItem(UriElementHandler arg) {
		if (items == null)
			items = new ArrayList();


		((ArrayList) items).add(arg);
	}

	@Override
	public void startElement(String s, String s2, String s3, Attributes attr) {
		String val = attr.getValue("mod");
		if (val != null) {
			setEnabled(BooleanParser.valueOf(val));
		}
		
		super.startElement(s, s2, s3, attr);
	}
}
