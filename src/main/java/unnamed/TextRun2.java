/*
 * Holds one run of text during layout: its position, string, style, width, paragraph and the flows
 * around it. The full constructor stores style.copy(), and the bare one keeps only position and
 * paragraph. The prototype constructor shares the prototype's style and shape, measures the new
 * text with that style, and takes most layout settings from the prototype. Layout code asks
 * needsLayout whether the run must be placed. It reads size through getWidth and height, which
 * prefer the shape and the style respectively. minLevelIndex and firstContentId scan lists held by
 * the DocumentContext.
 */
package unnamed;

import java.util.Vector;

public class TextRun2
{
    public float ascent;
    /**
     * minLevelIndex compares this with each floating box's anchorIndex.
     */
    public int level;
    public double baseline;
    public boolean visible;
    public double rotation;
    public Point position;
    boolean hidden;
    /**
     * When true, needsRedraw always answers true.
     */
    boolean dirty;
    public String text;
    public TextStyle2 style;
    /**
     * getWidth returns this only when no shape is set.
     */
    public double fixedWidth;
    boolean wrapAllowed;
    /**
     * When true, needsLayout answers true for non-empty whitespace-only text.
     */
    boolean trimTrailing;
    public double lineHeight;
    /**
     * Supplies lineHeight through currentTabPos, and keepTogether for needsLayout.
     */
    CellAlignment paragraph;
    /**
     * firstContentId compares this by reference with each replay record's style.
     */
    ContentFlow parentNode;
    public ContentFlow childNode;
    /**
     * When non-null, it gives the width, and gives the height when style is null.
     */
    Renderer shape;
    boolean bold;
    boolean italic;
    float spacingBefore;
    float marginLeft;
    float marginRight;
    FloatingBox layoutInfo;
    public float spacingAfter;
    public int alignment;
    public float indentFirst;
    public float indentRest;
    /** An x kept for the run when it was moved past a float; a paragraph anchor takes it in place of the run's own x. */
    boolean hasSavedX;
    double savedX;

    public TextRun2(double x, double y, String s, double width,
            TextStyle2 style, CellAlignment paragraph,
            ContentFlow parent, boolean wrap, boolean trimTrailing,
            ContentFlow child)
    {
        rotation = 0.0F;
        this.position = new Point(x, y);
        hidden = false;
        dirty = false;
        this.text = s;
        this.style = style.copy();
        fixedWidth = width;
        wrapAllowed = wrap;
        this.trimTrailing = trimTrailing;
        // lineHeight takes the paragraph's currentTabPos as it stands at construction.
        lineHeight = paragraph.currentTabPos;
        this.paragraph = paragraph;
        parentNode = parent;
        childNode = child;
    }

    /**
     * Text, style and shape stay null and fixedWidth stays 0, so getWidth returns 0 for such a
     * run.
     */
    public TextRun2(double x, double y, CellAlignment paragraph)
    {
        rotation = 0.0F;
        this.position = new Point(x, y);
        hidden = false;
        dirty = false;
        this.paragraph = paragraph;
    }

    public TextRun2(TextRun2 proto, Point position, String text, boolean wrap)
        throws ParseException2
    {
        rotation = 0.0F;
        shape = proto.shape;
        style = proto.style;
        this.text = text;
        // With null text, fixedWidth stays 0. Measuring may throw ParseException2, which is why
        // the constructor declares it.
        if(text != null)
            fixedWidth = proto.style.measureText(text, false);
        wrapAllowed = wrap;
        trimTrailing = proto.trimTrailing;
        lineHeight = proto.paragraph.currentTabPos;
        hidden = proto.hidden;
        dirty = proto.dirty;
        bold = proto.bold;
        italic = proto.italic;
        spacingBefore = proto.spacingBefore;
        marginLeft = proto.marginLeft;
        marginRight = proto.marginRight;
        this.position = Point.copy(position);
        layoutInfo = proto.layoutInfo;
        paragraph = proto.paragraph;
        parentNode = proto.parentNode;
        childNode = proto.childNode;
        spacingAfter = proto.spacingAfter;
        alignment = proto.alignment;
        indentFirst = proto.indentFirst;
        indentRest = proto.indentRest;
    }

    public static String escapeUnitSeparators(String str)
    {
        String result = "";
        int i;
        // Without a unit separator (char 31) the string is simply trimmed.
        if(str.indexOf('\u001F') < 0)
        {
            result = str.trim();
        } else
        {
            String trimmed = str.trim();
            int first = str.indexOf(31);
            int last = str.lastIndexOf(31);
            // The trimmed text begins with a character above ' ', so its first occurrence cannot
            // start inside the leading whitespace. This index is therefore where the core text
            // begins.
            int trimmedPos = str.indexOf(trimmed);
            if(first >= 0 && first < trimmedPos)
            {
                for(i = 0; i < trimmedPos; i++)
                    if(str.charAt(i) == '\u001F')
                        result += "31";

            }
            result += trimmed;
            // For all-whitespace input, the core is empty and trimmedPos is 0, so every separator
            // in the string is turned into "31".
            if(last >= trimmedPos + trimmed.length() && last >= 0)
            {
                for(i = trimmedPos + trimmed.length(); i < str.length(); i++)
                    if(str.charAt(i) == '\u001F')
                        result += "31";
            }

        }
        return result;
    }

