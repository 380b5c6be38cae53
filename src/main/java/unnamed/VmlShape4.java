/*
 * Holds the attributes and child elements of a shape start tag. startElement reads each recognised
 * attribute, converts it with an enum parser, an inherited number parser or Base64Codec, stores it
 * through its setter in a public field, and then calls the superclass. attachChild routes children
 * by a group and element code pair: listed pairs are appended in arrival order to one shared
 * children list, and everything else goes to XmlElement3. Every field is a reference type, so
 * anything the tag does not set stays null.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShape4
    extends XmlElement3
{

    /**
     * Raw text of the adj attribute, not split into numbers.
     */
    public String adjustments;
    /**
     * The OnOffType fields hold OnOffType.fromString results. Null means the attribute was absent,
     * which is not the same as off.
     */
    public OnOffType allowInCell;
    public Float hrPct;
    /**
     * The BigInteger fields are filled from the inherited parseBigInteger applied to the attribute
     * text.
     */
    public BigInteger dgmLayout;
    public ColorModeType bwMode;
    public SizeMode2 insetMode;
    public Alignment5 hrAlign;
    public ConnectorType connectorType;
    public String spid;
    public OnOffType allowOverlap;
    /**
     * Filled from the spt attribute parsed as a Float; there is no scale attribute lookup.
     */
    public Float scale;
    /**
     * Filled through setSpt, which startElement calls for the dgmlayoutmru attribute.
     */
    public BigInteger dgmLayoutMru;
    public ColorModeType bwNormal;
    public OnOffType bullet;
    public BigInteger dgmNodeKind;
    public ColorModeType bwPure;
    /**
     * Raw list of XmlElement3 children collected by attachChild. It is null until the first listed
     * child arrives, so readers must check for null before iterating.
     */
    public List children;
    public OnOffType button;
    public BigInteger regroupId;
    public OnOffType clip;
    public OnOffType clipToWrap;
    /**
     * Bytes decoded from the Base64 text of gfxdata. Only the decoded array is kept, not the text.
     */
    public byte[] gfxData;
    public OnOffType doubleClickNotify;
    public OnOffType filled;
    public OnOffType forceDash;
    public OnOffType hr;
    public OnOffType hrNoShade;
    public OnOffType hrStd;
    public OnOffType insetPen;
    public OnOffType oleIcon;
    public OnOffType oneD;
    public OnOffType preferRelative;
    public OnOffType print;
    public OnOffType stroked;
    public OnOffType userDrawn;
    public String alt;
    public String href;
    public String id;
    public String target;
    public String title;
    public String type;
    public OnOffType userHidden;
    /**
     * The String fields keep attribute text exactly as written, with no checks on colours,
     * coordinates, paths or styles.
     */
    public String borderBottomColor;
    public String borderLeftColor;
    public String borderRightColor;
    public String borderTopColor;
    public String chromaKey;
    public String className;
    public String coordOrigin;
    public String coordSize;
    public String equationXml;
    public String fillColor;
    public String ole;
    public String opacity;
    public String path;
    public String strokeColor;
    public String strokeWeight;
    public String style;
    public String wrapCoords;

    /**
     * Both ints go straight to XmlElement3 unchanged.
     */
    public VmlShape4(int i, int j)
    {
        super(i, j);
    }

    public void setBorderBottomColor(String value)
    {
        borderBottomColor = value;
    }

    public void setBorderLeftColor(String value)
    {
        borderLeftColor = value;
    }

    public void setBorderRightColor(String value)
    {
        borderRightColor = value;
    }

    public void setBorderTopColor(String value)
    {
        borderTopColor = value;
    }

    public void setChromaKey(String value)
    {
        chromaKey = value;
    }

    public void setClassName(String value)
    {
        className = value;
    }

    public void setCoordOrigin(String value)
    {
        coordOrigin = value;
    }

    public void setCoordSize(String value)
    {
        coordSize = value;
    }

    public void setEquationXml(String value)
    {
        equationXml = value;
    }

    public void setFillColor(String value)
    {
        fillColor = value;
    }

    public void setOle(String value)
    {
        ole = value;
    }

    public void setOpacity(String value)
    {
        opacity = value;
    }

    public void setPath(String value)
    {
        path = value;
    }

    public void setStrokeColor(String value)
    {
        strokeColor = value;
    }

    public void setStrokeWeight(String value)
    {
        strokeWeight = value;
    }

    public void setStyle(String value)
    {
        style = value;
    }

    public void setWrapCoords(String value)
    {
        wrapCoords = value;
    }

    // Known child elements are collected in children; all others go to the superclass.
    @Override
    public void attachChild(int group, int element, ChildElement3 child)
    {
        // i is reused as the group constant for each block. A matched pair returns at once, so no
        // child is both collected and passed on.
        int i = 29;
        if(group == i)
            switch(element)
            {
            // Groups 29 to 33 list 26 code pairs in all, and every case does the same addChild
            // call, so the grouping only decides which pairs are captured. Capturing a new pair
            // means adding a case here; the list does not record which element a child came from.
            case 854: 
                // The cast throws ClassCastException if a child with a listed code is not an
                // XmlElement3.
                addChild((XmlElement3)child);
                return;

            case 905: 
                addChild((XmlElement3)child);
                return;

            case 970: 
                addChild((XmlElement3)child);
                return;

            case 1034: 
                addChild((XmlElement3)child);
                return;

            case 1392: 
                addChild((XmlElement3)child);
                return;

            case 1664: 
                addChild((XmlElement3)child);
                return;

            case 1805: 
                addChild((XmlElement3)child);
                return;

            case 1919: 
                addChild((XmlElement3)child);
                return;

            case 1922: 
                addChild((XmlElement3)child);
                return;
            }
        // Reached when group is 29 but the element is unlisted, or when group is another number.
        // The later checks then fail for 29, and control reaches the superclass.
        i = 30;
        if(group == i)
            switch(element)
            {
            case 436: 
                addChild((XmlElement3)child);
                return;

            case 488: 
                addChild((XmlElement3)child);
                return;

            case 811: 
                addChild((XmlElement3)child);
                return;

            case 834: 
                addChild((XmlElement3)child);
                return;

            case 1038: 
                addChild((XmlElement3)child);
                return;

            case 1146: 
                addChild((XmlElement3)child);
                return;

            case 1710: 
                addChild((XmlElement3)child);
                return;

            case 1717: 
                addChild((XmlElement3)child);
                return;
            }
        // Group 31 captures two elements and group 32 only one.
        i = 31;
        if(group == i)
            switch(element)
            {
            case 1064: 
                addChild((XmlElement3)child);
                return;

            case 1921: 
                addChild((XmlElement3)child);
                return;
            }
        i = 32;
        if(group == i)
            switch(element)
            {
            case 27: 
                addChild((XmlElement3)child);
                return;
            }
        // Group 33 captures six elements, three of them consecutive codes, 371 to 373.
        i = 33;
        if(group == i)
            switch(element)
            {
            case 242: 
                addChild((XmlElement3)child);
                return;

            case 371: 
                addChild((XmlElement3)child);
                return;

            case 372: 
                addChild((XmlElement3)child);
                return;

            case 373: 
                addChild((XmlElement3)child);
                return;

            case 377: 
                addChild((XmlElement3)child);
                return;

            case 2073: 
                addChild((XmlElement3)child);
                return;
            }
        // Unlisted pairs end up here, for example group 29 with element 855, or group 28 with any
        // element.
        super.attachChild(group, element, child);
    }

    public void setAllowInCell(OnOffType value)
    {
        allowInCell = value;
    }

    public void setHrPct(Float value)
    {
        hrPct = value;
    }

    public void setDgmLayout(BigInteger value)
    {
        dgmLayout = value;
    }

    public void setBwMode(ColorModeType value)
    {
        bwMode = value;
    }

    public void setInsetMode(SizeMode2 value)
    {
        insetMode = value;
    }

    public void setHrAlign(Alignment5 value)
    {
        hrAlign = value;
    }

    public void setConnectorType(ConnectorType value)
    {
        connectorType = value;
    }

    public void setSpid(String value)
    {
        spid = value;
    }

    public void setAllowOverlap(OnOffType value)
    {
        allowOverlap = value;
    }

    public void setScale(Float value)
    {
        scale = value;
    }

    /**
     * Sets dgmLayoutMru. startElement calls it for the dgmlayoutmru attribute, while the spt
     * attribute goes to setScale instead.
     */
    public void setSpt(BigInteger value)
    {
        dgmLayoutMru = value;
    }

    public void setBwNormal(ColorModeType value)
    {
        bwNormal = value;
    }

    public void setBullet(OnOffType value)
    {
        bullet = value;
    }

    public void setDgmNodeKind(BigInteger value)
    {
        dgmNodeKind = value;
    }

    public void setBwPure(ColorModeType value)
    {
        bwPure = value;
    }

    /**
     * Creates the list lazily on the first child, so a shape without listed children keeps
     * children null. Repeated children are all kept, one entry per call.
     */
    public void addChild(XmlElement3 element)
    {
        if(children == null)
            children = new ArrayList();
        children.add(element);
    }

    public void setButton(OnOffType value)
    {
        button = value;
    }

    public void setRegroupId(BigInteger value)
    {
        regroupId = value;
    }

    public void setClip(OnOffType value)
    {
        clip = value;
    }

    public void setClipToWrap(OnOffType value)
    {
        clipToWrap = value;
    }

    /**
     * Keeps the array reference passed in, so later changes to that array show through gfxData.
     */
    public void setGfxData(byte[] value)
    {
        gfxData = value;
    }

    public void setDoubleClickNotify(OnOffType value)
    {
        doubleClickNotify = value;
    }

    public void setFilled(OnOffType value)
    {
        filled = value;
    }

    public void setForceDash(OnOffType value)
    {
        forceDash = value;
    }

    public void setHr(OnOffType value)
    {
        hr = value;
    }

    public void setHrNoShade(OnOffType value)
    {
        hrNoShade = value;
    }

    public void setHrStd(OnOffType value)
    {
        hrStd = value;
    }

    public void setInsetPen(OnOffType value)
    {
        insetPen = value;
    }

    public void setOleIcon(OnOffType value)
    {
        oleIcon = value;
    }

    public void setOneD(OnOffType value)
    {
        oneD = value;
    }

    public void setPreferRelative(OnOffType value)
    {
        preferRelative = value;
    }

    public void setPrint(OnOffType value)
    {
        print = value;
    }

    public void setStroked(OnOffType value)
    {
        stroked = value;
    }

    public void setUserDrawn(OnOffType value)
    {
        userDrawn = value;
    }

    public void setAlt(String value)
    {
        alt = value;
    }

    public void setHref(String value)
    {
        href = value;
    }

    public void setId(String value)
    {
        id = value;
    }

    public void setTarget(String value)
    {
        target = value;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    public void setType(String value)
    {
        type = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // Unprefixed attributes are looked up by qualified name, so they match only when written
        // without a prefix. Namespaced ones use URI plus local name and match whatever prefix the
        // tag declares.
        String s = attributes.getValue("adj");
        // Each block runs only when its attribute is present. An absent one leaves the field as it
        // was, so a second call on the same object keeps values from the first.
        if(s != null)
        {
            String text = s;
            setAdjustments(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
        if(s != null)
        {
            String text = s;
            // Any exception from a converter here propagates out of startElement. That leaves the
            // remaining attributes unread and skips the superclass call.
            setAllowInCell(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
        if(s != null)
        {
            String text = s;
            setAllowOverlap(OnOffType.fromString(text));
        }
        s = attributes.getValue("alt");
        if(s != null)
        {
            String text = s;
            setAlt(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
        if(s != null)
        {
            String text = s;
            setBorderBottomColor(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
        if(s != null)
        {
            String text = s;
            setBorderLeftColor(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
        if(s != null)
        {
            String text = s;
            setBorderRightColor(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
        if(s != null)
        {
            String text = s;
            setBorderTopColor(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "bullet");
        if(s != null)
        {
            String text = s;
            setBullet(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "button");
        if(s != null)
        {
            String text = s;
            setButton(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
        if(s != null)
        {
            String text = s;
            // The three black-and-white attributes share ColorModeType.fromValue but land in
            // separate fields.
            ColorModeType mode = ColorModeType.fromValue(text);
            setBwMode(mode);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
        if(s != null)
        {
            String text = s;
            ColorModeType mode = ColorModeType.fromValue(text);
            setBwNormal(mode);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
        if(s != null)
        {
            String text = s;
            ColorModeType mode = ColorModeType.fromValue(text);
            setBwPure(mode);
        }
        s = attributes.getValue("chromakey");
        if(s != null)
        {
            String text = s;
            setChromaKey(text);
        }
        s = attributes.getValue("class");
        if(s != null)
        {
            String text = s;
            setClassName(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "clip");
        if(s != null)
        {
            String text = s;
            setClip(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
        if(s != null)
        {
            String text = s;
            setClipToWrap(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectortype");
        if(s != null)
        {
            String text = s;
            // Converted with ConnectorType.fromValue; the result replaces any earlier
            // connectorType.
            setConnectorType(ConnectorType.fromValue(text));
        }
        s = attributes.getValue("coordorigin");
        if(s != null)
        {
            String text = s;
            setCoordOrigin(text);
        }
        s = attributes.getValue("coordsize");
        if(s != null)
        {
            String text = s;
            setCoordSize(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
        if(s != null)
        {
            String text = s;
            // parseBigInteger and parseFloatObject are inherited, since this class declares
            // neither.
            BigInteger number = parseBigInteger(text);
            setDgmLayout(number);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
        if(s != null)
        {
            String text = s;
            BigInteger number = parseBigInteger(text);
            // The dgmlayoutmru value goes through setSpt into dgmLayoutMru.
            setSpt(number);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
        if(s != null)
        {
            String text = s;
            BigInteger number = parseBigInteger(text);
            setDgmNodeKind(number);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
        if(s != null)
        {
            String text = s;
            setDoubleClickNotify(OnOffType.fromString(text));
        }
        s = attributes.getValue("equationxml");
        if(s != null)
        {
            String text = s;
            setEquationXml(text);
        }
        s = attributes.getValue("fillcolor");
        if(s != null)
        {
            String text = s;
            setFillColor(text);
        }
        s = attributes.getValue("filled");
        if(s != null)
        {
            String text = s;
            setFilled(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
        if(s != null)
        {
            String text = s;
            setForceDash(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "gfxdata");
        if(s != null)
        {
            String text = s;
            // text.getBytes() encodes with the platform default charset before Base64Codec.decode
            // sees the bytes. The decoded result replaces any earlier gfxData.
            byte[] data = Base64Codec.decode(text.getBytes());
            setGfxData(data);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "hr");
        if(s != null)
        {
            String text = s;
            setHr(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "hralign");
        if(s != null)
        {
            String text = s;
            // hralign is converted by Alignment5.fromValue rather than kept as text.
            setHrAlign(Alignment5.fromValue(text));
        }
        s = attributes.getValue("href");
        if(s != null)
        {
            String text = s;
            setHref(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
        if(s != null)
        {
            String text = s;
            setHrNoShade(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrpct");
        if(s != null)
        {
            String text = s;
            // hrpct is kept as a Float, not as the original text.
            Float number = parseFloatObject(text);
            setHrPct(number);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrstd");
        if(s != null)
        {
            String text = s;
            setHrStd(OnOffType.fromString(text));
        }
        s = attributes.getValue("id");
        if(s != null)
        {
            String text = s;
            setId(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
        if(s != null)
        {
            String text = s;
            // SizeMode2.fromValue is case-sensitive: "custom" gives CUSTOM, while "Custom" throws
            // IllegalArgumentException. That leaves insetpen and every later attribute unset and
            // skips the superclass call.
            SizeMode2 mode = SizeMode2.fromValue(text);
            setInsetMode(mode);
        }
        // insetpen is matched by qualified name, like filled, print and stroked, not through the
        // namespace URI.
        s = attributes.getValue("insetpen");
        if(s != null)
        {
            String text = s;
            setInsetPen(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "ole");
        if(s != null)
        {
            String text = s;
            setOle(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "oleicon");
        if(s != null)
        {
            String text = s;
            setOleIcon(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "oned");
        if(s != null)
        {
            String text = s;
            setOneD(OnOffType.fromString(text));
        }
        s = attributes.getValue("opacity");
        if(s != null)
        {
            String text = s;
            setOpacity(text);
        }
        s = attributes.getValue("path");
        if(s != null)
        {
            String text = s;
            setPath(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "preferrelative");
        if(s != null)
        {
            String text = s;
            setPreferRelative(OnOffType.fromString(text));
        }
        s = attributes.getValue("print");
        if(s != null)
        {
            String text = s;
            setPrint(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "regroupid");
        if(s != null)
        {
            String text = s;
            BigInteger number = parseBigInteger(text);
            setRegroupId(number);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "spid");
        if(s != null)
        {
            String text = s;
            // spid is stored as text, while regroupid just above is parsed into a BigInteger.
            setSpid(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "spt");
        if(s != null)
        {
            String text = s;
            // spt is parsed as a Float and stored in scale.
            Float number = parseFloatObject(text);
            setScale(number);
        }
        s = attributes.getValue("strokecolor");
        if(s != null)
        {
            String text = s;
            setStrokeColor(text);
        }
        s = attributes.getValue("stroked");
        if(s != null)
        {
            String text = s;
            setStroked(OnOffType.fromString(text));
        }
        s = attributes.getValue("strokeweight");
        if(s != null)
        {
            String text = s;
            setStrokeWeight(text);
        }
        s = attributes.getValue("style");
        if(s != null)
        {
            String text = s;
            setStyle(text);
        }
        s = attributes.getValue("target");
        if(s != null)
        {
            String text = s;
            setTarget(text);
        }
        s = attributes.getValue("title");
        if(s != null)
        {
            String text = s;
            setTitle(text);
        }
        s = attributes.getValue("type");
        if(s != null)
        {
            String text = s;
            setType(text);
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "userdrawn");
        if(s != null)
        {
            String text = s;
            setUserDrawn(OnOffType.fromString(text));
        }
        s = attributes.getValue("urn:schemas-microsoft-com:office:office", "userhidden");
        if(s != null)
        {
            String text = s;
            setUserHidden(OnOffType.fromString(text));
        }
        s = attributes.getValue("wrapcoords");
        if(s != null)
        {
            String text = s;
            // wrapcoords is kept as one string; the coordinate list is not split.
            setWrapCoords(text);
        }
        // Called last, after all fields are set, so the superclass handling runs only if every
        // conversion above succeeded.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setUserHidden(OnOffType value)
    {
        userHidden = value;
    }

    public void setAdjustments(String value)
    {
        adjustments = value;
    }
}
