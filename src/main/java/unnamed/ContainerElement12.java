/*
 * Stores the child elements of one parsed XML container, with one field for each recognised child
 * kind. Children arrive through attachChild, which picks the target field from the namespace
 * number and element id and casts the child to that field's type. Three kinds (ids 204, 265 and
 * 1738 in namespace 35) are appended to lists created on first use, and every other kind replaces
 * whatever its field held. createChild supplies dedicated instances for ids 801 and 889 in
 * namespace 35, and attachChild stores those same ids in pathData and footnotePr. Pairs that
 * either method does not recognise go to XmlElement3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ContainerElement12 extends XmlElement3 {
    /**
     * Set from namespace 35, id 889; createChild also builds a FootnotePropertiesContainer for
     * that id, so the object it creates matches the cast used when it is attached.
     */
    public FootnotePropertiesContainer footnotePr;
    /**
     * Set from id 894 in namespace 35; a repeated element replaces the earlier one.
     */
    public PassthroughElement3 textBlock;
    /**
     * Most single-valued properties here are StyleValueElement2 instances, each with its own
     * namespace-35 id; offsetX is 901 and offsetY is 965, so the id alone decides which field a
     * value lands in.
     */
    public StyleValueElement2 offsetX;
    public StyleValueElement2 offsetY;
    /**
     * fillStyle (id 978) and strokeStyle (id 1666) share the ObjectListHandler type and differ
     * only by element id.
     */
    public ObjectListHandler fillStyle;
    public StyleValueElement2 clipStart;
    /**
     * AppPropertiesElement children from namespace 35, id 204; null until addChild first runs,
     * then kept in arrival order.
     */
    public List children;
    public StyleValueElement2 lineWidth;
    public LanguageTag outline;
    public StyleValueElement2 originX;
    public MeasureElement transform;
    public StyleValueElement2 alignX;
    public StyleValueElement2 alignY;
    public StyleValueElement2 scaleX;
    public StyleValueElement2 scaleY;
    /**
     * WmlValueElement children from id 265. brush, hoverBrush, outlineBrush and overlayBrush take
     * the same type but keep only their latest value, while this list keeps every occurrence.
     */
    public List commands;
    public WmlValueElement brush;
    public LanguageElement strokePaint;
    public RelationshipElement6 dashPattern;
    public TableProperties shadow;
    public LanguageElement fillPaint;
    public StyleValueElement2 marginTop;
    /**
     * The only field filled from namespace 16 (id 1201).
     */
    public FallbackElement146 clipPath;
    public StyleValueElement2 marginLeft;
    public StyleValueElement2 marginRight;
    public StyleValueElement2 marginBottom;
    public StyleValueElement2 padding;
    /**
     * matrix (361), transformMatrix (549), rotationMatrix (692) and skewMatrix (693) all take
     * DecimalElement children; only the namespace-35 id decides which field receives one.
     */
    public DecimalElement matrix;
    public StyleValueElement2 opacity;
    public StyleValueElement2 rotation;
    public StyleValueElement2 skewX;
    public StyleValueElement2 skewY;
    public StyleValueElement2 blurRadius;
    public StyleValueElement2 anchorX;
    public StyleValueElement2 anchorY;
    public ContainerNode2 textStyle;
    public GrammarSpellingHandler gradient;
    public WordValueElement imageData;
    public SectionProperties colorStop;
    public WmlValueElement hoverBrush;
    public StyleValueElement2 lineSpacing;
    public DrawingElement filter;
    public StyleValueElement2 letterSpacing;
    public DecimalElement transformMatrix;
    /**
     * Typed as the general XmlElement3, like image and group, so the cast in attachChild accepts
     * any XmlElement3 subclass for this id (1562).
     */
    public XmlElement3 clipRegion;
    public WmlValueElement outlineBrush;
    public EntryCollection layout;
    public WmlValueElement overlayBrush;
    public StyleValueElement2 width;
    /**
     * transform, bounds, matrixTransform, translation, scale and skew all hold MeasureElement
     * children, told apart by ids 1015, 656, 752, 753, 754 and 755.
     */
    public MeasureElement bounds;
    public StyleValueElement2 height;
    public StyleValueElement2 zIndex;
    public StyleValueElement2 cornerRadius;
    public DecimalElement rotationMatrix;
    public StyleValueElement2 startAngle;
    public DecimalElement skewMatrix;
    public XmlElement3 image;
    public DocumentProtection shape;
    public StyleValueElement2 endAngle;
    public StringValueElement5 strokeGroup;
    /**
     * The only field filled from namespace 27 (id 1631).
     */
    public XmlElement3 group;
    public ItemListElement9 listItems;
    public ObjectListHandler strokeStyle;
    /**
     * NamespaceElement children from id 1738; null until addExtra first runs.
     */
    public List extras;
    public StyleValueElement2 left;
    public StyleValueElement2 top;
    public StyleValueElement2 right;
    public StyleValueElement2 bottom;
    public StyleValueElement2 dash;
    public StyleValueElement2 lineCap;
    public StyleValueElement2 lineJoin;
    public StyleValueElement2 miterLimit;
    public StyleValueElement2 fontSize;
    public StyleValueElement2 fontWeight;
    public StyleValueElement2 textAlign;
    public StylesElement effect;
    public StyleValueElement2 verticalAlign;
    public StringValueElement animation;
    public StyleValueElement2 indent;
    public StringValueElement3 mask;
    public StyleValueElement2 tabStop;
    public StyleValueElement2 baseline;
    public StyleValueElement2 underline;
    public StyleValueElement2 strikeThrough;
    public StyleValueElement2 kerning;
    public StyleValueElement2 ligature;
    public MeasureElement matrixTransform;
    public JustificationElement2 viewport;
    public MeasureElement translation;
    public DocumentEncryptionInfo scene;
    public MeasureElement scale;
    public AlignmentElement3 sceneData;
    public MeasureElement skew;
    public StyleValueElement2 dx;
    public StyleValueElement2 dy;
    /**
     * Set from id 801, the id for which createChild builds an ObjectListRouter.
     */
    public ObjectListRouter pathData;
    public ThemeColorScheme sound;
    public StyleValueElement2 duration;

    public ContainerElement12(int uri, int id) {
        super(uri, id);
    }

    /**
     * Like every single-valued setter in this class, this overwrites the field, so if a container
     * holds two id-218 children only the later one is kept.
     */
    public void setOriginX(StyleValueElement2 newValue) {
        originX = newValue;
    }

    public void setAlignX(StyleValueElement2 newValue) {
        alignX = newValue;
    }

    public void setScaleX(StyleValueElement2 newValue) {
        scaleX = newValue;
    }

    public void setMarginTop(StyleValueElement2 newValue) {
        marginTop = newValue;
    }

    public void setMarginLeft(StyleValueElement2 newValue) {
        marginLeft = newValue;
    }

    public void setMarginBottom(StyleValueElement2 newValue) {
        marginBottom = newValue;
    }

    public void setRotation(StyleValueElement2 newValue) {
        rotation = newValue;
    }

    public void setSkewY(StyleValueElement2 newValue) {
        skewY = newValue;
    }

    public void setAnchorX(StyleValueElement2 newValue) {
        anchorX = newValue;
    }

    public void setZIndex(StyleValueElement2 newValue) {
        zIndex = newValue;
    }

    /**
     * left and right come from ids 702 and 706, but top and bottom come from 1692 and 1704, so the
     * four edges are not grouped together in the id switch.
     */
    public void setLeft(StyleValueElement2 newValue) {
        left = newValue;
    }

    public void setRight(StyleValueElement2 newValue) {
        right = newValue;
    }

    public void setDash(StyleValueElement2 newValue) {
        dash = newValue;
    }

    public void setLineJoin(StyleValueElement2 newValue) {
        lineJoin = newValue;
    }

    public void setFontSize(StyleValueElement2 newValue) {
        fontSize = newValue;
    }

    public void setTextAlign(StyleValueElement2 newValue) {
        textAlign = newValue;
    }

    public void setVerticalAlign(StyleValueElement2 newValue) {
        verticalAlign = newValue;
    }

    public void setIndent(StyleValueElement2 newValue) {
        indent = newValue;
    }

    public void setTabStop(StyleValueElement2 newValue) {
        tabStop = newValue;
    }

    public void setUnderline(StyleValueElement2 newValue) {
        underline = newValue;
    }

    public void setKerning(StyleValueElement2 newValue) {
        kerning = newValue;
    }

    /**
     * dx and dy are set from the adjacent ids 785 and 786 and are stored independently of offsetX
     * and offsetY.
     */
    public void setDx(StyleValueElement2 newValue) {
        dx = newValue;
    }

    public void setDy(StyleValueElement2 newValue) {
        dy = newValue;
    }

    public void setDuration(StyleValueElement2 newValue) {
        duration = newValue;
    }

    public void setOffsetX(StyleValueElement2 newValue) {
        offsetX = newValue;
    }

    public void setOffsetY(StyleValueElement2 newValue) {
        offsetY = newValue;
    }

    // Routes a parsed child element to its field by namespace and element id.
    @Override
    public void attachChild(int uri, int id, ChildElement3 child) {
        // Every matched case returns at once. The break after an inner switch, or the end of the
        // namespace-35 block, is what lets an unmatched pair reach the superclass call at the end.
        switch (uri) {
        case 16:
            switch (id) {
            case 1201:
                setClipPath((FallbackElement146) child);
                return;
            }
            // Namespace 16 with any id other than 1201 continues to the superclass.
            break;
        case 27:
            switch (id) {
            case 1631:
                setGroup((XmlElement3) child);
                return;
            }
            // Namespace 27 with any id other than 1631 continues to the superclass.
            break;
        case 35:
            switch (id) {
            case 204:
                // Repeatable child: it is appended rather than replacing a field, so several
                // id-204 elements all survive in children.
                addChild((AppPropertiesElement) child);
                return;
            case 218:
                // The cast throws ClassCastException if the supplied child is not a
                // StyleValueElement2, so the object passed in must have the type that belongs to
                // its id.
                setOriginX((StyleValueElement2) child);
                return;
            case 239:
                setAlignX((StyleValueElement2) child);
                return;
            case 240:
                setScaleX((StyleValueElement2) child);
                return;
            case 265:
                // Second repeatable kind: each id-265 element is appended to commands.
                addCommand((WmlValueElement) child);
                return;
            case 266:
                setDashPattern((RelationshipElement6) child);
                return;
            case 280:
                setMarginTop((StyleValueElement2) child);
                return;
            case 281:
                setMarginLeft((StyleValueElement2) child);
                return;
            case 360:
                setMarginBottom((StyleValueElement2) child);
                return;
            case 361:
                setMatrix((DecimalElement) child);
                return;
            case 362:
                setRotation((StyleValueElement2) child);
                return;
            case 375:
                setSkewY((StyleValueElement2) child);
                return;
            case 376:
                setAnchorX((StyleValueElement2) child);
                return;
            case 441:
                setTextStyle((ContainerNode2) child);
                return;
            case 468:
                setImageData((WordValueElement) child);
                return;
            case 486:
                setHoverBrush((WmlValueElement) child);
                return;
            case 498:
                setSound((ThemeColorScheme) child);
                return;
            case 537:
                setFilter((DrawingElement) child);
                return;
            case 549:
                setTransformMatrix((DecimalElement) child);
                return;
            case 651:
                setOutlineBrush((WmlValueElement) child);
                return;
            case 656:
                setBounds((MeasureElement) child);
                return;
            case 657:
                setOverlayBrush((WmlValueElement) child);
                return;
            case 690:
                setZIndex((StyleValueElement2) child);
                return;
            case 692:
                setRotationMatrix((DecimalElement) child);
                return;
            case 693:
                setSkewMatrix((DecimalElement) child);
                return;
            case 702:
                setLeft((StyleValueElement2) child);
                return;
            case 706:
                setRight((StyleValueElement2) child);
                return;
            case 707:
                setDash((StyleValueElement2) child);
                return;
            case 708:
                setLineJoin((StyleValueElement2) child);
                return;
            case 710:
                setFontSize((StyleValueElement2) child);
                return;
            case 711:
                setTextAlign((StyleValueElement2) child);
                return;
            case 716:
                setVerticalAlign((StyleValueElement2) child);
                return;
            case 721:
                setIndent((StyleValueElement2) child);
                return;
            case 722:
                setTabStop((StyleValueElement2) child);
                return;
            case 727:
                setUnderline((StyleValueElement2) child);
                return;
            case 728:
                setKerning((StyleValueElement2) child);
                return;
            case 745:
                setListItems((ItemListElement9) child);
                return;
            case 747:
                setShape((DocumentProtection) child);
                return;
            case 748:
                setStrokeGroup((StringValueElement5) child);
                return;
            case 752:
                setMatrixTransform((MeasureElement) child);
                return;
            case 753:
                setTranslation((MeasureElement) child);
                return;
            case 754:
                setScale((MeasureElement) child);
                return;
            case 755:
                setSkew((MeasureElement) child);
                return;
            case 785:
                setDx((StyleValueElement2) child);
                return;
            case 786:
                setDy((StyleValueElement2) child);
                return;
            case 801:
                // Id 801 is one of the two ids that createChild builds itself, and the object it
                // builds there has the type this cast expects.
                setPathData((ObjectListRouter) child);
                return;
            case 817:
                setDuration((StyleValueElement2) child);
                return;
            case 889:
                // Id 889 is the other id handled in createChild, which returns a
                // FootnotePropertiesContainer matching this cast.
                setFootnotePr((FootnotePropertiesContainer) child);
                return;
            case 894:
                setTextBlock((PassthroughElement3) child);
                return;
            case 901:
                setOffsetX((StyleValueElement2) child);
                return;
            case 965:
                setOffsetY((StyleValueElement2) child);
                return;
            case 978:
                setFillStyle((ObjectListHandler) child);
                return;
            case 990:
                setClipStart((StyleValueElement2) child);
                return;
            case 994:
                setLineWidth((StyleValueElement2) child);
                return;
            case 1015:
                setTransform((MeasureElement) child);
                return;
            case 1029:
                setAlignY((StyleValueElement2) child);
                return;
            case 1125:
                setScaleY((StyleValueElement2) child);
                return;
            case 1130:
                setBrush((WmlValueElement) child);
                return;
            case 1178:
                setShadow((TableProperties) child);
                return;
            case 1231:
                setMarginRight((StyleValueElement2) child);
                return;
            case 1275:
                setFillPaint((LanguageElement) child);
                return;
            case 1276:
                setStrokePaint((LanguageElement) child);
                return;
            case 1279:
                setPadding((StyleValueElement2) child);
                return;
            case 1463:
                setOpacity((StyleValueElement2) child);
                return;
            case 1464:
                setSkewX((StyleValueElement2) child);
                return;
            case 1466:
                setBlurRadius((StyleValueElement2) child);
                return;
            case 1468:
                setAnchorY((StyleValueElement2) child);
                return;
            case 1473:
                setGradient((GrammarSpellingHandler) child);
                return;
            case 1532:
                setColorStop((SectionProperties) child);
                return;
            case 1551:
                setLineSpacing((StyleValueElement2) child);
                return;
            case 1552:
                setLetterSpacing((StyleValueElement2) child);
                return;
            case 1562:
                setClipRegion((XmlElement3) child);
                return;
            case 1590:
                setLayout((EntryCollection) child);
                return;
            case 1616:
                setWidth((StyleValueElement2) child);
                return;
            case 1617:
                setHeight((StyleValueElement2) child);
                return;
            case 1618:
                setCornerRadius((StyleValueElement2) child);
                return;
            case 1620:
                setStartAngle((StyleValueElement2) child);
                return;
            case 1621:
                setImage((XmlElement3) child);
                return;
            case 1622:
                setEndAngle((StyleValueElement2) child);
                return;
            case 1666:
                setStrokeStyle((ObjectListHandler) child);
                return;
            case 1692:
                setTop((StyleValueElement2) child);
                return;
            case 1704:
                setBottom((StyleValueElement2) child);
                return;
            case 1738:
                // Third repeatable kind: id-1738 elements go into extras.
                addExtra((NamespaceElement) child);
                return;
            case 1798:
                setLineCap((StyleValueElement2) child);
                return;
            case 1814:
                setMiterLimit((StyleValueElement2) child);
                return;
            case 1815:
                setFontWeight((StyleValueElement2) child);
                return;
            case 1816:
                setEffect((StylesElement) child);
                return;
            case 1817:
                setAnimation((StringValueElement) child);
                return;
            case 1828:
                setMask((StringValueElement3) child);
                return;
            case 1926:
                setOutline((LanguageTag) child);
                return;
            case 1960:
                setBaseline((StyleValueElement2) child);
                return;
            case 2002:
                setStrikeThrough((StyleValueElement2) child);
                return;
            case 2012:
                setLigature((StyleValueElement2) child);
                return;
            case 2037:
                setViewport((JustificationElement2) child);
                return;
            case 2083:
                setScene((DocumentEncryptionInfo) child);
                return;
            case 2101:
                setSceneData((AlignmentElement3) child);
                return;
            }
        }
        // Reached for namespaces other than 16, 27 and 35 and for any id those blocks do not list;
        // for example (35, 200) matches no case and ends here.
        super.attachChild(uri, id, child);
    }

    public void setFilter(DrawingElement newValue) {
        filter = newValue;
    }

    public void setImageData(WordValueElement newValue) {
        imageData = newValue;
    }

    public void setAnimation(StringValueElement newValue) {
        animation = newValue;
    }

    public void setColorStop(SectionProperties newValue) {
        colorStop = newValue;
    }

    public void setGroup(XmlElement3 newValue) {
        group = newValue;
    }

    /**
     * Receives the id-1562 child and replaces any earlier value.
     */
    public void setClipRegion(XmlElement3 child) {
        clipRegion = child;
    }

    public void setFillStyle(ObjectListHandler child) {
        fillStyle = child;
    }

    public void setMask(StringValueElement3 newValue) {
        mask = newValue;
    }

    public void setEffect(StylesElement newValue) {
        effect = newValue;
    }

    public void setClipPath(FallbackElement146 newValue) {
        clipPath = newValue;
    }

    public void setListItems(ItemListElement9 child) {
        listItems = child;
    }

    public void setBounds(MeasureElement newValue) {
        bounds = newValue;
    }

    /**
     * Creates the list on first use, so extras stays null when no id-1738 child has been attached.
     */
    public void addExtra(NamespaceElement child) {
        if (extras == null)
            extras = new ArrayList();
        extras.add(child);
    }

    public void setStrokeGroup(StringValueElement5 newValue) {
        strokeGroup = newValue;
    }

    public void setImage(XmlElement3 newValue) {
        image = newValue;
    }

    public void setGradient(GrammarSpellingHandler newValue) {
        gradient = newValue;
    }

    public void setFootnotePr(FootnotePropertiesContainer newValue) {
        footnotePr = newValue;
    }

    /**
     * Called from attachChild for id 801 in namespace 35.
     */
    public void setPathData(ObjectListRouter child) {
        pathData = child;
    }

    public void setShape(DocumentProtection child) {
        shape = child;
    }

    public void setSceneData(AlignmentElement3 newValue) {
        sceneData = newValue;
    }

    public void setViewport(JustificationElement2 newValue) {
        viewport = newValue;
    }

    public void setFillPaint(LanguageElement newValue) {
        fillPaint = newValue;
    }

    /**
     * Same first-use pattern as addExtra: children is null until an id-204 child arrives.
     */
    public void addChild(AppPropertiesElement child) {
        if (children == null)
            children = new ArrayList();
        children.add(child);
    }

    public void setLayout(EntryCollection newValue) {
        layout = newValue;
    }

    public void setShadow(TableProperties newValue) {
        shadow = newValue;
    }

    public void setTextStyle(ContainerNode2 newValue) {
        textStyle = newValue;
    }

    public void setScene(DocumentEncryptionInfo newValue) {
        scene = newValue;
    }

    public void setSound(ThemeColorScheme newValue) {
        sound = newValue;
    }

    public void setClipStart(StyleValueElement2 newValue) {
        clipStart = newValue;
    }

    @Override
    public ChildElement3 createChild(int uri, int id) {
        // Only two namespace-35 ids get a dedicated object. For (35, 801) this returns a new
        // ObjectListRouter, while (35, 265) falls out of the inner switch and is built by the
        // superclass.
        switch (uri) {
        case 35:
            switch (id) {
            case 801:
                return new ObjectListRouter(uri, id);
            case 889:
                return new FootnotePropertiesContainer(uri, id);
            }
        }
        return super.createChild(uri, id);
    }

    public void setStrokeStyle(ObjectListHandler child) {
        strokeStyle = child;
    }

    public void setMatrixTransform(MeasureElement newValue) {
        matrixTransform = newValue;
    }

    public void setOutline(LanguageTag child) {
        outline = child;
    }

    public void setTextBlock(PassthroughElement3 newValue) {
        textBlock = newValue;
    }

    public void setStrokePaint(LanguageElement newValue) {
        strokePaint = newValue;
    }

    public void setLineWidth(StyleValueElement2 newValue) {
        lineWidth = newValue;
    }

    public void setTranslation(MeasureElement newValue) {
        translation = newValue;
    }

    public void setAlignY(StyleValueElement2 newValue) {
        alignY = newValue;
    }

    public void setScaleY(StyleValueElement2 newValue) {
        scaleY = newValue;
    }

    public void setScale(MeasureElement newValue) {
        scale = newValue;
    }

    public void setMarginRight(StyleValueElement2 newValue) {
        marginRight = newValue;
    }

    public void setSkew(MeasureElement newValue) {
        skew = newValue;
    }

    public void setTransform(MeasureElement newValue) {
        transform = newValue;
    }

    public void setPadding(StyleValueElement2 newValue) {
        padding = newValue;
    }

    public void setDashPattern(RelationshipElement6 child) {
        dashPattern = child;
    }

    public void setOpacity(StyleValueElement2 newValue) {
        opacity = newValue;
    }

    public void setSkewX(StyleValueElement2 newValue) {
        skewX = newValue;
    }

    public void setBlurRadius(StyleValueElement2 newValue) {
        blurRadius = newValue;
    }

    public void setAnchorY(StyleValueElement2 newValue) {
        anchorY = newValue;
    }

    public void setLineSpacing(StyleValueElement2 newValue) {
        lineSpacing = newValue;
    }

    public void setLetterSpacing(StyleValueElement2 newValue) {
        letterSpacing = newValue;
    }

    public void setWidth(StyleValueElement2 newValue) {
        width = newValue;
    }

    public void setHeight(StyleValueElement2 newValue) {
        height = newValue;
    }

    public void setCornerRadius(StyleValueElement2 newValue) {
        cornerRadius = newValue;
    }

    /**
     * startAngle (1620) and endAngle (1622) are set independently; neither setter reads or checks
     * the other.
     */
    public void setStartAngle(StyleValueElement2 newValue) {
        startAngle = newValue;
    }

    public void setEndAngle(StyleValueElement2 newValue) {
        endAngle = newValue;
    }

    /**
     * Set from id 361 in the namespace-35 block.
     */
    public void setMatrix(DecimalElement newValue) {
        matrix = newValue;
    }

    public void setTop(StyleValueElement2 newValue) {
        top = newValue;
    }

    public void setBottom(StyleValueElement2 newValue) {
        bottom = newValue;
    }

    public void setRotationMatrix(DecimalElement newValue) {
        rotationMatrix = newValue;
    }

    public void setSkewMatrix(DecimalElement newValue) {
        skewMatrix = newValue;
    }

    /**
     * Appends rather than replaces, and creates the list when the first id-265 child arrives.
     */
    public void addCommand(WmlValueElement child) {
        if (commands == null)
            commands = new ArrayList();
        commands.add(child);
    }

    public void setLineCap(StyleValueElement2 newValue) {
        lineCap = newValue;
    }

    public void setMiterLimit(StyleValueElement2 newValue) {
        miterLimit = newValue;
    }

    public void setFontWeight(StyleValueElement2 newValue) {
        fontWeight = newValue;
    }

    public void setBaseline(StyleValueElement2 newValue) {
        baseline = newValue;
    }

    public void setHoverBrush(WmlValueElement newValue) {
        hoverBrush = newValue;
    }

    public void setTransformMatrix(DecimalElement newValue) {
        transformMatrix = newValue;
    }

    public void setOutlineBrush(WmlValueElement newValue) {
        outlineBrush = newValue;
    }

    public void setOverlayBrush(WmlValueElement newValue) {
        overlayBrush = newValue;
    }

    /**
     * brush comes from id 1130. All four WmlValueElement setters replace their field, whereas
     * addCommand, which takes the same type, appends.
     */
    public void setBrush(WmlValueElement newValue) {
        brush = newValue;
    }

    public void setStrikeThrough(StyleValueElement2 newValue) {
        strikeThrough = newValue;
    }

    /**
     * Set from id 2012; a later ligature child overwrites this one.
     */
    public void setLigature(StyleValueElement2 newValue) {
        ligature = newValue;
    }
}