    public String removeChar(String text, char c)
    {
        // Every occurrence of c is dropped, and empty text gives "".
        String result = "";
        for(int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            if(ch != c)
                result += ch;
        }

        return result;
    }

    public String replaceCharAt(String text, int pos, char c)
    {
        String result = "";
        for(int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            // A pos outside the text leaves the result equal to the input.
            if(i == pos)
                result += c;
            else
                result += ch;
        }

        return result;
    }

    public boolean needsLayout(Vector positions, DocumentContext ctx, boolean recursive)
    {
        String trimmed = "";
        int charCount = 0;
        boolean isSpaceOnly = false;
        // Null text counts as neither blank nor whitespace-only, and trimmed stays "".
        if(text != null)
        {
            charCount = text.length();
            trimmed = text.trim();
            if(charCount > 0 && trimmed.length() == 0)
                isSpaceOnly = true;
        } else
        {
            isSpaceOnly = false;
        }
        boolean layoutNeeded = trimmed.length() != 0 || isLineBreak();
        // isBlankLine is consulted only for non-empty whitespace-only text.
        if(isSpaceOnly && ctx.section.isBlankLine(positions, ctx, position.y, recursive))
            layoutNeeded = true;
        // This condition is the same as isSpaceOnly.
        if(paragraph.keepTogether && charCount > 0 && trimmed.length() == 0)
            layoutNeeded = true;
        // Whitespace-only text with trimTrailing set returns true. Example: "  " with trimTrailing
        // false, no keepTogether and no blank line returns false, but the same text with
        // trimTrailing true returns true.
        if(layoutNeeded || !trimTrailing || text.length() == 0)
            return layoutNeeded;
        else
            return true;
    }

    int minLevelIndex(DocumentContext ctx)
    {
        // -1 means no matching floating box was found. It stays -1 when the before list is null,
        // because the after list is scanned only inside this branch.
        int minGap = -1;
        Vector before = ctx.getBeforeList();
        if(before != null)
        {
            for(int i = 0; i < before.size(); i++)
            {
                ContentFlow ref = (ContentFlow)before.elementAt(i);
                // Each entry must be a PageElementAdapter, or the cast throws ClassCastException.
                FloatingBox li = ((PageElementAdapter)ref).element;
                if(li.anchorIndex == level)
                {
                    // Every matching box is tagged refType 4, not only the one with the smallest
                    // gap. Example: matches with wrapGap 12 and 8 are both tagged, and 8 is
                    // returned.
                    li.refType = 4;
                    if(minGap == -1)
                        minGap = li.wrapGap;
                    else
                    if(minGap > li.wrapGap)
                        minGap = li.wrapGap;
                }
            }

            Vector after = ctx.getAfterList();
            for(int i = 0; i < after.size(); i++)
            {
                ContentFlow ref = (ContentFlow)after.elementAt(i);
                FloatingBox li = ((PageElementAdapter)ref).element;
                if(li.anchorIndex == level)
                {
                    li.refType = 4;
                    if(minGap == -1)
                        minGap = li.wrapGap;
                    else
                    if(minGap > li.wrapGap)
                        minGap = li.wrapGap;
                }
            }

        }
        return minGap;
    }

    /** The smallest content id of the replay records made for this run's line, or -1. */
    public int firstContentId(DocumentContext ctx)
    {
        int first = -1;
        for (int i = 0; i < ctx.recordList.size(); i++)
        {
            TypedEntry3 record = (TypedEntry3) ctx.recordList.elementAt(i);
            // Records match on reference identity with parentNode, and the -1 start lets the first
            // match set the minimum.
            if (record.style == parentNode && (first == -1 || record.flags < first))
                first = record.flags;
        }
        return first;
    }

    public float height()
    {
        // The style's height wins, and the shape is used only when style is null.
        if(style != null)
            return style.height();
        else
            return shape.height();
    }

    public boolean needsRedraw(double oldY)
    {
        // Example: a run that is not dirty, has the same y and has text "a" returns false; null or
        // empty text always returns true.
        return dirty || position.y != oldY || text == null || text.length() == 0;
    }

    public double getWidth()
    {
        return shape == null ? fixedWidth : shape.width();
    }

    public boolean isLineBreak()
    {
        // A line break is text made of exactly one vertical-tab character ('\013').
        return text != null && text.length() == 1 && text.charAt(0) == '\013';
    }

    public double measureWidth()
        throws ParseException2
    {
        WhitespaceUtil wsu = new WhitespaceUtil();
        if(text != null)
            return wsu.trailingSpaceCount(text) * style.measureText(" ", false);
        else
            return 0.0D;
    }

    public char lastChar()
    {
        // Returns '\0' for null or empty text.
        if(text != null && text.length() > 0)
            return text.charAt(text.length() - 1);
        else
            return '\0';
    }
}
