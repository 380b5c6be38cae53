/*
 * Models one VML shape element read through SAX. startElement copies each recognised attribute
 * into a public field: on/off, black-and-white mode, inset mode, alignment and connector values go
 * through their types' fromValue; numbers go through parseBigInteger or parseFloatObject; the rest
 * stay raw strings. handleChild separately gathers selected nested elements from groups 29 to 33
 * into the children list in arrival order. Fields for absent attributes are never touched, so they
 * stay null unless set earlier or by a direct setter call.
 */
package unnamed;

import java.math.BigInteger;

public class VmlShapeElement2 extends ElementBase {
    public VmlShapeElement2(int groupId, int elementId) {
        super(groupId, elementId);
    }

    /**
     * All four border colours are stored as the attribute text with no parsing, so any colour
     * syntax reaches the field unchanged.
     */
    public void setBorderBottomColor(java.lang.String value) {
        this.borderBottomColor = value;
    }


    public void setBorderLeftColor(java.lang.String value) {
        this.borderLeftColor = value;
    }


    public void setBorderRightColor(java.lang.String value) {
        this.borderRightColor = value;
    }


    public void setBorderTopColor(java.lang.String value) {
        this.borderTopColor = value;
    }


    public void setChromaKey(java.lang.String value) {
        this.chromaKey = value;
    }


    /**
     * Receives the unprefixed class attribute; class is a Java keyword, so the field is cssClass.
     */
    public void setCssClass(java.lang.String value) {
        this.cssClass = value;
    }


    /**
     * Origin and size of the coordinate space are kept as the attribute strings and are not split
     * into numbers.
     */
    public void setCoordOrigin(java.lang.String value) {
        this.coordOrigin = value;
    }


    public void setCoordSize(java.lang.String value) {
        this.coordSize = value;
    }


    public void setFillColor(java.lang.String value) {
        this.fillColor = value;
    }


    /**
     * Filled from the prefixed ole attribute; no attribute is named oleTarget.
     */
    public void setOleTarget(java.lang.String value) {
        this.oleTarget = value;
    }


    /**
     * Opacity stays a string, so a fraction or any other written form is stored exactly as given.
     */
    public void setOpacity(java.lang.String value) {
        this.opacity = value;
    }


    public void setStrokeColor(java.lang.String value) {
        this.strokeColor = value;
    }


    /**
     * Stroke weight keeps any unit text, because the string is stored unparsed.
     */
    public void setStrokeWeight(java.lang.String value) {
        this.strokeWeight = value;
    }


    /**
     * The whole inline style declaration is stored as one string and is not split into properties.
     */
    public void setStyle(java.lang.String value) {
        this.style = value;
    }


    /**
     * Wrap coordinates stay one unparsed string.
     */
    public void setWrapCoords(java.lang.String value) {
        this.wrapCoords = value;
    }

    /**
     * Each group id is tested in turn, and only the listed element ids of that group are taken. A
     * match is cast to XmlElement3, appended to children, and the method returns. For example,
     * (30, 488) is added. (30, 1921) matches nothing in group 30, skips the later checks because
     * its group differs, and goes to the base class. Every listed child must be an XmlElement3, or
     * the cast throws ClassCastException.
     */
    @Override
    public void attachChild(int groupId, int elementId, ChildElement3 child) {
        if (groupId == 29) {
            switch (elementId) {
                default:
                    break;
                case 1922:
                case 1919:
                case 1805:
                case 1664:
                case 1392:
                case 1034:
                case 970:
                case 905:
                case 854:
                    this.addChild((XmlElement3) child);
                    return;
            }
        }
        if (groupId == 30) {
            switch (elementId) {
                default:
                    break;
                case 1717:
                case 1710:
                case 1146:
                case 1038:
                case 834:
                case 488:
                case 436:
                    this.addChild((XmlElement3) child);
                    return;
            }
        }
        // Groups 31 and 32 each accept a single element id.
        if (groupId == 31) {
            switch (elementId) {
                default:
                    break;
                case 1921:
                    this.addChild((XmlElement3) child);
                    return;
            }
        }
        if (groupId == 32) {
            switch (elementId) {
                default:
                    break;
                case 27:
                    this.addChild((XmlElement3) child);
                    return;
            }
        }
        // Children from all five groups share one list, so their order reflects only arrival
        // order, not group.
        if (groupId == 33) {
            switch (elementId) {
                default:
                    break;
                case 2073:
                case 377:
                case 373:
                case 372:
                case 371:
                case 242:
                    this.addChild((XmlElement3) child);
                    return;
            }
        }
        // Reached for any group outside 29 to 33 and for unlisted ids within them; those children
        // are not added to children.
        super.attachChild(groupId, elementId, child);
    }


