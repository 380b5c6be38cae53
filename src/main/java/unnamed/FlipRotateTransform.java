/*
 * Records the flip flags and rotation read from one SAX element's attributes, plus up to four
 * child elements that attachChild stores in dedicated fields by child type. Absent attributes or
 * children leave their fields null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FlipRotateTransform extends XmlElement3 {


	public Integer rotation;
	public Boolean flipH;
	public Boolean flipV;

	public PositionElement primaryBy;
	public ExtentElement secondaryKa;
	public ExtentElement primaryKa;
	public PositionElement secondaryBy;
	
	public FlipRotateTransform(int id, int type){
		super(id, type);
	}
	
	@Override
	public void attachChild(int id, int type, ChildElement3 p) {
		// Children with id 0 are sorted by type: 463 and 823 must be ExtentElement, while 465 and
		// 1338 must be PositionElement. A later child of the same type replaces the earlier one,
		// and any other child goes to the superclass.
		if (id == 0) {
			switch(type) {
			case 463:
				setPrimaryKa((ExtentElement)p);
				return;
			case 465:
				setPrimaryBy((PositionElement)p);
				return;
			case 823:
				setSecondaryKa((ExtentElement)p);
				return;
			case 1338:
				setSecondaryBy((PositionElement)p);
				return;
			default:
				break;
			}
		}
		super.attachChild(id, type, p);
	}
	
	public void setPrimaryBy(PositionElement primaryBy) {
		this.primaryBy = primaryBy;
	}
	public void setPrimaryKa(ExtentElement primaryKa) {
		this.primaryKa = primaryKa;
	}
	public void setSecondaryBy(PositionElement secondaryBy) {
		this.secondaryBy = secondaryBy;
	}
	public void setSecondaryKa(ExtentElement secondaryKa) {
		this.secondaryKa = secondaryKa;
	}

	public void setFlipH(Boolean flipH) {
		this.flipH = flipH;
	}
	public void setFlipV(Boolean flipV) {
		this.flipV = flipV;
	}
	public void setRotation(Integer rotation) {
		this.rotation = rotation;
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attrs) {
		String tmp;
		if ((tmp = attrs.getValue("flipH")) != null) {
			setFlipH(BooleanParser.valueOf(tmp));
		}
		if ((tmp = attrs.getValue("flipV")) != null) {
			setFlipV(BooleanParser.valueOf(tmp));
		}
		if ((tmp = attrs.getValue("rot")) != null) {
			setRotation(getInteger(tmp));
		}
		// This element's own attributes are stored before the superclass handles it.
		super.startElement(namespaceURI, localName, qName, attrs);
	}

}
