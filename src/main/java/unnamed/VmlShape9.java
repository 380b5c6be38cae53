/*
 * Holds the attributes and child elements of one shape element read through SAX. startElement
 * copies each recognized attribute into a public field, converting on/off flags, enumerations,
 * integers and a float through the matching parser, and then passes control to XmlElement3.
 * attachChild keeps children whose group and tag appear in its tables in one ordered list and
 * forwards every other child to the superclass. Fields keep the last value set and are never
 * cleared here, so an attribute missing from the tag leaves its field untouched.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class VmlShape9
extends XmlElement3
{

	public VmlShape9(int group, int tag) {
		super(group, tag);
	}

	public void setBorderBottomColor(String value) { this.borderBottomColor = value; }

	public void setBorderLeftColor(String value) { this.borderLeftColor = value; }

	public void setBorderRightColor(String value) { this.borderRightColor = value; }

	public void setBorderTopColor(String value) { this.borderTopColor = value; }

	public void setStyleClass(String value) { this.styleClass = value; }

	public void setCoordOrigin(String value) { this.coordOrigin = value; }

	public void setCoordSize(String value) { this.coordSize = value; }

	public void setFillColor(String value) { this.fillColor = value; }

	public void setStyle(String value) { this.style = value; }

	public void setWrapCoords(String value) { this.wrapCoords = value; }

	public void setTableLimits(String value) { this.tableLimits = value; }

	/**
	 * Routes a finished child by group first, then by tag. A match in groups 29 to 33 appends the
	 * child to children in arrival order and returns, so the superclass never receives it. The
	 * cast requires every matching child to be an XmlElement3.
	 */
	@Override
	public void attachChild(int group, int tag, ChildElement3 child) {
		switch (group) {
		case GROUP_DEC_29:
			switch (tag) {
				case 258:
				case 579:
				case 854:
				case 905:
				case 944:
				case 970:
				case 1033:
				case 1034:
				case 1119:
				case 1364:
				case 1392:
				case 1446:
				case 1535:
				case 1578:
				case 1664:
				case 1665:
				case 1670:
				case 1805:
				case 1919:
				case 1922:
					// The twenty listed group-29 tags share this one append.
					addChild((XmlElement3) child); return;
			}
			break;
		case GROUP_DEC_30:
			switch (tag) {
				case 436:
				case 488:
				case 675:
				case 834:
				case 1146:
				case 1710:
				case 1717:
					addChild((XmlElement3) child); return;
			}
			break;
		case GROUP_DEC_31:
			switch (tag) {
				case 1921:

					addChild((XmlElement3) child); return;
			}
			break;
		case GROUP_DEC_32:
			switch (tag) {
				case 27:

					addChild((XmlElement3) child); return;
			}
			break;
		case GROUP_DEC_33:
			switch (tag) {
				case 242:
				case 371:
				case 372:
				case 373:
				case 377:
				case 2073:
					addChild((XmlElement3) child); return;
			}
			break;
		}
		// Reached for unknown groups and for listed groups whose tag has no case, for example
		// group 31 with any tag other than 1921.
		super.attachChild(group, tag, child);
	}

	public void setEditAs(GroupEditMode value) { this.editAs = value; }

	public void setAllowInCell(OnOffType value) { this.allowInCell = value; }

	public void setHrPct(Float value) { this.hrPct = value; }

	public void setDgmLayout(BigInteger value) { this.dgmLayout = value; }

	public void setInsetMode(SizeMode2 value) { this.insetMode = value; }

	public void setHrAlign(Alignment5 value) { this.horizontalAlign = value; }

	public void setSpid(String value) { this.spid = value; }

	public void setTableProperties(String value) { this.tableProperties = value; }

	public void setAllowOverlap(OnOffType value) { this.allowOverlap = value; }

	public void setDgmLayoutMru(BigInteger value) { this.dgmLayoutMru = value; }

	public void setBullet(OnOffType value) { this.bullet = value; }

	public void setDgmNodeKind(BigInteger value) { this.dgmNodeKind = value; }

	/**
	 * Creates the list lazily, so children stays null until the first matching child arrives; code
	 * that reads it must expect null rather than an empty list.
	 */
	public void addChild(XmlElement3 element) {
		if( this.children == null )
			this.children = new ArrayList();
		this.children.add(element);
	}

	public void setButton(OnOffType value) { this.button = value; }

	public void setRegroupId(BigInteger value) { this.regroupId = value; }

	public void setDoubleClickNotify(OnOffType value) { this.doubleClickNotify = value; }

	public void setFilled(OnOffType value) { this.filled = value; }

	public void setHorizontalRule(OnOffType value) { this.horizontalRule = value; }

	public void setHrNoShade(OnOffType value) { this.hrNoShade = value; }

	public void setHrStd(OnOffType value) { this.hrStd = value; }

	public void setOneD(OnOffType value) { this.oneD = value; }

	public void setPrint(OnOffType value) { this.print = value; }

	public void setUserDrawn(OnOffType value) { this.userDrawn = value; }

	public void setAlt(String value) { this.alt = value; }

	public void setHref(String value) { this.href = value; }

	public void setId(String value) { this.id = value; }

	public void setTarget(String value) { this.target = value; }

	public void setTitle(String value) { this.title = value; }

	/**
	 * Runs every attribute lookup in a fixed order and calls the setter only when the attribute is
	 * present, so values from an earlier call survive when an attribute is missing. Attributes in
	 * the office namespace are matched by namespace URI and local name. The rest use the
	 * one-argument lookup, which SAX matches by qualified name, so a prefixed form of those names
	 * is not picked up.
	 */
	@Override
	public void startElement(String uri, String name, String qname, Attributes atts) {
		String value;
		// On/off values are turned into OnOffType by fromString; what an unrecognized string
		// yields is up to that method.
		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "allowincell" );
		if( value != null )
			setAllowInCell( OnOffType.fromString( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "allowoverlap" );
		if( value != null )
			setAllowOverlap( OnOffType.fromString( value ) );

		value = atts.getValue( "alt" );
		if( value != null )
			setAlt( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "borderbottomcolor" );
		if( value != null )
			setBorderBottomColor( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "borderleftcolor" );
		if( value != null )
			setBorderLeftColor( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "borderrightcolor" );
		if( value != null )
			setBorderRightColor( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "bordertopcolor" );
		if( value != null )
			setBorderTopColor( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "bullet" );
		if( value != null )
			setBullet( OnOffType.fromString( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "button" );
		if( value != null )
			setButton( OnOffType.fromString( value ) );

		// The class attribute is stored in styleClass because class is a Java keyword.
		value = atts.getValue( "class" );
		if( value != null )
			setStyleClass( value );

		value = atts.getValue( "coordorigin" );
		if( value != null )
			setCoordOrigin( value );

		value = atts.getValue( "coordsize" );
		if( value != null )
			setCoordSize( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "dgmlayout" );
		// Integer-valued office attributes go through the inherited parseBigInteger; dgmlayout,
		// dgmlayoutmru, dgmnodekind and regroupid all take this path.
		if( value != null )
			setDgmLayout( parseBigInteger( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "dgmlayoutmru" );
		if( value != null )
			setDgmLayoutMru( parseBigInteger( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "dgmnodekind" );
		if( value != null )
			setDgmNodeKind( parseBigInteger( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "doubleclicknotify" );
		if( value != null )
			setDoubleClickNotify( OnOffType.fromString( value ) );

		value = atts.getValue( "editas" );
		// An unknown editas value depends on what GroupEditMode.fromValue does with it; the result is
		// stored as returned.
		if( value != null )
			setEditAs( GroupEditMode.fromValue( value ) );

		value = atts.getValue( "fillcolor" );
		if( value != null )
			setFillColor( value );

		value = atts.getValue( "filled" );
		if( value != null )
			setFilled( OnOffType.fromString( value ) );

		// The office hr attribute fills horizontalRule, and hralign below fills horizontalAlign
		// through setHrAlign, so field names differ from attribute names here.
		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "hr" );
		if( value != null )
			setHorizontalRule( OnOffType.fromString( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "hralign" );
		if( value != null )
			setHrAlign( Alignment5.fromValue( value ) );

		value = atts.getValue( "href" );
		if( value != null )
			setHref( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "hrnoshade" );
		if( value != null )
			setHrNoShade( OnOffType.fromString( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "hrpct" );
		// hrpct is the only float attribute; parseFloatObject yields a Float object, so the field
		// stays null while the attribute is absent.
		if( value != null )
			setHrPct( parseFloatObject( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "hrstd" );
		if( value != null )
			setHrStd( OnOffType.fromString( value ) );

		value = atts.getValue( "id" );
		if( value != null )
			setId( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "insetmode" );
		// SizeMode2.fromValue converts insetmode, and its result is stored as returned.
		if( value != null )
			setInsetMode( SizeMode2.fromValue( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "oned" );
		if( value != null )
			setOneD( OnOffType.fromString( value ) );

		value = atts.getValue( "print" );
		if( value != null )
			setPrint( OnOffType.fromString( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "regroupid" );
		if( value != null )
			setRegroupId( parseBigInteger( value ) );

		// spid, tablelimits and tableproperties are office attributes kept as raw strings with no
		// parsing.
		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "spid" );
		if( value != null )
			setSpid( value );

		value = atts.getValue( "style" );
		if( value != null )
			setStyle( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "tablelimits" );
		if( value != null )
			setTableLimits( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "tableproperties" );
		if( value != null )
			setTableProperties( value );

		value = atts.getValue( "target" );
		if( value != null )
			setTarget( value );

		value = atts.getValue( "title" );
		if( value != null )
			setTitle( value );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "userdrawn" );
		if( value != null )
			setUserDrawn( OnOffType.fromString( value ) );

		value = atts.getValue( "urn:schemas-microsoft-com:office:office", "userhidden" );
		if( value != null )
			setUserHidden( OnOffType.fromString( value ) );

		// wrapcoords is kept as the raw string; no coordinate parsing happens here.
		value = atts.getValue( "wrapcoords" );
		if( value != null )
			setWrapCoords( value );

		// Called last, after all fields here are filled; an exception from any converter above
		// propagates and keeps it from running.
		super.startElement( uri, name, qname, atts );
	}

	public void setUserHidden(OnOffType value) { this.userHidden = value; }

	public OnOffType allowInCell;
	public OnOffType allowOverlap;
	public String alt;
	public String borderBottomColor;
	public String borderLeftColor;
	public String borderRightColor;
	public String borderTopColor;
	public OnOffType bullet;
	public GroupEditMode editAs;
	public OnOffType button;
	public String tableLimits;
	public String tableProperties;
	public String id;
	public String styleClass;
	public String coordOrigin;
	public String coordSize;
	public BigInteger dgmLayout;
	public BigInteger dgmLayoutMru;
	public BigInteger dgmNodeKind;
	public OnOffType doubleClickNotify;
	public String fillColor;
	public OnOffType filled;
	public Float hrPct;
	public OnOffType hrStd;
	public SizeMode2 insetMode;
	public OnOffType oneD;
	public OnOffType print;
	public BigInteger regroupId;
	public String spid;
	public String style;
	public OnOffType userDrawn;
	public OnOffType userHidden;
	public String wrapCoords;
	public String href;
	public String target;
	public String title;
	/**
	 * Null until addChild first runs; after that it holds the matching children from groups 29 to
	 * 33 in arrival order, as a raw List.
	 */
	public List children;
	public OnOffType hrNoShade;
	public OnOffType horizontalRule;
	public Alignment5 horizontalAlign;

	/**
	 * Group numbers tested by attachChild; the tags inside each group are written as bare numbers
	 * in its cases.
	 */
	private static final int GROUP_DEC_29 = 29;
	private static final int GROUP_DEC_30 = 30;
	private static final int GROUP_DEC_31 = 31;
	private static final int GROUP_DEC_32 = 32;
	private static final int GROUP_DEC_33 = 33;

}
