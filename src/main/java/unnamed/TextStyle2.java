/*
 * Holds one character style (font name, size, flags, colours and the metrics taken from a loaded
 * FontEntry) and uses it to measure and draw text through a Painter. Measuring goes from
 * measureText to charAdvance, which looks each character up in glyphMap, reads its width from
 * metrics.ranges and scales it by pixelsPerUnit. Loading goes from applyFontSpec to loadFont and
 * then applyFontMetrics, which picks the bold or italic variant and derives ascent, leading and
 * descent. Drawing is driven per line: drawRun is called for each run in order and endRun once at
 * the line's end. Static fields carry the open underline run, the open strikethrough run, the last
 * painter colour and the shading extent between those calls, so every instance shares them.
 */
package unnamed;

public class TextStyle2 {
    /**
     * The order of these names fixes the meaning of effectCounts indices 0 to 5, which drawRun
     * increments for shadow, emboss, engrave, horizontal scale, left offset and right offset.
     */
    private static final String[] fontEffectNames = {"FontShadow", "FontEmboss", "FontEngrave", "FontScaling", "FontPosition", "FontKerning"};
    /**
     * Null until the first constructor runs, which registers fontEffectNames once; later instances
     * reuse the same counters.
     */
    private static int[] effectCounts = null;
    /**
     * The colour most recently sent to the painter by drawRun, shared by all instances so that
     * setRgbColor is only issued on a change; -1 forces the next run to set it, and resetRunState
     * restores that.
     */
    public static int currentColor = -1;
    /**
     * Kind of the open underline run (the style's kind of the run that opened it): 0 none, 2 the
     * word-by-word form handled in drawRun, other values are passed on to drawUnderline as its
     * line style.
     */
    private static int runType = 0;
    /**
     * Characters and summed size advance of the open underline run; drawUnderline gets runAdvance
     * / runCharCount as its size. Example: 3 characters at 240 and 2 at 120 give 720 + 240 = 960
     * over 5, an average of 192.
     */
    private static int runCharCount = 0;
    private static int runAdvance = 0;
    /**
     * Fill index of the open underline run; -1 makes the flushed underline use the run's text
     * colour instead.
     */
    private static int runFillIndex = -1;
    /**
     * underlineStyle of the open strikethrough segment, passed to drawStrikethrough as its line
     * style; 0 means no segment is open.
     */
    private static int lineRunType = 0;
    /**
     * Script position, size and monospaced flag of the previous run, compared by the next drawRun
     * to detect changes.
     */
    private static int prevScript = 0;
    private static double prevSize = 0.0d;
    private static boolean prevStrokeFlag = false;
    /**
     * Up to 500 font names; only the first unsupportedCount entries are read by
     * reportUnsupportedFonts, and clearUnsupportedFonts empties the list by zeroing the count.
     */
    static String[] unsupportedFonts = new String[500];
    static int unsupportedCount = 0;
    /**
     * Whether the last drawn run had run-level shading (frontColor or backColor set) or paragraph
     * shading (startOffset or endOffset set); the next drawRun uses these to fill any gap before
     * it.
     */
    private static boolean hasTextEffect = false;
    private static boolean hasBackEffect = false;
    /**
     * Right edge of the last shading painted on the current line. The large start value, restored
     * by endRun, keeps the gap fill from firing for the first run of a line unless it starts
     * beyond x 100000.
     */
    private static int effectEndX = 100000;
    /**
     * True until the first paragraph-shaded run of a line has stretched the shading back to the
     * paragraph's left edge; endRun sets it true again for the next line.
     */
    private static boolean firstEffectRun = true;
    public boolean bold;
    /** Content id of the replay record where text in this style was last added (ReplayBuffer.addText). */
    public int contentId;
    /** Set bits ask a replay to mark the run that breaks in this style. */
    public int recordFlags;
    public int charGroup;
    public int charMapIndex;
    public int color;
    public boolean condensed;
    public double baseline;
    public double boldScale;
    public boolean emboss;
    public boolean engrave;
    public boolean fallbackFontName;
    public MultiMasterFont fontDescriptor;
    public int fontName;
    public int fontSize;
    /** The size in twentieths of the unit of fontSize, kept in step with it by header/footer writers. */
    public int fontSizeTwips;
    /** The field a run stands for: 1 a page number, which the page layout puts in its text; 0 none. */
    public int fieldType;
    public boolean forceRecompute;
    public int frontColor;
    public TextStyle2 fallbackRun;
    public int fillIndex;
    public BorderSegment glyphBuffer;
    public int glyphCursor;
    public TextRecord glyphMap;
    public boolean hollow;
    public int horizontalScale;
    public int kind;
    public int leftOffset;
    public boolean italic;
    public boolean italicFlag;
    public int letterSpacing;
    public int lineWeight;
    public int charSize;
    public FontHeader metrics;
    public String name;
    public int rawSize;
    public boolean outline;
    public int rightOffset;
    public boolean scaledForScript;
    public int scriptPosition;
    public double slant;
    public String symbolFontName;
    public String windowsFallbackName;
    public boolean shadow;
    public int shift;
    public boolean smallCaps;
    public int spacing;
    public Painter painter;
    public int backColor;
    public int effectRadius;
    public boolean stretched;
    public int highlightColor;
    /** Binary Word character properties: underline colour (-1 = the text colour), hidden text,
     *  emphasis mark, kerning threshold, size step, shading pattern, border spacing, and whether
     *  the run ends its paragraph. */
    public int linkColor = -1;
    public boolean hidden;
    public int emphasisMark;
    public int kerning;
    public int sizeAdjust;
    public int shadePattern;
    public int borderSpace;
    public boolean endOfParagraph;
    public boolean tracking;
    public int rotation;
    public double scaleFactor;
    public int underlineStyle;
    public boolean underlined;
    public boolean monospaced;
    public boolean styleFlag;
    public boolean usesWindowsMetrics;
    public boolean usesDirectDraw;
    public boolean keepLayout;
    /** Set while a run of this style waits to be drawn; WordArt clears it while it paints a run. */
    public boolean pending;
    public int weight;
    public boolean wide;
    public boolean narrow;
    /**
     * Factor from metric units to output units, set by updateScale as fontSize / metrics.scale
     * (times boldScale when scaledForScript). Example: fontSize 240 and scale 1000 give 0.24, so a
     * glyph width of 500 becomes 120.
     */
    double pixelsPerUnit;
    public DocumentContext context;
    private boolean hasKanjiColor;
    private boolean hasKanjiBackColor;
    /**
     * Cached result of loadFont; null until the first load, and clearFont drops it so the next
     * call resolves the font again.
     */
    private FontEntry fontFile;
    private String psName;
    /**
     * Vertical metrics already scaled by toPoints, set by applyFontMetrics or copyStyleFrom;
     * height() sums them.
     */
    float ascent;
    float leading;
    float descent;
    int xHeight;
    /**
     * Fractions of fontSize that drawRun uses as the baseline shift: scriptPosition 1 moves up by
     * underlineOffsetRatio and 2 down by strikeOffsetRatio. Example at fontSize 240: shifts of
     * -108 and +36.
     */
    public float underlineOffsetRatio;
    public float strikeOffsetRatio;
    /**
     * Geometry of the open underline run: start and end x (the end measured to the last non-space
     * character) and the baseline y it is drawn at.
     */
    private static int underlineColor;
    private static int runStartX;
    private static int runEndX;
    private static int runY;
    /**
     * The open strikethrough segment: its colour, its size (fontSize times scaleFactor), and its
     * start, end and y.
     */
    private static int strokeColor;
    private static int strokeSize;
    private static int lineStartX;
    private static int lineEndX;
    private static int lineY;
    /**
     * Vertical offset of the run being drawn, recomputed at the start of each drawRun from its
     * script position.
     */
    private static int baselineShift;
    /**
     * True when the run just flushed was of kind 1 or 2, or while the word splitter is inside a
     * span; it decides whether the word splitter may resume the saved totals.
     */
    private static boolean inTextRun;
    private static boolean runFlushed;
    /**
     * runAdvance and runCharCount as they stood before the current run was added, so the word
     * splitter can restore them when its first span continues a word.
     */
    private static int savedAdvance;
    private static int savedCharCount;
    /**
     * underlined flag of the previous run; it must match for a run to continue the open underline,
     * and it is passed as asRectangle when that underline is drawn.
     */
    private static boolean prevFlag;
    /**
     * drawRun counts shadow, emboss or engrave only when this instance's flag is on and differs
     * from the matching field here.
     */
    private static boolean prevShadow;
    private static boolean prevEmboss;
    private static boolean prevEngrave;

