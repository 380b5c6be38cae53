package unnamed;

import java.util.List;
import java.util.Stack;

/**
 * Writes the runs of a paragraph, tracking the current font properties.
 */
public class ParagraphWriter extends TextStyle2
{
    private ParagraphWriter()
    {
    }


    public ParagraphWriter(DocxConverter rtf, SaxContentHandler c)
        throws ParseException2
    {
        this.document = rtf;
        this.context3 = c;
        this.fieldState = rtf.converter.createContentConverter();

        context = rtf.sourceDoc;
        if (context != null)
            painter = context.painter;

        this.rawSize = 20;
        this.name = "Times-New-Roman";
        applyAll(rtf.getDefaultTableStyle());
        applyAll(rtf.lookupStyle("paragraph").propertyList);

        // Apply the paragraph-level properties pushed by enclosing scopes
        if (pendingParagraphs != null)
        {
            for (int i = 0; i < pendingParagraphs.size(); i++)
                applyProperties((ObjectRegistry) pendingParagraphs.get(i));
        }
    }


    /**
     * Convert objects of type ChildElement3
     */
    public static boolean process(DocxConverter rtf, SaxContentHandler c, ChildElement3 src)
        throws ParseException2
    {
        if (!
            (src instanceof SectionElement) &&
            !(src instanceof RevisionElement5))
            return false;//Nothing to do

        return new ParagraphWriter(rtf, c).dispatch(src);
    }

    /**
     * Adds an object of type ChildElement3 to the attributes set 
     */
    private boolean dispatchProps(ChildElement3 src)
    {
        boolean ret = false;

        switch (((XmlElement3) src).elementId)
        {
            case 874:
                ret = handleBookmarkMark((ComplexFieldProperties) src);
                break;

            case 1046:
                ret = checkPageField((TextElement5) src);
                break;

            case 1369:
                ret = dispatchProps((ParagraphNode2) src);
                break;

            case 1501:
                ret = dispatchProps((RevisionElement5) src);
                break;
        }

        return ret;
    }

    /**
     * Adds an object of type ChildElement3 to the current property set.
     */
    private void applyAll(List src)
    {
        if (src != null)
        {
            for (int i = 0; i < src.size(); i++)
            {
                Object obj = src.get(i);
                if (obj instanceof ChildElement3)
                    dispatchProps((ChildElement3) obj);
            }
        }
    }

