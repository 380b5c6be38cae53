/*
 * Turns a spreadsheet drawing part into calls on a ReplayBuffer renderer or, when the pass flag is
 * false, only into the cell range that the drawings cover. parseDrawings stores the shared
 * context, registers onEnd as the end listener for two element ids and runs a SAX parse; onEnd
 * then walks each anchored drawing (one-cell, two-cell or absolute) or a picture shape. For each
 * drawing a fresh NamedEntry3 becomes currentItem, the apply methods write theme references,
 * placement, fills, lines, custom geometry and text into its styles, and drawShape, drawConnector,
 * drawPicture, drawChart or drawGroup emit it before currentItem is cleared. Groups recurse
 * through drawElements with a depth that selects the coordinate scaling, and paragraph and bullet
 * settings live in fields that carry over from one paragraph to the next.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class DrawingParser
    implements FileProcessor
{
  /**
   * Document context set by parseDrawings and handed to the SAX handler and to
   * ChartRenderer.loadChart.
   */
  private DiagramDescriptor partContext;
  /**
   * Theme used for theme colour lookups and for the indexed fill and line style lists; while it is
   * null, applyFillStyle and applyLineStyle return without doing anything.
   */
  private ShapeNodeHandler themeStyles;
  /**
   * Colour map passed to ThemeColorLookup.resolveColor by applyStyleRefs, applyShapeStyle and the
   * word-art gradient branch of drawTextRun.
   */
  private TableStyleSet colorMap;
  private ThemeColorsElement colorScheme;
  /**
   * The drawing being built. Most apply methods write straight into currentItem.styles without a
   * null check, so each caller creates a NamedEntry3 first and sets this back to null once the
   * shape has been emitted.
   */
  private NamedEntry3 currentItem;
  /**
   * True at the start of each paragraph and cleared after its first run, so drawTextRun writes the
   * bullet or number only in front of the first run.
   */
  private boolean inTextRun;
  /**
   * Bullet colour from the paragraph properties; drawTextRun packs it with packRgb when it writes
   * the bullet.
   */
  private Color2 defaultColor;
  /**
   * The four spacing fields are read by startParagraph. applyBodyProps only assigns them when the
   * matching element is present, so a value stays in force for later paragraphs and shapes until
   * it is replaced.
   */
  private int spaceBeforePct;
  private int spaceBeforePts;
  private int spaceAfterPts;
  private int spaceAfterPct;
  private int paragraphLevel;
  /**
   * Last value returned by lookupInt; applyConnectionSites reads this field for letter-named
   * connection sites.
   */
  private int lookupValue;
  /**
   * The package part being parsed; relationship ids of charts, blips and images are resolved
   * against it.
   */
  private PackagePart slideRelations;
  /**
   * Compared with the VML shape spid in onEnd to decide whether the shape's style sizes the
   * picture.
   */
  private String partName;
  /**
   * Sheet context giving scaleFactor, page margins, column and row pixel positions and the print
   * area.
   */
  SheetParser drawingContext;
  /**
   * Preset warp name from the text body; drawShape maps it onto a word-art shape type.
   */
  private String textDirection;
  private String alignment;
  /**
   * Image bytes kept by loadImageData until onEnd renders them for the enclosing VML shape.
   */
  private byte[] imageBytes;
  private Integer indentFirstLine;
  private Integer defaultFontSize;
  private Measure2 widthExtent;
  private Integer marginLeft;
  private Measure2 heightExtent;
  /**
   * Integer values parsed from the picture parameters. applyPictureXfrm reads them as four pairs:
   * indices 0 and 1 give the left column and offset, 2 and 3 the top row and offset, 4 and 5 the
   * right column and offset, 6 and 7 the bottom row and offset.
   */
  private int[] xfrmValues;
  private String fontFace;
  private String bulletText;
  private Boolean noBullet;
  private List pictParams;
  /**
   * Numbering type, start value and formatted label of the current paragraph; drawTextRun writes
   * autoNumText as the bullet when it is set.
   */
  private String autoNumType;
  private Integer autoNumStart;
  private String autoNumText;
  /**
   * Bullet size as a percentage (fontScalePct) or an absolute value (fontScaleAbs); drawTextRun
   * turns whichever is set into computedFontSize, the bullet run size before scaling.
   */
  private Integer fontScalePct;
  private Integer fontScaleAbs;
  private int computedFontSize;
  /**
   * Bit set tested by flagValue to choose the log level of the chart and gradient trace messages.
   */
  private int styleFlags = 0;
  /**
   * Set when a custom geometry path turns its stroke off; the next applyLineProps call may hide
   * the line and then clears the flag.
   */
  private boolean lineNoFill = false;
  /**
   * Largest bottom row seen in picture parameters; it can raise bounds[2] past the two-cell
   * anchors.
   */
  private int maxBottom = 0;
  /**
   * True while the current text body is word art; text is then gathered into the shape's wordArt
   * text instead of being written as paragraphs.
   */
  private boolean hasTextBody = false;
  /**
   * Group frames indexed by nesting depth; slot 0 holds the page-sized root group opened by
   * parseDrawings.
   */
  private GroupShape[] groupStack = new GroupShape[20];
  /**
   * Depth passed to each top-level drawing; parseDrawings sets it to 1 after pushing the root
   * group.
   */
  int groupDepth = 0;
  /**
   * True for the pass that draws; false for the pass that only measures the rows and columns the
   * drawings cover.
   */
  private boolean inDrawingPass = true;
  /**
   * Running extremes of the two-cell anchors. They start at 0, so minRow and minCol only change
   * for anchors below zero; for anchors on rows 4 to 9 and 2 to 15, maxRow ends at 15 and minRow
   * stays 0.
   */
  private int minRow = 0;
  private int maxRow = 0;
  private int minCol = 0;
  private int maxCol = 0;
  /**
   * Result of parseDrawings in the order minRow, minCol, maxRow, maxCol; the same array object is
   * returned by every call.
   */
  private int[] bounds = new int[4];
  /**
   * Output target; each group is opened with addComment and closed with addLineBreak, and each
   * shape is opened with addShape and closed with addPageBreak.
   */
  ReplayBuffer renderer;

  public DrawingParser(ReplayBuffer paramColorDb)
  {
    this.renderer = paramColorDb;
  }

  /**
   * Maps the flag test onto a log level: 2 when any bit of paramInt is set in styleFlags,
   * otherwise 0, so with no flags set these messages go out at level 0.
   */
  private int flagValue(int paramInt)
  {
    return (this.styleFlags & paramInt) != 0 ? 2 : 0;
  }

  /**
   * Looks up a theme fill style by index: 1 to 999 selects lowIndexStyles[index-1], above 1000
   * selects highIndexStyles[index-1001], and 0, 1000 or a negative index selects nothing.
   * applyShapeStyle passes the fillRef index minus one, so a fillRef of 3 arrives as 2 and reaches
   * element 1. Only gradient entries are applied, with paramInt2 passed through as the colour
   * argument of applyGradientFill.
   */
  private void applyFillStyle(int paramInt1, int paramInt2)
    throws ParseException2
  {
    if ((this.themeStyles == null) || (this.themeStyles.modSetter == null) || (this.themeStyles.modSetter.context == null)) {
      return;
    }

    FormatElementHandler localStylePart = this.themeStyles.modSetter.context;
    Object localObject;
    if ((paramInt1 > 0) && (paramInt1 < 1000))
    {
      paramInt1--;
      if ((localStylePart.lowIndexStyles != null) && (localStylePart.lowIndexStyles.children != null))
      {
        ArrayList localArrayList = (ArrayList)localStylePart.lowIndexStyles.children;
        if (paramInt1 < localArrayList.size()) {
          localObject = localArrayList.get(paramInt1);
        } else {
          localObject = null;
        }
      }
      else
      {
        localObject = null;
      }
    }
    else if (paramInt1 > 1000)
    {
      // For example 1002 becomes 1 and selects the second entry of highIndexStyles; an index past
      // the end of the list gives null.
      paramInt1 -= 1001;
      if ((localStylePart.highIndexStyles != null) && (localStylePart.highIndexStyles.children != null))
      {
        ArrayList localArrayList = (ArrayList)localStylePart.highIndexStyles.children;
        if (paramInt1 < localArrayList.size()) {
          localObject = localArrayList.get(paramInt1);
        } else {
          localObject = null;
        }
      }
      else
      {
        localObject = null;
      }
    }
    else
    {
      localObject = null;
    }
    // A null entry, which also covers an out-of-range index, is only logged; solid-fill entries
    // (ReportPartContainer) are skipped without a message, and any other type is logged.
    if (localObject == null)
      DebugLog2.logMessage(2, "Unrecognized fill style index\n");
    else if (!(localObject instanceof ReportPartContainer)) {
      if ((localObject instanceof HandoutPart))
        applyGradientFill((HandoutPart)localObject, paramInt2, new Boolean(false), null);
      else
        DebugLog2.logMessage(2, "Unrecognized fill style\n");
    }
  }

  /**
   * Applies the theme line style at paramInt as a zero-based index into lineStyles;
   * applyShapeStyle converts the one-based lnRef index before calling. The index must lie inside
   * the list, since get is called without a range check.
   */
  private void applyLineStyle(int paramInt)
    throws ParseException2
  {
    if ((this.themeStyles == null) || (this.themeStyles.modSetter == null) || (this.themeStyles.modSetter.context == null)) {
      return;
    }
    FormatElementHandler localFormatElementHandler = this.themeStyles.modSetter.context;
    if ((localFormatElementHandler.lineStyles != null) && (localFormatElementHandler.lineStyles.children != null))
    {
      // Theme lines are applied with "explicit" false and "theme line present" true, so a missing
      // line element here never hides the line.
      CellProps localCellProps = (CellProps)localFormatElementHandler.lineStyles.children.get(paramInt);
      applyLineProps(localCellProps, new Boolean(false), new Boolean(true));
    }
  }

  // Scales paramInt1 from the range paramInt2 onto paramInt3; optionally measured from the far end.
  private int scaleValue(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean)
  {
    // Multiplies before truncating: scaleValue(25000, 100000, 21600, false) gives 5400, and with
    // the flag set it gives 21600 - 5400 = 16200.
    int i = (int)((double)paramInt3 / paramInt2 * paramInt1);
    return paramBoolean ? paramInt3 - i : i;
  }

  /**
   * Returns the integer stored under paramString, or 0 when the key is absent, and leaves the same
   * value in lookupValue. Values are parsed from toString, so both Integer and String map values
   * work.
   */
  private int lookupInt(HashMap paramHashMap, String paramString)
  {
    this.lookupValue = 0;
    if (paramHashMap.containsKey(paramString)) {
      this.lookupValue = Integer.parseInt(paramHashMap.get(paramString).toString());
    }
    return this.lookupValue;
  }

  private void collectChartIds(ElementHolder paramElementHolder, BaseHandlerImpl paramBaseHandlerImpl, SimpleElement2 paramSimpleElement2, ListBearingRouter paramListBearingRouter, List paramList)
  {
    Gradient localGradient = null;

    if ((paramElementHolder == null) && (paramBaseHandlerImpl == null) && (paramSimpleElement2 == null) && (paramListBearingRouter == null)) {
      return;
    }
    // When several holders are given, the later one wins: a BaseHandlerImpl gradient replaces an
    // ElementHolder one, and a SimpleElement2 contributes no points at all.
    if (paramElementHolder != null) localGradient = paramElementHolder.element;
    if (paramBaseHandlerImpl != null) localGradient = paramBaseHandlerImpl.handler;
    // Points of every item in the list are appended before the points of the single gradient,
    // keeping the vertex list in the order the segments are written.
    if (paramListBearingRouter != null)
    {
      List localList = paramListBearingRouter.items;
      for (int i = 0; i < localList.size(); i++)
      {
        collectIds((Gradient)localList.get(i), paramList);
      }
    }
    if (localGradient != null)
    {
      collectIds(localGradient, paramList);
    }
  }

  /**
   * Opens a group shape on the renderer, pushes its frame on groupStack at paramInt and draws the
   * children one level deeper. How the frame is scaled depends on the anchor mode and the depth:
   * "absolute" divides by 635 after scaling and adds the page margins, depth 1 or less divides by
   * 635 without margins, and deeper levels only multiply by scaleFactor.
   */
  private void drawGroup(SheetGroupShapeElement paramParentElement, boolean paramBoolean, String paramString, int paramInt)
    throws ParseException2
  {
    if (paramParentElement.children == null) {
      return;
    }

    // i and j come from the extent element and become left and top, k and m come from the offset
    // element and become the size, n and i1 hold the child extent and i2 and i3 the child offset.
    int i = 0; int j = 0; int k = 0; int m = 0; int n = 0; int i1 = 0;

    if ((paramParentElement.grpSpPr != null) && (paramParentElement.grpSpPr.transformElement != null)) {
      i = Integer.parseInt(paramParentElement.grpSpPr.transformElement.extent.xValue.trim());
      j = Integer.parseInt(paramParentElement.grpSpPr.transformElement.extent.yValue.trim());
    }
    int i2;
    int i3;
    if ((paramParentElement.grpSpPr != null) && (paramParentElement.grpSpPr.transformElement != null)) {
      TransformElement localFlipRotateTransform = paramParentElement.grpSpPr.transformElement;
      if (localFlipRotateTransform.extent != null) {
        i = Integer.parseInt(paramParentElement.grpSpPr.transformElement.extent.xValue.trim());
        j = Integer.parseInt(paramParentElement.grpSpPr.transformElement.extent.yValue.trim());
      }
      if (localFlipRotateTransform.offset != null) {
        k = (int)paramParentElement.grpSpPr.transformElement.offset.width;
        m = (int)paramParentElement.grpSpPr.transformElement.offset.height;
      }
      if (localFlipRotateTransform.childExtent != null) {
        n = Integer.parseInt(paramParentElement.grpSpPr.transformElement.childExtent.xValue.trim());
        i1 = Integer.parseInt(paramParentElement.grpSpPr.transformElement.childExtent.yValue.trim());
      }
      if (localFlipRotateTransform.childOffset != null) {
        i2 = (int)paramParentElement.grpSpPr.transformElement.childOffset.width;
        i3 = (int)paramParentElement.grpSpPr.transformElement.childOffset.height;
      } else {
        i2 = 0;
        i3 = 0;
      }
    } else {
      i2 = 0;
      i3 = 0;
    }
    this.currentItem = new NamedEntry3();
    // Example for the "absolute" branch: i = 635000 with scaleFactor 1.0 gives left = 1000 plus
    // the page's left margin, and k = 1270000 makes right = left + 2000.
    if ((paramString != null) && (paramString.equals("absolute")))
    {
      this.currentItem.styles.setLeft((int)(i * this.drawingContext.scaleFactor / 635.0D) + this.drawingContext.pageLayout.leftMarginFor(0));
      this.currentItem.styles.setTop((int)(j * this.drawingContext.scaleFactor / 635.0D) + this.drawingContext.pageLayout.topMarginFor(0));
      this.currentItem.styles.setRight((int)(this.currentItem.styles.getLeft(0) + k * this.drawingContext.scaleFactor / 635.0D));
      this.currentItem.styles.setBottom((int)(this.currentItem.styles.getTop(0) + m * this.drawingContext.scaleFactor / 635.0D));
    }
    else if (paramInt <= 1)
    {
      this.currentItem.styles.setLeft((int)(i * this.drawingContext.scaleFactor / 635.0D));
      this.currentItem.styles.setTop((int)(j * this.drawingContext.scaleFactor / 635.0D));
      this.currentItem.styles.setRight((int)(this.currentItem.styles.getLeft(0) + k * this.drawingContext.scaleFactor / 635.0D));
      this.currentItem.styles.setBottom((int)(this.currentItem.styles.getTop(0) + m * this.drawingContext.scaleFactor / 635.0D));
    }
    else if (paramInt > 1)
    {
      // Below the top level the values are only multiplied by scaleFactor, without the division by
      // 635 used above.
      this.currentItem.styles.setLeft((int)(i * this.drawingContext.scaleFactor));
      this.currentItem.styles.setTop((int)(j * this.drawingContext.scaleFactor));
      this.currentItem.styles.setRight((int)(this.currentItem.styles.getLeft(0) + k * this.drawingContext.scaleFactor));
      this.currentItem.styles.setBottom((int)(this.currentItem.styles.getTop(0) + m * this.drawingContext.scaleFactor));
    }

    // The group origin rectangle is built from the child extent (left, top) plus the child offset
    // (width, height); in "absolute" mode each part is divided by 635 first.
    GroupShape localDrawingGroup = new GroupShape(this.currentItem.styles);
    // Called without a null check, so paramString must be non-null here even though the check
    // before the frame code allows null.
    if (paramString.equalsIgnoreCase("absolute")) {
      localDrawingGroup.groupLeft = (n / 635);
      localDrawingGroup.groupTop = (i1 / 635);
      localDrawingGroup.groupRight = (i2 / 635 + localDrawingGroup.groupLeft);
      localDrawingGroup.groupBottom = (i3 / 635 + localDrawingGroup.groupTop);
    } else {
      localDrawingGroup.groupLeft = n;
      localDrawingGroup.groupTop = i1;
      localDrawingGroup.groupRight = (i2 + localDrawingGroup.groupLeft);
      localDrawingGroup.groupBottom = (i3 + localDrawingGroup.groupTop);
    }
    DebugLog2.logMessage(2, ">Group ");
    DebugLog2.log(2, "LTRB=%d/%d/%d/%d ", this.currentItem.styles.getLeft(0), this.currentItem.styles.getTop(0), this.currentItem.styles.getRight(0), this.currentItem.styles.getBottom(0));
    DebugLog2.log(2, "origin=%d/%d/%d/%d\n", localDrawingGroup.groupLeft, localDrawingGroup.groupTop, localDrawingGroup.groupRight, localDrawingGroup.groupBottom);
    // Grows the stack when the depth reaches its capacity: at depth 20 with 20 slots the new
    // length is max(21, 40) = 40.
    if (paramInt >= this.groupStack.length) {
      this.groupStack = Arrays.copyOf(this.groupStack, Math.max(paramInt + 1, this.groupStack.length * 2));
    }
    // Only the local depth is advanced; the field groupDepth stays unchanged, so siblings that
    // follow the group still see the caller's depth.
    this.groupStack[(paramInt++)] = localDrawingGroup;
    // Opens the group before its children are written; the addLineBreak after the recursion closes
    // it, so the two calls must stay paired around drawElements.
    this.renderer.addComment(localDrawingGroup);
    DebugLog2.addIndent(2, 4);
    // Children are drawn with paramBoolean true, so drawShape builds a fresh item for each of them
    // instead of reusing currentItem.
    drawElements((ArrayList)paramParentElement.children, true, paramString, paramInt);
    DebugLog2.addIndent(2, -4);
    this.renderer.addLineBreak();
    paramInt--;
  }

  /**
   * Appends every x point and then every y point as Integers: x ["10","20"] and y ["5","6"] give
   * [10, 20, 5, 6]. Each entry must be a decimal string, otherwise parseInt throws.
   */
  private void collectIds(Gradient paramGradient, List paramList)
  {
    int i = 0;
    if (paramGradient == null)
      return;
    List localList1 = paramGradient.xPoints;
    List localList2 = paramGradient.yPoints;

    for (int j = 0; j < localList1.size(); j++) {
      int k = Integer.parseInt((String)localList1.get(j));
      paramList.add(new Integer(k));
    }
    // This loop is bounded by the size of the x list, so yPoints needs at least as many entries as
    // xPoints.
    for (; i < localList1.size(); i++) {
      int k = Integer.parseInt((String)localList2.get(i));
      paramList.add(new Integer(k));
    }
  }

  /**
   * Fills currentItem from a shape element: the name, then the theme style references, then the
   * explicit shape properties. The properties run last so that they override the theme values.
   */
  private void applyShapeProps(ContainerHandler2 paramClientAnchor, String paramString, int paramInt)
    throws ParseException2
  {
    if (paramClientAnchor == null) return;

    if ((paramClientAnchor.nonVisualProps != null) && (paramClientAnchor.nonVisualProps.drawingProps != null)) {
      this.currentItem.name = paramClientAnchor.nonVisualProps.drawingProps.name;
    }
    applyShapeStyle(paramClientAnchor.style);
    // Tells applyLineProps that a theme line exists, so a shape without its own line element keeps
    // the line from lnRef instead of hiding it.
    boolean bool = (paramClientAnchor.style != null) && (paramClientAnchor.style.lnRef != null);
    applyShapeProperties(paramClientAnchor.shapeProps, this.slideRelations, new Boolean(true), paramString, null, paramInt, bool);
  }

  /**
   * Emits a shape with its text. Inside a group, or when no item is prepared, it builds a fresh
   * item from the element; otherwise it reuses the item onEnd has already placed and styled.
   * currentItem and hasTextBody are reset at the end, so every call leaves no shape state behind.
   */
  private void drawShape(ContainerHandler2 paramClientAnchor, boolean paramBoolean, String paramString, int paramInt)
    throws ParseException2
  {
    if ((this.currentItem == null) || (paramBoolean)) {
      this.currentItem = new NamedEntry3();
      applyShapeProps(paramClientAnchor, paramString, paramInt);
    }
    // The shape is opened on the renderer before the text body is processed, so the paragraphs
    // written by applyBodyProps fall inside it; addPageBreak below closes it.
    LayoutHandler localShapeHandler = new LayoutHandler(this.currentItem.styles);

    DebugLog2.log(2, ">Drawing Item type=%d ", this.currentItem.styles.type);
    DebugLog2.log(2, "LTRB=%d/%d/%d/%d\n", this.currentItem.styles.getLeft(0), this.currentItem.styles.getTop(0), this.currentItem.styles.getRight(0), this.currentItem.styles.getBottom(0));

    this.renderer.addShape(localShapeHandler);

    if (paramClientAnchor.textBody != null) {
      DebugLog2.addIndent(2, 4);
      applyBodyProps(paramClientAnchor.textBody);
      DebugLog2.addIndent(2, -4);
    }
    // Word-art bodies are emitted here instead of as paragraphs: "textSlantUp" selects type 172,
    // "textSlantDown" type 173, and any other warp name type 136.
    if ((this.hasTextBody) && (this.textDirection != null)) {
      if (this.textDirection.equalsIgnoreCase("textSlantUp"))
        this.currentItem.styles.type = 172;
      else if (this.textDirection.equalsIgnoreCase("textSlantDown")) {
        this.currentItem.styles.type = 173;
      }
      else this.currentItem.styles.type = 136;

      this.currentItem.styles.writeWordArtText(this.renderer);
    }
    this.renderer.addPageBreak();
    this.currentItem = null;
    this.hasTextBody = false;
  }

  /**
   * Converts custom geometry paths into segment types and a flat vertex list. A first pass counts
   * the segments so the arrays can be sized exactly, and the second pass must step i1 the same way
   * or the indices would not match.
   */
  private void applyGeometryPaths(RepeatedElementHandler paramRepeatedElementHandler)
  {
    this.lineNoFill = false;
    List localList1 = new ArrayList();
    // Any shape with explicit paths is switched to the custom-geometry type 100, replacing a
    // preset type set earlier.
    this.currentItem.styles.type = 100;
    List localList2 = paramRepeatedElementHandler.elements;
    new ArrayList();
    int j = 0; int k = 0;

    // Every point-bearing child counts one segment, and SimpleElement2 children also count in k,
    // because when any of them is present each one is written as two segments.
    for (int m = 0; m < localList2.size(); m++) {
      List localList4 = ((ExtrusionElement)localList2.get(m)).children;
      for (int i2 = 0; i2 < localList4.size(); i2++) {
        if ((localList4.get(i2) instanceof ElementHolder)) j++;
        if ((localList4.get(i2) instanceof BaseHandlerImpl)) j++;
        if ((localList4.get(i2) instanceof ListBearingRouter)) j++;

        if ((localList4.get(i2) instanceof SimpleElement2)) { k++; j++; }
      }
    }
    int n;
    // Example: one ElementHolder, two BaseHandlerImpl and one SimpleElement2 give j = 4 and k = 1,
    // so segmentCount = 5 and the types come out as 2, 0, 0, 3, 4 in child order.
    if (k != 0) {
      this.currentItem.styles.customGeometry.segmentCount = (j + k);
      n = 1;
    } else {
      this.currentItem.styles.customGeometry.segmentCount = j;
      n = 0;
    }

    this.currentItem.styles.customGeometry.segmentTypes = new short[this.currentItem.styles.customGeometry.segmentCount];
    this.currentItem.styles.customGeometry.segmentParams = new short[this.currentItem.styles.customGeometry.segmentCount];

    // i1 is the write position in segmentTypes and runs on across all paths, so the segments of
    // every path end up in one list.
    int i1 = 0;
    for (int m = 0; m < localList2.size(); m++) {
      // The stroke flag is reset for each path, so only the last path decides whether
      // applyLineProps hides the line.
      this.lineNoFill = false;
      ExtrusionElement localExtrusionElement = (ExtrusionElement)localList2.get(m);
      // Each path overwrites the geometry width and height, so the last path that gives them sets
      // the coordinate space.
      if (localExtrusionElement.width != null) {
        this.currentItem.styles.customGeometry.geoRight = localExtrusionElement.width.intValue();
      }
      if (localExtrusionElement.height != null) {
        this.currentItem.styles.customGeometry.geoBottom = localExtrusionElement.height.intValue();
      }
      if ((localExtrusionElement.fill != null) && (localExtrusionElement.fill.value().equals("none"))) {}
      if ((localExtrusionElement.stroke != null) && 
        (!localExtrusionElement.stroke.booleanValue())) {
        this.lineNoFill = true;
      }
      List localList5 = localExtrusionElement.children;

      for (int i3 = 0; i3 < localList5.size(); i3++)
      {
        if (localList5 != null)
        {
          XmlElement3 localXmlElement3 = (XmlElement3)localList5.get(i3);
          if ((localXmlElement3 instanceof ElementHolder)) {
            ElementHolder localElementHolder = (ElementHolder)localXmlElement3;
            this.currentItem.styles.customGeometry.segmentTypes[i1] = 2;
            collectChartIds(localElementHolder, null, null, null, localList1);
            i1++;
          }
          if ((localXmlElement3 instanceof BaseHandlerImpl)) {
            BaseHandlerImpl localBaseHandlerImpl = (BaseHandlerImpl)localXmlElement3;
            this.currentItem.styles.customGeometry.segmentTypes[i1] = 0;
            collectChartIds(null, localBaseHandlerImpl, null, null, localList1);
            i1++;
          }
          if ((localXmlElement3 instanceof ListBearingRouter)) {
            ListBearingRouter localListBearingRouter = (ListBearingRouter)localXmlElement3;
            this.currentItem.styles.customGeometry.segmentTypes[i1] = 1;
            collectChartIds(null, null, null, localListBearingRouter, localList1);
            i1++;
          }

          // With n = 1 a SimpleElement2 writes type 3 with its points followed by a type 4 entry
          // without points; with n = 0 it writes a single type 4 entry carrying the points.
          if ((localXmlElement3 instanceof SimpleElement2)) {
            SimpleElement2 localSimpleElement2 = (SimpleElement2)localXmlElement3;
            if (n == 1) {
              this.currentItem.styles.customGeometry.segmentTypes[i1] = 3;
              collectChartIds(null, null, localSimpleElement2, null, localList1);
              i1++;
              this.currentItem.styles.customGeometry.segmentTypes[i1] = 4;
              i1++;
            } else {
              this.currentItem.styles.customGeometry.segmentTypes[i1] = 4;
              collectChartIds(null, null, localSimpleElement2, null, localList1);
              i1++;
            }
          }
        }
      }
      Boolean localBoolean1 = localExtrusionElement.extrusionOk;
      if ((localExtrusionElement.fill == null) && (this.currentItem.styles.fillStyle == null)) {
        this.currentItem.styles.fillStyle.setFillEnabled(false);
      }
      Boolean localBoolean2 = localExtrusionElement.stroke;
    }
    // Copies the gathered points into vertices; vertexCount is the total of x and y entries
    // appended by collectIds.
    if (localList1 != null) {
      this.currentItem.styles.customGeometry.vertexCount = localList1.size();
      this.currentItem.styles.customGeometry.vertices = new int[this.currentItem.styles.customGeometry.vertexCount];
      for (int m = 0; m < localList1.size(); m++) {
        Integer localInteger = (Integer)localList1.get(m);
        this.currentItem.styles.customGeometry.vertices[m] = localInteger.intValue();
      }
    }
  }

  /**
   * Draws each chart referenced by the graphic frame. Only children of type RelationIdHandler with
   * element id 471 are taken; each is resolved through slideRelations, laid out inside the bounds
   * of currentItem, converted, and written as a group of item shapes and label paragraphs.
   */
  private void drawChart(GraphicFrameElement paramGraphicFrame)
    throws ParseException2
  {
    if (paramGraphicFrame == null) return;

    ChartRenderer localChartRenderer = new ChartRenderer(this.drawingContext);
    // The renderer is created before these checks, but nothing is written when the frame has no
    // graphic or table.
    if ((paramGraphicFrame.graphic == null) || (paramGraphicFrame.graphic.table == null)) return;

    ArrayList localArrayList = (ArrayList)paramGraphicFrame.graphic.table.children;
    if (localArrayList == null) return;

    for (int i = 0; i < localArrayList.size(); i++) {
      Object localObject = localArrayList.get(i);
      if (!(localObject instanceof RelationIdHandler)) continue;
      RelationIdHandler localChartReference = (RelationIdHandler)localObject;
      if (localChartReference.elementId != 471) continue;

      DrawingShape localShape = new DrawingShape();
      localShape.type = 1;
      // Without a current item the chart frame keeps the DrawingShape defaults for its bounds.
      if (this.currentItem != null) {
        localShape.setLeft(this.currentItem.styles.getLeft(0));
        localShape.setTop(this.currentItem.styles.getTop(0));
        localShape.setRight(this.currentItem.styles.getRight(0));
        localShape.setBottom(this.currentItem.styles.getBottom(0));
      }
      DebugLog2.logMessage(2, ">Group [Chart] ");
      DebugLog2.log(2, "LTRB=%d/%d/%d/%d ", localShape.getLeft(0), localShape.getTop(0), localShape.getRight(0), localShape.getBottom(0));
      DebugLog2.addIndent(2, 4);
      IdentifiedItem localIdentifiedItem = new IdentifiedItem(localChartReference.id);
      PackagePart localPackagePart = this.slideRelations.getRelatedPart(localIdentifiedItem);
      // The frame given to the chart afterwards is taken from the chart's own area fields, not
      // from the bounds passed here.
      if (localChartRenderer.chart.setLocation(localShape.getLeft(0), localShape.getRight(0), localShape.getTop(0), localShape.getBottom(0))) {
        DrawState localChartFrame = new DrawState();
        localChartFrame.bounds = new StatsSnapshot();
        localChartFrame.bounds.left = localChartRenderer.chart.areaLeft;
        localChartFrame.bounds.top = localChartRenderer.chart.areaTop;
        localChartFrame.bounds.right = localChartRenderer.chart.areaWidth;
        localChartFrame.bounds.bottom = localChartRenderer.chart.areaHeight;
        localChartRenderer.chart.chartArea = new DrawState(localChartFrame);
        // Loading needs the document context so the chart part can be parsed with the same
        // settings as the drawing part.
        localChartRenderer.loadChart(localPackagePart, this.partContext);
        if ((localChartRenderer.chart.getDefaultTextStyle() != null) && (localChartRenderer.chart.getDefaultTextStyle().name != null)) {
          this.drawingContext.applyFont(localChartRenderer.chart.getDefaultTextStyle());
        }
        localChartRenderer.chart.convert();
        // A failed conversion returns from drawChart itself, so any later chart references in the
        // same frame are not drawn.
        if (localChartRenderer.chart.failed) {
          if ((localChartRenderer.chart.hostWidth > 0) && (localChartRenderer.chart.hostHeight > 0)) {
            DebugLog2.logMessage(2, "Chart not supportted. \n");
          }
          return;
        }
        if (localChartRenderer.chart.hostRegion == null) {
          return;
        }
        // The host region is zoomed by the sheet's scale factor and opens a group that the
        // addLineBreak after the label loop closes.
        localChartRenderer.chart.hostRegion.zoom = this.drawingContext.scaleFactor;
        this.renderer.addComment(localChartRenderer.chart.hostRegion);
        int j = localChartRenderer.chart.drawElements.size();
        for (int k = 0; k < j; k++) {
          DrawingShape localItemShape = (DrawingShape)localChartRenderer.chart.drawElements.get(k);
          DebugLog2.logMessage(2, ">Drawing Item [chart]\n");
          DebugLog2.log(2, "  drawxml: draw item, left = %d, top = %d, right = %d, bottom = %d\n", localItemShape.getLeft(0), localItemShape.getTop(0), localItemShape.getRight(0), localItemShape.getBottom(0));
          DebugLog2.log(2, "  drawxml: draw item, type = %d, number = %d\n", localItemShape.type, k);
          // Items outside the chart's own region are logged and dropped; each accepted item is
          // written as one shape paired with addPageBreak.
          if (localChartRenderer.chart.isInside(localItemShape)) {
            this.renderer.addShape(new LayoutHandler(localItemShape));
            this.renderer.addPageBreak();
          } else {
            DebugLog2.log(1, "!!! Skipping invalid chart item TLBR=%d/%d/%d/%d\n", localItemShape.getTop(0), localItemShape.getLeft(0), localItemShape.getBottom(0), localItemShape.getRight(0));
          }
        }
        if (localChartRenderer.chart.elements != null) {
          for (int k = 0; k < localChartRenderer.chart.elements.size(); k++) {
            DrawingShape localLabelShape = localChartRenderer.chart.buildElementView(k);
            LayoutOptions localChartLabel = (LayoutOptions)localChartRenderer.chart.elements.get(k);
            DebugLog2.log(flagValue(2), "drawGOText: draw text, left = %d, top = %d, right = %d, bottom = %d\n", localLabelShape.getLeft(0), localLabelShape.getTop(0), localLabelShape.getRight(0), localLabelShape.getBottom(0));
            DebugLog2.log(flagValue(2), "text = %s\n", localChartLabel.label);
            if (localChartRenderer.chart.isInside(localLabelShape)) {
              // Wrapping labels get autofit and fixed insets of 91440 left and right and 45720 top
              // and bottom before the shape is added.
              if (localChartLabel.wrapText) {
                localLabelShape.textAutoFit = true;
                localLabelShape.textRightInset = 91440;
                localLabelShape.textLeftInset = 91440;
                localLabelShape.textTopInset = 45720;
                localLabelShape.textBottomInset = 45720;
              }
              this.renderer.addShape(new LayoutHandler(localLabelShape));
              // Each label is a shape holding one paragraph: addHyperlink opens the paragraph,
              // addText writes the label, addBookmark closes it, and addPageBreak closes the
              // shape.
              CellAlignment localParagraphProps2 = new CellAlignment();
              localParagraphProps2.alignment = localChartLabel.offsetY;
              DebugLog2.logMessage(flagValue(2), ">Para [drawGO]\n");
              DebugLog2.addIndent(2, 4);
              this.renderer.addHyperlink(localParagraphProps2);
              DebugLog2.log(flagValue(2), "[%s]\n", localChartLabel.label);
              TextStyle2 localFontRun = localChartLabel.getDataFormat();
              if (localFontRun == null) {
                localFontRun = localChartRenderer.chart.getDefaultTextStyle();
              }
              // A label without its own format uses the chart's default text style, and the size
              // is multiplied by scaleFactor on that style object itself.
              localFontRun.rawSize = (int)(localFontRun.rawSize * this.drawingContext.scaleFactor);
              this.renderer.addText(localChartLabel.label, localFontRun);
              this.renderer.addBookmark();
              DebugLog2.addIndent(2, -4);
              this.renderer.addPageBreak();
            }
          }
        }
        this.renderer.addLineBreak();
      }
      DebugLog2.addIndent(2, -4);
    }
  }

  /**
   * Starts a paragraph from the stored paragraph fields. The first-line indent is (marginLeft +
   * indentFirstLine) / 635, so 457200 + 0 gives 720, and a hanging indent of -457200 against
   * 457200 gives 0. paramInt is the font size in hundredths of a point and scales the point
   * spacing.
   */
  private void startParagraph(Boolean paramBoolean, int paramInt)
    throws ParseException2
  {
    CellAlignment localParagraphProps2 = new CellAlignment();
    localParagraphProps2.atLeastHeight = true;

    if ((this.marginLeft != null) && (this.indentFirstLine != null)) {
      localParagraphProps2.firstIndent = ((this.marginLeft.intValue() + this.indentFirstLine.intValue()) / 635);
    }
    // "ctr" maps to 1 and "r" to 2; "l", any other value and a missing alignment all give 0.
    if (this.alignment != null)
      if (this.alignment.equals("ctr"))
        localParagraphProps2.alignment = 1;
      else if (this.alignment.equals("l"))
        localParagraphProps2.alignment = 0;
      else if (this.alignment.equals("r")) {
        localParagraphProps2.alignment = 2;
      }
      else localParagraphProps2.alignment = 0;
    else {
      localParagraphProps2.alignment = 0;
    }
    // Space before prefers the percentage; the point value is used only when no percentage is set.
    // It is divided by 635 and multiplied by paramInt / 100, in integer steps.
    if (this.spaceBeforePct > 0) {
      localParagraphProps2.indentWidth = this.spaceBeforePct;
    } else if (this.spaceBeforePts > 0) {
      localParagraphProps2.indentWidth = (this.spaceBeforePts / 635 * (paramInt / 100));
    }
    else localParagraphProps2.indentWidth = 0;

    // Space after checks the other way round: points first, then the percentage.
    if (this.spaceAfterPts > 0) {
      localParagraphProps2.cachedWidth = (this.spaceAfterPts / 635 * (paramInt / 100));
    } else if (this.spaceAfterPct > 0) {
      localParagraphProps2.cachedWidth = this.spaceAfterPct;
    }
    else localParagraphProps2.cachedWidth = 0;

    DebugLog2.logMessage(2, ">Para [startPara]\n");
    DebugLog2.addIndent(2, 4);
    this.renderer.addHyperlink(localParagraphProps2);
  }

  /**
   * Stores literal numeric guide arguments for guide paramInt; each non-null argument must be a
   * decimal string, otherwise parseInt throws.
   */
  private void setGuideValues(String paramString1, String paramString2, String paramString3, int paramInt)
  {
    if (paramString1 != null) this.currentItem.styles.customGeometry.guideArg1[paramInt] = Integer.parseInt(paramString1);
    if (paramString2 != null) this.currentItem.styles.customGeometry.guideArg2[paramInt] = Integer.parseInt(paramString2);
    if (paramString3 != null) this.currentItem.styles.customGeometry.guideArg3[paramInt] = Integer.parseInt(paramString3);
  }

  /**
   * Writes one text run, or for a word-art body adds the run to the shape. A null text marks the
   * end of a paragraph and only closes it with addBookmark. paramInteger is the paragraph's
   * default size in hundredths of a point, used when the run has no size of its own.
   */
  private void drawTextRun(String paramString, RunProperties2 paramRunProperties2, Integer paramInteger)
    throws ParseException2
  {
    TextStyle2 localFontRun = new TextStyle2(this.renderer.context);
    // currentItem.index holds the font reference colour from applyShapeStyle; -1 means none,
    // leaving the style's default colour.
    if (this.currentItem.index != -1)
      localFontRun.color = this.currentItem.index;
    if (paramString == null)
    {
      this.renderer.addBookmark();
      return;
    }
    // Runs without properties get an empty RunProperties2 so the checks below can read its fields
    // without null tests on the object itself.
    if (paramRunProperties2 == null)
      paramRunProperties2 = new RunProperties2(-1, -1);
    if ((paramRunProperties2.lineEffect != null) && (paramRunProperties2.lineEffect.typeface != null)) {
      localFontRun.name = paramRunProperties2.lineEffect.typeface;
    }
    // Size in hundredths of a point becomes the renderer's half-point size: 1800 / 100 * 2 = 36 at
    // scale 1.0, and 1050 gives 20 because the division truncates first.
    if (paramRunProperties2.fontSize != null)
      localFontRun.rawSize = ((int)(paramRunProperties2.fontSize.intValue() / 100 * 2 * this.drawingContext.scaleFactor));
    else {
      localFontRun.rawSize = ((int)(paramInteger.intValue() / 100 * 2 * this.drawingContext.scaleFactor));
    }
    if ((paramRunProperties2.bold != null) && (paramRunProperties2.bold.booleanValue()))
      localFontRun.bold = paramRunProperties2.bold.booleanValue();
    if ((paramRunProperties2.italic != null) && (paramRunProperties2.italic.booleanValue()))
      localFontRun.italic = paramRunProperties2.italic.booleanValue();
    if (paramRunProperties2.underline != null) {
      String str = paramRunProperties2.underline.value();
      if (str != null) {
        localFontRun.kind = UnderlineStyles.codeFor(str);
      }
    }
    // "sngStrike" sets fallbackFontName, "dblStrike" sets italicFlag, and "noStrike" clears
    // fallbackFontName only.
    if (paramRunProperties2.strike != null) {
      String str = paramRunProperties2.strike.value();
      if (str.equals("sngStrike"))
        localFontRun.fallbackFontName = true;
      else if (str.equals("dblStrike"))
        localFontRun.italicFlag = true;
      else if (str.equals("noStrike")) {
        localFontRun.fallbackFontName = false;
      }
    }
    // "all" sets tracking, "none" clears it, and "small" sets smallCaps.
    if (paramRunProperties2.caption != null) {
      String str = paramRunProperties2.caption.value();
      if (str.equals("all")) localFontRun.tracking = true;
      else if (str.equals("none")) localFontRun.tracking = false;
      else if (str.equals("small")) {
        localFontRun.smallCaps = true;
      }
    }
    if (paramRunProperties2.noProof != null)
    {
      paramRunProperties2.noProof.booleanValue();
    }
    // Negative baselines set script position 2 and positive ones position 1, with the ratio in
    // hundredths: -30000 gives 30000 / 1000 = 30 and a ratio of 0.3.
    if (paramRunProperties2.baseline != null) {
      int i = Integer.parseInt(paramRunProperties2.baseline);
      if (i < 0) {
        float f = -i / 1000;
        localFontRun.scriptPosition = 2;
        localFontRun.strikeOffsetRatio = (f / 100.0F);
      } else if (i > 0) {
        float f = i / 1000;
        localFontRun.scriptPosition = 1;
        localFontRun.underlineOffsetRatio = (f / 100.0F);
      }
    }
    // A run colour replaces the default only when resolveColor finds one, since -1 means no
    // colour.
    if (paramRunProperties2.dashProps != null) {
      int j = resolveColor(paramRunProperties2.dashProps.colors, paramRunProperties2.dashProps.borders, paramRunProperties2.dashProps.styles, -1, new Boolean(false), null);

      if (j != -1) localFontRun.color = j;
    }
    if ((paramRunProperties2.graphicFrame != null) && (paramRunProperties2.graphicFrame != null) && (paramRunProperties2.graphicFrame.rgbColor != null))
    {
      localFontRun.fillIndex = paramRunProperties2.graphicFrame.rgbColor.styleId.getInt();
    }

    // Shadow settings are only read for word art and are written onto the shape, not onto the run.
    if ((paramRunProperties2.highlight != null) && (this.hasTextBody) && (paramRunProperties2.highlight.shadowEffect != null)) {
      if (paramRunProperties2.highlight.shadowEffect.glowChild != null) {
        this.currentItem.styles.shadowColor = resolveColor(paramRunProperties2.highlight.shadowEffect.glowChild, paramRunProperties2.highlight.shadowEffect.reflectionChild, paramRunProperties2.highlight.shadowEffect.textChild, -1, null, null);

        this.currentItem.styles.hasShadow = true;
        if (paramRunProperties2.highlight.shadowEffect.glowChild.children != null) {
          for (int k = 0; k < paramRunProperties2.highlight.shadowEffect.glowChild.children.size(); k++) {
            if ((paramRunProperties2.highlight.shadowEffect.glowChild.children.get(k) instanceof ColorTransform)) {
              ColorTransform localColorTransform = (ColorTransform)paramRunProperties2.highlight.shadowEffect.glowChild.children.get(k);
              if (localColorTransform.elementId == 225) {
                // Opacity is scaled from 100000 to 65536, so 50000 gives 32768.
                this.currentItem.styles.shadowOpacity = ((int)(Float.parseFloat(localColorTransform.value) / 100000.0F * 65536.0F));
              }
            }
          }
        }
      }

      // The X scale is divided as an integer and the Y scale as a float: 150000 gives 1 for X and
      // 1.5 for Y.
      if (paramRunProperties2.highlight.shadowEffect.scaleX != null) {
        this.currentItem.styles.shadowScaleX = (Integer.parseInt(paramRunProperties2.highlight.shadowEffect.scaleX) / 100000);
      }
      if (paramRunProperties2.highlight.shadowEffect.scaleY != null) {
        this.currentItem.styles.shadowScaleY = (Float.parseFloat(paramRunProperties2.highlight.shadowEffect.scaleY) / 100000.0F);
      }
    }

    // For word art the run's outline, gradient, blip and pattern settings style the whole shape;
    // the line is first reset to visible with colour 0 before applyLineProps applies the outline.
    if ((paramRunProperties2.color != null) && (this.hasTextBody)) {
      this.currentItem.styles.lineStyle.color = 0;
      this.currentItem.styles.lineStyle.hidden = false;
      applyLineProps(paramRunProperties2.color, new Boolean(true), new Boolean(false));
    }
    if ((paramRunProperties2.hyperlink != null) && (this.hasTextBody))
      applyGradientFill(paramRunProperties2.hyperlink, -1, new Boolean(false), this.colorMap);
    if ((paramRunProperties2.fill != null) && (this.hasTextBody))
      applyBlipFill(paramRunProperties2.fill, this.slideRelations, true, false, true);
    if ((paramRunProperties2.shapeProps != null) && (this.hasTextBody))
      applyStyleRefs(paramRunProperties2.shapeProps, -1, false);
    // Character spacing is divided by 100 and multiplied by 20: 300 gives 60. Kerning below is
    // divided by 100 and doubled: 1200 gives 24.
    if (paramRunProperties2.charSpacing != null) {
      localFontRun.letterSpacing = (Integer.parseInt(paramRunProperties2.charSpacing) / 100 * 20);
    }
    if (paramRunProperties2.kerning != null) {
      localFontRun.rightOffset = (paramRunProperties2.kerning.intValue() / 100 * 2);
    }
    // The bullet size uses the percentage when it is set, otherwise the absolute value: a
    // percentage of 75 with a 1800 default gives 75 * 1800 / 10000 * 2 = 26.
    if (this.fontScalePct != null)
      this.computedFontSize = (this.fontScalePct.intValue() * paramInteger.intValue() / 10000 * 2);
    else if (this.fontScaleAbs != null)
      this.computedFontSize = (this.fontScaleAbs.intValue() * 2);
    // The bullet is written before the first run only, and only when a bullet font is set together
    // with either a bullet character or a numbering label.
    if (this.inTextRun)
    {
      TextStyle2 localBulletRun = localFontRun.copy();

      // The bullet copies the run style and then takes the bullet font, colour and size, so the
      // run's bold, italic and underline carry over to it.
      if (((this.fontFace != null) && (this.bulletText != null)) || ((this.fontFace != null) && (this.autoNumText != null)))
      {
        localBulletRun.name = this.fontFace;
        if (this.defaultColor != null)
          localBulletRun.color = packRgb(this.defaultColor.red, this.defaultColor.green, this.defaultColor.blue);
        // A numbering label replaces the bullet character; noBullet without a label writes an
        // empty bullet. noBullet is set for every paragraph by applyBodyProps, which must run
        // before this point.
        if (this.autoNumText != null)
          this.bulletText = this.autoNumText;
        if ((this.noBullet.booleanValue()) && (this.autoNumText == null)) {
          this.bulletText = "";
          localBulletRun.letterSpacing = 0;
        }
        if (this.computedFontSize != 0) {
          localBulletRun.rawSize = (int)(this.computedFontSize * this.drawingContext.scaleFactor);
        }
        DebugLog2.log(2, "[%s]\n", this.bulletText);
        this.renderer.addText(this.bulletText, localBulletRun);
      }
    }
    DebugLog2.log(2, "[%s]\n", paramString);

    // A run whose font name is empty gets a fixed default face name.
    if (localFontRun.name.equals("")) {
      localFontRun.name = "Times-New-Roman";
    }
    // Word-art runs are joined with a newline into the shape's text, and the last run's bold,
    // italic, size and face overwrite the earlier ones; normal runs are written to the renderer.
    if (this.hasTextBody) {
      if (this.currentItem.styles.wordArt.text.equals("")) {
        this.currentItem.styles.wordArt.text = paramString;
      } else {
        this.currentItem.styles.wordArt.text = this.currentItem.styles.wordArt.text.concat("\n");
        this.currentItem.styles.wordArt.text = this.currentItem.styles.wordArt.text.concat(paramString);
      }
      this.currentItem.styles.wordArt.outlined = localFontRun.bold;
      this.currentItem.styles.wordArt.hidden = localFontRun.italic;
      this.currentItem.styles.wordArt.size = localFontRun.rawSize;
      this.currentItem.styles.wordArt.fontName = localFontRun.name;
      this.currentItem.styles.fillStyle.setFillEnabled(true);
      // The fill takes the run colour only when the run has no pattern or gradient of its own, so
      // those applied above are not overwritten.
      if ((paramRunProperties2.shapeProps == null) && (paramRunProperties2.hyperlink == null))
        this.currentItem.styles.fillStyle.fillColor = localFontRun.color;
    }
    else
    {
      this.renderer.addText(paramString, localFontRun);
    }
  }

  /**
   * Draws each child of a group in list order by element id: connector, chart frame, nested group,
   * picture or shape. Unknown ids are logged and skipped, so one unsupported child does not stop
   * the rest.
   */
  private void drawElements(ArrayList paramList, boolean paramBoolean, String paramString, int paramInt)
    throws ParseException2
  {
    for (XmlElement3 localXmlElement3 : (ArrayList<XmlElement3>)paramList) {
      switch (localXmlElement3.elementId)
      {
      case 611:
        drawConnector((PublishedMacro)localXmlElement3, paramBoolean, paramString, paramInt);
        break;
      case 932:
        drawChart((GraphicFrameElement)localXmlElement3);
        break;
      case 957:
        drawGroup((SheetGroupShapeElement)localXmlElement3, paramBoolean, paramString, paramInt);
        break;
      case 1414:
        drawPicture((MacroElement)localXmlElement3, paramBoolean, paramString, paramInt);
        break;
      case 1755:
        drawShape((ContainerHandler2)localXmlElement3, paramBoolean, paramString, paramInt);
        break;
      default:
        DebugLog2.log(2, "Unknown element in slide: %d\n", localXmlElement3.elementId);
      }
    }
  }

  /**
   * Resolves named guide arguments for guide paramInt: "w" becomes 322, "h" becomes 323, and any
   * other name becomes the index of an earlier guide of that name, or 0 when no such guide exists,
   * cast to short.
   */
  private void lookupIntAndSetValues(HashMap paramHashMap, String paramString1, String paramString2, String paramString3, int paramInt)
  {
    short s;
    if (paramString1 != null) {
      if (paramString1.equals("w"))
        this.currentItem.styles.customGeometry.guideArg1[paramInt] = 322;
      else if ((paramString1 != null) && (paramString1.equals("h"))) {
        this.currentItem.styles.customGeometry.guideArg1[paramInt] = 323;
      } else {
        s = (short)lookupInt(paramHashMap, paramString1);
        this.currentItem.styles.customGeometry.guideArgTemp[paramInt] = s;
        this.currentItem.styles.customGeometry.guideArg1[paramInt] = this.currentItem.styles.customGeometry.guideArgTemp[paramInt];
      }

      this.currentItem.styles.customGeometry.guideOps[paramInt] += 131072;
    }
    if (paramString2 != null) {
      if (paramString2.equals("w"))
        this.currentItem.styles.customGeometry.guideArg2[paramInt] = 322;
      else if ((paramString2 != null) && (paramString2.equals("h"))) {
        this.currentItem.styles.customGeometry.guideArg2[paramInt] = 323;
      } else {
        s = (short)lookupInt(paramHashMap, paramString2);
        this.currentItem.styles.customGeometry.guideArgTemp[paramInt] = s;
        this.currentItem.styles.customGeometry.guideArg2[paramInt] = this.currentItem.styles.customGeometry.guideArgTemp[paramInt];
      }

      this.currentItem.styles.customGeometry.guideOps[paramInt] += 262144;
    }
    if (paramString3 != null) {
      if (paramString3.equals("w"))
        this.currentItem.styles.customGeometry.guideArg3[paramInt] = 322;
      else if ((paramString3 != null) && (paramString3.equals("h"))) {
        this.currentItem.styles.customGeometry.guideArg3[paramInt] = 323;
      } else {
        s = (short)lookupInt(paramHashMap, paramString3);
        this.currentItem.styles.customGeometry.guideArgTemp[paramInt] = s;
        this.currentItem.styles.customGeometry.guideArg3[paramInt] = this.currentItem.styles.customGeometry.guideArgTemp[paramInt];
      }

      this.currentItem.styles.customGeometry.guideOps[paramInt] += 524288;
    }
  }

  /**
   * Sets the operation code first and then the arguments, because named arguments add their bits
   * on top of the code. An operator not in the list leaves the slot as allocated, which is 0, the
   * code used for "+-".
   */
  private void applyGuideFormula(HashMap guideIndexes, String operator, String arg1, String arg2, String arg3, int guideIndex)
  {
    if (operator.equals("*/")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 1;
    if (operator.equals("+-")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 0;
    if (operator.equals("?:")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 6;
    if (operator.equals("abs")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 3;
    if (operator.equals("at2")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 8;
    if (operator.equals("cat2")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 11;
    if (operator.equals("cos")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 10;
    if (operator.equals("max")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 5;
    if (operator.equals("min")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 4;
    if (operator.equals("mod")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 7;
    if (operator.equals("sat2")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 12;
    if (operator.equals("sin")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 9;
    if (operator.equals("sqrt")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 13;
    if (operator.equals("tan")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 16;
    if (operator.equals("val")) this.currentItem.styles.customGeometry.guideOps[guideIndex] = 17;

    // Each argument is classified by its first character: a digit makes it a literal, a letter
    // makes it a name. Other leading characters, such as a minus sign, leave the slot unset, and
    // an empty string makes charAt throw.
    if (arg1 != null) {
      char c = arg1.charAt(0);

      if (Character.isDigit(c)) {
        setGuideValues(arg1, null, null, guideIndex);
      }
      if (Character.isLetter(c)) {
        lookupIntAndSetValues(guideIndexes, arg1, null, null, guideIndex);
      }
    }
    if (arg2 != null) {
      char c = arg2.charAt(0);

      if (Character.isDigit(c)) {
        setGuideValues(null, arg2, null, guideIndex);
      }
      if (Character.isLetter(c)) {
        lookupIntAndSetValues(guideIndexes, null, arg2, null, guideIndex);
      }
    }
    if (arg3 != null) {
      char c = arg3.charAt(0);

      if (Character.isDigit(c)) {
        setGuideValues(null, null, arg3, guideIndex);
      }
      if (Character.isLetter(c))
        lookupIntAndSetValues(guideIndexes, null, null, arg3, guideIndex);
    }
  }

  private void scanElements(ChildList3 paramChildList3)
  {
    List localList = paramChildList3.children;
    if (localList == null) {
      return;
    }
    for (int i = 0; i < localList.size(); i++) {
      XmlElement3 localXmlElement3 = (XmlElement3)localList.get(i);
    }
  }

  /**
   * Styles a picture: theme references, then shape properties, then the blip. The blip flags ask
   * applyBlipFill to render the image as a metafile and set type 75 instead of storing the bytes
   * as a picture fill.
   */
  private void drawPictureBody(MacroElement paramSpreadsheetShape, String paramString, int paramInt)
    throws ParseException2
  {
    if (paramSpreadsheetShape == null) return;

    applyShapeStyle(paramSpreadsheetShape.formatting);

    // True when the theme supplies a line, so applyLineProps does not hide it when the picture has
    // no line element.
    boolean j = (paramSpreadsheetShape.formatting != null) && (paramSpreadsheetShape.formatting.lnRef != null);
    applyShapeProperties(paramSpreadsheetShape.colorScheme, this.slideRelations, new Boolean(true), paramString, null, paramInt, j);

    if (paramSpreadsheetShape.pageSetup != null)
      applyBlipFill(paramSpreadsheetShape.pageSetup, this.slideRelations, false, true, true);
  }

  /**
   * Always starts from a fresh item. Inside a group only drawPictureBody runs and no shape is
   * added here; outside a group an item with default styles is added and closed at once.
   */
  private void drawPicture(MacroElement paramSpreadsheetShape, boolean paramBoolean, String paramString, int paramInt)
    throws ParseException2
  {
    this.currentItem = new NamedEntry3();
    if (paramBoolean) {
      drawPictureBody(paramSpreadsheetShape, paramString, paramInt);
    } else {
      LayoutHandler localShapeHandler = new LayoutHandler(this.currentItem.styles);

      DebugLog2.log(2, ">Drawing Item type=%d [pic] ", this.currentItem.styles.type);
      DebugLog2.log(2, "LTRB=%d/%d/%d/%d\n", this.currentItem.styles.getLeft(0), this.currentItem.styles.getTop(0), this.currentItem.styles.getRight(0), this.currentItem.styles.getBottom(0));

      this.renderer.addShape(localShapeHandler);
      this.renderer.addPageBreak();
    }
    this.currentItem = null;
  }

  /**
   * Reads preset adjust values named "adj" or "adjN" with a formula "val X" and stores them scaled
   * onto 21600 or 10800 units. Any exception for one entry, such as a name shorter than three
   * characters, is logged and the loop moves on to the next entry.
   */
  private void applyShapeAdjustments(ItemContainer5 paramItemContainer5, double paramDouble)
  {
    if (paramItemContainer5 == null) {
      return;
    }
    ArrayList localArrayList = (ArrayList)paramItemContainer5.items;
    if (localArrayList == null) {
      return;
    }
    for (int i = 0; i < localArrayList.size(); i++) {
      try {
        FormulaField localFormulaField = (FormulaField)localArrayList.get(i);
        String str1 = localFormulaField.name;
        String str2 = localFormulaField.formula;
        int j;
        if (str1.substring(0, 3).equals("adj")) {
          int k;
          // A bare "adj" is treated as adjustment 1.
          if (str1.substring(3).equals("")) {
            k = 1;
          } else {
            k = Integer.parseInt(str1.substring(3));
          }
          String[] arrayOfString = str2.split(" ");
          if ((arrayOfString.length > 1) && (arrayOfString[0].equals("val"))) {
            int m = Integer.parseInt(arrayOfString[1]);
            int n = 0;
            int i1 = 0;
            switch (this.currentItem.styles.type)
            {
            // Type 13 swaps the slots: adj1 is scaled from 100000 onto 10800 from the far end into
            // slot 2, and adj2 from 200000 onto 21600 from the far end into slot 1. 50000 for adj1
            // gives 10800 - 5400 = 5400. Other numbers leave n at 0 and are logged as unknown.
            case 13:
              switch (k) {
              case 1:
                i1 = scaleValue(m, 100000, 10800, true);
                n = 2;
                break;
              case 2:
                i1 = scaleValue(m, 200000, 21600, true);
                n = 1;
                break;
              default:
                break;
              }
              break;
            // Type 15 first multiplies the value by the height-to-width ratio passed by
            // applyShapeProperties, then scales from the far end.
            case 15:
              m = (int)(m * paramDouble);
              i1 = scaleValue(m, 100000, 21600, true);
              n = k;
              break;
            // Other types scale directly: 25000 becomes 5400 in the slot of the same number.
            default:
              i1 = scaleValue(m, 100000, 21600, false);
              n = k;
              break;
            }
            DebugLog2.log(2, "Setting adjustment %d:%d (was %d:%d)\n", n, i1, k, m);

            // Only slots 1 to 9 exist; a higher number falls to the log line below.
            switch (n) {
            case 1:
              this.currentItem.styles.customGeometry.adjust1 = i1;
              j = 1;
              break;
            case 2:
              this.currentItem.styles.customGeometry.adjust2 = i1;
              j = 1;
              break;
            case 3:
              this.currentItem.styles.customGeometry.adjust3 = i1;
              j = 1;
              break;
            case 4:
              this.currentItem.styles.customGeometry.adjust4 = i1;
              j = 1;
              break;
            case 5:
              this.currentItem.styles.customGeometry.adjust5 = i1;
              j = 1;
              break;
            case 6:
              this.currentItem.styles.customGeometry.adjust6 = i1;
              j = 1;
              break;
            case 7:
              this.currentItem.styles.customGeometry.adjust7 = i1;
              j = 1;
              break;
            case 8:
              this.currentItem.styles.customGeometry.adjust8 = i1;
              j = 1;
              break;
            case 9:
              this.currentItem.styles.customGeometry.adjust9 = i1;
              j = 1;
              break;
            default:
              j = 0;
              break;
            }
          } else {
            j = 0;
          }
        } else {
          j = 0;
        }

        if (j == 0)
          DebugLog2.logMessage(2, "Unknown adjust name=" + str1 + " fmla=" + str2 + "\n");
      } catch (Exception localException) {
        DebugLog2.logMessage(2, "Skipping exception in parseAvLst\n");
      }
    }
  }

  /**
   * Styles a connector from its theme references and shape properties. Placement scaling is used
   * only when an anchor mode is given; with a null mode the transform values are copied unscaled.
   */
  private void drawConnectorBody(PublishedMacro paramSpreadsheetShape, String paramString, int paramInt)
    throws ParseException2
  {
    if (paramSpreadsheetShape == null) return;

    applyShapeStyle(paramSpreadsheetShape.style);
    boolean bool1 = (paramSpreadsheetShape.style != null) && (paramSpreadsheetShape.style.lnRef != null);

    boolean bool2 = paramString == null ? false : true;

    applyShapeProperties(paramSpreadsheetShape.frame, this.slideRelations, Boolean.valueOf(bool2), paramString, null, paramInt, bool1);
  }

  /**
   * Builds, emits and clears a connector item in one call; the paramBoolean argument does not
   * change the result.
   */
  private void drawConnector(PublishedMacro paramSpreadsheetShape, boolean paramBoolean, String paramString, int paramInt)
    throws ParseException2
  {
    this.currentItem = new NamedEntry3();
    drawConnectorBody(paramSpreadsheetShape, paramString, paramInt);
    LayoutHandler localShapeHandler = new LayoutHandler(this.currentItem.styles);

    DebugLog2.log(2, ">Drawing Item type=%d [cxn] ", this.currentItem.styles.type);
    DebugLog2.log(2, "LTRB=%d/%d/%d/%d\n", this.currentItem.styles.getLeft(0), this.currentItem.styles.getTop(0), this.currentItem.styles.getRight(0), this.currentItem.styles.getBottom(0));

    this.renderer.addShape(localShapeHandler);
    this.renderer.addPageBreak();
    this.currentItem = null;
  }

  /**
   * Places the item from cell anchors: the from anchor sets left and top, the to anchor sets right
   * and bottom, each through the sheet's column and row pixel conversion. One-cell anchors pass a
   * null second anchor, leaving right and bottom to the transform in applyShapeProperties.
   */
  private void setAnchorBounds(ColumnFilterElement paramClientAnchor1, ColumnFilterElement paramClientAnchor2)
  {
    if (paramClientAnchor1 != null) {
      // The offset inside the column comes from pattern and the offset inside the row from filter,
      // each parsed as a decimal string.
      int i = paramClientAnchor1.columns;
      int j = Integer.parseInt(paramClientAnchor1.pattern);
      this.currentItem.styles.setLeft(this.drawingContext.columnWidthPx(i, j, false));

      i = paramClientAnchor1.row;
      j = Integer.parseInt(paramClientAnchor1.filter);
      this.currentItem.styles.setTop(this.drawingContext.rowHeightPx(i, j, false));
    }

    if (paramClientAnchor2 != null) {
      int i = paramClientAnchor2.columns;
      int j = Integer.parseInt(paramClientAnchor2.pattern);
      this.currentItem.styles.setRight(this.drawingContext.columnWidthPx(i, j, false));

      i = paramClientAnchor2.row;
      j = Integer.parseInt(paramClientAnchor2.filter);
      this.currentItem.styles.setBottom(this.drawingContext.rowHeightPx(i, j, false));
    }
  }

  private void scanSeriesRefs(ListElement13 paramSpreadsheetShapeProperties)
  {
    List localList = paramSpreadsheetShapeProperties.children;
    if (localList == null)
      return;
    for (int i = 0; i < localList.size(); i++) {
      AngleElement localAngleElement = (AngleElement)localList.get(i);
      List localList1 = localAngleElement.gradient.xPoints;
      List localList2 = localAngleElement.gradient.yPoints;
    }
  }

  /**
   * Sets the text rectangle of a custom shape from the last entry of each edge list. "t" and "l"
   * give 0, "b" and "r" give the geometry height and width, a number is divided by 635, and a
   * letter name stores 65536 plus lookupValue, whatever lookupInt last returned.
   */
  private void applyConnectionSites(Outline outline)
  {
    String right = null;
    List bottoms = outline.bottoms;
    List tops = outline.tops;
    List lefts = outline.lefts;
    List rights = outline.rights;
    // All four lists must be non-null and non-empty, or the size call and the equals calls below
    // throw NullPointerException. The two arrays hold two values each regardless of inscribeCount.
    this.currentItem.styles.customGeometry.inscribeCount = bottoms.size();
    this.currentItem.styles.customGeometry.inscribeX = new int[2];
    this.currentItem.styles.customGeometry.inscribeY = new int[2];
    String bottom;
    if (bottoms != null) {
      bottom = null;
      for (int i = 0; i < bottoms.size(); i++)
        bottom = (String)bottoms.get(i);
    }
    else {
      bottom = null;
    }
    String top;
    if (tops != null) {
      top = null;
      for (int i = 0; i < tops.size(); i++)
        top = (String)tops.get(i);
    }
    else {
      top = null;
    }
    String left;
    if (lefts != null) {
      left = null;
      for (int i = 0; i < lefts.size(); i++)
        left = (String)lefts.get(i);
    }
    else {
      left = null;
    }
    if (rights != null) {
      for (int i = 0; i < rights.size(); i++)
        right = (String)rights.get(i);
    }
    if (bottom.equals("b")) {
      this.currentItem.styles.customGeometry.inscribeY[1] = this.currentItem.styles.customGeometry.geoBottom;
    } else {
      // For example "1270000" stores 2000 for the bottom edge.
      char c = bottom.charAt(0);
      if (Character.isDigit(c))
        this.currentItem.styles.customGeometry.inscribeY[1] = (Integer.parseInt(bottom) / 635);
      else if (Character.isLetter(c))
        this.currentItem.styles.customGeometry.inscribeY[1] = (this.lookupValue + 65536);
    }
    if (top.equals("t")) {
      this.currentItem.styles.customGeometry.inscribeY[0] = 0;
    } else {
      char c = top.charAt(0);
      if (Character.isDigit(c))
        this.currentItem.styles.customGeometry.inscribeY[0] = (Integer.parseInt(top) / 635);
      else if (Character.isLetter(c))
        this.currentItem.styles.customGeometry.inscribeY[0] = (this.lookupValue + 65536);
    }
    if (left.equals("l")) {
      this.currentItem.styles.customGeometry.inscribeX[0] = 0;
    } else {
      char c = left.charAt(0);
      if (Character.isDigit(c))
        this.currentItem.styles.customGeometry.inscribeX[0] = (Integer.parseInt(left) / 635);
      else if (Character.isLetter(c))
        this.currentItem.styles.customGeometry.inscribeX[0] = (this.lookupValue + 65536);
    }
    if (right.equals("r")) {
      this.currentItem.styles.customGeometry.inscribeX[1] = this.currentItem.styles.customGeometry.geoRight;
    } else {
      char c = right.charAt(0);
      if (Character.isDigit(c)) {
        this.currentItem.styles.customGeometry.inscribeX[1] = (Integer.parseInt(right) / 635);
      }
      else if (Character.isLetter(c)) {
        this.currentItem.styles.customGeometry.inscribeX[1] = (this.lookupValue + 65536);
      }
    }
  }

  /**
   * Reads guide formulas into parallel arrays sized by the number of guides and maps each guide
   * name to its index. A name is registered before its own formula is applied, so a formula can
   * only name itself or earlier guides; later names resolve to 0.
   */
  private void readShapeGuides(ItemContainer5 paramItemContainer5)
  {
    List localList = paramItemContainer5.items;
    Object operator = null; Object arg1 = null; Object arg2 = null; Object arg3 = null;
    // applyShapeProperties calls this for the adjust values and again for the guides, and the
    // second call allocates new arrays, so guides replace adjust values when both are present.
    if (localList != null) {
      HashMap localHashMap = new HashMap();
      this.currentItem.styles.customGeometry.guideCount = localList.size();
      this.currentItem.styles.customGeometry.guideOps = new int[localList.size()];
      this.currentItem.styles.customGeometry.guideArg1 = new int[localList.size()];
      this.currentItem.styles.customGeometry.guideArg2 = new int[localList.size()];
      this.currentItem.styles.customGeometry.guideArg3 = new int[localList.size()];
      this.currentItem.styles.customGeometry.guideArgTemp = new int[localList.size()];

      for (int i = 0; i < localList.size(); i++) {
        FormulaField localFormulaField = (FormulaField)localList.get(i);
        String formula = localFormulaField.formula;
        String name = localFormulaField.name;
        String[] tokens = formula.split(" ");
        if ((tokens == null) || (tokens.length != 2)) {
          if (tokens != null)
          {
            if (tokens.length == 3) {
              operator = tokens[0];
              arg1 = tokens[1];
              arg2 = tokens[2];
            }
            else if (tokens.length == 4) {
              operator = tokens[0];
              arg1 = tokens[1];
              arg2 = tokens[2];
              arg3 = tokens[3];
            }
          }
        }
        else {
          operator = tokens[0];
          arg1 = tokens[1];
        }

        localHashMap.put(name, new Integer(i));
        applyGuideFormula(localHashMap, (String)operator, (String)arg1, (String)arg2, (String)arg3, i);
      }
    }
  }

  /**
   * Without a print area every drawing counts as visible. With one, the anchor must cover the
   * whole range: for print rows 2 to 10, rows 1 to 12 pass and rows 3 to 5 do not, and columns are
   * checked the same way.
   */
  private boolean isInView(ColumnFilterElement paramClientAnchor1, ColumnFilterElement paramClientAnchor2)
  {
    if (!this.drawingContext.hasPrintArea) {
      return true;
    }

    return (paramClientAnchor1.row <= this.drawingContext.printRange.first.row) && (paramClientAnchor2.row >= this.drawingContext.printRange.second.row) && (paramClientAnchor1.columns <= this.drawingContext.printRange.first.columnBlock) && (paramClientAnchor2.columns >= this.drawingContext.printRange.second.columnBlock);
  }

  /**
   * Used in the measuring pass to widen the covered range by one two-cell anchor; a drawing
   * missing either anchor is ignored.
   */
  private void expandBounds(ColumnFilterElement paramClientAnchor1, ColumnFilterElement paramClientAnchor2)
  {
    if ((paramClientAnchor1 == null) || (paramClientAnchor2 == null)) return;

    if (paramClientAnchor1.row < this.minRow) this.minRow = paramClientAnchor1.row;
    if (paramClientAnchor2.row > this.maxRow) this.maxRow = paramClientAnchor2.row;

    if (paramClientAnchor1.columns < this.minCol) this.minCol = paramClientAnchor1.columns;
    if (paramClientAnchor2.columns > this.maxCol) this.maxCol = paramClientAnchor2.columns;

    // The result array is rewritten after each anchor, so it always matches the four running
    // extremes.
    this.bounds[0] = this.minRow;
    this.bounds[1] = this.minCol;
    this.bounds[2] = this.maxRow;
    this.bounds[3] = this.maxCol;
  }

  /**
   * Applies a text body to currentItem and writes its paragraphs. Body properties set the insets,
   * the vertical anchor, wrapping and word-art mode; then each paragraph updates the shared
   * paragraph fields, works out numbering, and writes its runs through drawTextRun.
   */
  private void applyBodyProps(ObjectDispatcher paramTextBody)
    throws ParseException2
  {
    if ((paramTextBody == null) || (paramTextBody.items == null)) return;
    // Missing insets are stored as 0, so a body without them clears any insets set earlier on this
    // item.
    if (paramTextBody.rootItem != null)
    {
      if (paramTextBody.rootItem.leftInset != null) {
        this.currentItem.styles.textLeftInset = Integer.parseInt(paramTextBody.rootItem.leftInset);
      }
      else this.currentItem.styles.textLeftInset = 0;

      if (paramTextBody.rootItem.topInset != null) {
        this.currentItem.styles.textTopInset = Integer.parseInt(paramTextBody.rootItem.topInset);
      }
      else this.currentItem.styles.textTopInset = 0;

      if (paramTextBody.rootItem.rightInset != null) {
        this.currentItem.styles.textRightInset = Integer.parseInt(paramTextBody.rootItem.rightInset);
      }
      else this.currentItem.styles.textRightInset = 0;

      if (paramTextBody.rootItem.bottomInset != null) {
        this.currentItem.styles.textBottomInset = Integer.parseInt(paramTextBody.rootItem.bottomInset);
      }
      else this.currentItem.styles.textBottomInset = 0;

      // T, CTR and B map to 0, 1 and 2; any other anchor value gives 0.
      if (paramTextBody.rootItem.anchor != null)
        switch (paramTextBody.rootItem.anchor) {
        case T:
          this.currentItem.styles.textAnchor = 0; break;
        case CTR:
          this.currentItem.styles.textAnchor = 1; break;
        case B:
          this.currentItem.styles.textAnchor = 2; break;
        default:
          this.currentItem.styles.textAnchor = 0;
        }
      // Wrap "none" turns autofit off and "square" turns it on; other values leave it as it was.
      if (paramTextBody.rootItem.wrap != null) {
        if (paramTextBody.rootItem.wrap.value().equals("none"))
          this.currentItem.styles.textAutoFit = false;
        if (paramTextBody.rootItem.wrap.value().equals("square")) {
          this.currentItem.styles.textAutoFit = true;
        }
      }
      // A preset warp switches the body into word-art mode with an empty text that drawTextRun
      // then fills.
      if (paramTextBody.rootItem.presetWarp != null) {
        this.currentItem.styles.wordArt = new WordArtText("");
        this.hasTextBody = true;
      }
      if (paramTextBody.rootItem.presetWarp != null && paramTextBody.rootItem.presetWarp.presetShape != null)
        this.textDirection = paramTextBody.rootItem.presetWarp.presetShape.value();
    }
    List localList1 = paramTextBody.items;
    if (localList1 == null) return;

    // i counts nested numbered paragraphs (1 means none seen yet), j is the nested counter and k
    // the top-level counter.
    int i = 1;
    int j = 0; int k = 0;
    for (int m = 0; m < localList1.size(); m++) {
      // Set for every paragraph so drawTextRun writes a bullet before the first run only.
      this.inTextRun = true;
      TextListItem localTextListItem = (TextListItem)localList1.get(m);
      int i1;
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.level != null)) {
        i1 = localTextListItem.paragraphProps.level.intValue();
      } else {
        i1 = 0;
      }
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.textAlignment != null)) {
        this.alignment = localTextListItem.paragraphProps.textAlignment.value();
      }
      // Font size, left margin, bullet font, bullet character and bullet size are only read when
      // the paragraph has an indent; otherwise the values of an earlier paragraph stay in use.
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.indent != null)) {
        this.indentFirstLine = localTextListItem.paragraphProps.indent;
        if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.runProperties != null) && (localTextListItem.paragraphProps.runProperties.fontSize != null)) {
          this.defaultFontSize = localTextListItem.paragraphProps.runProperties.fontSize;
        }
        if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.marginLeft != null)) {
          this.marginLeft = localTextListItem.paragraphProps.marginLeft;
        }
        if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.fontElement != null) && (localTextListItem.paragraphProps.fontElement.typeface != null))
          this.fontFace = localTextListItem.paragraphProps.fontElement.typeface;
        else {
          this.fontFace = null;
        }
        if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.characterHandler != null) && (localTextListItem.paragraphProps.characterHandler.charValue != null))
          this.bulletText = localTextListItem.paragraphProps.characterHandler.charValue;
        else {
          this.bulletText = null;
        }
        if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.integerValue != null) && (localTextListItem.paragraphProps.integerValue.value != null))
          this.fontScalePct = new Integer(localTextListItem.paragraphProps.integerValue.value.intValue() / 1000);

        if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.integerElement != null) && (localTextListItem.paragraphProps.integerElement.value != null)) {
          this.fontScaleAbs = new Integer(localTextListItem.paragraphProps.integerElement.value.intValue() / 100);
        }
      }

      // Only the lookup of the bound part by type runs here; its result is not kept.
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.sheetBinding != null) && (localTextListItem.paragraphProps.sheetBinding.binding != null))
      {
        String str1 = localTextListItem.paragraphProps.sheetBinding.binding.embedId;
        this.slideRelations.getRelatedPartByType(str1);
      }

      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.defaultTabSize != null)) {
        this.paragraphLevel = Integer.parseInt(localTextListItem.paragraphProps.defaultTabSize);
      }

      // Points are stored divided by 100 and percentages divided by 100: a spcPct of 150000 is
      // kept as 1500.
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.thirdReferenceElement != null) && (localTextListItem.paragraphProps.thirdReferenceElement.spcPts != null))
      {
        this.spaceBeforePts = (localTextListItem.paragraphProps.thirdReferenceElement.spcPts.fontSize / 100);
      }
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.thirdReferenceElement != null) && (localTextListItem.paragraphProps.thirdReferenceElement.spcPct != null))
      {
        this.spaceBeforePct = (Integer.parseInt(localTextListItem.paragraphProps.thirdReferenceElement.spcPct.value) / 100);
      }
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.secondReferenceElement != null) && (localTextListItem.paragraphProps.secondReferenceElement.spcPts != null))
      {
        this.spaceAfterPts = (localTextListItem.paragraphProps.secondReferenceElement.spcPts.fontSize / 100);
      }
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.secondReferenceElement != null) && (localTextListItem.paragraphProps.secondReferenceElement.spcPct != null))
      {
        this.spaceAfterPct = (Integer.parseInt(localTextListItem.paragraphProps.secondReferenceElement.spcPct.value) / 100);
      }
      // Reset for every paragraph, so only paragraphs with this element suppress the bullet
      // character.
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.sectionElement != null)) {
        this.noBullet = new Boolean(true);
      }
      else {
        this.noBullet = new Boolean(false);
      }
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.element != null) && (localTextListItem.paragraphProps.element.rgbColor != null))
      {
        this.defaultColor = localTextListItem.paragraphProps.element.rgbColor.styleId;
      }
      if ((localTextListItem.paragraphProps != null) && (localTextListItem.paragraphProps.startRecord != null))
      {
        if (localTextListItem.paragraphProps.startRecord.type != null) {
          this.autoNumType = localTextListItem.paragraphProps.startRecord.type;
        }

        // Continues the numbering across paragraphs; nested levels keep their own counter.
        if (localTextListItem.paragraphProps.startRecord.startAt != null) {
          // Example with startAt 3 and three top-level paragraphs: the first stores 3 in
          // autoNumStart and k, and the next two use ++k, giving 3, 4, 5.
          if ((m == 0) && (i1 == 0)) {
            this.autoNumStart = localTextListItem.paragraphProps.startRecord.startAt;
            k = this.autoNumStart.intValue();
          } else if ((m > 0) && (i1 == 0)) {
            // Returning to the top level resets the nested counter, but i stays above 1, so the
            // next nested paragraph continues with j + 1 = 1 instead of reading startAt again.
            this.autoNumStart = new Integer(++k);
            j = 0;
          } else if ((m > 0) && (i1 > 0)) {
            // The first nested numbered paragraph takes its own startAt; later nested paragraphs
            // count up from it.
            if (i == 1) {
              this.autoNumStart = localTextListItem.paragraphProps.startRecord.startAt;
              j = this.autoNumStart.intValue();
              i++;
            } else if (i > 1) {
              j++;
              this.autoNumStart = new Integer(j);
              i++;
            }
          }
        }

        // Without a startAt the same scheme starts from 1 at both levels.
        if ((localTextListItem.paragraphProps.startRecord.type != null) && (localTextListItem.paragraphProps.startRecord.startAt == null))
        {
          if ((m == 0) && (i1 == 0)) {
            this.autoNumStart = new Integer(1);
            k = 1;
          } else if ((m > 0) && (i1 == 0)) {
            this.autoNumStart = new Integer(++k);
            j = 0;
          } else if ((m > 0) && (i1 > 0)) {
            if (i == 1) {
              this.autoNumStart = new Integer(1);
              i++;
              j = 1;
            } else if (i > 1) {
              j++;
              this.autoNumStart = new Integer(j);
              i++;
            }
          }
        }

        // autoNumType must be set by now. For "arabicPlain" no new label is formatted, so
        // autoNumText keeps its previous value.
        if (!this.autoNumType.equals("arabicPlain")) {
          AutoNumberFormatter localSlideNumberFormatter = new AutoNumberFormatter();
          this.autoNumText = localSlideNumberFormatter.format(this.autoNumType, this.autoNumStart);
        }
      }

      // A missing or zero default size falls back to 1800.
      if ((this.defaultFontSize == null) || (this.defaultFontSize.intValue() == 0)) {
        this.defaultFontSize = new Integer(1800);
      }
      // Word-art bodies get no paragraph structure; their text goes into the shape, so the
      // paragraph is opened here and closed with addBookmark only for normal text.
      if (!this.hasTextBody) {
        startParagraph(new Boolean(true), this.defaultFontSize.intValue());
      }
      List localList2 = localTextListItem.runs;
      if (localList2 != null) {
        for (int i2 = 0; i2 < localList2.size(); i2++) {
          switch (((XmlElement3)localList2.get(i2)).elementId) {
          // End-of-paragraph element: a null text makes drawTextRun only call addBookmark, and any
          // properties of this element are ignored.
          case 381:
          {
            TargetElement3 localSpreadsheetShapeProperties = (TargetElement3)localList2.get(i2);
            drawTextRun(null, localSpreadsheetShapeProperties.target != null ? localSpreadsheetShapeProperties.target : null, this.defaultFontSize);
            this.inTextRun = false;
            break;
          }
          // A run carrying paragraph properties updates alignment, indent, margin, bullet font and
          // bullet character before its text is written, so the changes also hold for the runs
          // after it.
          case 873:
          {
            ParaRun localParagraphRun = (ParaRun)localList2.get(i2);
            if (localParagraphRun != null) {
              if (localParagraphRun.paragraphProps != null) {
                ParagraphProperties localParagraphProperties = localParagraphRun.paragraphProps;
                if (localParagraphProperties.textAlignment != null)
                  this.alignment = localParagraphProperties.textAlignment.value();
                if (localParagraphProperties.indent != null)
                  this.indentFirstLine = localParagraphProperties.indent;
                if (localParagraphProperties.marginLeft != null)
                  this.marginLeft = localParagraphProperties.marginLeft;
                if (localParagraphProperties.fontElement != null)
                  this.fontFace = localParagraphProperties.fontElement.typeface;
                if (localParagraphProperties.characterHandler != null)
                  this.bulletText = localParagraphProperties.characterHandler.charValue;
              }
              drawTextRun(localParagraphRun.text != null ? localParagraphRun.text : null, localParagraphRun.runProps != null ? localParagraphRun.runProps : null, this.defaultFontSize);
              this.inTextRun = false;
            }
            break;
          }
          case 1501:
          {
            TextElement4 localTextElement4 = (TextElement4)localList2.get(i2);
            RunProperties2 localRunProperties2 = (localTextElement4 != null) && (localTextElement4.runProps != null) ? localTextElement4.runProps : null;

            drawTextRun((localTextElement4 != null) && (localTextElement4.text != null) ? localTextElement4.text : null, localRunProperties2, this.defaultFontSize);

            this.inTextRun = false;
            break;
          }
          // Any other run element aborts the whole body with a LayoutException.
          default:
            throw new LayoutException("Unknown text run element");
          }
        }
      }
      if (!this.hasTextBody) {
        this.renderer.addBookmark();
      }
      DebugLog2.addIndent(2, -4);
    }
  }

  // Packs the components into 0xBBGGRR order.
  public static int packRgb(int paramInt1, int paramInt2, int paramInt3)
  {
    // Only the low 8 bits of each part are kept: packRgb(0x12, 0x34, 0x56) gives 0x563412.
    return (paramInt3 & 0xFF) << 16 | (paramInt2 & 0xFF) << 8 | paramInt1 & 0xFF;
  }

  /**
   * Places a picture from its object parameters when the object type is "Pict" (case-insensitive).
   * The anchor string is parameter 1, or parameter 2 when that is null, parsed into xfrmValues;
   * the bottom row is tracked in both passes, while bounds are set only in the drawing pass.
   */
  private void applyPictureXfrm(XmlElement3 paramVemlPicture)
  {
    ObjectElement3 localVemlAttributes = (ObjectElement3)paramVemlPicture;
    if (localVemlAttributes.objectType.value().equalsIgnoreCase("Pict"))
    {
      if (localVemlAttributes.values != null) {
        this.pictParams = localVemlAttributes.values;
      }
      // Parameters from an earlier picture stay in pictParams when this object has none.
      if (this.pictParams != null) {
        String localObject = (String)this.pictParams.get(1);

        if (localObject == null)
          localObject = (String)this.pictParams.get(2);
        if (localObject != null) {
          this.xfrmValues = BorderCodes.parseIntArray(localObject, 0);
        }

        // Raises the measured bottom row to the picture's bottom row when that row is further down
        // than any two-cell anchor.
        if (this.xfrmValues[6] > this.maxBottom) {
          this.maxBottom = this.xfrmValues[6];
        }

        if (this.maxBottom > this.bounds[2]) {
          this.bounds[2] = this.maxBottom;
        }

        // The true flag asks the sheet conversion for the anchor variant used by these parameters;
        // two-cell anchors in setAnchorBounds pass false.
        if (this.inDrawingPass) {
          this.currentItem.styles.setLeft(this.drawingContext.columnWidthPx(this.xfrmValues[0], this.xfrmValues[1], true));
          this.currentItem.styles.setTop(this.drawingContext.rowHeightPx(this.xfrmValues[2], this.xfrmValues[3], true));
          this.currentItem.styles.setRight(this.drawingContext.columnWidthPx(this.xfrmValues[4], this.xfrmValues[5], true));
          this.currentItem.styles.setBottom(this.drawingContext.rowHeightPx(this.xfrmValues[6], this.xfrmValues[7], true));
          // A second parameter of "false" hides the picture's outline.
          String str = this.pictParams.get(2).toString();
          if ((str != null) && (str.equalsIgnoreCase("false")))
            this.currentItem.styles.lineStyle.hidden = true;
        }
      }
    }
  }

  /**
   * Loads the image of a picture shape in the drawing pass. It requires a relationship id but
   * finds the image by relationship type on slideRelations, reads the whole part and then starts a
   * fresh item of type 75 with a picture fill, keeping the bytes in imageBytes for onEnd.
   */
  private void loadImageData(XmlElement3 paramVImage)
    throws ParseException2
  {
    int j = 0;
    if (this.inDrawingPass) {
      VmlImage localImageData = (VmlImage)paramVImage;
      if ((localImageData != null) && (localImageData.relIdOffice != null)) {
        String str = localImageData.relIdOffice;
        // The relationship id in str is not passed to this lookup.
        PackagePart localPackagePart = this.slideRelations.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");

        if (localPackagePart != null) {
          // The buffer is sized from getSize; reading stops when the count reaches that size or
          // read returns a negative value, and an IOException is rethrown as LayoutException.
          ContentReader localPartStream = localPackagePart.getPieceIterator();
          int i = (int)localPackagePart.getSize();

          byte[] arrayOfByte = new byte[i];
          int k = 0;
          do
          {
            if (localPartStream != null)
              try {
                j = localPartStream.read(arrayOfByte, 0, i);
              }
              catch (IOException localIOException) {
                throw new LayoutException(localIOException.toString()); }
            if (j < 0) break;
            k += j;
          }while (k < i);

          // The new item is created only after the bytes are read, so any item prepared by
          // applyPictureXfrm is replaced.
          this.currentItem = new NamedEntry3();
          if (this.currentItem.styles.pictureFill == null)
            this.currentItem.styles.pictureFill = new PatternImage(this.currentItem.styles);
          this.currentItem.styles.type = 75;
          this.imageBytes = arrayOfByte;
        }
      }
    }
  }

  /**
   * Resolves a colour from up to three sources in order: an explicit reference, a scheme colour
   * and a second explicit colour, with each later non-null source replacing the earlier result.
   * Returns -1 when none is given; explicit colours are packed with packRgb and their transforms
   * applied.
   */
  public int resolveColor(StyleListElement paramColorReference, ColorElement3 paramColor, ValueElement37 paramSchemeColor, int paramInt, Boolean paramBoolean, TableStyleSet paramMap)
    throws ParseException2
  {
    int i = -1;

    if (paramColorReference != null) {
      Color2 localColor = paramColorReference.styleId;
      int n = packRgb(localColor.red, localColor.green, localColor.blue);
      if (paramColorReference.children != null) {
        i = ThemeColorLookup.applyColorTransforms((ArrayList)paramColorReference.children, n);
      }
      else
        i = n;
    }
    // The scheme colour is resolved against the theme and colour scheme; paramBoolean must be
    // non-null here because booleanValue is called on it.
    if (paramSchemeColor != null) {
      i = ThemeColorLookup.resolveColor(paramSchemeColor, paramInt, this.themeStyles, this.colorScheme, paramMap, paramBoolean.booleanValue());

      if (paramSchemeColor._valueElementItemList != null) {
        ArrayList localArrayList = (ArrayList)paramSchemeColor._valueElementItemList;
        for (int i2 = 0; i2 < paramSchemeColor._valueElementItemList.size(); i2++) {
          if ((paramSchemeColor._valueElementItemList.get(i2) instanceof ColorTransform)) {
            ColorTransform localColorTransform = (ColorTransform)paramSchemeColor._valueElementItemList.get(i2);
            // An alpha transform (element id 225) also turns the current item into a solid fill
            // with that opacity, so currentItem must be set: 40000 gives 26214.
            if (localColorTransform.elementId == 225) {
              this.currentItem.styles.fillStyle.fillColor = i;
              this.currentItem.styles.fillStyle.fillType = 0;
              this.currentItem.styles.fillStyle.fillOpacity = ((int)(Float.parseFloat(localColorTransform.value) / 100000.0F * 65536.0F));
            }
          }
        }
        i = ThemeColorLookup.applyColorTransforms(localArrayList, i);
      }
    }
    if (paramColor != null) {
      Color2 localColor = paramColor.color;
      int m = packRgb(localColor.red, localColor.green, localColor.blue);
      if (paramColor.children != null) {
        ArrayList localArrayList = (ArrayList)paramColor.children;
        i = ThemeColorLookup.applyColorTransforms(localArrayList, m);
      }
      else {
        i = m;
      }
    }
    return i;
  }

  @Override
  public void onStart(SaxContentHandler paramSaxContentHandler)
  {
  }

  /**
   * Applies a line element to currentItem. paramBoolean1 says the shape's own properties are being
   * applied and paramBoolean2 that a theme line exists; with a null element both must be
   * considered, because only "own properties and no theme line" hides the line.
   */
  public void applyLineProps(CellProps paramMLC, Boolean paramBoolean1, Boolean paramBoolean2)
    throws ParseException2
  {
    if ((paramMLC == null) && (paramBoolean1.booleanValue()) && (!paramBoolean2.booleanValue())) {
      this.currentItem.styles.lineStyle.hidden = true;
      return;
    }
    if (paramMLC == null) {
      return;
    }
    // An explicit colour also makes the line visible, undoing an earlier hide.
    if (paramMLC.colorChoice != null) {
      int j = resolveColor(paramMLC.colorChoice.colors, paramMLC.colorChoice.borders, paramMLC.colorChoice.styles, -1, new Boolean(false), null);

      this.currentItem.styles.lineStyle.color = j;
      this.currentItem.styles.lineStyle.hidden = false;
    }
    if (paramMLC.patternFill != null) {
      applyStyleRefs(paramMLC.patternFill, -1, true);
    }
    // An explicit no-fill hides the line; so does a no-stroke flag from a geometry path, unless
    // the element sets a dash.
    if (paramMLC.noFill != null) {
      this.currentItem.styles.lineStyle.hidden = true;
    }
    if ((paramMLC.noFill == null) && (this.lineNoFill) && (paramMLC.dash == null)) {
      this.currentItem.styles.lineStyle.hidden = true;
    }
    // The path flag is consumed here, so it affects only the first line application after the path
    // was read.
    this.lineNoFill = false;
    // Dash names map onto dash style codes; an unknown name leaves the previous style in place.
    if (paramMLC.dash != null) {
      if (paramMLC.dash.value.equals("dash")) this.currentItem.styles.lineStyle.dashStyle = 6;
      if (paramMLC.dash.value.equals("dashDot")) this.currentItem.styles.lineStyle.dashStyle = 8;
      if (paramMLC.dash.value.equals("dot")) this.currentItem.styles.lineStyle.dashStyle = 5;
      if (paramMLC.dash.value.equals("lgDash")) this.currentItem.styles.lineStyle.dashStyle = 7;
      if (paramMLC.dash.value.equals("lgDashDot")) this.currentItem.styles.lineStyle.dashStyle = 9;
      if (paramMLC.dash.value.equals("lgDashDotDot")) this.currentItem.styles.lineStyle.dashStyle = 10;
      if (paramMLC.dash.value.equals("solid")) this.currentItem.styles.lineStyle.dashStyle = 0;
      if (paramMLC.dash.value.equals("sysDash")) this.currentItem.styles.lineStyle.dashStyle = 1;
      if (paramMLC.dash.value.equals("sysDashDot")) this.currentItem.styles.lineStyle.dashStyle = 3;
      if (paramMLC.dash.value.equals("sysDashDotDot")) this.currentItem.styles.lineStyle.dashStyle = 4;
      if (paramMLC.dash.value.equals("sysDot")) this.currentItem.styles.lineStyle.dashStyle = 2;
    }
    if (paramMLC.width != null) {
      this.currentItem.styles.lineStyle.lineWidth = paramMLC.width;
    }
    // When several join elements are present, the later check wins: bevel over miter over round.
    if (paramMLC.round != null) {
      this.currentItem.styles.lineStyle.joinStyle = 2;
    }
    if (paramMLC.miter != null) {
      this.currentItem.styles.lineStyle.joinStyle = 1;
      // The miter limit is scaled from 100000 to 65536: 800000 gives 524288.
      this.currentItem.styles.lineStyle.extent = (int)(Long.parseLong(paramMLC.miter.lim) * 65536L / 100000L);
    }
    if (paramMLC.bevel != null) {
      this.currentItem.styles.lineStyle.joinStyle = 0;
    }
    if (paramMLC.capStyle != null) {
      if (paramMLC.capStyle.value().equals("flat")) this.currentItem.styles.lineStyle.capStyle = 2;
      if (paramMLC.capStyle.value().equals("round")) this.currentItem.styles.lineStyle.capStyle = 0;
      if (paramMLC.capStyle.value().equals("square")) this.currentItem.styles.lineStyle.capStyle = 1;
    }
    // Compound line kinds are stored in startArrow: "sng" 0, "dbl" 1, "thickThin" 2, "thinThick"
    // 3, "tri" 4.
    if (paramMLC.compoundLine != null) {
      if (paramMLC.compoundLine.value().equals("sng")) this.currentItem.styles.lineStyle.startArrow = 0;
      if (paramMLC.compoundLine.value().equals("dbl")) this.currentItem.styles.lineStyle.startArrow = 1;
      if (paramMLC.compoundLine.value().equals("thickThin")) this.currentItem.styles.lineStyle.startArrow = 2;
      if (paramMLC.compoundLine.value().equals("thinThick")) this.currentItem.styles.lineStyle.startArrow = 3;
      if (paramMLC.compoundLine.value().equals("tri")) this.currentItem.styles.lineStyle.startArrow = 4;
    }
    if (paramMLC.headEnd != null) {
      if (paramMLC.headEnd.widthValue != null) {
        if (paramMLC.headEnd.widthValue.value().equals("lg")) this.currentItem.styles.lineStyle.startArrowWidth = 2;
        if (paramMLC.headEnd.widthValue.value().equals("med")) this.currentItem.styles.lineStyle.startArrowWidth = 1;
        if (paramMLC.headEnd.widthValue.value().equals("sm")) this.currentItem.styles.lineStyle.startArrowWidth = 0;
      }
      if (paramMLC.headEnd.typeValue != null) {
        if (paramMLC.headEnd.typeValue.value().equals("arrow")) this.currentItem.styles.lineStyle.startArrowType = 5;
        if (paramMLC.headEnd.typeValue.value().equals("diamond")) this.currentItem.styles.lineStyle.startArrowType = 3;
        if (paramMLC.headEnd.typeValue.value().equals("none")) this.currentItem.styles.lineStyle.startArrowType = 0;
        if (paramMLC.headEnd.typeValue.value().equals("oval")) this.currentItem.styles.lineStyle.startArrowType = 4;
        if (paramMLC.headEnd.typeValue.value().equals("stealth")) this.currentItem.styles.lineStyle.startArrowType = 2;
        if (paramMLC.headEnd.typeValue.value().equals("triangle")) this.currentItem.styles.lineStyle.startArrowType = 1;
      }
      if (paramMLC.headEnd.lengthValue != null) {
        if (paramMLC.headEnd.lengthValue.value().equals("lg")) this.currentItem.styles.lineStyle.startArrowLength = 2;
        if (paramMLC.headEnd.lengthValue.value().equals("med")) this.currentItem.styles.lineStyle.startArrowLength = 1;
        if (paramMLC.headEnd.lengthValue.value().equals("sm")) this.currentItem.styles.lineStyle.startArrowLength = 0;
      }
      // Tail end settings are read only inside the head end block, so they apply only when a head
      // end element is also present.
      if (paramMLC.tailEnd != null) {
        if (paramMLC.tailEnd.widthValue != null) {
          if (paramMLC.tailEnd.widthValue.value().equals("lg")) this.currentItem.styles.lineStyle.endArrowWidth = 2;
          if (paramMLC.tailEnd.widthValue.value().equals("med")) this.currentItem.styles.lineStyle.endArrowWidth = 1;
          if (paramMLC.tailEnd.widthValue.value().equals("sm")) this.currentItem.styles.lineStyle.endArrowWidth = 0;
        }
        if (paramMLC.tailEnd.typeValue != null) {
          if (paramMLC.tailEnd.typeValue.value().equals("arrow")) this.currentItem.styles.lineStyle.endArrowType = 5;
          if (paramMLC.tailEnd.typeValue.value().equals("diamond")) this.currentItem.styles.lineStyle.endArrowType = 3;
          if (paramMLC.tailEnd.typeValue.value().equals("none")) this.currentItem.styles.lineStyle.endArrowType = 0;
          if (paramMLC.tailEnd.typeValue.value().equals("oval")) this.currentItem.styles.lineStyle.endArrowType = 4;
          if (paramMLC.tailEnd.typeValue.value().equals("stealth")) this.currentItem.styles.lineStyle.endArrowType = 2;
          if (paramMLC.tailEnd.typeValue.value().equals("triangle")) this.currentItem.styles.lineStyle.endArrowType = 1;
        }
        if (paramMLC.tailEnd.lengthValue != null) {
          if (paramMLC.tailEnd.lengthValue.value().equals("lg")) this.currentItem.styles.lineStyle.endArrowLength = 2;
          if (paramMLC.tailEnd.lengthValue.value().equals("med")) this.currentItem.styles.lineStyle.endArrowLength = 1;
          if (paramMLC.tailEnd.lengthValue.value().equals("sm")) this.currentItem.styles.lineStyle.endArrowLength = 0;
        }
      }
    }
  }

  /**
   * Applies a picture fill. paramBoolean1 stores the bytes as the picture fill data, paramBoolean2
   * renders them as a metafile, and paramBoolean3 marks the shape as type 75 instead of enabling a
   * fill. Nothing happens without fill properties, and the image work is skipped when the
   * referenced part cannot be found.
   */
  public void applyBlipFill(PictureProperties paramBlipFill, PackagePart paramPackagePart, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
    throws ParseException2
  {
    if (paramBlipFill.fillProperties == null) {
      return;
    }
    // Crop edges are kept in thousandths: 25000 becomes 25.0 and is later stored as 25.0 * 655.36
    // = 16384.
    float left = 0.0F; float top = 0.0F; float right = 0.0F; float bottom = 0.0F;
    if (paramBlipFill.geometry != null) {
      if (paramBlipFill.geometry.top != null) top = Float.parseFloat(paramBlipFill.geometry.top) / 1000.0F;
      if (paramBlipFill.geometry.left != null) left = Float.parseFloat(paramBlipFill.geometry.left) / 1000.0F;
      if (paramBlipFill.geometry.right != null) right = Float.parseFloat(paramBlipFill.geometry.right) / 1000.0F;
      if (paramBlipFill.geometry.bottom != null) bottom = Float.parseFloat(paramBlipFill.geometry.bottom) / 1000.0F;
    }
    float scaleX = 0.0F; float scaleY = 0.0F;
    // Tiling effects switch the fill to type 3 and enable it.
    if (paramBlipFill.effects != null) {
      this.currentItem.styles.fillStyle.fillType = 3;
      this.currentItem.styles.fillStyle.setFillEnabled(true);
      if (paramBlipFill.effects.translateX != null)
        Integer.parseInt(paramBlipFill.effects.translateX);
      if (paramBlipFill.effects.translateY != null)
        Integer.parseInt(paramBlipFill.effects.translateY);
      if (paramBlipFill.effects.scaleX != null)
        scaleX = Float.parseFloat(paramBlipFill.effects.scaleX) / 1000.0F;
      if (paramBlipFill.effects.scaleY != null)
        scaleY = Float.parseFloat(paramBlipFill.effects.scaleY) / 1000.0F;
      if (paramBlipFill.effects.flip != null)
        paramBlipFill.effects.flip.value();
      if (paramBlipFill.effects.alignment != null) {
        Alignment5 localAxisSelection = paramBlipFill.effects.alignment;
      }
    }
    if (paramBlipFill.fillProperties.embedId != null) {
      String str = paramBlipFill.fillProperties.embedId;
      IdentifiedItem localIdentifiedItem = new IdentifiedItem(str);
      PackagePart localPackagePart2 = paramPackagePart.getRelatedPart(localIdentifiedItem);
      // When the id is not found on this part, it is looked up again through two type-based
      // relationship hops from this part.
      if ((localPackagePart2 == null) && (localIdentifiedItem != null)) {
        localPackagePart2 = paramPackagePart.getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout")
            .getRelatedPartByType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideMaster")
            .getRelatedPart(localIdentifiedItem);
      }
      if (localPackagePart2 != null) {
        ContentReader localPartStream = localPackagePart2.getPieceIterator();
        int i = (int)localPackagePart2.getSize();

        // Reading stops when the count reaches the part size or read returns a negative value; an
        // IOException is rethrown as LayoutException.
        byte[] arrayOfByte = new byte[i];
        int j = 0; int k = 0;
        do
        {
          if (localPartStream != null)
            try {
              j = localPartStream.read(arrayOfByte, 0, i);
            }
            catch (IOException localIOException) {
              throw new LayoutException(localIOException.toString()); }
          if (j < 0) break;
          k += j;
        }while (k < i);
        // Bytes are applied when the shape has no picture fill yet, when they should be stored, or
        // when they should be rendered.
        if ((this.currentItem.styles.pictureFill == null) || (paramBoolean1) || ((this.currentItem.styles.pictureFill != null) && (paramBoolean2)))
        {
          if (paramBoolean2) {
            if (!paramBoolean3)
              this.currentItem.styles.fillStyle.fillType = 3;
            if (paramBoolean3)
              this.currentItem.styles.type = 75;
            MetafileBlip localEmfBlip = new MetafileBlip(arrayOfByte, this.renderer);
            localEmfBlip.renderShape(this.currentItem.styles);
          }
          // With only the store flag set, the bytes and their length go into the picture fill;
          // pictureFill must already exist at that point.
          if ((paramBoolean1) && (!paramBoolean2))
            this.currentItem.styles.pictureFill.data = arrayOfByte;
          if ((paramBoolean1) && (!paramBoolean2))
            this.currentItem.styles.pictureFill.flags = i;
          if (!paramBoolean3)
            this.currentItem.styles.fillStyle.fillType = 3;
          if (!paramBoolean3)
            this.currentItem.styles.fillStyle.setFillEnabled(true);
          if (paramBoolean3)
            this.currentItem.styles.type = 75;
          if (paramBlipFill.fillProperties.children != null) {
            List localList = paramBlipFill.fillProperties.children;

            for (int m = 0; m < localList.size(); m++) {
              if ((localList.get(m) instanceof AmountElement)) {
                AmountElement localAmountElement = (AmountElement)localList.get(m);
                int n = (localAmountElement.amount != null) ? Integer.parseInt(localAmountElement.amount) : 0;

                // An amount child sets the opacity scaled from 100000 to 65536: 60000 gives 39321.
                this.currentItem.styles.fillStyle.fillOpacity = ((int)(n / 100000.0D * 65536.0D));
              }
            }
          }
        }
        // Only non-zero crop edges set anchors, and only when the image part was found.
        if (left != 0.0F)
          this.currentItem.styles.anchorA = new Vertex((int)(left * 655.36D));
        if (top != 0.0F)
          this.currentItem.styles.anchorB = new Vertex((int)(top * 655.36D));
        if (right != 0.0F)
          this.currentItem.styles.anchorC = new Vertex((int)(right * 655.36D));
        if (bottom != 0.0F)
          this.currentItem.styles.anchorD = new Vertex((int)(bottom * 655.36D));
      }
    }
  }

  /**
   * Applies the two colours of a pattern element. paramBoolean true sends them to the line colour,
   * so the later start colour wins; false makes a two-colour fill of type 4, with the end colour
   * in fillColor2 and the start colour in fillColor. Each colour prefers a scheme colour over an
   * explicit one.
   */
  public void applyStyleRefs(LineShapeElement paramStyleMatrixReference, int paramInt, boolean paramBoolean)
    throws ParseException2
  {
    if (paramStyleMatrixReference == null) return;

    if (paramStyleMatrixReference.presetGeometry != null) {
      paramStyleMatrixReference.presetGeometry.value();
    }
    // A block with neither colour keeps i from the earlier block, or -1 when it is the first one.
    int i = -1;
    if (paramStyleMatrixReference.endArrow != null) {
      if (paramStyleMatrixReference.endArrow.schemeColor != null) {
        i = ThemeColorLookup.resolveColor(paramStyleMatrixReference.endArrow.schemeColor, -1, this.themeStyles, this.colorScheme, this.colorMap, false);
      } else if (paramStyleMatrixReference.endArrow.rgbColor != null) {
        i = resolveColor(paramStyleMatrixReference.endArrow.rgbColor, null, null, -1, new Boolean(false), null);
      }
      if (paramBoolean) {
        this.currentItem.styles.lineStyle.color = i;
        this.currentItem.styles.lineStyle.hidden = false;
      } else {
        this.currentItem.styles.fillStyle.fillColor2 = i;
        this.currentItem.styles.fillStyle.fillType = 4;
        this.currentItem.styles.fillStyle.setFillEnabled(true);
      }
    }
    if (paramStyleMatrixReference.startArrow != null) {
      if (paramStyleMatrixReference.startArrow.schemeColor != null) {
        i = ThemeColorLookup.resolveColor(paramStyleMatrixReference.startArrow.schemeColor, -1, this.themeStyles, this.colorScheme, this.colorMap, false);
      } else if (paramStyleMatrixReference.startArrow.rgbColor != null) {
        i = resolveColor(paramStyleMatrixReference.startArrow.rgbColor, null, null, -1, new Boolean(false), null);
      }
      if (paramBoolean) {
        this.currentItem.styles.lineStyle.color = i;
        this.currentItem.styles.lineStyle.hidden = false;
      } else {
        this.currentItem.styles.fillStyle.fillColor = i;
        this.currentItem.styles.fillStyle.fillType = 4;
        this.currentItem.styles.fillStyle.setFillEnabled(true);
      }
    }
  }

  /**
   * Applies shape properties to currentItem in a fixed order: preset type, fill override,
   * transform, no-fill, solid fill, adjustments, blip, gradient, pattern, custom geometry and
   * finally the line. The line comes last because geometry paths may set lineNoFill, which
   * applyLineProps reads. paramBoolean1 chooses scaled placement by anchor mode; false copies the
   * transform unscaled.
   */
  public void applyShapeProperties(ShapePropertyElement paramShapeProperties, PackagePart paramPackagePart, Boolean paramBoolean1, String paramString, ImageOptions paramFillProperties, int paramInt, boolean paramBoolean2)
    throws ParseException2
  {
    if (paramShapeProperties == null) {
      return;
    }

    // The preset name is mapped to a shape type number; adjust values later depend on this type.
    if ((paramShapeProperties.typeInfo != null) && (paramShapeProperties.typeInfo.presetShape != null)) {
      this.currentItem.styles.type = ShapeTypes.getType(paramShapeProperties.typeInfo.presetShape.value());
    }

    // The given fill properties replace the whole fill style, so fills applied earlier to this
    // item are dropped.
    if ((paramShapeProperties.fillRef != null) && (paramFillProperties != null)) {
      this.currentItem.styles.fillStyle = paramFillProperties;
    }

    if (paramShapeProperties.xfrm != null) {
      int i = 0; int j = 0; int k = 0; int m = 0;
      if (paramShapeProperties.xfrm.offset != null) {
        i = Integer.parseInt(paramShapeProperties.xfrm.extent.xValue.trim());
        j = Integer.parseInt(paramShapeProperties.xfrm.extent.yValue.trim());
      }
      if (paramShapeProperties.xfrm.extent != null) {
        k = (int)paramShapeProperties.xfrm.offset.width;
        m = (int)paramShapeProperties.xfrm.offset.height;
      }

      if (paramBoolean1.booleanValue()) {
        if (paramString != null)
          if (paramString.equalsIgnoreCase("absolute")) {
            // Absolute placement tells the renderer context that the item is not tied to cells and
            // divides the scaled values by 635: 1270000 at scale 1.0 gives 2000.
            this.renderer.context.cellAnchored = false;
            this.currentItem.styles.setLeft((int)(i * this.drawingContext.scaleFactor / 635.0D));
            this.currentItem.styles.setTop((int)(j * this.drawingContext.scaleFactor / 635.0D));
            this.currentItem.styles.setRight((int)(this.currentItem.styles.getLeft(0) + k * this.drawingContext.scaleFactor / 635.0D));
            this.currentItem.styles.setBottom((int)(this.currentItem.styles.getTop(0) + m * this.drawingContext.scaleFactor / 635.0D));
          } else if (paramString.equalsIgnoreCase("onecell")) {
            // One-cell placement keeps a left or top already set from the cell anchor and falls
            // back to the transform plus page margins only when it is 0; the size always comes
            // from the transform.
            if (this.currentItem.styles.getLeft(0) == 0) this.currentItem.styles.setLeft((int)(i * this.drawingContext.scaleFactor / 635.0D) + this.drawingContext.pageLayout.leftMarginFor(0));
            if (this.currentItem.styles.getTop(0) == 0) this.currentItem.styles.setTop((int)(j * this.drawingContext.scaleFactor / 635.0D) + this.drawingContext.pageLayout.topMarginFor(0));
            this.currentItem.styles.setRight((int)(this.currentItem.styles.getLeft(0) + k * this.drawingContext.scaleFactor / 635.0D));
            this.currentItem.styles.setBottom((int)(this.currentItem.styles.getTop(0) + m * this.drawingContext.scaleFactor / 635.0D));
          }
          else if ((paramString.equalsIgnoreCase("twoCell")) && (paramInt > 1)) {
            // Two-cell items are placed here only inside groups; at depth 1 their bounds stay as
            // setAnchorBounds computed them from the cell anchors.
            this.currentItem.styles.setLeft((int)(i * this.drawingContext.scaleFactor));
            this.currentItem.styles.setTop((int)(j * this.drawingContext.scaleFactor));
            this.currentItem.styles.setRight((int)(i + k * this.drawingContext.scaleFactor));
            this.currentItem.styles.setBottom((int)(j + m * this.drawingContext.scaleFactor));
          }

      }
      else
      {
        // Without scaling the raw transform values become left, top, right and bottom.
        this.currentItem.styles.setLeft(i);
        this.currentItem.styles.setTop(j);
        this.currentItem.styles.setRight(i + k);
        this.currentItem.styles.setBottom(j + m);
      }
      if (paramShapeProperties.xfrm.rot != null) {
        // Rotation is turned into whole degrees and shifted into 16.16 fixed point: 5400000 gives
        // 90 and 5898240.
        int n = paramShapeProperties.xfrm.rot.intValue() / 60000;
        this.currentItem.styles.setRotation(n << 16);
      }
      if (paramShapeProperties.xfrm.flipH != null) {
        boolean flip = paramShapeProperties.xfrm.flipH.booleanValue();
        this.currentItem.styles.flipHorizontal = flip;
      }
      if (paramShapeProperties.xfrm.flipV != null) {
        boolean flip = paramShapeProperties.xfrm.flipV.booleanValue();
        this.currentItem.styles.flipVertical = flip;
      }
    }
    // No fill only zeroes the opacity; later fill settings in this method can still set the fill
    // type and colour.
    if (paramShapeProperties.noFill != null) {
      this.currentItem.styles.fillStyle.fillOpacity = 0;
    }

    // A solid colour becomes fill type 9 in fillColor2; an alpha transform switches to type 0 with
    // the colour in fillColor and the opacity scaled to 65536.
    if (paramShapeProperties.colorBlock != null) {
      int n = resolveColor(paramShapeProperties.colorBlock.colors, paramShapeProperties.colorBlock.borders, paramShapeProperties.colorBlock.styles, -1, new Boolean(false), null);

      if (n != -1) {
        this.currentItem.styles.fillStyle.fillColor2 = n;
        this.currentItem.styles.fillStyle.fillType = 9;
        this.currentItem.styles.fillStyle.setFillEnabled(true);
        if ((paramShapeProperties.colorBlock.styles != null) && (paramShapeProperties.colorBlock.styles._valueElementItemList != null)) {
          for (int i1 = 0; i1 < paramShapeProperties.colorBlock.styles._valueElementItemList.size(); i1++) {
            if ((paramShapeProperties.colorBlock.styles._valueElementItemList.get(i1) instanceof ColorTransform)) {
              ColorTransform localColorTransform = (ColorTransform)paramShapeProperties.colorBlock.styles._valueElementItemList.get(i1);
              if (localColorTransform.elementId == 225) {
                this.currentItem.styles.fillStyle.fillColor = n;
                this.currentItem.styles.fillStyle.fillType = 0;
                this.currentItem.styles.fillStyle.fillOpacity = ((int)(Float.parseFloat(localColorTransform.value) / 100000.0F * 65536.0F));
              }
            }
          }
        }
      }
    }
    // The height-to-width ratio passed here is used by applyShapeAdjustments only for type 15.
    if ((paramShapeProperties.typeInfo != null) && (paramShapeProperties.typeInfo.presetShape != null) && (paramShapeProperties.xfrm != null) && (paramShapeProperties.xfrm.extent != null)) {
      applyShapeAdjustments(paramShapeProperties.typeInfo.customGeometry, (double)paramShapeProperties.xfrm.offset.height / paramShapeProperties.xfrm.offset.width);
    }
    // Blips in shape properties are stored as picture fill data; whether the type is set to 75
    // follows the placement flag.
    if (paramShapeProperties.blipFill != null)
    {
      applyBlipFill(paramShapeProperties.blipFill, paramPackagePart, true, false, paramBoolean1.booleanValue());
    }

    if (paramShapeProperties.gradientRef != null)
      applyGradientFill(paramShapeProperties.gradientRef, -1, new Boolean(false), null);
    if (paramShapeProperties.pattFill != null) {
      applyStyleRefs(paramShapeProperties.pattFill, -1, false);
    }
    if ((paramShapeProperties != null) && (paramShapeProperties.shapeGroup != null))
    {
      if (paramShapeProperties.shapeGroup.adjustValues != null)
        readShapeGuides(paramShapeProperties.shapeGroup.adjustValues);
      // Guides are read after the adjust values and replace their arrays; connection sites are
      // read before the paths that set the geometry width and height.
      if (paramShapeProperties.shapeGroup.guides != null)
        readShapeGuides(paramShapeProperties.shapeGroup.guides);
      if (paramShapeProperties.shapeGroup.seriesList != null)
        scanSeriesRefs(paramShapeProperties.shapeGroup.seriesList);
      if (paramShapeProperties.shapeGroup.connSites != null)
        applyConnectionSites(paramShapeProperties.shapeGroup.connSites);
      if (paramShapeProperties.shapeGroup.geomPaths != null)
        applyGeometryPaths(paramShapeProperties.shapeGroup.geomPaths);
      if (paramShapeProperties.shapeGroup.elements != null) {
        scanElements(paramShapeProperties.shapeGroup.elements);
      }
    }
    // The theme-line flag lets applyLineProps keep a theme line when the shape has no line
    // element.
    applyLineProps(paramShapeProperties.lineProps, paramBoolean1, Boolean.valueOf(paramBoolean2));
  }

  /**
   * Entry for callers that style an existing DrawingShape outside parseDrawings: the shape becomes
   * currentItem.styles and the theme and colour scheme are stored for colour lookups.
   */
  public void beginShape(DrawingShape paramShape, ShapeNodeHandler paramTheme, ThemeColorsElement paramColorScheme)
  {
    this.currentItem = new NamedEntry3();
    this.currentItem.styles = paramShape;
    this.themeStyles = paramTheme;
    this.colorScheme = paramColorScheme;
  }

  /**
   * Applies a solid fill as fill type 9 in fillColor2. A placeholder scheme colour is replaced by
   * paramSchemeColor on the fill object itself before lookup, and an explicit colour overrides the
   * scheme result; when neither resolves, the fill is left unchanged.
   */
  public void applySolidFill(ReportPartContainer paramSolidColorFill, PackagePart paramPackagePart, Boolean paramBoolean, TableStyleSet paramMap, ValueElement37 paramSchemeColor)
    throws ParseException2
  {
    if (paramSolidColorFill == null) return;
    int i = -1;
    if (paramSolidColorFill.styles != null) {
      if ((paramSolidColorFill.styles.ST_OnOff1Value == SchemeColorValue.PH_CLR) && 
        (paramSchemeColor != null)) {
        paramSolidColorFill.styles = paramSchemeColor;
      }

      i = ThemeColorLookup.resolveColor(paramSolidColorFill.styles, -1, this.themeStyles, this.colorScheme, paramMap, paramBoolean.booleanValue());
    }

    if (paramSolidColorFill.colors != null) {
      i = resolveColor(paramSolidColorFill.colors, null, null, -1, new Boolean(false), null);
    }

    if (i != -1) {
      this.currentItem.styles.fillStyle.fillColor2 = i;
      this.currentItem.styles.fillStyle.fillType = 9;
      this.currentItem.styles.fillStyle.setFillEnabled(true);
    }
  }

  /**
   * Applies a gradient fill. Two stops or fewer are stored as foreground and background colours;
   * more stops go into the stop arrays with positions scaled to 65536. The rotation, fill type,
   * focus rectangle and enable flag are written in both cases, and the method throws when the stop
   * list or the gradient type is missing.
   */
  public void applyGradientFill(HandoutPart paramGradientFill, int paramInt, Boolean paramBoolean, TableStyleSet paramMap)
    throws ParseException2
  {
    if (paramGradientFill == null) {
      return;
    }

    int angle = 0;
    new Boolean(false);
    if (paramGradientFill != null) {
      String gradientType;
      if (paramGradientFill.outline != null) {
        if (paramGradientFill.outline.angle != null) {
          // The angle is turned into whole degrees: 5400000 gives 90, written later as (90 + 90)
          // << 16 = 11796480.
          angle = paramGradientFill.outline.angle.intValue() / 60000;
        }
        if (paramGradientFill.outline.scaled != null) {
          Boolean localBoolean = paramGradientFill.outline.scaled;
          gradientType = "linear";
        } else {
          gradientType = "linear";
        }
      } else {
        angle = 0;
        gradientType = null;
      }
      // A path element replaces the linear type with "shape", "rect" or "circle"; other path names
      // keep the type from the linear element.
      if ((paramGradientFill.glow != null) && (paramGradientFill.glow.path != null)) {
        if (paramGradientFill.glow.path.equalsIgnoreCase("shape"))
          gradientType = "shape";
        else if (paramGradientFill.glow.path.equalsIgnoreCase("rect"))
          gradientType = "rect";
        else if (paramGradientFill.glow.path.equalsIgnoreCase("circle"))
          gradientType = "circle";
      }

      int focusTop;
      int focusLeft;
      int focusBottom;
      int focusRight;
      if ((paramGradientFill.glow != null) && (paramGradientFill.glow.fillToRect != null))
      {
        // Each focus edge is a whole-number percentage shifted into 16.16: 100000 gives 65536, and
        // 50000 gives 0 because the division truncates first.
        if (paramGradientFill.glow.fillToRect.right != null)
          focusRight = Integer.parseInt(paramGradientFill.glow.fillToRect.right) / 100000 << 16;
        else
          focusRight = 0;

        if (paramGradientFill.glow.fillToRect.bottom != null)
          focusBottom = Integer.parseInt(paramGradientFill.glow.fillToRect.bottom) / 100000 << 16;
        else
          focusBottom = 0;

        if (paramGradientFill.glow.fillToRect.left != null)
          focusLeft = Integer.parseInt(paramGradientFill.glow.fillToRect.left) / 100000 << 16;
        else
          focusLeft = 0;

        if (paramGradientFill.glow.fillToRect.top != null)
          focusTop = Integer.parseInt(paramGradientFill.glow.fillToRect.top) / 100000 << 16;
        else
          focusTop = 0;
      }
      else {
        focusTop = 0; focusLeft = 0; focusRight = 0; focusBottom = 0;
      }
      // The four combinations where every edge is exactly 0 or 65536 are rewritten: the first
      // becomes all zeros, the last all 65536, and the other two set one axis pair to 65536.
      if ((focusRight == 0) && (focusBottom == 65536) && (focusLeft == 0) && (focusTop == 65536))
      {
        focusTop = 0; focusLeft = 0; focusBottom = 0; focusRight = 0;
      } else if ((focusRight == 65536) && (focusBottom == 0) && (focusLeft == 0) && (focusTop == 65536))
      {
        focusTop = 0; focusLeft = 0; focusBottom = 65536; focusRight = 65536;
      } else if ((focusRight == 0) && (focusBottom == 65536) && (focusLeft == 65536) && (focusTop == 0))
      {
        focusTop = 65536; focusLeft = 65536; focusBottom = 0; focusRight = 0;
      } else if ((focusRight == 65536) && (focusBottom == 0) && (focusLeft == 65536) && (focusTop == 0))
      {
        focusTop = 65536; focusLeft = 65536; focusBottom = 65536; focusRight = 65536;
      }

      if (paramGradientFill.fill == null) {
        throw new LayoutException("Can't determine gradient stop list");
      }
      ArrayList localArrayList = (ArrayList)paramGradientFill.fill.items;

      // Type 9 is only a starting value; the stop handling below replaces it with 7 for linear, 6
      // for shape or circle, or 5 for rect.
      this.currentItem.styles.fillStyle.fillType = 9;
      this.currentItem.styles.fillStyle.stopColors = new int[localArrayList.size()];
      this.currentItem.styles.fillStyle.stopPositions = new int[localArrayList.size()];

      for (int stopIndex = 0; stopIndex < localArrayList.size(); stopIndex++) {
        PosElementHandler localGradientStop = (PosElementHandler)localArrayList.get(stopIndex);

        if (localGradientStop != null)
        {
          int stopPosition = localGradientStop.position != null ? Integer.parseInt(localGradientStop.position) : 0;
          int stopColor = resolveColor(localGradientStop.styleList, localGradientStop.color, localGradientStop.valueElement, paramInt, paramBoolean, paramMap);

          // The first of at most two stops sets the foreground colour and throws when no gradient
          // type was found; "rect" gradients keep their previous rotation.
          if (localArrayList.size() <= 2) {
            if (stopIndex == 0) {
              this.currentItem.styles.fillStyle.fillColor = stopColor;
              if (gradientType == null)
                throw new LayoutException("No fill type in checkParseGradFill()");
              if (!gradientType.equals("rect")) this.currentItem.styles.fillStyle.rotation = (angle + 90 << 16);
              this.currentItem.styles.fillStyle.focus = 100;
              if (gradientType.equalsIgnoreCase("linear"))
                this.currentItem.styles.fillStyle.fillType = 7;
              else if ((gradientType.equalsIgnoreCase("shape")) || (gradientType.equalsIgnoreCase("circle")))
                this.currentItem.styles.fillStyle.fillType = 6;
              else if (gradientType.equalsIgnoreCase("rect")) {
                this.currentItem.styles.fillStyle.fillType = 5;
              }
              this.currentItem.styles.fillStyle.setFillEnabled(true);
              this.currentItem.styles.fillStyle.bottomOffset = focusTop;
              this.currentItem.styles.fillStyle.xOffset = focusRight;
              this.currentItem.styles.fillStyle.rightOffset = focusBottom;
              this.currentItem.styles.fillStyle.yOffset = focusLeft;
              DebugLog2.log(flagValue(1), "Gradient foreground=0x%x\n", stopColor);
            } else {
              // The second stop sets the background colour and repeats the same type, rotation and
              // focus settings.
              this.currentItem.styles.fillStyle.fillColor2 = stopColor;
              if (!gradientType.equals("rect")) this.currentItem.styles.fillStyle.rotation = (angle + 90 << 16);
              this.currentItem.styles.fillStyle.focus = 100;
              if (gradientType.equalsIgnoreCase("linear"))
                this.currentItem.styles.fillStyle.fillType = 7;
              else if ((gradientType.equalsIgnoreCase("shape")) || (gradientType.equalsIgnoreCase("circle")))
                this.currentItem.styles.fillStyle.fillType = 6;
              else if (gradientType.equalsIgnoreCase("rect")) {
                this.currentItem.styles.fillStyle.fillType = 5;
              }
              this.currentItem.styles.fillStyle.setFillEnabled(true);
              this.currentItem.styles.fillStyle.bottomOffset = focusTop;
              this.currentItem.styles.fillStyle.xOffset = focusRight;
              this.currentItem.styles.fillStyle.rightOffset = focusBottom;
              this.currentItem.styles.fillStyle.yOffset = focusLeft;
              DebugLog2.log(flagValue(1), "Gradient background=0x%x\n", stopColor);
            }
          } else {
            this.currentItem.styles.fillStyle.stopColors[stopIndex] = stopColor;
            // Stop positions are scaled from 100000 to 65536: 50000 gives 32768.
            this.currentItem.styles.fillStyle.stopPositions[stopIndex] = ((int)(stopPosition / 100000.0D * 65536.0D));
          }
        }
      }
      // With more than two stops the shared gradient settings are written once after all stops are
      // stored.
      if (localArrayList.size() > 2) {
        this.currentItem.styles.fillStyle.stopCount = localArrayList.size();
        if (gradientType == null)
          throw new LayoutException("No fill type in chackParseGradFill");
        if (!gradientType.equals("rect")) this.currentItem.styles.fillStyle.rotation = (angle + 90 << 16);
        this.currentItem.styles.fillStyle.focus = 100;
        if (gradientType.equalsIgnoreCase("linear"))
          this.currentItem.styles.fillStyle.fillType = 7;
        else if ((gradientType.equalsIgnoreCase("shape")) || (gradientType.equalsIgnoreCase("circle")))
          this.currentItem.styles.fillStyle.fillType = 6;
        else if (gradientType.equalsIgnoreCase("rect")) {
          this.currentItem.styles.fillStyle.fillType = 5;
        }
        this.currentItem.styles.fillStyle.setFillEnabled(true);
        this.currentItem.styles.fillStyle.bottomOffset = focusTop;
        this.currentItem.styles.fillStyle.xOffset = focusRight;
        this.currentItem.styles.fillStyle.rightOffset = focusBottom;
        this.currentItem.styles.fillStyle.yOffset = focusLeft;
      }
    }
  }

  /**
   * Parses one drawing part and returns the covered cell range as minRow, minCol, maxRow, maxCol.
   * In the drawing pass it opens a page-sized box and root group on the renderer, lets onEnd draw
   * each element as the parser reaches its end, and closes both afterwards; in the measuring pass
   * only the range is gathered.
   */
  public int[] parseDrawings(PackagePart paramPackagePart, ShapeNodeHandler paramTheme, ThemeColorsElement paramColorScheme, SheetParser paramDrawingContext, DiagramDescriptor paramDocumentContext, PageLayout paramPageInfo, String paramString, boolean paramBoolean)
    throws ParseException2
  {
    this.slideRelations = paramPackagePart;
    this.themeStyles = paramTheme;
    this.colorScheme = paramColorScheme;
    this.partContext = paramDocumentContext;
    this.drawingContext = paramDrawingContext;
    this.partName = paramString;
    // Stored before parsing because onEnd and every method it calls read this flag.
    this.inDrawingPass = paramBoolean;

    // The box and root group span the page, so top-level drawings are placed relative to the page.
    if (paramBoolean) {
      FloatingBox localFloatingBox = new FloatingBox();
      localFloatingBox.position.x = localFloatingBox.setHorizontalStart(0);
      localFloatingBox.position.y = localFloatingBox.setTopOffset(0);
      localFloatingBox.setRightOffsetStart(paramPageInfo.pageWidth);
      localFloatingBox.setBottomOffset(paramPageInfo.pageHeight);
      localFloatingBox.hRelativeTo = 1;
      localFloatingBox.vRelativeTo = 1;

      DebugLog2.log(2, ">Box [ParseDrawings] LTRB=%d/%d/%d/%d\n", localFloatingBox.computeLeftOffset(0), localFloatingBox.computeTopOffset(0), localFloatingBox.computeRightOffset(0), localFloatingBox.computeBottom(0));

      // addImage opens the page box that addField closes after parsing.
      this.renderer.addImage(localFloatingBox);
      DebugLog2.addIndent(2, 4);

      DrawingShape localShape = new DrawingShape();
      localShape.setLeft((int)localFloatingBox.position.x);
      localShape.setTop((int)localFloatingBox.position.y);
      localShape.setRight(localFloatingBox.computeRightOffset(0));
      localShape.setBottom(localFloatingBox.computeBottom(0));
      GroupShape localDrawingGroup = new GroupShape(localShape);

      localDrawingGroup.groupLeft = ((int)localFloatingBox.position.x);
      localDrawingGroup.groupTop = ((int)localFloatingBox.position.y);
      localDrawingGroup.groupRight = localFloatingBox.computeRightOffset(0);
      localDrawingGroup.groupBottom = localFloatingBox.computeBottom(0);
      DebugLog2.logMessage(2, ">Group [ParseDrawings] ");
      DebugLog2.log(2, "LTRB=%d/%d/%d/%d ", localShape.getLeft(0), localShape.getTop(0), localShape.getRight(0), localShape.getBottom(0));

      DebugLog2.log(2, "origin=%d/%d/%d/%d\n", localDrawingGroup.groupLeft, localDrawingGroup.groupTop, localDrawingGroup.groupRight, localDrawingGroup.groupBottom);

      this.renderer.addComment(localDrawingGroup);
      // The root group fills slot 0 and depth becomes 1, so top-level drawings use the depth-1
      // scaling in drawGroup and applyShapeProperties.
      this.groupStack[0] = localDrawingGroup;
      this.groupDepth = 1;
      DebugLog2.addIndent(2, 4);
    }
    // Lenient parsing is turned on, and both registered end listeners route to onEnd with the
    // element id 1665 or 2084.
    SaxContentHandler localSaxContentHandler = new SaxContentHandler(paramDocumentContext);

    localSaxContentHandler.enableLenient();

    localSaxContentHandler.addEndListener(this, 29, 1665);
    localSaxContentHandler.addEndListener(this, 7, 2084);
    localSaxContentHandler.parse(paramPackagePart);

    // Closes the root group and then the page box, in the reverse order of opening.
    if (paramBoolean) {
      this.renderer.addLineBreak();
      DebugLog2.addIndent(2, -4);
      this.renderer.addField();
      DebugLog2.addIndent(2, -4);
    }

    // The returned array is the shared field itself, so a caller that keeps it sees later changes.
    return this.bounds;
  }

  /**
   * Applies theme style references to currentItem: the line reference sets the theme line and an
   * optional line colour, the fill reference sets a solid colour and then the theme fill style,
   * and the font reference stores a colour that drawTextRun uses as each run's default.
   */
  public void applyShapeStyle(ChartRefs paramStyleMatrixReference)
    throws ParseException2
  {
    if (paramStyleMatrixReference == null) return;

    if (paramStyleMatrixReference.lnRef != null) {
      // lnRef indices are one-based and converted to zero-based here, with 0 passed through
      // unchanged.
      int k = (int)paramStyleMatrixReference.lnRef.index;
      applyLineStyle(k > 0 ? k - 1 : k);
      if (paramStyleMatrixReference.lnRef.schemeClr != null) {
        int j = ThemeColorLookup.resolveColor(paramStyleMatrixReference.lnRef.schemeClr, -1, this.themeStyles, this.colorScheme, this.colorMap, false);

        if (j != -1) {
          this.currentItem.styles.lineStyle.color = j;
          this.currentItem.styles.lineStyle.hidden = false;
        }
      }
    }
    // A resolved fill colour goes into fillColor2; the fill type becomes solid only when no fill
    // is enabled yet, so an earlier fill keeps its type.
    if (paramStyleMatrixReference.fillRef != null) {
      int k = (int)paramStyleMatrixReference.fillRef.index;
      int j = resolveColor(paramStyleMatrixReference.fillRef.srgbClr, paramStyleMatrixReference.fillRef.sysClr, paramStyleMatrixReference.fillRef.schemeClr, -1, new Boolean(false), null);

      if (j != -1) {
        this.currentItem.styles.fillStyle.fillColor2 = j;
        if (!this.currentItem.styles.fillStyle.isFillEnabled()) {
          this.currentItem.styles.fillStyle.fillType = 9;
          this.currentItem.styles.fillStyle.setFillEnabled(true);
        }
      }
      // The index is passed minus one and applyFillStyle subtracts one again, so fillRef 3 reaches
      // the entry at position 1.
      applyFillStyle(k - 1, j);
    }
    if (paramStyleMatrixReference.fontRef != null) {
      int j = resolveColor(paramStyleMatrixReference.fontRef.rgbColor, paramStyleMatrixReference.fontRef.systemColor, paramStyleMatrixReference.fontRef.schemeColor, -1, new Boolean(false), null);

      this.currentItem.index = j;
    }
  }

  /**
   * Handles the end of each registered element. The nearest ancestor's offset tells which one:
   * 1665 places and renders a picture shape, 2084 walks the anchored drawings of the part.
   * Anything else is logged.
   */
  @Override
  public void onEnd(SaxContentHandler paramSaxContentHandler)
    throws ParseException2
  {
    // Ancestor 0 is the element that has just ended.
    ElementSlot localContextEntry = paramSaxContentHandler.getAncestor(0);
    switch (localContextEntry.offset)
    {
    case 1665:
    {
      VmlShape4 localVmlShape = (VmlShape4)localContextEntry.element;

      // Children are handled in document order, so the object parameters are read before the image
      // data when they come first; loadImageData creates a new item and replaces the one the
      // parameters placed.
      List localList = localVmlShape.children;
      if (localList != null) {
        for (int i = 0; i < localList.size(); i++) {
          XmlElement3 localXmlElement3 = (XmlElement3)localList.get(i);

          if ((localXmlElement3 instanceof ObjectElement3)) {
            applyPictureXfrm(localXmlElement3);
          }
          if ((localXmlElement3 instanceof VmlImage)) {
            loadImageData(localXmlElement3);
          }
        }
      }
      // Sizing applies only in the drawing pass to a shape whose spid contains partName and that
      // has a style; currentItem and its pictureFill must already exist, as loadImageData creates
      // them.
      if ((this.inDrawingPass) && (localVmlShape != null) && (localVmlShape.spid != null) && (this.partName != null) && (localVmlShape.spid.contains(this.partName)) && (localVmlShape.style != null)) {
        VmlStyle localStyleAttribute = new VmlStyle(localVmlShape.style);

        this.widthExtent = localStyleAttribute.width;
        this.heightExtent = localStyleAttribute.height;
        // The style's width and height in twips are multiplied by scaleFactor to give the picture
        // bounds.
        this.currentItem.styles.pictureFill.boundsHeight = ((int)(this.heightExtent.getTwips() * this.drawingContext.scaleFactor));
        this.currentItem.styles.pictureFill.boundsWidth = ((int)(this.widthExtent.getTwips() * this.drawingContext.scaleFactor));
        if (this.imageBytes != null) {
          MetafileBlip localEmfBlip = new MetafileBlip(this.imageBytes, this.renderer);

          localEmfBlip.renderShape(this.currentItem.styles);
        }
      }
      break;
    }
    // Each entry is handled by its class: PartsContainer uses "onecell", DrawingObjectContainer
    // "twoCell" and SheetPartHandler "absolute"; other entries are logged.
    case 2084:
    {
      TreeItemList localChartsheetDrawing = (TreeItemList)localContextEntry.element;
      if (localChartsheetDrawing.items != null) {
        ListIterator localIterator = localChartsheetDrawing.items.listIterator();
        while (localIterator.hasNext()) {
          Object localObject = localIterator.next();

          // One-cell drawings are drawn only in the drawing pass and are not counted in the
          // measured range.
          if ((localObject instanceof PartsContainer)) {
            PartsContainer localSheetDrawing = (PartsContainer)localObject;
            if (this.inDrawingPass) {
              // A group replaces the whole entry; its children are drawn from the group element.
              if (localSheetDrawing.groupShape != null) {
                drawGroup(localSheetDrawing.groupShape, true, "onecell", this.groupDepth);
                continue;
              }
              // One fresh item is styled in turn by the shape, connector and picture properties;
              // each step returns early when its element is missing. Only the from anchor is used,
              // so the size comes from the transform.
              this.currentItem = new NamedEntry3();
              setAnchorBounds(localSheetDrawing.from, null);
              applyShapeProps(localSheetDrawing.shape, "onecell", this.groupDepth);
              drawConnectorBody(localSheetDrawing.connector, "onecell", this.groupDepth);
              drawPictureBody(localSheetDrawing.picture, "onecell", this.groupDepth);
              // A chart frame is drawn instead of the shape when both are present; drawShape gets
              // false so it reuses the styled item.
              if (localSheetDrawing.graphicFrame != null) {
                drawChart(localSheetDrawing.graphicFrame);
              } else if (localSheetDrawing.shape != null) {
                drawShape(localSheetDrawing.shape, false, "onecell", this.groupDepth);
              }
              this.currentItem = null;
            }
            continue;
          }
          // In the measuring pass two-cell anchors only widen the range; in the drawing pass they
          // are styled and drawn.
          if ((localObject instanceof DrawingObjectContainer)) {
            DrawingObjectContainer localSpreadsheetDrawing = (DrawingObjectContainer)localObject;

            if (!this.inDrawingPass) {
              expandBounds(localSpreadsheetDrawing.from, localSpreadsheetDrawing.to);
            }

            if (this.inDrawingPass) {
              if (localSpreadsheetDrawing.groupShape != null) {
                drawGroup(localSpreadsheetDrawing.groupShape, true, "twoCell", this.groupDepth);
                continue;
              }
              // Both anchors set the bounds before the shape properties, which leave them
              // unchanged at depth 1.
              this.currentItem = new NamedEntry3();
              setAnchorBounds(localSpreadsheetDrawing.from, localSpreadsheetDrawing.to);

              applyShapeProps(localSpreadsheetDrawing.shape, "twoCell", this.groupDepth);
              drawConnectorBody(localSpreadsheetDrawing.connector, "twoCell", this.groupDepth);
              drawPictureBody(localSpreadsheetDrawing.picture, "twoCell", this.groupDepth);

              // The item is styled even when it lies outside the print range; the range check
              // decides only whether it is emitted.
              if (isInView(localSpreadsheetDrawing.from, localSpreadsheetDrawing.to)) {
                if (localSpreadsheetDrawing.graphicFrame != null)
                  drawChart(localSpreadsheetDrawing.graphicFrame);
                else if (localSpreadsheetDrawing.shape != null) {
                  drawShape(localSpreadsheetDrawing.shape, false, "twoCell", this.groupDepth);
                }
              }
              this.currentItem = null;
            }
            continue;
          }
          if ((localObject instanceof SheetPartHandler)) {
            SheetPartHandler localWorksheetDrawing = (SheetPartHandler)localObject;

            if (this.inDrawingPass) {
              if (this.inDrawingPass) {
                if (localWorksheetDrawing.groupShape != null) {
                  drawGroup(localWorksheetDrawing.groupShape, true, "absolute", this.groupDepth);
                  continue;
                }
                // Absolute position and extent are divided by 635 before the shape properties run:
                // a position of 635000 gives 1000.
                this.currentItem = new NamedEntry3();
                if (localWorksheetDrawing.position != null) {
                  int k = Integer.parseInt(localWorksheetDrawing.position.xValue) / 635;

                  int m = Integer.parseInt(localWorksheetDrawing.position.yValue) / 635;

                  int n = (int)(localWorksheetDrawing.extent.width / 635L);
                  int i1 = (int)(localWorksheetDrawing.extent.height / 635L);
                  this.currentItem.styles.setLeft(k);
                  this.currentItem.styles.setTop(m);
                  this.currentItem.styles.setRight(k + n);
                  this.currentItem.styles.setBottom(m + i1);
                }
                applyShapeProps(localWorksheetDrawing.shape, "absolute", this.groupDepth);
                drawConnectorBody(localWorksheetDrawing.connector, "absolute", this.groupDepth);
                drawPictureBody(localWorksheetDrawing.picture, "absolute", this.groupDepth);
                if (localWorksheetDrawing.graphicFrame != null)
                  drawChart(localWorksheetDrawing.graphicFrame);
                else if (localWorksheetDrawing.shape != null) {
                  drawShape(localWorksheetDrawing.shape, false, "absolute", this.groupDepth);
                }
                this.currentItem = null;
              }
              continue;
            }
            // In the measuring pass an absolute drawing ends the walk, so entries after it in the
            // list are not measured.
            break;
          }
          // Reached only by entries of an unrecognized class; the known classes continue or break
          // before this line.
          DebugLog2.logMessage(2, "Unrecognized wsDr element\n");
        }
      }
      break;
    }
    default:
      DebugLog2.logMessage(2, "ParseDrawingsX: Unknown Element\n");
      break;
    }
  }
}
