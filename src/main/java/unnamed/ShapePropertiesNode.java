/*
 * Holds the parsed children of a shape-properties element, one field per kind of child. During
 * parsing, createChild is asked to build each nested element, and attachChild receives it once it
 * is complete. attachChild maps the namespace and name codes to a setter and casts the child to
 * that field's type. Codes not listed fall through to the parent class in both methods.
 */
package unnamed;

public class ShapePropertiesNode extends XmlElement3 {

	public StyleValueElement2 geometry;

	public RelationshipElement6 outline;

	public BigIntegerValueNode solidFill;

	public BigIntegerValueNode gradientFill;

	public WmlValueElement effectStyle;

	public StyleValueElement2 textStyle;

	public WordValElement scene;

	public WmlValueElement fillStyle;

	public RelationshipElement6 shadow;

	public WmlValueElement lineStyle;

	public ShapePropertiesNode(int ns, int baseName) {
		super(ns, baseName);
	}

	/**
	 * Each case casts to a fixed type, so the object built for that code by createChild or the
	 * parent's factory must have that type, or a ClassCastException follows. A repeated element
	 * replaces the earlier value; nothing is merged.
	 */
	@Override
	public void attachChild(int ns, int baseName, ChildElement3 child) {
		switch (ns) {
			case 35 :
				switch (baseName) {
					case 1192 :
						// Two codes share the BigIntegerValueNode type and two share
						// RelationshipElement6, so only the code decides which field is filled.
						setSolidFill((BigIntegerValueNode) child);
						return;
					case 1937 :
						setLineStyle((WmlValueElement) child);
						return;
					case 1127 :
						setGeometry((StyleValueElement2) child);
						return;
					case 1196 :
						setGradientFill((BigIntegerValueNode) child);
						return;
					case 1754 :
						setShadow((RelationshipElement6) child);
						return;
					case 1150 :
						setOutline((RelationshipElement6) child);
						return;
					case 1848 :
						setFillStyle((WmlValueElement) child);
						return;
					case 1280 :
						setTextStyle((StyleValueElement2) child);
						return;
					case 1638 :
						setScene((WordValElement) child);
						return;
					case 1255 :
						setEffectStyle((WmlValueElement) child);
						return;
				}
				break;
		}
		super.attachChild(ns, baseName, child);
	}

	/**
	 * @param fillStyle
	 *            the fillStyle to set
	 */
	public void setFillStyle(WmlValueElement fillStyle) {
		this.fillStyle = fillStyle;
	}

	/**
	 * @param solidFill
	 *            the solidFill to set
	 */
	public void setSolidFill(BigIntegerValueNode solidFill) {
		this.solidFill = solidFill;
	}

	/**
	 * @param outline
	 *            the outline to set
	 */
	public void setOutline(RelationshipElement6 outline) {
		this.outline = outline;
	}

	/**
	 * @param scene
	 *            the scene to set
	 */
	public void setScene(WordValElement scene) {
		this.scene = scene;
	}

	@Override
	public ChildElement3 createChild(int ns, int baseName) {
		// Only these two codes are built here, both as WmlValueElement to match the casts in
		// attachChild. The third WmlValueElement code handled there relies on the parent's
		// factory.
		switch (ns) {
			case 35 :
				switch (baseName) {
					case 1255 :
						return new WmlValueElement(ns, baseName);
					case 1848 :
						return new WmlValueElement(ns, baseName);
				}
				break;
		}
		return super.createChild(ns, baseName);
	}

	/**
	 * @param lineStyle
	 *            the lineStyle to set
	 */
	public void setLineStyle(WmlValueElement lineStyle) {
		this.lineStyle = lineStyle;
	}

	/**
	 * @param gradientFill
	 *            the gradientFill to set
	 */
	public void setGradientFill(BigIntegerValueNode gradientFill) {
		this.gradientFill = gradientFill;
	}

	/**
	 * @param shadow
	 *            the shadow to set
	 */
	public void setShadow(RelationshipElement6 shadow) {
		this.shadow = shadow;
	}

	/**
	 * @param effectStyle
	 *            the effectStyle to set
	 */
	public void setEffectStyle(WmlValueElement effectStyle) {
		this.effectStyle = effectStyle;
	}

	/**
	 * @param geometry
	 *            the geometry to set
	 */
	public void setGeometry(StyleValueElement2 geometry) {
		this.geometry = geometry;
	}

	/**
	 * @param textStyle
	 *            the textStyle to set
	 */
	public void setTextStyle(StyleValueElement2 textStyle) {
		this.textStyle = textStyle;
	}
}
