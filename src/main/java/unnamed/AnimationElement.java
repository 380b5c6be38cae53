/*
 * Builds one element of a parsed XML tree from SAX events and keeps its attributes and typed
 * children in public fields. startElement reads the advClick, advTm and spd attributes into
 * advOnClick, advTime and speed, then passes the event on to XmlElement3. attachChild receives
 * each finished child together with a group and a flags code. In group 24 the code picks the field
 * that stores the child, and any other group or code falls through to the superclass. Every field
 * stays null until its attribute or child arrives, and a later child with the same code overwrites
 * the earlier one.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AnimationElement extends XmlElement3 {


	public ModElement context;

	public OutlineData nameRef;

	public LayoutSpec layout;

	public RadialSettings camera;

	public OutlineData labelRef;

	/**
	 * Parsed from the advTm attribute with the inherited getLong; stays null when the attribute is
	 * absent.
	 */
	public Long advTime;

	public OutlineData valueRef;

	public OutlineData unitRef;

	public DirElement startPoint;

	public OutlineData formatRef;

	public DirElement endPoint;

	public OutlineData rangeRef;

	public OutlineData targetRef;

	public DirectionElement scene;

	/**
	 * Set from the spd attribute through SpeedLevel.fromValue.
	 */
	public SpeedLevel speed;

	public ThruBlkElement leftOffset;

	public ThruBlkElement topOffset;

	public DirectionElement2 widthSpec;

	public DirectionElement2 heightSpec;

	public DirectionElement4 bgColor;

	public DirectionElement4 fgColor;

	public DirectionElement4 shadowColor;

	public DirectionElement4 borderColor;

	public DirectionElement3 direction;

	public DirectionOrientHandler outline;

	/**
	 * Read from the advClick attribute via BooleanParser; stays null rather than false when the
	 * attribute is absent.
	 */
	public Boolean advOnClick;

	public AnimationElement(int group, int index) {
		super(group, index);
	}

	public void setFormatRef(OutlineData formatRef) {
		this.formatRef = formatRef;
	}

	public void setCamera(RadialSettings camera) {
		this.camera = camera;
	}

	public void setTargetRef(OutlineData targetRef) {
		this.targetRef = targetRef;
	}

	public void setLeftOffset(ThruBlkElement leftOffset) {
		this.leftOffset = leftOffset;
	}

	public void setValueRef(OutlineData valueRef) {
		this.valueRef = valueRef;
	}

	public void setStartPoint(DirElement startPoint) {
		this.startPoint = startPoint;
	}

	public void setShadowColor(DirectionElement4 shadowColor) {
		this.shadowColor = shadowColor;
	}

	public void setLayout(LayoutSpec layout) {
		this.layout = layout;
	}

	public void setOutline(DirectionOrientHandler outline) {
		this.outline = outline;
	}

	public void setContext(ModElement context) {
		this.context = context;
	}

	public void setFgColor(DirectionElement4 fgColor) {
		this.fgColor = fgColor;
	}

	public void setScene(DirectionElement scene) {
		this.scene = scene;
	}

	/**
	 * Several codes share one type, such as the eight OutlineData references and the four
	 * DirectionElement4 colors, so the code and not the type chooses the field; for example, flags
	 * 2057 fills targetRef and 1521 fills rangeRef. The cast follows the code, so a child whose
	 * runtime type differs from the one its code expects throws ClassCastException. Each matched
	 * case returns at once, so the superclass never also receives that child.
	 */
	@Override
	public void attachChild(int group, int flags, ChildElement3 value) {
		if (group == 24) {
			switch (flags) {
			case 2057:
				setTargetRef((OutlineData) value);
				return;
			case 1521:
				setRangeRef((OutlineData) value);
				return;
			case 1445:
				setFormatRef((OutlineData) value);
				return;
			case 2058:
				setCamera((RadialSettings) value);
				return;
			case 1490:
				setStartPoint((DirElement) value);
				return;
			case 2062:
				setEndPoint((DirElement) value);
				return;
			case 484:
				setNameRef((OutlineData) value);
				return;
			case 1744:
				setLayout((LayoutSpec) value);
				return;
			case 677:
				setLabelRef((OutlineData) value);
				return;
			case 694:
				setValueRef((OutlineData) value);
				return;
			case 1262:
				setUnitRef((OutlineData) value);
				return;
			case 1804:
				setScene((DirectionElement) value);
				return;
			case 824:
				setContext((ModElement) value);
				return;
			case 608:
				setLeftOffset((ThruBlkElement) value);
				return;
			case 840:
				setTopOffset((ThruBlkElement) value);
				return;
			case 567:
				setWidthSpec((DirectionElement2) value);
				return;
			case 1489:
				setHeightSpec((DirectionElement2) value);
				return;
			case 527:
				setBorderColor((DirectionElement4) value);
				return;
			case 1522:
				setShadowColor((DirectionElement4) value);
				return;
			case 345:
				setBgColor((DirectionElement4) value);
				return;
			case 480:
				setFgColor((DirectionElement4) value);
				return;
			case 2101:
				setDirection((DirectionElement3) value);
				return;
			case 1772:
				setOutline((DirectionOrientHandler) value);
				return;
			}
		}

		// Reached for every group other than 24 and for any code not listed above.
		super.attachChild(group, flags, value);
	}

	public void setUnitRef(OutlineData unitRef) {
		this.unitRef = unitRef;
	}

	public void setNameRef(OutlineData nameRef) {
		this.nameRef = nameRef;
	}

	public void setLabelRef(OutlineData labelRef) {
		this.labelRef = labelRef;
	}

	public void setAdvTime(Long advTime) {
		this.advTime = advTime;
	}

	public void setWidthSpec(DirectionElement2 widthSpec) {
		this.widthSpec = widthSpec;
	}

	public void setDirection(DirectionElement3 direction) {
		this.direction = direction;
	}

	public void setEndPoint(DirElement endPoint) {
		this.endPoint = endPoint;
	}

	public void setSpeed(SpeedLevel speed) {
		this.speed = speed;
	}

	/**
	 * Attributes are looked up by qualified name only, without a namespace URI, and an absent
	 * attribute leaves its field untouched instead of clearing it.
	 */
	@Override
	public void startElement(String namespaceURI, String sName, String name,
			Attributes attributes) {
		String advOnClick = attributes.getValue("advClick");
		if (advOnClick != null) {
			setAdvOnClick(BooleanParser.valueOf(advOnClick));
		}
		String advTime = attributes.getValue("advTm");
		if (advTime != null) {
			setAdvTime(getLong(advTime));
		}
		String spd = attributes.getValue("spd");
		if (spd != null) {
			setSpeed(SpeedLevel.fromValue(spd));
		}
		// The full attribute set is still passed on, including the three attributes already
		// consumed here.
		super.startElement(namespaceURI, sName, name, attributes);
	}

	public void setHeightSpec(DirectionElement2 heightSpec) {
		this.heightSpec = heightSpec;
	}

	public void setAdvOnClick(Boolean advOnClick) {
		this.advOnClick = advOnClick;
	}

	public void setBgColor(DirectionElement4 bgColor) {
		this.bgColor = bgColor;
	}

	public void setTopOffset(ThruBlkElement topOffset) {
		this.topOffset = topOffset;
	}

	public void setRangeRef(OutlineData rangeRef) {
		this.rangeRef = rangeRef;
	}

	public void setBorderColor(DirectionElement4 borderColor) {
		this.borderColor = borderColor;
	}
}
