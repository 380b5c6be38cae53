/*
 * Loads a style definition part and then turns its references into concrete colors and fonts for
 * diagram rows, columns and text. The constructor runs the parse at once, and handleClose stores
 * the content of the element that closes with type 1809 as styleDefinition, so the lookup methods
 * depend on that element having been seen. resolveColor is the shared core: it packs or resolves a
 * color from whichever color element a handler carries. applyRowData, applyColumnData and
 * applyCellStyle each call it and fall back to another color when it returns -1. Document extents,
 * chart data and theme styles come from the DiagramLayout passed in.
 */
package unnamed;

import java.util.ArrayList;

public class StyleDataReader implements FileProcessor {
    /**
     * Set only when element 1809 closes during the constructor's parse; it stays null until then,
     * so the lookup methods need that element first.
     */
    private ExtensionPart styleDefinition;
    private DiagramLayout context;

    /**
     * Parsing finishes before the constructor returns, so any 1809 element in the part has already
     * reached handleClose by the time a caller holds the object.
     */
    StyleDataReader(DiagramLayout context, PackagePart loader, DiagramDescriptor opcPackage) throws ParseException2 {
        this.context = context;

        SaxContentHandler builder = new SaxContentHandler(opcPackage);
        builder.enableLenient();
        builder.addEndListener(this, 4, 1809); //StyleDefinition
        builder.parse(loader);
    }

    private void setStyleDefinition(ExtensionPart styleDefinition) {
        Log2.log(11, "Processing StyleDefinition\n");
        this.styleDefinition = styleDefinition;
    }

    /**
     * Packs blue into the high byte and red into the low byte: red 0x12, green 0x34, blue 0x56
     * gives 0x563412. The 0xff masks keep each component to eight bits so it cannot spill into its
     * neighbour, and because the bytes never overlap the additions act as bitwise ORs.
     */
    private int packRgb(int red, int green, int blue) {
        int value = 0;
        value += (blue & 0xff) << 16;
        value += (green & 0xff) << 8;
        value += (red & 0xff);
        return value;
    }

    /**
     * Returns the first entry, in list order, whose whole name matches the regular expression,
     * because String.matches needs a full match and not a substring; returns null when no entry
     * matches.
     */
    NamedElement4 findStyleByPattern(String pattern) {
        NamedElement4 style = null;
        for (int i = 0; i < this.styleDefinition.extraItems.size(); i++) {
            style = (NamedElement4)this.styleDefinition.extraItems.get(i);
            if (style.name.matches(pattern))
                return style;
        }

        return null;
    }

    /**
     * The first entry serves as the default; an empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    NamedElement4 getDefaultStyle() {
        return (NamedElement4)this.styleDefinition.extraItems.get(0);
    }

    /**
     * Checks the colors in a fixed priority (srgbClr, then scrgbClr, then schemeClr, then
     * sysClr) and uses only the first non-null one; hslClr and prstClr are never read
     * here. Returns -1 when none is set, and callers treat that as no color.
     */
    int resolveColor(IndexedSheetHandler handler) throws ParseException {
        int resolvedColor = -1;

        if (handler.srgbClr != null) {
            Color2 rgbColor = handler.srgbClr.styleId;
            resolvedColor = packRgb(rgbColor.red, rgbColor.green, rgbColor.blue);
            // When children are present, applyColorTransforms receives them with the packed base
            // color, and its result replaces that color.
            if (handler.srgbClr.children != null)
                resolvedColor = ThemeColorLookup.applyColorTransforms((ArrayList)handler.srgbClr.children, resolvedColor);
        }
        else if (handler.scrgbClr != null) {
            ColorSpec outlineRgbColor = handler.scrgbClr;
            Color2 outlineColor = new Color2(outlineRgbColor.red, outlineRgbColor.green, outlineRgbColor.blue);
            resolvedColor = packRgb(outlineColor.red, outlineColor.green, outlineColor.blue);
            if (outlineRgbColor.children != null)
                resolvedColor = ThemeColorLookup.applyColorTransforms((ArrayList)outlineRgbColor.children, resolvedColor);
        }
        else if (handler.schemeClr != null) {
            ValueElement37 fontRblHandler = handler.schemeClr;
            // Unlike the other branches, this one resolves through ThemeColorLookup, passing -1
            // as the fallback along with the layout's document and styles.
            resolvedColor = ThemeColorLookup.resolveColor(fontRblHandler, -1, this.context.document, this.context.styles, null, false);
            if (fontRblHandler._valueElementItemList != null)
                resolvedColor = ThemeColorLookup.applyColorTransforms((ArrayList)fontRblHandler._valueElementItemList, resolvedColor);
        }
        else if (handler.sysClr != null) {
            ColorElement3 areaHandlerColor = handler.sysClr;
            Color2 areaRgbColor = areaHandlerColor.color;
            resolvedColor = packRgb(areaRgbColor.red, areaRgbColor.green, areaRgbColor.blue);
            if (areaHandlerColor.children != null)
                resolvedColor = ThemeColorLookup.applyColorTransforms((ArrayList)areaHandlerColor.children, resolvedColor);
        }

        return resolvedColor;
    }

