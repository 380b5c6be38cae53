/*
 * Base of the renderers that draw recorded page items (paths, images and text) onto an Android
 * Canvas. It turns paths, clips and matrices into their Android forms, fills with solid colours,
 * gradients and tiled patterns, strokes with width, join, cap and dash, decodes images into
 * bitmaps through a subclass's draw command, and draws text runs with a typeface or with glyph
 * outlines. Subclasses decide how a path, an image and a text run are drawn. isMarked reports
 * whether anything reached the canvas.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Vector;

public abstract class BaseCanvasRenderer {

    /** Typefaces of embedded fonts, cleared by clearCaches. */
    protected static final TypefaceCache primaryFonts = new TypefaceCache();

    /** Typefaces of substituted fonts, cleared by clearCaches. */
    protected static final TypefaceCache fallbackFonts = new TypefaceCache();

    /** Glyph maps of the fonts drawn as outlines. */
    protected static final CharMapCache charMapper = new CharMapCache();

    /** Canvas currently drawn to; a pattern tile swaps it for its own while it is drawn. */
    protected Canvas canvas;

    /** Resolution the text sizes are scaled to, in dots per inch. */
    protected final float scale;

    /** True when text is drawn from the document's own fonts rather than platform typefaces. */
    protected final boolean customFonts;

    /** Set once something has been drawn. */
    protected boolean drawn;

    /** Turns colours grey in greyscale mode; null otherwise. */
    protected final ColorMatrixColorFilter greyscaleFilter;

    /** The last few fonts drawn, so that equal fonts share one instance. */
    private final Vector recentFonts = new Vector();

    private static final int RECENT_LIMIT = 4;

    protected BaseCanvasRenderer(Canvas canvas, float scale, boolean usePlatformFonts, ColorMode2 renderMode) {
        this.canvas = canvas;
        this.scale = scale;
        this.customFonts = !usePlatformFonts;
        if (renderMode == ColorMode2.TO_GREYSCALE) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0.0f);
            this.greyscaleFilter = new ColorMatrixColorFilter(cm);
        } else {
            this.greyscaleFilter = null;
        }
    }

    /**
     * Plans the decoding of an image that is drawn into target, limited to the part of it that
     * clip shows.
     */
    protected abstract ImageDrawCommand createDrawCommand(Canvas canvas, RectF target, Rect clip, PhotoDecoder drawer);

    /** Draws a path's fill and stroke. */
    public abstract void onDraw(PathBuilder path);

    /** Draws a path whose fill is an image, replacing a bitonal image's white and black. */
    protected abstract void drawImage(PathBuilder path, StrokeSpec white, StrokeSpec black);

    /** Draws a run of text. */
    public abstract void drawText(TextElement2 text);

    public final void draw(PathBuilder path) {
        onDraw(path);
    }

    public final void draw(TextElement2 text) {
        drawText(text);
    }

    public final void onResource(TextElement2 text) {
        drawText(text);
    }

    public boolean isMarked() {
        return this.drawn;
    }

    public static void clearCaches() {
        primaryFonts.clear();
        fallbackFonts.clear();
        charMapper.clear();
    }

    public static final Matrix toMatrix(Matrix2D transform) {
        Matrix m = new Matrix();
        if (transform != null) {
            m.setValues(new float[] {
                    (float) transform.m00, (float) transform.m01, (float) transform.m02,
                    (float) transform.m10, (float) transform.m11, (float) transform.m12,
                    0, 0, 1 });
        }
        return m;
    }

    /**
     * The Android form of a path: moves, lines, curves and closes are copied, and arcs become the
     * cubic curves that approximate them.
     */
    protected static final android.graphics.Path toPath(Path source) {
        android.graphics.Path out = new android.graphics.Path();
        if (source == null) {
            return out;
        }
        out.setFillType(source.getFillType() == 1 ? android.graphics.Path.FillType.EVEN_ODD
                : android.graphics.Path.FillType.WINDING);
        float x = 0;
        float y = 0;
        try {
            source.prepareRead();
            float[] c = source.getCoords();
            byte command;
            while ((command = source.nextCommand()) != 10) {
                int o = source.getOffset();
                switch (command) {
                    case 0:
                        x = c[o];
                        y = c[o + 1];
                        out.moveTo(x, y);
                        break;
                    case 1:
                        out.close();
                        break;
                    case 2:
                        x = c[o];
                        y = c[o + 1];
                        out.lineTo(x, y);
                        break;
                    case 3:
                        x = c[o];
                        out.lineTo(x, y);
                        break;
                    case 4:
                        y = c[o];
                        out.lineTo(x, y);
                        break;
                    case 5:
                        out.cubicTo(c[o], c[o + 1], c[o + 2], c[o + 3], c[o + 4], c[o + 5]);
                        x = c[o + 4];
                        y = c[o + 5];
                        break;
                    case 6:
                    case 7:
                        out.quadTo(c[o], c[o + 1], c[o + 2], c[o + 3]);
                        x = c[o + 2];
                        y = c[o + 3];
                        break;
                    case 8: {
                        ArcSegment arc = new ArcSegment(new Point2D(x, y), c, o);
                        int curves = arc.computeCurves(new float[2]);
                        if (curves == 0) {
                            out.lineTo(c[o + 5], c[o + 6]);
                        }
                        for (int i = 0; i < curves; i++) {
                            Point p1 = (Point) arc.getCurvePoints().get(3 * i);
                            Point p2 = (Point) arc.getCurvePoints().get(3 * i + 1);
                            Point p3 = (Point) arc.getCurvePoints().get(3 * i + 2);
                            out.cubicTo((float) p1.x, (float) p1.y, (float) p2.x, (float) p2.y, (float) p3.x, (float) p3.y);
                        }
                        x = c[o + 5];
                        y = c[o + 6];
                        break;
                    }
                    default:
                        break;
                }
            }
        } catch (OfficeException e) {
            Log.logThrowable(e);
        }
        return out;
    }

    /**
     * Limits the canvas to every shape of the clip list, each placed by its own transform. Returns
     * false when nothing of the canvas is left to draw on.
     */
    protected final boolean applyClip(Canvas useCanvas, ShapeCollection clip) {
        if (clip != null) {
            for (Iterator it = clip.iterator(); it.hasNext();) {
                Object shape = it.next();
                Matrix m = null;
                android.graphics.Path area = null;
                if (shape instanceof Path) {
                    m = toMatrix(((Path) shape).getTransform());
                    area = toPath((Path) shape);
                } else if (shape instanceof RowLayout) {
                    RowLayout region = (RowLayout) shape;
                    m = toMatrix(region.getExtra());
                    area = new android.graphics.Path();
                    Vector rects = region.getCompleted();
                    for (int i = 0; i < rects.size(); i++) {
                        Bounds r = (Bounds) rects.elementAt(i);
                        area.addRect(r.left, r.top, r.left + r.width, r.top + r.height, android.graphics.Path.Direction.CW);
                    }
                } else if (shape instanceof BoundingBox) {
                    BoundingBox box = (BoundingBox) shape;
                    m = toMatrix(box.getTransform());
                    area = new android.graphics.Path();
                    area.addRect(box.getLeft(), box.getTop(), box.getRight(), box.getBottom(), android.graphics.Path.Direction.CW);
                }
                if (area != null) {
                    area.transform(m);
                    if (!useCanvas.clipPath(area)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Applies the item's clip and then its transform to the canvas; false when the clip leaves no
     * area.
     */
    protected final boolean applyClipWithTransform(Canvas useCanvas, Fillable item, Matrix2D transform) {
        if (!applyClip(useCanvas, item.getClipShapes())) {
            return false;
        }
        if (transform != null) {
            useCanvas.concat(toMatrix(transform));
        }
        return true;
    }

    protected final RectF toPageRect(BoundingBox box) {
        return box != null ? new RectF(box.getLeft(), box.getTop(), box.getRight(), box.getBottom()) : null;
    }

    protected final Rect toPixelRect(Bounds bounds) {
        return bounds != null ? new Rect(bounds.left, bounds.top, bounds.left + bounds.width, bounds.top + bounds.height) : null;
    }

    /**
     * Clips the canvas to the path's clip, places it by the path's transform and tells whether
     * any of area is still visible.
     */
    protected final boolean isVisible(Canvas useCanvas, PathBuilder path, RectF area) {
        if (area == null || !applyClipWithTransform(useCanvas, path, path.getTransform())) {
            return false;
        }
        return !useCanvas.quickReject(area, Canvas.EdgeType.AA);
    }

    /**
     * The part of the canvas that the current clip shows, in the canvas's current units, grown by
     * half a pixel on each side.
     */
    protected final RectF createTarget(Canvas useCanvas) {
        Rect bounds = useCanvas.getClipBounds();
        RectF clipBox = new RectF(bounds);
        clipBox.inset(-0.5f, -0.5f);
        return clipBox;
    }

    /**
     * Decodes the image for the part of the page that area covers. When the image is bitonal and
     * both replacements are given, white and black pixels take their colours; a mask image then
     * sets each pixel's alpha.
     */
    protected final Bitmap renderImage(PhotoDecoder decoder, ImageObject mask, RectF area, Rect bounds, StrokeSpec white, StrokeSpec black) {
        if (decoder == null) {
            return null;
        }
        ImageDrawCommand command = createDrawCommand(canvas, area, bounds, decoder);
        Bitmap image = command.createBitmap();
        if (image == null) {
            return null;
        }
        // The caller picks the part to draw in the image's own pixels, so a reduced decode is
        // stretched back to the image's size.
        Resolution full = decoder.getResolution();
        if (full != null && full.width > 0 && full.height > 0
                && (image.getWidth() != full.width || image.getHeight() != full.height)) {
            image = Bitmap.createScaledBitmap(image, full.width, full.height, true);
        }
        if (decoder.getBitDepth() == 1 && white != null && black != null) {
            image = replaceBitonal(image, toArgb(white), toArgb(black));
        }
        if (mask != null && mask.getContainer() != null) {
            image = applyMask(image, mask.getContainer());
        }
        return image;
    }

    private static Bitmap replaceBitonal(Bitmap image, int white, int black) {
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int[] row = new int[w];
        for (int y = 0; y < out.getHeight(); y++) {
            out.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x++) {
                // a bitonal pixel is white when its green channel is bright
                row[x] = Color.green(row[x]) >= 128 ? white : black;
            }
            out.setPixels(row, 0, w, 0, y, w, 1);
        }
        return out;
    }

    /**
     * Uses the mask image's grey level as alpha, scaled onto the image; an inverted mask counts
     * dark as opaque.
     */
    private static Bitmap applyMask(Bitmap image, PhotoDecoder mask) {
        Resolution size = mask.getResolution();
        if (size == null || size.width <= 0 || size.height <= 0) {
            return image;
        }
        mask.setColorSpace("GRAY");
        mask.setOutputBitDepth(8);
        boolean invert = mask.isInvertOutput();
        Bitmap out = image.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth();
        int h = out.getHeight();
        int[] row = new int[w];
        byte[] maskRow = new byte[size.width];
        InputStream in = mask.openStreamFor(3);
        try {
            int lastRow = -1;
            for (int y = 0; y < h; y++) {
                int maskY = Math.min(size.height - 1, y * size.height / h);
                while (lastRow < maskY) {
                    int read = 0;
                    while (read < maskRow.length) {
                        int n = in.read(maskRow, read, maskRow.length - read);
                        if (n <= 0) {
                            break;
                        }
                        read += n;
                    }
                    lastRow++;
                }
                out.getPixels(row, 0, w, 0, y, w, 1);
                for (int x = 0; x < w; x++) {
                    int level = maskRow[Math.min(size.width - 1, x * size.width / w)] & 255;
                    int alpha = invert ? 255 - level : level;
                    row[x] = Color.argb(alpha, Color.red(row[x]), Color.green(row[x]), Color.blue(row[x]));
                }
                out.setPixels(row, 0, w, 0, y, w, 1);
            }
        } catch (IOException e) {
            Log.logThrowable(e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Log.logThrowable(e);
            }
        }
        return out;
    }

    protected final int toArgb(SolidColor color) {
        int alpha = Math.round(255 * Math.max(0f, Math.min(1f, color.getOpacity())));
        return (alpha << 24) | (color.getColor() & 0xFFFFFF);
    }

    /** A paint for this renderer, grey when the renderer draws in grey. */
    protected final Paint newPaint() {
        return new PaintContext(this);
    }

    /** Fills the path with the paint, inside the path's clip and transform. */
    private void fillWith(PathBuilder path, Paint paint) {
        canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);
        try {
            if (applyClipWithTransform(canvas, path, StyleUtil.resolveColor(path, path.getBounds()))) {
                canvas.drawPath(toPath(path.getBounds()), paint);
                drawn = true;
            }
        } finally {
            canvas.restore();
        }
    }

    protected final void fillPath(PathBuilder path, StrokeSpec color, Paint paint, Paint.Style style) {
        if (path == null || color == null) {
            return;
        }
        paint.setColor(toArgb(color));
        paint.setStyle(style);
        fillWith(path, paint);
    }

    /**
     * Strokes the path with the colour, width, join, cap and dash pattern. The width and dashes
     * are in the path's units: the canvas carries the path's transform while it is stroked, so
     * they scale with it.
     */
    protected final void strokePath(PathBuilder path, StrokeSpec color, float width, int lineJoin, int lineCap, int[] dashArray, int phase) {
        if (path == null || color == null) {
            return;
        }
        Paint paint = newPaint();
        paint.setStrokeWidth(width);
        if (dashArray != null && dashArray.length > 0) {
            int len = dashArray.length;
            // written twice so that an odd-length pattern still has the even count it needs
            float[] dash = new float[len + len];
            for (int i = 0; i < len; i++) {
                dash[i] = dashArray[i];
                dash[i + len] = dash[i];
            }
            paint.setPathEffect(new DashPathEffect(dash, phase));
        }
        switch (lineCap) {
            case 1:
                paint.setStrokeCap(Paint.Cap.ROUND);
                break;
            case 2:
                paint.setStrokeCap(Paint.Cap.SQUARE);
                break;
            default:
                paint.setStrokeCap(Paint.Cap.BUTT);
                break;
        }
        switch (lineJoin) {
            case 1:
                paint.setStrokeJoin(Paint.Join.ROUND);
                break;
            case 2:
                paint.setStrokeJoin(Paint.Join.BEVEL);
                break;
            default:
                paint.setStrokeJoin(Paint.Join.MITER);
                break;
        }
        fillPath(path, color, paint, Paint.Style.STROKE);
    }

    protected final void drawGradient(PathBuilder path, GradientSpec gradient) {
        float[] points = { (float) gradient.getStartPoint().x, (float) gradient.getStartPoint().y,
                (float) gradient.getEndPoint().x, (float) gradient.getEndPoint().y };
        Matrix2D at = gradient.getTransform();
        if (at != null) {
            at.transform(points);
        }
        Paint paint = newPaint();
        paint.setShader(new LinearGradient(points[0], points[1], points[2], points[3],
                0xFF000000 | gradient.getFirstColor(), 0xFF000000 | gradient.getSecondColor(), Shader.TileMode.CLAMP));
        fillWith(path, paint);
    }

    protected final void drawRadius(PathBuilder path, RadiusShape gradient) {
        float[] points = { gradient.getCenterX(), gradient.getCenterY() };
        float radius = gradient.getRadius();
        Matrix2D at = gradient.getTransform();
        if (at != null) {
            at.transform(points);
            radius *= Math.sqrt(Math.abs(at.m00 * at.m11 - at.m01 * at.m10));
        }
        if (radius <= 0) {
            return;
        }
        Paint paint = newPaint();
        paint.setShader(new RadialGradient(points[0], points[1], radius,
                0xFF000000 | gradient.getFirstColor(), 0xFF000000 | gradient.getSecondColor(), Shader.TileMode.CLAMP));
        fillWith(path, paint);
    }

    /**
     * Fills the path with a tile of recorded items repeated across it. The tile is drawn once
     * into a bitmap, at the size the canvas shows it, by this renderer itself.
     */
    protected final void drawPointArray(PathBuilder path, PointArrayRecord pattern) {
        Vector items = pattern.getPoints();
        if (path == null || items == null || items.isEmpty()) {
            return;
        }
        Resolution tile = PatternMetrics.measure(pattern);
        if (tile.width <= 0 || tile.height <= 0) {
            return;
        }
        Matrix tileMatrix = toMatrix(pattern.getTransform());
        float[] unit = { tile.width, tile.height };
        Matrix device = new Matrix(canvas.getMatrix());
        device.preConcat(tileMatrix);
        device.mapVectors(unit);
        int w = Math.max(1, Math.min(2048, Math.round(Math.abs(unit[0]))));
        int h = Math.max(1, Math.min(2048, Math.round(Math.abs(unit[1]))));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas tileCanvas = new Canvas(bitmap);
        tileCanvas.scale((float) w / tile.width, (float) h / tile.height);
        Canvas saved = this.canvas;
        boolean savedDrawn = this.drawn;
        this.canvas = tileCanvas;
        try {
            for (int i = 0; i < items.size(); i++) {
                Object item = items.elementAt(i);
                if (item instanceof PathBuilder) {
                    onDraw((PathBuilder) item);
                } else if (item instanceof TextElement2) {
                    drawText((TextElement2) item);
                }
            }
        } finally {
            this.canvas = saved;
            this.drawn = savedDrawn;
        }
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Matrix shaderMatrix = new Matrix(tileMatrix);
        shaderMatrix.preScale((float) tile.width / w, (float) tile.height / h);
        shader.setLocalMatrix(shaderMatrix);
        Paint paint = newPaint();
        paint.setShader(shader);
        fillWith(path, paint);
    }

    /** Fills the path with its image: the image is drawn inside the path's outline. */
    protected final void drawPattern(PathBuilder path) {
        canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);
        try {
            Matrix2D at = StyleUtil.resolveColor(path, path.getBounds());
            android.graphics.Path outline = toPath(path.getBounds());
            outline.transform(toMatrix(at));
            if (canvas.clipPath(outline)) {
                drawImage(path, null, null);
            }
        } finally {
            canvas.restore();
        }
    }

    /**
     * A paint that draws text in the font's typeface at the font's size scaled to the resolution.
     */
    protected final Paint createPaint(GeometryShape font, Typeface typeface, Paint.Style style, float miterLimit) {
        Paint paint = newPaint();
        paint.setLinearText(true);
        paint.setTypeface(typeface);
        paint.setTextSize(font.getSize() * scale / 72f);
        paint.setStyle(style);
        paint.setStrokeMiter(miterLimit);
        float angle = font.getItalicAngle();
        if (angle != 0) {
            paint.setTextSkewX((float) -Math.tan(Math.toRadians(angle)));
        }
        return paint;
    }

    /**
     * Fills the text with the paint. A paint that carries a glyph map draws each character's
     * outline from the map; others draw the string with their typeface.
     */
    protected final void drawGlyphs(TextElement2 text, GeometryShape font, Paint paint) {
        GraphicsColor fill = text.getFill();
        if (!(fill instanceof SolidColor)) {
            return;
        }
        paint.setColor(toArgb((SolidColor) fill));
        if (paint.getTypeface() == null && !(paint instanceof PaintContext && ((PaintContext) paint).glyphs != null)) {
            paint.setTextSize(font.getSize() * scale / 72f);
        }
        drawRun(text, font, paint);
    }

    /** Outlines the text with its border stroke, drawn in the typeface. */
    protected final void drawGlyphs(TextElement2 text, GeometryShape font, Typeface typeface) {
        PathSegment border = text.getBounds();
        if (border == null || !(border.getPattern() instanceof SolidColor)) {
            return;
        }
        Paint paint = createPaint(font, typeface, Paint.Style.STROKE, 4.0f);
        paint.setStrokeWidth(border.getLineWidth());
        paint.setColor(toArgb((SolidColor) border.getPattern()));
        drawRun(text, font, paint);
    }

    private void drawRun(TextElement2 text, GeometryShape font, Paint paint) {
        String s = text.getString();
        if (s == null || s.length() == 0) {
            return;
        }
        canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);
        try {
            if (!applyClipWithTransform(canvas, text, text.getTransform())) {
                return;
            }
            CharMap glyphs = paint instanceof PaintContext ? ((PaintContext) paint).glyphs : null;
            if (font.getFontFile() instanceof SystemFontRef) {
                drawGlyphDrawings(s, (SystemFontRef) font.getFontFile(), font.getSize(), paint.getColor());
            } else if (glyphs == null) {
                canvas.drawText(s, 0, 0, paint);
            } else {
                float size = paint.getTextSize();
                float x = 0;
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    PathBuilder glyph = glyphs.getGlyph(glyphs.getGlyphIndex(c), size);
                    if (glyph != null && glyph.getBounds() != null) {
                        android.graphics.Path outline = toPath(glyph.getBounds());
                        outline.offset(x, 0);
                        canvas.drawPath(outline, paint);
                    }
                    x += font.getGlyphWidth(c) * size / 1000f;
                }
            }
            drawn = true;
        } finally {
            canvas.restore();
        }
    }

    /**
     * Draws text in a font whose glyphs are drawings: each glyph's items are drawn under the font
     * matrix at the text size, the right way up, with solid fills in the text colour, and the pen
     * moves on by the glyph's width.
     */
    private void drawGlyphDrawings(String text, SystemFontRef font, float textSize, int color) {
        StrokeSpec textColor = new StrokeSpec(color & 0xFFFFFF);
        textColor.setOpacity(Color.alpha(color) / 255f);
        float x = 0;
        for (int i = 0; i < text.length(); i++) {
            ShapeData glyph = font.getGlyph(font.getGlyphIndex(text.charAt(i)));
            if (glyph == null) {
                continue;
            }
            Vector items = glyph.getChildren();
            if (items != null && !items.isEmpty()) {
                canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);
                try {
                    Matrix m = toMatrix(font.getHeader());
                    m.postScale(textSize, -textSize);
                    m.postTranslate(x, 0);
                    canvas.concat(m);
                    for (int j = 0; j < items.size(); j++) {
                        Object item = items.elementAt(j);
                        if (item instanceof PathBuilder) {
                            PathBuilder part = (PathBuilder) item;
                            GraphicsColor fill = part.getStartPoint();
                            boolean recolour = fill instanceof SolidColor;
                            if (recolour) {
                                part.moveTo(textColor);
                            }
                            onDraw(part);
                            if (recolour) {
                                part.moveTo(fill);
                            }
                        }
                    }
                } finally {
                    canvas.restore();
                }
            }
            float[] advance = { glyph.getWidth(), 0 };
            Matrix2D header = font.getHeader();
            if (header != null) {
                advance[0] = (float) (header.m00 * advance[0]);
            }
            x += advance[0] * textSize;
        }
    }

    /** An equal font drawn recently, or the font itself. */
    protected final GeometryShape toGeometry(GeometryShape font) {
        for (Iterator it = recentFonts.iterator(); it.hasNext();) {
            GeometryShape current = (GeometryShape) it.next();
            if (current.equals(font)) {
                return current;
            }
        }
        return font;
    }

    /** Keeps the font among the recent ones, the most recently used last. */
    protected void releaseGeometry(GeometryShape font) {
        int index = recentFonts.indexOf(font);
        if (index == -1) {
            if (recentFonts.size() > RECENT_LIMIT) {
                recentFonts.remove(0);
            }
        } else {
            recentFonts.remove(index);
        }
        recentFonts.add(font);
    }

    /**
     * The paint of a renderer: anti-aliased, grey in greyscale mode, and, for text drawn as
     * outlines, the glyph map and font file that the outlines come from.
     */
    protected static class PaintContext extends Paint {
        final CharMap glyphs;
        final CharSource fontFile;

        PaintContext(BaseCanvasRenderer renderer) {
            this(renderer, null, null);
        }

        PaintContext(BaseCanvasRenderer renderer, CharMap glyphs, CharSource fontFile) {
            super(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            this.glyphs = glyphs;
            this.fontFile = fontFile;
            if (renderer.greyscaleFilter != null) {
                setColorFilter(renderer.greyscaleFilter);
            }
        }
    }

    /**
     * Glyph maps of fonts by geometry name: a font reference opens its file's map, a font whose
     * file is itself a glyph map is its own map, and other fonts have none.
     */
    protected static class CharMapCache {
        private final java.util.HashMap maps = new java.util.HashMap();

        synchronized CharMap getCharMap(GeometryShape font) {
            String key = font.getGeometryName();
            CharMap map = (CharMap) maps.get(key);
            if (map == null) {
                CharSource file = font.getFontFile();
                if (file instanceof FontRef) {
                    map = ((FontRef) file).getCharMap();
                } else if (file instanceof CharMap) {
                    map = (CharMap) file;
                }
                if (map != null) {
                    maps.put(key, map);
                }
            }
            return map;
        }

        synchronized void clear() {
            maps.clear();
        }
    }
}
