/*
 * Draws vector shapes, colour gradients, tiled patterns, text and masked images onto an Android
 * Canvas. Subclasses decide how each element is dispatched (drawElement, drawTextElement,
 * drawFilled) and how an image is sized (prepareImage); the final helpers here do the clipping,
 * matrix conversion and drawing. Most draw paths first call applyClipWithTransform, which clips
 * and then concatenates the element's transform onto the canvas, so callers wrap them in
 * save/restore. Shared state is the current canvas (swapped out while a Picture is recorded), the
 * marked flag, a static scratch array used by the matrix converters, and a short list of recent
 * text styles.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base renderer whose final helpers share one Canvas field; each draw call assumes that field
 * points at the canvas currently being painted.
 */
public abstract class CanvasRenderer2
{
    /** default value for level */
    protected static int defaultLevel = 0;

    /** level set by the caller */
    protected int level = defaultLevel;

    /**
     * Becomes true once a shape fill or a text draw has run, and nothing in this class sets it
     * back to false.
     */
    public boolean isMarked()
    {
        return this.marked;
    }

    /** resolution used to scale text */
    protected final float dpi;

    /**
     * set once something has been drawn
     */
    protected boolean marked;

    /** shared image cache, cleared by clearCaches() */
    protected static final DecodedImageCache patternCache = new DecodedImageCache();

    /** shared font cache */
    protected static final TypefaceCache fontRegistry = new TypefaceCache();

    /** text cache, cleared by clearCaches() */
    protected static final TypefaceCache textCache = new TypefaceCache();

    /** allow user override of caching */
    protected final boolean cacheEnabled;

    /** canvas currently drawn to */
    protected Canvas canvas;

    /** cache for storing last few setText settings for efficiency */
    private final int recentLimit = 4;
    /**
     * Recently used text styles, oldest first; rememberText moves a reused style to the end and
     * evicts from the front, and getCachedText searches it.
     */
    private Vector recentTexts = new Vector();

    // work variable for matrix conversion
    protected static final float[] matrixValues = { 0, 0, 0, 0, 0, 0, 0, 0, 1 };
    /**
     * Holds a colour filter with saturation set to zero when the caller asks for greyscale output;
     * it stays null for any other ColorMode2.
     */
    ColorMatrixColorFilter greyscaleFilter;

    /**
     * Stores the target canvas, the dpi used to turn text ascent into pixel size, and the caching
     * switch; level keeps defaultLevel unless the five-argument constructor is used.
     */
    public CanvasRenderer2(Canvas useCanvas, float dpi, boolean cacheEnabled,
                           ColorMode2 caller)
    {
        this.canvas = useCanvas;

        this.dpi = dpi;
        this.cacheEnabled = cacheEnabled;

        if (caller == ColorMode2.TO_GREYSCALE) {
            ColorMatrix cm = new ColorMatrix();

            // Saturation 0 maps every colour to its grey value, so anything drawn with this filter
            // is greyscale.
            cm.setSaturation(0.0f);
            this.greyscaleFilter = new ColorMatrixColorFilter(cm);
        }
    }

    public CanvasRenderer2(Canvas useCanvas, float dpi, boolean cacheEnabled,
                           ColorMode2 caller, int level)
    {

        this(useCanvas, dpi, cacheEnabled, caller);
        // Runs after the chained constructor, so this value replaces the defaultLevel given by the
        // field initialiser.
        this.level = level;
    }

    /**
     * create the bitmap for an image, replacing the two colours of a 1 bit
     * image if both replacements are given
     */
    protected static MutableBitmapHelper decodeImage(ImageCodec decoder,
                                                     BitmapLimits limits,
                                                     ColorFill replaceBitonalWhite,
                                                     ColorFill replaceBitonalBlack)
    {
        MutableBitmapHelper image;

        // Only 1-bit images can have their two colours swapped, because a single bit gives just
        // two values to map.
        boolean bitonal = (decoder.getBitDepth() == 1);

        // Both replacements must be given; with only one, the image is decoded with its own
        // colours.
        if (bitonal && replaceBitonalWhite != null && replaceBitonalBlack != null) {

            image = new MutableBitmapHelper(limits.createBitmap(replaceBitonalWhite, replaceBitonalBlack));

        } else {

            image = new MutableBitmapHelper(limits.createBitmap());

        }

        return image;
    }

    /**
     * Fills or strokes the path of the state with the given paint; nothing is drawn when the state
     * or its path is null, or when clipping leaves an empty area.
     */
    private final void fillShape(ClipStream currentGS,
                                 StyledPaint paintFill)
    {

        if (currentGS != null) {
            VectorPath d = currentGS.getPath();

            // Clips with the state's clip and then concatenates its matrix onto the canvas, so the
            // path below is drawn in the transformed space until the caller restores the canvas.
            if (d != null && CanvasRenderer2.applyClipWithTransform(
                    canvas, currentGS.getClip(), currentGS.getStyle())) {

                Path path = toPath(d);

                canvas.drawPath(path, paintFill);

                /**
                 * if this is an image or border, tell the screen it needs
                 * to be updated!
                 */
                marked = true;
            }
        }
    }