    /**
     * Sets the defaults every constructor repeats: -1 for "no colour" and "no fill",
     * horizontalScale 100, line weight 15 and boldScale 0.646. This form leaves context and
     * painter null, so methods that reach context.fontTemplate or the painter need one assigned
     * first.
     */
    public TextStyle2() {
        this.shift = 0;
        this.name = "";
        this.symbolFontName = null;
        this.windowsFallbackName = null;
        this.fillIndex = -1;
        this.horizontalScale = 100;
        this.leftOffset = 0;
        this.rightOffset = 0;
        this.backColor = -1;
        this.frontColor = -1;
        this.highlightColor = -1;
        this.usesDirectDraw = false;
        this.lineWeight = 15;
        this.slant = 0.0d;
        this.forceRecompute = false;
        this.metrics = new FontHeader();
        this.glyphMap = new TextRecord();
        this.fontDescriptor = null;
        this.charMapIndex = -1;
        this.fallbackRun = null;
        this.glyphBuffer = new BorderSegment();
        this.glyphCursor = 0;
        // Multiplies scaleFactor and pixelsPerUnit when scaledForScript is set. Example: fontSize
        // 240 gives scaledSize() of (int) 155.04 = 155.
        this.boldScale = 0.646d;
        this.fontFile = null;
        this.underlineOffsetRatio = 0.45f;
        this.strikeOffsetRatio = 0.15f;
        this.hasKanjiColor = false;
        this.hasKanjiBackColor = false;
        if (effectCounts == null) {
            effectCounts = FeatureCounters.registerNames(fontEffectNames);
        }
    }

    /**
     * Like the no-argument form but binds the style to a document, taking the painter from the
     * context's writer when the context is not null.
     */
    public TextStyle2(DocumentContext context2) {
        this.shift = 0;
        this.symbolFontName = null;
        this.windowsFallbackName = null;
        this.fillIndex = -1;
        this.horizontalScale = 100;
        this.leftOffset = 0;
        this.rightOffset = 0;
        this.backColor = -1;
        this.frontColor = -1;
        this.highlightColor = -1;
        this.usesDirectDraw = false;
        this.lineWeight = 15;
        this.slant = 0.0d;
        this.forceRecompute = false;
        this.fontDescriptor = null;
        this.charMapIndex = -1;
        this.fallbackRun = null;
        this.glyphBuffer = new BorderSegment();
        this.glyphCursor = 0;
        this.boldScale = 0.646d;
        this.fontFile = null;
        this.underlineOffsetRatio = 0.45f;
        this.strikeOffsetRatio = 0.15f;
        this.hasKanjiColor = false;
        this.hasKanjiBackColor = false;
        this.context = context2;
        if (this.context != null) {
            this.painter = this.context.writer;
        }
        this.name = "";
        this.metrics = new FontHeader();
        this.glyphMap = new TextRecord();
        if (effectCounts == null) {
            effectCounts = FeatureCounters.registerNames(fontEffectNames);
        }
    }

    /**
     * Resets to the shared defaults and then overwrites them through copyFrom, so fields copyFrom
     * skips keep the defaults.
     */
    public TextStyle2(TextStyle2 textStyle) {
        this.shift = 0;
        this.symbolFontName = null;
        this.windowsFallbackName = null;
        this.fillIndex = -1;
        this.horizontalScale = 100;
        this.leftOffset = 0;
        this.rightOffset = 0;
        this.backColor = -1;
        this.frontColor = -1;
        this.highlightColor = -1;
        this.usesDirectDraw = false;
        this.lineWeight = 15;
        this.slant = 0.0d;
        this.forceRecompute = false;
        this.fontDescriptor = null;
        this.charMapIndex = -1;
        this.fallbackRun = null;
        this.glyphBuffer = new BorderSegment();
        this.glyphCursor = 0;
        this.boldScale = 0.646d;
        this.fontFile = null;
        this.underlineOffsetRatio = 0.45f;
        this.strikeOffsetRatio = 0.15f;
        this.hasKanjiColor = false;
        this.hasKanjiBackColor = false;
        copyFrom(textStyle);
    }

    /**
     * Converts a metric value to output units by multiplying with pixelsPerUnit; callers must have
     * set that through updateScale first.
     */
    private float toPoints(int i) {
        return (float) (this.pixelsPerUnit * ((double) i));
    }

    /**
     * Clears only the colour and the run's kind and fill; counters, positions and the
     * strikethrough segment are left to endRun.
     */
    public static void resetRunState() {
        currentColor = -1;
        runType = 0;
        runFillIndex = -1;
    }

    public static void reportUnsupportedFonts() {
        if (unsupportedCount > 0) {
            for (int i = 0; i < unsupportedCount; i++) {
                DebugLog2.log(1, "Unsupported font %s was replaced\n", unsupportedFonts[i]);
            }
        }
    }

    /**
     * Weighted brightness test over the three colour bytes (weights 5, 10 and 2 for the low,
     * middle and high byte). Example: 0x000000 scores 0 and counts as dark; 0xFFFFFF scores 255 *
     * 17 = 4335 and does not.
     */
    private boolean isDark(int color) {
        int red = color & 0xff;
        int green = (color >> 8) & 0xff;
        return ((red * 5) + (green * 10)) + (((color >> 16) & 0xff) * 2) < 1016;
    }

    public static void clearUnsupportedFonts() {
        unsupportedCount = 0;
    }

    /**
     * Mixes two packed colours byte by byte, with d as the weight of c1. If c2 is -1 only c1 is
     * used, if c1 is -1 only c2 is used, and if both are -1 the result is 0xFFFFFF. Example: low
     * bytes 200 and 100 at d 0.5 give 150.
     */
    private int blendColor(int c1, int c2, double d) {
        double ratio = c2 == -1 ? 1.0d : d;
        if (c1 == -1) {
            ratio = 0.0d;
        }
        return (c1 != -1 || c2 != -1) ? ((int) ((ratio * ((double) (c1 & 0xff))) + ((1.0d - ratio) * ((double) (c2 & 0xff))))) + (((int) (((1.0d - ratio) * ((double) ((c2 >> 16) & 0xff))) + (ratio * ((double) ((c1 >> 16) & 0xff))))) << 16) + (((int) ((ratio * ((double) ((c1 >> 8) & 0xff))) + ((1.0d - ratio) * ((double) ((c2 >> 8) & 0xff))))) << 8) : 16777215;
    }

    /**
     * Takes the template's widthA, widthB and spaceA, the fields from which leading, ascent and
     * descent are derived when usesWindowsMetrics is false, so the template's vertical metrics
     * replace the font's own.
     */
    static void copyGlyphMetrics(TextStyle2 style2, TextStyle2 textStyle3) {
        style2.metrics.widthA = textStyle3.metrics.widthA;
        style2.metrics.widthB = textStyle3.metrics.widthB;
        style2.metrics.spaceA = textStyle3.metrics.spaceA;
    }

    private void updateScale(short newScale) {
        // The 1440 factors cancel, leaving fontSize / newScale.
        this.pixelsPerUnit = (this.fontSize * 1440.0d) / (1440.0d * newScale);
        if (this.scaledForScript) {
            this.pixelsPerUnit *= this.boldScale;
        }
    }

    /**
     * Extra height above the baseline for paragraph shading: none unless run.alignment is 1, then
     * fixedTop when the paragraph has one, otherwise the larger of topMargin and borderTopSpace.
     */
    private double effectBottom(TextRun2 run) {
        if (run.alignment != 1) {
            return 0.0d;
        }
        return run.paragraph.hasFixedTop ? run.paragraph.fixedTop : run.paragraph.topMargin > run.paragraph.borderTopSpace ? run.paragraph.topMargin : run.paragraph.borderTopSpace;
    }

