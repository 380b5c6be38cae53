/*
 * What the PostScript driver has already sent in the current graphics state, so that it writes
 * an operator only when the value changes: the clip, the transform, colors by kind, line width,
 * the selected font and size, defined patterns, encodings and fonts, the page setup, and the
 * current point of the path. A copy is pushed at each gsave and taken back at grestore. Inside
 * Type 3 glyph procedures (between beginProcs and endProcs) no color may be set.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class PsState {
    private final HashSet fonts;
    private final HashSet patterns;
    private final HashSet encodings;
    private final HashMap colors;
    private boolean clipSet;
    private ShapeCollection clip;
    private int depth;
    private Matrix2D ctm;
    private float lineWidth = -1.0F;
    private int fontCount;
    private boolean inProcs;
    private boolean strokeProcs;
    private GlyphEntry setup;
    private boolean fontDefinitionWritten;
    private byte fontCode = -1;
    private int fontIndex = -1;
    private float fontScale = -1.0F;
    private boolean inPath;
    private float x;
    private float y;
    private float startX;
    private float startY;

    public PsState() {
        fonts = new HashSet();
        patterns = new HashSet();
        encodings = new HashSet();
        colors = new HashMap();
    }

    public PsState(PsState other) {
        fonts = new HashSet(other.fonts);
        patterns = new HashSet(other.patterns);
        encodings = new HashSet(other.encodings);
        colors = new HashMap(other.colors);
        clipSet = other.clipSet;
        clip = other.clip;
        depth = other.depth;
        ctm = other.ctm == null ? null : new Matrix2D(other.ctm);
        lineWidth = other.lineWidth;
        fontCount = other.fontCount;
        inProcs = other.inProcs;
        strokeProcs = other.strokeProcs;
        setup = other.setup;
        fontDefinitionWritten = other.fontDefinitionWritten;
        fontCode = other.fontCode;
        fontIndex = other.fontIndex;
        fontScale = other.fontScale;
        inPath = other.inPath;
        x = other.x;
        y = other.y;
        startX = other.startX;
        startY = other.startY;
    }

    public boolean hasFont(long id) {
        return fonts.contains(Long.valueOf(id));
    }

    public void addFont(long id) {
        fonts.add(Long.valueOf(id));
    }

    /**
     * True once a clip, or the initial clip (null), has been written in this state.
     */
    public boolean isClipSet() {
        return clipSet;
    }

    public void setClip(ShapeCollection clip) {
        this.clip = clip;
        this.clipSet = true;
        if (clip != null) {
            depth++;
        }
    }

    public boolean isCurrentClip(ShapeCollection shapes) {
        return clipSet && (clip == null ? shapes == null : clip.equals(shapes));
    }

    public void decrementDepth() {
        if (depth > 0) {
            depth--;
        }
    }

    /**
     * The page matrix is current again, so no transform is cached.
     */
    public void saveMatrix() {
        ctm = null;
    }

    public Matrix2D getCtm() {
        return ctm;
    }

    public void setCtm(Matrix2D ctm) {
        this.ctm = ctm;
    }

    public boolean isPatternDefined(int index) {
        return patterns.contains(Integer.valueOf(index));
    }

    public void setPatternDefined(int index, boolean defined) {
        if (defined) {
            patterns.add(Integer.valueOf(index));
        } else {
            patterns.remove(Integer.valueOf(index));
        }
    }

    /**
     * True when the value is the one last set for this kind of color (0 for RGB, 4 for a
     * pattern).
     */
    public boolean isColorDefined(byte kind, int value) {
        Integer current = (Integer) colors.get(Byte.valueOf(kind));
        return current != null && current.intValue() == value;
    }

    public void markDefined(byte kind, int value) {
        colors.put(Byte.valueOf(kind), Integer.valueOf(value));
    }

    public boolean isEncodingDefined(int index, long encodingId) {
        return encodings.contains(index + ":" + encodingId);
    }

    public void markEncodingDefined(int index, long encodingId) {
        encodings.add(index + ":" + encodingId);
    }

    public boolean usesRgb() {
        return !inProcs;
    }

    public void beginProcs(boolean strokePath) {
        inProcs = true;
        strokeProcs = strokePath;
    }

    public void endProcs() {
        inProcs = false;
        strokeProcs = false;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setFontCount(int fontCount) {
        this.fontCount = fontCount;
    }

    public boolean isSetupApplied(GlyphEntry entry) {
        return setup == entry;
    }

    public void setSetup(GlyphEntry entry) {
        this.setup = entry;
    }

    /**
     * True once the reencode procedure has been written.
     */
    public boolean isFontDefinitionNeeded() {
        return fontDefinitionWritten;
    }

    public void setFontDefinitionNeeded(boolean written) {
        this.fontDefinitionWritten = written;
    }

    public boolean isFontSet(byte code) {
        return fontCode == code;
    }

    public boolean isSizeSet(float scale) {
        return fontScale == scale;
    }

    public boolean isIndexSet(int index) {
        return fontIndex == index;
    }

    public void setFontCode(byte code) {
        this.fontCode = code;
    }

    public void setFontIndex(int index) {
        this.fontIndex = index;
    }

    public void setFontScale(float scale) {
        this.fontScale = scale;
    }

    public void pathStart() {
        inPath = true;
    }

    public void setPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setStartPoint(float x, float y) {
        this.startX = x;
        this.startY = y;
        setPoint(x, y);
    }

    /**
     * closepath returns the current point to the start of the subpath.
     */
    public void endPath() {
        inPath = false;
        setPoint(startX, startY);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
