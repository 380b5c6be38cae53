/*
 * XML element node that copies its caption, measure, name and uniqueName attributes into fields as
 * the start tag is read, then defers to the superclass; children pass straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PivotItem extends XmlElement3 {
	public String caption;

	/**
	 * Boxed, so it stays null when the measure attribute is missing; otherwise it is set through
	 * BooleanParser.valueOf.
	 */
	public Boolean measure;

	public String name;

	public String uniqueName;

	public PivotItem(int namespaceId, int type) {
		super(namespaceId, type);
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setUniqueName(String uniqueName) {
		this.uniqueName = uniqueName;
	}

	@Override
	public void attachChild(int namespaceId, int type, ChildElement3 child) {
		super.attachChild(namespaceId, type, child);
	}

	public void setMeasure(Boolean measure) {
		this.measure = measure;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Each attribute is set only if present, so a missing one leaves its field as it was.
		String value = attributes.getValue("caption");
		if (value != null) {
			setCaption(value);
		}
		value = attributes.getValue("measure");
		if (value != null) {
			setMeasure(BooleanParser.valueOf(value));
		}
		value = attributes.getValue("name");
		if (value != null) {
			setName(value);
		}
		value = attributes.getValue("uniqueName");
		if (value != null) {
			setUniqueName(value);
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
