package unnamed;

import java.util.ArrayList;

/**
 * List numbering structure
 *
 * <p>
 * Numbering text formatting extractor.<br/>
 * This class collects numbering structure and
 * overrides from the DOCX document body and provides
 * access to it to retrieve numbering text
 * for a paragraph.
 * </p>
 */
public class ListNumbering extends LoggingComponent
{

    /**
     * Collection of models of numbering
     */
    private ArrayList abstractNums = null;

    /**
     * Maximum count of numbering levels in the document
     */
    private int maxLevelCount = 0;

    /**
     * Collection of numbering overrides
     */
    private ArrayList nums = null;

    /**
     * Collection of numbering picture bullets
     */
    private ArrayList pictureBullets = null;

    /**
     * Default constructor
     *
     * @param parent root document
     */
    public ListNumbering(DocxConverter parent)
    {
        // The parent document is handed to LoggingComponent.
        super(parent);
    }

    /**
     * Search for abstract numbering model by its identifier
     *
     * @param id abstract numbering identifier
     * @return {@link unnamed.NumberingItem}
     */
    final NumberingItem findAbstractNum(int id)
    {
        // Linear search; the first match wins when ids are duplicated.
        if (abstractNums != null)
            for (int i = 0; i < abstractNums.size(); i++)
            {
                NumberingItem ni = (NumberingItem) abstractNums.get(i);
                // abstractNumId must not be null, or unboxing throws.
                if (id == ni.abstractNumId.intValue())
                    return ni;
            }
        return null;
    }