    /**
     * Draws each character by recording its glyph commands into a Picture and playing it back
     * through a matrix built from the pen position, the font header matrix and the text size.
     */
    private final void drawGlyphText(String text, float x, float y, float textSize,
                                     Type3FontData font, StyledPaint paintText) throws IOException
    {
        Picture p;

        // The pen position is kept in glyph units, before textSize scaling, because it is applied
        // inside the scaled matrix.
        float currentCharXpos = 0;

        for (int ii = 0; ii < text.length(); ii++) {

            /**
             * build path and draw
             */
            char currentChar = text.charAt(ii);

            /** get the glyph cmds */
            int ID = font.getGlyphIndex(currentChar);
            // Both the drawing commands and the width box are looked up by the font's glyph index,
            // not by the raw character.
            Vector glyph = font.getGlyphCommands(ID);

            Rectangle r = font.getGlyphWidthInfo(ID);

            int glyphWidth = Math.round(r.width);
            int glyphHeight = Math.round(r.height);

            // Empty glyphs, and glyphs whose width or height round to 0, are not drawn, but the
            // pen still moves past them.
            if (glyph != null && glyph.size() > 0 && glyphWidth > 0 &&
                    glyphHeight > 0) {

                /** draw to picture */
                p = recordPictureScaled(glyphWidth, glyphHeight, glyph, paintText);

                /** set scaling and offsets */
                canvas.save();
                // The preX calls apply in reverse to glyph points: first the glyph box offset,
                // then the pen offset, then the size scale with flipped y, then the font header
                // matrix, then the move to (x, y).
                Matrix m2 = new Matrix();

                m2.preTranslate(x, y);
                AffineMatrix af = font.getHeader();
                Matrix m3 = toMatrix(af);
                m2.preConcat(m3);

                /** ensure text appears correct way up */
                m2.preScale(textSize, -textSize);
                // For example, with textSize 10 and pen at 0.6, a glyph point at x 0 lands 6 units
                // right of x before the header matrix is applied.
                m2.preTranslate(currentCharXpos, 0);
                m2.preTranslate(r.x, r.y);

                // Concat rather than setMatrix keeps whatever clip transform is already on the
                // canvas.
                canvas.concat(m2);

                /** add to canvas */
                p.draw(canvas);

                // Restoring per glyph stops each glyph's matrix from stacking onto the next one.
                canvas.restore();
            }

            // The advance is the glyph box offset plus its width, so a box at x 0.1 with width 0.5
            // moves the pen 0.6 units.
            currentCharXpos += r.x + r.width;
        }

    }

    /**
     * Draws text from 1-bit glyph bitmaps, painting one row at a time with the paint colour
     * wherever a bit is set and transparent pixels elsewhere.
     */
    private final void drawBitmapText(String text, float x, float y,
                                      StyledPaint paintText)
    {
        int rowAdj;

        float currentCharXpos, currentCharYpos;

        PathFont currentPDFfont = paintText.getFillInfo();

        FontFace currentFont = paintText.getBorderInfo();

        float textSize = paintText.getTextSize();

        /** initalise transforms */
        AffineMatrix glyphTransform = currentPDFfont.getEndPoint();
        // The canvas matrix is read before it is replaced, so the glyph drawing below can be
        // composed with the existing transform.
        AffineMatrix drawTransform = fromMatrix(canvas.getMatrix());

        // The inverse of the font matrix undoes the glyph transform; appending the draw transform
        // gives the matrix that is set on the canvas below.
        AffineMatrix initialGlyphTransform = new AffineMatrix(glyphTransform);
        initialGlyphTransform.invert();

        AffineMatrix finalGlyphTransform = new AffineMatrix(glyphTransform);
        finalGlyphTransform.scale(textSize, textSize, true);
        // The font is given the matrix scaled by text size so that its glyph data and advances
        // come out at this size.
        currentPDFfont.setTransform(finalGlyphTransform);

        short weight = currentFont.getWeight();

        /**
         * paint as specified
         */
        int textColor = paintText.getColor();

        int maxchar = 0, bytes = 0;
        int[] rgbByMin = null;
        byte[] glyphData = null;

        float adv;
        int chr;

        float[] advance = new float[2];

        AffineMatrix ma = new AffineMatrix(initialGlyphTransform);
        // ma is kept afterwards as well, because snapToPixel uses it to map each row start into
        // device space and back.
        ma.append(drawTransform);

        /** apply main transform */
        canvas.setMatrix(toMatrix(ma));

        float[] pts = new float[2];
        pts[0] = x;
        pts[1] = y;
        // The start point is moved into glyph space, which the pen positions below are measured
        // in.
        glyphTransform.transformArrayInPlace(pts);

        currentCharXpos = pts[0];
        currentCharYpos = pts[1];

        for (int ii = 0; ii < text.length(); ii++) {

            char currentChar = text.charAt(ii);

            // Only the low 16 bits of the character are used to look up the glyph index.
            chr = currentPDFfont.getGlyphIndex(currentChar & 0xffff);

            /** get the glyph render info from the font object */
            adv = (currentFont.getAdvance(currentChar) / weight);
            // For any font that is not a CachedFont, the second value passed to setMatrix stays 0.
            float weight2 = 0;
            if (currentFont instanceof CachedFont) {
                weight2 = ((CachedFont) currentFont).getWeight2() / 1000f;
            }

            advance[0] = adv;
            advance[1] = 0;

            currentPDFfont.setMatrix(advance, weight2);
            // The advance vector is turned into glyph space, so both x and y pen positions can
            // move, for example on rotated text.
            finalGlyphTransform.transformArrayInPlace(advance);

            /** get glyph any data */
            GlyphMetrics2 metrics = currentPDFfont.getGlyph(chr);

            int glyphHeight = metrics.getHeight();
            int glyphWidth = metrics.getWidth();

            // Empty glyphs are skipped, but the pen still moves by their advance.
            if (glyphWidth != 0 && glyphHeight != 0) {

                // bytes per row, rounded up
                rowAdj = glyphWidth >> 3;
                if ((glyphWidth & 7) != 0) {
                    rowAdj++;
                }

                int size = rowAdj * glyphHeight;

                // The byte buffer only grows, so one buffer serves every glyph in the string,
                // sized by the largest one so far.
                if (size > bytes) {
                    glyphData = new byte[size];
                    bytes = size;
                }

                currentPDFfont.setGlyphData(chr, rowAdj, glyphHeight, glyphData);

                // The row colour buffer is likewise grown only when a wider glyph appears, and
                // each row fills only its first glyphWidth entries.
                if (glyphWidth > maxchar) {
                    rgbByMin = new int[glyphWidth];
                    maxchar = glyphWidth;
                }

                int streamPosition = 0;
                /** draw row by row */
                for (int j = 0; j < glyphHeight; j++) {
                    /**
                     * draw a row
                     */
                    for (int k = 0; k < glyphWidth; k++) {

                        /** read the bit */
                        int mustDraw = glyphData[streamPosition + (k >> 3)] & (128 >> (k & 7));

                        // Bits are read most significant first: k = 10 reads byte 1 of the row
                        // with mask 128 >> 2 = 32.
                        if (mustDraw != 0) {
                            rgbByMin[k] = textColor;
                        } else {
                            rgbByMin[k] = 0;
                        }

                    }

                    /** move to next row in fontstream */
                    streamPosition += rowAdj;

                    // The row's x comes from the glyph's getAscent value and its y from getDescent
                    // plus the row number, both offset from the pen.
                    pts[0] = metrics.getAscent() + currentCharXpos;
                    pts[1] = j + currentCharYpos + metrics.getDescent();

                    // Each row start is snapped to the pixel grid so that rows of one glyph line
                    // up without gaps or overlaps.
                    snapToPixel(ma, pts);
                    // Each call paints a strip one pixel high and glyphWidth wide, using the
                    // colour array as its pixels.
                    canvas.drawBitmap(rgbByMin, 0, glyphWidth, pts[0], pts[1], glyphWidth, 1, true, paintText);
                }

            }
            // The pen moves even when nothing was drawn for this character.
            currentCharXpos += advance[0];
            currentCharYpos += advance[1];
        }

    }

