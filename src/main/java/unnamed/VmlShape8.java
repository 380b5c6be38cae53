/*
 * Reads a shape element's attributes into typed fields and collects its accepted child elements
 * into one list. startElement looks up each known attribute either by plain name or under a
 * namespace URI. It converts each one through the matching setter into a string, OnOffType,
 * ColorModeType, BigInteger, Float or another enum, and only then calls the superclass handler.
 * attachChild routes children from namespaces 29 through 33 into children through addChild and
 * passes anything else up. Every field is a reference type, so an attribute that never appeared
 * leaves its field null.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShape8
    extends XmlElement3
{

    /**
     * Twenty on/off flags, each converted with OnOffType.fromString; null means the attribute was
     * absent. Most take the lowercased field name as their attribute. The exceptions are
     * isHorizontalRule, read from "hr", and hrStandard, read from "hrstd".
     */
    public OnOffType allowInCell;
    public OnOffType isHorizontalRule;
    public OnOffType bullet;
    public OnOffType button;
    public OnOffType clip;
    public OnOffType clipToWrap;
    public OnOffType doubleClickNotify;
    public OnOffType filled;
    public OnOffType forceDash;
    public OnOffType hrNoShade;
    public OnOffType hrStandard;
    public OnOffType insetPen;
    public OnOffType oleIcon;
    public OnOffType oneD;
    public OnOffType preferRelative;
    public OnOffType print;
    public OnOffType stroked;
    public OnOffType userDrawn;
    public OnOffType userHidden;
    public OnOffType allowOverlap;

    /**
     * Raw list created on the first addChild and null before that. It keeps accepted children from
     * all five namespaces in arrival order.
     */
    public List children;
    /**
     * The string fields keep attribute text exactly as written. Values such as points, style,
     * coordsize or fillcolor are not split, parsed or checked here.
     */
    public String points;
    public String title;
    /**
     * Filled from the "spt" attribute through parseFloatObject, not from an attribute named after
     * the field.
     */
    public Float shapeType;
    public String id;
    public String opacity;
    public String fillColor;
    public String spid;
    public String borderBottomColor;
    public String borderLeftColor;

    /**
     * Four numeric attributes are converted with parseBigInteger, so these fields are not limited
     * to long range.
     */
    public BigInteger dgmNodeKind;
    public BigInteger dgmLayoutMru;
    public BigInteger regroupId;
    public BigInteger dgmLayout;
    /**
     * Converted with ConnectorType.fromValue, so its accepted spellings are whatever that enum
     * defines.
     */
    public ConnectorType connectorType;
    public String chromaKey;
    public String ole;
    public String href;
    /**
     * Three colour mode settings, read from bwmode, bwpure and bwnormal and each converted with
     * ColorModeType.fromValue.
     */
    public ColorModeType bwMode;
    public ColorModeType bwPure;
    /**
     * Read under the namespace URI from "insetmode" and converted with SizeMode2.fromValue.
     */
    public SizeMode2 insetMode;
    /**
     * Read from "hrpct" through parseFloatObject.
     */
    public Float hrPercent;
    public String coordOrigin;
    public ColorModeType bwNormal;
    /**
     * Read from the "class" attribute.
     */
    public String cssClass;
    public String coordSize;
    public String strokeColor;
    public String wrapCoords;
    public String strokeWeight;
    public String borderRightColor;
    public String alt;
    public String style;
    public String target;
    /**
     * Read from "hralign" and converted with Alignment5.fromValue.
     */
    public Alignment5 hrAlign;
    public String borderTopColor;

    public void setBorderBottomColor(String value) {
        this.borderBottomColor = value;
    }

    public void setBorderLeftColor(String value) {
        this.borderLeftColor = value;
    }

    public void setBorderRightColor(String value) {
        this.borderRightColor = value;
    }

    public void setBorderTopColor(String value) {
        this.borderTopColor = value;
    }

    public void setChromaKey(String value) {
        this.chromaKey = value;
    }

    public void setCssClass(String value) {
        this.cssClass = value;
    }

    public void setCoordOrigin(String value) {
        this.coordOrigin = value;
    }

    public void setCoordSize(String value) {
        this.coordSize = value;
    }

    public void setFillColor(String value) {
        this.fillColor = value;
    }

    public void setOle(String value) {
        this.ole = value;
    }

    public void setOpacity(String value) {
        this.opacity = value;
    }

    public void setStrokeColor(String value) {
        this.strokeColor = value;
    }

    public void setStrokeWeight(String value) {
        this.strokeWeight = value;
    }

    public void setStyle(String value) {
        this.style = value;
    }

    public void setWrapCoords(String value) {
        this.wrapCoords = value;
    }

    public VmlShape8(int namespace, int tag) {
        super(namespace, tag);
    }

    /**
     * Routes children by puuid and cuuid. Twenty-four cuuid values spread over puuid 29 to 33 are
     * cast to XmlElement3, which throws ClassCastException for a child of another type, and
     * appended to children. This class does not override createElement, so the child objects
     * themselves come from the superclass factory.
     */
    @Override
    public void attachChild(int puuid, int cuuid, ChildElement3 child) {
        // Nine tags are accepted under puuid 29, and each case returns right after appending.
        if (puuid == 29) {
            switch (cuuid) {
                case 854:
                    this.addChild(((XmlElement3) child));
                    return;
                case 905:
                    this.addChild(((XmlElement3) child));
                    return;
                case 970:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1034:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1392:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1664:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1805:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1919:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1922:
                    this.addChild(((XmlElement3) child));
                    return;
                default:
                    break;
            }
        }
        // Seven tags are accepted under puuid 30.
        if (puuid == 30) {
            switch (cuuid) {
                case 436:
                    this.addChild(((XmlElement3) child));
                    return;
                case 488:
                    this.addChild(((XmlElement3) child));
                    return;
                case 834:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1038:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1146:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1710:
                    this.addChild(((XmlElement3) child));
                    return;
                case 1717:
                    this.addChild(((XmlElement3) child));
                    return;
                default:
                    break;
            }
        }
        // puuid 31 and 32 accept one tag each, 1921 and 27. So puuid 31 cuuid 1921 is appended,
        // while puuid 31 cuuid 1922 goes to the superclass even though puuid 29 cuuid 1922 is
        // appended.
        if (puuid == 31) {
            switch (cuuid) {
                case 1921:
                    this.addChild(((XmlElement3) child));
                    return;
                default:
                    break;
            }
        }
        if (puuid == 32) {
            switch (cuuid) {
                case 27:
                    this.addChild(((XmlElement3) child));
                    return;
                default:
                    break;
            }
        }
        // Six tags are accepted under puuid 33.
        if (puuid == 33) {
            switch (cuuid) {
                case 242:
                    this.addChild(((XmlElement3) child));
                    return;
                case 371:
                    this.addChild(((XmlElement3) child));
                    return;
                case 372:
                    this.addChild(((XmlElement3) child));
                    return;
                case 373:
                    this.addChild(((XmlElement3) child));
                    return;
                case 377:
                    this.addChild(((XmlElement3) child));
                    return;
                case 2073:
                    this.addChild(((XmlElement3) child));
                    return;
                default:
                    break;
            }
        }
        // Reached only when no case matched, for example puuid 29 with cuuid 855, or any puuid
        // outside 29 to 33.
        super.attachChild(puuid, cuuid, child);
    }

    public void setAllowInCell(OnOffType value) {
        this.allowInCell = value;
    }

    public void setHrPercent(Float value) {
        this.hrPercent = value;
    }

    public void setDgmLayout(BigInteger value) {
        this.dgmLayout = value;
    }

    public void setBwMode(ColorModeType value) {
        this.bwMode = value;
    }

    public void setInsetMode(SizeMode2 value) {
        this.insetMode = value;
    }

    public void setHrAlign(Alignment5 value) {
        this.hrAlign = value;
    }

    public void setConnectorType(ConnectorType value) {
        this.connectorType = value;
    }

    public void setSpid(String value) {
        this.spid = value;
    }

    public void setAllowOverlap(OnOffType value) {
        this.allowOverlap = value;
    }

    public void setShapeType(Float value) {
        this.shapeType = value;
    }

    public void setDgmLayoutMru(BigInteger value) {
        this.dgmLayoutMru = value;
    }

    public void setBwNormal(ColorModeType value) {
        this.bwNormal = value;
    }

    public void setBullet(OnOffType value) {
        this.bullet = value;
    }

    public void setDgmNodeKind(BigInteger value) {
        this.dgmNodeKind = value;
    }

    public void setBwPure(ColorModeType value) {
        this.bwPure = value;
    }

    /**
     * Shared by every accepted case in attachChild. It builds the list on first use and appends
     * without removing duplicates.
     */
    public void addChild(XmlElement3 child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(child);
    }

    public void setButton(OnOffType value) {
        this.button = value;
    }

    public void setRegroupId(BigInteger value) {
        this.regroupId = value;
    }

    public void setPoints(String value) {
        this.points = value;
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

    public void setFilled(OnOffType value) {
        this.filled = value;
    }

    public void setForceDash(OnOffType value) {
        this.forceDash = value;
    }

    /**
     * Named after the "hr" attribute but stores the value in isHorizontalRule.
     */
    public void setHr(OnOffType value) {
        this.isHorizontalRule = value;
    }

    public void setHrNoShade(OnOffType value) {
        this.hrNoShade = value;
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

    public void setAlt(String value) {
        this.alt = value;
    }

    public void setHref(String value) {
        this.href = value;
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
     * Reads each known attribute once in a fixed order and skips any that are absent, so their
     * fields stay null. A conversion that throws stops the method before later attributes and the
     * superclass call, which leaves the element partly filled. For an element with o:spid="s1" and
     * fillcolor="red", where o is bound to the namespace URI, only spid and fillColor are set.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String attribute;
        // The two-argument getValue matches by namespace URI and local name, so these attributes
        // count only inside that namespace. An unprefixed attribute of the same name has no
        // namespace and is not found.
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
        if (attribute!= null) {
            this.setAllowInCell(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
        if (attribute!= null) {
            this.setAllowOverlap(OnOffType.fromString(attribute));
        }
        // The one-argument getValue matches by qualified name, so "alt" is found only when written
        // exactly that way, without a prefix.
        attribute = attributes.getValue("alt");
        if (attribute!= null) {
            this.setAlt(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        if (attribute!= null) {
            this.setBorderBottomColor(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
        if (attribute!= null) {
            this.setBorderLeftColor(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
        if (attribute!= null) {
            this.setBorderRightColor(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
        if (attribute!= null) {
            this.setBorderTopColor(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "bullet");
        if (attribute!= null) {
            this.setBullet(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "button");
        if (attribute!= null) {
            this.setButton(OnOffType.fromString(attribute));
        }
        // The three colour mode attributes go through ColorModeType.fromValue, so their accepted
        // spellings are whatever that enum defines.
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
        if (attribute!= null) {
            this.setBwMode(ColorModeType.fromValue(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
        if (attribute!= null) {
            this.setBwNormal(ColorModeType.fromValue(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
        if (attribute!= null) {
            this.setBwPure(ColorModeType.fromValue(attribute));
        }
        attribute = attributes.getValue("chromakey");
        if (attribute!= null) {
            this.setChromaKey(attribute);
        }
        // "class" fills cssClass.
        attribute = attributes.getValue("class");
        if (attribute!= null) {
            this.setCssClass(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "clip");
        if (attribute!= null) {
            this.setClip(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
        if (attribute!= null) {
            this.setClipToWrap(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectortype");
        if (attribute!= null) {
            this.setConnectorType(ConnectorType.fromValue(attribute));
        }
        attribute = attributes.getValue("coordorigin");
        if (attribute!= null) {
            this.setCoordOrigin(attribute);
        }
        attribute = attributes.getValue("coordsize");
        if (attribute!= null) {
            this.setCoordSize(attribute);
        }
        // Three diagram attributes are converted with parseBigInteger into BigInteger fields.
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
        if (attribute!= null) {
            this.setDgmLayout(parseBigInteger(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        if (attribute!= null) {
            this.setDgmLayoutMru(parseBigInteger(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
        if (attribute!= null) {
            this.setDgmNodeKind(parseBigInteger(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        if (attribute!= null) {
            this.setDoubleClickNotify(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("fillcolor");
        if (attribute!= null) {
            this.setFillColor(attribute);
        }
        attribute = attributes.getValue("filled");
        if (attribute!= null) {
            this.setFilled(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
        if (attribute!= null) {
            this.setForceDash(OnOffType.fromString(attribute));
        }
        // "hr" sets the isHorizontalRule flag through setHr, and the next lookup, "hralign", is
        // converted with Alignment5.fromValue.
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "hr");
        if (attribute!= null) {
            this.setHr(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "hralign");
        if (attribute!= null) {
            this.setHrAlign(Alignment5.fromValue(attribute));
        }
        attribute = attributes.getValue("href");
        if (attribute!= null) {
            this.setHref(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
        if (attribute!= null) {
            this.setHrNoShade(OnOffType.fromString(attribute));
        }
        // "hrpct" becomes hrPercent, a Float, through parseFloatObject.
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrpct");
        if (attribute!= null) {
            this.setHrPercent(parseFloatObject(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrstd");
        if (attribute!= null) {
            this.setHrStandard(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("id");
        if (attribute!= null) {
            this.setId(attribute);
        }
        // insetmode is read under the namespace URI, while insetpen just below is read by plain
        // name, so the document must write these two attributes in different forms.
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
        if (attribute!= null) {
            this.setInsetMode(SizeMode2.fromValue(attribute));
        }
        attribute = attributes.getValue("insetpen");
        if (attribute!= null) {
            this.setInsetPen(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "ole");
        if (attribute!= null) {
            this.setOle(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "oleicon");
        if (attribute!= null) {
            this.setOleIcon(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "oned");
        if (attribute!= null) {
            this.setOneD(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("opacity");
        if (attribute!= null) {
            this.setOpacity(attribute);
        }
        // The point list is kept as raw text, not split into coordinates.
        attribute = attributes.getValue("points");
        if (attribute!= null) {
            this.setPoints(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "preferrelative");
        if (attribute!= null) {
            this.setPreferRelative(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("print");
        if (attribute!= null) {
            this.setPrint(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "regroupid");
        if (attribute!= null) {
            this.setRegroupId(parseBigInteger(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "spid");
        if (attribute!= null) {
            this.setSpid(attribute);
        }
        // "spt" fills shapeType as a Float, while "spid" just above stays a string.
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "spt");
        if (attribute!= null) {
            this.setShapeType(parseFloatObject(attribute));
        }
        attribute = attributes.getValue("strokecolor");
        if (attribute!= null) {
            this.setStrokeColor(attribute);
        }
        attribute = attributes.getValue("stroked");
        if (attribute!= null) {
            this.setStroked(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("strokeweight");
        if (attribute!= null) {
            this.setStrokeWeight(attribute);
        }
        attribute = attributes.getValue("style");
        if (attribute!= null) {
            this.setStyle(attribute);
        }
        attribute = attributes.getValue("target");
        if (attribute!= null) {
            this.setTarget(attribute);
        }
        attribute = attributes.getValue("title");
        if (attribute!= null) {
            this.setTitle(attribute);
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "userdrawn");
        if (attribute!= null) {
            this.setUserDrawn(OnOffType.fromString(attribute));
        }
        attribute = attributes.getValue("urn:schemas-microsoft-com:office:office", "userhidden");
        if (attribute!= null) {
            this.setUserHidden(OnOffType.fromString(attribute));
        }
        // Last attribute lookup; once it is done, every field that can be set from this element's
        // attributes has been set.
        attribute = attributes.getValue("wrapcoords");
        if (attribute!= null) {
            this.setWrapCoords(attribute);
        }
        // The superclass receives the same four arguments unchanged, after all of this element's
        // own fields are filled.
        super.startElement(uri, localName, qName, attributes);
    }

}