    /**
     * Checks to see if one of the fields is a page reference field.
     */
    private boolean checkPageField(TextElement5 field)
    {
        String text;

        if (field.elementId == 1046)
        {
            text = field.getText();
            if (text != null)
                text = text.toUpperCase();
            if (text != null)
            {
                if (fieldState.pageDepth > 0)
                {
                    if (document.documentModel.getPageState().getIndex() >= 0)
                    {
                        if (text.matches("\\s*PAGE\\s*"))
                            fieldState.insidePage = true;
                        else
                            fieldState.insidePage = false;
                    }
                    else
                    {
                        if (fieldState.pageFlagReset)
                        {
                            // Re-tag the field so it is written as field text
                            field.elementId = 1850;
                            fieldState.pageFlagReset = false;
                        }
                        else if (text.contains("PAGEREF"))
                            fieldState.pageFlagReset = true;
                        else
                            fieldState.pageFlagReset = false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Invokes the correct handler for the given object of type{ChildElement3} to create a run, break, or other element of an RTF paragraph.
     * <p/>
     * This method uses a switch statement to dispatch execution to the correct handler
     * for the specific derived type of obj.
     *
     * @throws ParseException2
     */
    private boolean dispatch(ChildElement3 content)
        throws ParseException2
    {
        boolean ret = false;

        switch (((XmlElement3) content).elementId)
        {
            case 381:
                ret = writeBreak((ShadingSettings) content);
                break;

            case 569:
                ret = writeSpecialChar((PassthroughElement3) content);
                break;

            case 1369:
                ret = writeRunText((SectionElement) content);
                break;

            case 1501:
                ret = writeHyperlink((RevisionElement5) content);
                break;

            case 1845:
                ret = writeSymbol((TextCharHandler) content);
                break;

            case 1850:
                ret = writeTextField((TextElement5) content);
                break;

            case 1851:
                ret = writeSpecialChar((PassthroughElement3) content);
                break;

            default:
                ret = document.converter.convert(context3, content);
                break;
        }

        return ret;
    }

    /**
     * Applies the properties held by the given container.
     */
    public final void applyTemplate(RefContainer paragraph)
        throws ParseException2
    {
        ObjectRegistry props = cloneProperties(paragraph);

        applyProperties(props);
    }

    /**
     * Add the properties of props into our collection.
     */
    public final void applyProperties(ObjectRegistry props)
        throws ParseException2
    {
        if (props != null)
        {
            if (props.styleRef != null)
                props = document.resolveStyle(props);

            if (props.textColor != null)
            {
                color = props.textColor.rgb.getInt();
                if (props.textColor.themeColor != null)
                    color = ThemeColorLookup.resolveSchemeColor(props.textColor.themeColor,
                        document.generator,
                        document.settings.colorMap
                    );

                /// Black is the default color if all else fails
                if (color < 0)
                    color = 0;
                fillIndex = color;
            }

            if (props.highlight != null)
                highlightColor = BorderCodes.getColorIndex(props.highlight.colorName);
            frontColor = highlightColor;

            if (props.bold != null)
                bold = props.bold.enabled == null ? true : props.bold.enabled.booleanValue();

            if (props.tracking != null)
                tracking = props.tracking.enabled == null ? true : props.tracking.enabled.booleanValue();

            if (props.italicFlag != null)
                italicFlag = props.italicFlag.enabled == null ? true : props.italicFlag.enabled.booleanValue();

            if (props.emboss != null)
                emboss = props.emboss.enabled == null ? true : props.emboss.enabled.booleanValue();

            if (props.italic != null)
                italic = props.italic.enabled == null ? true : props.italic.enabled.booleanValue();

            if (props.engrave != null)
                engrave = props.engrave.enabled == null ? true : props.engrave.enabled.booleanValue();

            if (props.underlined != null)
                underlined = props.underlined.enabled == null ? true : props.underlined.enabled.booleanValue();

            if (props.shadow != null)
                shadow = props.shadow.enabled == null ? true : props.shadow.enabled.booleanValue();

            if (props.smallCaps != null)
                smallCaps = props.smallCaps.enabled == null ? true : props.smallCaps.enabled.booleanValue();

            if (props.boldFlag != null)
                boldFlag = props.boldFlag.enabled == null ? true : props.boldFlag.enabled.booleanValue();

            if (props.fallbackFont != null)
                fallbackFontName = props.fallbackFont.enabled == null ? true : props.fallbackFont.enabled.booleanValue();

            if (props.fill != null)
            {
                if (props.fill.pattern != null)
                    kind = BorderCodes.getFillTypeCode(props.fill.pattern);
                if (props.fill.color != null)
                    fillIndex = props.fill.color.getInt();
            }

            if (props.outline != null)
                outline = true;

            if (props.offset != null)
            {
                rightOffset =
                    (int)
                        new Measure2(props.offset.amount, 6350L).getTwips();
            }

            if (props.colorEffect != null)
            {
                effectRadius = BorderCodes.getTextScaleCode(props.colorEffect.scale);

                if (props.colorEffect.frontColor != null)
                    frontColor = props.colorEffect.frontColor.getInt();

                if (props.colorEffect.color != null)
                    color = props.colorEffect.color.getInt();
            }

            if (props.fonts != null)
            {
                if (props.fonts.fontName != null)
                    name = props.fonts.fontName;
                if (props.fonts.themeFont != null)
                {
                    String fontname = ThemeColorLookup.resolveFontName(props.fonts.themeFont,
                        document.settings.fontScheme,
                        document.generator
                    );
                    if (fontname != null)
                        name = fontname;
                }
            }

            if (props.spacing != null)
                letterSpacing = (int) props.spacing.measure.getTwips();

            if (props.size != null)
            {
                if (props.size.amount != null)
                    rawSize =
                        (int)
                            new Measure2(props.size.amount, 12700L).getPoints();
            }

            String val = null;

            if (props.scriptPosition != null)
                if (props.scriptPosition.value != null)
                    val = props.scriptPosition.value;

            scriptPosition = BorderCodes.getScriptPositionCode(val);
        }

    }

    /// <summary>
    /// Write a string of characters.
    /// </summary>
    public boolean writeString(String text)
        throws ParseException2
    {
        fieldState.nestingLevel++;

        document.documentModel.appendRun(
            text == null ? "" : text,
            this
        );
        return true;
    }

    private boolean writeChar(char ch)
        throws ParseException2
    {
        char[] t = new char[1];

        t[0] = ch;

        return writeString(new String(t, 0, 1));
    }

    private boolean writeSpecialChar(PassthroughElement3 special)
        throws ParseException2
    {
        boolean ret = false;

        switch (special.elementId)
        {
            case 569:
                ret = writeChar('\u000b');
                break;

            case 1851:
                ret = writeChar('\t');
                break;
        }

        return ret;
    }

    private boolean writeSymbol(TextCharHandler symbol)
        throws ParseException2
    {
        if (symbol.fontName != null)
            name = symbol.fontName;
        return this.writeString(new String(symbol.charData, 0, 2));
    }

    private boolean handleBookmarkMark(ComplexFieldProperties props)
    {
        if (props.fldCharType.value() != null)
        {
            if (props.fldCharType.value().equalsIgnoreCase("begin"))
                fieldState.enterPage();
            else if (props.fldCharType.value().equalsIgnoreCase("end"))
                fieldState.exitPage();
        }
        return true;
    }


    /**
     * Writes out the ordinary runs of text.
     */
    private boolean writeRunText(SectionElement paragraph)
        throws ParseException2
    {
        if (paragraph.props != null)
            applyTemplate(paragraph.props.container);

        return this.writeString("");
    }

    /**
     * Writes the contents of the text field.
     */
    private boolean writeTextField(TextElement5 field)
        throws ParseException2
    {
        fieldState.flushText();

        String text = field.getText();
        return writeString((text == null) ? "" : text);
    }

    /**
     * Writes the children of a hyperlink.
     */
    private boolean writeHyperlink(RevisionElement5 hyperlink)
        throws ParseException2
    {
        this.applyProperties(hyperlink.sectionProps);

        applyAll(hyperlink.children);

        if (
            fieldState.pageDepth > 0 &&
                fieldState.insidePage)
            shift = 1;

        return writeAll(hyperlink.children);
    }

    /// <summary>
    /// Writes each element of the list; true if any of them was written.
    /// </summary>
    private boolean writeAll(List content)
        throws ParseException2
    {
        boolean ret;

        if (content != null)
        {
            ret = false;
            for (int i = 0; i < content.size(); i++)
            {
                if (dispatch((ChildElement3) content.get(i)))
                    ret = true;
            }
        }
        else
            ret = false;
        return ret;
    }

    /// <summary>
    /// Adds another paragraph-scope entry to the set to be applied to paragraphs
    /// written inside of this scope. Null is ignored.
    /// </summary>
    public static void pushParagraph(ObjectRegistry props)
    {
        if (props != null)
        {
            if (pendingParagraphs == null)
                pendingParagraphs = new Stack();
            pendingParagraphs.push(props);
        }
    }

    /**
     * Copies the properties of src into a new ObjectRegistry; null if src is null.
     */
    public static ObjectRegistry cloneProperties(RefContainer src)
    {
        ObjectRegistry mPrs = null;

        if (src != null)
        {
            mPrs = new ObjectRegistry(35, 1510);

            mPrs.bold = src.beginRef;
            mPrs.endRef = src.endRef;
            mPrs.tracking = src.groupRef;
            mPrs.headRef = src.headRef;
            mPrs.italicFlag = src.labelRef;
            mPrs.emboss = src.titleRef;
            mPrs.italic = src.colorRef;
            mPrs.dateRef = src.dateRef;
            mPrs.engrave = src.embedRef;
            mPrs.offset = src.gridRef;
            mPrs.hyperRef = src.hyperRef;
            mPrs.keyRef = src.keyRef;
            mPrs.linkRef = src.linkRef;
            mPrs.underlined = src.mediaRef;
            mPrs.fonts = src.objectRef;
            mPrs.styleRef = src.propRef;
            mPrs.rangeRef = src.rangeRef;
            mPrs.shadow = src.rowRef;
            mPrs.colorEffect = src.wrapRef;
            mPrs.smallCaps = src.textRef;
            mPrs.outlineRef = src.outlineRef;
            mPrs.spacing = src.upRef;
            mPrs.viewRef = src.viewRef;
            mPrs.boldFlag = src.widthRef;
            mPrs.size = src.xpRef;
            mPrs.positionRef = src.ypRef;
            mPrs.fill = src.zRef;
            mPrs.fallbackFont = src.anchor;
            mPrs.scriptPosition = src.bodyText;
            mPrs.chart = src.chart;
            mPrs.dataRef = src.dataRef;
        }
        return mPrs;
    }

    private boolean writeBreak(ShadingSettings currentBreak)
        throws ParseException2
    {
        // Line break by default
        int breakCode = 11;

        if (currentBreak.shadingType != null)
        {
            switch (currentBreak.shadingType)
            {
                case COLUMN: // Column
                    breakCode = 14;
                    break;

                case TEXT_WRAPPING: // Text Wrapping
                    if (currentBreak.clearMode != null)
                        currentBreak.clearMode.ordinal();
                    break;

                case PAGE: // Page
                    breakCode = 12;
                    break;
            }
        }

        return writeChar((char) breakCode);
    }

    public static void popParagraphs(int n)
    {
        if (pendingParagraphs != null)
        {
            n = pendingParagraphs.size() - n;
            if (n > 0)
                pendingParagraphs.setSize(n);
            else
                pendingParagraphs = null;
        }
    }

    private DocxConverter document;
    private SaxContentHandler context3;
    private ContentConverter fieldState;

    /// <summary>
    /// Stack of ObjectRegistry objects representing paragraph-level properties to
    /// apply top-down.
    /// </summary>
    private static Stack pendingParagraphs = null;
}
