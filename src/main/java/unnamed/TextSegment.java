package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * A segment of text associated with a font and style.
 */
public abstract class TextSegment {
    protected FontFace style;
    protected FontFile font;
    private CmapTable token;
    protected int offset;
    protected String text;
    protected final StringBuffer buffer = new StringBuffer();

    /**
     * Factory method. Generates a collection of <code>TextSegment</code> objects derived from the specified <code>TextRunItem</code> using the support of the specified <code>BaseRenderer</code> instance.
     * @param entry the <code>TextRunItem</code> from which to create the segments.
     * @param driver the <code>BaseRenderer</code> which may be used to create segments.
     * @return a <code>Vector</code> of <code>TextSegment</code> objects derived from the specified <code>TextRunItem</code>.
     */
    public static Vector createSegments(TextRunItem entry, BaseRenderer driver) {
        // The font file supplies the default face; it is used as is only when the header lists no
        // code pages.
        FontFile fontFile = entry.getFont();
        FontFace typo = fontFile.getFontTable();

        Vector s = new Vector();

        FontInfo head = (FontInfo) fontFile.getHeaderTable();
        String text = entry.getString();
        // Without code pages the whole string becomes one segment using the file's own cmap table,
        // with no per-character lookup.
        if (head.codePages == null) {
            TextSegment seg = driver.createTextSegment();
            seg.init(fontFile, typo, fontFile.getCmapTable(), text);
            s.addElement(seg);
            return s;
        }
        StringBuffer b = new StringBuffer();
        SymbolEntry alias;
        char c;
        FontFace f = null, g;
        CmapTable h = null;
        int bits, t = -1;
        for (int i = 0; i < text.length(); i++) {
            c = text.charAt(i);
            // Each character is resolved separately and may be replaced by the alias character
            // appended below.
            alias = ((FontScaler) fontFile).resolveGlyph(head, c);
            g = alias.getPrimary();
            c = alias.getChar();
            bits = g.getGlyphCount();
            // A new segment starts whenever the glyph count of the resolved face changes; t starts
            // at -1 so the first character never flushes an empty buffer.
            if (bits != t) {
                if (b.length() > 0) {
                    TextSegment seg = driver.createTextSegment();
                    // The flushed segment uses the face and table of the previous character, which
                    // is why f and h are updated only after this check.
                    seg.init(fontFile, f, h, b.toString());
                    s.addElement(seg);
                    b.delete(0, b.length());
                }
            }
            // The secondary table is taken from the current character, so a run's table is that of
            // its last character.
            h = alias.getSecondary();
            b.append(c);
            f = g;
            t = bits;
        }
        // Flushes the final run; an empty input string yields an empty Vector on this path.
        if (b.length() > 0) {
            TextSegment seg = driver.createTextSegment();
            seg.init(fontFile, f, h, b.toString());
            s.addElement(seg);
        }

        return s;
    }

    /**
     * The segments of a writer's text run: one segment of the writer's kind with the run's whole
     * text in the face of the run's font handle; none for an empty run.
     */
    public static Vector split(Brush2 brush, BaseRenderer driver) {
        Vector s = new Vector();
        String text = brush.getString();
        if (text != null && text.length() > 0) {
            TextSegment seg = driver.createTextSegment();
            seg.init(null, brush.getFontHandle().getFace(), null, text);
            s.addElement(seg);
        }
        return s;
    }

    /**
     * Determines whether text remains beyond the current offset.
     * @return <code>true</code> if there is text left to process.
     */
    public final boolean hasRemaining() {
        // False before init sets text, and once the offset reaches the string's end.
        return this.text != null && this.offset < getString().length();
    }

    public final FontFile getFont() {
        return this.font;
    }

    public final FontFace getStyle() {
        return this.style;
    }

    public final CmapTable getToken() {
        return this.token;
    }

    /**
     * Returns the working <code>StringBuffer</code>, which is cleared at the start of each call to the <code>step()</code> method.
     * @return the working <code>StringBuffer</code>.
     */
    public StringBuffer getBuffer() {
        return this.buffer;
    }

    /**
     * Renders the segment's text using the specified scale and transform.
     * @param scale the scale.
     * @param tm the transform.
     * @throws java.io.IOException if an error occurred while rendering the text.
     */
    public abstract void render(float scale, AffineMatrix tm) throws IOException;

    /**
     * Initialises this object to the specified entry.
     * @param fontFile a <code>FontFile</code> object.
     * @param typo a <code>FontFace</code> object.
     * @param contract a <code>CmapTable</code> object.
     * @param text a <code>String</code> containing the text to be output.
     */
    public void init(FontFile fontFile, FontFace typo, CmapTable contract, String text) {
        // Offset is not touched here; call reset() before reusing a segment for new text.
        this.style = typo;
        this.font = fontFile;
        this.token = contract;
        this.text = text;
    }

    /**
     * Called internally by the <code>step()</code> method. Returns the amount by which the offset advances.
     */
    protected abstract int advance(boolean state1, boolean state2) throws IOException;

    /**
     * Clears the buffer and extracts the next substring from the above text.
     * @throws java.io.IOException if an error occurs while extracting the next substring.
     */
    public final void step(boolean state1, boolean state2) throws IOException {
        // The buffer is cleared before advance() runs, so advance() fills it with only the next
        // substring.
        this.buffer.setLength(0);
        // The offset moves by whatever advance() returns; a return of 0 leaves hasRemaining()
        // unchanged.
        offset += advance(state1, state2);
    }

    public String getString() {
        return this.text;
    }

    public final void reset() {
        this.offset = 0;
    }
}