    /**
     * Moves a glyph-space point to the nearest device-pixel position offset by a quarter pixel,
     * then maps it back into glyph space.
     */
    private void snapToPixel(AffineMatrix ma, float[] pts)
    {
        // The inverse is built from ma before the point is changed; ma itself is not changed.
        AffineMatrix m2invert = new AffineMatrix(ma);
        m2invert.invert();

        /** flip to pixel space */
        ma.transformArrayInPlace(pts);

        // nudge on pixel boundary
        pts[0] += .25f;
        // For example, 10.6 becomes 10.85, rounds to 11, and ends at 10.75; 10.2 becomes 10.45,
        // rounds to 10, and ends at 9.75.
        pts[1] += .25f;

        //round to pixel
        pts[0] = (float) Math.round(pts[0]);
        pts[1] = (float) Math.round(pts[1]);

        // nudge back on 0.25 offset
        pts[0] -= .25f;
        pts[1] -= .25f;

        /** put back on flip to pixel space */
        m2invert.transformArrayInPlace(pts);
    }

    /**
     * Intersects the canvas clip with each entry of the clip in turn and returns whether the clip
     * is still non-empty; a null clip changes nothing and returns true.
     */
    protected final static boolean applyClip(Canvas useCanvas,
                                             ClipPath clip)
    {

        boolean rectSetOK = true;

        if (clip != null) {
            Iterator clips = clip.iterator();

            Object nextClip;
            // Android clip calls return false once the clip becomes empty, so the remaining
            // entries are not applied.
            while (rectSetOK && clips.hasNext()) {

                nextClip = clips.next();

                if (nextClip instanceof VectorPath) {
                    // Entries of any type other than these three are passed over without clipping.
                    rectSetOK = useCanvas.clipPath(toPath((VectorPath) nextClip));
                } else if (nextClip instanceof Rectangle) {
                    rectSetOK = useCanvas.clipRect(toRectF((Rectangle) nextClip));
                } else if (nextClip instanceof PolygonShape) {
                    rectSetOK = useCanvas.clipPath(
                            toClipPath(((PolygonShape) nextClip)));
                }
            }

        }

        return rectSetOK;
    }

    /**
     * Sets up the clip and transform for a box and then clips to the given bounds; it returns
     * false without touching the canvas when bounds are null or empty.
     */
    protected static boolean applyClip(android.graphics.Canvas shift,
                                       ClipStream box, android.graphics.RectF bounds)
    {

        ClipPath cs = null;

        // Starts as false so that empty bounds, or a failed first clip, report nothing visible.
        boolean rectSetOK = false;

        VectorPath initialClip = box.getPath();
        AffineMatrix at = null;

        if (initialClip != null) {

            /** allow for rotation */
            cs = new ClipPath(initialClip);

            at = initialClip.getTransform();

        }

        if (bounds != null && !bounds.isEmpty()) {
            // The box's own path, wrapped as a clip, is transformed by the box's matrix and
            // applied first.
            if (CanvasRenderer2.applyClipWithTransform(shift, box.getClip(), cs)) {
                // The style clip is applied after that matrix was concatenated, so it is read in
                // the transformed space.
                rectSetOK = CanvasRenderer2.applyClip(shift, box.getStyle());
                // The path's own transform is concatenated next; when the path is null, toMatrix
                // gives the identity.
                shift.concat(toMatrix(at));
                if (rectSetOK) {
                    // The bounds are applied last, in the fully transformed space.
                    rectSetOK = shift.clipRect(bounds);
                }
            }
        }

        return rectSetOK;
    }

    /**
     * Applies a clip after moving it by the transform, then concatenates the same transform onto
     * the canvas so that later drawing shares the clip's space.
     */
    protected final static boolean applyClipWithTransform(Canvas useCanvas,
                                                          AffineMatrix transform, ClipPath clip)
    {

        boolean rectSetOK = true;

        if (clip != null) {

            /** apply transform to clip if required */
            if (transform != null) {
                // The clip is cloned before it is transformed, so the caller's clip object is left
                // as it was.
                clip = clip.clone();
                clip.applyTransform(transform);

            }

            // Clipping happens before the transform is concatenated, which is why the clip was
            // transformed by hand above.
            rectSetOK = CanvasRenderer2.applyClip(useCanvas, clip);
        }

        // The transform is concatenated even when the clip came out empty; callers return early on
        // false and rely on their own restore.
        if (transform != null) {
            useCanvas.concat(toMatrix(transform));
        }

        return rectSetOK;
    }

