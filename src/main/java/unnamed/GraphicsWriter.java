/*
 * Declares an output target that takes clip, text-run, text, path and image content through its
 * write methods. It also reports x and y scale, accepts a translation, resolves fonts and glyphs
 * from a HeaderTable, and exposes its fonts and resources.
 */
package unnamed;

import java.io.IOException;

public interface GraphicsWriter {
    void writeClip(ClipStream clip) throws IOException;
    void writeTextRun(TextRunItem text) throws IOException;
    float getScaleX();
    float getScaleY();
    void translate(float horizontalDpi, float verticalDpi);
    FontFile lookupFont(HeaderTable p1) throws DataFormatException2;
    SymbolEntry lookupGlyph(HeaderTable p1, char c);
    boolean isAvailable(int p1);
    void setDashArray(short[] dashes);
    void reset2();
    SelectionState[] getFonts();
    void finish() throws IOException;
    Graphics2 getResources();
    boolean isEmpty();
    void writeText(PageRecord drawRequest) throws IOException;
    void writePath(PageSurface pageSurface) throws IOException;
    void writeImage(ByteSink byteSink) throws IOException;
    void begin() throws IOException;
    void close();
}
