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
			style.categoryRef = source.layoutOptions;
			style.valueRef = source.marginOptions;
			style.errorBarRef = source.outlineOptions;
			style.dataLabelRef = source.queryOptions;
			style.trendlineRef = source.sheetOptions;
			style.dropLineRef = source.widthOptions;
			style.hiLoRef = source.zoomOptions;
			style.upBarRef = source.altText;
			style.downBarRef = source.backgroundFill;
			style.dataPoint = source.dataValidation;
			style.dataSeries = source.extensionList;
			style.markerRef = source.headerFooter;
			style.smoothRef = source.imageData;
			style.shapeRef = source.justifyOptions;
			style.legend = source.layerInfo;
			style.errorBars = source.numberFormat;
			style.gapRef = source.orientation;
			style.overlapRef = source.pageBreaks;
			style.chartData = source.zipData;
			style.bubbleRef = source.printSettings;
			style.dataRef = source.wrapOptions;
			style.trendline = source.rangeSet;
			style.lineRef = source.scaleOptions;
			style.pieRef = source.tabStops;
			style.minValueLabel = source.unitData;
			style.maxValueLabel = source.versionInfo;
			style.style = source.writerInfo;
			style.radarRef = source.xfSettings;
			style.dataTable = source.yieldInfo;
			style.userShapes = source.zoneInfo;
			style.titleRef = source.printOptions;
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
			if(style.errorBars != null) {
				style = this.docContext.resolveStyle(style);
			}

			if(style.plotArea != null) {
				this.color = style.plotArea.value.getInt();
				if(style.plotArea.themeColor != null) {
					this.color = ThemeColorLookup.resolveSchemeColor(style.plotArea.themeColor, this.docContext.generator, this.docContext.settings.chartSpace);
				}

				if(this.color < 0) {
					this.color = 0;
				}

				this.fillIndex = this.color;
			}

			if(style.axisGroup != null) {
				this.highlightColor = BorderCodes.getColorIndex(style.axisGroup.val);
			}

			this.frontColor = this.highlightColor;
			if(style.categoryRef != null) {
				this.bold = style.categoryRef.value == null?true:style.categoryRef.value.booleanValue();
			}

			if(style.errorBarRef != null) {
				this.tracking = style.errorBarRef.value == null?true:style.errorBarRef.value.booleanValue();
			}

			if(style.trendlineRef != null) {
				this.italicFlag = style.trendlineRef.value == null?true:style.trendlineRef.value.booleanValue();
			}

			if(style.dropLineRef != null) {
				this.emboss = style.dropLineRef.value == null?true:style.dropLineRef.value.booleanValue();
			}

			if(style.hiLoRef != null) {
				this.italic = style.hiLoRef.value == null?true:style.hiLoRef.value.booleanValue();
			}

			if(style.downBarRef != null) {
				this.engrave = style.downBarRef.value == null?true:style.downBarRef.value.booleanValue();
			}

			if(style.shapeRef != null) {
				this.underlined = style.shapeRef.value == null?true:style.shapeRef.value.booleanValue();
			}

			if(style.overlapRef != null) {
				this.shadow = style.overlapRef.value == null?true:style.overlapRef.value.booleanValue();
			}

			if(style.bubbleRef != null) {
				this.smallCaps = style.bubbleRef.value == null?true:style.bubbleRef.value.booleanValue();
			}

			if(style.pieRef != null) {
				this.fallbackFontName = style.pieRef.value == null?true:style.pieRef.value.booleanValue();
			}

			if(style.radarRef != null) {
				this.boldFlag = style.radarRef.value == null?true:style.radarRef.value.booleanValue();
			}

			if(style.style != null) {
				if(style.style.valueType != null) {
					this.kind = BorderCodes.getUnderlineCode(UnderlineType.fromValue(style.style.valueType.value));
				}

				if(style.style.color != null) {
					this.fillIndex = style.style.color.getInt();
				}
			}

			if(style.chartFormat != null) {
				this.outline = true;
			}

			if(style.dataPoint != null) {
				this.rightOffset = (int)(new Measure2(style.dataPoint.stringValue, 6350L)).getTwips();
			}

			if(style.chartData != null) {
				this.effectRadius = BorderCodes.getPatternCode(style.chartData.value);
				if(style.chartData.fill != null) {
					this.frontColor = style.chartData.fill.getInt();
				}

				if(style.chartData.color != null) {
					this.color = style.chartData.color.getInt();
				}
			}

			if(style.legend != null) {
				if(style.legend.asciiFont != null) {
					this.name = style.legend.asciiFont;
				}

				if(style.legend.asciiTheme != null) {
					String resolved = ThemeColorLookup.resolveFontName(style.legend.asciiTheme, this.docContext.settings.extension, this.docContext.generator);
					if(resolved != null) {
						this.name = resolved;
					}
				}
			}

			if(style.trendline != null) {
				this.letterSpacing = (int)style.trendline.value.getTwips();
			}

			if(style.minValueLabel != null && style.minValueLabel.stringValue != null) {
				this.rawSize = (int)(new Measure2(style.minValueLabel.stringValue, 12700L)).getPoints();
			}

			this.scriptPosition = BorderCodes.getScriptPositionCode(style.dataTable == null?null:style.dataTable.value);
		}
	}
}