    /**
     * render an image using option to do any scaling or offset
     */
    protected final Bitmap renderImage(ImageCodec decoder, PictureShape maskObject, RectF heightArgs, Rect widthArgs, ColorFill whiteReplacement, ColorFill blackReplacement)
    {

        // prepareImage, supplied by the subclass, works out the bitmap size and placement from the
        // target rectangles.
        BitmapLimits limits = prepareImage(canvas, heightArgs, widthArgs, decoder);

        MutableBitmapHelper image = decodeImage(decoder, limits, whiteReplacement, blackReplacement);

        if (image != null) {
            if (maskObject != null) {
                // The mask changes alpha only, so colour replacements done while decoding are
                // kept.
                applyMask(image, maskObject, limits);
            }

            return image.bitmap;
        }

        return null;
    }

    /**
     * Builds one path from all the rectangles of a polygon, then moves it with the polygon's
     * transform; a null polygon gives an empty path, which clips everything away.
     */
    protected final static Path toClipPath(PolygonShape polygon)
    {

        java.util.Vector rectClips;
        android.graphics.Matrix adjust;
        Path clips = new Path();

        if (polygon != null) {
            rectClips = polygon.getRects();

            for (int i = 0; i < rectClips.size(); i++) {
                ClipRect possibleRect = (ClipRect) rectClips.elementAt(i);
                // Each rectangle is stored as left, top and size, so the right and bottom edges
                // are worked out here.
                clips.addRect(possibleRect.left, possibleRect.top, possibleRect.left + possibleRect.width, possibleRect.top + possibleRect.height, Path.Direction.CW);
            }

            // The transform is applied once to the whole path after every rectangle has been
            // added.
            adjust = toMatrix(polygon.getTransform());
            clips.transform(adjust);
        }

        return clips;

    }

    /**
     * convert Android Matrix to AffineMatrix
     */
    protected final static synchronized AffineMatrix fromMatrix(android.graphics.Matrix matrix)
    {

        // A null matrix leaves the new AffineMatrix at whatever its no-argument constructor gives.
        AffineMatrix transform = new AffineMatrix();

        if (matrix != null) {
            // getValues writes all nine slots of the shared array; the method is synchronized on
            // the class, as is toMatrix, so two threads never use the array together.
            matrix.getValues(matrixValues);

            // Only the six affine slots are copied, in the same order toMatrix writes them, so the
            // two conversions undo each other.
            transform.m00 = matrixValues[0];
            transform.m10 = matrixValues[1];
            transform.m02 = matrixValues[2];
            transform.m01 = matrixValues[3];
            transform.m11 = matrixValues[4];
            transform.m12 = matrixValues[5];
        }

        return transform;

    }

    /**
     * convert AffineMatrix to Android Matrix
     */
    public final static synchronized Matrix toMatrix(AffineMatrix transform)
    {

        // A null transform returns a new Matrix, which Android starts as the identity.
        Matrix matrix = new Matrix();

        if (transform != null) {
            // Only the first six slots are written; the last three keep what the shared array
            // already holds.
            matrixValues[0] = transform.m00;
            matrixValues[1] = transform.m10;
            matrixValues[2] = transform.m02;
            matrixValues[3] = transform.m01;
            matrixValues[4] = transform.m11;
            matrixValues[5] = transform.m12;

            matrix.setValues(matrixValues);
        }

        return matrix;

    }

    /**
     * convert rectangle to Android Rect
     */
    protected final static Rect toRect(ClipRect origRect)
    {

        Rect aRect = new Rect();

        if (origRect != null) {
            // A null rectangle gives a Rect of all zeros, which is empty.
            aRect.set(origRect.left, origRect.top, origRect.left + origRect.width, origRect.top + origRect.height);
        }

        return aRect;

    }

    /**
     * convert rectangle to Android RectF
     */
    protected final static RectF toRectF(Rectangle origRect)
    {

        // A null rectangle gives an empty RectF with all edges at zero.
        RectF aRect = new RectF();

        if (origRect != null) {
            aRect.set(origRect.x, origRect.y, origRect.x + origRect.width, origRect.y + origRect.height);
        }

        return aRect;

    }

    /**
     * convert path to Android Path before rendering
     */
    protected final static Path toPath(VectorPath d)
    {

        /**
         * set path
         */
        Path path = BaseCanvasRenderer.toPath(PrintDriver.toPath(d));
        // placed by its own transform, as the clip paths that applyClipWithTransform transforms
        if (d.getTransform() != null) {
            path.transform(toMatrix(d.getTransform()));
        }
        return path;

    }

    /**
     * clip area to given shape
     */
    private final void clipToShape(ClipStream gs)
    {

        if (gs != null) {
            // The clip result is not checked, so a shape that clips everything away simply leaves
            // nothing drawable.
            Path path = toPath(gs.getPath());

            canvas.clipPath(path);
        }

    }

