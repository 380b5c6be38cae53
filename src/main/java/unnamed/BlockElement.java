/*
 * Holds the typed children of one parsed element. Under namespace code 35, attachChild casts each
 * known local code to a fixed type and stores it in its own field, and any other code or namespace
 * goes to ElementBase. createChild builds the types of the children whose class differs from the
 * one the base class builds, so that each cast succeeds.
 */
package unnamed;

public class BlockElement extends ElementBase {
	public BlockElement(int uri, int localName) {
		super(uri, localName);
	}
	
	/**
	 * This field and the next eighteen, plus snapToGrid further down, share the ValueElement7 type
	 * and differ only in which local code fills them. Swapping two case labels would quietly store
	 * values in the wrong field.
	 */
	public ValueElement7 webHidden;
	/**
	 * Each field holds at most one child: a repeated code keeps only the last one. The fields are
	 * public, so attachChild is not the only way they get set.
	 */
	public void setWebHidden(ValueElement7 webHidden) {
		this.webHidden=webHidden;
	}
	public ValueElement7 b;
	public void setB(ValueElement7 b) {
		this.b=b;
	}
	public ValueElement7 bCs;
	public void setBCs(ValueElement7 bCs) {
		this.bCs=bCs;
	}
	public ValueElement7 caps;
	public void setCaps(ValueElement7 caps) {
		this.caps=caps;
	}
	public ValueElement7 cs;
	public void setCs(ValueElement7 cs) {
		this.cs=cs;
	}
	public ValueElement7 dstrike;
	public void setDstrike(ValueElement7 dstrike) {
		this.dstrike=dstrike;
	}
	public ValueElement7 emboss;
	public void setEmboss(ValueElement7 emboss) {
		this.emboss=emboss;
	}
	public ValueElement7 i;
	public void setI(ValueElement7 i) {
		this.i=i;
	}
	public ValueElement7 iCs;
	public void setICs(ValueElement7 iCs) {
		this.iCs=iCs;
	}
	public ValueElement7 imprint;
	public void setImprint(ValueElement7 imprint) {
		this.imprint=imprint;
	}
	public ValueElement7 noProof;
	public void setNoProof(ValueElement7 noProof) {
		this.noProof=noProof;
	}
	public ValueElement7 oMath;
	public void setOMath(ValueElement7 oMath) {
		this.oMath=oMath;
	}
	public ValueElement7 outline;
	public void setOutline(ValueElement7 outline) {
		this.outline=outline;
	}
	public ValueElement7 rtl;
	public void setRtl(ValueElement7 rtl) {
		this.rtl=rtl;
	}
	public ValueElement7 shadow;
	public void setShadow(ValueElement7 shadow) {
		this.shadow=shadow;
	}
	public ValueElement7 smallCaps;
	public void setSmallCaps(ValueElement7 smallCaps) {
		this.smallCaps=smallCaps;
	}
	public ValueElement7 specVanish;
	public void setSpecVanish(ValueElement7 specVanish) {
		this.specVanish=specVanish;
	}
	public ValueElement7 strike;
	public void setStrike(ValueElement7 strike) {
		this.strike=strike;
	}
	public ValueElement7 vanish;
	public void setVanish(ValueElement7 vanish) {
		this.vanish=vanish;
	}
	/**
	 * From here on most fields have their own type, so a child under a listed code whose class
	 * differs from the cast throws ClassCastException inside attachChild.
	 */
	public ShapeProperties2 em;
	public void setEm(ShapeProperties2 em) {
		this.em=em;
	}
	public MarkupElement468 fitText;
	public void setFitText(MarkupElement468 fitText) {
		this.fitText=fitText;
	}
	public ValAttributeElement3 highlight;
	public void setHighlight(ValAttributeElement3 highlight) {
		this.highlight=highlight;
	}
	public TextAttributes lang;
	public void setLang(TextAttributes lang) {
		this.lang=lang;
	}
	public ColorStyleHandler u;
	public void setU(ColorStyleHandler u) {
		this.u=u;
	}
	public ColorAttributesElement color;
	public void setColor(ColorAttributesElement color) {
		this.color=color;
	}
	public MeasureElement spacing;
	public void setSpacing(MeasureElement spacing) {
		this.spacing=spacing;
	}
	public ValueElement11 rStyle;
	public void setRStyle(ValueElement11 rStyle) {
		this.rStyle=rStyle;
	}
	/**
	 * kern, sz and szCs share StringValueElement4 and are told apart only
	 * by codes 1074, 1848 and 1849.
	 */
	public StringValueElement4 kern;
	public void setKern(StringValueElement4 kern) {
		this.kern=kern;
	}
	public CellShadingProps shd;
	public void setShd(CellShadingProps shd) {
		this.shd=shd;
	}
	/**
	 * Filled by code 1742, away from the other ValueElement7 references in the switch.
	 */
	public ValueElement7 snapToGrid;
	public void setSnapToGrid(ValueElement7 snapToGrid) {
		this.snapToGrid=snapToGrid;
	}
	public BorderElement bdr;
	public void setBdr(BorderElement bdr) {
		this.bdr=bdr;
	}
	public ChildContainerElement rPrChange;
	public void setRPrChange(ChildContainerElement rPrChange) {
		this.rPrChange=rPrChange;
	}
	public CombineElement eastAsianLayout;
	public void setEastAsianLayout(CombineElement eastAsianLayout) {
		this.eastAsianLayout=eastAsianLayout;
	}
	public WmlValueElement2 effect;
	public void setEffect(WmlValueElement2 effect) {
		this.effect=effect;
	}
	public RunFontsElement rFonts;
	public void setRFonts(RunFontsElement rFonts) {
		this.rFonts=rFonts;
	}
	public MarkupElement540 position;
	public void setPosition(MarkupElement540 position) {
		this.position=position;
	}
	public VerticalAlign3 vertAlign;
	public void setVertAlign(VerticalAlign3 vertAlign) {
		this.vertAlign=vertAlign;
	}
	public StringValueElement4 sz;
	public void setSz(StringValueElement4 sz) {
		this.sz=sz;
	}
	public StringValueElement4 szCs;
	public void setSzCs(StringValueElement4 szCs) {
		this.szCs=szCs;
	}
	/**
	 * Code 2044 fills this IntValueElement3 here, while the same code under ChartSeriesNode is
	 * built as a ValueElement2, so the type for a code depends on the parent class.
	 */
	public IntValueElement3 w;
	public void setW(IntValueElement3 w) {
		this.w=w;
	}
	