    /**
     * Search numbering entry for initialization of it
     *
     * @param index numbering render index
     * @return {@link unnamed.LayoutState3}
     */
    private LayoutState3 findNum(int index)
    {
        // The layout is initialised lazily on first lookup, when columns is still null.
        if (nums != null)
        {
            for (int i = 0; i < nums.size(); i++)
            {
                // Matching is by index; the first entry with that index is used.
                LayoutState3 nv = (LayoutState3) nums.get(i);
                if (nv.index == index)
                {
                    // Later calls find columns set and skip initLayout.
                    if (nv.columns == null)
                    {
                        nv.initLayout();
                    }
                    return nv;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Search model of list levels for the paragraph
     *
     * @param id  numbering identifier
     * @param lvl list paragraph level
     * @return {@link unnamed.ParagraphNumbering}
     */
    final ParagraphNumbering getLevelProperties(int id, int lvl)
    {
        // ret is still null when a numbering entry is missing.
        ParagraphNumbering ret = null;
        ParagraphNumbering pProp = null;
        // The id is treated as a render index.
        LayoutState3 nv = findNum(id);
        if (nv != null)
        {
            // Overrides take priority over the base level.
            NumberedElement2 nd = nv.model;
            ListLevelProps ovr = findLevelOverride(nd, lvl);
            ParagraphNumbering oProp = null;
            if (ovr != null)
                oProp = ovr.numbering;
            // The abstract level is searched through style-linked models.
            pProp = findLevel(nd, lvl);
            if (pProp == null)
            {
                // With no abstract level, the override properties, which may be null, are used
                // directly.
                return oProp;
            }
            else if (oProp == null)
            {
                // Without an override, the shared abstract level object itself is returned, not a
                // copy.
                return pProp;
            }
            else if (pProp != null && oProp != null)
            {
                // A new object is built so the shared abstract level is not modified.
                ret = new ParagraphNumbering(pProp.namespaceId, pProp.elementId);
                ret.ilvl = pProp.ilvl;
                ret.paragraphStyleRef = pProp.paragraphStyleRef;
                ret.runStyle = pProp.runStyle;
                ret.levelStyle = pProp.levelStyle;
                ret.indentLeft = pProp.indentLeft;
                ret.indentRight = pProp.indentRight;
                ret.frameProperties = pProp.frameProperties;
                ret.numberFormat = pProp.numberFormat;
                ret.tabStops = pProp.tabStops;
                ret.runProperties = pProp.runProperties;
                ret.tableProperties = pProp.tableProperties;
                ret.indentHanging = pProp.indentHanging;
                ret.suffix = pProp.suffix;
                ret.tentativeFlag = pProp.tentativeFlag;
                ret.tplc = pProp.tplc;
                // The override's level number replaces ilvl when present.
                if (ovr.level != null)
                    ret.ilvl = ovr.level;
                if (oProp.paragraphStyleRef != null)
                    ret.paragraphStyleRef = oProp.paragraphStyleRef;
                if (oProp.runStyle != null)
                    ret.runStyle = oProp.runStyle;
                if (oProp.levelStyle != null)
                    ret.levelStyle = oProp.levelStyle;
                if (oProp.indentLeft != null)
                    ret.indentLeft = oProp.indentLeft;
                if (oProp.indentRight != null)
                    ret.indentRight = oProp.indentRight;
                if (oProp.frameProperties != null)
                    ret.frameProperties = oProp.frameProperties;
                if (oProp.numberFormat != null)
                    ret.numberFormat = oProp.numberFormat;
                if (oProp.tabStops != null)
                    ret.tabStops = oProp.tabStops;
                if (oProp.runProperties != null)
                    ret.runProperties = oProp.runProperties;
                if (oProp.tableProperties != null)
                    ret.tableProperties = oProp.tableProperties;
                if (oProp.indentHanging != null)
                    ret.indentHanging = oProp.indentHanging;
                // levelDef replaces indentHanging even when oProp has its own value, because it is
                // applied after it.
                if (ovr.levelDef != null)
                    ret.indentHanging = ovr.levelDef;
                if (oProp.suffix != null)
                    ret.suffix = oProp.suffix;
                if (oProp.tentativeFlag != null)
                    ret.tentativeFlag = oProp.tentativeFlag;
                if (oProp.tplc != null)
                    ret.tplc = oProp.tplc;
            }
        }
        return ret;
    }

    /**
     * Formatter of the ST_NumberFormat values
     *
     * @param format number format
     * @param value  numbering value
     * @return string of formatted value
     */
    private String formatNumber(NumberingFormat format, int value)
    {
        // null is never returned; the default case falls back to decimal.
        String ret = null;

        switch (format)
        {
            case DECIMAL:
                ret = Integer.toString(value);
                break;
            case DECIMAL_ZERO:
                // For example, 7 gives "07" and 12 gives "12".
                if (value < 10) ret = "0" + Integer.toString(value);
                else ret = Integer.toString(value);
                break;
            case HEX:
                ret = Integer.toHexString(value);
                break;
            case LOWER_LETTER:
                // 96 precedes 'a', so 1 gives "a"; values above 26 go past 'z' and do not wrap.
                char c = 96;
                ret = Character.toString((char) (value + c));
                break;
            case LOWER_ROMAN:
                ret = RomanNumerals.toRoman(value).toLowerCase();
                break;
            case UPPER_LETTER:
                // 64 precedes 'A', so 3 gives "C".
                char cd = 64;
                ret = Character.toString((char) (value + cd));
                break;
            case UPPER_ROMAN:
                ret = RomanNumerals.toRoman(value);
                break;
            default:
            {
                // Unsupported formats are logged and rendered as decimal.
                infoLogger.println("Unsupporting STNumberFormat \"" +
                        format.value() +
                        "\" for numbering representation");
                ret = Integer.toString(value);
                break;
            }
        }
        return ret;
    }

    /**
     * Search for list paragraph level override
     *
     * @param model abstract numbering model
     * @param level numbering level
     * @return {@link ListLevelProps} definition of the abstract numbering model level override
     */
    private ListLevelProps findLevelOverride(NumberedElement2 model, int level)
    {
        // First match by level wins.
        if (model.items != null)
        {
            for (int i = 0; i < model.items.size(); i++)
            {
                ListLevelProps rsm = (ListLevelProps) model.items.get(i);
                // level must not be null, or unboxing throws.
                if (rsm.level.intValue() == level)
                {
                    return rsm;
                }
            }
        }
        return null;
    }

    /**
     * Identify maximum count of elements in the list within the
     * abstract numbering model. Deal with linked models
     */
    int countLevels(NumberingItem ni)
    {
        // Returns the largest level count in the chain.
        int nLevels = 0;

        // A style link that cycles back would loop forever.
        while (ni != null)
        {
            if (ni.elements != null)
                nLevels = Math.max(nLevels, ni.elements.size());

            // The chain follows numStyleLink (firstLevel) to the model whose styleLink
            // (secondLevel) matches.
            if (ni.firstLevel != null)
                ni = findAbstractNumByStyle(ni.firstLevel.value);
            else
                break;
        }
        return nLevels;
    }

    /**
     * Seek the list level for the current abstract numbering model
     *
     * @param model abstract numbering model
     * @param level numbering level
     * @return {@link unnamed.ParagraphNumbering} for list level
     */
    private ParagraphNumbering findLevel(NumberedElement2 model, int level)
    {
        // abstractNumRef and id must not be null.
        NumberingItem ni = findAbstractNum(model.abstractNum.value.intValue());
        // Linked models are searched in chain order; the first match wins.
        while (ni != null)
        {
            if (ni.elements != null)
                for (int i = 0; i < ni.elements.size(); i++)
                {
                    ParagraphNumbering rsm = (ParagraphNumbering) ni.elements.get(i);
                    // ilvl must not be null.
                    if (rsm.ilvl.intValue() == level)
                        return rsm;
                }
            // A cyclic style link would loop forever.
            if (ni.firstLevel != null)
                ni = findAbstractNumByStyle(ni.firstLevel.value);
            else
                break;
        }
        return null;
    }

    /**
     * Find the AbstractNums model by its style reference
     *
     * @param styleName style definition name
     * @return {@link unnamed.NumberingItem}
     */
    private NumberingItem findAbstractNumByStyle(String styleName)
    {
        // Matching uses secondLevel.value, unlike findAbstractNum, which matches by id.
        if (abstractNums != null)
        for (int i = 0; i < abstractNums.size(); i++)
        {
            NumberingItem item = (NumberingItem) abstractNums.get(i);
            // secondLevel.value must not be null, or equals throws.
            if (item.secondLevel != null && item.secondLevel.value.equals(styleName))
                return item;
        }
        return null;
    }

    /**
     * Search for the {@link unnamed.ParagraphNumbering} instance
     * for the abstract numbering list level model.
     * This list level does not consider override defined with {@link unnamed.ListLevelProps}
     *
     * @param renderIndx render index for numbering instance
     * @param level      numbering level of the paragraph
     * @return {@link unnamed.ParagraphNumbering} for the list level
     */
    public ParagraphNumbering getMergedLevel(int renderIndx, int level)
    {
        // Overrides are ignored here.
        LayoutState3 nv = findNum(renderIndx);
        if (nv == null)
        {
            // The missing entry is logged and null is returned.
            errorLogger.println("No entry found for numId = " + renderIndx);
            return null;
        }
        // findLevel may also return null.
        return findLevel(nv.model, level);
    }

    /**
     * Extract properties of the abstract numbering list level
     * for instance of list renderer
     *
     * @param renderIndx render index for numbering instance
     * @param level      numbering level of the paragraph
     * @return {@link CharStyle} for the list level without overrides
     */
    public CharStyle getMergedLevelStyle(int renderIndx, int level)
    {
        // Returns tabStops typed as CharStyle.
        ParagraphNumbering prop = getMergedLevel(renderIndx, level);

        if (prop == null)
        {
            // The missing level is logged and null is returned.
            errorLogger.println("No level " +
                    level +
                    " found for numId = " +
                    renderIndx);
            return null;
        }
        else
            return prop.tabStops;
    }

    /**
     * SAX compatible open tag event handler
     */
    @Override
    public void onStart(SaxContentHandler handler)
    {
        // Start events are logged each time.
        infoLogger.println("Start event received in " + this.getClass().getName());
        // Ancestor 0 is the current element.
        ElementSlot current = handler.getAncestor(0);
        switch (current.offset)
        {
            // This component is registered only for element offset 1312.
            case 1312:
            {
                handler.addDefaultHandler(this);
                break;
            }
        }
    }

    /**
     * Retrieve list level override for renders instance
     * for the level within render
     *
     * @param renderIndx render index for numbering instance
     * @param level      numbering level of the paragraph
     * @return {@link unnamed.ParagraphNumbering} for the list level    overrides
     */
    public ParagraphNumbering getLevelOverride(int renderIndx, int level)
    {
        // Only the override's numbering is returned.
        ListLevelProps llp;
        // A missing entry is logged.
        LayoutState3 nv = findNum(renderIndx);
        if (nv == null)
        {
            errorLogger.println("No entry found for numId = " + renderIndx);
            return null;
        }
        // Returns null when the level has no override.
        llp = findLevelOverride(nv.model, level);
        if (llp != null)
        {
            return llp.numbering;
        }
        return null;
    }

    /**
     * SAX compatible close tag event handler
     */
    @Override
    public void onEnd(SaxContentHandler handler)
    {
        // End events are logged each time.
        infoLogger.println("End event received in " + this.getClass().getName());
        // The element is complete by the time the end event arrives.
        ElementSlot current = handler.getAncestor(0);
        switch (current.offset)
        {
            // Offset 191 adds a model and updates maxLevelCount.
            case 191:
            {
                // The list is created lazily.
                if (abstractNums == null)
                    abstractNums = new ArrayList();

                NumberingItem ni = (NumberingItem) current.element;
                abstractNums.add(ni);
                // maxLevelCount keeps the largest element count seen.
                if (ni.elements != null)
                    if (ni.elements.size() > maxLevelCount)
                        maxLevelCount = ni.elements.size();
                break;
            }
            // Offset 1299 wraps the definition in a LayoutState3.
            case 1299:
            {
                if (nums == null)
                    nums = new ArrayList();
                LayoutState3 nr = new LayoutState3(this, (NumberedElement2) current.element);
                nums.add(nr);
                break;
            }
            // Offset 1306 collects picture bullets.
            case 1306:
            {
                if (pictureBullets == null)
                    pictureBullets = new ArrayList();
                pictureBullets.add((NumPicBulletElement) current.element);
                break;
            }
        }
    }

    /**
     * Retrieve list level override for renders instance
     * for the level within render.
     *
     * @param renderIndx render instance
     * @param level      paragraph numbering level
     * @return {@link CharStyle} for list level override
     */
    public CharStyle getLevelOverrideStyle(int renderIndx, int level)
    {
        // Returns null when there is no override.
        ParagraphNumbering prop = getLevelOverride(renderIndx, level);
        if (prop != null)
            return prop.tabStops;
        return null;
    }

    /**
     * Format the list level text<br/>
     * Before use this method, users must ensure that the HTML renderer is
     * initialized for the numbering session with the instance of the
     * {@link ListNumbering}.
     *
     * @param lvlText   Level definition text
     * @param numId     numId of the paragraph for formatting
     * @param levelNum  0-based paragraph's level attribute
     * @return Array of strings representing formatted number or list text:<ul>
     *         <li>0 element of the array is formatted string content</li>
     *         <li>1 element of the array represents list label suffix</li></ul>
     */
    public String[] formatLevelText(String lvlText, int numId, int levelNum)
    {
        // By default the text is returned unchanged with a tab suffix.
        String[] ret = new String[2];
        ret[0] = lvlText;
        char[] temp = {'\t'};
        ret[1] = new String(temp);

        // A missing entry returns the default.
        LayoutState3 nv = findNum(numId);
        if (nv == null)
        {
            return ret;
        }

        // A missing abstract model returns the default.
        if (findAbstractNum(nv.model.abstractNum.value.intValue()) == null)
        {
            return ret;
        }

        // The counters are updated before formatting.
        nv.updateRange(levelNum);

        // Arrays cover levels 0 to levelNum.
        ParagraphNumbering levels[] = new ParagraphNumbering[levelNum + 1];
        NumberingFormat formats[] = new NumberingFormat[levelNum + 1];
        // once a level sets the flag, all lower levels are rendered as decimal numbers
        boolean overrideNumbering = false;
        // Levels are walked from levelNum down to 0, so the flag spreads to lower levels.
        for (int i = levelNum; i >= 0; i--)
        {
            // A null result is rendered as decimal.
            ParagraphNumbering rsm = getLevelProperties(numId, i);
            levels[i] = rsm;
            NumberingFormat nf = NumberingFormat.DECIMAL;
            if (!overrideNumbering && rsm != null && rsm.numberFormat != null)
            {
                nf = rsm.numberFormat.value;
            }
            formats[i] = nf;

            // A null value counts as true.
            if (!overrideNumbering && rsm != null && rsm.paragraphStyleRef != null)
            {
                if (rsm.paragraphStyleRef.value == null || rsm.paragraphStyleRef.value.booleanValue())
                    overrideNumbering = true;
                else
                    overrideNumbering = false;
            }
        }

        // The output is rebuilt from scratch.
        ret[0] = new String();

        char c = 0;
        int i = 0;
        // "%N" uses the 1-based level N; for example, "%1.%2." with counters 3 and 2 gives "3.2.".
        while (i < lvlText.length())
        {
            // Find the next placeholder.
            int start = lvlText.indexOf('%', i);
            if (start < 0)
            {
                //no percent signs found - copying the rest of the text
                ret[0] += lvlText.substring(i, lvlText.length());
                break;
            }
            else
            {
                ret[0] += lvlText.substring(i, start);
            }
            // A trailing '%' is dropped.
            i = start + 1;
            if (i >= lvlText.length())
                break;
            c = lvlText.charAt(i);
            // A '%' followed by a non-digit keeps that character and drops the '%'.
            if (!Character.isDigit(c))
            {
                ret[0] += c;
                i++;
                continue;
            }
            // 48 is '0', so this turns the digit character into its value.
            int number = c - 48;
            // Multi-digit placeholders are accepted.
            for (++i; i < lvlText.length(); i++)
            {
                c = lvlText.charAt(i);
                if (Character.isDigit(c))
                {
                    number = number * 10 + (c - 48);
                }
                else break;
            }
            // Converts to a 0-based level.
            number--;
            // Placeholders above levelNum and "%0" are dropped.
            if (number >= 0 && number <= levelNum)
            {
                // Uses the counter value for that level.
                ret[0] += formatNumber(formats[number], nv.columns[number].count);
            }
        }

        // The last entry is the level at levelNum.
        ParagraphNumbering rsm = levels[levels.length - 1];
        if (rsm != null && rsm.suffix != null)
        {
            // The suffix type sets ret[1].
            LevelSuffix st = rsm.suffix.type;

            switch (st)
            {
                // NOTHING sets the suffix to null, not "".
                case NOTHING:
                    ret[1] = null;
                    break;
                case SPACE:
                    ret[1] = new String() + " ";
                    break;
                case TAB:
                    ret[1] = new String() + "\t";
                    break;
            }
        }
        // ret[1] may be null.
        return ret;
    }
}
