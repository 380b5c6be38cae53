package unnamed;

import java.util.List;
import java.util.Stack;

public class CounterUtil extends TextStyle2 {
	// Styles pushed by enclosing elements, applied to every new instance
	private static Stack pendingStyles = null;
	/** Hidden text (w:vanish); kept with the run, which is still laid out. */
	boolean boldFlag;
	private DocxConverter docContext;
	private SaxContentHandler ioContext;
	private ContentConverter fieldState;

	private CounterUtil() {
	}

	public CounterUtil(DocxConverter context, SaxContentHandler builder) throws ParseException {
		this.docContext = context;
		this.ioContext = builder;
		this.fieldState = context.documentContext.peekConverter();
		this.context = context.sourceDoc;
		if(this.context != null) {
			this.painter = this.context.writer;
		}

		this.rawSize = 20;
		this.name = "Times-New-Roman";
		this.applyStyleProps(context.getDefaultTableStyle());
		StyleElementHandler paragraphStyle = context.lookupStyle("paragraph");
		if(paragraphStyle != null) {
			this.applyStyleProps(paragraphStyle.numbering);
		}

		if(pendingStyles != null) {
			for(int i = 0; i < pendingStyles.size(); ++i) {
				this.applyStyleProps((BlockElement)pendingStyles.get(i));
			}
		}

	}

	public static BlockElement copyStyle(WorksheetPart source) {
		BlockElement style = null;
		if(source != null) {
			style = new BlockElement(35, 1510);
			style.b = source.layoutOptions;
			style.bCs = source.marginOptions;
			style.caps = source.outlineOptions;
			style.cs = source.queryOptions;
			style.dstrike = source.sheetOptions;
			style.emboss = source.widthOptions;
			style.i = source.zoomOptions;
			style.iCs = source.altText;
			style.imprint = source.backgroundFill;
			style.kern = source.dataValidation;
			style.lang = source.extensionList;
			style.noProof = source.headerFooter;
			style.oMath = source.imageData;
			style.outline = source.justifyOptions;
			style.rFonts = source.layerInfo;
			style.rStyle = source.numberFormat;
			style.rtl = source.orientation;
			style.shadow = source.pageBreaks;
			style.shd = source.zipData;
			style.smallCaps = source.printSettings;
			style.snapToGrid = source.wrapOptions;
			style.spacing = source.rangeSet;
			style.specVanish = source.scaleOptions;
			style.strike = source.tabStops;
			style.sz = source.unitData;
			style.szCs = source.versionInfo;
			style.u = source.writerInfo;
			style.vanish = source.xfSettings;
			style.vertAlign = source.yieldInfo;
			style.w = source.zoneInfo;
			style.webHidden = source.printOptions;
		}

		return style;
	}

	private boolean handleFontRecord(TextCharHandler element) throws ParseException {
		if(element.fontName != null) {
			this.name = element.fontName;
		}

		return this.emitText(new String(element.charData, 0, 2));
	}

	// Emits a control character: 11 by default, 12 for a page break, 14 for a column break
	private boolean handleBreak(BreakElement element) throws ParseException {
		byte code = 11;
		BreakType type = element.breakType;
		if(type != null) {
			switch(type) {
			case COLUMN:
				code = 14;
				break;
			case PAGE:
				code = 12;
				break;
			case TEXT_WRAPPING:
				BorderSide clear = element.clearType;
				if(clear != null) {
					clear.ordinal();
				}
			}
		}

		return this.emitChar((char)code);
	}

	private boolean handleFieldChar(ComplexFieldProperties element) {
		if(element.fldCharType.value() != null) {
			if(element.fldCharType.value().equalsIgnoreCase("begin")) {
				this.fieldState.enterPage();
			} else if(element.fldCharType.value().equalsIgnoreCase("end")) {
				this.fieldState.exitPage();
			}
		}

		return true;
	}

