/*
 * XML element handler that copies the cap, fld, hier, item and name attributes into public fields
 * at element start. It keeps a single ItemListElement18 child for namespace 28, local index 824,
 * and passes any other child to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedFieldElement extends XmlElement3 {
	
	public ItemListElement18 child;
	public String name;
	public String caption;
	public Integer hierarchy;
	/**
	 * A primitive int, so it reads 0 when fld is absent, unlike the nullable hierarchy and item.
	 */
	public int field;
	public Long item;

	public NamedFieldElement(int namespaceIndex, int localIndex) {
		super(namespaceIndex, localIndex);
	}
	
	public void setItem(Long item) {
		this.item = item;
	}
	
	public void setHierarchy(Integer hierarchy) {
		this.hierarchy = hierarchy;
	}
	
	public void setCaption(String caption) {
		this.caption = caption;
	}
	
	@Override
	public void addChild(int namespaceIndex, int localIndex, ChildElement3 child) {
		// A repeated child of this kind overwrites the stored one.
		if (namespaceIndex == 28) {
			switch (localIndex) {
				case 824:
					setChild((ItemListElement18) child);
					return;
			}
		}
		super.addChild(namespaceIndex, localIndex, child);
	}
	
	public void setChild(ItemListElement18 child) {
		this.child = child;
	}
	
	public void setField(int field) {
		this.field = field;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public void startElement(String namespaceUri, String localName,
			String elementName, Attributes attributes) {
		String val;
		val = attributes.getValue("cap");
		if (val != null) {
			this.setCaption(val);
		}
		val = attributes.getValue("fld");
		if (val != null) {
			// Parsed with Integer.parseInt, so a non-decimal fld throws NumberFormatException,
			// while hier and item go through the inherited converters.
			this.setField(Integer.parseInt(val));
		}
		val = attributes.getValue("hier");
		if (val != null) {
			this.setHierarchy(this.getInteger(val));
		}
		val = attributes.getValue("item");
		if (val != null) {
			this.setItem(this.getLong(val));
		}
		val = attributes.getValue("name");
		if (val != null) {
			this.setName(val);
		}
		super.startElement(namespaceUri, localName, elementName, attributes);
	}

}
