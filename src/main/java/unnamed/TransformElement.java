/*
 * Collects an element's flip and rotation attributes and its offset and extent children.
 * startElement reads flipH, flipV and rot before handing the event to the base class. addChild
 * routes four child types in namespace 0 to typed fields and passes all others to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * <p>TransformElement class.</p>
 *
 */
public class TransformElement extends ElementBase {
    /**
     * Filled only by addChild; these fields stay null when no matching child arrives.
     */
    public PositionElement childExtent;

    public ExtentElement childOffset;

    public PositionElement extent;

    /**
     * Value of the <code>flipH</code> attribute.
     */
    public Boolean flipH;

    /**
     * Value of the <code>flipV</code> attribute.
     */
    public Boolean flipV;

    public ExtentElement offset;

    /**
     * Value of the <code>rot</code> attribute.
     */
    public Integer rot;

	/**
	 * <p>Constructor for TransformElement.</p>
	 *
	 * @param namespace a int.
	 * @param type a int.
	 */
	public TransformElement(int namespace, int type) {
		super(namespace, type);
	}

	/** {@inheritDoc} */
    @Override
	public void attachChild(int namespace, int type, ChildElement3 child) {
		// Each case casts the child to the field's type, so a child of the wrong class under one
		// of these type codes throws ClassCastException. A second child of the same type replaces
		// the first.
		if (namespace == 0) {
			switch (type) {
			case 463:
				setChildOffset((ExtentElement) child);
				return;
			case 465:
				setChildExtent((PositionElement) child);
				return;
			case 823:
				setOffset((ExtentElement) child);
				return;
			case 1338:
				setExtent((PositionElement) child);
				return;
			default:
			}
		}
		// Only children not captured above reach this call.
		super.attachChild(namespace, type, child);
	}

	/**
	 * <p>setChildExtent.</p>
	 *
	 * @param val a {@link unnamed.PositionElement} object.
	 */
	public void setChildExtent(PositionElement val) {
		this.childExtent = val;
	}

	/**
	 * <p>setChildOffset.</p>
	 *
	 * @param val a {@link unnamed.KaItem} object.
	 */
	public void setChildOffset(ExtentElement val) {
		this.childOffset = val;
	}

	/**
	 * <p>setExtent.</p>
	 *
	 * @param extent a {@link unnamed.PositionElement} object.
	 */
	public void setExtent(PositionElement extent) {
		this.extent = extent;
	}

	/**
	 * <p>setFlipH.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setFlipH(Boolean val) {
		flipH = val;
	}

	/**
	 * <p>setFlipV.</p>
	 *
	 * @param val a {@link java.lang.Boolean} object.
	 */
	public void setFlipV(Boolean val) {
		flipV = val;
	}

	/**
	 * <p>setOffset.</p>
	 *
	 * @param val a {@link unnamed.KaItem} object.
	 */
	public void setOffset(ExtentElement val) {
		this.offset = val;
	}

	/**
	 * <p>setRot.</p>
	 *
	 * @param val a {@link java.lang.Integer} object.
	 */
	public void setRot(Integer val) {
		rot = val;
	}

	/** {@inheritDoc} */
    @Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		// Attribute names are unqualified, and an absent attribute leaves its field as it was.
		String attributeValue = attributes.getValue("flipH");

		if (attributeValue != null) {
			setFlipH(BooleanParser.valueOf(attributeValue));
		}

		attributeValue = attributes.getValue("flipV");

		if (attributeValue != null) {
			setFlipV(BooleanParser.valueOf(attributeValue));
		}

		attributeValue = attributes.getValue("rot");

		if (attributeValue != null) {
			// getInteger is inherited and converts the text of rot.
			setRot(getInteger(attributeValue));
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