	private boolean handleElement(ChildElement3 element) throws ParseException2 {
		boolean handled;
		switch(((ElementBase)element).elementType) {
		case 381:
			handled = this.handleBreak((BreakElement)element);
			break;
		case 569:
			handled = this.handleTabOrBreak((PassthroughElement3)element);
			break;
		case 1369:
			handled = this.handleFootnote((SectionElement)element);
			break;
		case 1501:
			handled = this.handleHyperlink((RevisionElement)element);
			break;
		case 1845:
			handled = this.handleFontRecord((TextCharHandler)element);
			break;
		case 1850:
			handled = this.handleText((TextElement7)element);
			break;
		case 1851:
			handled = this.handleTabOrBreak((PassthroughElement3)element);
			break;
		default:
			handled = this.docContext.documentContext.process(this.ioContext, element);
		}

		return handled;
	}

	private boolean handleFootnote(SectionElement element) throws ParseException {
		if(element.paragraph != null) {
			this.applyStyle(element.paragraph.container);
		}

		return this.emitText("");
	}

	private boolean handleHyperlink(RevisionElement element) throws ParseException2 {
		this.applyStyleProps(element.properties);
		this.processChildren(element.children);
		if(this.fieldState.pageDepth > 0 && this.fieldState.insidePage) {
			this.fieldType = 1;
		}

		return this.processList(element.children);
	}

	public static boolean processElement(DocxConverter context, SaxContentHandler builder, ChildElement3 element) throws ParseException2 {
		return !(element instanceof SectionElement) && !(element instanceof RevisionElement)?false:(new CounterUtil(context, builder)).handleElement(element);
	}

	private boolean handleTabOrBreak(PassthroughElement3 element) throws ParseException {
		boolean handled;
		switch(element.elementId) {
		case 569:
			handled = this.emitChar('\u000b');
			break;
		case 1851:
			handled = this.emitChar('\t');
			break;
		default:
			handled = false;
		}

		return handled;
	}

	private boolean handleText(TextElement7 element) throws ParseException2 {
		this.fieldState.flushText();
		String text = element.getText();
		return this.emitText(text == null?"":text);
	}

	public static void pushStyle(BlockElement style) {
		if(style != null) {
			if(pendingStyles == null) {
				pendingStyles = new Stack();
			}

			pendingStyles.push(style);
		}

	}

	private boolean processList(List elements) throws ParseException2 {
		boolean handled = false;
		if(elements != null) {
			for(int i = 0; i < elements.size(); ++i) {
				if(this.handleElement((ChildElement3)elements.get(i))) {
					handled = true;
				}
			}
		}

		return handled;
	}

	private boolean prepareElement(ChildElement3 element) {
		boolean handled;
		switch(((ElementBase)element).elementType) {
		case 874:
			handled = this.handleFieldChar((ComplexFieldProperties)element);
			break;
		case 1046:
			handled = this.markPageField((TextElement7)element);
			break;
		case 1369:
			handled = this.prepareElement((SectionElement)element);
			break;
		case 1501:
			handled = this.prepareElement((RevisionElement)element);
			break;
		default:
			handled = false;
		}

		return handled;
	}

	// Tracks PAGE / PAGEREF field codes; text following a PAGEREF code becomes plain text
	private boolean markPageField(TextElement7 element) {
		boolean handled = false;
		if(element.elementType == 1046) {
			String code = element.getText() == null?null:element.getText().toUpperCase();
			if(code != null && this.fieldState.pageDepth > 0) {
				if(this.docContext.sourceDoc.section != null && this.docContext.sourceDoc.section.pageIndex >= 0) {
					this.fieldState.insidePage = code.matches("\\s*PAGE\\s*");
				} else if(this.fieldState.pageFlagReset) {
					element.elementType = 1850;
					this.fieldState.pageFlagReset = false;
				} else {
					this.fieldState.pageFlagReset = code.contains("PAGEREF");
				}
			}

			handled = true;
		}

		return handled;
	}

	private void processChildren(List elements) {
		if(elements != null) {
			for(int i = 0; i < elements.size(); ++i) {
				Object item = elements.get(i);
				if(item instanceof ChildElement3) {
					this.prepareElement((ChildElement3)item);
				}
			}
		}

	}

	private boolean emitChar(char c) throws ParseException {
		char[] chars = new char[]{c};
		return this.emitText(new String(chars, 0, 1));
	}

