package unnamed;

import java.util.List;
import java.util.Stack;

public class CounterUtil extends TextStyle2 {
	// Styles pushed by enclosing elements, applied to every new instance
	private static Stack pendingStyles = null;
	private DocumentContext docContext;
	private ElementBuilder ioContext;
	private RecordHandler2 fieldState;

	private CounterUtil() {
	}

	public CounterUtil(DocumentContext context, ElementBuilder builder) throws ParseException {
		this.docContext = context;
		this.ioContext = builder;
		this.fieldState = context.writer.getFieldState();
		this.packageStore = context.packageStore;
		if(this.packageStore != null) {
			this.packageRoot = this.packageStore.root;
		}

		this.fontSize = 20;
		this.fontName = "Times-New-Roman";
		this.applyStyleProps(context.getDefaultRunStyle());
		RowProps paragraphStyle = context.findStyleById("paragraph");
		if(paragraphStyle != null) {
			this.processChildren(paragraphStyle.run);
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

	private boolean handleFontRecord(SymbolElement element) throws ParseException {
		if(element.font != null) {
			this.fontName = element.font;
		}

		return this.emitText(new String(element.chars, 0, 2));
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
				ClearType clear = element.clearType;
				if(clear != null) {
					clear.ordinal();
				}
			}
		}

		return this.emitChar((char)code);
	}

	private boolean handleFieldChar(FieldCharElement element) {
		if(element.charType.value() != null) {
			if(element.charType.value().equalsIgnoreCase("begin")) {
				this.fieldState.beginField();
			} else if(element.charType.value().equalsIgnoreCase("end")) {
				this.fieldState.endField();
			}
		}

		return true;
	}

	private boolean handleElement(ChildElement3 element) throws ParseException {
		boolean handled;
		switch(((ElementBase)element).elementType) {
		case 381:
			handled = this.handleBreak((BreakElement)element);
			break;
		case 569:
			handled = this.handleTabOrBreak((SpecialCharElement)element);
			break;
		case 1369:
			handled = this.handleFootnote((SectionElement)element);
			break;
		case 1501:
			handled = this.handleHyperlink((RevisionElement)element);
			break;
		case 1845:
			handled = this.handleFontRecord((SymbolElement)element);
			break;
		case 1850:
			handled = this.handleText((TextElement7)element);
			break;
		case 1851:
			handled = this.handleTabOrBreak((SpecialCharElement)element);
			break;
		default:
			handled = this.docContext.writer.writeElement(this.ioContext, element);
		}

		return handled;
	}

	private boolean handleFootnote(SectionElement element) throws ParseException {
		if(element.paragraph != null) {
			this.applyStyle(element.paragraph.elements);
		}

		return this.emitText("");
	}

	private boolean handleHyperlink(RevisionElement element) throws ParseException {
		this.processChildren(element.properties);
		this.processChildren(element.children);
		if(this.fieldState.fieldDepth > 0 && this.fieldState.pageField) {
			this.fieldType = 1;
		}

		return this.processList(element.children);
	}

	public static boolean processElement(DocumentContext context, ElementBuilder builder, ChildElement3 element) throws ParseException {
		return !(element instanceof SectionElement) && !(element instanceof RevisionElement)?false:(new CounterUtil(context, builder)).handleElement(element);
	}

