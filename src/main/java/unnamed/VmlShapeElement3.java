/*
 * Collects shape children into one ordered list and reads size, fill, stroke and extrusion
 * attributes from the opening tag. The boxed fields stay null when their attribute is absent, so
 * null means unset rather than zero or false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShapeElement3 extends ElementBase {

	public List children;

	public Long height;

	public Long width;

	public ColorEffect fill;

	public Boolean strokeOk;

	public Boolean extrusionOk;

	public VmlShapeElement3(int namespace, int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(int namespace, int element, ChildElement3 data) {
		// Six element codes in namespace 0 all go into the same children list, in the order they
		// arrive. Their different kinds are not kept apart. Any other code goes to the base class.
		switch (namespace) {
		case 0:
			switch (element) {
			case 259:
				addChild((ElementBase) data);
				return;
			case 489:
				addChild((ElementBase) data);
				return;
			case 578:
				addChild((ElementBase) data);
				return;
			case 1144:
				addChild((ElementBase) data);
				return;
			case 1240:
				addChild((ElementBase) data);
				return;
			case 1492:
				addChild((ElementBase) data);
				return;
			}
		}
		super.attachChild(namespace, element, data);
	}

	public void setHeight(Long height) {
		this.height = height;
	}

	public void setWidth(Long width) {
		this.width = width;
	}

	public void setFill(ColorEffect fill) {
		this.fill = fill;
	}

	public void setStrokeOk(Boolean strokeOk) {
		this.strokeOk = strokeOk;
	}

	public void setExtrusionOk(Boolean extrusionOk) {
		this.extrusionOk = extrusionOk;
	}

	/**
	 * The list is created lazily, so children stays null when there are no matching children.
	 */
	public void addChild(ElementBase child) {
		if (children == null) {
			children = new ArrayList();
		}
		children.add(child);
	}

    @Override
    public void startElement(String namespaceURI,
            String localName,
            String qName,
            Attributes atts) {
        // The attribute names differ from the field names: "h" sets height, "w" sets width, and
        // "stroke" sets strokeOk. No lookup uses a namespace.
        String value;
        value = atts.getValue("extrusionOk");
        if (value != null) {
             setExtrusionOk(BooleanParser.valueOf(value));
        }
        value = atts.getValue("fill");
        if (value != null) {
             setFill(ColorEffect.fromString(value));
        }
        value = atts.getValue("h");
        if (value != null) {
             setHeight(getLong(value));
        }
        value = atts.getValue("stroke");
        if (value != null) {
             setStrokeOk(BooleanParser.valueOf(value));
        }
        value = atts.getValue("w");
        if (value != null) {
             setWidth(getLong(value));
        }
        super.startElement(namespaceURI, localName, qName, atts);
    }
}
