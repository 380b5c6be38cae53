/*
 * Collects the attributes and child elements of a VML shape element during SAX parsing.
 * startElement looks up 56 attributes and converts the enumerated, on/off and numeric ones through
 * fromValue, fromString, parseBigInteger or parseFloatObject. The rest are kept as raw strings,
 * and each is stored through its setter into a public field before the superclass is called.
 * attachChild routes children by numeric namespace id and element id. Twenty-three listed pairs
 * are appended to the lazily created children list, one pair is kept as extraShape, and all others
 * go to the superclass. Each field holds the last value set.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShape10
    extends XmlElement3
{

    public String ole;
    public OnOffType oleIcon;
    public OnOffType preferRelative;
    /**
     * regroupId and the dgm fields are BigInteger values from parseBigInteger, so their range is
     * not bounded by int or long.
     */
    public BigInteger regroupId;
    public Alignment5 hrAlign;
    public OnOffType hrStd;
    public OnOffType hrNoShade;
    /**
     * Boxed Float from the hrpct attribute, so it stays null when the attribute never appeared
     * instead of defaulting to zero.
     */
    public Float hrPct;
    public ConnectorType connectorType;
    public OnOffType allowInCell;
    public ColorModeType bwMode;
    public ColorModeType bwPure;
    public ColorModeType bwNormal;
    public OnOffType forceDash;
    public BigInteger dgmLayout;
    public BigInteger dgmNodeKind;
    public OnOffType userDrawn;
    public OnOffType bullet;
    public OnOffType allowOverlap;
    /**
     * Raw list of child elements in the order attachChild received them, with duplicates kept. It
     * stays null until addChild first runs, so readers must check for null before iterating.
     */
    public List children;
    public OnOffType userHidden;
    public OnOffType button;
    public OnOffType filled;
    public OnOffType doubleClickNotify;
    /**
     * Filled from the spt attribute via parseFloatObject, not from an attribute named after the
     * field.
     */
    public Float shapeType;
    public OnOffType print;
    /**
     * Written by setHr from the hr attribute, whose name differs from this field's.
     */
    public OnOffType horizontalRule;
    public SizeMode2 insetMode;
    public OnOffType oneD;

    public VmlShape10(int namespaceId, int elementId) {
        super(namespaceId, elementId);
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

    public void setChromaKey(String chromaKey) {
        this.chromaKey = chromaKey;
    }

    /**
     * Receives the attribute named class, which cannot be used as a Java field name, hence
     * className.
     */
    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * coordOrigin and coordSize keep the attribute text unparsed. Any splitting into numbers is
     * left to whoever reads the fields.
     */
    public void setCoordOrigin(String coordOrigin) {
        this.coordOrigin = coordOrigin;
    }

    public void setCoordSize(String coordSize) {
        this.coordSize = coordSize;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * ole is kept as raw text, while the related oleicon attribute is converted to OnOffType.
     */
    public void setOle(String value) {
        ole = value;
    }

    public void setOpacity(String value) {
        opacity = value;
    }

    public void setPath(String value) {
        path = value;
    }

    public void setStrokeColor(String value) {
        strokeColor = value;
    }

    public void setMaster(String value) {
        master = value;
    }

    public void setStrokeWeight(String value) {
        strokeWeight = value;
    }

    public void setStyle(String value) {
        style = value;
    }

    public void setWrapCoords(String value) {
        wrapCoords = value;
    }

    // Known child elements are collected here; anything else goes to the parent.
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Dispatch is on the namespace id first, then the element id. A listed pair returns at
        // once. An unlisted element id in a listed namespace breaks out to the superclass call, as
        // does any unlisted namespace. Example: namespace 30 with element 539 becomes extraShape,
        // while namespace 30 with element 540 falls through to super.attachChild.
        switch (namespaceId) {
            case 33:
                switch (elementId) {
                    case 242:
                        // Every pair routed to addChild casts to XmlElement3. A child of another
                        // type throws ClassCastException here rather than reaching the superclass.
                        addChild(((XmlElement3) child));
                        return;
                    case 371:
                        addChild(((XmlElement3) child));
                        return;
                    case 372:
                        addChild(((XmlElement3) child));
                        return;
                    case 373:
                        addChild(((XmlElement3) child));
                        return;
                    case 377:
                        addChild(((XmlElement3) child));
                        return;
                    case 2073:
                        addChild(((XmlElement3) child));
                        return;
                }
                // break rather than return, so an unmatched element id in namespace 33 still
                // reaches the superclass call below.
                break;
            case 32:
                switch (elementId) {
                    case 27:
                        addChild(((XmlElement3) child));
                        return;
                }
                break;
            case 31:
                switch (elementId) {
                    case 1921:
                        addChild(((XmlElement3) child));
                        return;
                }
                break;
            case 30:
                switch (elementId) {
                    case 436:
                        addChild(((XmlElement3) child));
                        return;
                    case 488:
                        addChild(((XmlElement3) child));
                        return;
                    case 539:
                        // This is the only pair not added to children. A later child with the same
                        // ids replaces the earlier extraShape instead of accumulating, and the
                        // cast requires a VmlExtensionHandler.
                        setExtraShape(((VmlExtensionHandler) child));
                        return;
                    case 834:
                        addChild(((XmlElement3) child));
                        return;
                    case 1146:
                        addChild(((XmlElement3) child));
                        return;
                    case 1710:
                        addChild(((XmlElement3) child));
                        return;
                    case 1717:
                        addChild(((XmlElement3) child));
                        return;
                }
                break;
            case 29:
                switch (elementId) {
                    case 854:
                        addChild(((XmlElement3) child));
                        return;
                    case 905:
                        addChild(((XmlElement3) child));
                        return;
                    case 970:
                        addChild(((XmlElement3) child));
                        return;
                    case 1034:
                        addChild(((XmlElement3) child));
                        return;
                    case 1392:
                        addChild(((XmlElement3) child));
                        return;
                    case 1664:
                        addChild(((XmlElement3) child));
                        return;
                    case 1805:
                        addChild(((XmlElement3) child));
                        return;
                    case 1919:
                        addChild(((XmlElement3) child));
                        return;
                    case 1922:
                        addChild(((XmlElement3) child));
                        return;
                }
                break;
        }
        // Reached only for pairs not returned from above, so those children are left entirely to
        // the superclass implementation.
        super.attachChild(namespaceId, elementId, child);
    }

    public void setAllowInCell(OnOffType value) {
        allowInCell = value;
    }

    public void setHrPct(Float value) {
        hrPct = value;
    }

    public void setDgmLayout(BigInteger value) {
        dgmLayout = value;
    }

    public void setBwMode(ColorModeType value) {
        bwMode = value;
    }

    public void setInsetMode(SizeMode2 value) {
        insetMode = value;
    }

    public void setHrAlign(Alignment5 value) {
        hrAlign = value;
    }

    public void setConnectorType(ConnectorType value) {
        connectorType = value;
    }

    /**
     * Overwrites any previous value. attachChild calls it for namespace 30, element 539.
     */
    public void setExtraShape(VmlExtensionHandler value) {
        extraShape = value;
    }

    public void setShapeId(String value) {
        shapeId = value;
    }

    public void setAllowOverlap(OnOffType value) {
        allowOverlap = value;
    }

    public void setShapeType(Float value) {
        shapeType = value;
    }

    public void setDgmLayoutMru(BigInteger value) {
        dgmLayoutMru = value;
    }

    public void setBwNormal(ColorModeType value) {
        bwNormal = value;
    }

    public void setBullet(OnOffType value) {
        bullet = value;
    }

    public void setDgmNodeKind(BigInteger value) {
        dgmNodeKind = value;
    }

    public void setBwPure(ColorModeType value) {
        bwPure = value;
    }

    public void setRegroupId(BigInteger value) {
        regroupId = value;
    }

    public void setButton(OnOffType value) {
        button = value;
    }

    public void setClip(OnOffType value) {
        clip = value;
    }

    public void setClipToWrap(OnOffType value) {
        clipToWrap = value;
    }

    public void setDoubleClickNotify(OnOffType value) {
        doubleClickNotify = value;
    }

    public void setFilled(OnOffType value) {
        filled = value;
    }

    public void setForceDash(OnOffType value) {
        forceDash = value;
    }

    /**
     * Stores into horizontalRule, not a field named hr.
     */
    public void setHr(OnOffType value) {
        horizontalRule = value;
    }

    public void setHrNoShade(OnOffType value) {
        hrNoShade = value;
    }

    public void setHrStd(OnOffType value) {
        hrStd = value;
    }

    /**
     * Fed from the insetpen attribute, which startElement looks up by plain name rather than in
     * the office namespace.
     */
    public void setInsetPen(OnOffType value) {
        insetPen = value;
    }

    public void setOleIcon(OnOffType value) {
        oleIcon = value;
    }

    public void setOneD(OnOffType value) {
        oneD = value;
    }

    public void setPreferRelative(OnOffType value) {
        preferRelative = value;
    }

    public void setPrint(OnOffType value) {
        print = value;
    }

    public void setStroked(OnOffType value) {
        stroked = value;
    }

    /**
     * Creates the list on first use. An element that never receives a listed child therefore keeps
     * children null rather than getting an empty list. Calls append in order and do not check for
     * duplicates.
     */
    public void addChild(XmlElement3 value) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(value);
    }

    public void setUserDrawn(OnOffType value) {
        userDrawn = value;
    }

    public void setAlt(String value) {
        alt = value;
    }

    public void setHref(String value) {
        href = value;
    }

    /**
     * Set from the plain id attribute. The office-namespace spid goes to shapeId instead, so both
     * can be present together.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // One Object local is reused for every lookup, and each hit is cast back to String because
        // Attributes.getValue returns String.
        Object value;
        // The one-argument getValue matches by qualified name, so this finds only an attribute
        // written literally as adj with no prefix. The two-argument calls match by namespace URI
        // and local name, whatever prefix the document binds.
        value = attributes.getValue("adj");
        if (value!= null) {
            setAdj(((String) value));
        }
        // Office-namespace on/off attributes are converted before storing. For example,
        // allowincell goes through OnOffType.fromString, and the converted result, not the text,
        // lands in allowInCell.
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
        if (value!= null) {
            setAllowInCell(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
        if (value!= null) {
            setAllowOverlap(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("alt");
        if (value!= null) {
            setAlt(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        if (value!= null) {
            setBorderBottomColor(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
        if (value!= null) {
            setBorderLeftColor(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
        if (value!= null) {
            setBorderRightColor(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
        if (value!= null) {
            setBorderTopColor(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bullet");
        if (value!= null) {
            setBullet(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "button");
        if (value!= null) {
            setButton(OnOffType.fromString(((String) value)));
        }
        // bwmode, bwnormal and bwpure share the ColorModeType conversion but fill three separate
        // fields.
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
        if (value!= null) {
            setBwMode(ColorModeType.fromValue(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
        if (value!= null) {
            setBwNormal(ColorModeType.fromValue(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
        if (value!= null) {
            setBwPure(ColorModeType.fromValue(((String) value)));
        }
        // chromakey and class are read by plain name and kept as strings with no conversion.
        value = attributes.getValue("chromakey");
        if (value!= null) {
            setChromaKey(((String) value));
        }
        value = attributes.getValue("class");
        if (value!= null) {
            setClassName(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "clip");
        if (value!= null) {
            setClip(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
        if (value!= null) {
            setClipToWrap(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectortype");
        if (value!= null) {
            setConnectorType(ConnectorType.fromValue(((String) value)));
        }
        value = attributes.getValue("coordorigin");
        if (value!= null) {
            setCoordOrigin(((String) value));
        }
        value = attributes.getValue("coordsize");
        if (value!= null) {
            setCoordSize(((String) value));
        }
        // dgmlayout, dgmlayoutmru and dgmnodekind become BigInteger values through parseBigInteger
        // instead of staying as text.
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
        if (value!= null) {
            setDgmLayout(parseBigInteger(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        if (value!= null) {
            setDgmLayoutMru(parseBigInteger(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
        if (value!= null) {
            setDgmNodeKind(parseBigInteger(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        if (value!= null) {
            setDoubleClickNotify(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("fillcolor");
        if (value!= null) {
            setFillColor(((String) value));
        }
        // filled is an unprefixed attribute looked up by qualified name, yet it still goes through
        // OnOffType.fromString like the office-namespace flags.
        value = attributes.getValue("filled");
        if (value!= null) {
            setFilled(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
        if (value!= null) {
            setForceDash(OnOffType.fromString(((String) value)));
        }
        // The hr attribute goes through setHr into horizontalRule.
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hr");
        if (value!= null) {
            setHr(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hralign");
        if (value!= null) {
            setHrAlign(Alignment5.fromValue(((String) value)));
        }
        value = attributes.getValue("href");
        if (value!= null) {
            setHref(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
        if (value!= null) {
            setHrNoShade(OnOffType.fromString(((String) value)));
        }
        // hrpct and spt are the only two attributes converted with parseFloatObject, and both land
        // in boxed Float fields.
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrpct");
        if (value!= null) {
            setHrPct(parseFloatObject(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrstd");
        if (value!= null) {
            setHrStd(OnOffType.fromString(((String) value)));
        }
        // Only an unprefixed id matches here. A prefixed id attribute would not be found by this
        // qualified-name lookup.
        value = attributes.getValue("id");
        if (value!= null) {
            setId(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
        if (value!= null) {
            setInsetMode(SizeMode2.fromValue(((String) value)));
        }
        // insetpen is looked up by plain name, unlike insetmode just above, which is read from the
        // office namespace.
        value = attributes.getValue("insetpen");
        if (value!= null) {
            setInsetPen(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "master");
        if (value!= null) {
            setMaster(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "ole");
        if (value!= null) {
            setOle(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "oleicon");
        if (value!= null) {
            setOleIcon(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "oned");
        if (value!= null) {
            setOneD(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("opacity");
        if (value!= null) {
            setOpacity(((String) value));
        }
        value = attributes.getValue("path");
        if (value!= null) {
            setPath(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "preferrelative");
        if (value!= null) {
            setPreferRelative(OnOffType.fromString(((String) value)));
        }
        // print is another unprefixed on/off attribute, converted with OnOffType.fromString.
        value = attributes.getValue("print");
        if (value!= null) {
            setPrint(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "regroupid");
        if (value!= null) {
            setRegroupId(parseBigInteger(((String) value)));
        }
        // spid fills shapeId and is independent of the id attribute read earlier.
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "spid");
        if (value!= null) {
            setShapeId(((String) value));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "spt");
        if (value!= null) {
            setShapeType(parseFloatObject(((String) value)));
        }
        value = attributes.getValue("strokecolor");
        if (value!= null) {
            setStrokeColor(((String) value));
        }
        // stroked is read by plain name, while strokecolor and strokeweight around it stay raw
        // strings.
        value = attributes.getValue("stroked");
        if (value!= null) {
            setStroked(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("strokeweight");
        if (value!= null) {
            setStrokeWeight(((String) value));
        }
        value = attributes.getValue("style");
        if (value!= null) {
            setStyle(((String) value));
        }
        value = attributes.getValue("target");
        if (value!= null) {
            setTarget(((String) value));
        }
        value = attributes.getValue("title");
        if (value!= null) {
            setTitle(((String) value));
        }
        // userdrawn and userhidden come from the office namespace and fill two separate on/off
        // fields.
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "userdrawn");
        if (value!= null) {
            setUserDrawn(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("urn:schemas-microsoft-com:office:office", "userhidden");
        if (value!= null) {
            setUserHidden(OnOffType.fromString(((String) value)));
        }
        value = attributes.getValue("wrapcoords");
        if (value!= null) {
            setWrapCoords(((String) value));
        }
        // The superclass call comes last, so it runs only after every attribute present has been
        // stored. Absent attributes have left their fields untouched.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setUserHidden(OnOffType value) {
        userHidden = value;
    }

    public void setAdj(String value) {
        adj = value;
    }

    public String target;
    public String borderRightColor;
    public String path;
    public String style;
    public String wrapCoords;
    public String shapeId;
    public String id;
    public String borderBottomColor;
    public String coordSize;
    /**
     * The single VmlExtensionHandler child for namespace 30, element 539. It stays null if no such
     * child arrived and holds the last one if several did.
     */
    public VmlExtensionHandler extraShape;
    public String href;
    public String title;
    public String master;
    public OnOffType stroked;
    public String alt;
    public String opacity;
    public String chromaKey;
    public String borderLeftColor;
    public String strokeColor;
    public String fillColor;
    public String borderTopColor;
    /**
     * From the office dgmlayoutmru attribute, parsed the same way as dgmLayout.
     */
    public BigInteger dgmLayoutMru;
    public OnOffType insetPen;
    public String strokeWeight;
    public String coordOrigin;
    /**
     * Holds the class attribute text exactly as read.
     */
    public String className;
    public OnOffType clipToWrap;
    /**
     * The adj attribute text, stored whole without splitting into separate values.
     */
    public String adj;
    public OnOffType clip;

}