	private boolean handleTabOrBreak(SpecialCharElement element) throws ParseException {
		boolean handled;
		switch(element.elementType) {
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

	private boolean handleText(TextElement7 element) throws ParseException {
		this.fieldState.markFieldResult();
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

	private boolean processList(List elements) throws ParseException {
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
			handled = this.handleFieldChar((FieldCharElement)element);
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
			if(code != null && this.fieldState.fieldDepth > 0) {
				if(this.docContext.contentHandler.getPageInfo().getPageIndex() >= 0) {
					this.fieldState.pageField = code.matches("\\s*PAGE\\s*");
				} else if(this.fieldState.afterPageRef) {
					element.elementType = 1850;
					this.fieldState.afterPageRef = false;
				} else {
					this.fieldState.afterPageRef = code.contains("PAGEREF");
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
		this.fieldState.textCount++;
		this.docContext.contentHandler.appendText(text == null?"":text, this);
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
				this.textColor = style.plotArea.rgbValue.getInt();
				if(style.plotArea.themeRef != null) {
					this.textColor = ThemeColorLookup.resolveSchemeColor(style.plotArea.themeRef, this.docContext.context, this.docContext.settingsPart.colorScheme);
				}

				if(this.textColor < 0) {
					this.textColor = 0;
				}

				this.secondaryColor = this.textColor;
			}

			if(style.axisGroup != null) {
				this.axisGroupColor = ColorUtil.toColor(style.axisGroup.colorSpec);
			}

			this.fillColor = this.axisGroupColor;
			if(style.categoryRef != null) {
				this.categoryEnabled = style.categoryRef.enabled == null?true:style.categoryRef.enabled.booleanValue();
			}

			if(style.errorBarRef != null) {
				this.errorBarEnabled = style.errorBarRef.enabled == null?true:style.errorBarRef.enabled.booleanValue();
			}

			if(style.trendlineRef != null) {
				this.trendlineEnabled = style.trendlineRef.enabled == null?true:style.trendlineRef.enabled.booleanValue();
			}

			if(style.dropLineRef != null) {
				this.dropLineEnabled = style.dropLineRef.enabled == null?true:style.dropLineRef.enabled.booleanValue();
			}

			if(style.hiLoRef != null) {
				this.hiLoEnabled = style.hiLoRef.enabled == null?true:style.hiLoRef.enabled.booleanValue();
			}

			if(style.downBarRef != null) {
				this.downBarEnabled = style.downBarRef.enabled == null?true:style.downBarRef.enabled.booleanValue();
			}

			if(style.shapeRef != null) {
				this.shapeEnabled = style.shapeRef.enabled == null?true:style.shapeRef.enabled.booleanValue();
			}

			if(style.overlapRef != null) {
				this.overlapEnabled = style.overlapRef.enabled == null?true:style.overlapRef.enabled.booleanValue();
			}

			if(style.bubbleRef != null) {
				this.bubbleEnabled = style.bubbleRef.enabled == null?true:style.bubbleRef.enabled.booleanValue();
			}

			if(style.pieRef != null) {
				this.pieEnabled = style.pieRef.enabled == null?true:style.pieRef.enabled.booleanValue();
			}

			if(style.radarRef != null) {
				this.radarEnabled = style.radarRef.enabled == null?true:style.radarRef.enabled.booleanValue();
			}

			if(style.style != null) {
				if(style.style.styleColorSpec != null) {
					this.styleColor = ColorUtil.toColor(style.style.styleColorSpec);
				}

				if(style.style.colorValue != null) {
					this.secondaryColor = style.style.colorValue.getInt();
				}
			}

			if(style.chartFormat != null) {
				this.hasChartFormat = true;
			}

			if(style.dataPoint != null) {
				this.dataPointSize = (int)(new Measure2(style.dataPoint.measure, 6350L)).getTwips();
			}

			if(style.chartData != null) {
				this.chartDataColor = ColorUtil.toColor(style.chartData.fillSpec);
				if(style.chartData.fillValue != null) {
					this.fillColor = style.chartData.fillValue.getInt();
				}

				if(style.chartData.colorValue != null) {
					this.textColor = style.chartData.colorValue.getInt();
				}
			}

			if(style.legend != null) {
				if(style.legend.typeface != null) {
					this.fontName = style.legend.typeface;
				}

				if(style.legend.themeFontRef != null) {
					String resolved = ThemeColorLookup.resolveFontName(style.legend.themeFontRef, this.docContext.settingsPart.fontScheme, this.docContext.context);
					if(resolved != null) {
						this.fontName = resolved;
					}
				}
			}

			if(style.trendline != null) {
				this.trendlineSize = (int)style.trendline.size.getTwips();
			}

			if(style.minValueLabel != null && style.minValueLabel.measure != null) {
				this.fontSize = (int)(new Measure2(style.minValueLabel.measure, 12700L)).getPoints();
			}

			this.dataTableColor = ColorUtil.toColor(style.dataTable == null?null:(style.dataTable.tableColorSpec == null?null:style.dataTable.tableColorSpec));
		}
	}
}
