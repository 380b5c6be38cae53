/*
 * Turns a diagram's parsed package parts into drawing shapes in the current slide container. The
 * constructor parses four parts in a fixed order, each with an end listener for one element id. So
 * onEnd sees, in turn, a DiagramData (ignored), a VersionedElement whose style names are logged, a
 * DiagramLayoutDef that fills presentationNodes, and last the DiagramDataElement that carries the
 * points. With AppSettings.layoutDiagrams off, all point text goes into one rectangle sized from
 * the constructor's origin and extent. With it on, handleGroup opens a group, and collectDataNodes
 * places one shape per text at positions that setPositions computes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DiagramHandler implements FileProcessor
{
    /**
     * Feature counters shared by all instances, registered on the first construction; slot 0 is
     * raised once per diagram handled.
     */
    private static int[] logCounters;
    private static final String[] logTags;
    /**
     * Group extent after scaling by 635. It is set only in the layout branch of handleGroup, and
     * setPositions divides this space among the shapes.
     */
    private int totalWidth;
    private int totalHeight;
    private PresentationOpener context;
    SlideParser dataLoader;
    /**
     * Diagram origin and extent as the constructor receives them, unscaled. handleGroup divides
     * each by 635, so an extent of 6350000 becomes 10000.
     */
    private int x;
    private int y;
    private int extraWidth;
    private int extraHeight;
    /**
     * Reused for every point in addShapes: its children are swapped for that point's text items
     * before the text body is sent through dataLoader.
     */
    private SlideShapeItem dataSource;
    /**
     * Looks up a layout algorithm by presentation name. It is built from element 1092, so it stays
     * null until that part has been parsed.
     */
    private LayoutRegistry presentationNodes;
    /**
     * Label of the last CYCLE or LIN layout met. "fromT" stacks shapes vertically; any other
     * value, including null, lays them out in a row.
     */
    private String layoutMode;
    /**
     * Top-left corner of each text shape, indexed like dataTexts and sized to shapeCount before
     * any layout runs.
     */
    private int[] shapeXs;
    private int[] shapeYs;
    private int shapeCount;
    /**
     * Size shared by every placed shape; setPositions keeps width and height equal.
     */
    private int shapeWidth;
    private int shapeHeight;
    /**
     * Collected texts in point order; a presentation node's presStyleIdx selects its entry.
     */
    private ArrayList dataTexts;
    /**
     * Lets a TX node skip recomputing positions that already exist; CYCLE, LIN and SP nodes
     * recompute regardless.
     */
    private boolean positionsSet;
    
    static {
        DiagramHandler.logCounters = null;
        logTags = new String[] { "Diagram" };
    }
    
    /**
     * All the work happens during construction: the four parts are parsed one after another, and
     * onEnd reacts as each listened-for element ends. i and dx are the diagram's origin; dy and
     * height are its extent.
     */
    DiagramHandler(final PresentationOpener fromShape, final SlideParser rect, final PackagePart layoutPart, final PackagePart data, final PackagePart diagram, final PackagePart gps, final SlideShapeItem drawingShape, final int i, final int dx, final int dy, final int height) throws ParseException2 {
        this.shapeCount = 0;
        this.shapeWidth = 0;
        this.shapeHeight = 0;
        this.dataTexts = new ArrayList();
        this.positionsSet = false;
        this.context = fromShape;
        this.dataLoader = rect;
        this.dataSource = drawingShape;
        this.x = i;
        this.y = dx;
        this.extraWidth = dy;
        this.extraHeight = height;
        if (DiagramHandler.logCounters == null) {
            DiagramHandler.logCounters = FeatureCounters.registerNames(DiagramHandler.logTags);
        }
        final int[] logCounters = DiagramHandler.logCounters;
        final int n = 0;
        ++logCounters[n];
        DebugLog2.log(11, "))Diagram data %s\n", layoutPart.getName());
        DebugLog2.addIndent(11, 4);
        // Each part gets its own lenient handler, which calls onEnd only for the one element id
        // given here.
        final SaxContentHandler handler = new SaxContentHandler(fromShape.listener);
        handler.enableLenient();
        handler.addEndListener(this, 4, 522);
        handler.parse(gps);
        final SaxContentHandler handler2 = new SaxContentHandler(fromShape.listener);
        handler2.enableLenient();
        handler2.addEndListener(this, 4, 1809);
        handler2.parse(diagram);
        final SaxContentHandler handler3 = new SaxContentHandler(fromShape.listener);
        handler3.enableLenient();
        handler3.addEndListener(this, 4, 1092);
        handler3.parse(data);
        // Parsed last because handleGroup, reached from this part's end event, needs the
        // presentationNodes that the previous part's element 1092 sets up.
        final SaxContentHandler handler4 = new SaxContentHandler(fromShape.listener);
        handler4.enableLenient();
        handler4.addEndListener(this, 4, 627);
        handler4.parse(layoutPart);
        DebugLog2.addIndent(11, -4);
    }
    
    private void handleStyleDef(final DiagramData diagramData) {
    }
    
    /**
     * Only logs the names of style entries with id 1812; other notes are passed over.
     */
    private void handleStyleList(final VersionedElement versionedElement) {
        final Iterator iterator = versionedElement.notes.iterator();
        while (iterator.hasNext()) {
            final XmlElement3 next = (NamedContainer)iterator.next();
            if (next.elementId == 1812) {
                DebugLog2.log(11, "Diagram style: %s\n", ((NamedContainer)next).name);
            }
        }
    }
    
    /**
     * Scales the constructor's origin and extent by 635 into a frame rectangle. It then either
     * writes all text into that one rectangle, or in layout mode opens a group whose own
     * coordinates run from 0,0 to the scaled extent, so collectDataNodes can place shapes relative
     * to it. A null point list leaves the rectangle or group empty.
     */
    private void handleGroup(final DiagramDataElement diagramDataElement) throws ParseException2 {
        final DrawingShape drawingShape = new DrawingShape();
        drawingShape.setLeft(this.x / 635);
        // Right and bottom are offsets from the scaled left and top: an x of 635000 and an extent
        // of 6350000 give left 1000 and right 11000.
        drawingShape.setRight(drawingShape.getLeft(0) + this.extraWidth / 635);
        drawingShape.setTop(this.y / 635);
        drawingShape.setBottom(drawingShape.getTop(0) + this.extraHeight / 635);
        if (!AppSettings.layoutDiagrams) {
            if (diagramDataElement.pointList.entries != null) {
                this.addShapes((ArrayList)diagramDataElement.pointList.entries, drawingShape);
            }
        }
        else {
            final GroupShape groupShape = new GroupShape(drawingShape);
            DebugLog2.logMessage(11, ">Group for Diagram\n");
            // Group space starts at 0,0, so positions from setPositions are relative to the
            // diagram frame rather than the slide.
            groupShape.groupLeft = 0;
            groupShape.groupTop = 0;
            this.totalWidth = this.extraWidth / 635;
            groupShape.groupRight = this.totalWidth;
            this.totalHeight = this.extraHeight / 635;
            groupShape.groupBottom = this.totalHeight;
            this.context.packageContainer.openGroup(groupShape);
            if (diagramDataElement.pointList.entries != null) {
                this.collectDataNodes(diagramDataElement.pointList.entries);
            }
            this.context.packageContainer.closeGroup();
        }
    }
    
    private void setPresentation(final DiagramLayoutDef styleElement2) {
        this.presentationNodes = new LayoutRegistry(styleElement2);
    }
    
    /**
     * Writes every point's text into one rectangle of type 1, in list order. Only element id 1484
     * (DiagramPoint) is accepted; any other id aborts with ParseException2.
     */
    private void addShapes(final ArrayList list, final DrawingShape drawingShape) throws ParseException2 {
        drawingShape.type = 1;
        final LayoutHandler layoutHandler = new LayoutHandler(drawingShape);
        this.context.packageContainer.openShape(layoutHandler);
        DebugLog2.addIndent(11, 4);
        for (final XmlElement3 baseElement : (ArrayList<XmlElement3>)list) {
            switch (baseElement.elementId) {
                case 1484: {
                    final DiagramPoint diagramPoint = (DiagramPoint)baseElement;
                    if (diagramPoint.properties != null) {
                        this.logNeighbors(diagramPoint.properties);
                    }
                    if (diagramPoint.shape != null) {
                        // Replacing the children for each point means sendTextBody sees only this
                        // point's text items, not those of earlier points.
                        this.dataSource.children = diagramPoint.shape.items;
                        this.dataLoader.sendTextBody(diagramPoint.shape.namesDict, this.dataSource, new Boolean(false));
                        continue;
                    }
                    continue;
                }
                default: {
                    throw new ParseException2("Unknown element in diagram");
                }
            }
        }
        DebugLog2.addIndent(11, -4);
        this.context.packageContainer.closeShape();
    }
    
    /**
     * Makes two passes over the points. The first pass takes the first text of each point that has
     * one, in order, and counts these texts in shapeCount. The second pass runs only if some text
     * was found: it allocates position arrays of that size and acts on each PRES point whose
     * presName names a layout in presentationNodes.
     */
    private void collectDataNodes(final List list) throws ParseException2 {
        for (final DiagramPoint point : (List<DiagramPoint>)list) {
            if (point.properties != null) {
                this.logNeighbors(point.properties);
            }
            if (point.shape != null) {
                if (point.shape.items != null) {
                    // Points whose text list or first item holds no elements are skipped.
                    if (!point.shape.items.isEmpty() && point.shape.items.get(0) != null) {
                        final TextListItem textListItem = (TextListItem)point.shape.items.get(0);
                        if (textListItem != null) {
                            if (textListItem.textElements != null && !textListItem.textElements.isEmpty() && textListItem.textElements.get(0) != null) {
                                final TextElement4 textElement4 = (TextElement4)textListItem.textElements.get(0);
                                if (textElement4 != null) {
                                    final String text = textElement4.text;
                                    DebugLog2.log(11, "Data text: %s\n", text);
                                    this.dataTexts.add(text);
                                    ++this.shapeCount;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This guard keeps setPositions, which divides by shapeCount, from running with zero
        // shapes.
        if (this.shapeCount != 0) {
            this.shapeXs = new int[this.shapeCount];
            this.shapeYs = new int[this.shapeCount];
            for (final DiagramPoint diagramPoint : (List<DiagramPoint>)list) {
                if (diagramPoint.properties != null) {
                    this.logNeighbors(diagramPoint.properties);
                }
                // Only presentation points produce output; the other points served only as the
                // text source in the first pass.
                if (diagramPoint.pointType == PointType.PRES) {
                    if (diagramPoint.properties != null) {
                        final String tme = diagramPoint.properties.presName;
                        final ObjectInfo layout = this.presentationNodes.getLayout(tme);
                        if (layout != null) {
                            DebugLog2.log(11, "Data presentation node name=" + tme + " alg=%s\n", layout.type.toString());
                            switch (layout.type) {
                                case TX: {
                                    // A TX node met before any CYCLE, LIN or SP node computes the
                                    // positions itself, using whatever layoutMode holds; null
                                    // gives the row layout.
                                    if (!this.positionsSet) {
                                        this.setPositions();
                                    }
                                    final int vme = diagramPoint.properties.presStyleIdx;
                                    DebugLog2.log(11, "Data text: presStyleIdx=%d\n", vme);
                                    // dataTexts holds exactly shapeCount entries, so this bound
                                    // also keeps the index inside shapeXs and shapeYs. A TX node
                                    // that points past the list is skipped.
                                    if (vme < this.dataTexts.size()) {
                                        final String s = (String)this.dataTexts.get(vme);
                                        final DrawingShape drawingShape = new DrawingShape();
                                        drawingShape.type = ShapeTypes.getType(layout.description);
                                        drawingShape.textAnchor = 4;
                                        drawingShape.textNoWrap = true;
                                        drawingShape.setLeft(this.shapeXs[vme]);
                                        drawingShape.setRight(drawingShape.getLeft(0) + this.shapeWidth);
                                        drawingShape.setTop(this.shapeYs[vme]);
                                        drawingShape.setBottom(drawingShape.getTop(0) + this.shapeHeight);
                                        drawingShape.textLeftInset = 0;
                                        drawingShape.textRightInset = 0;
                                        drawingShape.textTopInset = 0;
                                        drawingShape.textBottomInset = 0;
                                        // Rejects an empty or inverted rectangle before any shape
                                        // is opened.
                                        if (drawingShape.getRight(0) <= drawingShape.getLeft(0) || drawingShape.getBottom(0) <= drawingShape.getTop(0)) {
                                            throw new ParseException2("Bogus Diagram logic");
                                        }
                                        final LayoutHandler layoutHandler = new LayoutHandler(drawingShape);
                                        DebugLog2.log(11, ">DrawingItem [Diagram TX] type=%s\n", layout.description);
                                        this.context.packageContainer.openShape(layoutHandler);
                                        DebugLog2.addIndent(11, 4);
                                        final CellAlignment only = new CellAlignment();
                                        DebugLog2.logMessage(11, ">Para [Diagram]\n");
                                        this.context.packageContainer.openParagraph(only);
                                        DebugLog2.addIndent(11, 4);
                                        // Text is written at raw size 36 in the theme's default
                                        // minor font, or in Times New Roman when that font name is
                                        // empty.
                                        final TextStyle2 textStyle2 = new TextStyle2(this.context.fileSource);
                                        textStyle2.rawSize = 36;
                                        textStyle2.name = ThemeParser.defaultMinorFont;
                                        if (textStyle2.name.equals("")) {
                                            textStyle2.name = "Times New Roman";
                                        }
                                        DebugLog2.log(11, ">[%s]\n", s);
                                        this.context.packageContainer.addText(s, textStyle2);
                                        DebugLog2.addIndent(11, -4);
                                        this.context.packageContainer.closeParagraph();
                                        // Closes the paragraph and then the shape, the reverse of
                                        // the order they were opened, and unwinds both log
                                        // indents.
                                        this.context.packageContainer.closeShape();
                                        DebugLog2.addIndent(11, -4);
                                        break;
                                    }
                                    break;
                                }
                                case CYCLE: {
                                    // Stores the algorithm's label so setPositions can choose row
                                    // or column. Positions are recomputed each time one of these
                                    // nodes appears, which overrides any earlier layout.
                                    this.layoutMode = layout.label;
                                    this.setPositions();
                                    break;
                                }
                                case LIN: {
                                    this.layoutMode = layout.label;
                                    this.setPositions();
                                    break;
                                }
                                case SP: {
                                    // An SP node with a shape description gets one empty shape
                                    // centred in the group and sized like the text shapes; for
                                    // example, totalWidth 10000 and shapeWidth 3013 give left
                                    // (10000-3013)/2 = 3493.
                                    if (layout.description != null) {
                                        this.setPositions();
                                        final DrawingShape drawingShape2 = new DrawingShape();
                                        drawingShape2.type = ShapeTypes.getType(layout.description);
                                        drawingShape2.textAnchor = 4;
                                        drawingShape2.textNoWrap = true;
                                        drawingShape2.setLeft((this.totalWidth - this.shapeWidth) / 2);
                                        drawingShape2.setRight(drawingShape2.getLeft(0) + this.shapeWidth);
                                        drawingShape2.setTop((this.totalHeight - this.shapeHeight) / 2);
                                        drawingShape2.setBottom(drawingShape2.getTop(0) + this.shapeHeight);
                                        drawingShape2.textLeftInset = 0;
                                        drawingShape2.textRightInset = 0;
                                        drawingShape2.textTopInset = 0;
                                        drawingShape2.textBottomInset = 0;
                                        if (drawingShape2.getRight(0) <= drawingShape2.getLeft(0) || drawingShape2.getBottom(0) <= drawingShape2.getTop(0)) {
                                            throw new ParseException2("Bogus Diagram logic");
                                        }
                                        final LayoutHandler layoutHandler2 = new LayoutHandler(drawingShape2);
                                        DebugLog2.log(11, ">DrawingItem [Diagram SP] type=%s\n", layout.description);
                                        this.context.packageContainer.openShape(layoutHandler2);
                                        // Opened and closed at once, so this shape carries no
                                        // text.
                                        this.context.packageContainer.closeShape();
                                        break;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Only logs the neighbour factors that are present, indented under the current point.
     */
    private void logNeighbors(final CustomShapeProperties neighborInfo) {
        DebugLog2.addIndent(11, 4);
        if (neighborInfo.custLinFactNeighborX != null) {
            DebugLog2.log(11, "custLinFactNeighborX: %s\n", neighborInfo.custLinFactNeighborX.intValue());
        }
        if (neighborInfo.custLinFactNeighborY != null) {
            DebugLog2.log(11, "custLinFactNeighborY: %s\n", neighborInfo.custLinFactNeighborY.intValue());
        }
        DebugLog2.addIndent(11, -4);
    }
    
    /**
     * Splits the group into shapeCount equal squares with 240-unit gaps, starting 240 in from the
     * edge when there is more than one shape. Row example: totalWidth 10000 and three shapes give
     * gaps of 480 + 2*240 = 960 and width (10000-960)/3 = 3013, with x at 240, 3493 and 6746, each
     * shape centred vertically. A single shape gets no gaps and the full width or height. Throws
     * if the size comes out zero or negative.
     */
    private void setPositions() throws ParseException2 {
        // "fromT" stacks the shapes top to bottom, centred horizontally; every other mode places
        // them left to right, centred vertically.
        if (this.layoutMode != null && this.layoutMode.equals("fromT")) {
            int i = 0;
            final int n = (this.shapeCount > 1) ? (480 + (this.shapeCount - 1) * 240) : 0;
            this.shapeHeight = (this.totalHeight - n) / this.shapeCount;
            this.shapeWidth = this.shapeHeight;
            DebugLog2.log(11, "Laying out %d shapes with height=%d\n", this.shapeCount, this.shapeHeight);
            if (this.shapeHeight <= 0) {
                throw new ParseException2("Bogus Diagram logic");
            }
            int n2 = (this.shapeCount > 1) ? 240 : 0;
            while (i < this.shapeCount) {
                this.shapeXs[i] = (this.totalWidth - this.shapeWidth) / 2;
                this.shapeYs[i] = n2;
                n2 += this.shapeHeight + 240;
                ++i;
            }
        }
        else {
            int j = 0;
            final int n3 = (this.shapeCount > 1) ? (480 + (this.shapeCount - 1) * 240) : 0;
            this.shapeWidth = (this.totalWidth - n3) / this.shapeCount;
            this.shapeHeight = this.shapeWidth;
            DebugLog2.log(11, "Laying out %d shapes with width=%d\n", this.shapeCount, this.shapeWidth);
            if (this.shapeWidth <= 0) {
                throw new ParseException2("Bogus Diagram logic");
            }
            int n4 = (this.shapeCount > 1) ? 240 : 0;
            while (j < this.shapeCount) {
                this.shapeXs[j] = n4;
                this.shapeYs[j] = (this.totalHeight - this.shapeHeight) / 2;
                n4 += this.shapeWidth + 240;
                ++j;
            }
        }
        this.positionsSet = true;
    }
    
    /**
     * Start events get no handling here; each one is only logged.
     */
    @Override
    public void onStart(final SaxContentHandler saxContentHandler) {
        final int offset = saxContentHandler.getAncestor(0).offset;
        DebugLog2.logMessage(11, "ParseDiagram: Unknown Element\n");
    }
    
    /**
     * Dispatches on the ended element's id. Id 627 always acts, because handleGroup itself chooses
     * between the plain path and the layout path. The other three ids act only when layoutDiagrams
     * is on, since only the layout path needs them.
     */
    @Override
    public void onEnd(final SaxContentHandler saxContentHandler) throws ParseException2 {
        final ElementSlot ancestor = saxContentHandler.getAncestor(0);
        switch (ancestor.offset) {
            default: {
                DebugLog2.logMessage(11, "ParseDiagram: Unknown Element\n");
                break;
            }
            case 522: {
                if (AppSettings.layoutDiagrams) {
                    this.handleStyleDef((DiagramData)ancestor.element);
                    break;
                }
                break;
            }
            case 1809: {
                if (AppSettings.layoutDiagrams) {
                    this.handleStyleList((VersionedElement)ancestor.element);
                    break;
                }
                break;
            }
            case 1092: {
                if (AppSettings.layoutDiagrams) {
                    this.setPresentation((DiagramLayoutDef)ancestor.element);
                    break;
                }
                break;
            }
            case 627: {
                this.handleGroup((DiagramDataElement)ancestor.element);
                break;
            }
        }
    }
}