    /**
     * Copies font identity, size, flags, colours and metrics from textStyle. metrics and glyphMap
     * are taken from their copy() methods, while painter, context, fontFile, fontDescriptor and
     * fallbackRun end up as the same objects as the source's. contentId, recordFlags, linkColor,
     * hidden, outline, pending and the other binary Word properties are not copied.
     */
    private void copyFrom(TextStyle2 textStyle) {
        this.name = textStyle.name;
        setPsName(textStyle.getPsName());
        this.rawSize = textStyle.rawSize;
        this.fontSize = textStyle.fontSize;
        this.fontSizeTwips = textStyle.fontSizeTwips;
        this.fieldType = textStyle.fieldType;
        this.pixelsPerUnit = textStyle.pixelsPerUnit;
        this.bold = textStyle.bold;
        this.italic = textStyle.italic;
        this.stretched = textStyle.stretched;
        this.usesWindowsMetrics = textStyle.usesWindowsMetrics;
        this.weight = textStyle.weight;
        this.hollow = textStyle.hollow;
        this.baseline = textStyle.baseline;
        this.metrics = textStyle.metrics.copy();
        this.glyphMap = textStyle.glyphMap.copy();
        this.ascent = textStyle.ascent;
        this.leading = textStyle.leading;
        this.descent = textStyle.descent;
        this.xHeight = textStyle.xHeight;
        this.kind = textStyle.kind;
        this.painter = textStyle.painter;
        this.color = textStyle.color;
        this.fillIndex = textStyle.fillIndex;
        this.charGroup = textStyle.charGroup;
        this.underlined = textStyle.underlined;
        this.fallbackFontName = textStyle.fallbackFontName;
        this.italicFlag = textStyle.italicFlag;
        this.underlineStyle = textStyle.underlineStyle;
        this.scriptPosition = textStyle.scriptPosition;
        this.emboss = textStyle.emboss;
        this.engrave = textStyle.engrave;
        this.styleFlag = textStyle.styleFlag;
        this.monospaced = textStyle.monospaced;
        this.scaledForScript = textStyle.scaledForScript;
        // scaleFactor is rebuilt from scaledForScript rather than copied, and updateScale below
        // recomputes pixelsPerUnit from the copied metrics scale.
        this.scaleFactor = 1.0d;
        if (this.scaledForScript) {
            this.scaleFactor *= this.boldScale;
        }
        this.underlineOffsetRatio = textStyle.underlineOffsetRatio;
        this.strikeOffsetRatio = textStyle.strikeOffsetRatio;
        updateScale(this.metrics.scale);
        this.condensed = textStyle.condensed;
        this.smallCaps = textStyle.smallCaps;
        this.tracking = textStyle.tracking;
        this.backColor = textStyle.backColor;
        this.frontColor = textStyle.frontColor;
        this.effectRadius = textStyle.effectRadius;
        this.highlightColor = textStyle.highlightColor;
        this.fontDescriptor = textStyle.fontDescriptor;
        this.fontName = textStyle.fontName;
        this.letterSpacing = textStyle.letterSpacing;
        this.rightOffset = textStyle.rightOffset;
        this.leftOffset = textStyle.leftOffset;
        this.horizontalScale = textStyle.horizontalScale;
        this.shadow = textStyle.shadow;
        this.engrave = textStyle.engrave;
        this.emboss = textStyle.emboss;
        this.spacing = textStyle.spacing;
        this.charMapIndex = textStyle.charMapIndex;
        this.shift = textStyle.shift;
        this.slant = textStyle.slant;
        this.forceRecompute = textStyle.forceRecompute;
        this.fontFile = textStyle.fontFile;
        this.context = textStyle.context;
        this.symbolFontName = textStyle.symbolFontName;
        this.windowsFallbackName = textStyle.windowsFallbackName;
        this.fallbackRun = textStyle.fallbackRun;
        this.usesDirectDraw = textStyle.usesDirectDraw;
        this.keepLayout = textStyle.keepLayout;
        this.rotation = textStyle.rotation;
        this.wide = textStyle.wide;
        this.narrow = textStyle.narrow;
    }

    /**
     * True when anything that selects glyphs differs: name, bold, italic, underlined, rotation or
     * the glyph map's label. refreshFont and applyFontSpec then set the font again.
     */
    private boolean needsGlyphReload(TextStyle2 textStyle) {
        return this.name.compareTo(textStyle.name) != 0 || this.bold != textStyle.bold || this.italic != textStyle.italic || this.underlined != textStyle.underlined || this.rotation != textStyle.rotation || !this.glyphMap.label.equals(textStyle.glyphMap.label);
    }

    /**
     * True when only the size changed (rawSize or scaleFactor), which lets refreshFont rescale
     * instead of setting a new font.
     */
    private boolean needsRescale(TextStyle2 textStyle) {
        return this.rawSize != textStyle.rawSize || this.scaleFactor != textStyle.scaleFactor;
    }

    public TextStyle2 copy() {
        return new TextStyle2(this);
    }

    /**
     * Resolves the font once through AppSettings and caches it in fontFile; later calls return the
     * cache until clearFont. On that first resolution a match flagged fixedPitch turns bold on and
     * one flagged trueType turns italic on.
     */
    public FontEntry loadFont() throws ParseException2 {
        if (this.fontFile == null) {
            TextStyle match = AppSettings.getInstance().resolveFont(this.name, this, this.painter);
            this.fontFile = match.font;
            if (match.fixedPitch) {
                this.bold = true;
            }
            if (match.trueType) {
                this.italic = true;
            }
        }
        return this.fontFile;
    }

    /** The style's font as loadFont finds it, for callers that report a ParseException. */
    public FontEntry getFontEntry() throws ParseException {
        try {
            return loadFont();
        } catch (ParseException2 e) {
            // Exceptions that already are ParseException pass through; others are wrapped with
            // their message and kept as the cause.
            throw e instanceof ParseException ? (ParseException) e : new ParseException(e.getMessage(), e);
        }
    }

    public void clearFont() {
        this.fontFile = null;
    }

    public int scaledSize() {
        return (int) (((double) this.fontSize) * this.scaleFactor);
    }

    /**
     * Width of glyph index i in output units; indices past the end of metrics.ranges give 0.
     */
    public double glyphWidth(int i) {
        if (i >= this.metrics.ranges.length) {
            return 0.0d;
        }
        return (double) toPoints(this.metrics.ranges[i]);
    }

    /**
     * Needs fontFile loaded; before loadFont it is null.
     */
    public boolean isMsFont() {
        return isCjkFontName(this.fontFile.baseName);
    }

    public double getAscent() {
        return (double) this.ascent;
    }

    public String getPsName() {
        return this.psName;
    }

    /**
     * Trimmed measurement, so it stops at the first space (see measureText).
     */
    double widthOf(String string) throws ParseException2 {
        return measureText(string, true);
    }

    /**
     * Exact, case-sensitive match against five font names; any other string, including a
     * differently cased one, gives false.
     */
    public boolean isCjkFontName(String string) {
        boolean z = string.compareTo("MS-Mincho") == 0;
        boolean z2 = z;
        if (string.compareTo("MS-PMincho") == 0) {
            z2 = true;
        }
        boolean z3 = z2;
        if (string.compareTo("MS-Gothic") == 0) {
            z3 = true;
        }
        boolean z4 = z3;
        if (string.compareTo("MS-PGothic") == 0) {
            z4 = true;
        }
        return string.compareTo("PMingLiU") == 0 ? true : z4;
    }

    public void setPsName(String string) {
        this.psName = string;
    }

    /**
     * Returns the character to draw for c and may switch this style to a fallback font. An empty
     * name throws, "Monotype-Sorts" always gives '*', and with a CID glyph map the bytes 161 to
     * 223 move to the halfwidth block. Example: 177 becomes 65376 + 17 = 65393.
     */
    char resolveGlyph(TextStyle2 textStyle, char c) throws ParseException2 {
        if (this.name.equals("")) {
            throw new LayoutException("Empty font name");
        } else if (this.name.equals("Monotype-Sorts")) {
            return '*';
        } else {
            char c2 = c;
            if (c >= 128 && c <= 255 && textStyle.glyphMap.label.equals("CID")) {
                c2 = c;
                if (c >= 161) {
                    c2 = c;
                    if (c < 224) {
                        // map to the halfwidth katakana block
                        c2 = (char) (65376 + (c - 160));
                    }
                }
            }
            // The lookup uses the original c in this style's own glyph map; when it fails and
            // substitution is on, a copy is pointed at windowsFallbackName (or "MS-PGothic") and
            // loaded fresh.
            if (CharMapper.mapChar(this.glyphMap, c) == 0 && AppSettings.substitutionMode != 0) {
                Logger2.log(3, "No Windows font entry for " + this.name + ":%4x\n", c);
                TextStyle2 copy = copy();
                copy.name = copy.windowsFallbackName != null ? copy.windowsFallbackName : "MS-PGothic";
                // Clearing the cached entry makes loadFont resolve the new name instead of
                // returning this style's font.
                copy.fontFile = null;
                FontEntry entry = copy.loadFont();
                if (entry.converted) {
                    copy.painter.downloadFonts(entry);
                }
                copy.fontDescriptor = entry.fontDescriptor;
                copy.usesWindowsMetrics = entry.usesWindowsMetrics;
                copy.weight = entry.weight;
                applyFontMetrics(entry, copy);
                // When the fallback has the glyph, this style takes over the fallback's font and
                // metrics wholesale and returns c without the halfwidth remap; otherwise the style
                // is unchanged and the possibly remapped c2 is returned.
                if (CharMapper.mapChar(copy.glyphMap, c) != 0) {
                    copyFrom(copy);
                    return c;
                }
            }
            return c2;
        }
    }

