/*
 * Collects the attributes and selected child elements of one VML shape element as a SAX parser
 * reports them. startElement looks up each known attribute, some by the Office namespace URI plus
 * local name and others by plain qualified name. It converts on/off, enum-like and numeric values
 * through helper converters and stores the results in public fields before handing the event to
 * the superclass. attachChild keeps child nodes whose namespace and element index pair is in its
 * fixed lists, in arrival order, and forwards every other pair to the superclass. startElement
 * leaves the field of an absent attribute untouched, so on a fresh instance it stays null.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShape6 extends XmlElement3
{
	/**
	 * Raw list of accepted child elements, null until addChild first runs, so readers must treat
	 * null as meaning no children rather than expect an empty list.
	 */
	public List children;
	public String style;
	public String alt;
	/**
	 * Parsed from the Office-namespace regroupid attribute with the inherited parseBigInteger
	 * helper, so it is not limited to int or long range.
	 */
	public BigInteger regroupId;
	public String id;
	/**
	 * Like the other OnOffType fields, this is filled from OnOffType.fromString on the raw
	 * attribute text, and null means the attribute was absent or never set.
	 */
	public OnOffType preferRelative;
	public String ole;
	public String wrapCoords;
	public String coordOrigin;
	public String borderLeftColor;
	public String borderRightColor;
	public String borderBottomColor;
	/**
	 * A boxed Float, so an absent attribute can stay null instead of reading as 0; it is filled by
	 * parseFloatObject, as is hrPct.
	 */
	public Float spt;
	public OnOffType allowOverlap;
	public ConnectorType connectorType;
	public Float hrPct;
	public OnOffType filled;
	public OnOffType userDrawn;
	public String strokeWeight;
	public OnOffType forceDash;
	public BigInteger dgmLayout;
	public OnOffType print;
	public String title;
	public OnOffType bullet;
	public OnOffType userHidden;
	public OnOffType hr;
	public OnOffType doubleClickNotify;
	/**
	 * The three ColorModeType fields bwMode, bwNormal and bwPure each come from
	 * ColorModeType.fromValue on the matching Office attribute.
	 */
	public ColorModeType bwPure;
	public BigInteger dgmNodeKind;
	public String target;
	public OnOffType clip;
	public String opacity;
	public OnOffType clipToWrap;
	public Alignment5 hrAlign;
	public OnOffType stroked;
	public String href;
	public String strokeColor;
	public OnOffType insetPen;
	public OnOffType hrStd;
	public BigInteger dgmLayoutMru;
	public String chromakey;
	public String spid;
	public SizeMode2 insetMode;
	public OnOffType button;
	public ColorModeType bwMode;
	public OnOffType oleIcon;
	public OnOffType allowInCell;
	public String coordSize;
	public OnOffType hrNoShade;
	public String fillColor;
	public OnOffType oneD;
	public ColorModeType bwNormal;
	public String borderTopColor;
	/**
	 * Holds the unqualified class attribute; the field cannot be named class because that is a
	 * Java keyword.
	 */
	public String cssClass;
	
	
	/**
	 * Forwards both indexes to XmlElement3 unchanged; this class keeps no copy of them.
	 */
	public VmlShape6(final int namespaceIndex, final int elementIndex) {
		super(namespaceIndex, elementIndex);
	}
	
	/**
	 * Every String setter here assigns the value as given, with no trimming, parsing or
	 * validation, and startElement is their caller within this class.
	 */
	public void setBorderBottomColor(final String borderBottomColor) {
		this.borderBottomColor = borderBottomColor;
	}
	
	public void setBorderLeftColor(final String borderLeftColor) {
		this.borderLeftColor = borderLeftColor;
	}
	
	public void setBorderRightColor(final String borderRightColor) {
		this.borderRightColor = borderRightColor;
	}
	
	public void setBorderTopColor(final String borderTopColor) {
		this.borderTopColor = borderTopColor;
	}
	
	public void setChromakey(final String chromakey) {
		this.chromakey = chromakey;
	}
	
	public void setCssClass(final String cssClass) {
		this.cssClass = cssClass;
	}
	
	public void setCoordOrigin(final String coordOrigin) {
		this.coordOrigin = coordOrigin;
	}
	
	public void setCoordSize(final String coordSize) {
		this.coordSize = coordSize;
	}
	
	public void setFillColor(final String fillColor) {
		this.fillColor = fillColor;
	}
	
	public void setOle(final String ole) {
		this.ole = ole;
	}
	
	public void setOpacity(final String opacity) {
		this.opacity = opacity;
	}
	
	public void setStrokeColor(final String strokeColor) {
		this.strokeColor = strokeColor;
	}
	
	public void setStrokeWeight(final String strokeWeight) {
		this.strokeWeight = strokeWeight;
	}
	
	public void setStyle(final String style) {
		this.style = style;
	}
	
	public void setWrapCoords(final String wrapCoords) {
		this.wrapCoords = wrapCoords;
	}
	
	/**
	 * Sorts an incoming child by its namespace index, then by its element index. A pair found in
	 * one of the five lists below is cast and appended through addChild, and the method returns,
	 * so the superclass never sees that node; any other pair falls out of the if chain and reaches
	 * super.attachChild. The lists hold 23 pairs in all. For example, namespace 0x1E with element
	 * 488 is kept, while namespace 0x1E with element 27 is forwarded, because 27 is listed only
	 * under 0x20.
	 */
	@Override
	public void attachChild(final int namespaceIndex, final int elementIndex, final ChildElement3 node) {
		// No switch has a default, so a miss inside a namespace block drops to the following if;
		// since the namespace tests exclude each other, at most one block can match.
		if (namespaceIndex == 0x1D) {
			switch (elementIndex) {
				case 1805:
				case 905:
				case 970:
				case 854:
				case 1392:
				case 1664:
				case 1919:
				case 1922:
				case 1034: {
					// The cast assumes every node that arrives with these indexes is an
					// XmlElement3; any other ChildElement3 type throws ClassCastException here.
					this.addChild((XmlElement3)node);
					// Returning here keeps an accepted node from also being handed to the
					// superclass below.
					return;
				}
			}
		}
		if (namespaceIndex == 0x1E) {
			switch (elementIndex) {
				case 1710:
				case 834:
				case 1146:
				case 488:
				case 1717:
				case 436: {
					this.addChild((XmlElement3)node);
					return;
				}
			}
		}
		// Element indexes count only together with their namespace: 1921 is kept here under 0x1F,
		// but 1921 under 0x1D is forwarded, since that list has 1919 and 1922 and not 1921.
		if (namespaceIndex == 0x1F) {
			switch (elementIndex) {
				case 1921: {
					this.addChild((XmlElement3)node);
					return;
				}
			}
		}
		if (namespaceIndex == 0x20) {
			switch (elementIndex) {
				case 27: {
					this.addChild((XmlElement3)node);
					return;
				}
			}
		}
		if (namespaceIndex == 0x21) {
			switch (elementIndex) {
				case 373:
				case 377:
				case 372:
				case 2073:
				case 242:
				case 371: {
					this.addChild((XmlElement3)node);
					return;
				}
			}
		}
		// Reached for every pair not listed above, whatever the node's type, so no cast happens on
		// this path.
		super.attachChild(namespaceIndex, elementIndex, node);
	}
	
	public void setAllowInCell(final OnOffType allowInCell) {
		this.allowInCell = allowInCell;
	}
	
	public void setHrPct(final Float hrPct) {
		this.hrPct = hrPct;
	}
	
	public void setDgmLayout(final BigInteger dgmLayout) {
		this.dgmLayout = dgmLayout;
	}
	
	public void setBwMode(final ColorModeType bwMode) {
		this.bwMode = bwMode;
	}
	
	public void setInsetMode(final SizeMode2 insetMode) {
		this.insetMode = insetMode;
	}
	
	public void setHrAlign(final Alignment5 hrAlign) {
		this.hrAlign = hrAlign;
	}
	
	public void setConnectorType(final ConnectorType connectorType) {
		this.connectorType = connectorType;
	}
	
	public void setSpid(final String spid) {
		this.spid = spid;
	}
	
	public void setSpt(final Float spt) {
		this.spt = spt;
	}
	
	public void setDgmLayoutMru(final BigInteger dgmLayoutMru) {
		this.dgmLayoutMru = dgmLayoutMru;
	}
	
	public void setAllowOverlap(final OnOffType allowOverlap) {
		this.allowOverlap = allowOverlap;
	}
	
	public void setBwNormal(final ColorModeType bwNormal) {
		this.bwNormal = bwNormal;
	}
	
	public void setDgmNodeKind(final BigInteger dgmNodeKind) {
		this.dgmNodeKind = dgmNodeKind;
	}
	
	public void setBullet(final OnOffType bullet) {
		this.bullet = bullet;
	}
	
	public void setBwPure(final ColorModeType bwPure) {
		this.bwPure = bwPure;
	}
	
	/**
	 * Creates the list lazily on the first call and then appends, keeping insertion order. Nothing
	 * filters duplicates, so adding the same node twice stores it twice. The method is public, so
	 * nodes may also arrive here without passing attachChild's index checks.
	 */
	public void addChild(final XmlElement3 xml) {
		if (null == this.children) {
			this.children = new ArrayList();
		}
		this.children.add(xml);
	}
	
	public void setRegroupId(final BigInteger regroupId) {
		this.regroupId = regroupId;
	}
	
	public void setButton(final OnOffType button) {
		this.button = button;
	}
	
	public void setClip(final OnOffType clip) {
		this.clip = clip;
	}
	
	public void setClipToWrap(final OnOffType clipToWrap) {
		this.clipToWrap = clipToWrap;
	}
	
	public void setDoubleClickNotify(final OnOffType doubleClickNotify) {
		this.doubleClickNotify = doubleClickNotify;
	}
	
	public void setFilled(final OnOffType filled) {
		this.filled = filled;
	}
	
	public void setForceDash(final OnOffType forceDash) {
		this.forceDash = forceDash;
	}
	
	public void setHr(final OnOffType hr) {
		this.hr = hr;
	}
	
	public void setHrNoShade(final OnOffType hrNoShade) {
		this.hrNoShade = hrNoShade;
	}
	
	public void setHrStd(final OnOffType hrStd) {
		this.hrStd = hrStd;
	}
	
	public void setInsetPen(final OnOffType insetPen) {
		this.insetPen = insetPen;
	}
	
	public void setOleIcon(final OnOffType oleIcon) {
		this.oleIcon = oleIcon;
	}
	
	public void setOneD(final OnOffType oneD) {
		this.oneD = oneD;
	}
	
	public void setPreferRelative(final OnOffType preferRelative) {
		this.preferRelative = preferRelative;
	}
	
	public void setPrint(final OnOffType print) {
		this.print = print;
	}
	
	public void setStroked(final OnOffType stroked) {
		this.stroked = stroked;
	}
	
	public void setUserDrawn(final OnOffType userDrawn) {
		this.userDrawn = userDrawn;
	}
	
	public void setAlt(final String alt) {
		this.alt = alt;
	}
	
	public void setHref(final String href) {
		this.href = href;
	}
	
	public void setId(final String id) {
		this.id = id;
	}
	
	public void setTarget(final String target) {
		this.target = target;
	}
	
	public void setTitle(final String title) {
		this.title = title;
	}
	
	/**
	 * Reads each attribute into the reused local value and calls the matching setter only when the
	 * lookup returns non-null. An absent attribute therefore leaves its field as it was, while an
	 * empty one still reaches the setter or converter. The lookups run in a fixed order and finish
	 * with the superclass call, so the fields are filled before the base handler runs.
	 */
	@Override
	public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
		// The two-argument getValue matches on namespace URI and local name, so the attribute is
		// found whatever prefix the document binds to the Office URN, and an unqualified
		// allowincell is not found.
		String value = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowincell");
		if (value != null) {
			this.setAllowInCell(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "allowoverlap");
		if (value != null) {
			this.setAllowOverlap(OnOffType.fromString(value));
		}
		// The one-argument getValue matches the qualified name exactly, so this finds only an
		// attribute written as plain alt, and a prefixed alt would be missed.
		value = attributes.getValue("alt");
		if (value != null) {
			this.setAlt(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderbottomcolor");
		if (value != null) {
			this.setBorderBottomColor(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderleftcolor");
		if (value != null) {
			this.setBorderLeftColor(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "borderrightcolor");
		if (value != null) {
			this.setBorderRightColor(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bordertopcolor");
		if (value != null) {
			this.setBorderTopColor(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bullet");
		if (value != null) {
			this.setBullet(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "button");
		if (value != null) {
			this.setButton(OnOffType.fromString(value));
		}
		// Enum-like attributes go through each type's own fromValue, while on/off attributes use
		// OnOffType.fromString.
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwmode");
		if (value != null) {
			this.setBwMode(ColorModeType.fromValue(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwnormal");
		if (value != null) {
			this.setBwNormal(ColorModeType.fromValue(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "bwpure");
		if (value != null) {
			this.setBwPure(ColorModeType.fromValue(value));
		}
		value = attributes.getValue("chromakey");
		if (value != null) {
			this.setChromakey(value);
		}
		value = attributes.getValue("class");
		if (value != null) {
			this.setCssClass(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "clip");
		if (value != null) {
			this.setClip(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "cliptowrap");
		if (value != null) {
			this.setClipToWrap(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "connectortype");
		if (value != null) {
			this.setConnectorType(ConnectorType.fromValue(value));
		}
		value = attributes.getValue("coordorigin");
		if (value != null) {
			this.setCoordOrigin(value);
		}
		value = attributes.getValue("coordsize");
		if (value != null) {
			this.setCoordSize(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayout");
		if (value != null) {
			// Numeric attributes go through the inherited parseBigInteger or parseFloatObject
			// helpers rather than being stored as text.
			this.setDgmLayout(this.parseBigInteger(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmlayoutmru");
		if (value != null) {
			this.setDgmLayoutMru(this.parseBigInteger(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "dgmnodekind");
		if (value != null) {
			this.setDgmNodeKind(this.parseBigInteger(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "doubleclicknotify");
		if (value != null) {
			this.setDoubleClickNotify(OnOffType.fromString(value));
		}
		value = attributes.getValue("fillcolor");
		if (value != null) {
			this.setFillColor(value);
		}
		// Not every on/off attribute is namespaced: filled, insetpen, print and stroked are read
		// by plain name, the others through the Office URN, so moving one between groups changes
		// which documents set it.
		value = attributes.getValue("filled");
		if (value != null) {
			this.setFilled(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "forcedash");
		if (value != null) {
			this.setForceDash(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hr");
		if (value != null) {
			this.setHr(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hralign");
		if (value != null) {
			this.setHrAlign(Alignment5.fromValue(value));
		}
		value = attributes.getValue("href");
		if (value != null) {
			this.setHref(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrnoshade");
		if (value != null) {
			this.setHrNoShade(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrpct");
		if (value != null) {
			this.setHrPct(this.parseFloatObject(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "hrstd");
		if (value != null) {
			this.setHrStd(OnOffType.fromString(value));
		}
		value = attributes.getValue("id");
		if (value != null) {
			this.setId(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
		if (value != null) {
			this.setInsetMode(SizeMode2.fromValue(value));
		}
		value = attributes.getValue("insetpen");
		if (value != null) {
			this.setInsetPen(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "ole");
		if (value != null) {
			this.setOle(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "oleicon");
		if (value != null) {
			this.setOleIcon(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "oned");
		if (value != null) {
			this.setOneD(OnOffType.fromString(value));
		}
		value = attributes.getValue("opacity");
		if (value != null) {
			this.setOpacity(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "preferrelative");
		if (value != null) {
			this.setPreferRelative(OnOffType.fromString(value));
		}
		value = attributes.getValue("print");
		if (value != null) {
			this.setPrint(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "regroupid");
		if (value != null) {
			this.setRegroupId(this.parseBigInteger(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "spid");
		if (value != null) {
			this.setSpid(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "spt");
		if (value != null) {
			this.setSpt(this.parseFloatObject(value));
		}
		value = attributes.getValue("strokecolor");
		if (value != null) {
			this.setStrokeColor(value);
		}
		value = attributes.getValue("stroked");
		if (value != null) {
			this.setStroked(OnOffType.fromString(value));
		}
		value = attributes.getValue("strokeweight");
		if (value != null) {
			this.setStrokeWeight(value);
		}
		value = attributes.getValue("style");
		if (value != null) {
			this.setStyle(value);
		}
		value = attributes.getValue("target");
		if (value != null) {
			this.setTarget(value);
		}
		value = attributes.getValue("title");
		if (value != null) {
			this.setTitle(value);
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "userdrawn");
		if (value != null) {
			this.setUserDrawn(OnOffType.fromString(value));
		}
		value = attributes.getValue("urn:schemas-microsoft-com:office:office", "userhidden");
		if (value != null) {
			this.setUserHidden(OnOffType.fromString(value));
		}
		value = attributes.getValue("wrapcoords");
		if (value != null) {
			this.setWrapCoords(value);
		}
		super.startElement(uri, localName, qName, attributes);
	}
	
	public void setUserHidden(final OnOffType userHidden) {
		this.userHidden = userHidden;
	}
}