    /**
     * The OnOffType setters receive the value already converted in startElement. A direct caller may
     * pass null to clear the field.
     */
    public void setAllowInCell(OnOffType value) {
        this.allowInCell = value;
    }


    /**
     * Boxed Float, so null shows that hrpct was absent, which a primitive float could not tell
     * apart from 0.
     */
    public void setHrPercent(java.lang.Float value) {
        this.hrPercent = value;
    }


    /**
     * The three diagram values and regroupId are BigInteger, so parsed values have no fixed bit
     * width.
     */
    public void setDgmLayout(java.math.BigInteger value) {
        this.dgmLayout = value;
    }


    /**
     * bwMode, bwNormal and bwPure share the ColorModeType type, but each is parsed from its own
     * attribute.
     */
    public void setBwMode(ColorModeType value) {
        this.bwMode = value;
    }


    public void setInsetMode(SizeMode2 value) {
        this.insetMode = value;
    }


    /**
     * Set from the hralign attribute.
     */
    public void setHorizontalAlign(Alignment5 value) {
        this.horizontalAlign = value;
    }


    public void setConnectorType(ConnectorType value) {
        this.connectorType = value;
    }


    public void setAllowOverlap(OnOffType value) {
        this.allowOverlap = value;
    }


    /**
     * Set from the prefixed spt attribute and held as a Float, so a whole-number value is still
     * stored as floating point.
     */
    public void setSpt(java.lang.Float value) {
        this.spt = value;
    }


    public void setDgmLayoutMru(java.math.BigInteger value) {
        this.dgmLayoutMru = value;
    }


    public void setBwNormal(ColorModeType value) {
        this.bwNormal = value;
    }


    /**
     * spid comes from the prefixed spid attribute and is separate from id, which comes from the
     * unprefixed id attribute.
     */
    public void setSpid(java.lang.String value) {
        this.spid = value;
    }


    public void setBullet(OnOffType value) {
        this.bullet = value;
    }


    public void setDgmNodeKind(java.math.BigInteger value) {
        this.dgmNodeKind = value;
    }


    public void setBwPure(ColorModeType value) {
        this.bwPure = value;
    }


    /**
     * The list is made on first use, so children is null when no matching nested element arrived.
     * Entries are kept in call order, and duplicates are not filtered.
     */
    public void addChild(XmlElement3 value) {
        if (this.children == null)
            this.children = new java.util.ArrayList();
        this.children.add(value);
    }


    public void setButton(OnOffType value) {
        this.button = value;
    }


    public void setRegroupId(java.math.BigInteger value) {
        this.regroupId = value;
    }


    public void setClip(OnOffType value) {
        this.clip = value;
    }


    public void setClipToWrap(OnOffType value) {
        this.clipToWrap = value;
    }


    public void setDoubleClickNotify(OnOffType value) {
        this.doubleClickNotify = value;
    }


    /**
     * filled is read without a namespace, unlike most on/off flags here, which come from the
     * office namespace.
     */
    public void setFilled(OnOffType value) {
        this.filled = value;
    }


    public void setForceDash(OnOffType value) {
        this.forceDash = value;
    }


    /**
     * Points stay one unparsed string; no coordinate pairs are extracted.
     */
    public void setPoints(java.lang.String value) {
        this.points = value;
    }


    /**
     * horizontalRule, noShade and hrStandard come from the hr, hrnoshade and hrstd attributes.
     */
    public void setHorizontalRule(OnOffType value) {
        this.horizontalRule = value;
    }


    public void setNoShade(OnOffType value) {
        this.noShade = value;
    }


    public void setHrStandard(OnOffType value) {
        this.hrStandard = value;
    }


    public void setInsetPen(OnOffType value) {
        this.insetPen = value;
    }


    public void setOleIcon(OnOffType value) {
        this.oleIcon = value;
    }


    public void setOneD(OnOffType value) {
        this.oneD = value;
    }


    public void setPreferRelative(OnOffType value) {
        this.preferRelative = value;
    }


    public void setPrint(OnOffType value) {
        this.print = value;
    }


    public void setStroked(OnOffType value) {
        this.stroked = value;
    }