    /**
     * stroke the shape with the given colour, width, join, cap and dash pattern
     */
    protected final void drawStroke(ClipStream currentGS,
                                    ColorFill color, float strokeWidth, int lineJoin, int lineCap,
                                    int[] dashArray, int phase)
    {

        // Nothing is drawn without both a state and a colour.
        if ((currentGS == null) || color == null) {
            return;
        }

        StyledPaint paint = new StyledPaint(this);

        // The scale stays 1 when the path has no transform, so widths and dashes are used as
        // given.
        float scale = 1.0f;

        /**
         * scale for rotated shape
         */
        AffineMatrix at = currentGS.getPath().getTransform();
        if (at != null) {
            // sqrt of the absolute determinant is the average linear scale; a transform scaling by
            // 2 on both axes has determinant 4, so a 1.5 width becomes 3.
            scale = (float) Math.sqrt(Math.abs(at.getDeterminant()));
        }

        /**
         * set width and scale dash pattern to same
         */
        paint.setStrokeWidth(strokeWidth * scale);

        if (dashArray != null) {

            int len = dashArray.length;
            // The dash values are written twice so the array always has an even count, which
            // DashPathEffect needs; [2, 1, 4] becomes [2, 1, 4, 2, 1, 4] after scaling.
            float[] dash = new float[len + len];

            for (int i = 0; i < len; i++) {
                dash[i] = dashArray[i] * scale;
                dash[i + len] = dash[i];
            }

            // The phase is passed unscaled, unlike the dash lengths.
            paint.setPathEffect(new DashPathEffect(dash, phase));

        }

        Paint.Cap cap;
        // Cap codes: 1 gives round, 2 gives square, and any other value gives butt.
        switch (lineCap) {
            case 1:
                cap = Paint.Cap.ROUND;
                break;
            case 2:
                cap = Paint.Cap.SQUARE;
                break;
            default:
                cap = Paint.Cap.BUTT;
                break;
        }

        Paint.Join join;
        // Join codes: 1 gives round, 2 gives bevel, and any other value gives miter.
        switch (lineJoin) {
            case 1:
                join = Paint.Join.ROUND;
                break;
            case 2:
                join = Paint.Join.BEVEL;
                break;
            default:
                join = Paint.Join.MITER;
                break;
        }

        paint.setStrokeJoin(join);

        paint.setStrokeCap(cap);

        // Stroke style is chosen here so drawShapeStyled outlines the path rather than filling it.
        drawShapeStyled(
                currentGS, color, paint, Paint.Style.STROKE);

    }

    /**
     * Subclasses fill the state's shape; drawDefault calls this with both colours null.
     */
    protected abstract void drawFilled(ClipStream currentGS, ColorFill componentColor, ColorFill strokeColorComponents);

    /**
     * fill using palette color
     */
    protected final void drawShapeStyled(ClipStream currentGS,
                                         ColorFill color, StyledPaint paint, Paint.Style fillMode)
    {

        // The paint passed in is changed in place, so callers should not expect it to keep its
        // earlier colour or style.
        if (currentGS == null || color == null) {
            return;
        }

        /**
         * paint as need
         */
        paint.setColor(color.getColor());
        paint.setStyle(fillMode);
        /**
         * and draw!
         */
        fillShape(currentGS, paint);

    }

    /**
     * work out the limits for decoding an image onto the canvas
     */
    protected abstract BitmapLimits prepareImage(Canvas useCanvas, RectF rectF, Rect rect, ImageCodec decoder);

    /**
     * Subclasses draw one text run; recordPicture calls this while this.canvas points at the
     * recording canvas.
     */
    public abstract void drawTextElement(
            TextRunItem t);

    /** handle any stroke within the text */

