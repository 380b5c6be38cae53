/*
 * Models a VML shape element read through SAX. startElement copies each recognised attribute into
 * a public field. Some attributes are found by plain name and others under the
 * urn:schemas-microsoft-com:office:office namespace. On/off flags, colour modes, alignments and
 * other enumerations are converted through their fromString or fromValue methods, and some numbers
 * through parseBigInteger or parseFloatObject, before control passes to the superclass.
 * attachChild adds children whose namespace and token pair is in a fixed set to the shapes list
 * and hands every other child to the superclass.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShape5 extends XmlElement3 {
	
	public VmlShape5(int prefix, int uri) {
		super(prefix, uri);
	}
	
	/**
	 * On/off attributes are kept as OnOffType and stay null when their attribute is absent, so
	 * null means unset rather than off.
	 */
	public  OnOffType allowInCell;
	public  OnOffType allowOverlap;
	public  String alt;
	public  String borderBottomColor;
	public  String borderLeftColor;
	public  String borderRightColor;
	public  String borderTopColor;
	public  OnOffType bullet;
	public  OnOffType button;
	/**
	 * The three colour mode fields come from the office-namespace bwmode, bwnormal and bwpure
	 * attributes through ColorModeType.fromValue.
	 */
	public  ColorModeType bwMode;
	public  ColorModeType bwNormal;
	public  ColorModeType bwPure;
	public  String chromaKey;
	public  OnOffType clip;
	public  OnOffType clipToWrap;
	public  ConnectorType connectorType;
	/**
	 * Coordinate origin and size keep the raw attribute text with no parsing.
	 */
	public  String coordOrigin;
	public  String coordSize;
	/**
	 * dgmLayout, dgmLayoutMru and dgmNodeKind are filled through parseBigInteger from
	 * office-namespace attributes.
	 */
	public  BigInteger dgmLayout;
	public  BigInteger dgmLayoutMru;
	public  BigInteger dgmNodeKind;
	public  OnOffType doubleClickNotify;
	public  String fillColor;
	public  OnOffType filled;
	/**
	 * Filled from the plain from attribute through setFrom; toValue pairs with it through setTo.
	 */
	public  String  fromValue;
	public  OnOffType forceDash;
	public  String href;
	public  OnOffType hr;
	public  Alignment5 hrAlign;
	public  OnOffType hrNoShade;
	/**
	 * Read from the office hrpct attribute through parseFloatObject; the boxed Float stays null
	 * when the attribute is absent.
	 */
	public  Float hrPct;
	public  OnOffType hrStd;
	public  String id;
	public  SizeMode2 insetMode;
	public  OnOffType insetPen;
	public  String ole;
	public  OnOffType oleIcon;
	public  OnOffType oneD;
	/**
	 * Opacity, like strokeWeight and wrapCoords, is stored as the unparsed attribute string.
	 */
	public  String opacity;
	public  OnOffType preferRelative;
	public  OnOffType print;
	public  BigInteger regroupId;
	public  String spid;
	/**
	 * Filled from the office spt attribute, not from one named sptpct.
	 */
	public  Float sptPct;
	public  String strokeColor;
	public  OnOffType stroked;
	public  String strokeWeight;
	public  String style;
	/**
	 * Holds the class attribute; the field cannot be named class because that is a Java keyword.
	 */
	public  String styleClass;
	public  String target;
	public  String title;
	public  String toValue;
	public  OnOffType userDrawn;
	public  OnOffType userHidden;
	public  String wrapCoords;
	
	public void setBorderBottomColor(String borderBottomColor) {
		this.borderBottomColor = borderBottomColor;
	}
	
	public void setBorderLeftColor(String borderLeftColor) {
		this.borderLeftColor = borderLeftColor;
	}
	
	public void setBorderRightColor(String borderRightColor) {
		this.borderRightColor = borderRightColor;
	}
	
	public void setBorderTopColor(String borderTopColor) {
		this.borderTopColor = borderTopColor;
	}
	
	public void setChromaKey(String chromaKey) {
		this.chromaKey = chromaKey;
	}
	
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}
	
	public void setCoordOrigin(String coordOrigin) {
		this.coordOrigin = coordOrigin;
	}
	
	public void setCoordSize(String coordSize) {
		this.coordSize = coordSize;
	}
	
	public void setFillColor(String fillColor) {
		this.fillColor = fillColor;
	}
	
	public void setOle(String ole) {
		this.ole = ole;
	}
	
	public void setOpacity(String opacity) {
		this.opacity = opacity;
	}
	
	public void setStrokeColor(String strokeColor) {
		this.strokeColor = strokeColor;
	}
	
	public void setStrokeWeight(String strokeWeight) {
		this.strokeWeight = strokeWeight;
	}
	
	public void setStyle(String style) {
		this.style = style;
	}
	
	public void setWrapCoords(String wrapCoords) {
		this.wrapCoords = wrapCoords;
	}
	
	/**
	 * Created by addShape on first use, so it is null until a listed child arrives; children are
	 * kept in arrival order.
	 */
	public List shapes;
	



	/**
	 * Each namespace block returns as soon as it adds a listed token, and anything unmatched falls
	 * through to super.attachChild. For example, namespace 29 with token 854 is added to shapes.
	 * Namespace 29 with token 436 matches nothing in its block and goes to the superclass, because
	 * 436 is listed only under 30. A child that matches a listed pair must be an XmlElement3,
	 * since it is cast before it is added.
	 */
	@Override
	public void attachChild(int namespaceId, int token, ChildElement3 stack) {
		// Namespace 29 accepts nine tokens.
		if (namespaceId == 29) {
			switch (token) {
			case 854: 
				addShape((XmlElement3) stack);
				return;
			case 905: 
				addShape((XmlElement3) stack);
				return;
			case 970: 
				addShape((XmlElement3) stack);
				return;
			case 1034: 
				addShape((XmlElement3) stack);
				return;
			case 1392: 
				addShape((XmlElement3) stack);
				return;
			case 1664: 
				addShape((XmlElement3) stack);
				return;
			case 1805: 
				addShape((XmlElement3) stack);
				return;
			case 1919: 
				addShape((XmlElement3) stack);
				return;
			case 1922: 
				addShape((XmlElement3) stack);
				return;
				default:
					break;
			}

		}

		// Namespace 30 accepts six tokens.
		if (namespaceId == 30) {
			switch (token) {
			case 436: 
				addShape((XmlElement3) stack);
				return;
			case 488: 
				addShape((XmlElement3) stack);
				return;
			case 834: 
				addShape((XmlElement3) stack);
				return;
			case 1146: 
				addShape((XmlElement3) stack);
				return;
			case 1710: 
				addShape((XmlElement3) stack);
				return;
			case 1717: 
				addShape((XmlElement3) stack);
				return;
				default:
					break;
			}

		}


		// This if has no braces, so the switch is its whole body; namespace 31 accepts only token
		// 1921.
		if (namespaceId == 31)
			switch (token) {
			case 1921: 
				addShape((XmlElement3) stack);
				return;
				default:
					break;
			}
		// Namespace 32 accepts only token 27.
		if (namespaceId == 32) {
			switch (token) {
			case 27: 
				addShape((XmlElement3) stack);
				return;
				default:
					break;
			}

		}

		// Namespace 33 accepts six tokens.
		if (namespaceId == 33) {
			switch (token) {
			case 242: 
				addShape((XmlElement3) stack);
				return;
			case 371: 
				addShape((XmlElement3) stack);
				return;
			case 372: 
				addShape((XmlElement3) stack);
				return;
			case 373: 
				addShape((XmlElement3) stack);
				return;
			case 377: 
				addShape((XmlElement3) stack);
				return;
			case 2073: 
				addShape((XmlElement3) stack);
				return;
				default:
					break;
			}

		}
		// Reached for any namespace outside 29 to 33 and for any token not listed under its
		// namespace.
		super.attachChild(namespaceId, token, stack);
	}
	


	/**
	 * The setters store the argument as given, null included, with no validation; startElement
	 * calls each one only when its attribute string is present.
	 */
	public  void setAllowInCell(OnOffType allowInCell) {
		this.allowInCell = allowInCell;
	}
	
	public  void setHrPct(Float hrPct)  {
		this.hrPct = hrPct;
	}
	

	
	public  void setDgmLayout(BigInteger dgmLayout) {
		this.dgmLayout = dgmLayout;
	}
	
	public  void setBwMode(ColorModeType bwMode)  {
		this.bwMode = bwMode;
	}
	
	public  void setInsetMode(SizeMode2 insetMode) {
		this.insetMode = insetMode;
	}

	public void setHrAlign(Alignment5 hrAlign)  {
		this.hrAlign = hrAlign;
	}
	
	public  void setConnectorType(ConnectorType connectorType) {
		this.connectorType = connectorType;
	}

	public  void setSpid(String spid)  {
		this.spid = spid;
	}

	public  void setAllowOverlap(OnOffType allowOverlap)  {
		this.allowOverlap = allowOverlap;
	}
	

	public  void setSptPct(Float sptPct) {
		this.sptPct = sptPct;
	}
	

	public  void setDgmLayoutMru(BigInteger dgmLayoutMru) {
		this.dgmLayoutMru = dgmLayoutMru;
	}
	
	public  void setBwNormal(ColorModeType bwNormal) {
		this.bwNormal = bwNormal;
	}
	
	public void setDgmNodeKind(BigInteger dgmNodeKind)  {
		this.dgmNodeKind = dgmNodeKind;
	}

	
	public  void setBullet(OnOffType bullet) {
		this.bullet = bullet;
	}
	
	public  void setBwPure(ColorModeType bwPure) {
		this.bwPure = bwPure;
	}
	
	public  void setButton(OnOffType button) {
		this.button = button;
	}
	
	public  void setRegroupId(BigInteger regroupId)  {
		this.regroupId = regroupId;
	}
	
	public  void setClip(OnOffType clip) {
		this.clip = clip;
	}
	
	public  void setClipToWrap(OnOffType clipToWrap)  {
		this.clipToWrap = clipToWrap;
	}

	public void setDoubleClickNotify(OnOffType doubleClickNotify) {
		this.doubleClickNotify = doubleClickNotify;
	}
	
	public void setFilled(OnOffType filled) {
		this.filled = filled;
	}
	
	public void setForceDash(OnOffType forceDash) {
		this.forceDash = forceDash;
	}
	
	public void setHr(OnOffType hr) {
		this.hr = hr;
	}
	
	public void setHrNoShade(OnOffType hrNoShade) {
		this.hrNoShade = hrNoShade;
	}
	
	public void setHrStd(OnOffType hrStd) {
		this.hrStd = hrStd;
	}
	
	public void setInsetPen(OnOffType insetPen) {
		this.insetPen = insetPen;
	}
	
	public void setOleIcon(OnOffType oleIcon) {
		this.oleIcon = oleIcon;
	}
	
	public void setOneD(OnOffType oneD)  {
		this.oneD = oneD;
	}
	
	public void setPreferRelative(OnOffType preferRelative) {
		this.preferRelative = preferRelative;
	}
	
	public void setPrint(OnOffType print) {
		this.print = print;
	}
	
	public void setStroked(OnOffType stroked) {
		this.stroked = stroked;
	}
	
	public void setUserDrawn(OnOffType userDrawn) {
		this.userDrawn = userDrawn;
	}
	
	public void setUserHidden(OnOffType userHidden) {
		this.userHidden = userHidden;
	}
	


	/**
	 * setFrom and setTo are named after the attributes, while the fields they fill are fromValue
	 * and toValue.
	 */
	public void setFrom(String fromValue)
    {
        this.fromValue = fromValue;
    }
	
	public void setTo(String toValue) {
		this.toValue = toValue;
	}

	
	
	/**
	 * Appends without checking, so the same element added twice appears twice; the method is
	 * public, so shapes can grow outside attachChild too.
	 */
	public void addShape(XmlElement3 shape) {
		if (this.shapes == null)
			this.shapes = new ArrayList();
		this.shapes.add(shape);
	}
	
	/**
	 * setAlt, setHref, setId, setTarget and setTitle store raw strings that startElement reads by
	 * plain name.
	 */
	public void setAlt(String alt) {
		this.alt = alt;
	}
	
	
	public void setHref(String href) {
		this.href = href;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setTarget(String target) {
		this.target = target;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Each attribute is looked up either by qualified name alone or by the office namespace URI
	 * plus local name. A present value is converted and stored, while an absent one leaves its
	 * field as it was, so values set by an earlier call on the same object persist. The order of
	 * lookups does not matter because each fills a different field.
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// An attribute such as o:allowincell, whose prefix is bound to the office URI, is found
		// here; the same name outside that namespace returns null and leaves the field unset.
		String allowInCellValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
		if (allowInCellValue != null)
			setAllowInCell(OnOffType.fromString(allowInCellValue));
		String allowOverlapValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
		if (allowOverlapValue != null)
			setAllowOverlap(OnOffType.fromString(allowOverlapValue));
		String altValue = attributes.getValue("alt");
		if (altValue != null)
			setAlt(altValue);
		String borderBottomColorValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
		if (borderBottomColorValue != null)
			setBorderBottomColor(borderBottomColorValue);
		String borderLeftColorValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
		if (borderLeftColorValue != null)
			setBorderLeftColor(borderLeftColorValue);
		String borderRightColorValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
		if (borderRightColorValue != null)
			setBorderRightColor(borderRightColorValue);
		String borderTopColorValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
		if (borderTopColorValue != null)
			setBorderTopColor(borderTopColorValue);
		String bulletValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "bullet");
		if (bulletValue != null)
			setBullet(OnOffType.fromString(bulletValue));
		String buttonValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "button");
		if (buttonValue != null)
			setButton(OnOffType.fromString(buttonValue));
		String bwModeValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
		if (bwModeValue != null)
			setBwMode(ColorModeType.fromValue(bwModeValue));
		String bwNormalValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
		if (bwNormalValue != null)
			setBwNormal(ColorModeType.fromValue(bwNormalValue));
		String bwPureValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
		if (bwPureValue != null)
			setBwPure(ColorModeType.fromValue(bwPureValue));
		// chromakey, like coordorigin, fillcolor and strokecolor, is read by plain name, not under
		// the office namespace.
		String chromaKeyValue = attributes.getValue("chromakey");
		if (chromaKeyValue != null)
			setChromaKey(chromaKeyValue);
		String classValue = attributes.getValue("class");
		if (classValue != null)
			setStyleClass(classValue);
		String clipValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "clip");
		if (clipValue != null)
			setClip(OnOffType.fromString(clipValue));
		String clipToWrapValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
		if (clipToWrapValue != null)
			setClipToWrap(OnOffType.fromString(clipToWrapValue));
		String connectorTypeValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectortype");
		if (connectorTypeValue != null)
			setConnectorType(ConnectorType.fromValue(connectorTypeValue));
		String coordOriginValue = attributes.getValue("coordorigin");
		if (coordOriginValue != null)
			setCoordOrigin(coordOriginValue);
		String coordSizeValue = attributes.getValue("coordsize");
		if (coordSizeValue != null)
			setCoordSize(coordSizeValue);
		String dgmLayoutValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
		// The dgm values and regroupid go through parseBigInteger, and only hrpct and spt through
		// parseFloatObject; other numeric-looking values stay strings.
		if (dgmLayoutValue != null)
			setDgmLayout(parseBigInteger(dgmLayoutValue));
		String dgmLayoutMruValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
		if (dgmLayoutMruValue != null)
			setDgmLayoutMru(parseBigInteger(dgmLayoutMruValue));
		String dgmNodeKindValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
		if (dgmNodeKindValue != null)
			setDgmNodeKind(parseBigInteger(dgmNodeKindValue));
		String doubleClickNotifyValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
		if (doubleClickNotifyValue != null)
			setDoubleClickNotify(OnOffType.fromString(doubleClickNotifyValue));
		String fillColorValue = attributes.getValue("fillcolor");
		if (fillColorValue != null)
			setFillColor(fillColorValue);
		String filledValue = attributes.getValue("filled");
		if (filledValue != null)
			setFilled(OnOffType.fromString(filledValue));
		String forceDashValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
		if (forceDashValue != null)
			setForceDash(OnOffType.fromString(forceDashValue));
		// from and to are read by plain name and stored as raw strings.
		String fromAttributeValue = attributes.getValue("from");
		if (fromAttributeValue != null)
			setFrom(fromAttributeValue);
		String hrValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "hr");
		if (hrValue != null)
			setHr(OnOffType.fromString(hrValue));
		String hrAlignValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "hralign");
		if (hrAlignValue != null)
			setHrAlign(Alignment5.fromValue(hrAlignValue));
		String hrefValue = attributes.getValue("href");
		if (hrefValue != null)
			setHref(hrefValue);
		String hrNoShadeValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
		if (hrNoShadeValue != null)
			setHrNoShade(OnOffType.fromString(hrNoShadeValue));
		String hrPctValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrpct");
		if (hrPctValue != null)
			setHrPct(parseFloatObject(hrPctValue));
		String hrStdValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrstd");
		if (hrStdValue != null)
			setHrStd(OnOffType.fromString(hrStdValue));
		String idValue = attributes.getValue("id");
		if (idValue != null)
			setId(idValue);
		String insetModeValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
		if (insetModeValue != null)
			setInsetMode(SizeMode2.fromValue(insetModeValue));
		// insetpen is read by plain name, unlike insetmode just above, which is in the office
		// namespace.
		String insetPenValue = attributes.getValue("insetpen");
		if (insetPenValue != null)
			setInsetPen(OnOffType.fromString(insetPenValue));
		String oleValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "ole");
		if (oleValue != null)
			setOle(oleValue);
		String oleIconValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "oleicon");
		if (oleIconValue != null)
			setOleIcon(OnOffType.fromString(oleIconValue));
		String oneDValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "oned");
		if (oneDValue != null)
			setOneD(OnOffType.fromString(oneDValue));
		String opacityValue = attributes.getValue("opacity");
		if (opacityValue != null)
			setOpacity(opacityValue);
		String preferRelativeValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "preferrelative");
		if (preferRelativeValue != null)
			setPreferRelative(OnOffType.fromString(preferRelativeValue));
		// print is a plain-name on/off attribute, like filled and stroked, while most other flags
		// here are in the office namespace.
		String printValue = attributes.getValue("print");
		if (printValue != null)
			setPrint(OnOffType.fromString(printValue));
		String regroupIdValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "regroupid");
		if (regroupIdValue != null)
			setRegroupId(parseBigInteger(regroupIdValue));
		String spidValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "spid");
		if (spidValue != null)
			setSpid(spidValue);
		// The spt value lands in sptPct; there is no separate spt field.
		String sptValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "spt");
		if (sptValue != null)
			setSptPct(parseFloatObject(sptValue));
		String strokeColorValue = attributes.getValue("strokecolor");
		if (strokeColorValue != null)
			setStrokeColor(strokeColorValue);
		String strokedValue = attributes.getValue("stroked");
		if (strokedValue != null)
			setStroked(OnOffType.fromString(strokedValue));
		String strokeWeightValue = attributes.getValue("strokeweight");
		if (strokeWeightValue != null)
			setStrokeWeight(strokeWeightValue);
		String styleValue = attributes.getValue("style");
		if (styleValue != null)
			setStyle(styleValue);
		String targetValue = attributes.getValue("target");
		if (targetValue != null)
			setTarget(targetValue);
		String titleValue = attributes.getValue("title");
		if (titleValue != null)
			setTitle(titleValue);
		String toAttributeValue = attributes.getValue("to");
		if (toAttributeValue != null)
			setTo(toAttributeValue);
		String userDrawnValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "userdrawn");
		if (userDrawnValue != null)
			setUserDrawn(OnOffType.fromString(userDrawnValue));
		String userHiddenValue = attributes.getValue("urn:schemas-microsoft-com:office:office", "userhidden");
		if (userHiddenValue != null)
			setUserHidden(OnOffType.fromString(userHiddenValue));
		String wrapCoordsValue = attributes.getValue("wrapcoords");
		if (wrapCoordsValue != null)
			setWrapCoords(wrapCoordsValue);
		// The superclass handles the element only after every field above has been set.
		super.startElement(uri, localName, qName, attributes);
	}
	

}