    public void setUserDrawn(OnOffType value) {
        this.userDrawn = value;
    }


    public void setUserHidden(OnOffType value) {
        this.userHidden = value;
    }


    /**
     * alt, href, id, target and title are copied unchanged from unprefixed attributes.
     */
    public void setAlt(java.lang.String value) {
        this.alt = value;
    }


    public void setHref(java.lang.String value) {
        this.href = value;
    }


    public void setId(java.lang.String value) {
        this.id = value;
    }


    public void setTarget(java.lang.String value) {
        this.target = value;
    }


    public void setTitle(java.lang.String value) {
        this.title = value;
    }

    /**
     * Each attribute is read independently. A missing one makes getValue return null and leaves
     * its field as it was, so calling this again on the same object keeps earlier values for
     * attributes absent the second time. For example, a tag carrying only fillcolor="red" sets
     * fillColor to "red" and changes no other field.
     */
    @Override
    public void startElement(java.lang.String namespaceURI,
                             java.lang.String localName,
                             java.lang.String qName,
                             org.xml.sax.Attributes attrs) {
        // One variable is reused for every lookup. It is overwritten before each test, so no value
        // carries over from one attribute to the next.
        String value = null;

        // Namespaced lookups use getValue(uri, localName), which matches by namespace URI and
        // local name, so any prefix bound to that URI is accepted.
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
        if (value != null) {
            this.setAllowInCell(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
        if (value != null) {
            this.setAllowOverlap(OnOffType.fromString(value));
        }
        // Unprefixed lookups use getValue(qName), which matches the literal qualified name, so
        // only an attribute written with no prefix is found.
        value = attrs.getValue("alt");
        if (value != null) {
            this.setAlt(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        if (value != null) {
            this.setBorderBottomColor(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
        if (value != null) {
            this.setBorderLeftColor(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
        if (value != null) {
            this.setBorderRightColor(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
        if (value != null) {
            this.setBorderTopColor(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "bullet");
        if (value != null) {
            this.setBullet(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "button");
        if (value != null) {
            this.setButton(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
        if (value != null) {
            this.setBwMode(ColorModeType.fromValue(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
        if (value != null) {
            this.setBwNormal(ColorModeType.fromValue(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
        if (value != null) {
            this.setBwPure(ColorModeType.fromValue(value));
        }
        value = attrs.getValue("chromakey");
        if (value != null) {
            this.setChromaKey(value);
        }
        value = attrs.getValue("class");
        if (value != null) {
            this.setCssClass(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "clip");
        if (value != null) {
            this.setClip(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
        if (value != null) {
            this.setClipToWrap(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "connectortype");
        if (value != null) {
            this.setConnectorType(ConnectorType.fromValue(value));
        }
        value = attrs.getValue("coordorigin");
        if (value != null) {
            this.setCoordOrigin(value);
        }
        value = attrs.getValue("coordsize");
        if (value != null) {
            this.setCoordSize(value);
        }
        // parseBigInteger is not declared in this class, so it comes from ElementBase's hierarchy.
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
        if (value != null) {
            this.setDgmLayout(parseBigInteger(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        if (value != null) {
            this.setDgmLayoutMru(parseBigInteger(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
        if (value != null) {
            this.setDgmNodeKind(parseBigInteger(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        if (value != null) {
            this.setDoubleClickNotify(OnOffType.fromString(value));
        }
        value = attrs.getValue("fillcolor");
        if (value != null) {
            this.setFillColor(value);
        }
        value = attrs.getValue("filled");
        if (value != null) {
            this.setFilled(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
        if (value != null) {
            this.setForceDash(OnOffType.fromString(value));
        }
        // Here the field names differ from the attributes: hr feeds horizontalRule and hralign
        // feeds horizontalAlign.
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "hr");
        if (value != null) {
            this.setHorizontalRule(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "hralign");
        if (value != null) {
            this.setHorizontalAlign(Alignment5.fromValue(value));
        }
        value = attrs.getValue("href");
        if (value != null) {
            this.setHref(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
        if (value != null) {
            this.setNoShade(OnOffType.fromString(value));
        }
        // parseFloatObject, also inherited, supplies the Float stored in hrPercent.
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "hrpct");
        if (value != null) {
            this.setHrPercent(parseFloatObject(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "hrstd");
        if (value != null) {
            this.setHrStandard(OnOffType.fromString(value));
        }
        value = attrs.getValue("id");
        if (value != null) {
            this.setId(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
        if (value != null) {
            this.setInsetMode(SizeMode2.fromValue(value));
        }
        value = attrs.getValue("insetpen");
        if (value != null) {
            this.setInsetPen(OnOffType.fromString(value));
        }
        // The ole attribute lands in oleTarget.
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "ole");
        if (value != null) {
            this.setOleTarget(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "oleicon");
        if (value != null) {
            this.setOleIcon(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "oned");
        if (value != null) {
            this.setOneD(OnOffType.fromString(value));
        }
        value = attrs.getValue("opacity");
        if (value != null) {
            this.setOpacity(value);
        }
        value = attrs.getValue("points");
        if (value != null) {
            this.setPoints(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "preferrelative");
        if (value != null) {
            this.setPreferRelative(OnOffType.fromString(value));
        }
        // Like filled, insetpen and stroked, print is read without a namespace.
        value = attrs.getValue("print");
        if (value != null) {
            this.setPrint(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "regroupid");
        if (value != null) {
            this.setRegroupId(parseBigInteger(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "spid");
        if (value != null) {
            this.setSpid(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "spt");
        if (value != null) {
            this.setSpt(parseFloatObject(value));
        }
        value = attrs.getValue("strokecolor");
        if (value != null) {
            this.setStrokeColor(value);
        }
        value = attrs.getValue("stroked");
        if (value != null) {
            this.setStroked(OnOffType.fromString(value));
        }
        value = attrs.getValue("strokeweight");
        if (value != null) {
            this.setStrokeWeight(value);
        }
        value = attrs.getValue("style");
        if (value != null) {
            this.setStyle(value);
        }
        value = attrs.getValue("target");
        if (value != null) {
            this.setTarget(value);
        }
        value = attrs.getValue("title");
        if (value != null) {
            this.setTitle(value);
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "userdrawn");
        if (value != null) {
            this.setUserDrawn(OnOffType.fromString(value));
        }
        value = attrs.getValue("urn:schemas-microsoft-com:office:office", "userhidden");
        if (value != null) {
            this.setUserHidden(OnOffType.fromString(value));
        }
        value = attrs.getValue("wrapcoords");
        if (value != null) {
            this.setWrapCoords(value);
        }
        // The base class runs only after every attribute field has been assigned, so any work it
        // does already sees them.
        super.startElement(namespaceURI, localName, qName, attrs);
    }

    /**
     * All fields are public and have no initialiser, so a reader must treat null as meaning the
     * attribute or child never appeared.
     */
    public java.lang.String borderLeftColor;
    public java.lang.String title;
    public java.lang.String opacity;
    public ColorModeType bwNormal;
    public OnOffType userDrawn;
    public OnOffType preferRelative;
    public java.lang.String href;
    public OnOffType oleIcon;
    public OnOffType stroked;
    public OnOffType insetPen;
    public Float hrPercent;
    public java.lang.String oleTarget;
    public OnOffType userHidden;
    public OnOffType doubleClickNotify;
    public OnOffType forceDash;
    public Float spt;
    public Alignment5 horizontalAlign;
    public java.lang.String fillColor;
    public OnOffType hrStandard;
    public OnOffType allowInCell;
    public SizeMode2 insetMode;
    public ColorModeType bwMode;
    public ConnectorType connectorType;
    public OnOffType allowOverlap;
    public java.lang.String wrapCoords;
    public OnOffType oneD;
    public BigInteger dgmLayout;
    public java.lang.String chromaKey;
    public BigInteger dgmLayoutMru;
    public java.lang.String id;
    public OnOffType bullet;
    public OnOffType clipToWrap;
    public java.lang.String borderBottomColor;
    public java.lang.String strokeColor;
    public java.lang.String style;
    public java.lang.String borderRightColor;
    public OnOffType clip;
    /**
     * Raw List of the XmlElement3 children added by handleChild, null until the first one arrives.
     */
    public java.util.List children;
    public java.lang.String spid;
    public java.lang.String borderTopColor;
    public ColorModeType bwPure;
    public java.lang.String coordOrigin;
    public BigInteger dgmNodeKind;
    public BigInteger regroupId;
    public java.lang.String strokeWeight;
    public java.lang.String points;
    public java.lang.String alt;
    public OnOffType filled;
    public java.lang.String cssClass;
    public OnOffType button;
    public OnOffType noShade;
    public java.lang.String target;
    public java.lang.String coordSize;
    public OnOffType print;
    public OnOffType horizontalRule;
}