	@Override
	public void attachChild(int uri, int localName, ChildElement3 child) {
		// Every case returns after storing, so a matched child never reaches super.attachChild; only
		// unmatched codes do.
		if (uri == 35) {
			switch (localName) {
			// The cases are not in numeric order. Java rejects duplicate case labels, so each
			// local code maps to exactly one field.
			case 2049:
				setWebHidden((ValueElement7)child);
				return;
			case 294:
				setB((ValueElement7)child);
				return;
			case 295:
				setBCs((ValueElement7)child);
				return;
			case 439:
				setCaps((ValueElement7)child);
				return;
			case 576:
				setCs((ValueElement7)child);
				return;
			case 760:
				setDstrike((ValueElement7)child);
				return;
			case 789:
				setEmboss((ValueElement7)child);
				return;
			case 1016:
				setI((ValueElement7)child);
				return;
			case 1021:
				setICs((ValueElement7)child);
				return;
			case 1035:
				setImprint((ValueElement7)child);
				return;
			case 1278:
				setNoProof((ValueElement7)child);
				return;
			case 1321:
				setOMath((ValueElement7)child);
				return;
			case 1360:
				setOutline((ValueElement7)child);
				return;
			case 1593:
				setRtl((ValueElement7)child);
				return;
			case 1664:
				setShadow((ValueElement7)child);
				return;
			case 1734:
				setSmallCaps((ValueElement7)child);
				return;
			case 1771:
				setSpecVanish((ValueElement7)child);
				return;
			case 1799:
				setStrike((ValueElement7)child);
				return;
			case 2026:
				setVanish((ValueElement7)child);
				return;
			case 779:
				setEm((ShapeProperties2)child);
				return;
			case 870:
				setFitText((MarkupElement468)child);
				return;
			case 997:
				setHighlight((ValAttributeElement3)child);
				return;
			case 1074:
				setKern((StringValueElement4)child);
				return;
			case 1082:
				setLang((TextAttributes)child);
				return;
			case 1515:
				setRStyle((ValueElement11)child);
				return;
			// Code 516 maps to ColorAttributesElement here, just as it does in ChartSeriesNode.
			case 516:
				setColor((ColorAttributesElement)child);
				return;
			case 1764:
				setSpacing((MeasureElement)child);
				return;
			case 1982:
				setU((ColorStyleHandler)child);
				return;
			case 1672:
				setShd((CellShadingProps)child);
				return;
			case 1742:
				setSnapToGrid((ValueElement7)child);
				return;
			case 316:
				setBdr((BorderElement)child);
				return;
			case 1511:
				setRPrChange((ChildContainerElement)child);
				return;
			case 768:
				setEastAsianLayout((CombineElement)child);
				return;
			case 770:
				setEffect((WmlValueElement2)child);
				return;
			case 1507:
				setRFonts((RunFontsElement)child);
				return;
			case 1449:
				setPosition((MarkupElement540)child);
				return;
			case 2032:
				setVertAlign((VerticalAlign3)child);
				return;
			case 1848:
				setSz((StringValueElement4)child);
				return;
			case 1849:
				setSzCs((StringValueElement4)child);
				return;
			case 2044:
				setW((IntValueElement3)child);
				return;
			}
		}
		// Unmatched children, including any under namespaces other than 35, are left to
		// ElementBase, and this class stores nothing for them.
		super.attachChild(uri, localName, child);
	}	

	@Override
	public ChildElement3 createChild(int uri, int localName) {
		if (uri == 35) {
			switch (localName) {
			case 316: // bdr
				return new BorderElement(uri, localName);
			case 516: // color
				return new ColorAttributesElement(uri, localName);
			case 768: // eastAsianLayout
				return new CombineElement(uri, localName);
			case 770: // effect
				return new WmlValueElement2(uri, localName);
			case 779: // em
				return new ShapeProperties2(uri, localName);
			case 997: // highlight
				return new ValAttributeElement3(uri, localName);
			case 1074: // kern
				return new StringValueElement4(uri, localName);
			case 1082: // lang
				return new TextAttributes(uri, localName);
			case 1507: // rFonts
				return new RunFontsElement(uri, localName);
			case 1511: // rPrChange
				return new ChildContainerElement(uri, localName);
			case 1515: // rStyle
				return new ValueElement11(uri, localName);
			case 1672: // shd
				return new CellShadingProps(uri, localName);
			case 1764: // spacing
				return new MeasureElement(uri, localName);
			case 1848: // sz
				return new StringValueElement4(uri, localName);
			case 1849: // szCs
				return new StringValueElement4(uri, localName);
			case 1982: // u
				return new ColorStyleHandler(uri, localName);
			case 2032: // vertAlign
				return new VerticalAlign3(uri, localName);
			case 2044: // w
				return new IntValueElement3(uri, localName);
			}
		}
		return super.createChild(uri, localName);
	}
}