    /**
     * Draws a strikethrough above baseline y, scaled to avgSize: thickness = avgSize * lengthC /
     * scale and offset = avgSize * lengthB / scale. Example: avgSize 240, lengthC 50, lengthB 250,
     * scale 1000 give a 12-wide line at y - 60. Style 1 draws one line, 2 two lines at ±thickness,
     * and others draw nothing.
     */
    public void drawStrikethrough(int x1, int x2, int y, FontHeader metrics, int avgSize, int lineStyle, int color) throws ParseException2 {
        double thickness = (((double) avgSize) * ((double) metrics.lengthC)) / ((double) metrics.scale);
        double offset = (((double) avgSize) * ((double) metrics.lengthB)) / ((double) metrics.scale);
        Point point = new Point(x1, (int) (((double) y) - offset));
        Point point2 = new Point(x2, (int) (((double) y) - offset));
        if (!this.painter.isSuppressed()) {
            Logger2.log(3, "Strikethrough from x1=%d x2=%d at y=%d\n", x1, x2, point.roundedY());
            // gsave and grestore keep the colour and line width from leaking into the text drawn
            // after it.
            this.painter.gsave();
            this.painter.setRgbColor(color);
            this.painter.setLineWidth((int) thickness);
            switch (lineStyle) {
                case 1:
                    this.painter.drawLine(point, point2, false);
                    break;
                case 2:
                    point.y = (int) ((((double) y) - offset) - thickness);
                    point2.y = point.y;
                    this.painter.drawLine(point, point2, false);
                    point.y = (int) (thickness + (((double) y) - offset));
                    point2.y = point.y;
                    this.painter.drawLine(point, point2, false);
                    break;
                default:
                    break;
            }
            this.painter.grestore();
        }
    }

