/*
 * Element that keeps fill, glow, outline and shadow children from namespace index 0, and on start
 * reads the optional flip and rotWithShape attributes. Each setter replaces the earlier value, so
 * when a child repeats, the last one wins.
 */
package unnamed;

import org.xml.sax.Attributes;

public class HandoutPart extends ElementBase {

	public HandoutPart(int namespaceIndex, int localNameIndex) {
		super(namespaceIndex, localNameIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int localNameIndex, ChildElement3 child) {

		// A child created as a different type makes its cast throw ClassCastException. Shadow is
		// stored as a RangeElement3, and any other child goes to ElementBase.
		if (namespaceIndex == 0)
			switch (localNameIndex) {

				case 961:
					setFill((ItemContainerElement) child);
					return;

				case 1392:
					setGlow((PathElement) child);
					return;

				case 1117:
					setOutline((AngleScaleElement) child);
					return;

				case 1934:
					setShadow((RangeElement3) child);
					return;
			}

		super.attachChild(namespaceIndex, localNameIndex, child);
	}

	public void setFill(ItemContainerElement fill) {
		this.fill = fill;
	}

	public void setGlow(PathElement glow) {
		this.glow = glow;
	}

	public void setFlip(AxisOption flip) {
		this.flip = flip;
	}

	public void setShadow(RangeElement3 shadow) {
		this.shadow = shadow;
	}

	public void setOutline(AngleScaleElement outline) {
		this.outline = outline;
	}

	public void setRotWithShape(Boolean rotWithShape) {
		this.rotWithShape = rotWithShape;
	}

	public ItemContainerElement fill;

	public Boolean rotWithShape;

	public PathElement glow;

	public AxisOption flip;

	public RangeElement3 shadow;

	public AngleScaleElement outline;

	@Override
	public void startElement(String t_uri, String t_localName, String t_qName, Attributes t_attributes) {
		String flip;
		// Both attributes are converted and stored before super.startElement runs, so the base
		// sees the fields already set. When an attribute is absent, its field stays null.
		String flip_ = t_attributes.getValue("flip");
		if (flip_ != null) {
			flip = flip_;
			setFlip(AxisOption.fromValue(flip));
		}

		Boolean rotWithShape;
		String rotWithShape_ = t_attributes.getValue("rotWithShape");
		if (rotWithShape_ != null) {
			rotWithShape = BooleanParser.valueOf(rotWithShape_);
			setRotWithShape(rotWithShape);
		}

		super.startElement(t_uri, t_localName, t_qName, t_attributes);
	}

}
