/*
 * Android paint made by a canvas renderer for one fill, stroke or text run; it keeps the path font and the font face of the text that it draws.
 */
package unnamed;

import android.graphics.Paint;

public class StyledPaint extends Paint {
    private final CanvasRenderer2 renderer;
    private PathFont pathFont;
    private FontFace fontFace;

    public StyledPaint(CanvasRenderer2 renderer) {
        this(renderer, Paint.ANTI_ALIAS_FLAG);
    }

    public StyledPaint(CanvasRenderer2 renderer, int flags) {
        super(flags);
        this.renderer = renderer;
    }

    public PathFont getFillInfo() {
        return pathFont;
    }

    public FontFace getBorderInfo() {
        return fontFace;
    }

    public void setFont(PathFont pathFont, FontFace fontFace) {
        this.pathFont = pathFont;
        this.fontFace = fontFace;
    }
}
