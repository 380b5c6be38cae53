/*
 * Holds the formatting of a text run, gathered from two parse events. startElement copies the
 * element's attributes into scalar fields such as bold, lang and sz before forwarding the event.
 * handleRecord receives nested property elements as child records in group 0 and stores each in
 * its own field by record id. Both routes use plain setters, fields never supplied stay null, and
 * anything not matched is passed on to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class RunProperties2 extends XmlElement3 {
	/**
	 * The child-element fields below are each filled by one record id in handleRecord; a repeated
	 * id overwrites the earlier value.
	 */
	public Element3 graphicFrame;
	public HyperlinkElement outline;
	public PictureProperties fill;
	public CellValueElement glow;
	public FontElement2 effect;
	public FillStyle shadow;
	public FontElement2 textEffect;
	public FontElement2 highlightEffect;
	public ChildRecordSet highlight;
	public BlendContainer reflection;
	public HandoutPart hyperlink;
	public Scene3d scene3d;
	public FontElement2 lineEffect;
	public EmptyElement latinFont;
	public CellProps underlineColor;
	public LegacyDrawingPart spacing;
	/**
	 * String, Boolean and number fields come from startElement attributes and stay null when the
	 * attribute is absent, so null means unset rather than false or zero; language is filled from
	 * the "lang" attribute.
	 */
	public String language;
	public DefaultElement4 tabs;
	public LineShapeElement shapeProps;
	public String altLang;
	public Boolean bold;
	public ReportPartContainer dashProps;
	public String baseline;
	public String bookmark;
	public HyperlinkElement lineProps;
	public PreviewLevel caption;
	public Boolean italic;
	public Boolean dirty;
	public Boolean error;
	public Integer kerning;
	public Boolean kumimoji;
	public Boolean noProof;
	public Boolean normalizeH;
	public Boolean smtClean;
	public Long smtId;
	/**
	 * Kept as the raw "spc" text, unlike sz and kern, which are parsed to integers.
	 */
	public String charSpacing;
	/**
	 * strike, underline and caption are also attribute-driven, parsed by their types' own string
	 * converters.
	 */
	public StrikeType strike;
	public Integer fontSize;
	public UnderlineType underline;
	public ChildListElement paragraphProps;
	public CellProps color;

	public RunProperties2(int paramInt1, int paramInt2) {
		super(paramInt1, paramInt2);
	}

	public void setSmtId(Long paramLong) {
		this.smtId = paramLong;
	}

	public void setBold(Boolean paramBoolean) {
		this.bold = paramBoolean;
	}

	public void setDirty(Boolean paramBoolean) {
		this.dirty = paramBoolean;
	}

	public void setAltLang(String paramString) {
		this.altLang = paramString;
	}

	public void setItalic(Boolean paramBoolean) {
		this.italic = paramBoolean;
	}

	public void setError(Boolean paramBoolean) {
		this.error = paramBoolean;
	}

	public void setBaseline(String paramString) {
		this.baseline = paramString;
	}

	public void setKumimoji(Boolean paramBoolean) {
		this.kumimoji = paramBoolean;
	}

	public void setBookmark(String paramString) {
		this.bookmark = paramString;
	}

	public void setNoProof(Boolean paramBoolean) {
		this.noProof = paramBoolean;
	}

	public void setCharSpacing(String paramString) {
		this.charSpacing = paramString;
	}

	public void setNormalizeH(Boolean paramBoolean) {
		this.normalizeH = paramBoolean;
	}

	public void setSmtClean(Boolean paramBoolean) {
		this.smtClean = paramBoolean;
	}

	@Override
	public void handleRecord(int paramInt1, int paramInt2, ChildElement3 child) {
		// Only group 0 is dispatched here; records of any other group go straight to XmlElement3.
		if(paramInt1 != 0) {
			super.handleRecord(paramInt1, paramInt2, child);
			return;
		}
		// Each id selects one setter and casts the child to that field's type, so the child
		// delivered for a known id must be of that type or the cast throws ClassCastException.
		switch(paramInt2)
		{
		// Ids map to fields, not to types: 576, 767, 1090 and 1845 all carry FontElement2 but fill
		// effect, highlightEffect, lineEffect and textEffect respectively.
		case 576:
			setEffect((FontElement2)child);
			return;
		case 956:
			setLatinFont((EmptyElement)child);
			return;
		case 927:
			setHyperlink((HandoutPart)child);
			return;
		case 1090:
			setLineEffect((FontElement2)child);
			return;
		case 347:
			setFill((PictureProperties)child);
			return;
		case 767:
			setHighlightEffect((FontElement2)child);
			return;
		case 1001:
			setOutline((HyperlinkElement)child);
			return;
		case 1394:
			setShapeProps((LineShapeElement)child);
			return;
		case 1845:
			setTextEffect((FontElement2)child);
			return;
		case 1593:
			setGlow((CellValueElement)child);
			return;
		case 1273:
			setSpacing((LegacyDrawingPart)child);
			return;
		case 824:
			setParagraphProps((ChildListElement)child);
			return;
		case 1983:
			setReflection((BlendContainer)child);
			return;
		case 1984:
			setScene3d((Scene3d)child);
			return;
		// Likewise 1132 sets color while 1985 sets underlineColor, both CellProps; 1001 and 999
		// split outline and lineProps the same way.
		case 1132:
			setColor((CellProps)child);
			return;
		case 1986:
			setTabs((DefaultElement4)child);
			return;
		case 1985:
			setUnderlineColor((CellProps)child);
			return;
		case 774:
			setHighlight((ChildRecordSet)child);
			return;
		case 772:
			setShadow((FillStyle)child);
			return;
		case 999:
			setLineProps((HyperlinkElement)child);
			return;
		case 997:
			setGraphicFrame((Element3)child);
			return;
		case 1748:
			setDashProps((ReportPartContainer)child);
			return;
		}
		// The switch has no default branch, so an unmatched id in group 0 falls through to here
		// and reaches XmlElement3 just as other groups do.
		super.handleRecord(paramInt1, paramInt2, child);
	}

	public void setScene3d(Scene3d paramScene3d) {
		this.scene3d = paramScene3d;
	}

	public void setSpacing(LegacyDrawingPart paramLegacyDrawingPart) {
		this.spacing = paramLegacyDrawingPart;
	}

	public void setReflection(BlendContainer paramSlotHolder) {
		this.reflection = paramSlotHolder;
	}

	public void setGlow(CellValueElement paramCellValueElement) {
		this.glow = paramCellValueElement;
	}

	public void setParagraphProps(ChildListElement paramChildListElement) {
		this.paragraphProps = paramChildListElement;
	}

	public void setLatinFont(EmptyElement paramEmptyElement) {
		this.latinFont = paramEmptyElement;
	}

	public void setTabs(DefaultElement4 paramDefaultElement4) {
		this.tabs = paramDefaultElement4;
	}

	public void setColor(CellProps paramCellProps) {
		this.color = paramCellProps;
	}

	public void setFill(PictureProperties paramPictureProperties) {
		this.fill = paramPictureProperties;
	}

	public void setShapeProps(LineShapeElement paramLineShapeElement) {
		this.shapeProps = paramLineShapeElement;
	}

	public void setLineProps(HyperlinkElement paramHyperlinkElement) {
		this.lineProps = paramHyperlinkElement;
	}

	public void setEffect(FontElement2 paramFontElement2) {
		this.effect = paramFontElement2;
	}

	/**
	 * setCaption, setStrike, setUnderline, setKerning and setFontSize are reached from
	 * startElement rather than handleRecord.
	 */
	public void setCaption(PreviewLevel paramPreviewLevel) {
		this.caption = paramPreviewLevel;
	}

	public void setHighlight(ChildRecordSet paramChildRecordSet) {
		this.highlight = paramChildRecordSet;
	}

	public void setShadow(FillStyle paramFillStyle) {
		this.shadow = paramFillStyle;
	}

	public void setUnderline(UnderlineType paramUnderlineType) {
		this.underline = paramUnderlineType;
	}

	public void setDashProps(ReportPartContainer paramReportPartContainer) {
		this.dashProps = paramReportPartContainer;
	}

	public void setHyperlink(HandoutPart paramHyperlink3) {
		this.hyperlink = paramHyperlink3;
	}

	public void setStrike(StrikeType paramStrikeType) {
		this.strike = paramStrikeType;
	}

	public void setUnderlineColor(CellProps paramCellProps) {
		this.underlineColor = paramCellProps;
	}

	public void setHighlightEffect(FontElement2 paramFontElement2) {
		this.highlightEffect = paramFontElement2;
	}

	public void setOutline(HyperlinkElement paramHyperlinkElement) {
		this.outline = paramHyperlinkElement;
	}

	public void setLineEffect(FontElement2 paramFontElement2) {
		this.lineEffect = paramFontElement2;
	}

	public void setTextEffect(FontElement2 paramFontElement2) {
		this.textEffect = paramFontElement2;
	}

	public void setGraphicFrame(Element3 paramElement3) {
		this.graphicFrame = paramElement3;
	}

	public void setKerning(Integer paramInteger) {
		this.kerning = paramInteger;
	}

	public void setLang(String paramString) {
		this.language = paramString;
	}

	/**
	 * Reads each attribute by name and calls its setter only when present, so an absent attribute
	 * leaves the field as it was rather than clearing it.
	 */
	@Override
	public void startElement(String paramString1, String paramString2, String paramString3, Attributes paramAttributes) {
		String str;
		if ((str = paramAttributes.getValue("altLang")) != null)
			setAltLang(str);
		// The flags b, dirty, err, i, kumimoji, noProof, normalizeH and smtClean all go through
		// BooleanParser, so they accept whatever spellings it recognises.
		if ((str = paramAttributes.getValue("b")) != null)
			setBold(BooleanParser.valueOf(str));
		if ((str = paramAttributes.getValue("baseline")) != null)
			setBaseline(str);
		if ((str = paramAttributes.getValue("bmk")) != null)
			setBookmark(str);
		if ((str = paramAttributes.getValue("cap")) != null)
			setCaption(PreviewLevel.fromString(str));
		if ((str = paramAttributes.getValue("dirty")) != null)
			setDirty(BooleanParser.valueOf(str));
		if ((str = paramAttributes.getValue("err")) != null)
			setError(BooleanParser.valueOf(str));
		if ((str = paramAttributes.getValue("i")) != null)
			setItalic(BooleanParser.valueOf(str));
		// kern, smtId and sz are parsed with the inherited getInteger and getLong helpers.
		if ((str = paramAttributes.getValue("kern")) != null)
			setKerning(this.getInteger(str));
		if ((str = paramAttributes.getValue("kumimoji")) != null)
			setKumimoji(BooleanParser.valueOf(str));
		// The "lang" attribute is stored in the language field.
		if ((str = paramAttributes.getValue("lang")) != null)
			setLang(str);
		if ((str = paramAttributes.getValue("noProof")) != null)
			setNoProof(BooleanParser.valueOf(str));
		if ((str = paramAttributes.getValue("normalizeH")) != null)
			setNormalizeH(BooleanParser.valueOf(str));
		if ((str = paramAttributes.getValue("smtClean")) != null)
			setSmtClean(BooleanParser.valueOf(str));
		if ((str = paramAttributes.getValue("smtId")) != null)
			setSmtId(this.getLong(str));
		if ((str = paramAttributes.getValue("spc")) != null)
			setCharSpacing(str);
		if ((str = paramAttributes.getValue("strike")) != null)
			setStrike(StrikeType.fromString(str));
		if ((str = paramAttributes.getValue("sz")) != null)
			setFontSize(this.getInteger(str));
		if ((str = paramAttributes.getValue("u")) != null)
			setUnderline(UnderlineType.fromValue(str));
		// The superclass sees the start event only after every attribute has been copied into
		// fields.
		super.startElement(paramString1, paramString2, paramString3, paramAttributes);
	}

	public void setFontSize(Integer paramInteger) {
		this.fontSize = paramInteger;
	}
}