    @Override
    public void onStart(SaxContentHandler handler) {
        int parentElementType = handler.getAncestor(0).offset;
        Log2.log(11, "DiagramData: Unknown Element\n");
    }

    void applyRowData(IndexedSheetHandler handler, DrawingShape bounds) throws ParseException2 {
        // Row indices are 1-based; zero or a negative value hides the line and skips everything
        // else.
        if (handler.index < 1) {
            bounds.lineStyle.hidden = true;
            return;
        }

        ArrayList<CellProps> dataRows = null;
        if (this.context.document != null && this.context.document.modSetter != null && this.context.document.modSetter.context != null && this.context.document.modSetter.context.lineStyles != null && this.context.document.modSetter.context.lineStyles.children != null)
            dataRows = (ArrayList)this.context.document.modSetter.context.lineStyles.children;

        CellProps dataRow = null;
        // Index 3 in a five-row list picks the third row (array slot 2). An index above the size
        // leaves dataRow null, and the method then returns with bounds untouched.
        if (dataRows != null && handler.index <= dataRows.size())
            dataRow = (CellProps)dataRows.toArray()[(int)handler.index - 1];

        if (dataRow == null) return;

        DrawingParser renderer = new DrawingParser(this.context.context);
        // Color is reset to 0 and the line made visible before applyLine, so the renderer starts
        // from a known state; whatever color it leaves becomes the fallback below.
        bounds.lineStyle.color = 0;
        bounds.lineStyle.hidden = false;
        renderer.beginShape(bounds, this.context.document, this.context.styles);
        renderer.applyLineProps(dataRow, Boolean.FALSE, Boolean.FALSE);

        int cellColor = bounds.lineStyle.color;
        // A color from the handler's color elements wins; -1 keeps the color the renderer left.
        int resolvedColor = resolveColor(handler);
        if (resolvedColor == -1) resolvedColor = cellColor;
        bounds.lineStyle.color = resolvedColor;
    }

    void applyCellStyle(ShapeProperties2 cellStyle, TextStyle2 styleProps) throws ParseException {
        // The family comes from the theme's major or minor Latin typeface when the style asks for
        // one and a font scheme exists. Every other case, including NONE or a null cellStyle,
        // falls back to the fixed name below.
        String familyName = new String("");

        if (cellStyle != null && (cellStyle.versionChange.equals(VersionLevel.NONE) == false) && this.context.document != null && this.context.document.modSetter != null && this.context.document.modSetter.request != null) {
            if (cellStyle.versionChange.equals(VersionLevel.MAJOR))
                familyName = this.context.document.modSetter.request.majorFonts.latin.typeface;
            if (cellStyle.versionChange.equals(VersionLevel.MINOR))
                familyName = this.context.document.modSetter.request.minorFonts.latin.typeface;
        }

        if (familyName.equals(""))
            familyName = "Times-New_Roman";

        styleProps.name = familyName;

        int resolvedColor = 0;
        if (cellStyle != null) {
            // The six colors are copied into a fresh handler only so resolveColor can be
            // reused. With no cellStyle, or when nothing resolves, the color stays 0.
            IndexedSheetHandler handler = new IndexedSheetHandler(cellStyle.namespaceId, cellStyle.elementId);
            handler.hslClr = cellStyle.hslColor;
            handler.prstClr = cellStyle.presetColor;
            handler.schemeClr = cellStyle.schemeColor;
            handler.scrgbClr = cellStyle.scrgbColor;
            handler.srgbClr = cellStyle.rgbColor;
            handler.sysClr = cellStyle.systemColor;

            resolvedColor = resolveColor(handler);
            if (resolvedColor == -1) resolvedColor = 0;
        }
        styleProps.color = resolvedColor;
    }

