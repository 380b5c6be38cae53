/*
 * Base class for the driver's embedded TrueType fonts: it gathers metrics, a descriptor, a name
 * and a cmap from a parsed font and answers glyph queries for text layout. One constructor starts
 * from a parsed TrueTypeReader; the other starts from a FontSpec whose glyph map supplies the font
 * file, flags and rendering values. create picks FileBackedFont or GlyphEncoder depending on
 * whether the typeface has a table. Character lookups go through the cmap only when fontFormat is
 * 2; otherwise the character code is the glyph index. Parse failures are logged and leave the
 * later fields unset rather than aborting construction.
 */
package unnamed;

public abstract class FontBase extends GlyphRenderer {

    /**
     * The reader constructor sets 0x2; the spec constructor ORs 0x3 into the spec's underline
     * value.
     */
    protected short flags;
    protected TrueTypeReader font;
    private final boolean symbolic;

    protected FontMapper2 metrics;
    protected String baseName;
    /**
     * Filled from the metrics' units per em, and returned as is by getGlyphCount.
     */
    protected short glyphCount;

    /**
     * Stays null if construction failed before it was built, or in the spec constructor when
     * fontFormat is not 2. getOptions then returns null.
     */
    protected CmapTable cmap;

    protected FontBase(PclXlDriver driver, int decoration, TrueTypeReader font, boolean symbolic) {
        super(driver, decoration, (byte) 2, (byte) 2);

        this.flags = 0x2;

        this.font = font;
        this.symbolic = symbolic;

        try {
            this.metrics = new FontMapper2(this.font);
            this.fontDescriptor = new FontInfo2();
            this.fontDescriptor.load(metrics.buildFontInfo());

            // the font name followed by the id in upper-case hex
            this.baseName = font.readFontNames().firstText + "_" + Integer.toHexString(decoration).toUpperCase();
            this.glyphCount = this.metrics.getUnitsPerEm();
            this.cmap = new CmapTable(font);

            // Runs only if every earlier step parsed, because a FontParseException skips straight
            // to the log call.
            setupGlyphs(font.getNumGlyphs(), symbolic);

        }
        catch (FontParseException fpe) {
            Log.logThrowable(fpe);
        }
    }

    protected FontBase(PclXlDriver driver, FontSpec glyphMap, boolean symbolic) {
        super(driver, glyphMap.glyphIndex, glyphMap.decoration, glyphMap.rendering);

        this.symbolic = symbolic;
        // The name defaults to the decimal fontId, so the spec constructor never uses the
        // typeface's own name.
        String defaultName = Integer.valueOf(fontId).toString();
        this.baseName = defaultName;

        ByteReader mapFile = glyphMap.glyphMap;
        this.metrics = new FontMapper2(mapFile);
        this.font = this.metrics.getFontFile();
        this.flags = (short) glyphMap.underline;
        // Bits 0x1 and 0x2 are always forced on whatever the spec held; an underline value of 4
        // becomes 7.
        this.flags |= 0x3;

        FontInfo3 fontInfo = this.metrics.buildFontInfo();

        // the font info may be missing
        if (fontInfo != null) {
            this.fontDescriptor = new FontInfo2();
            this.fontDescriptor.load(fontInfo);
        }

        try {
            this.glyphCount = this.metrics.getUnitsPerEm();
            // Only format 2 gets a cmap, which matches the fontFormat checks in isDelimiter and
            // getCharWidth.
            if (this.fontFormat == 2) {
                this.cmap = new CmapTable(this.font);
            }

            // isSymbolic returns the field assigned above, so this matches the reader
            // constructor's use of the argument.
            setupGlyphs(this.font.getNumGlyphs(), isFloating());
        }
        catch (FontParseException fpe2) {
            Log.logThrowable(fpe2);
        }
    }

    public static final TextLayoutSink create(PclXlDriver driver, int decoration, FontFile3 glyphMap) {
        TextLayoutSink record = null;

        TrueTypeReader trueType = glyphMap.getTypeface();
        // Typefaces with a table are backed by their file path; others go to the glyph encoder
        // with the reader alone.
        if (trueType.hasTable()) {
            record = new FileBackedFont(driver, decoration, glyphMap.path, trueType);
        }
        else {
            record = new GlyphEncoder(driver, decoration, trueType);
        }

        return record;
    }

    @Override
    public boolean matchesAt(char ch, String name) {
        boolean match = false;

        // check if we match a name
        if (getDocumentFormat().getFontInfo().familyName.equalsIgnoreCase(name)) {
            match = isDelimiter(ch);
        }
        else {
            String[] names = getDocumentFormat().getAltNames();
            if (names != null) {
                for (String variant : names) {
                    if (variant.equalsIgnoreCase(name)) {
                        match = isDelimiter(ch);
                        break;
                    }
                }
            }
        }

        return match;
    }

    @Override
    public boolean isDelimiter(char ch) {
        // Without a format 2 cmap, every character counts as present.
        boolean present = true;

        if (this.fontFormat == 2 && this.cmap != null) {
            present = this.cmap.containsGlyph(ch);
        }

        return present;
    }

    @Override
    public float getWidth(char ch) {
        float width = 0;

        // The char's code, for example 65 for 'A', serves as the glyph index when no cmap applies.
        int glyphId = ch & 0xFFFF;

        if (this.fontFormat == 2 && this.cmap != null) {
            glyphId = this.cmap.getGlyphIndex(ch);
        }

        try {
            // On a parse failure the error is logged and the width stays 0.
            width = this.font.getLongHorMetric(glyphId);
        }
        catch (FontParseException fpe3) {
            Log.logThrowable(fpe3);
        }

        return width;
    }

    @Override
    public short getFlags() {
        return this.glyphCount;
    }

    @Override
    public CharMap2 getOptions() {
        CharMap2 diffMap = null;

        try {
            // No cmap means no encoding, and a cmap without a format 4 map also yields null.
            if (this.cmap == null) {
                return diffMap;
            }
            else {
                GlyphMetrics gmr = this.cmap.getFormat4Map();
                if (gmr != null) {
                    diffMap = new CharMap2(gmr, this.font.getNumGlyphs());
                }
            }
        }
        catch (FontParseException fpe) {
            Log.logThrowable(fpe);
        }

        return diffMap;
    }

    @Override
    public short[] getTable() {
        short[] glyphs = null;

        try {
            // Null when reading the loca data fails; the error is logged.
            glyphs = this.font.readLoca();
        }
        catch (FontParseException fpe) {
            Log.logThrowable(fpe);
        }

        return glyphs;
    }

    @Override
    public byte[] getBytes2() {
        // Encodes with the platform default charset. With decoration 255, the reader constructor's
        // name is the font name followed by "_FF".
        return this.baseName.getBytes();
    }

    @Override
    public boolean isFloating() {
        return this.symbolic;
    }

}