    /**
     * Draws an underline below baseline y for one line style. thickness = avgSize * lengthA /
     * scale, and offset = -avgSize * weight / scale + thickness / 2. Example: avgSize 240, lengthA
     * 50, weight -100, scale 1000 give thickness 12 and a line at y + 30. The painter state is
     * restored afterwards, so dash patterns end with this call.
     */
    public void drawUnderline(int x1, int x2, int y, FontHeader metrics, int avgSize, int lineStyle, int color, boolean asRectangle) throws ParseException2 {
        double thickness = (((double) avgSize) * ((double) metrics.lengthA)) / ((double) metrics.scale);
        double offset = (-((double) avgSize) * ((double) metrics.weight)) / ((double) metrics.scale) + thickness / 2.0d;
        double halfThickness = thickness / 2.0d;
        Point point = new Point(x1, (int) (((double) y) + offset));
        Point point2 = new Point(x2, (int) (((double) y) + offset));
        Logger2.log(3, "Underline from x1=%d x2=%d at y=%d avgsize=%d\n", x1, x2, MathUtil.roundToInt(point.y), avgSize);
        if (!this.painter.isSuppressed()) {
            this.painter.gsave();
            this.painter.setRgbColor(color);
            // With a slant the end point is moved along that angle; the rectangle and wavy-line
            // cases still use x1 and x2.
            if (this.slant != 0.0d) {
                point2 = point.offsetByAngle(point, this.slant, point2.x - point.x);
            }
            switch (lineStyle) {
                case 1:
                case 2:
                    // When asRectangle is set, solid styles are filled as rectangles instead of stroked
                    // lines. The rectangle is centered on the same y.
                    if (asRectangle) {
                        this.painter.drawRect(x1, (int) ((((double) y) + offset) - halfThickness), x2 - x1, (int) thickness, 1.0d, color, 16777215);
                        break;
                    }
                    this.painter.solidLine();
                    this.painter.setLineWidth((int) thickness);
                    this.painter.drawLine(point, point2, false);
                    break;
                // Two thin lines at offset ± thickness, each a third of the thickness wide.
                case 3:
                    this.painter.solidLine();
                    this.painter.setLineWidth((int) (thickness / 3.0d));
                    point.y = ((int) (offset - thickness)) + y;
                    point2.y = point.y;
                    this.painter.drawLine(point, point2, false);
                    point.y = ((int) (offset + thickness)) + y;
                    point2.y = point.y;
                    this.painter.drawLine(point, point2, false);
                    break;
                case 4: {
                    int[] dashes = {30, 30};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) thickness);
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                // Doubled thickness; as a rectangle it spans offset ± thickness.
                case 6:
                    if (asRectangle) {
                        this.painter.drawRect(x1, (int) ((((double) y) + offset) - thickness), x2 - x1, (int) (thickness * 2.0d), 1.0d, color, 16777215);
                        break;
                    }
                    this.painter.solidLine();
                    this.painter.setLineWidth((int) (2.0d * thickness));
                    this.painter.drawLine(point, point2, false);
                    break;
                // Cases 4, 7, 9, 10 and 39 stroke dash patterns at the base thickness, and 20, 23,
                // 25, 26 and 55 repeat the same patterns at double thickness.
                case 7: {
                    int[] dashes = {80, 40};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) thickness);
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                case 9: {
                    int[] dashes = {60, 20, 20, 20};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) thickness);
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                case 10: {
                    int[] dashes = {45, 15, 15, 15, 15, 15};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) thickness);
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                // Cases 11 and 27 draw one wave whose amplitude follows the thickness, stroked at
                // width 1 and 10; case 43 draws two waves of half height, half a thickness above
                // and below.
                case 11:
                    this.painter.solidLine();
                    this.painter.setLineCap(0);
                    this.painter.setLineJoin(2);
                    this.painter.setLineWidth(1.0d);
                    this.painter.drawWavyLine(x1, x2, (int) (((double) y) + offset), thickness, thickness);
                    break;
                case 20: {
                    int[] dashes = {30, 30};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) (2.0d * thickness));
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                case 23: {
                    int[] dashes = {80, 40};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) (2.0d * thickness));
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                case 25: {
                    int[] dashes = {60, 20, 20, 20};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) (2.0d * thickness));
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                case 26: {
                    int[] dashes = {45, 15, 15, 15, 15, 15};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) (2.0d * thickness));
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                case 27:
                    this.painter.solidLine();
                    this.painter.setLineCap(0);
                    this.painter.setLineJoin(2);
                    this.painter.setLineWidth(10.0d);
                    this.painter.drawWavyLine(x1, x2, (int) (((double) y) + offset), thickness, thickness);
                    break;
                case 39: {
                    int[] dashes = {160, 80};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) thickness);
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                case 43:
                    this.painter.solidLine();
                    this.painter.setLineCap(0);
                    this.painter.setLineJoin(2);
                    this.painter.setLineWidth(1.0d);
                    this.painter.drawWavyLine(x1, x2, (int) (((double) y) + offset + halfThickness), thickness, halfThickness);
                    this.painter.drawWavyLine(x1, x2, (int) ((((double) y) + offset) - halfThickness), thickness, halfThickness);
                    break;
                case 55: {
                    int[] dashes = {160, 80};
                    this.painter.setDash(dashes, 0);
                    this.painter.setLineWidth((int) (2.0d * thickness));
                    this.painter.drawLine(point, point2, false);
                    break;
                }
                default:
                    break;
            }
            this.painter.grestore();
        }
    }

    /**
     * Fills textStyle's metrics and glyph map from the best variant the font entry has. Bold
     * italic falls back to bold, then italic, then regular; bold or italic alone falls back to
     * regular. The metrics are then rescaled by weight, the scale is recomputed and xHeight,
     * leading, ascent and descent are derived. The template lookup reads this instance's context,
     * so that context must not be null unless usesWindowsMetrics is set.
     */
    public void applyFontMetrics(FontEntry fontEntry, TextStyle2 textStyle) {
        if (textStyle.bold && textStyle.italic) {
            if (fontEntry.hasBoldItalicMetrics()) {
                textStyle.metrics = fontEntry.getBoldItalicMetrics().copy();
                textStyle.glyphMap = fontEntry.getBoldItalicGlyphs().copy();
            } else if (fontEntry.hasBoldMetrics()) {
                textStyle.metrics = fontEntry.getBoldMetrics().copy();
                textStyle.glyphMap = fontEntry.getBoldGlyphs().copy();
            } else if (fontEntry.hasItalicMetrics()) {
                textStyle.metrics = fontEntry.getItalicMetrics().copy();
                textStyle.glyphMap = fontEntry.getItalicGlyphs().copy();
            } else {
                textStyle.metrics = fontEntry.getRegularMetrics().copy();
                textStyle.glyphMap = fontEntry.getRegularGlyphs().copy();
            }
        } else if (textStyle.bold) {
            if (fontEntry.hasBoldMetrics()) {
                textStyle.metrics = fontEntry.getBoldMetrics().copy();
                textStyle.glyphMap = fontEntry.getBoldGlyphs().copy();
            } else {
                textStyle.metrics = fontEntry.getRegularMetrics().copy();
                textStyle.glyphMap = fontEntry.getRegularGlyphs().copy();
            }
        } else if (textStyle.italic) {
            if (fontEntry.hasItalicMetrics()) {
                textStyle.metrics = fontEntry.getItalicMetrics().copy();
                textStyle.glyphMap = fontEntry.getItalicGlyphs().copy();
            } else {
                textStyle.metrics = fontEntry.getRegularMetrics().copy();
                textStyle.glyphMap = fontEntry.getRegularGlyphs().copy();
            }
        } else {
            textStyle.metrics = fontEntry.getRegularMetrics().copy();
            textStyle.glyphMap = fontEntry.getRegularGlyphs().copy();
        }
        textStyle.metrics.rescale(textStyle.weight);
        textStyle.updateScale(textStyle.metrics.scale);
        textStyle.baseline = fontEntry.baseline;
        textStyle.xHeight = (int) textStyle.toPoints(textStyle.metrics.cropY);
        // Windows metrics take leading, ascent and descent from heightB, heightA and spaceB; the
        // other branch uses widthB, widthA and spaceA, which the Arial template may override
        // first.
        if (textStyle.usesWindowsMetrics) {
            textStyle.leading = textStyle.toPoints(textStyle.metrics.heightB);
            textStyle.ascent = textStyle.toPoints(textStyle.metrics.heightA);
            textStyle.descent = textStyle.toPoints(textStyle.metrics.spaceB);
            return;
        }
        if (this.context.fontTemplate != null) {
            copyGlyphMetrics(textStyle, this.context.fontTemplate);
        }
        textStyle.leading = textStyle.toPoints(textStyle.metrics.widthB);
        textStyle.ascent = textStyle.toPoints(textStyle.metrics.widthA);
        textStyle.descent = textStyle.toPoints(textStyle.metrics.spaceA);
    }

    /**
     * Draws one run and updates the shared line state. This instance supplies the painter, slant,
     * direct-draw mode and effect flags, while the run's own style supplies size, colours and
     * decoration kinds. Work is done in this order: counters, shading of any gap since the last
     * run, repositioning for script changes, underline run bookkeeping, the strikethrough segment,
     * colour, shading behind the run, highlight, a contrast correction of the text colour, and
     * finally the text itself.
     */
    public void drawRun(DocumentContext documentContext, TextRun2 run) throws ParseException2 {
        // Differences from the previous run; scriptSizeChanged compares the monospaced flag and
        // makes the painter rescale its font.
        boolean scriptChanged = prevScript != run.style.scriptPosition;
        boolean sizeChanged = prevSize != run.style.fontSize;
        boolean scriptSizeChanged = prevStrokeFlag != run.style.monospaced;
        ContentFlow pd = run.childNode;
        if (this.shadow != prevShadow && this.shadow) {
            ++effectCounts[0];
        }
        if (this.emboss != prevEmboss && this.emboss) {
            ++effectCounts[1];
        }
        if (this.engrave != prevEngrave && this.engrave) {
            ++effectCounts[2];
        }
        // Scale and offset counters go up for every run that has them, not only on a change.
        if (this.horizontalScale != 100) {
            ++effectCounts[3];
        }
        if (this.leftOffset != 0) {
            ++effectCounts[4];
        }
        if (this.rightOffset != 0) {
            ++effectCounts[5];
        }
        // When the previous run was shaded and this one starts to the right of where that shading
        // ended, the gap is painted with this run's colours. Example: shading ended at 1200 and
        // the run starts at 1260, so a strip 60 wide is filled.
        if ((hasTextEffect || hasBackEffect) && run.position.x > effectEndX) {
            double width = run.position.x - effectEndX;
            double lineHeight = (documentContext.maxAscender + documentContext.maxDescender + documentContext.maxLineGap);
            double baselineY = run.indentFirst;
            if (hasTextEffect) {
                int foreColor = run.style.frontColor & 0xffffff;
                int backColor = run.style.backColor & 0xffffff;
                int effectRadius = run.style.effectRadius;
                ShadingPattern.paintShading(this.painter, effectEndX, baselineY, width, lineHeight, foreColor, backColor, effectRadius);
            }
            if (hasBackEffect) {
                double left = effectEndX;
                double effectBottom = effectBottom(run);
                int endOffset = run.paragraph.endOffset & 0xffffff;
                int startOffset = run.paragraph.startOffset & 0xffffff;
                int sequence = run.paragraph.sequence;
                double adjY = baselineY - effectBottom;
                double adjHeight = effectBottom + run.spacingAfter;
                // On the paragraph's last line (run.alignment equal to lineCount) with a bottom
                // border (borders[2]) set, the shading also covers the border spacing.
                if (run.paragraph.borders[2].width != -1.0d && run.alignment == run.paragraph.lineCount) {
                    adjHeight += run.paragraph.borderBottomSpace;
                }
                // The shading is clipped to the paragraph's right edge minus half the right
                // border's extent.
                double paraEndX = run.paragraph.endPos.x - (run.paragraph.borders[3].extent / 2.0d);
                double width2 = (left + width) > paraEndX ? paraEndX - left : width;
                ShadingPattern.paintShading(this.painter, left, adjY, width2, adjHeight, endOffset, startOffset, sequence);
            }
            effectEndX = MathUtil.roundToInt(run.position.x);
        }
        baselineShift = 0;
        if (run.style.scriptPosition == 1) {
            baselineShift = -MathUtil.round(run.style.fontSize * this.underlineOffsetRatio);
        }
        if (run.style.scriptPosition == 2) {
            baselineShift = MathUtil.round(run.style.fontSize * this.strikeOffsetRatio);
        }
        int y = MathUtil.roundToInt(run.position.y + ((double) baselineShift));
        // After a script change, or for script-scaled text, the pen is moved: direct drawing moves
        // relatively by the shift, otherwise the pen goes to the run's x at the shifted y.
        if (scriptChanged || run.style.scaledForScript) {
            if (this.usesDirectDraw) {
                this.painter.rmoveTo(0, baselineShift);
            } else {
                this.painter.moveTo(MathUtil.roundToInt(run.position.x), y, false);
            }
        }
        if (scriptSizeChanged) {
            this.painter.rescaleFont(run.style);
        }
        // A word-by-word run followed by a continuous run (kind 1) with the same fill and
        // underline flag becomes a continuous run with fresh counters, so it is extended rather
        // than flushed.
        if (runType == 2 && run.style.kind == 1 && runFillIndex == run.style.fillIndex && prevFlag == run.style.underlined) {
            runType = 1;
            runCharCount = 0;
            runAdvance = 0;
        }
        // The open underline continues when kind, fill and underlined flag match, a word-by-word
        // run does not restart at a leading space after a non-empty extent, and no script change
        // involves position 2.
        if (runType == run.style.kind && runFillIndex == run.style.fillIndex && prevFlag == run.style.underlined && ((runType != 2 || runStartX == runEndX || run.text.charAt(0) != ' ') && (!scriptChanged || (prevScript != 2 && run.style.scriptPosition != 2)))) {
            //all conditions met, already running the run
            if (prevScript == 1 && run.style.scriptPosition == 0) {
                runY = y;
            }
        } else {
            //New style or previous run finished, draw past run

            //Draw underline
            if (runType != 0) {
                // The flushed underline ends at this run's x, not at runEndX, and takes its colour
                // from the fill index or else from the current run's colour.
                if (runFillIndex == -1) {
                    underlineColor = run.style.color;
                } else {
                    underlineColor = runFillIndex;
                }
                if (run.position.x > ((double) runStartX)) {
                    drawUnderline(runStartX, MathUtil.roundToInt(run.position.x), runY, run.style.metrics, runAdvance / runCharCount, runType, underlineColor, prevFlag);
                }
                inTextRun = runType == 1 || runType == 2;
                runFlushed = true;
            } else {
                inTextRun = false;
                runFlushed = false;
            }
            //start new run
            int position = MathUtil.roundToInt(run.position.x);
            runStartX = position;
            runEndX = position;
            // Size counters carry over only when the kind stays the same or goes from 1 to 2 and
            // no change of script position 2 happened; otherwise the new run starts at this y with
            // zero totals.
            if ((runType != run.style.kind && (runType != 1 || run.style.kind != 2)) || (scriptChanged && (prevScript == 2 || run.style.scriptPosition == 2))) {
                runY = y;
                runCharCount = 0;
                runAdvance = 0;
            }
            // Coming back from script position 1 to 0 after a flush puts the underline on the
            // unshifted baseline.
            if (runFlushed && prevScript == 1 && run.style.scriptPosition == 0) {
                runY = MathUtil.roundToInt(run.position.y);
                runCharCount = 0;
                runAdvance = 0;
            }
        }
        runType = run.style.kind;
        runFillIndex = run.style.fillIndex;
        // Totals are saved before this run is added so the word splitter can resume them.
        if (inTextRun) {
            savedAdvance = runAdvance;
            savedCharCount = runCharCount;
        }
        // Advance is size times scale times character count. Example: fontSize 240, scaleFactor
        // 1.0 and 5 characters add 1200 and 5.
        runAdvance += (int) (((double) run.style.fontSize) * run.style.scaleFactor * ((double) run.text.length()));
        runCharCount += run.text.length();
        prevScript = run.style.scriptPosition;
        prevSize = run.style.fontSize;
        prevStrokeFlag = run.style.monospaced;
        // runEndX is x plus the width up to the last non-space character, so trailing spaces are
        // not underlined. Example: for "ab  " only "ab" is measured; all-space text leaves runEndX
        // at x.
        if (runType != 0) {
            runEndX = MathUtil.roundToInt(run.position.x);
            int length = run.text.length();
            while (true) {
                if (length <= 0) {
                    break;
                }
                length--;
                if (run.text.charAt(length) != ' ') {
                    runEndX = (int) (((double) runEndX) + run.style.measureText(run.text.substring(0, length + 1), false));
                    break;
                }
            }
        }
        // Requires non-empty text. Each switch between space and non-space closes a span: a
        // closing word span is underlined from runStartX and ends the run, and a closing space
        // span opens a new run at its end. glyphEnd is the start index of the current span and
        // glyphStart its length so far. Example: "ab cd" underlines "ab" when j reaches the space
        // and opens a run when j reaches 'c'. The last span stays open for the next call or
        // endRun.
        if (run.style.kind == 2) {
            // underline words only: split the run at word/space boundaries
            int length2 = run.text.length();
            int glyphStart = 0;
            int j = 0;
            int glyphEnd = 0;
            double x = run.position.x;
            double widthLimit = run.fixedWidth;
            boolean inWord = run.text.charAt(0) != ' ';
            if (!inWord) {
                runType = 0;
            }
            if (inWord && inTextRun) {
                runAdvance = savedAdvance;
                runCharCount = savedCharCount;
            } else {
                runCharCount = 0;
                runAdvance = 0;
            }
            runCharCount++;
            runAdvance += (int) (((double) run.style.fontSize) * run.style.scaleFactor);
            while (j < length2 - 1) {
                inTextRun = true;
                glyphStart++;
                j++;
                if ((run.text.charAt(j) == ' ') == inWord) {
                    double spanWidth = MathUtil.roundToInt(run.style.measureText(run.text.substring(glyphEnd, glyphStart + glyphEnd), false));
                    if (inWord) {
                        if (x + spanWidth > ((double) runStartX)) {
                            drawUnderline(runStartX, MathUtil.roundToInt(x + spanWidth), runY, run.style.metrics, runAdvance / runCharCount, 1, run.style.fillIndex == -1 ? run.style.color : run.style.fillIndex, prevFlag);
                        }
                        runType = 0;
                        runCharCount = 0;
                        runAdvance = 0;
                        runFlushed = true;
                    } else {
                        runType = 2;
                        runY = y;
                        runAdvance = (int) (((double) run.style.fontSize) * run.style.scaleFactor);
                        runCharCount = 1;
                        runFlushed = false;
                    }
                    inTextRun = false;
                    x += spanWidth;
                    widthLimit -= spanWidth;
                    runStartX = MathUtil.roundToInt(x);
                    // runEndX is placed at the end of the run's fixed width minus the spans
                    // consumed so far.
                    runEndX = MathUtil.roundToInt(((double) runStartX) + widthLimit);
                    inWord = !inWord;
                    glyphStart = 0;
                    glyphEnd = j;
                }
                runCharCount++;
                runAdvance += (int) (((double) run.style.fontSize) * run.style.scaleFactor);
            }
        }
        // The strikethrough segment grows while underlineStyle and the scaled size stay the same;
        // otherwise the open segment is drawn up to this run's x and a new one starts here.
        // Example: a run at fontSize 240 after one at 200 flushes the segment even with the same
        // style.
        if (lineRunType == run.style.underlineStyle && strokeSize == ((int) (((double) run.style.fontSize) * run.style.scaleFactor))) {
            if (lineRunType != 0) {
                int length3 = run.text.length();
                while (true) {
                    if (length3 <= 0) {
                        break;
                    }
                    length3--;
                    if (run.text.charAt(length3) != ' ') {
                        lineEndX = (int) (((double) MathUtil.roundToInt(run.position.x)) + run.style.measureText(run.text.substring(0, length3 + 1), false));
                        break;
                    }
                }
            }
        } else {
            if (lineRunType != 0) {
                drawStrikethrough(lineStartX, MathUtil.roundToInt(run.position.x), lineY, run.style.metrics, strokeSize, lineRunType, strokeColor);
            }
            lineRunType = run.style.underlineStyle;
            strokeSize = (int) (((double) run.style.fontSize) * run.style.scaleFactor);
            strokeColor = run.style.color;
            lineY = y;
            lineStartX = MathUtil.roundToInt(run.position.x);
            lineEndX = lineStartX;
            if (lineRunType != 0) {
                int length4 = run.text.length();
                while (true) {
                    if (length4 <= 0) {
                        break;
                    }
                    length4--;
                    if (run.text.charAt(length4) != ' ') {
                        lineEndX = (int) (((double) lineEndX) + run.style.measureText(run.text.substring(0, length4 + 1), false));
                        break;
                    }
                }
            }
        }
        // Colour is only sent when it differs from the shared currentColor.
        if (currentColor != run.style.color) {
            currentColor = run.style.color;
            this.painter.setRgbColor(currentColor);
        }
        // These are recorded for the next drawRun's gap fill before the shading of this run is
        // painted.
        hasTextEffect = (run.style.frontColor == -1 && run.style.backColor == -1) ? false : true;
        hasBackEffect = (run.paragraph.endOffset == -1 && run.paragraph.startOffset == -1) ? false : true;
        this.hasKanjiBackColor = false;
        this.hasKanjiColor = false;
        if (hasTextEffect || hasBackEffect) {
            double width2 = run.style.measureText(run.text, false);
            double lineHeight2 = (documentContext.maxAscender + documentContext.maxDescender + documentContext.maxLineGap);
            double baselineY2 = run.indentFirst;
            effectEndX = MathUtil.roundToInt(run.position.x + width2);
            if (hasTextEffect) {
                int foreColor2 = run.style.frontColor & 0xffffff;
                int backColor2 = run.style.backColor & 0xffffff;
                int effectRadius2 = run.style.effectRadius;
                ShadingPattern.paintShading(this.painter, run.position.x, baselineY2, width2, lineHeight2, foreColor2, backColor2, effectRadius2);
            }
            if (hasBackEffect) {
                double newX = 0.0d;
                double effectBottom2 = effectBottom(run);
                if (run.paragraph.borders[1].width != -1.0d) {
                    newX = run.paragraph.borders[1].extent / 2.0d;
                }
                int endOffset2 = 0xffffff & run.paragraph.endOffset;
                int startOffset2 = 0xffffff & run.paragraph.startOffset;
                int sequence2 = run.paragraph.sequence;
                double left2;
                // The first paragraph-shaded run of a line starts the shading at the paragraph's
                // left edge plus half the left border (borders[1]) and widens to cover up to this
                // run; later runs start at their own x.
                if (firstEffectRun) {
                    left2 = run.paragraph.startPos.x + newX;
                    width2 += run.position.x - left2;
                    firstEffectRun = false;
                } else {
                    left2 = run.position.x;
                }
                double adjY2 = baselineY2 - effectBottom2;
                double adjHeight2 = effectBottom2 + run.spacingAfter;
                if (run.paragraph.borders[2].width != -1.0d && run.alignment == run.paragraph.lineCount) {
                    adjHeight2 += run.paragraph.borderBottomSpace;
                }
                double paragraphRightX = run.paragraph.endPos.x - (run.paragraph.borders[3].extent / 2.0d);
                double adjWidth = (left2 + width2) > paragraphRightX ? paragraphRightX - left2 : width2;
                ShadingPattern.paintShading(this.painter, left2, adjY2, adjWidth, adjHeight2, endOffset2, startOffset2, sequence2);
            }
        }
        // The highlight covers the run's width and the whole line height, starting maxAscender +
        // maxLineGap above the baseline.
        if (run.style.highlightColor != -1 && !this.painter.isSuppressed()) {
            double width3 = run.style.measureText(run.text, false);
            double lineHeight3 = (documentContext.maxAscender + documentContext.maxDescender + documentContext.maxLineGap);
            double y2 = run.position.y - documentContext.maxAscender - documentContext.maxLineGap;
            int highlightColor = run.style.highlightColor;
            Logger2.log(3, "Highlighting with x=%f y=%f width=%f height=%f\n", run.position.x, y2, width3, lineHeight3);
            this.painter.drawRect(run.position.x, y2, width3, lineHeight3, 0.0d, MathUtil.paletteColor(highlightColor, 0), MathUtil.paletteColor(highlightColor, 0));
        }
        // The background under the text is worked out only to choose a readable text colour.
        // Paragraph shading gives a blend weighted by shadeValue(sequence); a table cell's own
        // shading replaces it, and a filled shape replaces both.
        double faceShade = ShadingPattern.shadeValue(run.paragraph.sequence);
        int fill = blendColor(run.paragraph.startOffset, run.paragraph.endOffset, faceShade);
        LayoutBlock blockFormat = null;
        if (pd != null && (pd instanceof CellLayoutAdapter)) {
            blockFormat = ((CellLayoutAdapter) pd).metrics;
            this.hasKanjiColor = (blockFormat.endOffset == -1 && blockFormat.startOffset == -1) ? false : true;
            if (this.hasKanjiColor) {
                double faceShade1 = ShadingPattern.shadeValue(blockFormat.sequence);
                fill = blendColor(blockFormat.startOffset, blockFormat.endOffset, faceShade1);
            }
        }
        DrawingShape alignmentSpec = null;
        if (pd != null && (pd instanceof ViewPositionAdapter)) {
            LayoutHandler drawItem = ((ViewPositionAdapter) pd).layoutHolder;
            if (drawItem != null) {
                alignmentSpec = drawItem.target;
                if (alignmentSpec != null && alignmentSpec.fillStyle.fillEnabled) {
                    int startOffset3 = alignmentSpec.fillStyle.fillColor2;
                    int endOffset3 = alignmentSpec.fillStyle.fillColor;
                    switch (alignmentSpec.fillStyle.fillType) {
                        case 0:
                            // A shape colour counts only when it is not -1 and has no bits above
                            // the low 24. Fill type 0 uses fillColor2, types 1 and 9 use
                            // fillColor, and types 4 to 7 blend the two half and half.
                            this.hasKanjiBackColor = startOffset3 != -1 && (~0xffffff & startOffset3) == 0;
                            fill = startOffset3;
                            break;
                        case 1:
                        case 9:
                            this.hasKanjiBackColor = endOffset3 != -1 && (~0xffffff & endOffset3) == 0;
                            fill = endOffset3;
                            break;
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.hasKanjiBackColor = startOffset3 != -1 && (~0xffffff & startOffset3) == 0 && endOffset3 != -1 && (~0xffffff & endOffset3) == 0;
                            fill = blendColor(startOffset3, endOffset3, 0.5d);
                            break;
                        default:
                            this.hasKanjiBackColor = false;
                            break;
                    }
                }
            }
        }
        // Text colour 0 on a dark background in effect becomes 0xFFFFFF; the change is written
        // into run.style itself, not only to the painter.
        if (((hasBackEffect && isDark(fill)) || ((blockFormat != null && this.hasKanjiColor && isDark(fill)) || (alignmentSpec != null && this.hasKanjiBackColor && isDark(fill)))) && run.style.color == 0) {
            run.style.color = 16777215;
            if (currentColor != run.style.color) {
                currentColor = run.style.color;
                this.painter.setRgbColor(currentColor);
            }
        }
        // Embossed or engraved text with colour 0xFFFFFF becomes 0xC0C0C0 (each byte 192).
        if ((run.style.emboss || run.style.engrave) && run.style.color == 16777215) {
            run.style.color = 12632256;
            if (currentColor != run.style.color) {
                currentColor = run.style.color;
                this.painter.setRgbColor(currentColor);
            }
        }
        // Direct drawing passes the underlined flag to drawText; otherwise the text is drawn with
        // false, and a second pass with true is added for hollow text that is not underlined.
        if (this.usesDirectDraw) {
            this.painter.drawText(run, y, run.style.underlined, this.slant);
        } else {
            this.painter.drawText(run, y, false, this.slant);
        }
        if (!this.usesDirectDraw && run.style.hollow && !run.style.underlined) {
            this.painter.drawText(run, y, true, this.slant);
        }
        // Recorded last, because the next run's merge test and the next flush read it.
        prevFlag = run.style.underlined;
    }

    /**
     * Sets or rescales the painter font when moving from previous to style. If the painter has no
     * downloaded fonts for style, the font is always set. Otherwise a glyph-relevant change sets
     * the font, a pure size change only rescales, and with no change nothing is sent.
     */
    public void refreshFont(TextStyle2 previous, TextStyle2 style) throws ParseException2 {
        if (!style.painter.hasDownloadedFonts(style)) {
            style.painter.setFont(style);
            return;
        }
        boolean reloaded = false;
        if (previous.needsGlyphReload(style)) {
            reloaded = true;
            style.painter.setFont(style);
        }
        if (!reloaded && previous.needsRescale(style)) {
            style.painter.rescaleFont(style);
        }
    }

    /**
     * Returns true unless the document's font supports the text and c lies in 0x3000–0x303D,
     * 0x3041–0x309F, 0x30A0–0x30FF, 0x3402–0xFA6A or 0xFF01–0xFFEE. Example: 0x3042 gives false,
     * while 'A' always gives true.
     */
    public boolean canBreakBefore(DocumentContext documentContext, char c) {
        boolean breakable = true;
        if (documentContext.fontSupportsText) {
            if (c >= 12288 && c <= 12349) {
                breakable = false;
            }
            if (c >= 12353 && c <= 12447) {
                breakable = false;
            }
            if (c >= 12448 && c <= 12543) {
                breakable = false;
            }
            if (c >= 13314 && c <= 64106) {
                breakable = false;
            }
            if (c >= 65281 && c <= 65518) {
                breakable = false;
            }
            if (c == 65292) {
                return false;
            }
        }
        return breakable;
    }

    /**
     * Closes a line after its last drawRun. It paints paragraph shading from where the shaded runs
     * ended to the paragraph's right edge, and draws the open underline and the open
     * strikethrough. It then resets the line state, except currentColor and runFillIndex, which
     * resetRunState clears, and ends the line on the painter.
     */
    public void endRun(DocumentContext documentContext, TextRun2 textLine) throws ParseException2 {
        if (!(textLine.paragraph.endOffset == -1 && textLine.paragraph.startOffset == -1)) {
            double measureText = textLine.style.measureText(textLine.text, false);
            double baselineY = textLine.indentFirst;
            double leftInset = 0.0d;
            double effectBottom = effectBottom(textLine);
            double paraEndX = textLine.paragraph.endPos.x - (textLine.paragraph.borders[3].extent / 2.0d);
            if (textLine.paragraph.borders[1].width != -1.0d) {
                leftInset = textLine.paragraph.borders[1].extent / 2.0d;
            }
            int endOffset = textLine.paragraph.endOffset & 0xffffff;
            int startOffset = textLine.paragraph.startOffset & 0xffffff;
            int sequence = textLine.paragraph.sequence;
            // If no shaded run started the shading on this line, it starts at the paragraph's left
            // edge; otherwise at the end of this run's text.
            double left = firstEffectRun ? textLine.paragraph.startPos.x + leftInset : textLine.position.x + measureText;
            firstEffectRun = true;
            double adjY = baselineY - effectBottom;
            double adjHeight = textLine.spacingAfter + effectBottom;
            if (textLine.paragraph.borders[2].width != -1.0d && textLine.alignment == textLine.paragraph.lineCount) {
                adjHeight += textLine.paragraph.borderBottomSpace;
            }
            ShadingPattern.paintShading(this.painter, left, adjY, paraEndX - left, adjHeight, endOffset, startOffset, sequence);
        }
        // Restoring the large sentinel keeps the next line's first run from painting a gap fill.
        effectEndX = 100000;
        if (runType != 0) {
            if (runFillIndex == -1) {
                underlineColor = textLine.style.color;
            } else {
                underlineColor = runFillIndex;
            }
            // With keepNextFlag set the underline extends to lastIndentX instead of the last
            // non-space character.
            if (documentContext.keepNextFlag) {
                runEndX = MathUtil.roundToInt(documentContext.lastIndentX);
            }
            if (runEndX > runStartX) {
                drawUnderline(runStartX, runEndX, runY, textLine.style.metrics, runAdvance / runCharCount, runType, underlineColor, prevFlag);
            }
        }
        runType = 0;
        runCharCount = 0;
        runAdvance = 0;
        inTextRun = false;
        if (lineRunType != 0) {
            drawStrikethrough(lineStartX, lineEndX, lineY, textLine.style.metrics, strokeSize, lineRunType, strokeColor);
            lineRunType = 0;
        }
        this.painter.endLine(textLine);
    }

    public double measureText(String string, boolean trim) throws ParseException2 {
        double res = 0.0d;
        if (trim) {
            string = string.trim();
        }
        for (short i = 0; i < string.length(); i++) {
            char charAt = string.charAt(i);
            if ((trim && charAt == ' ') || charAt == '\t' || charAt == '\uf009') {
                break;
            }
            double advance = charAdvance(charAt);
            res += advance;
            if (this.letterSpacing >= 0 || Math.abs(this.letterSpacing) <= advance) {
                res += (double) this.letterSpacing;
            }
        }
        return res;
    }

    public float height() {
        return this.ascent + this.leading + this.descent;
    }

    /**
     * Normalises textStyle's font name and size and loads its font when it differs from this
     * reference style, copying the metrics back into this so the next comparison matches. An empty
     * name only prints an error and returns true. Names use hyphens, "<default>" becomes
     * "Times-New-Roman", and fontSize is rawSize * 10 (24 gives 240). Returns whether the glyphs
     * were reloaded.
     */
    public boolean applyFontSpec(TextStyle2 textStyle) throws ParseException2 {
        boolean reloaded = true;
        if (textStyle.name.length() == 0) {
            System.err.println("Error: null font name \n");
        } else {
            if (textStyle.name.compareTo("<default>") == 0) {
                textStyle.name = "Times-New-Roman";
            }
            textStyle.name = textStyle.name.replace(' ', '-');
            textStyle.fontSize = textStyle.rawSize * 10;
            textStyle.scaledForScript = false;
            reloaded = needsGlyphReload(textStyle);
            if (reloaded) {
                // An Arial template is built once per context, for Arial-Black or Arial-Narrow
                // when the block format asks for it; applyFontMetrics then takes vertical metrics
                // from it.
                if ((textStyle.name.equals("Arial-Black") || textStyle.name.equals("Arial-Narrow")) && this.context.fontTemplate == null && this.context.blockFormat.useArialTemplate) {
                    this.context.fontTemplate = new TextStyle2(this.context);
                    this.context.fontTemplate.name = "Arial";
                    applyFontMetrics(this.context.fontTemplate.loadFont(), this.context.fontTemplate);
                }
                FontEntry entry = textStyle.loadFont();
                textStyle.fontDescriptor = entry.fontDescriptor;
                if (entry.converted) {
                    textStyle.painter.downloadFonts(entry);
                }
                textStyle.usesWindowsMetrics = entry.usesWindowsMetrics;
                textStyle.weight = entry.weight;
                applyFontMetrics(entry, textStyle);
                this.metrics = textStyle.metrics.copy();
                this.glyphMap = textStyle.glyphMap.copy();
            }
            this.metrics.rescale(textStyle.weight);
            // scaledForScript is set only after this, so the pixelsPerUnit computed here does not
            // include boldScale.
            textStyle.updateScale(this.metrics.scale);
            // fallbackFontName takes precedence over italicFlag in choosing underlineStyle, which
            // drawRun uses for the strikethrough segment.
            if (textStyle.fallbackFontName) {
                textStyle.underlineStyle = 1;
            } else if (textStyle.italicFlag) {
                textStyle.underlineStyle = 2;
            } else {
                textStyle.underlineStyle = 0;
            }
            textStyle.scaledForScript = textStyle.scriptPosition != 0;
        }
        return reloaded;
    }

    /**
     * Keeps this style's own font, metrics and glyph map but adopts textStyle's size and
     * attributes. The vertical metrics are recomputed first at scaleFactor 1 without script
     * scaling, and only then is scaledForScript taken over and pixelsPerUnit recomputed with
     * boldScale. The metrics template is read from this style's context when usesWindowsMetrics is
     * false.
     */
    public void copyStyleFrom(TextStyle2 textStyle) {
        this.rawSize = textStyle.rawSize;
        this.fontSize = textStyle.fontSize;
        this.scaleFactor = 1.0d;
        this.scaledForScript = false;
        updateScale(this.metrics.scale);
        this.xHeight = (short) ((int) toPoints(this.metrics.cropY));
        if (this.usesWindowsMetrics) {
            this.leading = toPoints(this.metrics.heightB);
            this.ascent = toPoints(this.metrics.heightA);
            this.descent = toPoints(this.metrics.spaceB);
        } else {
            if (this.context.fontTemplate != null) {
                copyGlyphMetrics(this, this.context.fontTemplate);
            }
            this.leading = toPoints(this.metrics.widthB);
            this.ascent = toPoints(this.metrics.widthA);
            this.descent = toPoints(this.metrics.spaceA);
        }
        this.kind = textStyle.kind;
        this.color = textStyle.color;
        this.charGroup = textStyle.charGroup;
        this.fillIndex = textStyle.fillIndex;
        this.underlined = textStyle.underlined;
        this.underlineStyle = textStyle.underlineStyle;
        this.fallbackFontName = textStyle.fallbackFontName;
        this.italicFlag = textStyle.italicFlag;
        this.underlineStyle = textStyle.underlineStyle;
        this.scriptPosition = textStyle.scriptPosition;
        this.emboss = textStyle.emboss;
        this.engrave = textStyle.engrave;
        this.styleFlag = textStyle.styleFlag;
        this.monospaced = textStyle.monospaced;
        this.scaledForScript = textStyle.scaledForScript;
        if (this.scaledForScript) {
            this.scaleFactor *= this.boldScale;
        }
        updateScale(this.metrics.scale);
        this.condensed = textStyle.condensed;
        this.smallCaps = textStyle.smallCaps;
        this.tracking = textStyle.tracking;
        this.backColor = textStyle.backColor;
        this.frontColor = textStyle.frontColor;
        this.effectRadius = textStyle.effectRadius;
        this.highlightColor = textStyle.highlightColor;
        this.fontName = textStyle.fontName;
        this.letterSpacing = textStyle.letterSpacing;
        this.rightOffset = textStyle.rightOffset;
        this.leftOffset = textStyle.leftOffset;
        this.horizontalScale = textStyle.horizontalScale;
        this.shadow = textStyle.shadow;
        this.engrave = textStyle.engrave;
        this.emboss = textStyle.emboss;
        this.spacing = textStyle.spacing;
        this.shift = textStyle.shift;
        this.forceRecompute = textStyle.forceRecompute;
        this.symbolFontName = textStyle.symbolFontName;
        this.windowsFallbackName = textStyle.windowsFallbackName;
        this.fallbackRun = textStyle.fallbackRun;
        this.usesDirectDraw = textStyle.usesDirectDraw;
    }

    /**
     * Advance of one character in output units. Under small caps, lowercase letters (unless
     * condensed) and spaces are narrowed to 0.795 of the width, as is every character of a
     * monospaced style; character 31 has zero width. Example: width 600 at pixelsPerUnit 0.24 is
     * 144, or 114.48 when narrowed.
     */
    public float charAdvance(char c) throws ParseException2 {
        char upper;
        boolean narrowed;
        if (this.smallCaps && !this.condensed && Character.isLowerCase(c)) {
            upper = Character.toUpperCase(c);
            narrowed = true;
        } else {
            narrowed = false;
            upper = c;
        }
        if (this.smallCaps && upper == ' ') {
            narrowed = true;
        }
        int index = CharMapper.mapChar(this.glyphMap, upper);
        short width;
        // Index 0 means this font lacks the glyph; a fallback style for symbolFontName ("Symbol"
        // when unset) is built lazily and rebuilt whenever its name no longer matches.
        if (index == 0) {
            if (this.fallbackRun == null || !this.fallbackRun.name.equals(this.symbolFontName)) {
                this.fallbackRun = new TextStyle2(this.context);
                if (this.symbolFontName == null) {
                    this.symbolFontName = "Symbol";
                }
                this.fallbackRun.name = this.symbolFontName;
                FontEntry loadFont = this.fallbackRun.loadFont();
                this.fallbackRun.metrics = loadFont.getRegularMetrics();
                this.fallbackRun.glyphMap = loadFont.getRegularGlyphs();
                applyFontMetrics(loadFont, this.fallbackRun);
            }
            int fallbackIndex = CharMapper.mapChar(this.fallbackRun.glyphMap, upper);
            if (fallbackIndex != 0) {
                Logger2.log(3, "Substituting Windows glyph " + this.name + ":%04x becomes " + this.symbolFontName + ":%04x\n", upper, upper);
                // Fallback indices beyond its ranges use the last entry; if the fallback also
                // lacks the glyph the painter supplies a width.
                width = fallbackIndex >= this.fallbackRun.metrics.ranges.length ? this.fallbackRun.metrics.ranges[this.fallbackRun.metrics.ranges.length - 1] : this.fallbackRun.metrics.ranges[fallbackIndex];
            } else {
                Logger2.log(3, "No entry found for Windows glyph " + this.name + ":%04x\n", upper);
                width = this.painter.fallbackWidth(this, upper);
            }
        } else {
            width = 0;
        }
        // A width of 0 here, whether the glyph was found or the fallback gave 0, falls back to
        // this font's ranges, using entry extraCount - 1 when the index is beyond the array.
        if (width == 0) {
            width = index >= this.metrics.ranges.length ? this.metrics.ranges[this.metrics.extraCount - 1] : this.metrics.ranges[index];
        }
        double points = toPoints(width);
        if (narrowed || this.monospaced) {
            points *= 0.795d;
        }
        if (c == 31) {
            points = 0.0d;
        }
        return (float) points;
    }
}
