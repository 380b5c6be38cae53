/*
 * Converts one presentation slide part into calls on the shared package container. The constructor
 * opens a page-sized section, box and group, runs a lenient SAX parse of the slide, and closes
 * them again. All drawing happens inside that parse, through onEnd: the first registered element
 * id draws the layout and master backgrounds and shapes, then the slide's own shape tree, and the
 * second supplies the header/footer list that sendShapeItem consults. sendShapes dispatches each
 * shape element to the connector, graphic frame, group, picture or shape writer, and every one of
 * them pairs sendShapeItem with closeShape. Text passes through sendTextBody, which fills the
 * per-paragraph instance fields that applyParaProps and sendTextRun then read.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SlideParser implements FileProcessor
{
	/**
	 * Static, so it is shared by every instance; the constructor fills it from
	 * FeatureCounters.registerNames on the first slide parsed and leaves it alone afterwards.
	 */
	public static int[] tabWidths = null;
	/**
	 * The names handed to FeatureCounters.registerNames when tabWidths is first filled; this array
	 * holds one entry.
	 */
	private static final String[] unsupportedMessages = {"Multiple Columns in Text Boxes is not supported"};
	private ValueElement37 textSchemeColor;
	private int bulletColor;
	private StyleListElement textColorValue;
	private StyleListElement bulletColorValue;
	/**
	 * Line spacing in percent, for example 90 when the source holds 90000; applyParaProps treats 0
	 * and 100 alike and uses its default height for both.
	 */
	private float lineSpacingPct;
	/**
	 * Fixed line spacing in points; applyParaProps multiplies it by 20 when it is positive and
	 * ignores it otherwise.
	 */
	private float spaceWithin;
	private int endParaFontSize;
	private List tabStops;
	private int colorIndex;
	private String alignment;
	private Integer indentStart;
	private Integer fontSizeScaled;
	private Integer firstLineIndent;
	private Integer rightMargin;
	private String bulletFontName;
	private String bulletChar;
	/**
	 * True until the first run of the current paragraph has been handled; sendTextRun writes the
	 * bullet or number only while it is set, and sendTextBody sets it again for each paragraph.
	 */
	private boolean firstRun;
	private Integer spaceBefore;
	private Boolean bulletNone;
	/**
	 * Text-box flag of the shape most recently read by sendShape, reset there for each shape;
	 * sendPicture also passes this value to its placeholder lookup.
	 */
	private boolean textBox;
	private String bulletType;
	private Integer bulletNumber;
	private String numberingText;
	/**
	 * Name of the shape most recently read by sendShape; sendTextRun picks the theme major font
	 * when it equals "Title 1", ignoring case, and no other font applies.
	 */
	private String name;
	private Integer bulletSizePct;
	private Integer bulletSizePts;
	private int bulletFontSize;
	private float spaceBeforePts;
	private float spaceBeforeNeg;
	private float indentNeg;
	private float spaceAfterPts;
	private int level;
	private String fontName;
	private ValueElement37 bulletSchemeColor;
	/**
	 * Nesting counter for sendGroup: at 0 the group converts its position from EMU by dividing by
	 * 635, at any other value the position is used raw. It only grows inside a group tree; callers
	 * set it back to 0 after each top-level group.
	 */
	private int count = 0;
	/**
	 * Set by onEnd from which theme child the slide carries, and passed to the colour and gradient
	 * helpers so they resolve against the right theme.
	 */
	private boolean insideMaster = false;
	/**
	 * Colour scheme used by every ThemeColorLookup call; it stays null until onEnd assigns it, so
	 * colours resolved before that get a null scheme.
	 */
	private ThemeColorsElement themeColors = null;
	/**
	 * Last font scale computed by sendTextRun, shape.fontScale divided by 1000; it is overwritten
	 * on each scaled run.
	 */
	private float fontScale = 0.0F;
	/**
	 * Relationship number tried next for an OLE frame; it starts at 1 and grows by one after each
	 * OLE object sent, so the second OLE frame first tries "rId2".
	 */
	private int chartIndex = 1;
	private boolean autoFit = false;
	private String layoutType = null;
	/**
	 * Set by applyParaProps when a tab stop's alignment equals the paragraph alignment; while
	 * true, sendTextRun writes a tab before each run, and a run written as ordinary text clears
	 * it.
	 */
	private boolean pendingTab = false;
	/**
	 * Stays null until onEnd sees the second registered element, so shapes sent before that skip
	 * the header/footer lookup in sendShapeItem.
	 */
	private HeaderFooter4 headerFooter = null;
	/**
	 * Id of the group being written by sendGroup, or -1 outside a group; sendShapeItem uses it to
	 * tag children of a header/footer group.
	 */
	private int groupId = -1;
	private PresentationOpener context;
	private PackagePart partFile;
	private DocumentContext pageConfig;
	private int slideNumber;
	private final PackagePart masterPart;
	private final PackagePart layoutPart;
	private final PackagePart themePart;
	private ShapeMapper texts;
	/**
	 * Page size copied from mediaPart; sendShapeItem compares each drawing's width and height
	 * against it before logging.
	 */
	private int pageWidth;
	private int pageHeight;

	/**
	 * Does all of the parser's work during construction: it sets up the page, parses the slide
	 * part, and has every shape written through the onEnd callbacks before returning. The master,
	 * layout and theme parts are kept for ShapeMapper, which supplies inherited placeholders,
	 * backgrounds and shapes.
	 */
	SlideParser(PresentationOpener p, PackagePart in, DocumentContext to, int slideNum, PackagePart master, 
		PackagePart layoutPart, PackagePart themePart) throws ParseException2
	{
		this.context = p;
		this.partFile = in;
		this.pageConfig = to;
		this.slideNumber = slideNum;
		this.masterPart = master;
		this.layoutPart = layoutPart;
		this.themePart = themePart;

		// The slide XML is written to the page config's writer before any shape is processed.
		PsAnimationWriter.dumpXmlToFile(in, to.writer);
		// ShapeMapper collects the master, layout and theme shapes and placeholders that onEnd
		// draws and that sendShape and sendPicture look up by index, id and type.
		this.texts = new ShapeMapper(p, master, layoutPart, themePart);

		PageLayout fenceContext = new PageLayout();
		// Page width and height are taken from mediaPart. Every
		// off-page check in sendShapeItem compares against these two values.
		this.pageWidth = p.mediaPart.width;
		fenceContext.pageWidth = this.pageWidth;
		this.pageHeight = p.mediaPart.height;
		fenceContext.pageHeight = this.pageHeight;
		fenceContext.baseHeight = this.pageHeight;
		fenceContext.baseWidth = this.pageWidth;

		DebugLog2.logMessage(2, ">Section\n");
		p.packageContainer.startSection(fenceContext, 0, 1);
		// The box spans the whole page with zero margins on all four sides, so the logged bounds
		// are 0 to the page width and 0 to the page height.
		FloatingBox imageContext = new FloatingBox();
		imageContext.setHorizontalStart(0);
		imageContext.setRightOffsetStart(fenceContext.pageWidth);
		imageContext.setTopOffset(0);
		imageContext.setBottomOffset(fenceContext.pageHeight);
		imageContext.hRelativeTo = 1;
		imageContext.vRelativeTo = 1;
		imageContext.position.x = 0.0;
		imageContext.position.y = 0.0;
		imageContext.topMargin = 0;
		imageContext.bottomMargin = 0;
		imageContext.leftMargin = 0;
		imageContext.rightMargin = 0;
		DebugLog2.log(2, ">Box [pageStart()] x=%d/%d y=%d/%d\n", 
			imageContext.computeLeftOffset(0)+imageContext.leftMargin, 
			imageContext.computeRightOffset(0)-imageContext.rightMargin,
			imageContext.computeTopOffset(0)+imageContext.topMargin,
			imageContext.computeBottom(0)-imageContext.bottomMargin);
		p.packageContainer.startBox(imageContext);
		DrawingShape drawContext = new DrawingShape();
		drawContext.scaleYFactor = 0.0;
		drawContext.scaleXFactor = 0.0;
		drawContext.setLeft(0);
		drawContext.setTop(0);
		drawContext.setRight(fenceContext.pageWidth);
		drawContext.setBottom(fenceContext.pageHeight);
		// A page-sized group whose child coordinate space equals its own bounds, so shapes at the
		// top level are placed in the same units as the page.
		GroupShape groupContext = new GroupShape(drawContext);
		groupContext.groupLeft = 0;
		groupContext.groupTop = 0;
		groupContext.groupRight = fenceContext.pageWidth;
		groupContext.groupBottom = fenceContext.pageHeight;
		DebugLog2.logMessage(2, ">Group [pageStart()]\n");
		// Each logged group raises the debug indent by 4; the matching -4 comes after the parse so
		// nested output lines up.
		DebugLog2.addIndent(2, 4);

		p.packageContainer.startInlineBox(groupContext);
	
		// Registration runs once per process, because the static array is checked before it is
		// filled.
		if (tabWidths == null)
			tabWidths = FeatureCounters.registerNames(unsupportedMessages);
		// Lenient parsing lets the slide be read even when it is not strictly valid; end listeners
		// are registered for two elements, both passed with 24 as the first argument, and onEnd
		// switches on the second.
		SaxContentHandler handler = new SaxContentHandler(p.listener);
		handler.enableLenient();
		handler.addEndListener(this, 24, 1718);
		handler.addEndListener(this, 24, 1935);
		// Everything on the slide is written inside this call, through onEnd; only the closing
		// calls follow it.
		handler.parse(in);

		DebugLog2.addIndent(2, -4);
		// Closes in reverse order of opening: the page group and box, then the box node, then the
		// section.
		p.packageContainer.endBox();
		p.packageContainer.endBoxNode();
		p.packageContainer.sectionEnd(1, 0);
	}

	/**
	 * Ends the drawing opened by sendShapeItem and removes the 4 units of log indent it added.
	 * Every sendShapeItem call in this class is followed by exactly one closeShape, so keeping
	 * that pairing keeps the container's nesting balanced.
	 */
	private void closeShape(Boolean cacheContext2) throws ParseException2
	{
		DebugLog2.addIndent(2, -4);
		context.packageContainer.endInlineBlock();
	}

	/**
	 * Copies one cell border into borders[borderId]; sendTable passes 0 for left, 1 for right, 2
	 * for top and 3 for bottom, and any other id changes nothing. Width is set only when given,
	 * and a scheme colour resolved through the theme wins over a direct colour id.
	 */
	private void setCellBorder(LayoutBlock cellContext, CellProps content, int borderId)
			throws ParseException2
	{
		switch (borderId)
		{

			case 0:
				if (content.width != null)
				{
					// Converts EMU to eighths of a point: 12700 EMU is one point, so multiplying
					// by 8 and dividing by 12700 gives eighths. For example, 12700 EMU becomes 8
					// and 6350 EMU becomes 4.
					cellContext.borders[0].width = content.width * 8 / 12700;

				}
				// Any compound-line value, whatever its kind, gives border type 1.
				if (content.compoundLine != null)
				{
					cellContext.borders[0].type = 1;
				}

				if (content.colorChoice != null && content.colorChoice.styles != null)
				{
					
					cellContext.borders[0].colorIndex = ThemeColorLookup.resolveColor(content.colorChoice.styles, -1, context.stylesPart,
							themeColors, context.themePart, false);
				} 
				else if (content.colorChoice != null && content.colorChoice.colors != null)
				{
					cellContext.borders[0].colorIndex = content.colorChoice.colors.styleId.getInt();

				}

				break;

			case 1:
				if (content.width != null)
				{
					cellContext.borders[1].width = content.width * 8 / 12700;

				}
				if (content.compoundLine != null)
				{

					cellContext.borders[1].type = 1;
				}

				if (content.colorChoice != null && content.colorChoice.styles != null)
				{
					
					cellContext.borders[1].colorIndex = ThemeColorLookup.resolveColor(content.colorChoice.styles, -1, context.stylesPart,
							themeColors, context.themePart, false);
					
				}

				else if (content.colorChoice != null && content.colorChoice.colors != null)
				{
					cellContext.borders[1].colorIndex = content.colorChoice.colors.styleId.getInt();

				}

				break;

			case 2:
				if (content.width != null)
				{

					cellContext.borders[2].width = content.width * 8 / 12700;
				}

				if (content.compoundLine != null)
				{

					cellContext.borders[2].type = 1;
				}

				if (content.colorChoice != null && content.colorChoice.styles != null)
				{
					
					cellContext.borders[2].colorIndex = ThemeColorLookup.resolveColor(content.colorChoice.styles, -1, context.stylesPart,
							themeColors, context.themePart, false);
					
				}

				else if (content.colorChoice != null && content.colorChoice.colors != null)
				{
					cellContext.borders[2].colorIndex = content.colorChoice.colors.styleId.getInt();

				}

				break;

			case 3:
				if (content.width != null)
				{
					cellContext.borders[3].width = content.width * 8 / 12700;

				}

				if (content.compoundLine != null)
				{

					cellContext.borders[3].type = 1;
				}

				if (content.colorChoice != null && content.colorChoice.styles != null)
				{
					
					cellContext.borders[3].colorIndex = ThemeColorLookup.resolveColor(content.colorChoice.styles, -1, context.stylesPart,
							themeColors, context.themePart, false);
					
				}

				else if (content.colorChoice != null && content.colorChoice.colors != null)
				{
					cellContext.borders[3].colorIndex = content.colorChoice.colors.styleId.getInt();

				}

				break;

			default:
				break;
		}

	}

	/**
	 * Writes one graphicFrame as a diagram, a table or an OLE object, chosen from the frame's URI
	 * and the class of its first child. Position comes from dataSource.extent, whose x and y are
	 * strings, and size from dataSource.offset; each stays 0 when its element is absent.
	 */
	private void sendGraphicFrame(ChartContainer graphicFrame) throws ParseException2
	{
		SlideShapeItem frameContext = new SlideShapeItem();
		frameContext.shapeType = 1;

		if (graphicFrame.dataSource != null)
		{
			if (graphicFrame.dataSource.extent != null)
			{
				frameContext.left = Integer.parseInt(graphicFrame.dataSource.extent.xValue
						.trim());
				frameContext.top = Integer.parseInt(graphicFrame.dataSource.extent.yValue
						.trim());
			}

			if (graphicFrame.dataSource.offset != null)
			{
				frameContext.width = (int) graphicFrame.dataSource.offset.width;
				frameContext.height = (int) graphicFrame.dataSource.offset.height;
			}

			// Diagram frames need both extent and offset; the first child's four relationship ids
			// are handed to sendMedia only when its data id is set, and the rest are passed even
			// if null.
			if (graphicFrame.title.table.uri != null
					&& graphicFrame.title.table.uri
							.equals("http://schemas.openxmlformats.org/drawingml/2006/diagram"))
			{
				int frameLeft = Integer
						.parseInt(graphicFrame.dataSource.extent.xValue.trim());
				int frameTop = Integer.parseInt(graphicFrame.dataSource.extent.yValue
						.trim());
				int frameWidth = (int) graphicFrame.dataSource.offset.width;
				int frameHeight = (int) graphicFrame.dataSource.offset.height;

				List definitions = graphicFrame.title.table.children;
				Object definition;
				if (definitions != null && definitions.size() > 0)
				{
					definition = definitions.get(0);

					if (definition != null
							&& (definition instanceof RelationshipIdsHandler))
					{

						String layoutId = ((RelationshipIdsHandler) definition).dataId;
						String layoutId2 = ((RelationshipIdsHandler) definition).linkId;

						String layoutId3 = ((RelationshipIdsHandler) definition).pictureId;

						String layoutId4 = ((RelationshipIdsHandler) definition).chartId;

						if (layoutId != null)
						{
							sendMedia(context, partFile, layoutId, layoutId2, layoutId3,
									layoutId4, frameContext, frameLeft, frameTop, frameWidth, frameHeight);
						}

					}
				}

			}

		}

		// Tables and OLE objects are told apart by the class of the first child of the same list
		// the diagram branch read.
		if (graphicFrame.title != null && graphicFrame.title.table != null
				&& graphicFrame.title.table.children != null)
		{
			ArrayList frameElements = (ArrayList) graphicFrame.title.table.children;
			if (frameElements.get(0) != null
					&& (frameElements.get(0) instanceof ChartGroup))
			{
				sendTable((ChartGroup) frameElements.get(0), frameContext);
			}

			if (frameElements.get(0) != null
					&& (frameElements.get(0) instanceof OleObjectElement3))
			{
				OleObjectElement3 obj = (OleObjectElement3) frameElements.get(0);

				String oleRelId = obj.id;
				String oleShapeId = obj.spid;
				int oleHeight = obj.imgHeight;
				int oleWidth = obj.imgWidth;
				// The OLE object's chart is looked up through the slide's vmlDrawing relationship;
				// without one the method throws.
				PackagePart oleChartPart = partFile
						.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
				String oleChartId = null;
				if (oleChartPart != null)
				{

					// Tries rId followed by chartIndex first, e.g. rId2 for the second OLE frame,
					// and falls back to rId1 when the VML part has no relationship of that id.
					oleChartId = "rId" + chartIndex;
					PackagePart olePart = oleChartPart.getRelatedPart(new IdentifiedItem(
							oleChartId));
					if (olePart == null)
					{
						oleChartId = "rId1";
						olePart = oleChartPart.getRelatedPart(new IdentifiedItem(oleChartId));
					}

					sendOleObject(context, olePart, oleShapeId, frameContext, oleHeight,
							oleWidth);
					// Advances only after an OLE object has been sent, so frames of other kinds do
					// not use up a number.
					chartIndex++;
				} else
					throw new ParseException2(
							"Can't find chart in sendGraphicFrame()");

			}

		}

	}

	/**
	 * Writes a table. The shape wrapper and the table are opened only when tblPr is
	 * present, but rows are written whenever items exist.
	 */
	private void sendTable(ChartGroup g, SlideShapeItem frameContext) throws ParseException2
	{
		if (g != null && g.tblPr != null)
		{

			// The table is written inside a drawing opened by sendShapeItem, so both are opened
			// here and closed together at the end.
			CellSource tableContext = new CellSource();
			tableContext.positioning = 0;

			DebugLog2.logMessage(2, ">Table [graphicFrame]\n");
			// frameContext holds EMU, so passing false makes sendShapeItem divide its position and
			// size by 635.
			sendShapeItem(frameContext, new Boolean(false), 0, 0, new Boolean(false));
			context.packageContainer.startTable(tableContext);
			DebugLog2.addIndent(2, 4);
		}

		int[] columnWidths;

		// Grid widths arrive as EMU strings; dividing by 635 gives twentieths of a point, so
		// 914400 EMU becomes 1440. Without a grid, columnWidths stays null and the first cell
		// makes columnWidth throw.
		if (g != null && g.tblGrid != null && g.tblGrid.columns != null)
		{
			ArrayList columns = (ArrayList) g.tblGrid.columns;
			columnWidths = new int[columns.size()];

			for (int i = 0; i < columnWidths.length; i++)
			{
				columnWidths[i] = Integer
						.parseInt(((ElementHolder3) columns.get(i)).widthValue) / 635;

			}
		} else
		{
			columnWidths = null;
		}
		if (g != null && g.items != null)
		{

			ArrayList rows = (ArrayList) g.items;

			ListIterator rowIter = rows.listIterator();
			NumberingDefinition ra;

			while (rowIter.hasNext())
			{
				ra = (NumberingDefinition) rowIter.next();

				TableRow rowContext = new TableRow();

				DebugLog2.logMessage(2, "$$Row\n");
				DebugLog2.logMessage(2, ">Row [graphicFrame]\n");

				context.packageContainer.startRow(rowContext);
				DebugLog2.addIndent(2, 4);

				if (ra.instances != null)
				{

					ArrayList cells = (ArrayList) ra.instances;
					cells.listIterator();
					TableCellProperties highlighterContext;

					int mergedCellCount = 0;
					// The index advances by the cell's gridSpan, so the cells a span covers are
					// never visited: with gridSpan 2 at index 0, the next cell read is index 2.
					for (int cellIndex = 0; cellIndex < cells.size(); cellIndex += (mergedCellCount == 0) ? 1
							: mergedCellCount)
					{

						DebugLog2.logMessage(2, "$$Cell\n");

						highlighterContext = (TableCellProperties) cells.get(cellIndex);

						LayoutBlock cellContext = new LayoutBlock();

						DebugLog2.logMessage(2, ">Cell [graphicFrame]\n");
						mergedCellCount = 0;
						// A gridSpan that is absent, zero or negative leaves the cell one column
						// wide.
						if (highlighterContext.gridSpan != null && highlighterContext.gridSpan > 0)
						{
							mergedCellCount = highlighterContext.gridSpan;

						}

						if (highlighterContext.hMerge != null)
						{
							highlighterContext.hMerge.booleanValue();
						}

						if (mergedCellCount != 0)
						{
							cellContext.width = 0;
							for (int j = 0; j < mergedCellCount; j++)
							{
								// Adds each spanned column, so the width is the sum of
								// column[cellIndex] through column[cellIndex + span - 1]. Going
								// past the grid throws through columnWidth.
								cellContext.width += columnWidth(columnWidths, cellIndex + j);
							}

						} else
						{
							cellContext.width = columnWidth(columnWidths, cellIndex);
						}

						DebugLog2.addIndent(2, 4);

						if (highlighterContext.properties != null)
						{
							if (highlighterContext.properties.leftBorder != null)
							{

								setCellBorder(cellContext, highlighterContext.properties.leftBorder, 0);
							}

							if (highlighterContext.properties.rightBorder != null)
							{

								setCellBorder(cellContext,
										highlighterContext.properties.rightBorder, 1);
							}

							if (highlighterContext.properties.topBorder != null)
							{

								setCellBorder(cellContext,
										highlighterContext.properties.topBorder, 2);
							}

							if (highlighterContext.properties.bottomBorder != null)
							{

								setCellBorder(cellContext,
										highlighterContext.properties.bottomBorder, 3);
							}

						}
						// Every cell gets the same fixed padding; the cell's own properties do not
						// change it.
						cellContext.paddingLeft = 144.0;
						cellContext.paddingRight = 144.0;
						cellContext.paddingTop = 72.0;
						cellContext.paddingBottom = 72.0;
								
						// The cell is added after its borders are set, and its text is written
						// after it is added, so the paragraphs land inside this cell.
						context.packageContainer.addCell(cellContext);

						if (highlighterContext.margins != null)
						{

							// frameContext is shared by all cells: its children are replaced with
							// this cell's paragraphs each time, so sendTextBody writes only the
							// current cell's text.
							frameContext.children = highlighterContext.margins.items;
							sendTextBody(highlighterContext.margins.namesDict,
									frameContext, new Boolean(false));
						}

						DebugLog2.addIndent(2, -4);

						context.packageContainer.endCell();
					}

				}
				DebugLog2.addIndent(2, -4);
				context.packageContainer.endRow();

			}
		}
		// Closes in reverse order: the table first, then the drawing opened by sendShapeItem.
		if (g != null && g.tblPr != null)
		{
			DebugLog2.addIndent(2, -4);
			context.packageContainer.endTable();

			closeShape(new Boolean(false));
		}

	}

	/**
	 * Returns the width of grid column index, throwing ParseException2 for a null grid or for an
	 * index outside 0 to length-1, such as index 3 of a three-column grid.
	 */
	private static int columnWidth(int[] columnWidths, int index) throws ParseException2
	{
		if (columnWidths == null || index < 0 || index >= columnWidths.length)
		{
			throw new ParseException2("Column index out of range in sendTable()");
		}
		return columnWidths[index];
	}

	/**
	 * Writes one run of text or, when text is null, ends the paragraph and optionally reopens it.
	 * It reads the paragraph state that sendTextBody leaves in the fields (font name, colour,
	 * bullet data, firstRun, pendingTab), so it depends on sendTextBody having run first;
	 * bulletSizePct and bulletSizePts in particular are only set there. With runProps present,
	 * font, size, effects, colours and the bullet are resolved before the text is written.
	 */
	private void sendTextRun(String text, RunProperties2 runProps, SlideShapeItem shape, Integer fontSize,
			CellAlignment paraProps, boolean startNew) throws ParseException2
	{

		TextStyle2 fontRun = new TextStyle2(pageConfig);
		if (shape.colorIndex != -1)
		{
			fontRun.color = shape.colorIndex;

		}
		// Sizes are in hundredths of a point, so a missing or zero size falls back to 1800, which
		// is 18 points.
		if (fontSize == null || fontSize.intValue() == 0)
		{
			fontSize = new Integer(1800);
		}

		if (runProps == null)
		{

			// Converts hundredths of a point to half-points: 1800 * 2 / 100 = 36, and 1050 gives
			// 21, keeping the half point.
			fontRun.rawSize = fontSize.intValue() * 2 / 100;

			fontRun.name = ThemeParser.defaultMinorFont;
			
			// A theme minor font that is the empty string is replaced by Times New Roman.
			if(fontRun.name.equals(""))
			{
			    fontRun.name="Times New Roman";
			}

			context.packageContainer.processText2(text, fontRun);
		}

		// A null text with startNew set is a line break: the paragraph is closed and reopened with
		// the same paraProps, but with no hanging space. A null text without startNew only closes
		// the paragraph.
		if (text == null && startNew)
		{

			context.packageContainer.endParagraph();

			paraProps.hangingSpace = 0;

			context.packageContainer.startParagraph(paraProps);

		} else if (text == null && !startNew)
		{
			context.packageContainer.endParagraph();

		} else if (runProps != null)
		{

			// Font precedence: the run's own typeface, then the paragraph font, then a theme font
			// chosen by the shape's name when no paragraph font was set.
			if (runProps.lineEffect != null && runProps.lineEffect.typeface != null)
			{

				fontRun.name = runProps.lineEffect.typeface;
			} else if (fontName != null && !fontName.equals(""))
			{

				fontRun.name = fontName;
			} else if (fontName == null)
			{
				if (name != null && name.equalsIgnoreCase("Title 1"))
				{
					fontRun.name = ThemeParser.defaultMajorFont;
				} else
				{

					fontRun.name = ThemeParser.defaultMinorFont;
				}
			}

			// Theme font tokens are replaced by the font names ThemeParser read; any other name is
			// kept as it is.
			if (fontRun.name.equals("+mn-lt"))
			{

				fontRun.name = ThemeParser.defaultMinorFont;
			} else if (fontRun.name.equals("+mj-lt"))
			{

				fontRun.name = ThemeParser.defaultMajorFont;
			}

			// A size on the run wins; otherwise the paragraph size is used, and both remaining
			// branches compute the same value.
			if (runProps.fontSize != null)
			{
				fontRun.rawSize = runProps.fontSize * 2 / 100;
			}

			else if (name != null && name.equalsIgnoreCase("Title 1"))
			{
				fontRun.rawSize = fontSize.intValue() * 2 / 100;
			} else
			{
				fontRun.rawSize = fontSize.intValue() * 2 / 100;

			}

			// Shrinks the size by the shape's font scale, rounding up only when the fraction is
			// above .50. For example, fontScale 62500 gives 62.5, and 36 half-points is 18 points,
			// so 0.625 × 18 = 11.25 becomes 11 points, stored as 22; a result of 11.6 would become
			// 12 points, stored as 24.
			if (shape.fontScale != 0.0F)
			{
				fontScale = shape.fontScale / 1000.0F;
				float scaledSize = (fontScale / 100.0F) * (fontRun.rawSize / 2);
				if ((int) (scaledSize * 100.0F) % 100 > 50)
				{

					fontRun.rawSize = ((int) scaledSize + 1) * 2;

				} else
				{
					fontRun.rawSize = ((int) scaledSize) * 2;

				}
			}

			// Bold is on when the run says so, or when the paragraph's default style has autoFit
			// set and the run does not turn bold off.
			if (runProps.bold != null && runProps.bold)
			{
				fontRun.bold = runProps.bold;
			} else if ((autoFit && runProps.bold == null)
					|| (autoFit && runProps.bold != null && runProps.bold))
			{
				fontRun.bold = true;

			}
			if (runProps.italic != null && runProps.italic)
			{
				fontRun.italic = runProps.italic;
			}

			if (runProps.underline != null)
			{

				String value = runProps.underline.value();
				if (value != null)
				{
					fontRun.kind = UnderlineStyles.codeFor(value);
					
				}
			}
			// The strike value drives two flags: sngStrike sets fallbackFontName, dblStrike sets
			// italicFlag, and noStrike clears fallbackFontName; other values change nothing.
			if (runProps.strike != null)
			{
				String strikeEffect = runProps.strike.value();

				if (strikeEffect.equals("sngStrike"))
					fontRun.fallbackFontName = true;
				else if (strikeEffect.equals("dblStrike"))
					fontRun.italicFlag = true;
				else if (strikeEffect.equals("noStrike"))
					fontRun.fallbackFontName = false;

			}

			// The caps value "all" sets tracking and "none" clears it, while "small" sets
			// smallCaps; other values leave both as they were.
			if (runProps.caption != null)
			{
				String caps = runProps.caption.value();
				if (caps.equals("all"))
					fontRun.tracking = true;
				else if (caps.equals("none"))
					fontRun.tracking = false;

				else if (caps.equals("small"))
					fontRun.smallCaps = true;

			}

			if (runProps.normalizeH != null)
			{
				runProps.normalizeH.booleanValue();

			}

			// The baseline is in thousandths of a percent. For example -25000 becomes 25, giving
			// scriptPosition 2 and strikeOffsetRatio 0.25, while 30000 gives scriptPosition 1 and
			// underlineOffsetRatio 0.30; integer division drops any remainder, so 30500 also gives
			// 30.
			if (runProps.baseline != null)
			{
				int baseline = Integer.parseInt(runProps.baseline);

				if (baseline < 0)
				{
					float rotation = 0;

					baseline = -baseline;
					baseline = baseline / 1000;

					rotation = baseline;
					fontRun.scriptPosition = 2;
					fontRun.strikeOffsetRatio = rotation / 100.0F;
					
				} else if (baseline > 0)
				{
					float rotation = 0;
					rotation = baseline / 1000;
					fontRun.scriptPosition = 1;
					fontRun.underlineOffsetRatio = rotation / 100.0F;
					
				}

			}
			// Shadow, line, gradient, picture and style effects are applied only for word-art
			// shapes (autoFit); they change shape.shapeProps, which sendShapeItem copies into the
			// drawing afterwards, and they leave the run's own style alone.
			if (runProps.highlight != null && shape.autoFit)
			{
				ChildRecordSet fill = runProps.highlight;
				if (fill.shadowEffect != null)
				{

					if (fill.shadowEffect.glowChild != null)
					{

						shape.shapeProps.shadowColor = shape.renderShape(
								fill.shadowEffect.glowChild, fill.shadowEffect.reflectionChild,
								fill.shadowEffect.textChild, context, -1);

						shape.shapeProps.hasShadow = true;

						if (fill.shadowEffect.glowChild.children != null)

						{
							for (int i = 0; i < fill.shadowEffect.glowChild.children.size(); i++)
							{
								if ((XmlElement3) fill.shadowEffect.glowChild.children.get(i) instanceof ColorTransform)
								{

									ColorTransform childTag;
									childTag = (ColorTransform) fill.shadowEffect.glowChild.children
											.get(i);

									// The child with element id 225 sets the shadow opacity,
									// scaled from a 100000 range to a 65536 range: 50000 becomes
									// 32768.
									if (childTag.elementId == 225)
									{
										shape.shapeProps.shadowOpacity = (int) ((Float
												.parseFloat(childTag.value) / 100000.0F) * 65536.0F);

									}

								}

							}
						}
					}

					if (fill.shadowEffect.scaleX != null)
					{

						// Float division, as for the Y scale, so 50000 becomes 0.5.
						shape.shapeProps.shadowScaleX = Float
								.parseFloat(fill.shadowEffect.scaleX) / 100000.0F;

					}
					if (fill.shadowEffect.scaleY != null)
					{

						shape.shapeProps.shadowScaleY = Float
								.parseFloat(fill.shadowEffect.scaleY) / 100000.0F;

					}
				}

			}

			if (runProps.color != null && shape.autoFit)
			{
				// Each effect below gets its own DrawingParser started on the shape's properties;
				// this one hides and un-dashes the outline before applying the run's line
				// properties to it.
				DrawingParser drawableGenerator = new DrawingParser(
						context.packageContainer);

				shape.shapeProps.lineStyle.dashStyle = 0;
				shape.shapeProps.lineStyle.hidden = true;

				drawableGenerator.beginShape(shape.shapeProps, context.stylesPart,
						themeColors);

				drawableGenerator.applyLineProps(runProps.color, new Boolean(false),
						new Boolean(false));

			}
			if (runProps.hyperlink != null && shape.autoFit)
			{
				DrawingParser drawableGenerator = new DrawingParser(
						context.packageContainer);
				drawableGenerator.beginShape(shape.shapeProps, context.stylesPart,
						themeColors);
				drawableGenerator.applyGradientFill(runProps.hyperlink, -1, new Boolean(
						insideMaster), context.themePart);

			}
			if (runProps.fill != null && shape.autoFit)
			{
				DrawingParser drawableGenerator = new DrawingParser(
						context.packageContainer);
				drawableGenerator.beginShape(shape.shapeProps, context.stylesPart,
						themeColors);
				drawableGenerator.applyBlipFill(runProps.fill, partFile, true, false, false);

			}
			if (runProps.shapeProps != null && shape.autoFit)
			{
				DrawingParser drawableGenerator = new DrawingParser(
						context.packageContainer);
				drawableGenerator.beginShape(shape.shapeProps, context.stylesPart,
						themeColors);

				drawableGenerator.applyStyleRefs(runProps.shapeProps, -1, false);

			}
			// A run colour is rendered through the shape, and -1 means none, leaving any earlier
			// colour; without a run colour, the paragraph colour from sendTextBody is used unless
			// it is -1.
			if (runProps.dashProps != null)
			{
				int textColor = shape.renderShape(runProps.dashProps.colors,
						runProps.dashProps.borders, runProps.dashProps.styles, context, -1);

				if (textColor != -1)
				{
					fontRun.color = textColor;
				}

			} else
			{
				if (colorIndex != -1)
					fontRun.color = colorIndex;
			}
			if (runProps.reflection != null)
			{
				if (runProps.reflection.reportPartContainer != null)
				{
					if (runProps.reflection.reportPartContainer.colors != null)
					{
						fontRun.fillIndex = runProps.reflection.reportPartContainer.colors.styleId
								.getInt();

					}

				}

			}

			// An underlined run without a reflection gets a fill index equal to its text colour.
			if (runProps.underline != null && runProps.reflection == null)
				fontRun.fillIndex = fontRun.color;

			// Character spacing arrives in hundredths of a point and is stored in twentieths; the
			// division comes first, so 300 becomes 60 but 150 becomes 20.
			if (runProps.charSpacing != null)
			{
				fontRun.letterSpacing = Integer.parseInt(runProps.charSpacing) / 100 * 20;
				
			}

			// Kerning in hundredths of a point becomes half-points, dividing first: 1200 becomes
			// 24.
			if (runProps.kerning != null)
			{
				fontRun.rightOffset = runProps.kerning.intValue() / 100 * 2;
			}
			DebugLog2.log(2, "[%s]\n", text);

			// A bullet size in percent scales the run size, so 75% of 36 half-points gives 27;
			// otherwise a size in points is doubled, so 14 becomes 28; when both are 0, the
			// previous bullet size stays.
			if (bulletSizePct.intValue() != 0)
			{
				bulletFontSize = (bulletSizePct.intValue() * fontRun.rawSize) / 100;
			} else if (bulletSizePts.intValue() != 0)
			{
				bulletFontSize = (bulletSizePts.intValue() * 2);
			}

			if (runProps.textEffect != null && runProps.textEffect.typeface != null)
			{
				bulletFontName = runProps.textEffect.typeface;
			}
			// The bullet or number is written only before the first run of a paragraph, in a copy
			// of the run style with the bullet font, colour and size laid over it.
			if (firstRun)
			{

				TextStyle2 bulletStyle = fontRun.copy();
				String bulletText2 = null;

				// A paragraph marked with no bullet and no auto-numbering empties the bullet
				// character so nothing visible is written for it.
				if (bulletNone && numberingText == null)
				{
					this.bulletChar = "";
					bulletStyle.letterSpacing = 0;

				}

				// A bullet needs a bullet font together with either a character or numbering text;
				// a numbered paragraph then uses the run's font rather than the bullet font.
				if ((bulletFontName != null && bulletChar != null)
						|| (bulletFontName != null && numberingText != null))
				{

					bulletStyle.name = bulletFontName;
					if (numberingText != null)
					{
						bulletStyle.name = fontRun.name;
					}
					if (bulletColor != 0)
						bulletStyle.color = bulletColor;

					if (bulletFontSize != 0)
						bulletStyle.rawSize = bulletFontSize;
					// Splits a formatted number into all but its last character and the last
					// character, e.g. "12." into "12" and ".", and the two parts are written
					// separately.
					if (numberingText != null && numberingText.length() > 1)
					{
						bulletChar = numberingText.substring(0, numberingText.length() - 1);
						bulletText2 = numberingText.substring(numberingText.length() - 1);
						
					}

					TextStyle2 refBulletStyle = bulletStyle.copy();

					// A plain character bullet is written in its own copy of the style, followed
					// by a tab when the paragraph has a tab stop so the text lines up after it.
					if ((bulletChar != null && !bulletChar.equals("")) && numberingText == null)
					{

						TextStyle2 copy = bulletStyle.copy();

						DebugLog2.log(2, "[%s]\n", bulletChar);

						copy.forceRecompute = true;
						context.packageContainer.processText2(bulletChar, copy);
						copy.forceRecompute = false;

						// A tab stop is present only when applyParaProps set one for a hanging
						// bullet or copied the paragraph's tab list.
						if (paraProps.tabCount != 0)
						{
							char[] tabChar = {'\t'};
							context.packageContainer.processText2(String.valueOf(tabChar), fontRun);

						}

					} 
					else
					{
						bulletStyle.forceRecompute = true;
						context.packageContainer.processText2(bulletChar, bulletStyle);
						bulletStyle.forceRecompute = false;

					}
					if (bulletText2 != null)
					{

						refBulletStyle.forceRecompute = true;
						context.packageContainer.processText2(bulletText2, refBulletStyle);
						refBulletStyle.forceRecompute = false;

						if (paraProps.tabCount != 0)
						{
							char[] tabChar = {'\t'};
							context.packageContainer.processText2(String.valueOf(tabChar), fontRun);

						}

					}

				}

			}
			// Any three-character text containing "#", such as "<#>", is replaced by the slide
			// number, e.g. "7".
			if ((text.contains("#")) && (text.length() == 3))
				text = Integer.toString(this.slideNumber);

			// Set by applyParaProps when a tab stop matches the paragraph alignment; the tab goes
			// before the run text.
			if (pendingTab)
			{
				char[] tabChar = {'\t'};
				context.packageContainer.processText2(String.valueOf(tabChar), fontRun);

			}

			// Word-art shapes collect the text instead of writing it, so with several runs the
			// last run's text, style and font are what sendShapeItem draws. The run colour becomes
			// the fill unless a style reference or gradient already set one.
			if (shape.autoFit)
			{
				shape.shapeProps.wordArt.text = text;
				shape.shapeProps.wordArt.bold = fontRun.bold;
				shape.shapeProps.wordArt.italic = fontRun.italic;
				shape.shapeProps.wordArt.size = fontRun.rawSize;
				shape.shapeProps.wordArt.fontName = fontRun.name;

				shape.shapeProps.fillStyle.setFillEnabled(true);

				if (runProps.shapeProps == null && runProps.hyperlink == null)
					shape.shapeProps.fillStyle.fillColor = fontRun.color;

			} else
			{
				context.packageContainer.processText2(text, fontRun);
				pendingTab = false;
			}

		}

	}

	/**
	 * Writes each element of a shape tree according to its element id; groups recurse through
	 * sendGroup, and unknown ids are only logged. With layoutContext true, as when onEnd sends the
	 * slide's own tree, count is reset after every element so each top-level group starts again
	 * with EMU positions.
	 */
	private void sendShapes(ArrayList groupList, Boolean cacheContext1,
			Boolean layoutContext, ImageOptions shapeFill) throws ParseException2
	{
		for (XmlElement3 element : (ArrayList<XmlElement3>) groupList)
		{
			switch (element.elementId)
			{

				case 611:
					sendConnector((PlotElement) element, cacheContext1);
					break;
				case 932:
					sendGraphicFrame((ChartContainer) element);
					break;
				case 957:
					sendGroup((ShapeContainer5) element, new Boolean(true));
					break;
				case 1414:
					sendPicture((Element12) element, cacheContext1);
					break;
				case 1755:
					sendShape((ShapeFillProps) element, cacheContext1, shapeFill);
					break;
					
				default:
					DebugLog2.logMessage(2, "ParseSlideMaster: Unknown Element\n");
					break;
			}
			if (layoutContext.booleanValue())
				this.count = 0;

		}

	}

	/**
	 * Opens a drawing for one shape: its geometry, text insets, fill, line, arrows, anchors and
	 * word-art fields are copied into a new TextRunState and passed to the container. With
	 * cacheContext1 true the shape's values are used as they are; with false they are EMU and
	 * divided by 635, so 914400 becomes 1440. It leaves the log indent 4 higher, and the caller
	 * must end with closeShape.
	 */
	private void sendShapeItem(SlideShapeItem shape, Boolean cacheContext1, int pictureWidth, int pictureHeight,
			Boolean b) throws ParseException2
	{
		shape.shapeProps.shown = true;
		TextRunState drawContext = new TextRunState(shape.shapeProps);

		drawContext.width = 0;
		drawContext.offsetY = 0;
		drawContext.offsetX = 0;
		drawContext.height = 0;

		if (cacheContext1.booleanValue())
		{

			drawContext.style.setLeft(shape.left);
			drawContext.style.setTop(shape.top);
			drawContext.style.setRight(shape.left + shape.width);
			drawContext.style.setBottom(shape.top + shape.height);

		} 
		else
		{

			drawContext.style.setLeft(shape.left / 635);
			drawContext.style.setTop(shape.top / 635);
			drawContext.style.setRight(drawContext.style.getLeft(0) + shape.width / 635);
			drawContext.style.setBottom(drawContext.style.getTop(0) + shape.height / 635);

		}

		// Text insets and anchor
		drawContext.style.textLeftInset = shape.insetLeft;
		drawContext.style.textRightInset = shape.insetRight;
		drawContext.style.textTopInset = shape.insetTop;
		drawContext.style.textBottomInset = shape.insetBottom;
		drawContext.style.textAnchor = shape.anchorIndex;

		// Wrap "none" turns textAutoFit off and "square" turns it on; any other or missing value
		// keeps the default.
		if (shape.wrapMode != null && shape.wrapMode.equals("none"))
		{
			drawContext.style.textAutoFit = false;

		} else if (shape.wrapMode != null && shape.wrapMode.equals("square"))
		{
			drawContext.style.textAutoFit = true;
		}

		drawContext.style.fillColorRef = shape.shapeProps.fillColorRef;

		// Fill color
		drawContext.style.fillStyle.fillColor = shape.shapeProps.fillStyle.fillColor;
		drawContext.style.fillStyle.fillColor2 = shape.shapeProps.fillStyle.fillColor2;

		drawContext.style.fillStyle.fillType = shape.shapeProps.fillStyle.fillType;
		drawContext.style.fillStyle.rotation = shape.shapeProps.fillStyle.rotation;
		drawContext.style.fillStyle.setFillEnabled(shape.shapeProps.fillStyle
				.isFillEnabled());

		drawContext.style.fillStyle.bottomOffset = shape.shapeProps.fillStyle.bottomOffset;
		drawContext.style.fillStyle.xOffset = shape.shapeProps.fillStyle.xOffset;
		drawContext.style.fillStyle.rightOffset = shape.shapeProps.fillStyle.rightOffset;
		drawContext.style.fillStyle.yOffset = shape.shapeProps.fillStyle.yOffset;
		drawContext.style.fillStyle.focus = shape.shapeProps.fillStyle.focus;
		drawContext.style.fillStyle.stopCount = shape.shapeProps.fillStyle.stopCount;
		drawContext.style.fillStyle.stopColors = shape.shapeProps.fillStyle.stopColors;
		drawContext.style.fillStyle.stopPositions = shape.shapeProps.fillStyle.stopPositions;

		// Line Color
		drawContext.style.lineStyle.lineWidth = shape.shapeProps.lineStyle.lineWidth;
		drawContext.style.lineStyle.extent = shape.shapeProps.lineStyle.extent;
		drawContext.style.lineStyle.joinStyle = shape.shapeProps.lineStyle.joinStyle;
		drawContext.style.lineStyle.capStyle = shape.shapeProps.lineStyle.capStyle;
		drawContext.style.lineStyle.startArrow = shape.shapeProps.lineStyle.startArrow;

		// Arrows
		drawContext.style.lineStyle.startArrowType = shape.shapeProps.lineStyle.startArrowType;
		drawContext.style.lineStyle.startArrowWidth = shape.shapeProps.lineStyle.startArrowWidth;
		drawContext.style.lineStyle.startArrowLength = shape.shapeProps.lineStyle.startArrowLength;

		drawContext.style.lineStyle.endArrowType = shape.shapeProps.lineStyle.endArrowType;
		drawContext.style.lineStyle.endArrowWidth = shape.shapeProps.lineStyle.endArrowWidth;
		drawContext.style.lineStyle.endArrowLength = shape.shapeProps.lineStyle.endArrowLength;

		drawContext.style.lineStyle.dashStyle = shape.shapeProps.lineStyle.dashStyle;

		drawContext.style.anchorB = shape.shapeProps.anchorB;
		drawContext.style.anchorC = shape.shapeProps.anchorC;
		drawContext.style.anchorD = shape.shapeProps.anchorD;
		drawContext.style.anchorA = shape.shapeProps.anchorA;

		if (shape.autoFit)
		{

			drawContext.style.wordArt.alignment = shape.shapeProps.wordArt.alignment;
			drawContext.style.wordArt.bold = shape.shapeProps.wordArt.bold;
			drawContext.style.wordArt.fontName = shape.shapeProps.wordArt.fontName;
			drawContext.style.wordArt.italic = shape.shapeProps.wordArt.italic;
			drawContext.style.wordArt.strikethrough = shape.shapeProps.wordArt.strikethrough;
			drawContext.style.wordArt.wrapped = shape.shapeProps.wordArt.wrapped;
			drawContext.style.wordArt.size = shape.shapeProps.wordArt.size;
			drawContext.style.wordArt.shadowed = shape.shapeProps.wordArt.shadowed;
			drawContext.style.wordArt.text = shape.shapeProps.wordArt.text;

			drawContext.style.wordArt.vertical = shape.shapeProps.wordArt.vertical;
		}

		// This replaces the line style with the shape's own object, so the drawing and the shape
		// share it from here on, and the fields copied one by one above are not what the drawing
		// uses.
		drawContext.style.lineStyle = shape.shapeProps.lineStyle;

		// Picture bounds use the explicit picture size when either dimension is nonzero, and the
		// shape size otherwise, in the same units rule as the position.
		if (drawContext.style.pictureFill != null)
		{

			if (cacheContext1.booleanValue())
			{
				if (pictureWidth == 0 && pictureHeight == 0)
				{
					drawContext.style.pictureFill.boundsWidth = shape.width; 
					drawContext.style.pictureFill.boundsHeight = shape.height; 

				} else
				{

					drawContext.style.pictureFill.boundsWidth = pictureWidth; 
					drawContext.style.pictureFill.boundsHeight = pictureHeight; 
				}
			} else
			{
				if (pictureWidth == 0 && pictureHeight == 0)
				{
					drawContext.style.pictureFill.boundsWidth = shape.width / 635; 
					drawContext.style.pictureFill.boundsHeight = shape.height / 635; 
				} else
				{
					
					drawContext.style.pictureFill.boundsWidth = pictureWidth / 635;
					drawContext.style.pictureFill.boundsHeight = pictureHeight / 635;
					
				}
			}
		}

		// A type of 75 already in the style is kept; any other type is replaced by the shape's
		// type.
		if (drawContext.style.type != 75)
		{
			drawContext.style.type = shape.shapeType;
		}

		// A shape listed in the header/footer set is tagged with its own id; a child of a listed
		// group gets its own id and the group's id.
		if (headerFooter != null && headerFooter.contains(shape.id))
		{
			drawContext.style.textFillRef = shape.id;

		} else if (headerFooter != null && headerFooter.contains(groupId))
		{

			drawContext.style.textFillRef = shape.id;
			drawContext.style.textLineRef = groupId;

		}

		// Shapes with picture data, other than word art, skip the usual drawing start when the
		// type is 75 and render the bytes through MetafileBlip, unless the fill type is 3 and the
		// type is not 75.
		if (shape.shapeProps.pictureFill != null
				&& shape.shapeProps.pictureFill.data != null && !shape.autoFit)
		{
			if (drawContext.style.type != 75)
			{
				LayoutHandler handler = new LayoutHandler(drawContext.style);
				context.packageContainer.startDrawing(handler);
			}

			if (drawContext.style.fillStyle.fillType != 3 || drawContext.style.type == 75)
			{
				new MetafileBlip(shape.shapeProps.pictureFill.data, context.packageContainer)
						.renderShape(drawContext.style);
			}

		} else
		{
			LayoutHandler handler = new LayoutHandler(drawContext.style);
			DebugLog2.log(2, ">Drawing Item type=%d rot=%d ", drawContext.style.type,
					drawContext.style.getRotation(0) >> 16);
			DebugLog2.log(2, "LTRB=%d/%d/%d/%d\n", drawContext.style.getLeft(0),
					drawContext.style.getTop(0), drawContext.style.getRight(0), drawContext.style.getBottom(0));
			
			// Oversized shapes are only logged differently; both branches start the drawing the
			// same way.
			if (drawContext.style.getRight(0) - drawContext.style.getLeft(0) <= pageWidth 
					&& drawContext.style.getBottom(0) - drawContext.style.getTop(0) <= pageHeight)
			{
				context.packageContainer.startDrawing(handler);

			} else
			{
				DebugLog2
						.log(2,
								">Bad Object Geometry: Dimensions of the object go off the page dimensions ",
								drawContext.style.getLeft(0), drawContext.style.getTop(0),
								drawContext.style.getRight(0), drawContext.style.getBottom(0));

				context.packageContainer.startDrawing(handler);

			}

			// For word art the slant value picks the drawing type: textSlantUp and textSlantDown
			// each have their own, and every other value shares a third; the collected text is
			// then written.
			if (shape.autoFit && shape.lang != null)
			{
				if (shape.lang.equalsIgnoreCase("textSlantUp"))
					drawContext.style.type = 172;
				else if (shape.lang.equalsIgnoreCase("textSlantDown"))
					drawContext.style.type = 173;
				else
					drawContext.style.type = 136;

				drawContext.style.writeWordArtText(context.packageContainer);
			}
		}
		DebugLog2.addIndent(2, 4);
	}

	/**
	 * Reads an OLE part in full into memory, in chunks of up to 8192 bytes, and attaches the bytes
	 * to the shape as type 75 picture data with its length. The shape is sent and closed even when
	 * the part is null, using whatever it already held.
	 */
	private void sendOleObject(PresentationOpener p, PackagePart fileIn, String shapeId, SlideShapeItem fileName,
			int height, int width) throws ParseException2
	{
		if (fileIn != null)
		{
			ContentReader inputStream = fileIn.getPieceIterator();
			long declaredLength = fileIn.getSize();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			int bytesRead = 0;

			// Stops once the declared size has been read or the stream reports end of data, so a
			// short stream yields fewer bytes rather than an error.
			while (inputStream != null && buffer.size() < declaredLength)
			{
				try
				{
					bytesRead = inputStream.read(chunk, 0,
							(int) Math.min(chunk.length, declaredLength - buffer.size()));

				} catch (IOException e)
				{

					throw new ParseException2(e.toString());
				}

				if (bytesRead < 0)
				{
					break;
				}
				buffer.write(chunk, 0, bytesRead);
			}

			byte[] tempBuffer = buffer.toByteArray();
			int fileLength = tempBuffer.length;

			// The byte length is stored both as the picture fill flags and as the data offset, and
			// the same array is shared by pictureFill.data and rawData.
			fileName.shapeProps.type = 75; 

			fileName.shapeType = 75;

			fileName.shapeProps.pictureFill.data = tempBuffer;

			fileName.shapeProps.pictureFill.flags = fileLength;

			fileName.rawData = tempBuffer;

			fileName.dataOffset = fileLength;

		}
		sendShapeItem(fileName, new Boolean(false), width, height, new Boolean(false));
		closeShape(new Boolean(false));
		
	}

	/**
	 * Writes one picture. Geometry comes from the picture's own properties; when all four values
	 * are 0 it is taken from a placeholder matched by its nonzero index and its type, and the
	 * method throws if none matches. mediaFlag is passed on to sendShapeItem as the units choice.
	 */
	private void sendPicture(Element12 pictureCmd2, Boolean mediaFlag) throws ParseException2
	{

		long embedRef = 0L;

		SlideShapeItem fileName = new SlideShapeItem();
		SlideShapeItem pictureset = new SlideShapeItem();

		if (pictureCmd2.pictureLocks != null && pictureCmd2.pictureLocks.drawingProps != null)
			fileName.id = (int) pictureCmd2.pictureLocks.drawingProps.id;

		fileName.renderGroup(pictureCmd2, this.context, this.partFile,
				this.themePart);

		// An all-zero box means the picture inherits its position from a placeholder; any nonzero
		// value keeps its own geometry.
		if (fileName.left == 0 && fileName.top == 0

				&& fileName.width == 0 && fileName.height == 0)
		{
			String linkedFile = null;

			if (pictureCmd2.pictureLocks != null && pictureCmd2.pictureLocks.appProps != null
					&& pictureCmd2.pictureLocks.appProps.placeholder != null)
			{
				if (pictureCmd2.pictureLocks.appProps.placeholder.index != null
						&& pictureCmd2.pictureLocks.appProps.placeholder.index.longValue() != 0L)
				{

					embedRef = pictureCmd2.pictureLocks.appProps.placeholder.index;
				}

				if (pictureCmd2.pictureLocks.appProps.placeholder.type != null)
				{

					linkedFile = pictureCmd2.pictureLocks.appProps.placeholder.type;
					
				}
			}

			// Only the size and position of the placeholder are copied; its other properties stay
			// on the placeholder.
			pictureset = this.texts.findPlaceholder(embedRef, 0, linkedFile, new Boolean(
					textBox));

			if (pictureset == null)
			{
				
				throw new ParseException2("No dimensions in sendPicture()");
			}

			fileName.left = pictureset.left;
			fileName.top = pictureset.top;
			fileName.width = pictureset.width;
			fileName.height = pictureset.height;

		}

		sendShapeItem(fileName, mediaFlag, 0, 0, new Boolean(false));

		closeShape(new Boolean(false));

	}

	/**
	 * Writes a connector: its geometry and line come from renderConnector, and it is sent and
	 * closed like any other shape.
	 */
	private void sendConnector(PlotElement obj2, Boolean entry) throws ParseException2
	{

		SlideShapeItem fileName = new SlideShapeItem();

		fileName.renderConnector(obj2, this.context, this.partFile);

		sendShapeItem(fileName, entry, 0, 0, new Boolean(false));

		closeShape(new Boolean(false));

	}

	/**
	 * Writes one shape. Its properties start from a matching master or layout item when one is
	 * found, or a new item carrying only its id, and the slide's own properties are laid over them
	 * by readPlaceholderProps. Word-art shapes must collect their text before the drawing opens,
	 * because sendShapeItem copies the word-art fields; other shapes open the drawing first and
	 * write their text inside it.
	 */
	private void sendShape(ShapeFillProps shapeElement, Boolean cacheFlag, ImageOptions shapeFill)
			throws ParseException2
	{
		String placeholderType = null;
		int shapeId = -1;
		long embed = -1L;
		// Reset for each shape so a layout value or text-box flag from an earlier shape does not
		// carry over.
		layoutType = null;
		textBox = false;

		if (shapeElement.nonVisualProps != null)
		{
			shapeId = (int) shapeElement.nonVisualProps.drawingProps.id;
			// The shape name is kept in a field so sendTextRun can choose the major theme font for
			// "Title 1".
			name = shapeElement.nonVisualProps.drawingProps.name;

			if (shapeElement.nonVisualProps.appProps.placeholder != null
					&& shapeElement.nonVisualProps.appProps.placeholder.index != null)
			{
				embed = shapeElement.nonVisualProps.appProps.placeholder.index;
			}
			if (shapeElement.nonVisualProps.appProps.placeholder != null
					&& shapeElement.nonVisualProps.appProps.placeholder.type != null)
			{
				placeholderType = shapeElement.nonVisualProps.appProps.placeholder.type;
			}
			if (shapeElement.nonVisualProps.appProps.placeholder != null
					&& shapeElement.nonVisualProps.appProps.placeholder.orient != null)
			{
				layoutType = shapeElement.nonVisualProps.appProps.placeholder.orient;
			}
			if (shapeElement.nonVisualProps.shapeDrawingProps != null
					&& shapeElement.nonVisualProps.shapeDrawingProps.textBox != null)
			{
				textBox = shapeElement.nonVisualProps.shapeDrawingProps.textBox;
			}
		} else
		{
			placeholderType = null;
			embed = -1L;
		}

		// Lookup order: placeholder by index, id, type and text-box flag; then, for ctrTitle only,
		// the same search as "title"; then layoutHelper.findShape; then a fresh item with just the
		// id.
		SlideShapeItem found = this.texts.findPlaceholder(embed, shapeId, placeholderType, new Boolean(textBox));

		if (found == null && placeholderType != null && placeholderType.equalsIgnoreCase("ctrTitle"))
		{
			placeholderType = "title";
			found = this.texts.findPlaceholder(embed, shapeId, "title", new Boolean(textBox));
		}

		SlideShapeItem fileName;
		if (found == null)
		{
			fileName = this.texts.layoutHelper.findShape(embed, shapeId, placeholderType, textBox);
			if (fileName == null)
			{
				if (fileName == null)
				{
					fileName = new SlideShapeItem();
					fileName.id = shapeId;
				} else
				{
					fileName = found;
				}
			}
		} else
		{
			fileName = found;
		}

		// Merges the slide's own properties over the inherited item, with shapeFill from an
		// enclosing group when there is one.
		fileName.readPlaceholderProps(shapeElement, this.context, this.partFile, shapeFill);

		if (fileName.autoFit)
		{
			fileName.shapeProps.wordArt = new WordArtText("");

			if (shapeElement.textBody != null)
			{
				sendTextBody(shapeElement.textBody.namesDict, fileName, new Boolean(textBox));
			}
			sendShapeItem(fileName, cacheFlag, 0, 0, new Boolean(false));
			closeShape(new Boolean(false));
		} else
		{
			sendShapeItem(fileName, cacheFlag, 0, 0, new Boolean(false));

			if (shapeElement.textBody != null)
			{
				sendTextBody(shapeElement.textBody.namesDict, fileName, new Boolean(textBox));
			}

			closeShape(new Boolean(false));

			DebugLog2.log(2, "$$Shape Properties id=%d\n", shapeId);
		}
	}

	/**
	 * Fills paragraph properties from the fields that sendTextBody set for this paragraph and
	 * starts the paragraph; offsets in EMU are divided by 635. The first indent follows one of
	 * five cases: a plain shape, a level-0 bullet, a nested bullet, a list of tab stops, or none
	 * of these. It leaves the log indent 4 higher, which sendTextBody takes back after the
	 * paragraph ends.
	 */
	private void applyParaProps(CellAlignment s, Boolean matchIds2, SlideShapeItem fileName,
			int i) throws ParseException2
	{
		int lineSpacingPts = 0;
		s.atLeastHeight = true;
		s.fontCheckEnabled = true;
		s.keepTogether = true;
		
		// spaceBefore holds the default tab size in EMU, so 914400 gives a default tab stop of
		// 1440.
		if(spaceBefore != null)
		{
		    s.defaultTabStop = spaceBefore / 635;
		}
		
		// sendTextBody resets both values to 0 before each paragraph and assigns only non-null
		// values, so this block runs for every paragraph it writes.
		if ( this.firstLineIndent != null && indentStart != null)
		{

			// A shape with no type, no shape id above 0, id 0 and matchIds2 false is a plain text
			// shape; when its indent is 0 or 347663, the indent is set to cancel the margin, so
			// the first line starts at 0.
			if(fileName.type == null
					&& fileName.shapeId <= 0
					&& fileName.id == 0
					&& !matchIds2){
					
				if(this.firstLineIndent == null || 
						this.firstLineIndent == 0 || this.firstLineIndent == 347663){

					this.firstLineIndent = new Integer(-indentStart);
						
						}
				
				// For example marL 457200 with indent -457200 gives a first indent of 0, while
				// marL 457200 with indent 0, outside the cases above, would give 720.
				s.firstIndent = (this.firstLineIndent + indentStart) / 635;

			}else if(((bulletChar != null) && (!bulletChar.equals("")) || ((bulletType != null) && (numberingText != null) && (numberingText.equals("")))) && (level == 0)){

			    // A hanging bullet whose indent exactly cancels the margin, for example marL
			    // 342900 with indent -342900. A tab stop is placed at the left margin (marL) so
			    // the text lines up after the bullet.
			    if(firstLineIndent + indentStart == 0 && indentStart != 0 && firstLineIndent!= 0)
			    {
			     s.firstIndent = this.indentStart / 635;
			     s.hangingSpace = this.firstLineIndent / 635;
		     
			    s.tabPositions[0] = s.firstIndent;
			    s.tabCount = 1;

			    }else if(indentStart != 0)
			    {
		 	     // Otherwise the margin and indent are added: marL 342900 with indent -171450
		 	     // gives 171450 EMU, so first indent and hanging space are both 270.
		 	     s.firstIndent = (this.firstLineIndent + indentStart) / 635;
			     s.hangingSpace = (this.firstLineIndent + indentStart) / 635;
			    }else{
				 s.firstIndent = indentStart / 635;
			    
			    }
				
			}else if((((bulletChar != null) && (!bulletChar.equals(""))) || ((bulletType != null) && (numberingText != null) && (numberingText.equals(""))) )&& (level != 0)){
				// Nested bullets use the margin as the first indent and the indent as the hanging
				// space: marL 742950 and indent -285750 give 1170 and -450, with a tab stop at
				// 1170.
				s.firstIndent = this.indentStart / 635;
				s.hangingSpace = this.firstLineIndent / 635;
				s.tabPositions[0] = s.firstIndent;
				s.tabCount = 1;

			}else if(fileName.left == 0 && fileName.useTabStops && tabStops != null && !tabStops.isEmpty()){

				// Tab stops are copied only for shapes at left 0 that allow them; each position is
				// divided by 635, and "l" alignment sets kind 0 while other alignments keep the
				// array's value.
				s.tabCount = tabStops.size();

				for(int i2 = 0; i2 < tabStops.size(); i2++){

					AlignedPositionElement tab = (AlignedPositionElement) tabStops.get(i2);
					String align = tab.alignment.value();
					 int pos = Integer.parseInt(tab.position);

					if (align.equals("l"))
					{

						s.tabKinds[i2] = 0;

					}
					
					s.tabPositions[i2] = pos / 635;	

					if(align.equals(alignment)){
						pendingTab = true;
					}

				}
			}else{
				s.firstIndent = (this.firstLineIndent + indentStart) / 635;
			
			}

	}

		// Alignment codes: ctr gives 1, r gives 2, just gives 3, and l, any other value or none
		// gives 0.
		if (alignment != null)
		{

		if (alignment.equals("ctr"))
		{
		s.alignment = 1;
		}else if (alignment.equals("l"))
		{
		s.alignment = 0;
		
		}else if (alignment.equals("r"))
		{
		s.alignment = 2;
		}else if (alignment.equals("just"))
		{
		s.alignment = 3;
		
		}else{
			s.alignment = 0;
		}
		
		}else{
			s.alignment = 0;

		}

//Line Spacing
if(lineSpacingPct > 0 && lineSpacingPct != 100){
	
	// A percentage other than 100 sets height rule 1 with 2.4 times the percent: 90 gives 216 and
	// 150 gives 360; otherwise rule 0 with height 250.
	s.heightRule = 1;

	lineSpacingPts = (int) (2.4 * lineSpacingPct);

	s.height = lineSpacingPts;
}else{
	s.heightRule = 0;
	
	s.height = 250;
}

if(spaceWithin > 0.0F){
	 // A fixed spacing in points becomes twentieths and turns off the at-least height: 18 points
	 // gives 360.
	 int lineSpacing = (int) (spaceWithin * 20.0F);
	 
	 s.lineSpacingAmt = lineSpacing;
	s.atLeastHeight = false;
}

//Spacing Before
if(spaceBeforePts > 0){
	    // Space before in points takes precedence and is stored in twentieths, so 6 points gives
	    // 120; a percentage is stored negated, so 20 gives -20.
	    s.indentWidth = (int) (spaceBeforePts * 20.0F);
    
}else if(spaceBeforeNeg > 0){
    s.indentWidth =  -(int) spaceBeforeNeg;
    
}else{
  s.indentWidth = 0;
}

//Spacing After
if(spaceAfterPts > 0){
    // Space after follows the same rule: points times 20 first, then the negated percentage, else
    // 0.
    s.cachedWidth =  (int) (spaceAfterPts * 20.0F);
    
}else if(indentNeg > 0){
    s.cachedWidth =  -(int) indentNeg;
}else{
	s.cachedWidth = 0;
}

		DebugLog2.logMessage(2, ">Para\n");
		DebugLog2.addIndent(2, 4);

		// The paragraph is started only after every property is set; sendTextBody ends it after
		// the runs.
		context.packageContainer.startParagraph(s);

}
	    
	/**
	 * Writes a group shape as an inline box whose outer rectangle comes from the group's position
	 * and size and whose child space comes from its child position and child size. Children are
	 * written through sendShapes with layoutContext false, so count keeps growing inside the tree.
	 * groupId is set for the duration and reset to -1 when the group is done.
	 */
	private void sendGroup(ShapeContainer5 g, Boolean entry) throws ParseException2
	{
	
	  this.groupId = -1;
	  
	  DebugLog2.logMessage(2, "File contains groups." + "\n");

		if (g.children != null)
		{
			int offsetX = 0;
			int offsetY = 0; 
			int tempWidth = 0; 
			int tempHeight = 0; 
			int childX = 0;
			int height = 0;

			if (g.lineStyle != null && g.lineStyle.drawingProps != null)
			{
				// The group's id lets sendShapeItem tag the children of a header/footer group.
				this.groupId = (int) g.lineStyle.drawingProps.id;
			}

			if (g.shapeProperties != null && g.shapeProperties.xfrm != null)
			{
				offsetX = Integer.parseInt(g.shapeProperties.xfrm.extent.xValue.trim());
				offsetY = Integer.parseInt(g.shapeProperties.xfrm.extent.yValue.trim());

			}

			int flipH;
			int headerFooter;
			if (g.shapeProperties != null && g.shapeProperties.xfrm != null)
			{
				TransformElement xfrm = g.shapeProperties.xfrm;

				if (xfrm.extent != null)
				{
					offsetX = Integer.parseInt(g.shapeProperties.xfrm.extent.xValue.trim());
					offsetY = Integer.parseInt(g.shapeProperties.xfrm.extent.yValue.trim());

				}

				if (xfrm.offset != null)
				{
					tempWidth = (int) g.shapeProperties.xfrm.offset.width;
					tempHeight = (int) g.shapeProperties.xfrm.offset.height;
				}
				if (xfrm.childExtent != null)
				{
					childX = Integer.parseInt(g.shapeProperties.xfrm.childExtent.xValue.trim());
					height = Integer.parseInt(g.shapeProperties.xfrm.childExtent.yValue.trim());

				}
				// The local variables headerFooter and flipH hold the child width and height, used
				// below to set the right and bottom edges of the child space.
				if (xfrm.childOffset != null)
				{
					headerFooter = (int) g.shapeProperties.xfrm.childOffset.width;
					flipH = (int) g.shapeProperties.xfrm.childOffset.height;

				} else
				{
					flipH = 0;
					headerFooter = 0;
				}

			} else
			{
				flipH = 0;
				headerFooter = 0;
			}

			ImageOptions fill = null;

			DrawingShape drawContext = new DrawingShape();

			// A group fill is computed on a scratch DrawingShape and passed to each child as
			// shapeFill, so children without their own fill can take the group's fill.
			if (g.shapeProperties != null && g.shapeProperties.fill != null)
			{

				new ImageOptions();

				DrawingParser drawableGenerator = new DrawingParser(context.packageContainer);
				drawableGenerator.beginShape(drawContext, context.stylesPart, themeColors);
				drawableGenerator.applyGradientFill(g.shapeProperties.fill, -1, new Boolean(
						insideMaster), context.themePart);

				fill = drawContext.fillStyle;

			}
			// Only the outermost group of a tree, with count 0, converts EMU by 635; nested groups
			// keep their position raw, in their parent's child space. Example: offset 914400 at
			// count 0 gives a left of 1440.
			if (count == 0)
			{
				drawContext.setLeft(offsetX / 635);
				drawContext.setTop(offsetY / 635);
				
				drawContext.setRight(drawContext.getLeft(0) + tempWidth / 635);
				drawContext.setBottom(drawContext.getTop(0) + tempHeight / 635);
		
			} 
			else
			{
				drawContext.setLeft(offsetX);
				drawContext.setTop(offsetY);
				drawContext.setRight(drawContext.getLeft(0) + tempWidth);
				drawContext.setBottom(drawContext.getTop(0) + tempHeight);

			}
			count++;
			
			// The child space runs from the child origin to origin plus child size, e.g. origin 0
			// and size 914400 give 0 to 914400, in which the children's raw coordinates are
			// placed.
			GroupShape groupContext = new GroupShape(drawContext);
			groupContext.groupLeft = childX;
			groupContext.groupTop = height;
			groupContext.groupRight = headerFooter + childX;
			groupContext.groupBottom = flipH + height;
			DebugLog2.log(2, ">Group x/y=%d/%d origin x/y=%d/%d\n",
					drawContext.getLeft(0), drawContext.getTop(0),
					groupContext.groupLeft, groupContext.groupTop);

			context.packageContainer.startInlineBox(groupContext);
			DebugLog2.addIndent(2, 4);

			sendShapes((ArrayList) g.children, entry, new Boolean(false), fill);

			DebugLog2.addIndent(2, -4);
			// The group is closed with endBox, not closeShape, since it was opened with
			// startInlineBox.
			context.packageContainer.endBox();
			this.groupId = -1;

		}

	}

	/**
	 * Start events are only logged; all drawing happens when registered elements end.
	 */
	@Override
	public void onStart(SaxContentHandler handler)
	{
		ElementSlot currLevel = handler.getAncestor(0);

		int id = currLevel.offset;

		DebugLog2.logMessage(2, "ParseSlide: Unknown Element\n");

	}

	/**
	 * Resolves the four relationship ids of a diagram against the slide part and hands the parts
	 * and the frame's EMU position and size to DiagramLayout when AppSettings.layoutDiagrams is
	 * set, or otherwise to DiagramHandler with this parser.
	 */
	void sendMedia(PresentationOpener p, PackagePart container, String part1,
			String string1, String string2, String string3, SlideShapeItem fileName, int tempX, int tempY, int tempWidth, int tempHeight)
			throws ParseException2
	{

		IdentifiedItem partName = new IdentifiedItem(part1);
		PackagePart dataPart2 = partFile.getRelatedPart(partName);

		IdentifiedItem stringPart1 = new IdentifiedItem(string1);
		PackagePart stringPart2 = partFile.getRelatedPart(stringPart1);

		IdentifiedItem picturePart1 = new IdentifiedItem(string2);
		PackagePart picturePart2 = partFile.getRelatedPart(picturePart1);

		IdentifiedItem chartPart1 = new IdentifiedItem(string3);
		PackagePart chartPart2 = partFile.getRelatedPart(chartPart1);

		if(AppSettings.layoutDiagrams)
		{
			new DiagramLayout(p.packageContainer, p.listener, p.stylesPart, p.presentationPart,dataPart2,stringPart2,picturePart2,chartPart2, tempX, tempY, tempWidth, tempHeight);

		}
		else
		{
           new DiagramHandler(p, this, dataPart2, stringPart2, picturePart2, chartPart2, fileName,
		                        tempX, tempY, tempWidth, tempHeight);
		}
	}

	/**
	 * Writes one background as a page-sized shape. The new item always starts with a zero box, so
	 * the size is always set from the page: multiplying the page size by 635 gives the EMU values
	 * that sendShapeItem divides back by 635.
	 */
	public void sendBackground(BackgroundElement bg) throws ParseException2
	{

		SlideShapeItem fileName = new SlideShapeItem();

		if (fileName.left == 0 && fileName.top == 0

		&& fileName.width == 0 && fileName.height == 0)
		{

			fileName.left = 0;
			fileName.top = 0;
			fileName.width = context.mediaPart.width * 635;
			fileName.height = context.mediaPart.height * 635;

		}

		fileName.renderShapeGroup(bg, this.context, this.partFile, 
				new Boolean(this.insideMaster), context.themePart, this.themePart);

		sendShapeItem(fileName, new Boolean(false), 0, 0, new Boolean(false));

		closeShape(new Boolean(false));

	}

	/**
	 * Writes every paragraph of fileName.children. Shape state is reset before each paragraph, and
	 * each property takes the paragraph's own value first and the level's default style second.
	 * Shapes with an id but no placeholder type always use the presentation's default text styles.
	 */
	void sendTextBody(ChartPartsElement2 textList, SlideShapeItem fileName, Boolean entry2)
			throws ParseException2
	{
		if(textList == null || (fileName.id != 0 && fileName.type == null)){
		    textList = SlideListener.defaultStyles;
		}

		// One DrawingParser serves the explicit colour resolution of every paragraph in this body.
		DrawingParser drawableGenerator = new DrawingParser(context.packageContainer);

		List textItems = fileName.children;

		if (textItems != null)
		{
			// Counters for numbering auto-numbered paragraphs on nested and top levels
			int nestedCount = 1;
			int nestedNumber = 1;
			int topNumber = 1;

			for (int i = 0; i < textItems.size(); i++)
			{

				// All paragraph state lives in fields shared with applyParaProps and sendTextRun,
				// so it is reset here for each paragraph; nothing carries over except what the
				// loop's local numbering counters hold.
				firstRun = true;
				this.level = 0;
				this.alignment = null;
				this.bulletNumber = null;
				this.bulletType = null;
				this.numberingText = null;
				this.bulletSizePct = new Integer(0);
				this.bulletSizePts = new Integer(0);
				this.spaceBeforeNeg = 0.0F;
				spaceBeforePts = 0.0F;
				this.indentNeg = 0.0F;
				spaceAfterPts = 0.0F;
				lineSpacingPct = 0.0F;
				spaceWithin = 0.0F;
				this.indentStart = new Integer(0);
				this.firstLineIndent = new Integer(0);
				this.bulletNone = new Boolean(false);
				this.fontName = null;
				this.colorIndex = 0;
				this.fontSizeScaled = new Integer(0);
				this.bulletColor = 0;
				this.textSchemeColor = null;
				this.bulletFontName = null;
				this.bulletChar = null;
				this.spaceBefore = new Integer(0);
				this.textColorValue = null;
				this.bulletColorValue = null;
				this.bulletSchemeColor = null;
				this.endParaFontSize = 0;
				this.rightMargin = new Integer(0);
				this.autoFit = false;
				this.tabStops = null;

				TextListItem item = (TextListItem) textItems.get(i);

				if (item.paragraphProps != null
						&& item.paragraphProps.level != null)
				{
					this.level = item.paragraphProps.level;
				}

				// For each property below, the paragraph's own value wins and the default style
				// for its level is the fallback; a zero default counts as absent.
				DefaultStyle defaultStyle = fileName.lookupDefault(textList, level);

				if (item.paragraphProps != null && item.paragraphProps.textAlignment != null)
				{
					alignment = item.paragraphProps.textAlignment.value();
				} else if (defaultStyle != null && defaultStyle.alignment != null)
				{
					alignment = defaultStyle.alignment;
				}

				if (item.paragraphProps != null && item.paragraphProps.marginLeft != null)
				{
					indentStart = item.paragraphProps.marginLeft;
				} else if (defaultStyle != null && defaultStyle.indentStart != 0)
				{
					indentStart = new Integer(defaultStyle.indentStart);
				}

				if (item.paragraphProps != null && item.paragraphProps.runProperties != null
						&& item.paragraphProps.runProperties.fontSize != null)
				{
					fontSizeScaled = item.paragraphProps.runProperties.fontSize;
				} else if (defaultStyle != null && defaultStyle.fontSize != 0)
				{
					fontSizeScaled = new Integer(defaultStyle.fontSize);
				}

				if (item.endRunProps != null && item.endRunProps.fontSize != null)
				{
					endParaFontSize = item.endRunProps.fontSize;
				}

				if (item.paragraphProps != null && item.paragraphProps.runProperties != null
						&& item.paragraphProps.runProperties.lineEffect != null
						&& item.paragraphProps.runProperties.lineEffect.typeface != null)
				{
					fontName = item.paragraphProps.runProperties.lineEffect.typeface;
				} else if (defaultStyle != null && defaultStyle.fontName != null)
				{
					fontName = defaultStyle.fontName;
				}

				if (item.paragraphProps != null && item.paragraphProps.runProperties != null
						&& item.paragraphProps.runProperties.dashProps != null
						&& item.paragraphProps.runProperties.dashProps.styles != null)
				{
					textSchemeColor = item.paragraphProps.runProperties.dashProps.styles;
				} else if (defaultStyle != null && defaultStyle.schemeColor != null)
				{
					textSchemeColor = defaultStyle.schemeColor;
				}

				// A scheme colour is resolved through the theme first; an explicit colour value,
				// when present, is resolved afterwards and overrides it.
				if (textSchemeColor != null)
				{
					colorIndex = ThemeColorLookup.resolveColor(textSchemeColor, -1, context.stylesPart,
							themeColors, context.themePart, insideMaster);
				}

				if (item.paragraphProps != null && item.paragraphProps.runProperties != null
						&& item.paragraphProps.runProperties.dashProps != null
						&& item.paragraphProps.runProperties.dashProps.colors != null)
				{
					textColorValue = item.paragraphProps.runProperties.dashProps.colors;
				} else if (defaultStyle != null && defaultStyle.colorValue != null)
				{
					textColorValue = defaultStyle.colorValue;
				}

				if (textColorValue != null)
				{
					colorIndex = drawableGenerator.resolveColor(textColorValue, null, null, -1,
							new Boolean(false), null);
				}

				if (item.paragraphProps != null && item.paragraphProps.indent != null)
				{
					firstLineIndent = item.paragraphProps.indent;
				} else if (defaultStyle != null && defaultStyle.firstLineIndent != 0)
				{
					firstLineIndent = new Integer(defaultStyle.firstLineIndent);
				}

				if (item.paragraphProps != null && item.paragraphProps.marginRight != null)
				{
					rightMargin = item.paragraphProps.marginRight;
				} else if (defaultStyle != null && defaultStyle.rightMargin != 0)
				{
					rightMargin = new Integer(defaultStyle.rightMargin);
				}

				if (item.paragraphProps != null && item.paragraphProps.fontElement != null
						&& item.paragraphProps.fontElement.typeface != null)
				{
					bulletFontName = item.paragraphProps.fontElement.typeface;
				} else if (item.paragraphProps != null && item.paragraphProps.emptyElement != null)
				{
					bulletFontName = fontName;
				} else if (defaultStyle != null && defaultStyle.bulletFontName != null)
				{
					bulletFontName = defaultStyle.bulletFontName;
				} else
				{
					bulletFontName = null;
				}

				if (item.paragraphProps != null && item.paragraphProps.characterHandler != null
						&& item.paragraphProps.characterHandler.charValue != null)
				{
					bulletChar = item.paragraphProps.characterHandler.charValue;
				} else if (defaultStyle != null && defaultStyle.bulletChar != null)
				{
					bulletChar = defaultStyle.bulletChar;
				} else
				{
					bulletChar = null;
				}

				if (item.paragraphProps != null && item.paragraphProps.integerValue != null
						&& item.paragraphProps.integerValue.value != null)
				{
					// Bullet size is stored in thousandths of a percent, so 75000 becomes 75.
					bulletSizePct = new Integer(item.paragraphProps.integerValue.value.intValue() / 1000);
				} else if (defaultStyle != null && defaultStyle.bulletSizePct != 0)
				{
					bulletSizePct = new Integer(defaultStyle.bulletSizePct / 1000);
				}

				if (item.paragraphProps != null && item.paragraphProps.integerElement != null
						&& item.paragraphProps.integerElement.value != null)
				{
					// Bullet size in points is stored in hundredths, so 1400 becomes 14.
					bulletSizePts = new Integer(item.paragraphProps.integerElement.value.intValue() / 100);
				} else if (defaultStyle != null && defaultStyle.bulletSizePts != 0)
				{
					bulletSizePts = new Integer(defaultStyle.bulletSizePts / 100);
				}

				if (item.paragraphProps != null && item.paragraphProps.sheetBinding != null
						&& item.paragraphProps.sheetBinding.binding != null)
				{
					String embedId = item.paragraphProps.sheetBinding.binding.embedId;
					partFile.getRelatedPartByType(embedId);
				}

				if (defaultStyle != null)
				{
					autoFit = defaultStyle.autoFit;
				}

				if (item.paragraphProps != null && item.paragraphProps.defaultTabSize != null)
				{
					spaceBefore = new Integer(Integer.parseInt(item.paragraphProps.defaultTabSize));
				} else if (defaultStyle != null && defaultStyle.defaultTabSize != 0)
				{
					spaceBefore = new Integer(defaultStyle.defaultTabSize);
				}

				if (item.paragraphProps != null && item.paragraphProps.referenceElement != null
						&& item.paragraphProps.referenceElement.spcPct != null)
				{
					// 90000 becomes 90 percent. The default style value is divided as a float, but
					// the paragraph value uses integer division first.
					lineSpacingPct = Integer.parseInt(item.paragraphProps.referenceElement.spcPct.value) / 1000;
				} else if (defaultStyle != null)
				{
					lineSpacingPct = defaultStyle.lineSpacing / 1000.0F;
				}

				// A shape's line spacing reduction overrides any paragraph spacing: a reduction of
				// 20000 gives (100000 - 20000) / 1000 = 80 percent.
				if (fileName.lineSpacingReduction != 0.0F)
				{
					lineSpacingPct = (100000.0F - fileName.lineSpacingReduction) / 1000.0F;
				}

				if (item.paragraphProps != null && item.paragraphProps.referenceElement != null
						&& item.paragraphProps.referenceElement.spcPts != null)
				{
					// Spacing in points is stored in hundredths, so 1800 becomes 18.
					spaceWithin = item.paragraphProps.referenceElement.spcPts.fontSize / 100;
				} else if (defaultStyle != null)
				{
					spaceWithin = defaultStyle.lineSpacingPts / 100;
				}

				if (item.paragraphProps != null && item.paragraphProps.thirdReferenceElement != null
						&& item.paragraphProps.thirdReferenceElement.spcPct != null)
				{
					spaceBeforeNeg = Integer.parseInt(item.paragraphProps.thirdReferenceElement.spcPct.value) / 1000;
				} else if (defaultStyle != null)
				{
					spaceBeforeNeg = defaultStyle.spaceBeforePct / 1000.0F;
				}

				if (item.paragraphProps != null && item.paragraphProps.thirdReferenceElement != null
						&& item.paragraphProps.thirdReferenceElement.spcPts != null)
				{
					spaceBeforePts = item.paragraphProps.thirdReferenceElement.spcPts.fontSize / 100;
				} else if (defaultStyle != null)
				{
					spaceBeforePts = defaultStyle.spaceBeforePts / 100;
				}

				if (item.paragraphProps != null && item.paragraphProps.secondReferenceElement != null
						&& item.paragraphProps.secondReferenceElement.spcPct != null)
				{
					indentNeg = Integer.parseInt(item.paragraphProps.secondReferenceElement.spcPct.value) / 1000;
				} else if (defaultStyle != null)
				{
					indentNeg = defaultStyle.spaceAfterPct / 1000.0F;
				}

				if (item.paragraphProps != null && item.paragraphProps.secondReferenceElement != null
						&& item.paragraphProps.secondReferenceElement.spcPts != null)
				{
					spaceAfterPts = item.paragraphProps.secondReferenceElement.spcPts.fontSize / 100;
				} else if (defaultStyle != null)
				{
					spaceAfterPts = defaultStyle.spaceAfterPts / 100;
				}

				// The paragraph's own no-bullet marker, or the default style's, turns the bullet
				// off.
				if (item.paragraphProps != null && item.paragraphProps.sectionElement != null)
				{
					bulletNone = new Boolean(true);
				} else if (item.paragraphProps != null && defaultStyle.bulletNone)
				{
					bulletNone = new Boolean(true);
				} else if (item.paragraphProps == null && defaultStyle.bulletNone)
				{
					bulletNone = new Boolean(true);
				} else
				{
					bulletNone = new Boolean(false);
				}

				// An explicit bullet colour is preferred over a scheme colour at the same level;
				// when both fields end up set, the explicit colour is resolved last and wins.
				if (item.paragraphProps != null && item.paragraphProps.element != null
						&& item.paragraphProps.element.rgbColor != null)
				{
					bulletColorValue = item.paragraphProps.element.rgbColor;
				} else if (item.paragraphProps != null && item.paragraphProps.element != null
						&& item.paragraphProps.element.schemeColor != null)
				{
					bulletSchemeColor = item.paragraphProps.element.schemeColor;
				} else if (defaultStyle != null && defaultStyle.bulletColorValue != null)
				{
					bulletColorValue = defaultStyle.bulletColorValue;
				} else if (defaultStyle != null && defaultStyle.bulletSchemeColor != null)
				{
					bulletSchemeColor = defaultStyle.bulletSchemeColor;
				}

				if (bulletSchemeColor != null)
				{
					bulletColor = ThemeColorLookup.resolveColor(bulletSchemeColor, -1, context.stylesPart,
							themeColors, context.themePart, insideMaster);
				}

				if (bulletColorValue != null)
				{
					bulletColor = drawableGenerator.resolveColor(bulletColorValue, null, null, -1,
							new Boolean(false), null);
				}

				// Without any bullet colour, a paragraph that has the follow-text colour setting
				// gives its bullet the paragraph's text colour.
				if (bulletSchemeColor == null && bulletColorValue == null && item.paragraphProps != null
						&& item.paragraphProps.passThroughHandler != null)
				{
					bulletColor = colorIndex;
				}

				if (item.paragraphProps != null && item.paragraphProps.containerHandler != null)
				{
					tabStops = item.paragraphProps.containerHandler.items;
				}

				// Numbering uses topNumber for level 0 and nestedNumber for deeper levels;
				// nestedCount is never reset, so only the first nested paragraph in the body takes
				// its own start value. With no startAt, levels 0,1,1,0,1 get 1, 1, 2, 2, 1. A
				// nested paragraph at index 0 gets no number.
				if (item.paragraphProps != null && item.paragraphProps.startRecord != null)
				{
					if (item.paragraphProps.startRecord.type != null)
					{
						bulletType = item.paragraphProps.startRecord.type;
					}

					if (item.paragraphProps.startRecord.startAt != null)
					{
						if (i == 0 && level == 0)
						{
							bulletNumber = item.paragraphProps.startRecord.startAt;
							topNumber = bulletNumber;
						} else if (i > 0 && level == 0)
						{
							topNumber++;
							bulletNumber = new Integer(topNumber);
							nestedNumber = 0;
						} else if (i > 0 && level > 0)
						{
							if (nestedCount == 1)
							{
								bulletNumber = item.paragraphProps.startRecord.startAt;
								nestedNumber = bulletNumber;
								nestedCount++;
							} else if (nestedCount > 1)
							{
								nestedNumber++;
								bulletNumber = new Integer(nestedNumber);
								nestedCount++;
							}
						}
					}

					if (item.paragraphProps.startRecord.type != null
							&& item.paragraphProps.startRecord.startAt == null)
					{
						if (i == 0 && level == 0)
						{
							bulletNumber = new Integer(topNumber);
						} else if (i > 0 && level == 0)
						{
							topNumber++;
							bulletNumber = new Integer(topNumber);
							nestedNumber = 0;
						} else if (i > 0 && level > 0)
						{
							if (nestedCount == 1)
							{
								nestedNumber = 1;
								bulletNumber = new Integer(1);
								nestedCount++;
							} else if (nestedCount > 1)
							{
								nestedNumber++;
								bulletNumber = new Integer(nestedNumber);
								nestedCount++;
							}
						}
					}

					// arabicPlain lists get no numbering text; any other type is formatted from
					// its number by AutoNumberFormatter.
					if (!bulletType.equals("arabicPlain") && bulletNumber != null)
					{
						numberingText = new AutoNumberFormatter().format(bulletType, bulletNumber);
					}
				}

				CellAlignment paraProps = new CellAlignment();
				// Word-art shapes get no paragraphs; their text is gathered by sendTextRun into
				// the shape instead.
				if (!fileName.autoFit)
				{
					applyParaProps(paraProps, entry2, fileName, fontSizeScaled.intValue());
				}

				List runs = item.runs;
				RunProperties2 runProps = null;

				// runProps carries over between runs, so a run without its own properties reuses
				// those of the run before it in the same paragraph.
				if (runs != null)
				{
					for (int k = 0; k < runs.size(); k++)
					{
						switch (((XmlElement3) runs.get(k)).elementId)
						{
							// A line break carries optional run properties and restarts the
							// paragraph with the same paragraph properties.
							case 381:
							{
								TargetElement3 lineBreak = (TargetElement3) runs.get(k);
								if (lineBreak.target != null)
								{
									runProps = lineBreak.target;
								}
								sendTextRun(null, runProps, fileName, fontSizeScaled, paraProps, true);
								firstRun = false;
								break;
							}
							// A field may override alignment, margin, indent and bullet font or
							// character; those fields are read by sendTextRun for the bullet of
							// this paragraph, since the paragraph was already started.
							case 873:
							{
								String text = null;
								ParaRun field = (ParaRun) runs.get(k);
								if (field != null)
								{
									if (field.paragraphProps != null)
									{
										ParagraphProperties fieldProps = field.paragraphProps;
										if (fieldProps.textAlignment != null)
										{
											alignment = fieldProps.textAlignment.value();
										}
										if (fieldProps.marginLeft != null)
										{
											indentStart = fieldProps.marginLeft;
										}
										if (fieldProps.indent != null)
										{
											firstLineIndent = fieldProps.indent;
										}
										if (fieldProps.fontElement != null)
										{
											bulletFontName = fieldProps.fontElement.typeface;
										}
										if (fieldProps.characterHandler != null)
										{
											bulletChar = fieldProps.characterHandler.charValue;
										}
									}
									if (field.text != null)
									{
										text = field.text;
									}
									if (field.runProps != null)
									{
										runProps = field.runProps;
									}
									sendTextRun(text, runProps, fileName, fontSizeScaled, paraProps, false);
									firstRun = false;
								}
								break;
							}
							case 1501:
							{
								TextElement4 run = (TextElement4) runs.get(k);
								String text = null;
								if (run != null && run.runProps != null)
								{
									runProps = run.runProps;
								}
								if (run != null && run.text != null)
								{
									text = run.text;
								}
								// A run with no text is skipped, but it still counts as the first
								// run.
								if (run != null && run.text != null)
								{
									sendTextRun(text, runProps, fileName, fontSizeScaled, paraProps, false);
								}
								firstRun = false;
								break;
							}
							// Any other run element stops the whole slide with a ParseException2.
							default:
								throw new ParseException2("Unknown text run element");
						}
					}
				}

				// An empty paragraph is still written, as an empty run sized from its
				// end-paragraph properties when given: an end size of 2400 gives 48 half-points;
				// otherwise the paragraph size is used.
				if (runs == null && endParaFontSize != 0)
				{
					sendTextRun("", runProps, fileName, new Integer(endParaFontSize), paraProps, false);
				} else if (runs == null && endParaFontSize == 0)
				{
					sendTextRun("", runProps, fileName, fontSizeScaled, paraProps, false);
				}

				// sendTextRun ends the paragraph only for line breaks; ordinary paragraphs are
				// ended here.
				if (!fileName.autoFit)
				{
					context.packageContainer.endParagraph();
				}
				DebugLog2.addIndent(2, -4);
			}

		}

	}

	/**
	 * Draws the slide when its registered elements end. The first element sets the colour scheme,
	 * then writes, in this order: layout backgrounds, header/footer backgrounds, the slide
	 * background, inherited non-placeholder master items and groups, non-placeholder layout items,
	 * extra groups, plain shapes and the slide's own shape tree. The second only builds the
	 * header/footer set.
	 */
	@Override
	public void onEnd(SaxContentHandler handler) throws ParseException2
	{
		ElementSlot currLevel = handler.getAncestor(0);
		switch (currLevel.offset)
		{
			case 1718:
			{
				ShowAttributesElement master = (ShowAttributesElement) currLevel.element;
				if (master.transition != null
						&& master.transition.primaryChild != null)
				{
					// A slide using the presentation's colour mapping resolves colours against
					// presentationPart with insideMaster false.
					this.insideMaster = false;
					this.themeColors = this.context.presentationPart;

				}

				if (master.transition != null
						&& master.transition.secondaryChild != null)
				{
					// A slide with its own colour element makes it the scheme for this slide and
					// stores it in context.presentationPart, where later users of the shared
					// context see it.
					this.insideMaster = true;

					this.themeColors = master.transition.secondaryChild;

					if (themeColors != null)
					{
						context.presentationPart = themeColors;

					} else if (themeColors == null)
						themeColors = context.presentationPart;

				}

				// Backgrounds come first so they are written before any shape on the slide.
				for (int backgroundIndex = 0; backgroundIndex < texts.layoutHelper.backgrounds
						.size(); backgroundIndex++)
				{
					sendBackground((BackgroundElement) texts.layoutHelper.backgrounds
							.get(backgroundIndex));

				}

				for (int backgroundIndex = 0; backgroundIndex < this.texts.headerFooters
						.size(); backgroundIndex++)
				{

					sendBackground((BackgroundElement) texts.headerFooters.get(backgroundIndex));

				}

				if (master.body != null && master.body.selection != null)
				{
					sendBackground(master.body.selection);

				}
				
				// Master items are drawn only when the slide shows master shapes; layout items
				// below are drawn either way.
				if (this.texts.showMasterShapes)
				{
					for (int i = 0; i < this.texts.inheritedPlaceholders.size(); i++)
					{

						SlideShapeItem fileName = (SlideShapeItem) this.texts.inheritedPlaceholders
								.get(i);

						// Only items without a shape id and without a placeholder type are drawn
						// here; placeholders appear only when a slide shape refers to them.
						if (fileName.shapeId == -1 && fileName.type == null)
						{
							sendShapeItem(fileName, new Boolean(false), 0, 0, new Boolean(false));

							if (fileName.children != null
									&& fileName.shapeProps.type != 20)
							{
							    sendTextBody((ChartPartsElement2) null, fileName, new Boolean(false));

							}
							closeShape(new Boolean(false));
						}

					}

					for (int k = 0; k < this.texts.layoutHelper.groupList.size(); k++)
					{
						sendGroup(
								(ShapeContainer5) texts.layoutHelper.groupList
										.get(k), new Boolean(true));
						this.count = 0;
					}
				}
				// Layout items follow the same rule: no shape id and no placeholder type.
				for (int i = 0; i < this.texts.layoutPlaceholders.size(); i++)
				{

					SlideShapeItem fileName = (SlideShapeItem) this.texts.layoutPlaceholders
							.get(i);

					if (fileName.shapeId == -1 && fileName.type == null)
					{
						sendShapeItem(fileName, new Boolean(false), 0, 0, new Boolean(false));

						if ((fileName.children != null)
								& (fileName.shapeProps.type != 20))
						{
							sendTextBody((ChartPartsElement2) null, fileName, new Boolean(false));

						}
						closeShape(new Boolean(false));
					}

				}

				// count is reset after each extra group so the next one converts its position from
				// EMU again.
				for (int i = 0; i < this.texts.extraElements.size(); i++)
				{
					sendGroup((ShapeContainer5) texts.extraElements.get(i), new Boolean(
									true));
				
					this.count = 0;
				}
				
				// Draw Place Holders
				if (this.texts.showMasterShapes)
					for (int i = 0; i < this.texts.layoutHelper.plainShapes.size(); i++)
					{

						// Plain master shapes are sent with false, so their geometry is treated as
						// EMU.
						sendShapeItem(
								(SlideShapeItem) texts.layoutHelper.plainShapes
										.get(i), new Boolean(false), 0, 0, new Boolean(
										false));
						closeShape(new Boolean(false));

					}

				// Plain Shapes
				for (int i = 0; i < this.texts.shapes.size(); i++)
				{

					// Each plain shape from ShapeMapper is drawn without text; only its shape
					// properties are sent.
					sendShapeItem((SlideShapeItem) this.texts.shapes.get(i),
											new Boolean(false), 0, 0, new Boolean(false));
					closeShape(new Boolean(false));

				}

				// The slide's own shape tree goes last; layoutContext true resets count after each
				// element.
				if (master.body != null && master.body.header != null && master.body.header.children != null)
				{

					sendShapes((ArrayList) master.body.header.children, new Boolean(
									false), new Boolean(true), null);

				}

				break;
			}
			case 1935:
			{
				SlideElementData contentElement = (SlideElementData) currLevel.element;

				// The set built here is read by sendShapeItem for every shape sent after this
				// element ends.
				headerFooter = new HeaderFooter4(contentElement);
			}
			default:
				DebugLog2.logMessage(2, "ParseSlide: Unknown Element\n");
				break;

		}

	}
}
