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
        this.fieldState = rtf.documentContext.peekConverter();

        context = rtf.sourceDoc;
        if (context != null)
            painter = context.writer;

        this.rawSize = 20;
        this.name = "Times-New-Roman";
        applyProperties(rtf.getDefaultTableStyle());
        applyProperties(rtf.lookupStyle("paragraph").numbering);

        // Apply the paragraph-level properties pushed by enclosing scopes
        if (pendingParagraphs != null)
        {
            for (int i = 0; i < pendingParagraphs.size(); i++)
                applyProperties((BlockElement) pendingParagraphs.get(i));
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
                ret = checkPageField((XmlElement3) src);
                break;

            case 1369:
                ret = dispatchProps((SectionElement) src);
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
    private boolean checkPageField(XmlElement3 field)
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
                    if (document.sourceDoc.section != null && document.sourceDoc.section.pageIndex >= 0)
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
                ret = writeTextField((XmlElement3) content);
                break;

            case 1851:
                ret = writeSpecialChar((PassthroughElement3) content);
                break;

            default:
                ret = document.documentContext.process(context3, content);
                break;
        }

        return ret;
    }

    /**
     * Applies the properties held by the given container.
     */
    public final void applyTemplate(WorksheetPart paragraph)
        throws ParseException2
    {
        BlockElement props = cloneProperties(paragraph);

        applyProperties(props);
    }

    /**
     * Add the properties of props into our collection.
     */
    public final void applyProperties(BlockElement props)
        throws ParseException2
    {
        if (props != null)
        {
            if (props.rStyle != null)
                props = document.resolveStyle(props);

            if (props.color != null)
            {
                color = props.color.value.getInt();
                if (props.color.themeColor != null)
                    color = ThemeColorLookup.resolveSchemeColor(props.color.themeColor,
                        document.generator,
                        document.settings.chartSpace
                    );

                /// Black is the default color if all else fails
                if (color < 0)
                    color = 0;
                fillIndex = color;
            }

            if (props.highlight != null)
                highlightColor = BorderCodes.getColorIndex(props.highlight.val);
            frontColor = highlightColor;

            if (props.b != null)
                bold = props.b.value == null ? true : props.b.value.booleanValue();

            if (props.caps != null)
                tracking = props.caps.value == null ? true : props.caps.value.booleanValue();

            if (props.dstrike != null)
                italicFlag = props.dstrike.value == null ? true : props.dstrike.value.booleanValue();

            if (props.emboss != null)
                emboss = props.emboss.value == null ? true : props.emboss.value.booleanValue();

            if (props.i != null)
                italic = props.i.value == null ? true : props.i.value.booleanValue();

            if (props.imprint != null)
                engrave = props.imprint.value == null ? true : props.imprint.value.booleanValue();

            if (props.outline != null)
                underlined = props.outline.value == null ? true : props.outline.value.booleanValue();

            if (props.shadow != null)
                shadow = props.shadow.value == null ? true : props.shadow.value.booleanValue();

            if (props.smallCaps != null)
                smallCaps = props.smallCaps.value == null ? true : props.smallCaps.value.booleanValue();

            if (props.vanish != null)
                boldFlag = props.vanish.value == null ? true : props.vanish.value.booleanValue();

            // strike: TextStyle2 draws a single strikethrough line for fallbackFontName
            if (props.strike != null)
                fallbackFontName = props.strike.value == null ? true : props.strike.value.booleanValue();

            if (props.u != null)
            {
                if (props.u.valueType != null)
                    kind = BorderCodes.getUnderlineCode(UnderlineType.fromValue(props.u.valueType.value));
                if (props.u.color != null)
                    fillIndex = props.u.color.getInt();
            }

            if (props.fitText != null)
                outline = true;

            if (props.kern != null)
            {
                rightOffset =
                    (int)
                        new Measure2(props.kern.stringValue, 6350L).getTwips();
            }

            if (props.shd != null)
            {
                effectRadius = BorderCodes.getPatternCode(props.shd.value);

                if (props.shd.fill != null)
                    frontColor = props.shd.fill.getInt();

                if (props.shd.color != null)
                    color = props.shd.color.getInt();
            }

            if (props.rFonts != null)
            {
                if (props.rFonts.asciiFont != null)
                    name = props.rFonts.asciiFont;
                if (props.rFonts.asciiTheme != null)
                {
                    String fontname = ThemeColorLookup.resolveFontName(props.rFonts.asciiTheme,
                        document.settings.extension,
                        document.generator
                    );
                    if (fontname != null)
                        name = fontname;
                }
            }

            if (props.spacing != null)
                letterSpacing = (int) props.spacing.value.getTwips();

            if (props.sz != null)
            {
                if (props.sz.stringValue != null)
                    rawSize =
                        (int)
                            new Measure2(props.sz.stringValue, 12700L).getPoints();
            }

            VerticalAlignment2 val = null;

            if (props.vertAlign != null)
                if (props.vertAlign.value != null)
                    val = props.vertAlign.value;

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

        document.documentModel.addText(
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
        if (paragraph.paragraph != null)
            applyTemplate(paragraph.paragraph.container);

        return this.writeString("");
    }

    /**
     * Writes the contents of the text field.
     */
    private boolean writeTextField(XmlElement3 field)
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
            fieldType = 1;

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
    public static void pushParagraph(BlockElement props)
    {
        if (props != null)
        {
            if (pendingParagraphs == null)
                pendingParagraphs = new Stack();
            pendingParagraphs.push(props);
        }
    }

    /**
     * Copies the run properties of a paragraph mark into a new BlockElement, field by element
     * id; null if src is null.
     */
    public static BlockElement cloneProperties(WorksheetPart src)
    {
        BlockElement mPrs = null;

        if (src != null)
        {
            mPrs = new BlockElement(35, 1510);

            mPrs.b = src.layoutOptions;
            mPrs.bCs = src.marginOptions;
            mPrs.caps = src.outlineOptions;
            mPrs.cs = src.queryOptions;
            mPrs.dstrike = src.sheetOptions;
            mPrs.emboss = src.widthOptions;
            mPrs.i = src.zoomOptions;
            mPrs.iCs = src.altText;
            mPrs.imprint = src.backgroundFill;
            mPrs.kern = src.dataValidation;
            mPrs.lang = src.extensionList;
            mPrs.noProof = src.headerFooter;
            mPrs.oMath = src.imageData;
            mPrs.outline = src.justifyOptions;
            mPrs.rFonts = src.layerInfo;
            mPrs.rStyle = src.numberFormat;
            mPrs.rtl = src.orientation;
            mPrs.shadow = src.pageBreaks;
            mPrs.shd = src.zipData;
            mPrs.smallCaps = src.printSettings;
            mPrs.snapToGrid = src.wrapOptions;
            mPrs.spacing = src.rangeSet;
            mPrs.specVanish = src.scaleOptions;
            mPrs.strike = src.tabStops;
            mPrs.sz = src.unitData;
            mPrs.szCs = src.versionInfo;
            mPrs.u = src.writerInfo;
            mPrs.vanish = src.xfSettings;
            mPrs.vertAlign = src.yieldInfo;
            mPrs.w = src.zoneInfo;
            mPrs.webHidden = src.printOptions;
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

    /** Hidden text (w:vanish); kept with the run, which is still laid out. */
    boolean boldFlag;

    private DocxConverter document;
    private SaxContentHandler context3;
    private ContentConverter fieldState;

    /// <summary>
    /// Stack of ObjectRegistry objects representing paragraph-level properties to
    /// apply top-down.
    /// </summary>
    private static Stack pendingParagraphs = null;
}
