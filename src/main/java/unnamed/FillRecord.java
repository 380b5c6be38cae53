/*
 * Keeps selected children and attributes of a fill element in public fields. For group 24,
 * createChild builds an Element3 for codes 912 and 1947 and an XYElement for 404. attachChild then
 * stores 912 and 1947 as the first and second color, 404 as solidFill and 406 as gradientFill.
 * startElement reads clrSpc and dir before the superclass handles the element.
 */
package unnamed;

import org.xml.sax.Attributes;

public class FillRecord extends XmlElement3 {
	public XYElement solidFill;
	public DataTransformElement gradientFill;
	public Element3 firstColor;
	public Element3 secondColor;
	public ColorModel colorSpace;
	public Direction direction;

	public FillRecord(final int n, final int n2) {
		super(n, n2);
	}

	@Override
	public void attachChild(final int n, final int n2, final ChildElement3 node) {
		if (n == 24) {
			switch (n2) {
			case 912: {
				this.setFirstColor((Element3) node);
				return;
			}
			case 1947: {
				this.setSecondColor((Element3) node);
				return;
			}
			case 404: {
				this.setSolidFill((XYElement) node);
				return;
			}
			case 406: {
				// Code 406 has no case in createChild, so this node is the one the superclass's
				// createChild built.
				this.setGradientFill((DataTransformElement) node);
				return;
			}
			}
		}
		// Any group other than 24, and any code not listed above, goes to the superclass.
		super.attachChild(n, n2, node);
	}

	public void setFirstColor(final Element3 firstColor) {
		this.firstColor = firstColor;
	}

	public void setGradientFill(final DataTransformElement gradientFill) {
		this.gradientFill = gradientFill;
	}

	public void setSolidFill(final XYElement solidFill) {
		this.solidFill = solidFill;
	}

	public void setDirection(final Direction direction) {
		this.direction = direction;
	}

	public void setColorSpace(final ColorModel colorSpace) {
		this.colorSpace = colorSpace;
	}

	@Override
	public ChildElement3 createChild(final int n, final int n2) {
		if (n == 24) {
			switch (n2) {
			case 912: {
				return new Element3(n, n2);
			}
			case 1947: {
				return new Element3(n, n2);
			}
			case 404: {
				return new XYElement(n, n2);
			}
			}
		}
		return super.createChild(n, n2);
	}

	public void setSecondColor(final Element3 secondColor) {
		this.secondColor = secondColor;
	}

	@Override
	public void startElement(final String s, final String s2, final String s3,
			final Attributes attributes) {
		final String value = attributes.getValue("clrSpc");
		// When the attribute is absent, the field keeps its earlier value, which is null on a
		// fresh record.
		if (value != null) {
			this.setColorSpace(ColorModel.fromValue(value));
		}
		final String value2 = attributes.getValue("dir");
		if (value2 != null) {
			this.setDirection(Direction.fromValue(value2));
		}
		super.startElement(s, s2, s3, attributes);
	}
}
