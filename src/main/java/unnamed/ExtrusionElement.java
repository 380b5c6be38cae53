/*
 * Element node for a SAX-built tree. When the element starts, it reads its extrusionOk, fill, h,
 * stroke and w attributes into nullable fields, then hands the attributes on to XmlElement3. As
 * children arrive, six type codes of group 0 go into one shared ordered list, and every other
 * child is passed to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ExtrusionElement extends XmlElement3 {

	public Boolean extrusionOk;

	public Boolean stroke;

	/**
	 * Null until the first matching child arrives; afterwards it holds the children in the order
	 * they were attached.
	 */
	public List children;

	public ShadingMode fill;

	/**
	 * Read from the h attribute and parsed by getLong; it stays null when the attribute is absent.
	 */
	public Long height;

	public Long width;

	public ExtrusionElement(int group, int type) {
		super(group, type);
	}

	public void setExtrusionOk(Boolean extrusionOk) {
		this.extrusionOk = extrusionOk;
	}

	public void setStroke(Boolean stroke) {
		this.stroke = stroke;
	}

	@Override
	public void attachChild(int group, int type, ChildElement3 object) {
		// All six recognised codes take the same path into children. A group 0 child with any
		// other type breaks out of the switch and, like other groups, reaches super.attachChild.
		switch (group) {
		case 0:
			switch (type) {
			case 1240:
				addChild((XmlElement3)object);
				return;
			case 1144:
				addChild((XmlElement3)object);
				return;
			case 489:
				addChild((XmlElement3)object);
				return;
			case 259:
				addChild((XmlElement3)object);
				return;
			case 1492:
				addChild((XmlElement3)object);
				return;
			case 578:
				addChild((XmlElement3)object);
				return;
			}
			break;
		}
		super.attachChild(group, type, object);
	}

	public void setFill(ShadingMode fill) {
		this.fill = fill;
	}

	@Override
	public void startElement(String nameSpace, String localName, String qName, Attributes attributes) {
		// Each attribute is checked on its own, so an absent one leaves its field unchanged
		// instead of clearing it.
		String value = attributes.getValue("extrusionOk");
		if (value != null) {
			setExtrusionOk(BooleanParser.valueOf(value));
		}
		value = attributes.getValue("fill");
		if (value != null) {
			setFill(ShadingMode.parse(value));
		}
		value = attributes.getValue("h");
		if (value != null) {
			setHeight(getLong(value));
		}
		value = attributes.getValue("stroke");
		if (value != null) {
			setStroke(BooleanParser.valueOf(value));
		}
		value = attributes.getValue("w");
		if (value != null) {
			setWidth(getLong(value));
		}
		// The superclass sees the attributes only after the local fields are set.
		super.startElement(nameSpace, localName, qName, attributes);
	}

	public void setHeight(Long height) {
		this.height = height;
	}

	public void setWidth(Long width) {
		this.width = width;
	}

	public void addChild(XmlElement3 child) {
		if (children == null) {
			children = new ArrayList();
		}
		children.add(child);
	}

}