    protected final void drawTextStroke(TextRunItem t,
                                        EffectShape textRecord, Typeface customTypeface)
    {

        /**
         * get the text paint
         */
        StrokeAttributes borderInfo = t.getStrokeAttributes();

        // Nothing is drawn without stroke settings or a stroke paint.
        if (borderInfo == null) {
            return;
        }

        FillPaint paint = borderInfo.getPaint();

        if (paint == null) {
            return;
        }

        // Only paint type 0 is drawn, and it is treated as a ColorFill; any other type leaves the
        // text unstroked.
        switch (paint.getType()) {
            case 0:

                //save matrix etc
                canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);

                /**
                 * create a paint object to
                 * paint the text on the canvas
                 */
                StyledPaint paintText = createTextPaint(textRecord, customTypeface,
                        Paint.Style.STROKE, borderInfo.getMiterLimit());
                paintText.setColor(((ColorFill) paint).getColor());

                drawText(t, paintText);

                //restore matrix etc
                canvas.restore();


                break;
        }

    }

    protected final void drawTextFill(TextRunItem t,
                                      EffectShape textRecord, StyledPaint paintText)
    {

        /**
         * fill as required
         */
        FillPaint fill = t.getPaint();
        // Nothing is drawn when the run has no fill paint.
        if (fill == null) {
            return;
        }

        // As with strokes, only type 0 is drawn and its paint is read as a ColorFill; the caller's
        // paint has its colour set in place.
        switch (fill.getType()) {
            case 0:


                //save matrix etc
                canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);

                /**
                 * work out paint
                 */
                paintText.setColor(((ColorFill) fill).getColor());

                /**
                 * draw the text
                 */
                drawText(t, paintText);

                //restore matrix etc
                canvas.restore();

                break;

        }

    }

    private final void drawText(TextRunItem t, StyledPaint paintText)
    {

        // Clipping and the run's transform are applied first; when the clip comes out empty
        // nothing is drawn and marked is not set.
        if (t == null || !applyClipWithTransform(canvas, t.getClip(), t.getStyle())) {
            return;
        }

        /** set currentTextStyle and ascent */
        EffectShape currentTextStyle = getCachedText((EffectShape) t.getTextStyle());

        FontFace currentFont = currentTextStyle.getFontFace();

        String text = t.getString();

        float x = t.getX();
        float y = t.getY();

        // The y position is moved by the style's getItalicAngle value before drawing.
        y += currentTextStyle.getItalicAngle();

        // The font class picks the drawing method: JobWriter fonts use Android text drawing, the
        // three bitmap kinds use 1-bit glyphs, and Type3FontData uses recorded glyph commands.
        if (currentFont instanceof JobWriter) {
            canvas.drawText(text, x, y, paintText);

        } else if (currentFont instanceof FontData
                || currentFont instanceof CachedFont
                || currentFont instanceof LazyFontReference) {
            drawBitmapText(text, x, y, paintText);

        } else if (currentFont instanceof Type3FontData) {

            try {
                float ascent = currentTextStyle.getAscent2();
                // Type3 glyphs are scaled by the style ascent itself, not by the dpi-scaled paint
                // size.
                drawGlyphText(text, x, y, ascent,
                        (Type3FontData) currentFont, paintText);
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }

        // Set once the clip passed, even when the font is none of the listed kinds and nothing was
        // drawn.
        marked = true;
    }

    /**
     * create paint with settings needed for this text
     */
    protected final StyledPaint createTextPaint(
            EffectShape displayValues, Typeface customTypeface,
            Paint.Style mode, float miterLimit)
    {

        // Linear text keeps glyph placement from being rounded to whole pixels at each size.
        StyledPaint paintText = new StyledPaint(this);

        paintText.setLinearText(true);
        paintText.setTypeface(customTypeface);

        float ascent = displayValues.getAscent2();
        // Ascent is in points, so dpi / 72 gives pixels; ascent 12 at 144 dpi gives size 24.
        paintText.setTextSize((ascent * dpi / 72));

        SkewSettings cmap = displayValues.getCmapTable();
        if (cmap != null) {
            float spc = cmap.getOffset();

            // A nonzero offset widens the glyph outline in proportion to the text size.
            if (spc != 0) {
                if (mode == Paint.Style.FILL) {
                    // Plain fill gains a stroke of width offset times size, for example 0.02 × 24
                    // = 0.48, so the style becomes fill-and-stroke.
                    paintText.setStrokeWidth(spc * paintText.getTextSize());
                    mode = Paint.Style.FILL_AND_STROKE;

                } else if (mode == Paint.Style.FILL_AND_STROKE) {
                    // For fill-and-stroke the miter limit is added on top of the scaled offset.
                    paintText.setStrokeWidth(spc * paintText.getTextSize() + miterLimit);

                } else if (mode == Paint.Style.STROKE) {
                    // For stroke only, fake bold is used instead of a wider stroke.
                    paintText.setFakeBoldText(true);
                }
            }

            // The skew is set whenever the table exists, even when the offset is 0.
            paintText.setTextSkewX(-(float) cmap.getTangent());

        }

        // The mode may have been changed from FILL above, so it is set only now.
        paintText.setStyle(mode);

        return paintText;

    }

    /**
     * work out the visible clip area of the Canvas
     */
    protected static RectF getClipRectF(Canvas canvas)
    {

        // Mapping the vector (1, 1) through the canvas matrix gives its x and y scale factors.
        Matrix drawMatrix = canvas.getMatrix();
        float[] p2 = new float[2];
        p2[0] = 1;
        p2[1] = 1;
        drawMatrix.mapVectors(p2);

        // xx and yy are chosen so that, after scaling, one canvas unit is half a device pixel;
        // with a matrix scale of 2, xx is 0.25.
        float xx = .5f / p2[0];
        float yy = .5f / p2[1];

        canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG);

        // The integer clip bounds are read in this finer space, so they are rounded out to
        // half-pixel steps instead of whole canvas units.
        canvas.scale(xx, yy);
        Rect bounds = canvas.getClipBounds();

        // Restoring straight away keeps the probe scale off the canvas.
        canvas.restore();

        /** if box is valid use it */
        RectF clipBox;
        // All-zero bounds fall back to the unscaled clip, grown by half a unit on each side.
        if (bounds.bottom == 0 && bounds.top == 0 && bounds.right == 0 && bounds.left == 0) {
            clipBox = new RectF(canvas.getClipBounds());
            clipBox.inset(-0.5f, -0.5f);
        } else {
            clipBox = new RectF();

            // The bounds are turned back into canvas units with half a step of padding on each
            // side; with xx 0.25, a left of 40 becomes 0.25 × 39.5 = 9.875.
            clipBox.left = xx * (bounds.left - .5f);
            clipBox.right = xx * (bounds.right + .5f);
            clipBox.top = yy * (bounds.top - .5f);
            clipBox.bottom = yy * (bounds.bottom + .5f);
        }
        return clipBox;

    }

    /**
     * record Picture into memory using settings passed in
     */
    public final Picture recordPictureScaled(float w, float h,
                                             Vector formContent, StyledPaint textPaint)
    {


        // Records at the given size with a unit scale on the recording canvas, so commands are
        // drawn in the same units as the size.
        return recordPicture(w, h, 1, 1, formContent, textPaint);

    }

    protected final Picture recordPictureUnit(float w, float h,
                                              Vector formContent)
    {

        // Records into a picture of ceil(w) by ceil(h) whose canvas is scaled by w and h, so
        // commands are given in a unit square.
        return recordPicture(1, 1, w, h, formContent, null);

    }

    protected final Picture recordPicture(float xscale, float yscale,
                                          float w, float h, Vector formContent, StyledPaint textPaint)
    {

        Picture newPic = new Picture();

        // The picture size is rounded up, so a 2.3 by 1.1 area records as 3 by 2.
        Canvas c = newPic.beginRecording((int) Math.ceil(w * xscale), (int) Math.ceil(h * yscale));

        // The recording canvas is scaled by w and h.
        c.scale(w, h);
        Canvas oldCanvas = this.canvas;
        // The field is swapped so that drawElement and drawTextElement, which draw to this.canvas,
        // write into the recording.
        this.canvas = c;

        ColorFill color;
        // When a text paint is given, its colour replaces every solid fill below, so glyph
        // commands take the text colour.
        if (textPaint != null) {
            color = new ColorFill();
            color.setColor(textPaint.getColor());
        } else {
            color = null;
        }

        /**
         * draw each command onto the recording canvas
         */
        try {

            Object nextObject;
            ClipStream gs;
            TextRunItem text;
            FillPaint oldFill;
            Enumeration _commands = formContent.elements();

            // go through drawing all commands
            while (_commands.hasMoreElements()) {
                nextObject = _commands.nextElement();

                if (nextObject instanceof ClipStream) {
                    gs = (ClipStream) nextObject;
                    oldFill = gs.getPaint();
                    // Only ColorFill paints are swapped; oldFill is set to null otherwise, which
                    // marks that there is nothing to put back.
                    if (oldFill instanceof ColorFill && color != null) {
                        gs.setPaint(color);
                    } else {
                        oldFill = null;
                    }

                    drawElement(gs);
                    // The element's own paint is put back so the shared command list keeps its
                    // colours for the next use.
                    if (oldFill != null) {
                        gs.setPaint(oldFill);
                    }

                } else if (nextObject instanceof TextRunItem) {
                    gs = (ClipStream) nextObject;
                    text = (TextRunItem) nextObject;
                    oldFill = gs.getPaint();
                    if (oldFill instanceof ColorFill && color != null) {
                        gs.setPaint(color);
                    } else {
                        oldFill = null;
                    }

                    drawTextElement(text);
                    if (oldFill != null) {
                        gs.setPaint(oldFill);
                    }

                } else {
                    // Any other command type stops recording; the finally block still ends the
                    // picture and restores the canvas.
                    throw new UnsupportedOperationException();
                }
            }

        } finally {
            // Ending the recording and restoring the canvas happen even when a draw throws, so
            // this renderer is not left drawing into the picture.
            newPic.endRecording();
            this.canvas = oldCanvas;
        }
        return (newPic);
    }

    public abstract void drawElement(ClipStream gs);

    protected void drawLinearGradient(ClipStream currentGS, RectangleRecord colorRectangle)
    {

        // The gradient runs from the left-top corner to the right-bottom corner of the rectangle.
        float[] points = {colorRectangle.getLeft(), colorRectangle.getTop(), colorRectangle.getRight(), colorRectangle.getBottom()};

        AffineMatrix at = currentGS.getPath().getTransform();
        if (at != null) {
            // The ends are moved by the path transform, so the gradient follows the shape's
            // placement.
            at.transformArrayInPlace(points);
        }

        // CLAMP repeats the end colours past the two ends.
        LinearGradient l = new LinearGradient(points[0], points[1], points[2], points[3], colorRectangle.getPrimaryColor(), colorRectangle.getSecondaryColor(), Shader.TileMode.CLAMP);

        StyledPaint pt = new StyledPaint(this);
        pt.setShader(l);

        fillShape(currentGS, pt);

    }

    protected void drawRadialGradient(ClipStream currentGS, CircleRecord colorCircle)
    {

        float[] points = {colorCircle.getCenterX(), colorCircle.getCenterY()};
        float radius = colorCircle.getRadius();

        AffineMatrix at = currentGS.getPath().getTransform();
        if (at != null) {
            at.transformArrayInPlace(points);
            // The radius is scaled by the average scale of the transform; a determinant of 9
            // triples it.
            radius *= Math.sqrt(Math.abs(at.getDeterminant()));
        }

        // Outside the radius, CLAMP keeps the secondary colour.
        RadialGradient l = new RadialGradient(points[0], points[1], radius, colorCircle.getPrimaryColor(), colorCircle.getSecondaryColor(), Shader.TileMode.CLAMP);

        StyledPaint pt = new StyledPaint(this);
        pt.setShader(l);

        fillShape(currentGS, pt);

    }

    protected final void drawPattern(ClipStream currentGS, StyledPointShape pattern)
    {

        if (currentGS == null || pattern == null) {
            return;
        }

        Vector _commands = pattern.getPoints();
        // An empty or missing command list draws nothing, and the canvas is not saved.
        if (_commands == null || _commands.size() <= 0) {
            return;
        }

        // Only the clip is saved, because the tiles below are drawn with their own save and
        // restore.
        canvas.save(Canvas.CLIP_SAVE_FLAG);

        clipToShape(currentGS);

        // The clip bounds limit which tiles are drawn.
        Rect bounds = canvas.getClipBounds();

        //get untransformed size from matrix
        float[] values = new float[9];
        AffineMatrix afm = pattern.getTransform();
        Matrix matrix = toMatrix(afm);
        matrix.getValues(values);

        //remove position and use to scale xy
        values[Matrix.MTRANS_Y] = 0;
        // Clearing the translation leaves only scale and skew, so the mapped point gives the tile
        // size without the pattern's position.
        values[Matrix.MTRANS_X] = 0;
        float[] xy = new float[2];
        xy[0] = pattern.getOriginX();
        xy[1] = pattern.getOriginX();
        matrix.setValues(values);
        matrix.mapPoints(xy);

        // The absolute value keeps tile sizes positive under a flipped transform; a scale of 2
        // with origin 10 gives tiles of 20.
        float width = Math.abs(xy[0]);
        float height = Math.abs(xy[1]);

        /*
         * draw to picture
         */
        Picture p = recordPictureUnit(width, height, _commands);

        // Bounds of 50 to 90 with width 20 give a box of 30 to 110, so tiles start at x 40, 60, 80
        // and 100.
        RectF box = new RectF(bounds.left - width, bounds.top - height, bounds.right + width, bounds.bottom + height);

        // Tiling starts from 0 and skips positions before the box, so tiles stay aligned to the
        // origin whatever the clip; the box is grown by one tile on each side so partly
        // visible tiles at the edges are drawn.
        for (float y = 0; y < box.bottom; y += height) {
            if (y < box.top) {
                continue;
            }

            for (float x = 0; x < box.right; x += width) {
                if (x < box.left) {
                    continue;
                }

                // Each tile is translated under its own save so the offsets do not add up.
                canvas.save();

                canvas.translate(x, y);

                p.draw(canvas);

                canvas.restore();


            }
        }

        // This restore matches the clip save above and removes the shape clip.
        canvas.restore();


    }

    protected final void drawDefault(
            ClipStream currentGS)
    {

        // Passing null for both colours leaves the choice of colours to the subclass's drawFilled.
        drawFilled(currentGS, null, null);
    }

    /**
     * return a matching cached text style, or the one passed in
     */
    protected final EffectShape getCachedText(EffectShape val)
    {

        // A linear search using equals, so the stored object is returned when an equal style has
        // been remembered; nothing is added here.
        Iterator ii = recentTexts.iterator();

        EffectShape value = val;
        EffectShape current;

        while (ii.hasNext()) {
            current = (EffectShape) ii.next();

            if (current.equals(value)) {
                return current;
            }

        }

        return value;
    }

    /**
     * store setText elements so we save time creating them
     */
    protected void rememberText(EffectShape possibleNew)
    {

        // A style already held is removed and added again at the end, so it becomes the most
        // recent.
        int ID = recentTexts.indexOf(possibleNew);

        if (ID == -1) {
            // The oldest entry is dropped only once more than recentLimit styles are held, so the
            // list peaks at five entries with a limit of 4.
            if (recentTexts.size() > recentLimit) {
                recentTexts.remove(0);
            }
        } else {
            recentTexts.remove(ID);
        }

        recentTexts.add(possibleNew);


    }

    public static void clearCaches()
    {

        // The font registry is not cleared here.
        textCache.clear();

        patternCache.clear();

    }

    protected static final void applyMask(MutableBitmapHelper current,
                                          PictureShape mask,
                                          BitmapLimits limits)
    {

        // The mask image is decoded here and its gray values become the alpha of the image pixels.
        ImageCodec ccittCompression = mask.getContainer();

        int imageHeight = current.bitmap.getHeight(), imageWidth = current.bitmap.getWidth();

        Rect maskBounds = toRect(mask.getShape());
        // Differing sizes are only logged; RasterSpan still maps between the two.
        if (maskBounds.width() != limits.bounds.width() || maskBounds.height() != limits.bounds.height()) {
            Logger2.logMessage("Mask and image rectangles not the same size");
        }

        int[] rowPixels = new int[imageWidth];

        int maskRow;
        int lastRow, row;
        int tmp;

        // Grey at 8 bits gives one byte per mask sample, so one row is d.width bytes.
        ccittCompression.setColorSpace("GRAY");
        ccittCompression.setBitDepth(8);

        // mask values are inverted when the transform type is 0
        boolean defaultMask = (ccittCompression.getTransformType() != 0);

        // get array of data
        InputStream str = ccittCompression.getStream(3);

        /**
         * code to scale and copy pixels
         */
        byte[] rawData;

        try {
            /**
             * get image data
             */
            ImageHeader d = ccittCompression.getDimensions();
            // One row buffer is reused for every mask row read.
            rawData = new byte[d.width];

            int scaleValue = limits.scale;

            Rect imageBounds = limits.bounds;

            //compute row and col scaling
            RasterSpan rowScale = new RasterSpan(imageBounds.top, imageBounds.bottom, limits.origin.y, maskBounds.top, maskBounds.bottom, d.height, imageHeight, scaleValue);
            // Each span maps image rows or columns to mask positions, giving the first and end
            // index, a start position and a step.
            RasterSpan colScale = new RasterSpan(imageBounds.left, imageBounds.right, limits.origin.x, maskBounds.left, maskBounds.right, d.width, imageWidth, scaleValue);

            float currentY = rowScale.position;
            lastRow = -1;

            // Only image rows from firstBlock up to blockCount are masked; others keep their
            // pixels.
            for (row = rowScale.firstBlock; row < rowScale.blockCount; row++) {

                float currentX;
                int scaledY = (int) currentY;
                currentX = colScale.position;

                // clamp to the rows of the mask
                maskRow = Math.max(Math.min(scaledY, rowScale.lastValue), rowScale.startValue);

                // The stream can only go forward, so a repeated or lower mask row reuses the last
                // row read.
                if (maskRow > lastRow) {
                    // Rows between are skipped; for example, from row 2 to row 5 the two rows 3
                    // and 4 are skipped, 2 × width bytes, before row 5 is read.
                    if (maskRow > lastRow + 1) {
                        AlphaBlendStream.skipFully(str, (long) (maskRow - lastRow - 1) * d.width);
                    }
                    AlphaBlendStream.readRow(str, rawData);
                    lastRow = maskRow;
                }

                //get line
                current.bitmap.getPixels(rowPixels, 0, imageWidth, 0, row, imageWidth, 1);
                // Tracks whether any pixel changed, so unchanged rows are not written back.
                boolean resetData = false;

                for (int j1 = colScale.firstBlock; j1 < colScale.blockCount; j1++) {

                    int scaledX = (int) currentX;

                    // The column is clamped to the mask's range, like the row.
                    int ptr = Math.max(Math.min(scaledX, colScale.lastValue), colScale.startValue);
                    //invert for mask
                    tmp = ((rawData[ptr] ^ (defaultMask ? 0 : 0xffffffff)) & 255);

                    // use mask value as alpha
                    if (tmp < 0xff) {
                        // A value of 255 is fully opaque and leaves the pixel as it was; for
                        // transform type 0, a byte of 0x40 is inverted to 191.
                        resetData = true;
                        int col = rowPixels[j1];
                        int oldR = Color.red(col);
                        int oldG = Color.green(col);
                        int oldB = Color.blue(col);

                        // The colour channels are kept and only alpha is replaced by the mask
                        // value.
                        rowPixels[j1] = Color.argb(tmp, oldR, oldG, oldB);
                    }

                    // X advances by the span's step, so one mask column can serve several image
                    // columns, or columns can be skipped.
                    currentX += colScale.blockDelta;
                }

                if (resetData) {
                    // The bitmap is made mutable before setPixels, which Android does not allow on
                    // an immutable bitmap.
                    current.makeMutable();
                    //reset line
                    current.bitmap.setPixels(rowPixels, 0, imageWidth, 0, row, imageWidth, 1);
                }

                // Y advances the same way, so several image rows can map to one mask row.
                currentY += rowScale.blockDelta;

            }

        } catch (IOException e1) {
            // A read failure is logged and stops masking, leaving the rows not yet processed
            // unmasked.
            Logger2.logException(e1);
        } finally {
            try {
                // The mask stream is closed whether or not reading succeeded.
                str.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }

    }

}
