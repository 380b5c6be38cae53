/*
 * Holds the attributes and child elements of one shape element read by a SAX-style handler.
 * startElement looks up each known attribute, converts it with the parser for its type, stores it
 * through its setter, and only then calls the superclass. Absent attributes leave their fields
 * unchanged. attachChild uses two integer codes to decide whether an incoming child is kept in the
 * children list or passed to the superclass. The public fields and setters let other code read or
 * overwrite any value afterwards.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShape11 extends XmlElement3 {

    /**
     * Child elements attached to this shape.
     */
    public List children;
    /**
     * String-valued attributes are stored exactly as read, with no parsing or validation.
     */
    public String alt;
    public String chromaKey;
    public String className;
    public String coordOrigin;
    public String coordSize;
    public String fillColor;
    public String id;
    public String ole;
    public String opacity;
    public String strokeColor;
    public String strokeWeight;
    public String style;
    public String wrapCoords;
    public String control1;
    public String control2;
    public String href;
    public String target;
    public String title;
    /**
     * OnOffType fields are filled through OnOffType.fromString and stay null when the attribute is
     * absent.
     */
    public OnOffType allowInCell;
    public OnOffType allowOverlap;
    public String borderBottomColor;
    public String borderLeftColor;
    public String borderRightColor;
    public String borderTopColor;
    public OnOffType bullet;
    public OnOffType button;
    /**
     * The three color-mode fields are each filled through ColorModeType.fromValue.
     */
    public ColorModeType bwMode;
    public ColorModeType bwNormal;
    public ColorModeType bwPure;
    public OnOffType clip;
    public OnOffType clipToWrap;
    public ConnectorType connectorType;
    /**
     * BigInteger fields are filled through parseBigInteger from the attribute text.
     */
    public BigInteger dgmLayout;
    public BigInteger dgmLayoutMru;
    public BigInteger dgmNodeKind;
    public OnOffType doubleClickNotify;
    public OnOffType filled;
    public OnOffType forceDash;
    public String from;
    public String to;
    public OnOffType hr;
    public Alignment5 hrAlign;
    public OnOffType hrNoShade;
    /**
     * hrPct and spt are boxed Floats filled through parseFloatObject, so they can stay null when
     * the attribute is absent.
     */
    public Float hrPct;
    public OnOffType hrStd;
    public SizeMode2 insetMode;
    public OnOffType insetPen;
    public OnOffType oleIcon;
    public OnOffType oneD;
    public OnOffType preferRelative;
    public OnOffType print;
    public BigInteger regroupId;
    public String spid;
    public Float spt;
    public OnOffType stroked;
    public OnOffType userDrawn;
    public OnOffType userHidden;

    /**
     * Passes both codes straight to the superclass; every attribute field stays null until
     * startElement sets it.
     */
    public VmlShape11(int namespaceIndex, int id) {
        super(namespaceIndex, id);
    }

    /**
     * Each attribute is looked up on its own, so attribute order in the document does not matter,
     * and a missing attribute only skips its setter. Lookups that pass the office namespace URI
     * match by namespace and local name. One-argument lookups match by qualified name, so a
     * prefixed attribute with the same local name is not found by them.
     */
    @Override
    public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes) {
        String str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
        if (str != null) {
            setAllowInCell(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
        if (str != null) {
            setAllowOverlap(OnOffType.fromString(str));
        }
        // alt is read without a namespace, as are chromakey, class, control1, control2,
        // coordorigin, coordsize, fillcolor, filled, from, href, id, insetpen, opacity, print,
        // strokecolor, stroked, strokeweight, style, target, title, to and wrapcoords.
        str = paramAttributes.getValue("alt");
        if (str != null) {
            setAlt(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        if (str != null) {
            setBorderBottomColor(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
        if (str != null) {
            setBorderLeftColor(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
        if (str != null) {
            setBorderRightColor(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
        if (str != null) {
            setBorderTopColor(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "bullet");
        if (str != null) {
            setBullet(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "button");
        if (str != null) {
            setButton(OnOffType.fromString(str));
        }
        // The three bw attributes share ColorModeType.fromValue, but each fills its own field.
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
        if (str != null) {
            setBwMode(ColorModeType.fromValue(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
        if (str != null) {
            setBwNormal(ColorModeType.fromValue(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
        if (str != null) {
            setBwPure(ColorModeType.fromValue(str));
        }
        str = paramAttributes.getValue("chromakey");
        if (str != null) {
            setChromaKey(str);
        }
        // The class attribute is stored in className.
        str = paramAttributes.getValue("class");
        if (str != null) {
            setClassName(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "clip");
        if (str != null) {
            setClip(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
        if (str != null) {
            setClipToWrap(OnOffType.fromString(str));
        }
        // connectortype is converted by ConnectorType.fromValue rather than kept as text.
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "connectortype");
        if (str != null) {
            setConnectorType(ConnectorType.fromValue(str));
        }
        str = paramAttributes.getValue("control1");
        if (str != null) {
            setControl1(str);
        }
        str = paramAttributes.getValue("control2");
        if (str != null) {
            setControl2(str);
        }
        str = paramAttributes.getValue("coordorigin");
        if (str != null) {
            setCoordOrigin(str);
        }
        str = paramAttributes.getValue("coordsize");
        if (str != null) {
            setCoordSize(str);
        }
        // dgmlayout, dgmlayoutmru, dgmnodekind and regroupid all go through parseBigInteger.
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
        if (str != null) {
            setDgmLayout(parseBigInteger(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        if (str != null) {
            setDgmLayoutMru(parseBigInteger(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
        if (str != null) {
            setDgmNodeKind(parseBigInteger(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        if (str != null) {
            setDoubleClickNotify(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("fillcolor");
        if (str != null) {
            setFillColor(str);
        }
        str = paramAttributes.getValue("filled");
        if (str != null) {
            setFilled(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
        if (str != null) {
            setForceDash(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("from");
        if (str != null) {
            setFrom(str);
        }
        // The hr group all uses the office namespace but three converters: OnOffType.fromString
        // for hr, hrnoshade and hrstd, Alignment5.fromValue for hralign, and parseFloatObject for
        // hrpct.
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "hr");
        if (str != null) {
            setHr(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "hralign");
        if (str != null) {
            setHrAlign(Alignment5.fromValue(str));
        }
        str = paramAttributes.getValue("href");
        if (str != null) {
            setHref(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
        if (str != null) {
            setHrNoShade(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "hrpct");
        if (str != null) {
            setHrPct(parseFloatObject(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "hrstd");
        if (str != null) {
            setHrStd(OnOffType.fromString(str));
        }
        // This id is the attribute text and is separate from the integer id given to the
        // constructor.
        str = paramAttributes.getValue("id");
        if (str != null) {
            setId(str);
        }
        // insetmode is converted by SizeMode2.fromValue.
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
        if (str != null) {
            setInsetMode(SizeMode2.fromValue(str));
        }
        // insetpen is read without the namespace, unlike insetmode just above, so only an
        // attribute whose qualified name is exactly insetpen is found.
        str = paramAttributes.getValue("insetpen");
        if (str != null) {
            setInsetPen(OnOffType.fromString(str));
        }
        // ole is kept as raw text, while oleicon next to it is converted to OnOffType.
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "ole");
        if (str != null) {
            setOle(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "oleicon");
        if (str != null) {
            setOleIcon(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "oned");
        if (str != null) {
            setOneD(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("opacity");
        if (str != null) {
            setOpacity(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "preferrelative");
        if (str != null) {
            setPreferRelative(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("print");
        if (str != null) {
            setPrint(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "regroupid");
        if (str != null) {
            setRegroupId(parseBigInteger(str));
        }
        // spid stays a raw string, while spt just below is parsed to a Float.
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "spid");
        if (str != null) {
            setSpid(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "spt");
        if (str != null) {
            setSpt(parseFloatObject(str));
        }
        str = paramAttributes.getValue("strokecolor");
        if (str != null) {
            setStrokeColor(str);
        }
        str = paramAttributes.getValue("stroked");
        if (str != null) {
            setStroked(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("strokeweight");
        if (str != null) {
            setStrokeWeight(str);
        }
        str = paramAttributes.getValue("style");
        if (str != null) {
            setStyle(str);
        }
        str = paramAttributes.getValue("target");
        if (str != null) {
            setTarget(str);
        }
        str = paramAttributes.getValue("title");
        if (str != null) {
            setTitle(str);
        }
        str = paramAttributes.getValue("to");
        if (str != null) {
            setTo(str);
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "userdrawn");
        if (str != null) {
            setUserDrawn(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("urn:schemas-microsoft-com:office:office", "userhidden");
        if (str != null) {
            setUserHidden(OnOffType.fromString(str));
        }
        str = paramAttributes.getValue("wrapcoords");
        if (str != null) {
            setWrapCoords(str);
        }
        // Called last, so by the time the superclass handles the element every field on this shape
        // already holds its parsed attribute.
        super.startElement(paramString1, paramString2, paramString3, paramAttributes);
    }

    /**
     * Each listed pair of codes adds the child to this shape's children list. Any other pair goes
     * to the superclass, including a known first code with an unlisted second code. Listed pairs:
     * 30 with 436, 488, 834, 1146, 1710 or 1717; 29 with 854, 905, 970, 1034, 1392, 1664, 1805,
     * 1919 or 1922; 31 with 1921; 32 with 27; 33 with 242, 371, 372, 373, 377 or 2073.
     */
    @Override
    public void attachChild(int paramInt1, int paramInt2, ChildElement3 paramChild) {
        switch (paramInt1) {
            case 30: {
                switch (paramInt2) {
                    case 436: {
                        // The cast requires the child to be an XmlElement3; any other
                        // ChildElement3 reaching a listed pair throws ClassCastException.
                        addChild((XmlElement3) paramChild);
                    }
                    // Each inner break leaves only the inner switch; the outer case's own break
                    // then follows, so no first code falls through into the next.
                    break;
                    case 488: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 834: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 1146: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 1710: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 1717: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    default:
                        // e.g. codes 30 and 999 reach this default, and the superclass handles the
                        // child instead of this shape keeping it.
                        super.attachChild(paramInt1, paramInt2, paramChild);
                }
            }
            break;
            case 29: {
                switch (paramInt2) {
                    case 854: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 905: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 970: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 1034: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 1392: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 1664: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 1805: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 1919: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 1922: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    default:
                        super.attachChild(paramInt1, paramInt2, paramChild);
                }
            }
            break;
            // Under 31 and under 32 only one second code is kept; every other pair with these
            // first codes is delegated.
            case 31: {
                switch (paramInt2) {
                    case 1921: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    default:
                        super.attachChild(paramInt1, paramInt2, paramChild);
                }
            }
            break;
            case 32: {
                switch (paramInt2) {
                    case 27: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    default:
                        super.attachChild(paramInt1, paramInt2, paramChild);
                }
            }
            break;
            case 33: {
                switch (paramInt2) {
                    case 242: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 371: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 372: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 373: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 377: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    case 2073: {
                        addChild((XmlElement3) paramChild);
                    }
                    break;
                    default:
                        super.attachChild(paramInt1, paramInt2, paramChild);
                }
            }
            break;
            default:
                // A first code outside 29 to 33 is delegated without the second code being
                // examined.
                super.attachChild(paramInt1, paramInt2, paramChild);
        }
    }

    /**
     * Setters assign the value as given, null included, with no conversion or check; startElement
     * calls them only when the attribute is present.
     */
    public void setAlt(String alt) {
        this.alt = alt;
    }

    public void setAllowInCell(OnOffType allowInCell) {
        this.allowInCell = allowInCell;
    }

    public void setAllowOverlap(OnOffType allowOverlap) {
        this.allowOverlap = allowOverlap;
    }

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

    public void setBullet(OnOffType bullet) {
        this.bullet = bullet;
    }

    public void setButton(OnOffType button) {
        this.button = button;
    }

    public void setBwMode(ColorModeType bwMode) {
        this.bwMode = bwMode;
    }

    public void setBwNormal(ColorModeType bwNormal) {
        this.bwNormal = bwNormal;
    }

    public void setBwPure(ColorModeType bwPure) {
        this.bwPure = bwPure;
    }

    public void setChromaKey(String chromaKey) {
        this.chromaKey = chromaKey;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClip(OnOffType clip) {
        this.clip = clip;
    }

    public void setClipToWrap(OnOffType clipToWrap) {
        this.clipToWrap = clipToWrap;
    }

    public void setConnectorType(ConnectorType connectorType) {
        this.connectorType = connectorType;
    }

    public void setControl1(String control1) {
        this.control1 = control1;
    }

    public void setControl2(String control2) {
        this.control2 = control2;
    }

    public void setCoordOrigin(String coordOrigin) {
        this.coordOrigin = coordOrigin;
    }

    public void setCoordSize(String coordSize) {
        this.coordSize = coordSize;
    }

    /**
     * Takes an already parsed BigInteger; the text conversion happens in startElement.
     */
    public void setDgmLayout(BigInteger dgmLayout) {
        this.dgmLayout = dgmLayout;
    }

    public void setDgmLayoutMru(BigInteger dgmLayoutMru) {
        this.dgmLayoutMru = dgmLayoutMru;
    }

    public void setDgmNodeKind(BigInteger dgmNodeKind) {
        this.dgmNodeKind = dgmNodeKind;
    }

    public void setDoubleClickNotify(OnOffType doubleClickNotify) {
        this.doubleClickNotify = doubleClickNotify;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public void setFilled(OnOffType filled) {
        this.filled = filled;
    }

    public void setForceDash(OnOffType forceDash) {
        this.forceDash = forceDash;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHr(OnOffType hr) {
        this.hr = hr;
    }

    public void setHrAlign(Alignment5 hrAlign) {
        this.hrAlign = hrAlign;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setHrNoShade(OnOffType hrNoShade) {
        this.hrNoShade = hrNoShade;
    }

    /**
     * Takes a boxed Float, so passing null clears the value.
     */
    public void setHrPct(Float hrPct) {
        this.hrPct = hrPct;
    }

    public void setHrStd(OnOffType hrStd) {
        this.hrStd = hrStd;
    }

    /**
     * Replaces only this String field, not the integer id passed to the constructor.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setInsetMode(SizeMode2 insetMode) {
        this.insetMode = insetMode;
    }

    public void setInsetPen(OnOffType insetPen) {
        this.insetPen = insetPen;
    }

    public void setOle(String ole) {
        this.ole = ole;
    }

    public void setOleIcon(OnOffType oleIcon) {
        this.oleIcon = oleIcon;
    }

    public void setOneD(OnOffType oneD) {
        this.oneD = oneD;
    }

    public void setOpacity(String opacity) {
        this.opacity = opacity;
    }

    public void setPreferRelative(OnOffType preferRelative) {
        this.preferRelative = preferRelative;
    }

    public void setPrint(OnOffType print) {
        this.print = print;
    }

    public void setRegroupId(BigInteger regroupId) {
        this.regroupId = regroupId;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public void setSpt(Float spt) {
        this.spt = spt;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStroked(OnOffType stroked) {
        this.stroked = stroked;
    }

    public void setStrokeWeight(String strokeWeight) {
        this.strokeWeight = strokeWeight;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setUserDrawn(OnOffType userDrawn) {
        this.userDrawn = userDrawn;
    }

    public void setUserHidden(OnOffType userHidden) {
        this.userHidden = userHidden;
    }

    /**
     * Like the other setters, this overwrites any earlier value. A second startElement on the same
     * object therefore replaces the fields present in the new attributes and keeps the rest.
     */
    public void setWrapCoords(String wrapCoords) {
        this.wrapCoords = wrapCoords;
    }

    /**
     * Creates the list on first use, so children stays null for a shape that keeps no children.
     * Later calls append in arrival order and do not check for duplicates or null.
     */
    public void addChild(XmlElement3 paramXmlElement3) {
        if (children == null) {
            children = new ArrayList();
        }

        children.add(paramXmlElement3);
    }
}