    @Override
    public void onEnd(SaxContentHandler handler) {
        ElementSlot data = handler.getAncestor(0);

        // Only the end of element 1809 is registered, so that is the expected case; its parsed
        // content becomes the style definition.
        switch(data.offset) {
            case 1809:
                this.setStyleDefinition((ExtensionPart)data.element);
                break;
            default: Log2.log(11, "DiagramData: Unknown Element\n");
        }
    }

    void applyColumnData(IndexedSheetHandler handler, DrawingShape bounds) throws ParseException2 {
        // Column indices are 1-based like rows; below 1 the fill is switched off.
        if (handler.index < 1) {
            bounds.fillStyle.fillEnabled = false;
            return;
        }

        ArrayList<Object> imageElements = null;
        if (this.context.document != null && this.context.document.modSetter != null && this.context.document.modSetter.context != null && this.context.document.modSetter.context.lowIndexStyles != null && this.context.document.modSetter.context.lowIndexStyles.children != null)
            imageElements = (ArrayList)this.context.document.modSetter.context.lowIndexStyles.children;

        Object imageElement = null;
        // An index past the end of the axis values leaves imageElement null, and the method
        // returns without touching bounds.
        if (imageElements != null && handler.index <= imageElements.size())
            imageElement = imageElements.get((int)handler.index - 1);

        if (imageElement == null) return;

        DrawingParser renderer = new DrawingParser(this.context.context);
        renderer.beginShape(bounds, this.context.document, this.context.styles);

        // The type tests are separate ifs, not else-ifs, so each one applies independently. A
        // blip fill (PictureProperties) is filled here only when its blip names no embedded image.
        if (imageElement instanceof HandoutPart) renderer.applyGradientFill((HandoutPart)imageElement, -1, Boolean.valueOf(false), null);
        if (imageElement instanceof PictureProperties) {
            PictureProperties masterSlide = (PictureProperties)imageElement;
            if (masterSlide.fillProperties.embedId == null) renderer.applyBlipFill(masterSlide, null, true, false, false);
        }
        if (imageElement instanceof LineShapeElement) renderer.applyStyleRefs((LineShapeElement)imageElement, -1, false);
        if (imageElement instanceof PresentationPart) {
            PresentationPart layoutDef = (PresentationPart)imageElement;

            // The part's six records stand in for a style's colors and give a default color.
            // The handler's own color overrides it unless that color is -1; if both are -1, the
            // fill color becomes -1.
            IndexedSheetHandler handlerElement = new IndexedSheetHandler(layoutDef.namespaceId, layoutDef.elementType);
            handlerElement.hslClr = layoutDef.formatRecord;
            handlerElement.prstClr = layoutDef.axisRecord;
            handlerElement.schemeClr = layoutDef.legendRecord;
            handlerElement.scrgbClr = layoutDef.axisLineRecord;
            handlerElement.srgbClr = layoutDef.textRecord;
            handlerElement.sysClr = layoutDef.areaRecord;

            int defaultColor = resolveColor(handlerElement);
            int resolvedColor = resolveColor(handler);
            if (resolvedColor == -1) resolvedColor = defaultColor;
            bounds.fillStyle.fillColor = resolvedColor;
        }
    }
}
