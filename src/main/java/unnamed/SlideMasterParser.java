/*
 * Parses one styles part into shape, placeholder, header and footer lists, resolving placeholders
 * against a layout part that is parsed first. The constructor creates the MasterSlideParser, takes
 * its shape and placeholder lists as the inherited ones, then parses the master part. The builder
 * calls handleClose when element (24, 1722) ends. handleClose reads theme, visibility and header
 * settings, then passes the shape tree's children to parseElements. parseElements turns shapes
 * into SlideShapeItem objects and resolves placeholders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class SlideMasterParser implements FileProcessor
{
    private ThemeColorsElement theme;
    private boolean overrideTheme;
    /**
     * Starts at 0 and is read only by checkFlag, which maps a set bit to log level 2 and otherwise
     * to 0.
     */
    private int flags;
    List placeholders;
    List shapes;
    List inheritedShapes;
    List inheritedPlaceholders;
    List headers;
    List footers;
    public boolean showMasterShapes;
    private PageContext presentation;
    private PackagePart masterStyles;
    private final PackagePart defaultStyles;
    MasterSlideParser layoutFinder;
    
    SlideMasterParser(final PageContext presentation, final PackagePart masterStyles, final PackagePart partLoader, final PackagePart defaultStyles) throws ParseException2 {
        this.flags = 0;
        this.placeholders = new ArrayList();
        this.shapes = new ArrayList();
        this.inheritedShapes = new ArrayList();
        this.inheritedPlaceholders = new ArrayList();
        this.headers = new ArrayList(5);
        this.footers = new ArrayList(5);
        this.showMasterShapes = true;
        this.presentation = presentation;
        this.masterStyles = masterStyles;
        this.defaultStyles = defaultStyles;
        // The layout parser must exist before parsing starts, because handleClose runs during
        // parse and resolves placeholders through it.
        this.layoutFinder = new MasterSlideParser(presentation, partLoader, defaultStyles);
        // These assignments replace the lists created above, so the inherited lists are the layout
        // parser's own list objects.
        this.inheritedShapes = this.layoutFinder.plainShapes;
        this.inheritedPlaceholders = this.layoutFinder.shapes;
        final SaxContentHandler elementBuilder = new SaxContentHandler(presentation.resources);
        elementBuilder.enableLenient();
        elementBuilder.addEndListener(this, 24, 1722);
        // Must come last: it triggers handleClose, which fills the lists and fields set up above.
        elementBuilder.parse(masterStyles);
    }
    
    private int checkFlag(final int n) {
        return ((this.flags & n) != 0x0) ? 2 : 0;
    }
    
    /**
     * Dispatches by elementType. Unknown kinds are logged and skipped, so one unexpected element
     * does not stop the rest.
     */
    private void parseElements(final ArrayList list) throws ParseException2 {
        for (final XmlElement3 elementBase : (ArrayList<XmlElement3>) list) {
            switch (elementBase.elementId) {
                case 1414: {
                    this.addShape((Element12)elementBase);
                    continue;
                }
                case 1755: {
                    this.addPlaceholder((ShapeFillProps)elementBase);
                    continue;
                }
                case 957: {
                    this.addFooter((ShapeContainer5)elementBase);
                    continue;
                }
                default: {
                    Log2.print(2, "ParseSlideMaster: Unknown Element\n");
                    continue;
                }
            }
        }
    }
    
    private void addShape(final Element12 shapeElement) throws ParseException2 {
        final SlideShapeItem slideShape = new SlideShapeItem();
        slideShape.renderGroup(shapeElement, this.presentation, this.masterStyles, this.defaultStyles);
        this.shapes.add(slideShape);
    }
    
    private void addHeader(final BackgroundElement printColorElement) {
        this.headers.add(printColorElement);
    }
    
    /**
     * The id is always read. Index defaults to -1 and type to null when there is no placeholder
     * description, and the flag stays false unless shape properties carry one.
     */
    private void addPlaceholder(final ShapeFillProps fillProperties) throws ParseException2 {
        final int noIndex = -1;
        String type = null;
        final int id = (int)fillProperties.nonVisualProps.drawingProps.id;
        int index = -1;
        boolean userDrawn = false;
        if (fillProperties.nonVisualProps.appProps.placeholder != null) {
            if (fillProperties.nonVisualProps.appProps.placeholder.index != null) {
                index = (int)fillProperties.nonVisualProps.appProps.placeholder.index.longValue();
            }
            if (fillProperties.nonVisualProps.appProps.placeholder.type != null) {
                type = fillProperties.nonVisualProps.appProps.placeholder.type;
            }
            if (fillProperties.nonVisualProps.appProps.userDrawn != null) {
                userDrawn = fillProperties.nonVisualProps.appProps.userDrawn;
            }
        }
        else {
            index = noIndex;
            type = null;
        }
        Log2.print(this.checkFlag(1), "Adding layout placeholder name=\"\" type=" + type);
        Log2.printf(this.checkFlag(1), " idx/id=%d/%d\n", index, id);
        // Looks up a layout placeholder by index, id, type and flag. If nothing matches a
        // "ctrTitle" placeholder (compared in any case), it is retried as "title" and keeps that
        // type from then on.
        SlideShapeItem shape = this.layoutFinder.findShape(index, id, type, userDrawn);
        if (shape == null && type != null && type.equalsIgnoreCase("ctrTitle")) {
            type = "title";
            shape = this.layoutFinder.findShape(index, id, "title", userDrawn);
        }
        // With no layout match, a fresh SlideShape takes only the type and index found here.
        if (shape == null) {
            shape = new SlideShapeItem();
            shape.type = type;
            shape.shapeId = index;
        }
        shape.readPlaceholderProps(fillProperties, this.presentation, this.masterStyles, null);
        // Restores "ctrTitle" or "subTitle" as the type after the text properties are applied.
        // After the title fallback type is "title", so the type is left alone.
        if (type != null && (type.equals("ctrTitle") || type.equals("subTitle"))) {
            shape.type = type;
        }
        shape.initPlaceholderLayout(fillProperties, this.layoutFinder.headerTwo, this.layoutFinder.headerOne, this.layoutFinder.headerThree);
        this.placeholders.add(shape);
    }
    
    private void addFooter(final ShapeContainer5 containerElement9) {
        this.footers.add(containerElement9);
    }
    
    /**
     * b is unboxed, so a null flag throws NullPointerException.
     */
    public SlideShapeItem findPlaceholder(final long n, final int n2, final String anObject, final Boolean b) {
        return SlideShapeItem.findMatchingShape(this.placeholders, n, n2, anObject, b.booleanValue());
    }
    
    @Override
    public void onStart(final SaxContentHandler elementBuilder) {
        final int tagId = elementBuilder.getAncestor(0).offset;
    }
    
    @Override
    public void onEnd(final SaxContentHandler elementBuilder) throws ParseException2 {
        final ElementSlot ancestor = elementBuilder.getAncestor(0);
        switch (ancestor.offset) {
            case 1722: {
                final LayoutElementHandler layoutElementHandler = (LayoutElementHandler)ancestor.element;
                if (layoutElementHandler.showMasterShapes != null) {
                    this.showMasterShapes = layoutElementHandler.showMasterShapes;
                }
                // When both a default theme and an override are present, the override is applied
                // last and wins.
                if (layoutElementHandler.background != null && layoutElementHandler.background.primaryChild != null) {
                    this.overrideTheme = false;
                    this.theme = this.presentation.presentationPart;
                }
                if (layoutElementHandler.background != null && layoutElementHandler.background.secondaryChild != null) {
                    this.overrideTheme = true;
                    this.theme = layoutElementHandler.background.secondaryChild;
                    if (this.theme == null) {
                        this.theme = this.presentation.presentationPart;
                    }
                }
                if (layoutElementHandler.colorMap != null && layoutElementHandler.colorMap.selection != null) {
                    this.addHeader(layoutElementHandler.colorMap.selection);
                }
                // Only a shape tree that has children is parsed; otherwise this part adds no
                // shapes, placeholders or footers.
                if (layoutElementHandler.colorMap != null && layoutElementHandler.colorMap.header != null && layoutElementHandler.colorMap.header.children != null) {
                    this.parseElements((ArrayList)layoutElementHandler.colorMap.header.children);
                    break;
                }
                break;
            }
        }
    }
}
