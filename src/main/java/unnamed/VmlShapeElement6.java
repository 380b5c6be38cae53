/*
 * Collects the attributes and child elements of a VML shape-like element during SAX parsing.
 * startElement reads each known attribute and converts on/off flags through OnOffType, mode values
 * through their enum types and numbers through inherited parsers. It keeps colours, coordinates,
 * style and similar text as raw strings, then hands the event to the superclass. attachChild keeps
 * recognised children in one ordered list, whatever their kind, and defers all others to the
 * superclass. Every field is public and starts null, so callers must treat null as an absent
 * attribute.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShapeElement6 extends XmlElement3 {

    public VmlShapeElement6(int i, int j) {
        super(i, j);
    }
    /**
     * The four border colours are kept as the raw attribute text, with no parsing or validation;
     * each is set only when its office-namespace attribute is present.
     */
    public void setBorderBottomColor(String s) {
        borderBottomColor = s;
    }
    public String borderBottomColor;
    public void setBorderLeftColor(String s) {
        borderLeftColor = s;
    }
    public String borderLeftColor;
    public void setBorderRightColor(String s) {
        borderRightColor = s;
    }
    public String borderRightColor;
    public void setBorderTopColor(String s) {
        borderTopColor = s;
    }
    public String borderTopColor;
    /**
     * Like the other plain String fields from here to wrapCoords, chromaKey holds the attribute
     * text unchanged. All of these except ole are read from attributes without a namespace.
     */
    public void setChromaKey(String s) {
        chromaKey = s;
    }
    public String chromaKey;
    /**
     * Named cssClass because class cannot be used as a Java identifier; it is filled from the
     * attribute named class.
     */
    public void setCssClass(String s) {
        cssClass = s;
    }
    public String cssClass;
    /**
     * coordOrigin and coordSize are kept as single unsplit strings; nothing here parses their
     * parts.
     */
    public void setCoordOrigin(String s) {
        coordOrigin = s;
    }
    public String coordOrigin;
    public void setCoordSize(String s) {
        coordSize = s;
    }
    public String coordSize;
    public void setFillColor(String s) {
        fillColor = s;
    }
    public String fillColor;
    /**
     * Unlike its neighbours, ole is read from the office namespace and stays a string, while the
     * related oleIcon flag is converted through OnOffType.
     */
    public void setOle(String s) {
        ole = s;
    }
    public String ole;
    public void setOpacity(String s) {
        opacity = s;
    }
    public String opacity;
    public void setStrokeColor(String s) {
        strokeColor = s;
    }
    public String strokeColor;
    public void setStrokeWeight(String s) {
        strokeWeight = s;
    }
    public String strokeWeight;
    /**
     * style holds the whole style attribute as one string; its properties are not broken out into
     * fields.
     */
    public void setStyle(String s) {
        style = s;
    }
    public String style;
    public void setWrapCoords(String s) {
        wrapCoords = s;
    }
    public String wrapCoords;

    /**
     * Recognised children span groups 0x1d to 0x21 and all go to the same list through addChild,
     * so their order in children is the order they were attached, with no grouping by type. Every
     * case casts to XmlElement3, so a child of another type throws ClassCastException. Any other
     * group or index, including an unlisted one inside these groups, falls to the superclass.
     */
    @Override
    public void attachChild(int groupIndex, int elementIndex, ChildElement3 child) {

        switch (groupIndex) {
            // Group 0x1d accepts nine element indexes, from 0x356 to 0x782. For example, index
            // 0x389 is appended to children, while 0x38a would go to the superclass.
            case 0x1d:
                switch (elementIndex) {
                    case 0x356:
                        addChild((XmlElement3) child);
                        return;
                    case 0x389:
                        addChild((XmlElement3) child);
                        return;
                    case 0x3ca:
                        addChild((XmlElement3) child);
                        return;
                    case 0x40a:
                        addChild((XmlElement3) child);
                        return;
                    case 0x570:
                        addChild((XmlElement3) child);
                        return;
                    case 0x680:
                        addChild((XmlElement3) child);
                        return;
                    case 0x70d:
                        addChild((XmlElement3) child);
                        return;
                    case 0x77f:
                        addChild((XmlElement3) child);
                        return;
                    case 0x782:
                        addChild((XmlElement3) child);
                        return;
                    default:
                        break;
                }
                break;
            // Group 0x1e accepts six indexes; 0x6ae and 0x6b5 are both listed, but the indexes
            // between them are not.
            case 0x1e:
                switch (elementIndex) {
                    case 0x1b4:
                        addChild((XmlElement3) child);
                        return;
                    case 0x1e8:
                        addChild((XmlElement3) child);
                        return;
                    case 0x342:
                        addChild((XmlElement3) child);
                        return;
                    case 0x47a:
                        addChild((XmlElement3) child);
                        return;
                    case 0x6ae:
                        addChild((XmlElement3) child);
                        return;
                    case 0x6b5:
                        addChild((XmlElement3) child);
                        return;
                    default:
                        break;
                }
                break;
            // Groups 0x1f and 0x20 each accept a single index: 0x781 and 0x1b respectively.
            case 0x1f:
                switch (elementIndex) {
                    case 0x781:
                        addChild((XmlElement3) child);
                        return;
                    default:
                        break;
                }
                break;
            case 0x20:
                switch (elementIndex) {
                    case 0x1b:
                        addChild((XmlElement3) child);
                        return;
                    default:
                        break;
                }
                break;
            // Group 0x21 accepts 0xf2, 0x173 to 0x175, 0x179 and 0x819, so 0x176 to 0x178 are not
            // matched and reach the superclass.
            case 0x21:
                switch (elementIndex) {
                    case 0xf2:
                        addChild((XmlElement3) child);
                        return;
                    case 0x173:
                        addChild((XmlElement3) child);
                        return;
                    case 0x174:
                        addChild((XmlElement3) child);
                        return;
                    case 0x175:
                        addChild((XmlElement3) child);
                        return;
                    case 0x179:
                        addChild((XmlElement3) child);
                        return;
                    case 0x819:
                        addChild((XmlElement3) child);
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Reached only when no case above returned, so recognised children are never also passed
        // to the superclass.
        super.attachChild(groupIndex, elementIndex, child);
        return;
    }

    /**
     * The OnOffType fields, such as allowInCell, hold whatever OnOffType.fromString returned for
     * the attribute text; they stay null when the attribute is missing.
     */
    public void setAllowInCell(OnOffType onofftype) {
        allowInCell = onofftype;
    }
    public OnOffType allowInCell;
    /**
     * A boxed Float, so it stays null when the attribute is absent; the value comes from the
     * inherited parseFloatObject, as does spt.
     */
    public void setHrPct(Float value) {
        hrPct = value;
    }
    public Float hrPct;
    /**
     * The three dgm fields and dgmRegroupId are BigIntegers from the inherited parseBigInteger, so
     * the field type holds integers of any size.
     */
    public void setDgmLayout(BigInteger biginteger) {
        dgmLayout = biginteger;
    }
    public BigInteger dgmLayout;
    /**
     * bwMode, bwNormal and bwPure share ColorModeType, and each is converted from its own
     * office-namespace attribute.
     */
    public void setBwMode(ColorModeType blackwhitemode) {
        bwMode = blackwhitemode;
    }
    public ColorModeType bwMode;
    /**
     * insetMode comes from SizeMode2.fromValue and hrAlign from Alignment5.fromValue; how unknown
     * text is handled rests with those methods.
     */
    public void setInsetMode(SizeMode2 insetmode) {
        insetMode = insetmode;
    }
    public SizeMode2 insetMode;
    public void setHrAlign(Alignment5 alignment5) {
        hrAlign = alignment5;
    }
    public Alignment5 hrAlign;
    public void setConnectorType(ConnectorType connectortype) {
        connectorType = connectortype;
    }
    public ConnectorType connectorType;
    public void setSpid(String s) {
        spid = s;
    }
    public String spid;
    public void setDgmLayoutMru(BigInteger biginteger) {
        dgmLayoutMru = biginteger;
    }
    public BigInteger dgmLayoutMru;
    public void setSpt(Float value) {
        spt = value;
    }
    public Float spt;
    public void setAllowOverlap(OnOffType onofftype) {
        allowOverlap = onofftype;
    }
    public OnOffType allowOverlap;
    public void setBwNormal(ColorModeType blackwhitemode) {
        bwNormal = blackwhitemode;
    }
    public ColorModeType bwNormal;
    public void setDgmNodeKind(BigInteger biginteger) {
        dgmNodeKind = biginteger;
    }
    public BigInteger dgmNodeKind;
    public void setBullet(OnOffType onofftype) {
        bullet = onofftype;
    }
    public OnOffType bullet;
    public void setBwPure(ColorModeType blackwhitemode) {
        bwPure = blackwhitemode;
    }
    public ColorModeType bwPure;
    /**
     * endAngle and startAngle are BigDecimals from the inherited getBigDecimal, read from
     * unqualified attributes spelled in camel case.
     */
    public void setEndAngle(BigDecimal bigdecimal) {
        endAngle = bigdecimal;
    }
    public BigDecimal endAngle;
    /**
     * Filled from the office attribute regroupid, whose name has no dgm prefix.
     */
    public void setDgmRegroupId(BigInteger biginteger) {
        dgmRegroupId = biginteger;
    }
    public BigInteger dgmRegroupId;
    public void setButton(OnOffType onofftype) {
        button = onofftype;
    }
    public OnOffType button;
    public void setStartAngle(BigDecimal bigdecimal) {
        startAngle = bigdecimal;
    }
    public BigDecimal startAngle;
    public void setClip(OnOffType onofftype) {
        clip = onofftype;
    }
    public OnOffType clip;
    public void setClipToWrap(OnOffType onofftype) {
        clipToWrap = onofftype;
    }
    public OnOffType clipToWrap;
    public void setDoubleClickNotify(OnOffType onofftype) {
        doubleClickNotify = onofftype;
    }
    public OnOffType doubleClickNotify;
    public void setFilled(OnOffType onofftype) {
        filled = onofftype;
    }
    public OnOffType filled;
    public void setForceDash(OnOffType onofftype) {
        forceDash = onofftype;
    }
    public OnOffType forceDash;
    public void setHr(OnOffType onofftype) {
        hr = onofftype;
    }
    public OnOffType hr;
    public void setHrNoShade(OnOffType onofftype) {
        hrNoShade = onofftype;
    }
    public OnOffType hrNoShade;
    public void setHrStd(OnOffType onofftype) {
        hrStd = onofftype;
    }
    public OnOffType hrStd;
    public void setInsetPen(OnOffType onofftype) {
        insetPen = onofftype;
    }
    public OnOffType insetPen;
    public void setOleIcon(OnOffType onofftype) {
        oleIcon = onofftype;
    }
    public OnOffType oleIcon;
    public void setOneD(OnOffType onofftype) {
        oneD = onofftype;
    }
    public OnOffType oneD;
    public void setPreferRelative(OnOffType onofftype) {
        preferRelative = onofftype;
    }
    public OnOffType preferRelative;
    public void setPrint(OnOffType onofftype) {
        print = onofftype;
    }
    public OnOffType print;
    public void setStroked(OnOffType onofftype) {
        stroked = onofftype;
    }
    public OnOffType stroked;
    /**
     * Creates the list on first use, so children is null until some recognised child arrives.
     * After that, elements are appended in call order and duplicates are kept.
     */
    public void addChild(XmlElement3 element) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(element);
    }
    /**
     * Raw List of the XmlElement3 children accepted by attachChild.
     */
    public List children;
    public void setUserDrawn(OnOffType onofftype) {
        userDrawn = onofftype;
    }
    public OnOffType userDrawn;
    public void setUserHidden(OnOffType onofftype) {
        userHidden = onofftype;
    }
    public OnOffType userHidden;
    public void setAlt(String s) {
        alt = s;
    }
    public String alt;
    public void setHref(String s) {
        href = s;
    }
    public String href;
    public void setId(String s) {
        id = s;
    }
    public String id;
    public void setTarget(String s) {
        target = s;
    }
    public String target;
    public void setTitle(String s) {
        title = s;
    }
    public String title;

    /**
     * Reads each known attribute in turn and sets its field only when present, so a missing
     * attribute never clears a value. Two-argument lookups match the office namespace URI and
     * local name, while one-argument lookups match the qualified name and so find only attributes
     * written without a prefix. The superclass call comes last, after all fields are set.
     */
    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {

        String s3;
        // Every on/off flag, starting with allowincell, goes through OnOffType.fromString; whether
        // unknown text is rejected depends on that method.
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
        if (s3 != null) {
            setAllowInCell(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
        if (s3 != null) {
            setAllowOverlap(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("alt");
        if (s3 != null) {
            setAlt(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        if (s3 != null) {
            setBorderBottomColor(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
        if (s3 != null) {
            setBorderLeftColor(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
        if (s3 != null) {
            setBorderRightColor(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
        if (s3 != null) {
            setBorderTopColor(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "bullet");
        if (s3 != null) {
            setBullet(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "button");
        if (s3 != null) {
            setButton(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
        if (s3 != null) {
            setBwMode(ColorModeType.fromValue(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
        if (s3 != null) {
            setBwNormal(ColorModeType.fromValue(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
        if (s3 != null) {
            setBwPure(ColorModeType.fromValue(s3));
        }
        s3 = attributes.getValue("chromakey");
        if (s3 != null) {
            setChromaKey(s3);
        }
        s3 = attributes.getValue("class");
        if (s3 != null) {
            setCssClass(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "clip");
        if (s3 != null) {
            setClip(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
        if (s3 != null) {
            setClipToWrap(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectortype");
        if (s3 != null) {
            setConnectorType(ConnectorType.fromValue(s3));
        }
        s3 = attributes.getValue("coordorigin");
        if (s3 != null) {
            setCoordOrigin(s3);
        }
        s3 = attributes.getValue("coordsize");
        if (s3 != null) {
            setCoordSize(s3);
        }
        // Numeric attributes pass through inherited parsers before the setter, so what happens on
        // malformed text is decided there.
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
        if (s3 != null) {
            setDgmLayout(parseBigInteger(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        if (s3 != null) {
            setDgmLayoutMru(parseBigInteger(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
        if (s3 != null) {
            setDgmNodeKind(parseBigInteger(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        if (s3 != null) {
            setDoubleClickNotify(OnOffType.fromString(s3));
        }
        // endAngle is matched by exact qualified name, so an attribute spelled endangle would not
        // be found.
        s3 = attributes.getValue("endAngle");
        if (s3 != null) {
            setEndAngle(getBigDecimal(s3));
        }
        s3 = attributes.getValue("fillcolor");
        if (s3 != null) {
            setFillColor(s3);
        }
        s3 = attributes.getValue("filled");
        if (s3 != null) {
            setFilled(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
        if (s3 != null) {
            setForceDash(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "hr");
        if (s3 != null) {
            setHr(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "hralign");
        if (s3 != null) {
            setHrAlign(Alignment5.fromValue(s3));
        }
        s3 = attributes.getValue("href");
        if (s3 != null) {
            setHref(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
        if (s3 != null) {
            setHrNoShade(OnOffType.fromString(s3));
        }
        // hrpct and, further down, spt are the only attributes converted to Float.
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrpct");
        if (s3 != null) {
            setHrPct(parseFloatObject(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrstd");
        if (s3 != null) {
            setHrStd(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("id");
        if (s3 != null) {
            setId(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
        if (s3 != null) {
            setInsetMode(SizeMode2.fromValue(s3));
        }
        // insetpen is read without a namespace, although the related insetmode above uses the
        // office namespace.
        s3 = attributes.getValue("insetpen");
        if (s3 != null) {
            setInsetPen(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "ole");
        if (s3 != null) {
            setOle(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "oleicon");
        if (s3 != null) {
            setOleIcon(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "oned");
        if (s3 != null) {
            setOneD(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("opacity");
        if (s3 != null) {
            setOpacity(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "preferrelative");
        if (s3 != null) {
            setPreferRelative(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("print");
        if (s3 != null) {
            setPrint(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "regroupid");
        if (s3 != null) {
            setDgmRegroupId(parseBigInteger(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "spid");
        if (s3 != null) {
            setSpid(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "spt");
        if (s3 != null) {
            setSpt(parseFloatObject(s3));
        }
        s3 = attributes.getValue("startAngle");
        if (s3 != null) {
            setStartAngle(getBigDecimal(s3));
        }
        s3 = attributes.getValue("strokecolor");
        if (s3 != null) {
            setStrokeColor(s3);
        }
        s3 = attributes.getValue("stroked");
        if (s3 != null) {
            setStroked(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("strokeweight");
        if (s3 != null) {
            setStrokeWeight(s3);
        }
        s3 = attributes.getValue("style");
        if (s3 != null) {
            setStyle(s3);
        }
        s3 = attributes.getValue("target");
        if (s3 != null) {
            setTarget(s3);
        }
        s3 = attributes.getValue("title");
        if (s3 != null) {
            setTitle(s3);
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "userdrawn");
        if (s3 != null) {
            setUserDrawn(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("urn:schemas-microsoft-com:office:office", "userhidden");
        if (s3 != null) {
            setUserHidden(OnOffType.fromString(s3));
        }
        s3 = attributes.getValue("wrapcoords");
        if (s3 != null) {
            setWrapCoords(s3);
        }
        // Delegates only after every field is set, passing the original arguments unchanged.
        super.startElement(s, s1, s2, attributes);
    }
}
