/*
 * Holds a VML shape element's attributes and child elements as public fields that are filled
 * during SAX parsing. startElement reads each known attribute, converts it to an enum, BigInteger
 * or Float where the field needs one, and then hands off to the base class. attachChild keeps
 * children whose namespace and element ids are listed and passes the rest to the base class. A
 * null field means no value was set.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShape7 extends XmlElement3 {
	/**
	 * Switch-like attributes are stored as OnOffType values that OnOffType.fromString produces
	 * from the raw attribute text.
	 */
	public OnOffType allowInCell;
	public OnOffType allowOverlap;
	public String alt;
	/**
	 * Border colors are kept as the raw attribute strings; no color parsing happens here.
	 */
	public String borderBottomColor;
	public String borderLeftColor;
	public String borderRightColor;
	public String borderTopColor;
	public OnOffType bullet;
	public OnOffType button;
	/**
	 * The three black-and-white rendering modes come from ColorModeType.fromValue.
	 */
	public ColorModeType bwMode;
	public ColorModeType bwNormal;
	public ColorModeType bwPure;
	public String chromaKey;
	public String cssClass;
	public OnOffType clip;
	public OnOffType clipToWrap;
	/**
	 * Connector style comes from ConnectorType.fromValue.
	 */
	public ConnectorType connectorType;
	/**
	 * Coordinate origin and size stay unparsed strings, exactly as written in the markup.
	 */
	public String coordOrigin;
	public String coordSize;
	/**
	 * Diagram layout and node ids, like regroupId, are parsed with parseBigInteger, so values
	 * beyond the long range still fit.
	 */
	public BigInteger dgmLayout;
	public BigInteger dgmLayoutMru;
	public BigInteger dgmNodeKind;
	public OnOffType doubleClickNotify;
	public String fillColor;
	public OnOffType filled;
	public OnOffType forceDash;
	public OnOffType hr;
	/**
	 * Horizontal-rule alignment comes from Alignment5.fromValue.
	 */
	public Alignment5 hrAlign;
	public OnOffType hrNoShade;
	/**
	 * hrPct and shapeType are boxed Floats from parseFloatObject, so null can stand for an absent
	 * attribute.
	 */
	public Float hrPct;
	public OnOffType hrStd;
	/**
	 * insetMode comes from SizeMode2.fromValue.
	 */
	public SizeMode2 insetMode;
	public OnOffType insetPen;
	public String ole;
	public OnOffType oleIcon;
	public OnOffType oneD;
	public String opacity;
	public OnOffType preferRelative;
	public OnOffType print;
	public BigInteger regroupId;
	/**
	 * spid stays the raw string taken from the office namespace.
	 */
	public String spid;
	/**
	 * Filled from the spt attribute in the office namespace.
	 */
	public Float shapeType;
	public String strokeColor;
	public OnOffType stroked;
	public String strokeWeight;
	public String style;
	public OnOffType userDrawn;
	public OnOffType userHidden;
	public String wrapCoords;
	
	/**
	 * Created lazily by addChild, so it stays null until the first accepted child arrives; it is a
	 * raw List of XmlElement3.
	 */
	public List children;
  /**
   * href, target, title and id are read without a namespace.
   */
  public String href, target, title, id;

  /**
   * Plain setters like this one store the value unchanged, including null; startElement calls them
   * only with non-null strings.
   */
  public void setBorderBottomColor(String value) {
		borderBottomColor = value;
	}

	public void setBorderLeftColor(String value) {
		borderLeftColor = value;
	}

	public void setBorderRightColor(String value) {
		borderRightColor = value;
	}

	public void setBorderTopColor(String value) {
		borderTopColor = value;
	}

	public void setChromaKey(String value) {
		chromaKey = value;
	}

	/**
	 * Receives the class attribute; class is a reserved word in Java.
	 */
	public void setCssClass(String value) {
		cssClass = value;
	}

	public void setCoordOrigin(String value) {
		coordOrigin = value;
	}

	public void setCoordSize(String value) {
		coordSize = value;
	}

	public void setFillColor(String value) {
		fillColor = value;
	}

	public void setOle(String value) {
		ole = value;
	}

	public void setOpacity(String value) {
		opacity = value;
	}

	public void setStrokeColor(String value) {
		strokeColor = value;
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

	/**
	 * Passes both ids to XmlElement3 unchanged; all attribute fields start null.
	 */
	public VmlShape7(int namespaceId, int type) {
		super(namespaceId, type);
	}

	/**
	 * Accepts children only for listed pairs of namespace and element id and appends them to
	 * children in arrival order; the child must be an XmlElement3 or the cast throws
	 * ClassCastException. For example, namespace 33 with id 371 is added, while namespace 33 with
	 * id 370 goes to super.attachChild.
	 */
	@Override
	public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
		// Each accepted case returns at once, so base-class handling runs only for ids not listed
		// here.
		switch (namespaceId) {
		case 29:
			switch (elementId) {
			case 854:
				addChild((XmlElement3) child);
				return;

			case 905:
				addChild((XmlElement3) child);
				return;

			case 970:
				addChild((XmlElement3) child);
				return;

			case 1034:
				addChild((XmlElement3) child);
				return;

			case 1392:
				addChild((XmlElement3) child);
				return;

			case 1664:
				addChild((XmlElement3) child);
				return;

			case 1805:
				addChild((XmlElement3) child);
				return;

			case 1919:
				addChild((XmlElement3) child);
				return;

			case 1922:
				addChild((XmlElement3) child);
				return;
			}
			// An unlisted element id in a known namespace breaks out here and reaches the
			// base-class call below.
			break;

		case 30:
			switch (elementId) {
			case 436:
				addChild((XmlElement3) child);
				return;

			case 488:
				addChild((XmlElement3) child);
				return;

			case 834:
				addChild((XmlElement3) child);
				return;

			case 1146:
				addChild((XmlElement3) child);
				return;

			case 1710:
				addChild((XmlElement3) child);
				return;

			case 1717:
				addChild((XmlElement3) child);
				return;
			}
			break;

		// Namespaces 31 and 32 each accept a single element id.
		case 31:
			switch (elementId) {
			case 1921:
				addChild((XmlElement3) child);
				return;
			}
			break;

		case 32:
			switch (elementId) {
			case 27:
				addChild((XmlElement3) child);
				return;
			}
			break;

		case 33:
			switch (elementId) {
			case 242:
				addChild((XmlElement3) child);
				return;

			case 371:
				addChild((XmlElement3) child);
				return;

			case 372:
				addChild((XmlElement3) child);
				return;

			case 373:
				addChild((XmlElement3) child);
				return;

			case 377:
				addChild((XmlElement3) child);
				return;

			case 2073:
				addChild((XmlElement3) child);
				return;
			}
			break;
		}
		// Reached for unlisted namespaces as well as for unlisted ids.
		super.attachChild(namespaceId, elementId, child);
	}

	/**
	 * Typed setters like this one take the already converted value; conversion happens in
	 * startElement.
	 */
	public void setAllowInCell(OnOffType value) {
		allowInCell = value;
	}

	public void setHrPct(Float value) {
		hrPct = value;
	}

	/**
	 * Stores the BigInteger as given, without range checks.
	 */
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

	/**
	 * Takes the enum that ConnectorType.fromValue produced in startElement.
	 */
	public void setConnectorType(ConnectorType value) {
		connectorType = value;
	}

	public void setSpid(String value) {
		spid = value;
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

	/**
	 * Appends without checking for duplicates, so an element added twice appears twice.
	 */
	public void addChild(XmlElement3 element) {
		if (children == null)
			children = new ArrayList();
		children.add(element);
	}

	public void setButton(OnOffType value) {
		button = value;
	}

	public void setRegroupId(BigInteger value) {
		regroupId = value;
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

	public void setHr(OnOffType value) {
		hr = value;
	}

	public void setHrNoShade(OnOffType value) {
		hrNoShade = value;
	}

	public void setHrStd(OnOffType value) {
		hrStd = value;
	}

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

	public void setUserDrawn(OnOffType value) {
		userDrawn = value;
	}

	public void setUserHidden(OnOffType value) {
		userHidden = value;
	}

   /**
    * Stores the alt text as given; an empty attribute yields an empty string, not null.
    */
   public void setAlt(String paramString)
   {
     this.alt = paramString;
   }

   public void setHref(String paramString)
   {
     this.href = paramString;
   }

   /**
    * id is read by plain name and kept as a string.
    */
   public void setId(String paramString)
   {
     this.id = paramString;
   }

   public void setTarget(String paramString)
   {
     this.target = paramString;
   }

   public void setTitle(String paramString)
   {
     this.title = paramString;
   }

   /**
    * Copies each recognized attribute into its field and skips absent ones, so earlier values are
    * kept. The base class is called last with the same arguments. Attributes are read in a fixed
    * order, one lookup each, and unknown attributes are ignored here.
    */
   @Override
   public void startElement(String uri, String localName, String qName, Attributes attributes)
   {
    	String value;

    	 // Namespaced lookups match the office URN and the local name, whatever prefix the
    	 // document used.
    	 value = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
         if (value != null) {
        	 setAllowInCell(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
         if (value != null) {
       	 setAllowOverlap(OnOffType.fromString(value));
         }
         // The single-argument getValue matches the qualified name, so alt is found only when it
         // is written without a prefix.
         value = attributes.getValue("alt");
         if (value != null) {
       	 setAlt(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
         if (value != null) {
       	 setBorderBottomColor(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
         if (value != null) {
       	 setBorderLeftColor(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
         if (value != null) {
       	 setBorderRightColor(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
         if (value != null) {
       	 setBorderTopColor(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bullet");
         if (value != null) {
        	 setBullet(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "button");
         if (value != null) {
        	 setButton(OnOffType.fromString(value));
         }
         // bwmode, bwnormal and bwpure are all looked up in the office namespace.
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
         if (value != null) {
        	 setBwMode(ColorModeType.fromValue(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
         if (value != null) {
       	 setBwNormal(ColorModeType.fromValue(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
         if (value != null) {
       	 setBwPure(ColorModeType.fromValue(value));
         }
         // chromakey, class, coordorigin, coordsize, fillcolor and filled are plain-name
         // attributes.
         value = attributes.getValue("chromakey");
         if (value != null) {
       	 setChromaKey(value);
         }
         value = attributes.getValue("class");
         if (value != null) {
       	 setCssClass(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "clip");
         if (value != null) {
       	 setClip(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
         if (value != null) {
       	 setClipToWrap(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectortype");
         if (value != null) {
       	 setConnectorType(ConnectorType.fromValue(value));
         }
         value = attributes.getValue("coordorigin");
         if (value != null) {
       	 setCoordOrigin(value);
         }
         value = attributes.getValue("coordsize");
         if (value != null) {
       	 setCoordSize(value);
         }
         // Numeric diagram ids are parsed before being stored.
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
         if (value != null) {
       	 setDgmLayout(parseBigInteger(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
         if (value != null) {
       	 setDgmLayoutMru(parseBigInteger(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
         if (value != null) {
       	 setDgmNodeKind(parseBigInteger(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
         if (value != null) {
       	 setDoubleClickNotify(OnOffType.fromString(value));
         }
         // fillcolor stays a string, while filled becomes an OnOffType.
         value = attributes.getValue("fillcolor");
         if (value != null) {
       	 setFillColor(value);
         }
         value = attributes.getValue("filled");
         if (value != null) {
       	 setFilled(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
         if (value != null) {
       	 setForceDash(OnOffType.fromString(value));
         }
         // hr, hralign, hrnoshade, hrpct and hrstd are taken from the office namespace, while
         // href, read between them, is unprefixed.
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hr");
         if (value != null) {
       	 setHr(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hralign");
         if (value != null) {
       	 setHrAlign(Alignment5.fromValue(value));
         }
         value = attributes.getValue("href");
         if (value != null) {
       	 setHref(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
         if (value != null) {
       	 setHrNoShade(OnOffType.fromString(value));
         }
         // hrpct becomes a Float; spt below uses the same conversion.
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrpct");
         if (value != null) {
       	 setHrPct(parseFloatObject(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrstd");
         if (value != null) {
       	 setHrStd(OnOffType.fromString(value));
         }
         value = attributes.getValue("id");
         if (value != null) {
       	 setId(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
         if (value != null) {
       	 setInsetMode(SizeMode2.fromValue(value));
         }
         // insetpen is looked up by plain name, unlike insetmode just above.
         value = attributes.getValue("insetpen");
         if (value != null) {
       	 setInsetPen(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "ole");
         if (value != null) {
       	 setOle(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "oleicon");
         if (value != null) {
       	 setOleIcon(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "oned");
         if (value != null) {
       	 setOneD(OnOffType.fromString(value));
         }
         // opacity is kept as text, and its numeric form is not interpreted here.
         value = attributes.getValue("opacity");
         if (value != null) {
       	 setOpacity(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "preferrelative");
         if (value != null) {
       	 setPreferRelative(OnOffType.fromString(value));
         }
         // print is read without a namespace, while preferrelative, regroupid and spid use the
         // office URN.
         value = attributes.getValue("print");
         if (value != null) {
       	 setPrint(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "regroupid");
         if (value != null) {
       	 setRegroupId(parseBigInteger(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "spid");
         if (value != null) {
       	 setSpid(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "spt");
         if (value != null) {
       	 setShapeType(parseFloatObject(value));
         }
         value = attributes.getValue("strokecolor");
         if (value != null) {
       	 setStrokeColor(value);
         }
         value = attributes.getValue("stroked");
         if (value != null) {
       	 setStroked(OnOffType.fromString(value));
         }
         // strokeweight and style remain raw strings; their units and contents are not parsed
         // here.
         value = attributes.getValue("strokeweight");
         if (value != null) {
       	 setStrokeWeight(value);
         }
         value = attributes.getValue("style");
         if (value != null) {
       	 setStyle(value);
         }
         // target and title are plain-name attributes.
         value = attributes.getValue("target");
         if (value != null) {
       	 setTarget(value);
         }
         value = attributes.getValue("title");
         if (value != null) {
       	 setTitle(value);
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "userdrawn");
         if (value != null) {
       	 setUserDrawn(OnOffType.fromString(value));
         }
         value = attributes.getValue("urn:schemas-microsoft-com:office:office", "userhidden");
         if (value != null) {
       	 setUserHidden(OnOffType.fromString(value));
         }
         // wrapcoords is the last attribute read and is kept as a raw string.
         value = attributes.getValue("wrapcoords");
         if (value != null) {
       	 setWrapCoords(value);
         }

         // Runs only after every field above has been set.
         super.startElement(uri, localName, qName, attributes);
       
   }
}