	public static void popStyles(int count) {
		if(pendingStyles != null) {
			int remaining = pendingStyles.size() - count;
			if(remaining > 0) {
				pendingStyles.setSize(remaining);
			} else {
				pendingStyles = null;
			}
		}

	}

	public boolean emitText(String text) throws ParseException {
		this.fieldState.nestingLevel++;
		this.docContext.documentModel.addText(text == null?"":text, this);
		return true;
	}

	public final void applyStyle(WorksheetPart source) throws ParseException {
		this.applyStyleProps(copyStyle(source));
	}

	public final void applyStyleProps(BlockElement style) throws ParseException {
		if(style != null) {
			if(style.rStyle != null) {
				style = this.docContext.resolveStyle(style);
			}

			if(style.color != null) {
				this.color = style.color.value.getInt();
				if(style.color.themeColor != null) {
					this.color = ThemeColorLookup.resolveSchemeColor(style.color.themeColor, this.docContext.generator, this.docContext.settings.chartSpace);
				}

				if(this.color < 0) {
					this.color = 0;
				}

				this.fillIndex = this.color;
			}

			if(style.highlight != null) {
				this.highlightColor = BorderCodes.getColorIndex(style.highlight.val);
			}

			this.frontColor = this.highlightColor;
			if(style.b != null) {
				this.bold = style.b.value == null?true:style.b.value.booleanValue();
			}

			if(style.caps != null) {
				this.tracking = style.caps.value == null?true:style.caps.value.booleanValue();
			}

			if(style.dstrike != null) {
				this.italicFlag = style.dstrike.value == null?true:style.dstrike.value.booleanValue();
			}

			if(style.emboss != null) {
				this.emboss = style.emboss.value == null?true:style.emboss.value.booleanValue();
			}

			if(style.i != null) {
				this.italic = style.i.value == null?true:style.i.value.booleanValue();
			}

			if(style.imprint != null) {
				this.engrave = style.imprint.value == null?true:style.imprint.value.booleanValue();
			}

			if(style.outline != null) {
				this.underlined = style.outline.value == null?true:style.outline.value.booleanValue();
			}

			if(style.shadow != null) {
				this.shadow = style.shadow.value == null?true:style.shadow.value.booleanValue();
			}

			if(style.smallCaps != null) {
				this.smallCaps = style.smallCaps.value == null?true:style.smallCaps.value.booleanValue();
			}

			if(style.strike != null) {
				this.fallbackFontName = style.strike.value == null?true:style.strike.value.booleanValue();
			}

			if(style.vanish != null) {
				this.boldFlag = style.vanish.value == null?true:style.vanish.value.booleanValue();
			}

			if(style.u != null) {
				if(style.u.valueType != null) {
					this.kind = BorderCodes.getUnderlineCode(UnderlineType.fromValue(style.u.valueType.value));
				}

				if(style.u.color != null) {
					this.fillIndex = style.u.color.getInt();
				}
			}

			if(style.fitText != null) {
				this.outline = true;
			}

			if(style.kern != null) {
				this.rightOffset = (int)(new Measure2(style.kern.stringValue, 6350L)).getTwips();
			}

			if(style.shd != null) {
				this.effectRadius = BorderCodes.getPatternCode(style.shd.value);
				if(style.shd.fill != null) {
					this.frontColor = style.shd.fill.getInt();
				}

				if(style.shd.color != null) {
					this.color = style.shd.color.getInt();
				}
			}

			if(style.rFonts != null) {
				if(style.rFonts.asciiFont != null) {
					this.name = style.rFonts.asciiFont;
				}

				if(style.rFonts.asciiTheme != null) {
					String resolved = ThemeColorLookup.resolveFontName(style.rFonts.asciiTheme, this.docContext.settings.extension, this.docContext.generator);
					if(resolved != null) {
						this.name = resolved;
					}
				}
			}

			if(style.spacing != null) {
				this.letterSpacing = (int)style.spacing.value.getTwips();
			}

			if(style.sz != null && style.sz.stringValue != null) {
				this.rawSize = (int)(new Measure2(style.sz.stringValue, 12700L)).getPoints();
			}

			this.scriptPosition = BorderCodes.getScriptPositionCode(style.vertAlign == null?null:style.vertAlign.value);
		}
	}
}
