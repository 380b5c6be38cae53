/*
 * XML element holding a shape child in group 824, fill properties in group 1759, and a txBox flag.
 * Both children must arrive with id 0; all others go to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyleData extends ElementBase {
	public StyleData(int id, int groupId) {
		super(id, groupId);
	}

	@Override
	public void attachChild(int id, int groupId, ChildElement3 element) {
		// Routed by group, then by id 0; the casts assume the children were created as
		// ConstructedValue and ShapeLocks3.
		switch (groupId) {
		case 824:
			if (id == 0)
				setShape((ConstructedValue) element);
			else
				super.attachChild(id, groupId, element);
			break;

		case 1759:
			if (id == 0)
				setFillProps((ShapeLocks3) element);
			else
				super.attachChild(id, groupId, element);
			break;

		default:
			super.attachChild(id, groupId, element);
			break;
		}
	}

	public ConstructedValue shape;

	public void setShape(ConstructedValue shape) {
		this.shape = shape;
	}

	public Boolean textBox;

	public void setTextBox(Boolean textBox) {
		this.textBox = textBox;
	}

	public ShapeLocks3 fillProps;

	public void setFillProps(ShapeLocks3 fillProps) {
		this.fillProps = fillProps;
	}

	@Override
	public void startElement(String uri, String name, String qname, Attributes attributes) {
		{
			String attr = attributes.getValue("txBox");
			if (attr != null)
				setTextBox(BooleanParser.valueOf(attr));
		}

		super.startElement(uri, name, qname, attributes);
	}
}
