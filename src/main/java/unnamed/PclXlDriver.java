/*
 * Converts drawing elements into a binary page-description stream, with every byte passing through
 * writeByte, writeOpcode or writeBytes. A document begins with writePage, which writes the job
 * header once. The first drawing call on a page runs startPage, end closes the page, and flush
 * writes the trailer, so calls run writePage, the writeTo calls, end, then flush. Colour, clip,
 * transform, line style, font and scale live in the PclXlState held in gs; most setters write
 * bytes only when gs reports a different value, and saveState and restoreState keep copies of it
 * on a stack. Fonts, dither tiles and texture tiles are downloaded once and then selected by
 * index.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Stack;
import java.util.Vector;

public class PclXlDriver extends PrintDriver {

    /**
     * Shared font table built once by loadFonts: built-in fonts first at indices 0 to
     * builtinFontCount() - 1, then user fonts, so a rendering-0 descriptor's glyphIndex picks its
     * entry.
     */
    public static FontInfo2[] fonts;
    /**
     * Replaced with a new tile printer by each writeDocumentHeader; ensurePattern reads its
     * patternBits, 32 words per alpha level.
     */
    private static FillPattern ditherPatterns;
    /**
     * Loaded once by loadFonts; entry i here has font index i.
     */
    private static FontFile3[] builtinFonts;
    /**
     * Loaded once by loadFonts when useUserFonts is set; entry j here has font index
     * builtinFontCount() + j.
     */
    private static PfrFontFile[] userFonts;
    /**
     * Resolution written on both axes in the session header, and the divisor in getDeviceScale.
     */
    private static int resolution = 600;
    /**
     * Encodes texture tiles into pixel bytes for ensureTextureImage.
     */
    private static final Renderer2 patternRenderer = ConfigHolder.getSharedConfig();
    /**
     * Read only by loadFonts, and only while userFonts has not been loaded yet.
     */
    public static boolean useUserFonts = true;
    /**
     * Taken from the page writer in writePage; startPage uses it for the media attribute and binds
     * it into the new gs.
     */
    private GlyphEntry pageSetup;
    /**
     * Taken from pageWriter.isVisible in writePage; startPage uses it for the duplex binding value
     * and the orientation attribute.
     */
    private boolean reversed;
    /**
     * Next index handed to a newly built font for a descriptor that is not rendering 0; starts at
     * paletteCount() and grows by one for each new cache key.
     */
    private int nextFontIndex;
    /**
     * Refreshed by startPage from the job options; when set, colours and images go out as three
     * components in colour space 2, otherwise as gray.
     */
    private boolean colorMode;
    /**
     * These three are set by setupImageFormat for the image being sent and read right after by
     * drawImageObject.
     */
    private boolean palettedImage;
    private int bitDepth;
    private int colorComponents;
    /**
     * Per-driver font objects by font index, filled lazily by createFontInstance and sized by
     * ensureInitialized.
     */
    private TextLayoutSink[] cachedObjects;
    /**
     * True from writeDocumentHeader until flush writes the trailer.
     */
    private boolean started = false;
    /**
     * Copies of gs pushed by saveState and popped by restoreState.
     */
    private final Stack stack = new Stack<>();
    /**
     * Font objects for descriptors other than rendering 0, keyed by descriptor.buildCacheKey().
     */
    private final HashMap patternMap = new HashMap<>();
    // font resources downloaded from files, by font key, disposed on close
    private final HashMap cachedFonts = new HashMap<>();
    /**
     * Lets ensureInitialized size the font cache only once per driver.
     */
    private boolean initialized = false;
    /**
     * True between startPage and end; the drawing calls open a page first when it is false.
     */
    private boolean pageOpen = false;
    private final OutputStream sink = null;
    // last colour downloaded for each shading pattern, offset by one so that 0 means none
    private int[] shadePatternColors = null;
    /**
     * Texture ids already downloaded, oldest first; recreated for each document in
     * writeDocumentHeader.
     */
    private Vector downloadedPatterns = null;
    /**
     * Holds one encoded number; every numeric writer fills it and sends it before the next call
     * refills it.
     */
    private final byte[] scratch = new byte[4];
    /**
     * Language name placed in the job header by buildHeader.
     */
    private final String language;
    /**
     * Current graphics state; startPage replaces it with a fresh one and restoreState swaps in the
     * popped copy.
     */
    private PclXlState gs;

    /**
     * A null language falls back to the default name; gs starts at scale 1 until startPage builds
     * the state for the page.
     */
    public PclXlDriver(final String language) {
        if (language == null) {
            this.language = "PCLXL";
        } else {
            this.language = language;
        }
        this.gs = new PclXlState(1.0f, 1.0f);
    }

    /**
     * Draws a styled path. When the fill is of kind 0 or 4 (and not masked by an image) and the
     * stroke kind is 0 or 4, one path is written with its fill and stroke settings and painted by
     * the single byte 134. Any other fill clips to the outline and draws the gradient or image
     * inside it, then handles the stroke separately. The flag b is true when no state save is
     * pushed, which makes setClipPath replace the clip outright.
     */
    @Override
    public final void writeTo(final PathBuilder element) throws IOException {
        // Cleared below when the fill or the stroke needs the clip-and-draw route.
        boolean simple = true;
        final GlyphPath styledPath = (GlyphPath) element;
        final Matrix2D matrixFor = element.getTransform();
        // matrixFor2 is the transform the outline itself is rendered under; matrixFor only goes
        // into the copy of the clip.
        final Matrix2D matrixFor2 = StyleUtil.resolveColor(element, element.getBounds());
        if (!this.pageOpen) {
            this.startPage();
        }
        // Every path starts from page index 252, colour space 0 and palette index 0; each call
        // writes nothing when gs already holds that value.
        this.setPageIndex(252);
        this.setColorSpace(0);
        this.setPaletteIndex(0);
        boolean b;
        // When a save is pushed, b is false so setClipPath adds to the saved clip instead of
        // clearing it; the state is popped at the end.
        if (this.gs.needsSave()) {
            this.saveState();
            b = false;
        } else {
            b = true;
        }
        final Path path = styledPath.getBounds();
        if (path != null) {
            ShapeCollection clip = element.getClipShapes();
            // The element's transform is added to the clone returned here, not to the collection
            // the element holds.
            if (clip != null && matrixFor != null) {
                clip = clip.clone();
                clip.addPicture(matrixFor);
            }
            GraphicsColor fill = styledPath.getFill();
            final PathSegment pathSegment = styledPath.getStroke();
            ShapeList clip2 = null;
            byte b2 = 0;
            byte b3;
            GraphicsColor mask;
            if (fill != null) {
                mask = styledPath.getMask();
                b3 = fill.getKind();
                // An image mask sends the fill down the image route whatever its own kind, while
                // b3 keeps that own kind for choosing the colour later. Example: a solid fill
                // (kind 0) with an image mask gives b2 = 3 and b3 = 0.
                if (mask != null && mask instanceof ImageObject) {
                    b2 = 3;
                } else {
                    b2 = b3;
                }
            } else {
                b3 = 0;
                mask = null;
            }
            // Dash, join and cap are written before any path bytes so they are in place when the
            // path is painted.
            if (pathSegment != null) {
                this.setDashArray(pathSegment.getDashArray(), pathSegment.getDashPhase());
                this.setLineJoin(pathSegment.getLineJoin());
                this.setLineCap(pathSegment.getDashLength());
            }
            if (fill != null && b2 != 0 && b2 != 4) {
                simple = false;
            }
            if (pathSegment != null) {
                final byte kind = pathSegment.getPattern().getKind();
                if (kind != 0 && kind != 4) {
                    simple = false;
                }
            }
            // Without a fill, setEvenOddFill writes the byte-99 setting that setSolidColor uses
            // for colours, with attribute 4 at 0 instead; without a stroke, setNonZeroFill does
            // the same with attribute 5 for the byte-121 setting that setColor uses.
            if (simple) {
                this.setClipPath(clip, b);
                try {
                    this.setTransform(matrixFor2);
                    // A failed path render is logged and the fill, stroke and paint bytes still go
                    // out.
                    this.renderPath(path);
                } catch (PathStateException ex) {
                    Log.error(ex);
                }
                if (fill != null) {
                    this.applyFill(fill, styledPath.getPathType(), false);
                } else {
                    this.setEvenOddFill();
                }
                if (pathSegment != null) {
                    this.applyStroke(pathSegment, false);
                } else {
                    this.setNonZeroFill();
                }
                this.writeByte(134);
            } else {
                boolean filled;
                if (fill != null) {
                    // b2 chooses the route; filled records whether the outline is already current,
                    // so the stroke step below does not render it again.
                    switch (b2) {
                        case 0:
                        case 4:
                            this.setClipPath(clip, b);
                            this.drawShapeWithFill(fill, matrixFor2, path, (byte) 0);
                            filled = true;
                            break;
                        case 1:
                        // Gradient fills become a clip: the outline is added as one more group to
                        // a copy of the element's clip, and renderShape draws the gradient within
                        // it.
                        case 2: {
                            ShapeCollection create;
                            if (clip != null) {
                                create = clip.clone();
                            } else {
                                create = ShapeCollections.create();
                            }
                            final Matrix2D gradientTransform = element.getTransform();
                            clip2 = this.toShapeList(path, matrixFor2);
                            create.addGroup(clip2);
                            this.setClipPath(create, b);
                            this.renderShape(element, fill, gradientTransform);
                            filled = false;
                            break;
                        }
                        // Image fills draw through a clip built from the element's clip, the
                        // outline and, where available, a shape traced from the image or its mask.
                        case 3: {
                            Matrix2D matrixFor3 = StyleUtil.resolveColor(element, styledPath.getFill());
                            ShapeCollection create;
                            if (clip != null) {
                                create = clip.clone();
                            } else {
                                create = ShapeCollections.create();
                            }
                            RowLayout clipGroup = null;
                            boolean colorSet = false;
                            // With no mask, traceBright may return a shape of the image's bright
                            // areas; it joins the clip under the image's own transform.
                            if (mask == null && fill instanceof ImageObject) {
                                clipGroup = ((ImageObject) fill).getContainer().traceBright();
                                if (clipGroup != null) {
                                    clipGroup.setExtra(((ImageObject) fill).buildTransform());
                                    create.addShape(clipGroup);
                                }
                            }
                            if (mask != null && mask instanceof ImageObject) {
                                if (fill instanceof ImageObject) {
                                    final ImageObject imageElement = (ImageObject) fill;
                                    final ImageObject imageElement2 = (ImageObject) mask;
                                    final PhotoDecoder source = imageElement2.getContainer();
                                    // A 1-bit mask is traced into black runs that join the clip; a
                                    // deeper mask is merged into the fill image, whose bounds are
                                    // reset to the merged size, so a merged 640 by 480 image gets
                                    // bounds 0, 0, 640, 480.
                                    if (source.getBitDepth() == 1) {
                                        clipGroup = PhotoDecoder.traceBlackRuns(source);
                                        clipGroup.setExtra(imageElement2.buildTransform());
                                        create.addShape(clipGroup);
                                    } else {
                                        final PhotoDecoder masked = PhotoDecoder.combine(imageElement.getContainer(), imageElement2.getContainer());
                                        imageElement.setContainer(masked);
                                        final Resolution dimensions = masked.getResolution();
                                        imageElement.setBounds(new Bounds(0, 0, dimensions.width, dimensions.height));
                                    }
                                } else {
                                    // A non-image fill with an image mask paints the mask image in
                                    // the fill's colour: the colour is set here, palette index 1
                                    // is chosen, and the mask, with its own resolved transform,
                                    // replaces fill for drawing.
                                    if (b3 == 0) {
                                        this.setSolidColor(((SolidColor) fill).getColor());
                                        colorSet = true;
                                    } else if (b3 == 4) {
                                        this.setPatternColor((PointArrayRecord) fill);
                                        colorSet = true;
                                    } else {
                                        colorSet = false;
                                    }
                                    this.setPaletteIndex(1);
                                    final GlyphPath maskShape = new GlyphPath();
                                    maskShape.setTransform(styledPath.getTransform());
                                    maskShape.setFill(mask);
                                    matrixFor3 = StyleUtil.resolveColor(maskShape, maskShape.getFill());
                                    fill = mask;
                                }
                            }
                            clip2 = this.toShapeList(path, matrixFor2);
                            create.addGroup(clip2);
                            this.setClipPath(create, b);
                            // colorSet keeps the colour chosen for a masked solid or texture fill
                            // from being replaced by colour 0.
                            if (!colorSet) {
                                this.setSolidColor(0);
                            }
                            this.drawImageObject((ImageObject) fill, matrixFor3);
                            // The traced clip shape is emptied once the image has been drawn.
                            if (clipGroup != null) {
                                clipGroup.clear();
                            }
                            filled = false;
                            break;
                        }
                        default:
                            throw new UnsupportedOperationException("Not supported yet.");
                    }
                } else {
                    filled = false;
                }
                // Stroke kinds 0 and 4 stroke the outline, rendering it first unless the kind 0 or
                // 4 fill left it current; kind 3 clips to the outline and draws the stroke image
                // inside it.
                if (pathSegment != null) {
                    final GraphicsColor fill2 = pathSegment.getPattern();
                    switch (fill2.getKind()) {
                        case 0:
                        case 4:
                            if (!filled) {
                                this.setClipPath(clip, b);
                                try {
                                    this.setTransform(matrixFor2);
                                    this.renderPath(path);
                                } catch (PathStateException ex) {
                                    Log.error(ex);
                                }
                            }
                            this.applyStroke(pathSegment, false);
                            break;
                        case 3: {
                            final Matrix2D matrixFor4 = StyleUtil.resolveColor(element, fill2);
                            this.setClipPath(clip, b);
                            // The outline converted for the fill is reused when there is one, so
                            // it is converted only once.
                            final ShapeList strokeArea = clip2 == null ? this.toShapeList(path, matrixFor2) : clip2;
                            final ShapeCollection create2 = ShapeCollections.create();
                            create2.addGroup(strokeArea);
                            this.setLineWidth(pathSegment.getLineWidth());
                            this.setClipPath(create2, false);
                            this.setSolidColor(0);
                            this.drawImageObject((ImageObject) fill2, matrixFor4);
                            break;
                        }
                        default:
                            throw new UnsupportedOperationException("Not supported yet.");
                    }
                }
            }
        }
        // Pops the state pushed at the start when gs still reports a save is needed; endPath then
        // writes its closing byte.
        if (this.gs.needsSave()) {
            this.restoreState();
        }
        this.endPath();
    }

    /**
     * Fills each segment as a solid-colour shape with fill rule 1, under the transform of the path
     * converted from it.
     */
    @Override
    protected final void fillSegments(final Collection collection) throws IOException {
        for (final ColorShape imageItem : (Collection<ColorShape>) collection) {
            final Path path = toPath(imageItem.getPath());
            this.drawShapeWithFill(new SolidColor(imageItem.getColor()), path.getTransform(), path, (byte) 1);
        }
    }

    /**
     * Makes sure the device colour space is set, then selects pattern n as the fill with byte 99;
     * a nonzero n2, n3 goes first as a signed origin offset. applyFill passes random offsets from
     * 0 to 31, which shift the 32-pixel tile by a different amount on each fill.
     */
    private void fillPatternAt(final int n, final int n2, final int n3) throws IOException {
        this.writeRealValue(this.colorMode ? 2 : 1);
        this.writeOpWithInt(8, n);
        if (n2 != 0 || n3 != 0) {
            this.writeSIntPoint(12, n2, n3);
        }
        this.writeByte(99);
        this.gs.flush();
    }

    /**
     * Renders the path under matrix, then sets the fill and paints it through applyFill; a failed
     * path render is logged and the paint still happens.
     */
    private void drawShapeWithFill(final GraphicsColor graphicsColor, final Matrix2D matrix, final Path path, final byte b) throws IOException {
        try {
            this.setTransform(matrix);
            this.renderPath(path);
        }
        catch (PathStateException ex) {
            Log.error(ex);
        }
        this.applyFill(graphicsColor, b, true);
    }

    /**
     * Sets the fill for one colour. A solid colour with alpha below 1 becomes the dither tile for
     * that alpha, so alpha 0.5 selects pattern 128; an opaque one sets a solid colour. Kinds 1 and
     * 2 set nothing here and kind 4 selects a downloaded texture tile. fillRule must be 0 or 1 or
     * setFillRop throws. With b set, setNonZeroFill is written and the path is painted with byte
     * 134.
     */
    private final void applyFill(final GraphicsColor value, final byte fillRule, final boolean b) throws IOException {
        switch (value.getKind()) {
            case 0: {
                final SolidColor solidColor = (SolidColor)value;
                if (solidColor.getAlpha() < 1.0f) {
                    final Random random = new Random();
                    final int nextInt = random.nextInt(32);
                    final int nextInt2 = random.nextInt(32);
                    this.fillPatternAt(this.ensurePattern(solidColor.getAlpha(), solidColor.getColor()), nextInt, nextInt2);
                    break;
                }
                this.setSolidColor(solidColor.getColor());
                break;
            }
            case 1:
            case 2: {
                break;
            }
            case 4: {
                this.setGrayShade(this.ensureTextureImage((PointArrayRecord)value));
                break;
            }
            default: {
                throw new UnsupportedOperationException("Not supported yet.");
            }
        }
        this.setFillRop(fillRule);
        if (b) {
            this.setNonZeroFill();
            this.writeByte(134);
        }
    }

    /**
     * Sets the stroke colour and width when the segment has a pattern and a width of 0 or more; a
     * negative width leaves the stroke settings unchanged. Kinds other than 0 and 4 throw. With b
     * set, setEvenOddFill is written and the path is painted.
     */
    private final void applyStroke(final PathSegment pathSegment, final boolean b) throws IOException {
        final GraphicsColor paint = pathSegment.getPattern();
        final float width = pathSegment.getLineWidth();
        if (paint != null) {
            if (width >= 0.0f) {
                switch (paint.getKind()) {
                    case 0: {
                        this.setColor(((SolidColor)paint).getColor());
                        break;
                    }
                    case 4: {
                        this.setPatternColor((PointArrayRecord)paint);
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException("Not supported yet.");
                    }
                }
                this.setLineWidth(width);
                if (b) {
                    this.setEvenOddFill();
                    this.writeByte(134);
                }
            }
        }
    }

    /**
     * Writes a font selection only when the scaled size or the font index differs from gs. The
     * name bytes take the same byte-array form writeByteArray produces, tagged 168, followed by
     * the size as a real under attribute 166, n2 as a 16-bit attribute 170 and byte 111. Both
     * values are then recorded, so later runs in the same font at the same size write nothing.
     */
    void drawTextLine(final StreamWriter textLine, final float n, final int n2) throws IOException {
        final int fontIndex = textLine.getCount();
        // Converts points to device units: size * verticalDpi / 72. For example, 12 pt with verticalDpi at
        // 600 gives 100, before gs scaling.
        final float abs = Math.abs(this.gs.scaleHeight((float)(verticalDpi * n / 72.0)));
        if (!this.gs.isFontSizeSet(abs) || !this.gs.isFontSet(fontIndex)) {
            final byte[] bytes = textLine.getBytes2();
            this.writeByte(200);
            this.writeByte(193);
            this.writeUInt16(bytes.length);
            this.writeRaw(bytes);
            this.writeByte(248);
            this.writeByte(168);
            this.writeRealValue(166, abs);
            this.writeUInt16Attr(170, n2);
            this.writeByte(111);
            this.gs.setFontSize(abs);
            this.gs.setFontIndex(fontIndex);
        }
    }

    /**
     * Draws a text element. The rotation of the text transform becomes the character angle, and
     * its scale is split off and sent through setFlip, the remainder being stored on the element
     * while it is drawn. Solid and texture fills show the glyphs directly; gradient and image
     * fills make the glyph outlines a clip and paint inside it; a stroke draws outlined glyphs in
     * a second pass. The element gets back its original transform at the end.
     */
    @Override
    public final void writeTo(final TextElement2 textElement2) throws IOException {
        if (!this.pageOpen) {
            this.startPage();
        }
        this.setPageIndex(252);
        this.setColorSpace(0);
        this.setPaletteIndex(0);
        final GraphicsColor fill = textElement2.getFill();
        PathSegment stroke = textElement2.getBounds();
        GraphicsColor fill2;
        if (stroke != null) {
            fill2 = stroke.getPattern();
        } else {
            fill2 = null;
        }
        ShapeCollection path = textElement2.getClipShapes();
        final Matrix2D transform = textElement2.getTransform();
        final Matrix2D textTransform = extractFill(textElement2);
        // As in the path writer, replace is false when a save is pushed, so the clip adds to the
        // saved one.
        boolean replace = true;
        if (path != null && transform != null) {
            path = path.clone();
            path.addPicture(transform);
        }
        if (this.gs.needsSave()) {
            this.saveState();
            replace = false;
        }
        this.setClipPath(path, replace);
        final FontInstance fontInstance = textElement2.getFont();
        final float x = textElement2.getLineSpacing();
        final float y = textElement2.getSpacingAfter() - fontInstance.getAscent3();
        final Vector runs = CharReader.splitText(textElement2, this);
        float charAngle = 0.0f;
        final float[] scale = {1.0f, 1.0f};
        if (textTransform != null) {
            final float[] translation = new float[2];
            final float[] tg = new float[1];
            textTransform.decompose(translation, scale, tg);
            charAngle = -tg[0];
            // Unequal scales are halved together until both magnitudes are at most 1, so (3, 1.5)
            // becomes (1.5, 0.75) and then (0.75, 0.375); equal scales keep only their sign. The
            // transform is then divided by the kept magnitudes, which setFlip sends instead.
            if (scale[0] != scale[1]) {
                while (Math.abs(scale[0]) > 1.0f || Math.abs(scale[1]) > 1.0f) {
                    scale[0] /= 2.0f;
                    scale[1] /= 2.0f;
                }
            }
            else {
                final float sign = (scale[0] < 0.0f) ? -1.0f : 1.0f;
                scale[1] = sign;
                scale[0] = sign;
            }
            textTransform.scale(1.0f / Math.abs(scale[0]), 1.0f / Math.abs(scale[1]), true);
            textElement2.setTransform(textTransform);
        }
        if (fill != null) {
            this.setTransform(textTransform);
            this.setFlip(scale[0], scale[1]);
            switch (fill.getKind()) {
                case 0:
                case 4: {
                    // When the stroke has the same solid colour, its settings go out together with
                    // the fill and the stroke is dropped, so the glyphs are drawn once instead of
                    // being filled and then outlined.
                    if (fill instanceof SolidColor) {
                        final int color = ((SolidColor)fill).getColor();
                        boolean sameColor;
                        if (fill2 != null && fill2.getKind() == 0 && ((SolidColor)fill2).getColor() == color) {
                            sameColor = true;
                            this.setLineWidthFrom(stroke);
                        }
                        else {
                            sameColor = false;
                        }
                        this.setSolidColor(color);
                        this.applyFill(fill, (byte)0, false);
                        if (sameColor) {
                            this.applyStroke(stroke, false);
                            this.setColor(color);
                            stroke = null;
                            fill2 = null;
                        }
                        else {
                            this.setNonZeroFill();
                        }
                    }
                    else if (fill instanceof PointArrayRecord) {
                        this.setPatternColor((PointArrayRecord)fill);
                    }
                    this.showTextRuns(x, y, fontInstance, runs, charAngle, false);
                    break;
                }
                case 1:
                case 2: {
                    // Glyph outlines are collected in outline mode and finished with the same
                    // strokePath and endPath pair setClipPath uses for clip regions; the gradient
                    // is then drawn in the element's resolved bounds, skipped when width or height
                    // is 0, and the clip is cleared.
                    this.beforePath();
                    this.showTextRuns(x, y, fontInstance, runs, charAngle, true);
                    this.closePath();
                    this.strokePath();
                    this.endPath();
                    final Transform b3 = textElement2.resolve((Matrix2D) null);
                    if (b3.getWidth() > 0.0f && b3.getHeight() > 0.0f) {
                        if (fill.getKind() == 1) {
                            this.renderGradient((GradientSpec) fill, b3, textTransform);
                        }
                        else {
                            this.renderRadial((RadiusShape) fill, b3, textTransform);
                        }
                    }
                    this.clearClip();
                    break;
                }
                case 3: {
                    this.beforePath();
                    this.showTextRuns(x, y, fontInstance, runs, charAngle, true);
                    this.closePath();
                    this.strokePath();
                    this.endPath();
                    // Image fills use the same outline clip and draw the fill image at colour 0
                    // under the fill's own transform.
                    this.setSolidColor(0);
                    final Matrix2D transform2 = textElement2.getFill().getTransform();
                    this.drawImageObject((ImageObject)fill, transform2);
                    this.clearClip();
                    break;
                }
                default: {
                    Log.warn("Unexpected fill type");
                    break;
                }
            }
        }
        // Second pass for the stroke: the glyphs are shown as outlines in the stroke colour and
        // line width and painted with byte 134.
        if (stroke != null && fill2 != null) {
            this.setTransform(textTransform);
            this.setFlip(scale[0], scale[1]);
            switch (fill2.getKind()) {
                case 0:
                case 4: {
                    this.setEvenOddFill();
                    this.setFillRop((byte)1);
                    if (fill2 instanceof SolidColor) {
                        this.setColor(((SolidColor)fill2).getColor());
                    }
                    else if (fill2 instanceof PointArrayRecord) {
                        this.setPatternColor((PointArrayRecord)fill2);
                    }
                    this.setLineWidthFrom(stroke);
                    this.beforePath();
                    this.showTextRuns(x, y, fontInstance, runs, charAngle, true);
                    this.writeByte(134);
                    this.endPath();
                    break;
                }
                default: {
                    throw new UnsupportedOperationException("Not supported yet.");
                }
            }
        }
        if (this.gs.needsSave()) {
            this.restoreState();
        }
        // The flip and scale go back to 1, 1 so later elements start unscaled, and the element
        // gets back the transform it had on entry.
        this.setFlip(1.0f, 1.0f);
        textElement2.setTransform(transform);
    }

    /**
     * Shows each run from its start: every chunk first moves to the pen position, and x and y grow
     * by the advance layoutGlyphs returns. When placeFloat returns true the font index in gs
     * becomes -1, which is no font's index, so the next font check finds a change and writes the
     * font again.
     */
    private void showTextRuns(float x, float y, final FontInstance fontInstance, final Vector runs, final float charAngle, final boolean outline) throws IOException {
        for (final CharReader charReader : (Vector<CharReader>) runs) {
            charReader.reset();
            while (charReader.hasMoreChars()) {
                this.moveTo(x, y);
                if (((TextLayoutSink) charReader.getAttributes()).placeFloat(fontInstance.getSize(), this.gs.getTransform(), charReader.getStyle())) {
                    this.gs.setFontIndex(-1);
                }
                charReader.step(false, false);
                final float[] advance = this.layoutGlyphs(fontInstance, charReader, outline, charAngle);
                x += advance[0];
                y += advance[1];
            }
        }
    }

    /**
     * Brings the device clip in line with clipPath. A null clip clears the clip unless gs already
     * has none, and a clip gs already holds writes nothing. Otherwise, with replace set the old
     * clip is cleared first, then each region is written as its own outline: a Path under its
     * transform, a RowLayout as its completed rectangles, a BoundingBox as its rectangle, each
     * ended by strokePath and endPath. Other region types add nothing. A path error stops the loop
     * and is logged, with gs already recording the new clip.
     */
    private final void setClipPath(final ShapeCollection clipPath, final boolean replace) throws IOException {
        if (clipPath == null && !this.gs.hasClip(clipPath)) {
            this.clearClip();
        }
        else if (!this.gs.hasClip(clipPath)) {
            if (replace) {
                this.clearClip();
            }
            this.gs.setClip(clipPath);
            if (clipPath != null) {
                this.gs.beginPath();
                this.writeAttribute(84, 0);
                this.writeByte(127);
                try {
                    for (final Iterator iterator = clipPath.iterator(); iterator.hasNext();) {
                        final Object region = iterator.next();
                        if (region instanceof Path) {
                            final Path path = (Path) region;
                            this.setTransform(path.getTransform());
                            this.renderPath(path);
                            this.strokePath();
                            this.endPath();
                        }
                        else if (region instanceof RowLayout) {
                            final RowLayout group = (RowLayout) region;
                            this.setTransform(group.getExtra());
                            final Vector rects = group.getCompleted();
                            for (int i = 0; i < rects.size(); i++) {
                                this.drawRect((Bounds) rects.elementAt(i));
                            }
                            this.strokePath();
                            this.endPath();
                        }
                        else if (region instanceof BoundingBox) {
                            final BoundingBox box = (BoundingBox) region;
                            this.setTransform(box.getTransform());
                            this.drawRectPath(box);
                            this.strokePath();
                            this.endPath();
                        }
                    }
                }
                catch (PathStateException ex) {
                    Log.error(ex);
                }
            }
        }
    }

    /**
     * Writes byte 105 and forgets the clip in gs, so the next setClipPath with any clip writes it
     * out.
     */
    private void clearClip() throws IOException {
        this.writeByte(105);
        this.gs.setClip(null);
    }

    /**
     * Writes byte 97 and pushes a copy of gs, so changes made afterwards can be undone by
     * restoreState.
     */
    private void saveState() throws IOException {
        this.writeByte(97);
        this.stack.push(new PclXlState(this.gs));
    }

    /**
     * Pops the saved gs if there is one, but writes byte 96 in either case; with an empty stack gs
     * stays as it is.
     */
    private void restoreState() throws IOException {
        if (!this.stack.empty()) {
            this.gs = (PclXlState) this.stack.pop();
        }
        this.writeByte(96);
    }

    /**
     * Traces left-top, right-top, right-bottom and left-bottom, then closes; the horizontal and
     * vertical steps depend on the current point kept in gs.
     */
    private void drawRect(final Bounds pixelRect) throws IOException {
        this.moveTo(pixelRect.left, pixelRect.top);
        this.horizontalLineTo(pixelRect.left + pixelRect.width);
        this.verticalLineTo(pixelRect.top + pixelRect.height);
        this.horizontalLineTo(pixelRect.left);
        this.closePath();
    }

    /**
     * Same outline as drawRect, taken from a BoundingBox.
     */
    private void drawRectPath(final BoundingBox boundingBox) throws IOException {
        this.moveTo(boundingBox.getLeft(), boundingBox.getTop());
        this.horizontalLineTo(boundingBox.getLeft() + boundingBox.getWidth());
        this.verticalLineTo(boundingBox.getTop() + boundingBox.getHeight());
        this.horizontalLineTo(boundingBox.getLeft());
        this.closePath();
    }

    /**
     * Lays out and writes one chunk. Floating fonts reset angle, shear and bold and never use
     * outline mode; others take the text angle, the style's shear angle and half its offset as
     * bold value. insertChar supplies each character's advance; xPositions[i] is the pen position
     * before character i and the last slot holds the total. Per-glyph steps are written only when
     * some position before a glyph is nonzero, which a one-character chunk never has. The widths
     * from getFontWidths and byte 169 in outline mode or 168 otherwise follow, and gs advances by
     * the total.
     */
    private float[] layoutGlyphs(final FontInstance fontInstance, final CharReader charReader, boolean outline, final float charAngle) throws IOException {
        final TextLayoutSink cachedFont = (TextLayoutSink)charReader.getAttributes();
        charReader.layout(fontInstance.getSize(), null);
        if (cachedFont.isFloating()) {
            this.setCharAngle(0.0f);
            this.setTextAngle(0);
            this.setCharBoldValue(0.0f);
            outline = false;
        }
        else {
            this.setCharAngle(charAngle);
            final SkewSettings adjust = charReader.getStyle();
            this.setTextAngle((adjust != null) ? adjust.getAngle() : 0);
            this.setCharBoldValue((adjust != null) ? (adjust.getOffset() / 2.0f) : 0.0f);
        }
        final String string = charReader.getString();
        final float[] xPositions = new float[string.length() + 1];
        final float[] yPositions = new float[string.length() + 1];
        final int[] deltas = new int[string.length()];
        boolean hasXOffsets = false;
        boolean hasYOffsets = false;
        final PointF2 point = new PointF2();
        float advanceX = 0.0f;
        float advanceY = 0.0f;
        int i;
        for (i = 0; i < xPositions.length - 1; ++i) {
            // The last argument is the device horizontal resolution, so horizontalDpi 300 at gs
            // scale 4 gives 1200.
            cachedFont.insertChar(string.charAt(i), point, this.gs.getTransform(), Math.round(horizontalDpi * this.gs.getScaleX()));
            xPositions[i] = advanceX;
            yPositions[i] = advanceY;
            if (xPositions[i] != 0.0f) {
                hasXOffsets = true;
            }
            if (yPositions[i] != 0.0f) {
                hasYOffsets = true;
            }
            advanceX += point.x;
            advanceY += point.y;
        }
        xPositions[i] = advanceX;
        yPositions[i] = advanceY;
        if (hasXOffsets) {
            this.toDeltas(deltas, xPositions);
            this.writeIntArrayOp(175, deltas);
        }
        if (hasYOffsets) {
            this.toDeltas(deltas, yPositions);
            this.writeIntArrayOp(176, deltas);
        }
        this.writeIntArrayOp(171, cachedFont.getFontWidths(string));
        this.writeByte(outline ? 169 : 168);
        final float[] advance = { advanceX, advanceY };
        this.gs.advanceBy(advance);
        return advance;
    }

    /**
     * Turns cumulative positions into whole-number steps, each measured from the sum of the steps
     * already produced so rounding errors do not add up; the first position is skipped. Example:
     * positions 0, 1.4, 2.8, 4.2 give 1, then round(2.8 - 1) = 2, then round(4.2 - 3) = 1, ending
     * at 4.
     */
    private void toDeltas(final int[] array, final float[] array2) {
        int n = 0;
        for (int i = 1; i < array2.length; ++i) {
            array[i - 1] = Math.round(array2[i] - n);
            n += array[i - 1];
        }
    }

    /**
     * Selects downloaded pattern n as the fill with no origin offset.
     */
    private void setGrayShade(final int n) throws IOException {
        this.fillPatternAt(n, 0, 0);
    }

    /**
     * Writes colour n with byte 121 unless gs already holds it; applyStroke and the text stroke
     * pass use it, while setSolidColor is the byte-99 counterpart used for fills.
     */
    private void setColor(final int n) throws IOException {
        if (!this.gs.hasColor(n)) {
            this.writePaletteColor(n);
            this.writeByte(121);
            this.gs.recordColor(n);
        }
    }

    /**
     * Sets the device colour space first (2 in colour mode, 1 otherwise), then scales each
     * component to 0 to 255 with truncation, so 0.5 gives 127. Colour mode sends the three values
     * as array attribute 11; gray mode sends the single value from rgbToGray as attribute 9.
     */
    private void writePaletteColor(final int color) throws IOException {
        this.writeRealValue(this.colorMode ? 2 : 1);
        final float[] rgb = ColorUtil.toRgbFloats(color);
        final int[] components = new int[3];
        for (int i = 0; i < rgb.length; i++) {
            components[i] = (int) (rgb[i] * 255.0f);
        }
        if (this.colorMode) {
            this.writeIntArrayOp(11, components);
        }
        else {
            this.writeAttribute(9, ColorConverter.rgbToGray(components));
        }
    }

    /**
     * Installs an image palette: depth 1 gives code 0, depths 2 and 4 give 1, anything else 2. The
     * colour space goes out as attribute 3, the code as attribute 2 and the palette as array
     * attribute 6, converted to gray outside colour mode, then byte 106. A 2-bit palette may hold
     * at most the 48 bytes it is copied into.
     */
    private void setPalette(byte[] palette, final int depth) throws IOException {
        int depthCode;
        switch (depth) {
            case 1:
                depthCode = 0;
                break;
            case 2: {
                // a 2-bit palette is sent padded out to a 4-bit one
                final byte[] padded = new byte[48];
                System.arraycopy(palette, 0, padded, 0, palette.length);
                palette = padded;
            }
            case 4:
                depthCode = 1;
                break;
            default:
                depthCode = 2;
                break;
        }
        this.writeAttribute(3, this.colorMode ? 2 : 1);
        this.writeAttribute(2, depthCode);
        if (this.colorMode) {
            this.writeByteArray(6, palette);
        }
        else {
            this.writeByteArray(6, ColorConverter.rgbToGray(palette));
        }
        this.writeByte(106);
        this.gs.resetPalette();
        this.gs.flush();
    }

    /**
     * Sets colorSpace for an image and returns the bits per pixel its data will be sent at: 0, 1,
     * 4 and 8 stay, 16, 24 and 32 become 8, and 2 becomes 4. Any other depth throws.
     */
    private int selectImageColorSpace(final int colorSpace, int depth) throws IOException {
        switch (depth) {
            case 0:
            case 1:
            case 4:
            case 8:
                this.writeRealValue(colorSpace);
                break;
            // Two-bit gray data is sent as 4-bit through a gray palette: entry 0 stays black and
            // entries 1 to 3 get 63, 127 and 191, so i = 2 gives 2 * 64 - 1 = 127. Only colour
            // space 1 is accepted here.
            case 2: {
                if (colorSpace != 1) {
                    throw new UnsupportedOperationException("bpp2, RGB not supported");
                }
                final byte[] palette = new byte[48];
                for (int i = 1; i <= 3; i++) {
                    palette[i * 3] = (byte) (i * 64 - 1);
                    palette[i * 3 + 1] = (byte) (i * 64 - 1);
                    palette[i * 3 + 2] = (byte) (i * 64 - 1);
                }
                this.setPalette(palette, 4);
                depth = 4;
                break;
            }
            case 16:
                this.writeRealValue(colorSpace);
                depth = 8;
                break;
            case 24:
                this.writeRealValue(colorSpace);
                depth = 8;
                break;
            case 32:
                this.writeRealValue(colorSpace);
                depth = 8;
                break;
            default:
                throw new UnsupportedOperationException("palette size not supported");
        }
        return depth;
    }

    private void setPatternColor(final PointArrayRecord patternColor) {
        Log.warn("XLDriver: setPatternColor");
    }

    /**
     * Written with attribute 161 and byte 100 only when the angle differs; gs keeps the float, so
     * a second 30.7 writes nothing although 30 was sent.
     */
    private void setCharAngle(final float angle) throws IOException {
        if (angle != this.gs.getCharAngle()) {
            // The angle is truncated to an integer when sent.
            this.writeOpWithInt(161, (int)angle);
            this.writeByte(100);
            this.gs.setCharAngle(angle);
        }
    }

    /**
     * Turns a shear angle in degrees into its tangent, so 45 gives 1.0, and sends it with 0 as the
     * second value when gs holds a different pair; an angle of 0 skips the tangent so the value is
     * exactly 0.
     */
    private void setTextAngle(final int angle) throws IOException {
        float shear;
        if (angle == 0) {
            shear = 0.0f;
        }
        else {
            shear = (float) Math.tan(Math.toRadians(angle));
        }
        if (!this.gs.isTextAngle(shear, 0.0f)) {
            this.writeRealPair(165, shear, 0.0f);
            this.writeByte(102);
            this.gs.setTextAngle(shear, 0.0f);
        }
    }

    /**
     * Page index goes out as attribute 44 with byte 123 when it changes.
     */
    private void setPageIndex(final int pageIndex) throws IOException {
        if (!this.gs.hasPageIndex(pageIndex)) {
            this.writeAttribute(44, pageIndex);
            this.writeByte(123);
            this.gs.setPageIndex(pageIndex);
        }
    }

    /**
     * This one-int overload sets the device colour space (attribute 3, byte 106) when gs holds a
     * different one; the two-argument overload below writes a real attribute.
     */
    private void writeRealValue(final int colorSpace) throws IOException {
        if (!this.gs.isDeviceColorSpace(colorSpace)) {
            this.writeAttribute(3, colorSpace);
            this.writeByte(106);
            this.gs.setDeviceColorSpace(colorSpace);
            this.gs.flush();
        }
    }

    /**
     * Written as attribute 45 with byte 120 when the value changes.
     */
    private void setColorSpace(final int colorSpace) throws IOException {
        if (this.gs.getColorSpace() != colorSpace) {
            this.writeAttribute(45, colorSpace);
            this.writeByte(120);
            this.gs.setColorSpace(colorSpace);
        }
    }

    /**
     * Shares attribute 45 with setColorSpace but closes with byte 124, and gs tracks it
     * separately.
     */
    private void setPaletteIndex(final int paletteIndex) throws IOException {
        if (this.gs.getPaletteIndex() != paletteIndex) {
            this.writeAttribute(45, paletteIndex);
            this.writeByte(124);
            this.gs.setPaletteIndex(paletteIndex);
        }
    }

    /**
     * Fill counterpart of setColor, closed with byte 99 and recorded through setSolidColorState.
     */
    private void setSolidColor(final int n) throws IOException {
        if (!this.gs.isSolidColor(n)) {
            this.writePaletteColor(n);
            this.writeByte(99);
            this.gs.setSolidColorState(n);
        }
    }

    /**
     * Only rules 0 and 1 exist; any other value throws before anything is written.
     */
    private void setFillRop(final byte b) throws IOException {
        if (!this.gs.isFillRop(b)) {
            switch (b) {
                case 1: {
                    this.writeAttribute(70, 1);
                    break;
                }
                case 0: {
                    this.writeAttribute(70, 0);
                    break;
                }
                default: {
                    throw new UnsupportedOperationException("Not supported yet.");
                }
            }
            this.writeByte(110);
            this.gs.setFillRopGs(b);
        }
    }

    /**
     * Writes attribute 5 at 0 with byte 121 and marks it in gs, so repeated calls write nothing
     * until gs reports a change.
     */
    private void setNonZeroFill() throws IOException {
        if (!this.gs.isNonZeroFill()) {
            this.writeAttribute(5, 0);
            this.writeByte(121);
            this.gs.markNonZeroFill(true);
        }
    }

    /**
     * Same as setNonZeroFill with attribute 4 and byte 99.
     */
    private void setEvenOddFill() throws IOException {
        if (!this.gs.isEvenOdd()) {
            this.writeAttribute(4, 0);
            this.writeByte(99);
            this.gs.markEvenOdd(true);
        }
    }

    /**
     * The bold value goes out as a real under attribute 177 with byte 125 when it differs.
     */
    private void setCharBoldValue(final float boldValue) throws IOException {
        if (this.gs.getCharBoldValue() != boldValue) {
            this.writeRealValue(177, boldValue);
            this.writeByte(125);
            this.gs.setCharBoldValue(boldValue);
        }
    }

    /**
     * The width is scaled to device units and made positive; gs keeps that float for comparison
     * while the value sent is truncated, so if scaleWidth gives 2.7, gs keeps 2.7 and 2 is
     * written.
     */
    private void setLineWidth(final float a) throws IOException {
        final float abs = Math.abs(this.gs.scaleWidth(a));
        if (abs != this.gs.getLineWidth()) {
            this.gs.setLineWidthState(abs);
            this.writeAttribute(75, (int)abs);
            this.writeByte(122);
        }
    }

    /**
     * The width is truncated before scaling, so 0.5 becomes 0 and 2.9 becomes 2.
     */
    private final void setLineWidthFrom(final PathSegment pathSegment) throws IOException {
        this.setLineWidth((int) pathSegment.getLineWidth());
    }

    /**
     * A null dash array sends attribute 78 at 0; otherwise dashCount goes out as attribute 67 and
     * each length, scaled and truncated, as int array attribute 74. Both forms end with byte 112,
     * and gs keeps the unscaled array.
     */
    private void setDashArray(final int[] dashArray, final int dashCount) throws IOException {
        if (!this.gs.isDashSame(dashArray, dashCount)) {
            if (dashArray == null) {
                this.writeAttribute(78, 0);
            }
            else {
                this.writeAttribute(67, dashCount);
                final int[] ints = new int[dashArray.length];
                for (int i = 0; i != dashArray.length; ++i) {
                    ints[i] = (int)this.gs.scaleDash(dashArray[i]);
                }
                this.writeIntArrayOp(74, ints);
            }
            this.writeByte(112);
            this.gs.setDashArrayState(dashArray, dashCount);
        }
    }

    /**
     * Joins 0, 1 and 2 are sent as they are; any other value sends 0 while gs records the value
     * given, so repeating it writes nothing.
     */
    private void setLineJoin(final int lineJoin) throws IOException {
        if (this.gs.getLineJoin() != lineJoin) {
            int n = 0;
            switch (lineJoin) {
                case 2: {
                    n = 2;
                    break;
                }
                case 1: {
                    n = 1;
                    break;
                }
                case 0: {
                    n = 0;
                    break;
                }
            }
            this.writeAttribute(72, n);
            this.writeByte(114);
            this.gs.setLineJoin(lineJoin);
        }
    }

    /**
     * Same mapping as setLineJoin, for caps with attribute 71 and byte 113.
     */
    private void setLineCap(final int lineCap) throws IOException {
        if (this.gs.getLineCap() != lineCap) {
            int n = 0;
            switch (lineCap) {
                case 2: {
                    n = 2;
                    break;
                }
                case 1: {
                    n = 1;
                    break;
                }
                case 0: {
                    n = 0;
                    break;
                }
            }
            this.writeAttribute(71, n);
            this.writeByte(113);
            this.gs.setLineCap(lineCap);
        }
    }

    /**
     * Relies on the current point in gs, so a moveTo or lineTo must come before it.
     */
    @Override
    protected void horizontalLineTo(final float x) throws IOException {
        this.lineTo(x, this.gs.getCurrentY());
    }

    @Override
    protected void verticalLineTo(final float y) throws IOException {
        this.lineTo(this.gs.getCurrentX(), y);
    }

    /**
     * Records the point as current, maps it through gs to device units and truncates it; it goes
     * unsigned when both mapped values are at least 0 and signed otherwise, which itself falls
     * back to reals outside 16 bits. Byte 107 follows.
     */
    @Override
    protected void moveTo(final float x, final float y) throws IOException {
        this.gs.setCurrent(x, y);
        final float[] array = { x, y };
        final float[] mapPoints = this.gs.mapPoints(array);
        if (mapPoints[0] >= 0.0f && mapPoints[1] >= 0.0f) {
            this.writeUIntPoint(76, (int)mapPoints[0], (int)mapPoints[1]);
        }
        else {
            this.writeSIntPoint(76, (int)mapPoints[0], (int)mapPoints[1]);
        }
        this.writeByte(107);
    }

    /**
     * Converts a quadratic to a cubic: each cubic control point lies two thirds of the way from an
     * end point to the quadratic control. Example: from (0, 0) with control (3, 3) to (6, 0), the
     * cubic controls are (2, 2) and (4, 2).
     */
    @Override
    protected final void quadTo(final float cx, final float cy, final float x, final float y) throws IOException {
        this.curveTo((2.0f * cx + this.gs.getCurrentX()) / 3.0f, (2.0f * cy + this.gs.getCurrentY()) / 3.0f, (2.0f * cx + x) / 3.0f, (2.0f * cy + y) / 3.0f, x, y);
    }

    /**
     * Writes the three mapped points under attributes 81, 82 and 69, then byte 147. A point goes
     * signed when either truncated coordinate is negative; the array mapPoints returns is reused
     * as input for the next point. The end point becomes the current point.
     */
    @Override
    protected void curveTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) throws IOException {
        this.gs.beginPath();
        this.gs.setCurrent(x3, y3);
        final float[] array = { x1, y1 };
        final float[] mapPoints = this.gs.mapPoints(array);
        if ((int)mapPoints[0] < 0 || (int)mapPoints[1] < 0) {
            this.writeSIntPoint(81, (int)mapPoints[0], (int)mapPoints[1]);
        }
        else {
            this.writeUIntPoint(81, (int)mapPoints[0], (int)mapPoints[1]);
        }
        mapPoints[0] = x2;
        mapPoints[1] = y2;
        final float[] mapPoints2 = this.gs.mapPoints(mapPoints);
        if ((int)mapPoints2[0] < 0 || (int)mapPoints2[1] < 0) {
            this.writeSIntPoint(82, (int)mapPoints2[0], (int)mapPoints2[1]);
        }
        else {
            this.writeUIntPoint(82, (int)mapPoints2[0], (int)mapPoints2[1]);
        }
        mapPoints2[0] = x3;
        mapPoints2[1] = y3;
        final float[] mapPoints3 = this.gs.mapPoints(mapPoints2);
        if ((int)mapPoints3[0] < 0 || (int)mapPoints3[1] < 0) {
            this.writeSIntPoint(69, (int)mapPoints3[0], (int)mapPoints3[1]);
        }
        else {
            this.writeUIntPoint(69, (int)mapPoints3[0], (int)mapPoints3[1]);
        }
        this.writeByte(147);
    }

    @Override
    protected Point2D currentPoint() {
        return new Point2D(this.gs.getCurrentX(), this.gs.getCurrentY());
    }

    /**
     * Like moveTo, but maps through mapOriginPoint and leaves the current point alone;
     * drawImageObject uses it to place the image corner.
     */
    private void setOrigin(final float x, final float y) throws IOException {
        final float[] mapPoints = this.gs.mapOriginPoint(new float[] { x, y });
        if (mapPoints[0] >= 0.0f && mapPoints[1] >= 0.0f) {
            this.writeUIntPoint(76, (int)mapPoints[0], (int)mapPoints[1]);
        }
        else {
            this.writeSIntPoint(76, (int)mapPoints[0], (int)mapPoints[1]);
        }
        this.writeByte(107);
    }

    /**
     * Only records the transform in gs and marks it dirty; no bytes are written. A null transform
     * clears a stored one, and an equal one changes nothing.
     */
    private void setTransform(final Matrix2D transform) {
        final Matrix2D transform2 = this.gs.getTransform();
        if (transform == null) {
            if (transform2 != null) {
                this.resetClipPath();
            }
        }
        else if (transform2 == null || !transform.equals(transform2)) {
            if (Double.isNaN(transform.m00)) {
                Log.debug("NANANANANANANAN");
            }
            this.gs.setTransformGs(transform);
            this.gs.markTransformDirty();
        }
    }

    /**
     * Clears the stored transform (not the clip) and marks it dirty.
     */
    private final void resetClipPath() {
        this.gs.setTransformGs(null);
        this.gs.markTransformDirty();
    }

    /**
     * Writes a line end: unsigned absolute when both device values are at least 0, signed absolute
     * when both fit 16 bits, and otherwise relative to the previous mapped point, which is mapped
     * before the current point moves. A relative step too large for 16 bits is split in two, the
     * first half closed with byte 157, so dx = -50001 sends -25000 and then -25001.
     */
    @Override
    protected void lineTo(final float x, final float y) throws IOException {
        final float[] array = { this.gs.getCurrentX(), this.gs.getCurrentY() };
        final float[] mapPoints = this.gs.mapPoints(array);
        boolean relative = false;
        this.gs.beginPath();
        this.gs.setCurrent(x, y);
        final float[] array2 = { x, y };
        final float[] mapPoints2 = this.gs.mapPoints(array2);
        final int deviceX = (int)mapPoints2[0];
        final int deviceY = (int)mapPoints2[1];
        if (deviceX >= 0 && deviceY >= 0) {
            this.writeUIntPoint(69, deviceX, deviceY);
        }
        else if (this.fitsInShortPair(deviceX, deviceY)) {
            this.writeSIntPoint(69, deviceX, deviceY);
        }
        else {
            // too far for an absolute point: send it relative to the current point
            final int dx = deviceX - (int)mapPoints[0];
            final int dy = deviceY - (int)mapPoints[1];
            if (dx >= 0 && dy >= 0) {
                this.writeUIntPoint(69, dx, dy);
                relative = true;
            }
            else if (this.fitsInShortPair(dx, dy)) {
                this.writeSIntPoint(69, dx, dy);
                relative = true;
            }
            else {
                this.writeSIntPoint(69, dx / 2, dy / 2);
                this.writeByte(157);
                this.writeSIntPoint(69, dx - dx / 2, dy - dy / 2);
                relative = true;
            }
        }
        // Relative segments end with a different closing byte than absolute ones, so relative must
        // follow whichever form was written.
        if (relative) {
            this.writeByte(157);
        }
        else {
            this.writeByte(155);
        }
    }

    /**
     * Arcs become cubics from computeCurves, three points per curve, and a point list whose size
     * is not a multiple of 3 draws nothing. When no curves come back, a straight line goes to
     * params[7], params[8].
     */
    @Override
    protected void renderArc(final ArcSegment path) throws IOException {
        if (path.computeCurves(new float[2]) > 0) {
            final ArrayList points = path.getCurvePoints();
            if (points != null && points.size() % 3 == 0) {
                for (int i = 0; i != points.size(); i += 3) {
                    this.curveTo((float) ((Point) points.get(i)).x, (float) ((Point) points.get(i)).y,
                            (float) ((Point) points.get(i + 1)).x, (float) ((Point) points.get(i + 1)).y,
                            (float) ((Point) points.get(i + 2)).x, (float) ((Point) points.get(i + 2)).y);
                }
            }
        }
        else {
            this.lineTo(path.params[7], path.params[8]);
        }
    }

    /**
     * Writes byte 132 and tells gs the subpath has ended.
     */
    @Override
    protected void closePath() throws IOException {
        this.writeByte(132);
        this.gs.endPath();
    }

    /**
     * Writes byte 133; endPath makes the same call.
     */
    @Override
    protected void beforePath() throws IOException {
        this.writeByte(133);
    }

    /**
     * Writes a new unit scale when it changes: units per inch are dpi times the gs scale divided
     * by the factor, so horizontalDpi 300, gs scale 4 and a = 2 give 600. The value sits between
     * bytes 116 and 119 together with attribute 134 at 0.
     */
    private void setScale(final float a, final float b) throws IOException {
        if (!this.gs.isScaleSet(a, b)) {
            this.gs.setScale(a, b);
            this.writeByte(116);
            this.writeUIntPoint(137, (int)(horizontalDpi * this.gs.getScaleX() / a), (int)(verticalDpi * this.gs.getScaleY() / b));
            this.writeAttribute(134, 0);
            this.writeByte(119);
        }
    }

    /**
     * Splits each factor into a sign, written as a real pair under attribute 164 with byte 101
     * when it changes, and a magnitude passed to setScale, so (-0.75, 0.375) sends (-1, 1) and
     * scale (0.75, 0.375).
     */
    private void setFlip(final float scaleX, final float scaleY) throws IOException {
        final float signX = (scaleX < 0.0f) ? -1 : 1;
        final float signY = (scaleY < 0.0f) ? -1 : 1;
        if (!this.gs.isFlip(signX, signY)) {
            this.gs.setFlipState(signX, signY);
            this.writeRealPair(164, signX, signY);
            this.writeByte(101);
        }
        this.setScale(Math.abs(scaleX), Math.abs(scaleY));
    }

    /**
     * Writes attribute 83 at 0 and byte 103; setClipPath and the text clip routes end each outline
     * with it.
     */
    private void strokePath() throws IOException {
        this.writeAttribute(83, 0);
        this.writeByte(103);
    }

    private void endPath() throws IOException {
        this.beforePath();
    }

    /**
     * Returns to scale 1, 1; drawImageObject calls it after a rotated image.
     */
    private void resetUnits() throws IOException {
        this.setScale(1.0f, 1.0f);
    }

    /**
     * Number of fixed fonts, built-in plus user; it is also the first index given to fonts built
     * from descriptors.
     */
    private static final int paletteCount() {
        int n = 0;
        if (builtinFonts != null) {
            n += builtinFonts.length;
        }
        if (userFonts != null) {
            n += userFonts.length;
        }
        return n;
    }

    private static final int builtinFontCount() {
        return (builtinFonts == null) ? 0 : builtinFonts.length;
    }

    private static final boolean isBuiltinFont(final int n) {
        return builtinFonts != null && n >= 0 && n < builtinFonts.length;
    }

    /**
     * User fonts follow the built-ins, so with 10 built-in and 3 user fonts, indices 10 to 12 are
     * user fonts.
     */
    private static final boolean isUserFont(final int n) {
        final int builtinFontCount = builtinFontCount();
        return userFonts != null && n >= builtinFontCount && n < builtinFontCount + userFonts.length;
    }

    /**
     * Loads the static font lists once under the class lock. fonts is built only while null, from
     * whichever lists exist at that moment, so a later load of the user fonts does not extend it.
     */
    public static final void loadFonts() {
        synchronized (PclXlDriver.class) {
            if (builtinFonts == null) {
                builtinFonts = FontFile3.findFonts(false);
            }
            if (useUserFonts && userFonts == null) {
                userFonts = PfrFontFile.loadAllFonts(getCacheDir());
            }
            if (fonts == null) {
                fonts = new FontInfo2[paletteCount()];
                int n = 0;
                if (builtinFonts != null) {
                    for (int i = 0; i < builtinFonts.length; ++i) {
                        fonts[n] = builtinFonts[i].toFontDescriptor();
                        ++n;
                    }
                }
                if (userFonts != null) {
                    for (int j = 0; j < userFonts.length; ++j) {
                        fonts[n] = userFonts[j].toFontInfo();
                        ++n;
                    }
                }
            }
        }
    }

    /**
     * Per-driver setup under the class lock: loads the fonts, sizes the font cache and the gs font
     * capacity to the fixed font count, and starts nextFontIndex there.
     */
    private final void ensureInitialized() {
        synchronized (PclXlDriver.class) {
            if (!this.initialized) {
                loadFonts();
                this.initialized = true;
                this.cachedObjects = new TextLayoutSink[paletteCount()];
                this.gs.setFontCapacity(this.cachedObjects.length);
                this.nextFontIndex = this.cachedObjects.length;
            }
        }
    }

    /**
     * Works on a copy of the request, so assigning glyphIndex leaves the caller's spec alone.
     * Rendering 0 names a fixed font by index, built lazily and cached per index; an index that is
     * too large or not a fixed font throws FontNotFoundException. Other renderings are cached by
     * key, each new one taking the next free index: 2 uses an embedded table when the font data
     * has one and a glyph encoder otherwise, 4 is backed by a temp file, 3 and 6 are built
     * directly, and any other value throws IllegalArgumentException.
     */
    @Override
    public FontInstance createFontInstance(final FontRequest fontSpec) throws FontNotFoundException {
        this.ensureInitialized();
        final FontSpec descriptor = (FontSpec) ((FontSpec) fontSpec).clone();
        SkewSettings layout = null;
        TextLayoutSink font;
        if (descriptor.rendering == 0) {
            final int index = descriptor.glyphIndex;
            if (index >= this.cachedObjects.length) {
                throw new FontNotFoundException();
            }
            font = this.cachedObjects[index];
            if (font == null) {
                if (isBuiltinFont(index)) {
                    font = FontBase.create(this, index, builtinFonts[index]);
                }
                else {
                    if (!isUserFont(index)) {
                        throw new FontNotFoundException();
                    }
                    font = new CharWidthTable(this, descriptor, userFonts[index - builtinFontCount()]);
                }
                this.cachedObjects[index] = font;
            }
            layout = new SkewSettings(descriptor, fonts[index].getFontInfo());
        }
        else {
            final String key = descriptor.buildCacheKey();
            font = (TextLayoutSink) this.patternMap.get(key);
            if (font == null) {
                descriptor.glyphIndex = this.nextFontIndex;
                switch (descriptor.rendering) {
                    case 2: {
                        final TrueTypeReader data = FontMapper2.open(descriptor.glyphMap);
                        // The table bytes are copied into a temp file once per key; close disposes
                        // of it.
                        if (data.hasTable()) {
                            TempFileResource glyphPath = (TempFileResource) this.cachedFonts.get(key);
                            if (glyphPath == null) {
                                glyphPath = new TempFileResource(descriptor.glyphMap, data.getTableOffset((byte) 1), data.getTableLength((byte) 1));
                                this.cachedFonts.put(key, glyphPath);
                            }
                            font = new FileBackedFont(this, descriptor.glyphIndex, glyphPath.path, data);
                            break;
                        }
                        font = new GlyphEncoder(this, descriptor);
                        break;
                    }
                    case 3:
                        font = new CharWidthFont(this, descriptor);
                        break;
                    case 4: {
                        TempFileResource glyphPath = (TempFileResource) this.cachedFonts.get(key);
                        if (glyphPath == null) {
                            glyphPath = new TempFileResource(descriptor);
                            this.cachedFonts.put(key, glyphPath);
                        }
                        font = new CharWidthFont(this, descriptor, glyphPath.path);
                        break;
                    }
                    case 6:
                        font = new PsTextFont(this, descriptor);
                        break;
                    default:
                        throw new IllegalArgumentException();
                }
                this.patternMap.put(key, font);
                this.nextFontIndex++;
            }
            // Among these renderings only 6 gets skew settings; the others pass a null layout.
            if (descriptor.rendering == 6) {
                layout = new SkewSettings(descriptor);
            }
        }
        return new TextFont(this, font, descriptor, font.getDocumentFormat(), layout);
    }

    @Override
    public boolean isReversed() {
        return true;
    }

    /**
     * Loads the font lists on first use.
     */
    @Override
    public FontInfo2[] getFonts() {
        this.ensureInitialized();
        return fonts;
    }

    @Override
    public CharReader createFontProgram() {
        return new PainterAdapter(this);
    }

    @Override
    protected Graphics2 createMapper() {
        return new GlyphWidthTable();
    }

    private final boolean isStarted() {
        return this.started;
    }

    /**
     * Writes the job and session header once per document. Collated jobs with more than one copy
     * start layers first. buildHeader and writeHeader supply the text part, then the session
     * attributes follow: resolution on both axes, attribute 143 at 2 when logging is on and 0
     * otherwise, and bytes 65 and 72 around two more attributes. The dither and texture tables are
     * reset, so tiles are downloaded again in each document.
     */
    private void writeDocumentHeader() throws IOException {
        final JobCallback current = this.currentPage.getOptions();
        if (current.isCollated() && current.getCopies() > 1) {
            this.beginLayers();
        }
        final boolean color = current.isVisible();
        if (this.language == null) {
            this.writeRaw(buildHeader("PCLXL", color));
        }
        else {
            this.writeRaw(buildHeader(this.language, color));
        }
        this.writeHeader();
        this.writeUIntPoint(137, resolution, resolution);
        this.writeAttribute(134, 0);
        if (Log.isEnabled()) {
            this.writeAttribute(143, 2);
        }
        else {
            this.writeAttribute(143, 0);
        }
        this.writeByte(65);
        this.writeAttribute(136, 0);
        this.writeAttribute(130, 1);
        this.writeByte(72);
        this.shadePatternColors = new int[256];
        ditherPatterns = new PostScriptTilePrinter();
        this.downloadedPatterns = new Vector<>();
        this.started = true;
    }

    /**
     * Starts a page: an aborted job throws, the document header is written if none is open, and
     * the page setup and orientation flag are stored; the page bytes come later from startPage on
     * the first drawing call or in end.
     */
    @Override
    public void writePage(final PageWriter pageWriter) throws IOException {
        if (this.aborted) {
            throw new IOException("Aborted");
        }
        if (this.renderer != null) {
            this.renderer.startPage(null);
        }
        if (!this.isStarted()) {
            this.writeDocumentHeader();
        }
        this.pageSetup = ((PageWriterImpl)pageWriter).getPageSetup();
        this.reversed = pageWriter.isVisible();
    }

    /**
     * Closes an open page, then, if a header was written, writes bytes 73 and 66 and the closing
     * escape, ending the layers when a layer writer exists.
     */
    @Override
    public void flush() throws IOException {
        if (this.aborted) {
            throw new IOException("Aborted");
        }
        if (this.pageOpen) {
            this.end();
        }
        // The trailer is written only if a header was. Resetting started makes the next
        // writePage write the header again.
        if (this.isStarted()) {
            this.writeByte(73);
            this.writeByte(66);
            this.writeUel();
            if (this.layerWriter != null) {
                this.endLayers();
            }
        }
        if (this.renderer != null) {
            this.renderer.endDocument();
        }
        this.started = false;
        this.pageOpen = false;
    }

    /**
     * Finishes a page; a page with nothing drawn is opened first so it is still emitted. The copy
     * count, 1 for collated jobs and getCopies() otherwise, goes out as 16-bit attribute 49 before
     * byte 68.
     */
    @Override
    public void end() throws IOException {
        if (this.aborted) {
            throw new IOException("Aborted");
        }
        if (!this.pageOpen) {
            this.startPage();
        }
        final JobCallback current = this.currentPage.getOptions();
        this.writeUInt16Attr(49, current.isCollated() ? 1 : current.getCopies());
        this.writeByte(68);
        if (this.renderer != null) {
            this.renderer.endPage();
        }
        this.pageOpen = false;
    }

    /**
     * Disposes of each temp font file; a failure is logged and the remaining files are still
     * disposed of.
     */
    @Override
    public void close() {
        super.close();
        this.disposeLayerWriter();
        if (this.cachedFonts.size() > 0) {
            for (final BaseResource baseResource : (Collection<BaseResource>) this.cachedFonts.values()) {
                if (baseResource instanceof TempFileResource) {
                    try {
                        ((TempFileResource)baseResource).dispose();
                    }
                    catch (Throwable t) {
                        Log.error(t);
                    }
                }
            }
            this.cachedFonts.clear();
        }
    }

    /**
     * Opens a page: media, duplex and orientation attributes and byte 67, then a fresh gs scaled
     * for the page with its units, origin, transform, page index and colour space set.
     */
    private void startPage() throws IOException {
        this.writeAttribute(37, GlyphWidthTable.mapIndex(this.pageSetup.id));
        this.gs.bindPageSetup(this.pageSetup);
        final JobCallback current = this.currentPage.getOptions();
        this.colorMode = current.isVisible();
        this.writeMediaType(current.getSize());
        int n;
        switch (current.getDepth()) {
            case 1: {
                // reversed holds the page's portrait flag, which swaps the binding value for both
                // duplex modes. Any other mode writes the attribute that has no binding value.
                n = (this.reversed ? 1 : 0);
                break;
            }
            case 2: {
                n = (this.reversed ? 0 : 1);
                break;
            }
            default: {
                n = -1;
                break;
            }
        }
        if (n != -1) {
            this.writeAttribute(53, n);
        }
        else {
            this.writeAttribute(52, 0);
        }
        if (this.reversed) {
            this.writeAttribute(40, 0);
        }
        else {
            this.writeAttribute(40, 1);
        }
        this.writeByte(67);
        // smallest whole scale that brings the page to at least 1000 units
        int n2;
        for (n2 = 1; n2 * horizontalDpi < 1000.0f; ++n2) {
        }
        // For the loop above, horizontalDpi 300 gives 4 (1200), 600 gives 2 and 72 gives 14
        // (1008). The scale is set to 0, 0 first so that resetUnits finds a different value and
        // writes the scale for the new page.
        this.gs = new PclXlState(n2, n2);
        this.gs.setScale(0.0f, 0.0f);
        this.resetUnits();
        this.gs.setPageOrigin(new float[] { 0.0f, 0.0f });
        this.resetClipPath();
        this.setPageIndex(252);
        this.writeRealValue(this.colorMode ? 2 : 1);
        this.pageOpen = true;
    }

    /**
     * Writes the text line that introduces the binary stream, ending in CR LF.
     */
    private void writeHeader() throws IOException {
        this.writeRaw(") HP-PCL XL;".getBytes());
        this.writeRaw("2;0".getBytes());
        this.writeRaw(";Comment Copyright(c) 2011 EXAMPLE CORP".getBytes());
        this.writeRaw("\r\n".getBytes());
    }

    /**
     * Builds the job prefix: the escape sequence, a colour render line when b is set, and the
     * language line, each line ending in CR LF. Errors are logged and the bytes written so far are
     * returned.
     */
    private static final byte[] buildHeader(final String str, final boolean b) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byteArrayOutputStream.write("\u001b%-12345X".getBytes());
            if (b) {
                byteArrayOutputStream.write("@PJL SET RENDERMODE = COLOR".getBytes());
                byteArrayOutputStream.write("\r\n".getBytes());
            }
            byteArrayOutputStream.write(String.format("@PJL ENTER LANGUAGE = %s", str).getBytes());
            byteArrayOutputStream.write("\r\n".getBytes());
            byteArrayOutputStream.flush();
        }
        catch (IOException ex) {
            Log.error(ex);
        }
        finally {
            try {
                byteArrayOutputStream.close();
            }
            catch (IOException ex) {
                Log.error(ex);
            }
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Writes the same escape sequence that begins buildHeader's output; flush uses it to close the
     * job.
     */
    private void writeUel() throws IOException {
        this.writeRaw("\u001b%-12345X".getBytes());
    }

    /**
     * Sends an image placed in its crop bounds; without crop bounds nothing is written. The unit
     * square is scaled to the crop area and placed by transform, a rotation goes out separately as
     * a whole angle, and the image corner is set through setOrigin. Rows then go out as raw blocks
     * or, for baseline JPEG in colour mode, as one compressed block. Format and decode errors are
     * logged; the finally block closes streams, deletes the temp file, undoes a save still open
     * and resets units after a rotation. Other source types throw.
     */
    private final void drawImageObject(final ImageObject imageElement, final Matrix2D transform) throws IOException {
        final PhotoDecoder source = imageElement.getContainer();
        int tempFile = 0;
        final byte type = source.getType();
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 100: {
                // baseline JPEG data in colour mode can be passed through as is
                int n4;
                if (type == 1 && this.colorMode && ((JpegImageReader) source).getSofMarkerValue() < 194) {
                    if (source.getColorType() == 4) {
                        n4 = 1;
                    }
                    else {
                        n4 = 2;
                    }
                }
                else {
                    n4 = 1;
                }
                InputStream data = null;
                float n = 0.0f;
                boolean pushed = false;
                try {
                    final Bounds area = imageElement.getCropBoundsValue();
                    if (area != null) {
                        this.saveState();
                        pushed = true;
                        final Resolution dimensions = source.getResolution();
                        final Matrix2D dp = new Matrix2D(area.width, 0.0, 0.0, area.height, area.left, area.top);
                        dp.concatenate(transform);
                        this.setTransform(dp);
                        final float[] array = new float[2];
                        final float[] array2 = new float[2];
                        final float[] tg = new float[1];
                        this.gs.getTransform().decompose(array2, array, tg);
                        // The rotation goes out as attribute 41 with byte 118; n remembers it so
                        // the finally block calls resetUnits.
                        if (tg[0] != 0.0f) {
                            n = -tg[0];
                            this.writeOpWithInt(41, (int)n);
                            this.writeByte(118);
                        }
                        // The unrotated unit square's smallest x and y become the origin, so a
                        // mirrored transform still places the image from its smallest corner.
                        final Matrix2D unrotated = new Matrix2D(this.gs.getTransform());
                        unrotated.rotate(-tg[0], true);
                        final float[] corners = { 0.0f, 0.0f, 1.0f, 1.0f };
                        unrotated.mapPoints(corners);
                        this.setOrigin(Math.min(corners[0], corners[2]), Math.min(corners[1], corners[3]));
                        this.setupImageFormat(source);
                        data = source.openStreamFor(n4);
                        this.writeAttribute(100, this.palettedImage ? 1 : 0);
                        boolean expandTwoBit = false;
                        int n6;
                        // Depth code: 1 bit gives 0, 2 and 4 bits give 1, anything deeper gives 2;
                        // 2-bit rows are widened to 4 bits below.
                        switch (this.bitDepth) {
                            case 1: {
                                expandTwoBit = false;
                                n6 = 0;
                                break;
                            }
                            case 2: {
                                expandTwoBit = true;
                            }
                            case 4: {
                                n6 = 1;
                                break;
                            }
                            default: {
                                expandTwoBit = false;
                                n6 = 2;
                                break;
                            }
                        }
                        this.writeAttribute(98, n6);
                        this.writeUInt16Attr(108, dimensions.width);
                        this.writeUInt16Attr(107, dimensions.height);
                        this.writeUIntPoint(103, (int) Math.abs(this.gs.scaleWidth(1.0f)), (int) Math.abs(this.gs.scaleHeight(1.0f)));
                        this.writeByte(176);
                        // Raw route. n10 is the output bytes per row rounded up to whole bytes,
                        // and n12 that count padded to a multiple of 4. Example: 3 components at 8
                        // bits and width 101 give 303 bytes, padded to 304, and a block holds
                        // 16384 / 304 = 53 rows (16112 bytes), fewer if the image is shorter. A
                        // row over 16384 bytes gets a block of its own.
                        if (n4 != 2) {
                            final int n8 = this.colorComponents * this.bitDepth;
                            final int outBits = expandTwoBit ? n8 * 2 : n8;
                            // inBits halves 16 and 48 bits per pixel; n11, the input bytes per
                            // row, only sizes the read buffer for 2-bit rows.
                            final int inBits = n8 == 16 || n8 == 48 ? n8 / 2 : n8;
                            int n9 = 0;
                            final int n10 = (outBits * dimensions.width + 7) / 8;
                            final int n11 = (inBits * dimensions.width + 7) / 8;
                            final int n12 = n10 + 3 & ~3;
                            int min;
                            if (n12 > 16384) {
                                min = n12;
                            }
                            else {
                                min = 16384 / n12 * n12;
                            }
                            final int linesPerBlock = Math.min(dimensions.height, min / n12);
                            final byte[] array3 = new byte[min];
                            byte[] array4 = null;
                            if (expandTwoBit) {
                                array4 = new byte[n11];
                            }
                            int n2 = -1;
                            while (true) {
                                int j;
                                for (j = 0; j < linesPerBlock; j++) {
                                    // Each input byte holds four 2-bit pixels, high bits first;
                                    // they are packed two per byte as 4-bit values with the even
                                    // pixel in the high half. Example: input 0xE4 holds 3, 2, 1, 0
                                    // and becomes 0x32 followed by 0x10.
                                    if (expandTwoBit && array4 != null) {
                                        n2 = this.readRow(data, array4, 0, array4.length);
                                        if (n2 > 0) {
                                            n2 *= 2;
                                            int n13 = n12 * j;
                                            int n14 = 6;
                                            for (int k = 0; k != dimensions.width; ++k) {
                                                final int n15 = array4[k / 4] >>> n14;
                                                n14 -= 2;
                                                if (n14 < 0) {
                                                    n14 = 6;
                                                }
                                                final int pixel = n15 & 0x3;
                                                if ((k & 0x1) == 0x0) {
                                                    array3[n13] = (byte)(pixel << 4);
                                                }
                                                else {
                                                    array3[n13] = (byte)(pixel | array3[n13]);
                                                    n13++;
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        n2 = this.readRow(data, array3, n12 * j, n10);
                                    }
                                    // A read that returns nothing ends the block, and j then
                                    // counts the rows actually read.
                                    if (n2 <= 0) {
                                        break;
                                    }
                                }
                                int n16;
                                // Gray output of RGB data packs the block down in place, which
                                // changes the byte count sent.
                                if (!this.colorMode && !this.palettedImage && this.colorComponents == 3) {
                                    n16 = this.convertToGray(array3, n12, j);
                                }
                                else {
                                    n16 = n12 * j;
                                }
                                // Each block goes out uncompressed (0) starting at line n9; the
                                // loop stops when the source runs dry or every row has been sent.
                                this.writeImageHeader(0, n9, j, n16);
                                this.writeBytes(array3, n16);
                                n9 += j;
                                if (n2 <= 0 || dimensions.height == n9) {
                                    break;
                                }
                            }
                        }
                        else {
                            // The JPEG data is spooled to a temp file first because the block
                            // header carries the total length ahead of the data; it then goes out
                            // as one block, compression 2, covering all rows.
                            final byte[] array5 = new byte[16384];
                            data = new DctInputStream(data);
                            tempFile = FileFacade.availableSpace();
                            final OutputStream open = FileFacade.openOutput(tempFile);
                            int n17 = 0;
                            int length;
                            try {
                                do {
                                    length = data.read(array5, 0, 16384);
                                    if (length > 0) {
                                        open.write(array5, 0, length);
                                        n17 += length;
                                    }
                                } while (length > 0);
                            } finally {
                                open.close();
                            }
                            data.close();
                            data = FileFacade.openInput(tempFile);
                            this.writeImageHeader(2, 0, dimensions.height, n17);
                            this.writeStream(data, array5);
                        }
                        // Byte 178 ends the image; pushed is cleared before restoreState so the
                        // finally block does not restore a second time.
                        this.writeByte(178);
                        pushed = false;
                        this.restoreState();
                    }
                }
                catch (UnsupportedOperationException ex) {
                    // the decoder cannot deliver its data in the form asked for
                    Log.error(ex);
                }
                catch (ImageFormatException ex2) {
                    Log.error(ex2);
                }
                finally {
                    if (data != null) {
                        data.close();
                    }
                    if (tempFile != 0) {
                        FileFacade.delete(tempFile);
                    }
                    if (pushed) {
                        this.restoreState();
                    }
                    if (n != 0.0f) {
                        this.resetUnits();
                    }
                    source.close();
                }
                return;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Picks colour space and depth from the first channel, treating a source depth of 0 as 8 bits
     * with 3 components. Gray sets colour space 1, and inverted gray throws after that. "RGB PAL"
     * reads a palette of 2 to the power depth three-byte entries, 768 bytes at depth 8, and
     * installs it; a missing palette stream throws. Anything else is 3-component, colour space 2
     * in colour mode and 1 otherwise, with convertToGray reducing it later.
     */
    private void setupImageFormat(final PhotoDecoder source) throws IOException, ImageFormatException {
        int offset = 0;
        final String space = source.getChannelNames()[0];
        source.setColorSpace(space);
        final int depth = source.getBitsPerChannel()[0];
        source.setOutputBitDepth(depth);
        int paletteSize = (1 << depth) - 1;
        this.palettedImage = false;
        this.bitDepth = source.getBitDepth();
        if (this.bitDepth == 0) {
            this.bitDepth = 8;
            this.colorComponents = 3;
        }
        if (space.compareToIgnoreCase("GRAY") == 0) {
            if (source.isInvertOutput()) {
                this.bitDepth = this.selectImageColorSpace(1, this.bitDepth);
                this.colorComponents = 1;
                throw new ImageFormatException("Inverted Image Data - not yet supported");
            }
            this.bitDepth = this.selectImageColorSpace(1, this.bitDepth);
            this.colorComponents = 1;
        }
        else if (space.compareToIgnoreCase("RGB PAL") == 0) {
            this.palettedImage = true;
            this.colorComponents = 1;
            final InputStream stream = source.getPaletteStream();
            if (stream == null) {
                throw new ImageFormatException("Missing palette data");
            }
            paletteSize++;
            final byte[] palette = new byte[paletteSize * 3];
            int read;
            try {
                do {
                    read = stream.read(palette, offset, palette.length - offset);
                    offset += read;
                } while (read > 0);
            } finally {
                stream.close();
            }
            this.setPalette(palette, depth);
        }
        else {
            this.colorComponents = 3;
            if (this.colorMode) {
                this.bitDepth = this.selectImageColorSpace(2, this.bitDepth);
            }
            else {
                this.bitDepth = this.selectImageColorSpace(1, this.bitDepth);
            }
        }
    }

    /**
     * Downloads the 32 by 32 dither tile for an alpha level and returns its id, the alpha times
     * 256 truncated, so 0.25 gives 64; alpha must be at least 0 and below 1, as the id indexes a
     * 256-entry table. A tile is sent again only when its id was last downloaded in another
     * colour. Each pixel is ink or white by one bit of the level's 32 words, one word per row read
     * from the top bit down. Rows are 96 RGB bytes, converted to gray outside colour mode, and the
     * declared length is 3 or 1 times 1024.
     */
    private int ensurePattern(final float alpha, final int color) throws IOException {
        final int patternId = (int) (256.0f * alpha);
        this.setColorSpace(1);
        if (this.shadePatternColors[patternId] != (0xffffff & color) + 1) {
            this.shadePatternColors[patternId] = (0xffffff & color) + 1;
            this.writeAttribute(100, 0);
            this.writeAttribute(98, 2);
            this.writeUInt16Attr(108, 32);
            this.writeUInt16Attr(107, 32);
            this.writeUIntPoint(103, 32, 32);
            this.writeOpWithInt(105, patternId);
            this.writeAttribute(104, 2);
            this.writeByte(179);
            this.writeUInt16Attr(109, 0);
            this.writeUInt16Attr(99, 32);
            this.writeAttribute(101, 0);
            this.writeByte(180);
            this.writeOpcode(250);
            this.writeUInt32((this.colorMode ? 3 : 1) * 1024);
            final byte[] row = new byte[96];
            final float[] rgb = ColorUtil.toRgbFloats(color);
            final byte[] ink = new byte[3];
            for (int i = 0; i < rgb.length; i++) {
                ink[i] = (byte) (int) (rgb[i] * 255.0f);
            }
            final byte[] paper = {-1, -1, -1};
            final int[] bits = ditherPatterns.patternBits;
            int word = patternId * 32;
            int bit = 31;
            for (int y = 0; y != 32; y++) {
                int value = bits[word];
                for (int x = 0; x != 32; x++) {
                    System.arraycopy((1 << bit & value) != 0 ? ink : paper, 0, row, x * 3, 3);
                    bit--;
                    // After the last row of the last level there is no next word to read.
                    if (bit < 0) {
                        word++;
                        bit = 31;
                        value = word < bits.length ? bits[word] : 0;
                    }
                }
                if (this.colorMode) {
                    this.writeRaw(row);
                }
                else {
                    this.writeRaw(ColorConverter.rgbToGray(row));
                }
            }
            this.writeByte(181);
        }
        return patternId;
    }

    /**
     * Downloads a texture tile once per pattern instance and returns its id plus 1000, keeping
     * texture ids apart from dither ids 0 to 255 for non-negative instance indices. When 255 ids
     * are held the oldest is dropped before adding, so that pattern is downloaded again on its
     * next use. The tile is encoded with origin 1, 1 and an unrotated transform scaled to the
     * measured size, then the pattern's own values are restored. Its target size is extent times
     * dpi times gs scale over 300, so extent 30 with horizontalDpi 300 and gs scale 4 gives 120.
     */
    private final int ensureTextureImage(final PointArrayRecord patternColor) throws IOException {
        final int id = patternColor.getInstanceIndex();
        if (!this.downloadedPatterns.contains(id)) {
            if (this.downloadedPatterns.size() + 1 == 256) {
                this.downloadedPatterns.remove(0);
            }
            final Resolution size = PatternMetrics.measure(patternColor);
            final Matrix2D original = patternColor.getTransform();
            Matrix2D tileTransform;
            if (original != null) {
                tileTransform = new Matrix2D(original);
            }
            else {
                tileTransform = new Matrix2D();
            }
            final float[] scale = tileTransform.getScale();
            final float rotation = tileTransform.getRotation();
            if (rotation != 0.0f) {
                tileTransform.rotate(-rotation, true);
            }
            final float tileWidth = patternColor.getOriginX();
            final float tileHeight = patternColor.getOriginY();
            final float[] extent = { tileWidth, tileHeight };
            tileTransform.scale(1.0 / Math.abs(scale[0]) * size.width, 1.0 / Math.abs(scale[1]) * size.height, true);
            tileTransform.transformPoints(extent);
            final int destWidth = (int) (Math.abs(extent[0]) * horizontalDpi * this.gs.getScaleX() / 300.0);
            final int destHeight = (int) (Math.abs(extent[1]) * verticalDpi * this.gs.getScaleY() / 300.0);
            this.writeAttribute(100, 0);
            this.writeAttribute(98, 2);
            this.writeUInt16Attr(108, size.width);
            this.writeUInt16Attr(107, size.height);
            this.writeUIntPoint(103, destWidth, destHeight);
            this.writeOpWithInt(105, id + 1000);
            this.writeAttribute(104, 2);
            this.writeByte(179);
            this.writeUInt16Attr(109, 0);
            this.writeUInt16Attr(99, size.height);
            this.writeAttribute(101, 0);
            this.writeByte(180);
            patternColor.setOriginX(1.0f);
            patternColor.setOriginY(1.0f);
            patternColor.setTransform(tileTransform);
            byte[] bytes = patternRenderer.encode(patternColor, size.width, size.height);
            patternColor.setTransform(original);
            patternColor.setOriginX(tileWidth);
            patternColor.setOriginY(tileHeight);
            this.writeOpcode(250);
            if (!this.colorMode) {
                bytes = ColorConverter.rgbToGray(bytes);
            }
            this.writeUInt32(bytes.length);
            this.writeRaw(bytes);
            this.writeByte(181);
            this.downloadedPatterns.add(Integer.valueOf(id));
        }
        return id + 1000;
    }

    // converts rows of RGB bytes in place to 4-byte aligned gray rows, returning the new length
    private int convertToGray(final byte[] data, final int stride, int lines) {
        // Example: a 304-byte stride gives width 101 and gray rows of 104 bytes. Writing in place
        // works because each gray row starts at or before the RGB bytes it still has to read.
        final int width = stride / 3;
        final int outStride = width + 3 & ~3;
        int outPos = 0;
        int inRow = 0;
        while (lines > 0) {
            int in = inRow;
            for (int i = 0; i != width; i++) {
                data[i + outPos] = (byte) ColorConverter.rgbToGray(data[in], data[in + 1], data[in + 2]);
                in += 3;
            }
            inRow += stride;
            lines--;
            outPos += outStride;
        }
        return outPos;
    }

    /**
     * Block header: first line, line count, compression, byte 177, then the data tag 250 and a
     * 32-bit byte count that the data sent next must match.
     */
    private void writeImageHeader(final int compression, final int startLine, final int lines, final int length) throws IOException {
        this.writeUInt16Attr(109, startLine);
        this.writeUInt16Attr(99, lines);
        this.writeAttribute(101, compression);
        this.writeByte(177);
        this.writeOpcode(250);
        this.writeUInt32(length);
    }

    // reads until len bytes are in place or the stream ends, returning the count read
    private int readRow(final InputStream in, final byte[] b, final int off, final int len) throws IOException {
        int total = 0;
        while (total < len) {
            final int read = in.read(b, off + total, len - total);
            if (read <= 0) {
                break;
            }
            total += read;
        }
        return total;
    }

    /**
     * Copies the stream to the output in buffer-sized pieces until read returns -1; a null buffer
     * is replaced by 1024 bytes.
     */
    private void writeStream(final InputStream inputStream, byte[] array) throws IOException {
        if (array == null) {
            array = new byte[1024];
        }
        int read = 0;
        while (read >= 0) {
            read = inputStream.read(array);
            if (read > 0) {
                this.writeBytes(array, read);
            }
        }
    }

    /**
     * All multi-byte output passes through here; an aborted job throws before anything is written.
     */
    public void writeBytes(final byte[] b, final int n) throws IOException {
        if (this.aborted) {
            throw new IOException("Aborted");
        }
        if (this.sink != null) {
            this.sink.write(b, 0, n);
        }
        else {
            this.renderer.write(b, n);
        }
    }

    /**
     * Byte-array attribute: 200, 193, a 16-bit length, the bytes, 248 and the attribute id n.
     */
    public void writeByteArray(final int n, final byte[] b) throws IOException {
        this.writeByte(200);
        this.writeByte(193);
        this.writeUInt16(b.length);
        this.writeRaw(b);
        this.writeByte(248);
        this.writeOpcode(n);
    }

    public void writeRaw(final byte[] b) throws IOException {
        this.writeBytes(b, b.length);
    }

    /**
     * Sends the low 8 bits of n, so 0x1FA goes out as 0xFA; an aborted job throws first.
     */
    public void writeOpcode(final int n) throws IOException {
        if (this.aborted) {
            throw new IOException("Aborted");
        }
        if (this.sink != null) {
            final byte[] b = { (byte)(n & 0xFF) };
            this.sink.write(b);
        }
        else {
            this.renderer.writeByte((byte)(n & 0xFF));
        }
    }

    public void writeByte(final int n) throws IOException {
        this.writeOpcode(n);
    }

    /**
     * Sends the first two of the bytes LittleEndianCodec.writeInt places in scratch.
     */
    public void writeUInt16(final int n) throws IOException {
        LittleEndianCodec.writeInt(n, this.scratch);
        this.writeBytes(this.scratch, 2);
    }

    /**
     * Sends all four bytes LittleEndianCodec.writeInt places in scratch.
     */
    public void writeUInt32(final int n) throws IOException {
        LittleEndianCodec.writeInt(n, this.scratch);
        this.writeBytes(this.scratch, 4);
    }

    /**
     * Integer attribute in the smallest form: up to 255 takes tag 192 and one byte, up to 65535
     * tag 193 and two bytes, larger values tag 194 and four, then 248 and attribute id n. For
     * example 600 goes as tag 193 with two bytes.
     */
    public void writeAttribute(final int n, final int n2) throws IOException {
        if (n2 <= 255) {
            this.writeByte(192);
            this.writeOpcode(n2);
        }
        else if (n2 <= 65535) {
            this.writeByte(193);
            this.writeUInt16(n2);
        }
        else {
            this.writeByte(194);
            this.writeUInt32(n2);
        }
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * Always the two-byte form, even for values under 256.
     */
    public void writeUInt16Attr(final int n, final int n2) throws IOException {
        this.writeByte(193);
        this.writeUInt16(n2);
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * Always the four-byte form.
     */
    public void writeInt32Attr(final int n, final int n2) throws IOException {
        this.writeByte(194);
        this.writeUInt32(n2);
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * Array of 16-bit entries under element tag n2, with a 16-bit count in front.
     */
    public void writeIntArray(final int n, final int[] array, final int n2) throws IOException {
        this.writeByte(n2);
        this.writeByte(193);
        this.writeUInt16(array.length);
        for (int i = 0; i != array.length; ++i) {
            this.writeUInt16(array[i]);
        }
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * Same layout as writeIntArray with 32-bit entries.
     */
    public void writeWideIntArray(final int n, final int[] array, final int n2) throws IOException {
        this.writeByte(n2);
        this.writeByte(193);
        this.writeUInt16(array.length);
        for (int i = 0; i != array.length; ++i) {
            this.writeUInt32(array[i]);
        }
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * Picks the narrowest array form from the value range: all within 0 to 255 use writeByteArray,
     * up to 65535 tag 201, larger non-negative values tag 202, signed values within 16 bits tag
     * 203, anything else tag 204. An empty array leaves min above max and goes as an empty byte
     * array. Example: {-3, 40} uses tag 203.
     */
    public void writeIntArrayOp(final int n, final int[] values) throws IOException {
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        for (int i = 0; i != values.length; ++i) {
            final int n2 = values[i];
            max = Math.max(max, n2);
            min = Math.min(min, n2);
        }
        if (min >= 0) {
            if (max <= 255) {
                final byte[] array = new byte[values.length];
                for (int j = 0; j < values.length; ++j) {
                    array[j] = (byte)(values[j] & 0xFF);
                }
                this.writeByteArray(n, array);
            }
            else if (max <= 65535) {
                this.writeIntArray(n, values, 201);
            }
            else {
                this.writeWideIntArray(n, values, 202);
            }
        }
        else if (min >= -32768 && max <= 32767) {
            this.writeIntArray(n, values, 203);
        }
        else {
            this.writeWideIntArray(n, values, 204);
        }
    }

    /**
     * A 32-bit real under tag 197, then attribute n.
     */
    private void writeRealValue(final int n, final float n2) throws IOException {
        this.writeByte(197);
        LittleEndianCodec.writeFloat(n2, this.scratch);
        this.writeRaw(this.scratch);
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * Two 32-bit reals under tag 213, then attribute n.
     */
    private void writeRealPair(final int n, final float n2, final float f) throws IOException {
        this.writeByte(213);
        LittleEndianCodec.writeFloat(n2, this.scratch);
        this.writeRaw(this.scratch);
        LittleEndianCodec.writeFloat(f, this.scratch);
        this.writeRaw(this.scratch);
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * A 16-bit value under tag 195, then attribute n.
     */
    private void writeOpWithInt(final int n, final int n2) throws IOException {
        this.writeByte(195);
        this.writeUInt16(n2);
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * Out-of-range values are only logged; the two bytes writeUInt16 takes from each value are
     * still sent.
     */
    private void writeUIntPoint(final int n, final int n2, final int n3) throws IOException {
        if (n2 > 65535 || n3 > 65535) {
            Log.info(String.format("sendXYUInt: (%d, %d) is out of range", n2, n3));
        }
        this.writeByte(209);
        this.writeUInt16(n2);
        this.writeUInt16(n3);
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * Values that do not fit 16 bits go out as a real pair under the same attribute, for example
     * (40000, -5).
     */
    private void writeSIntPoint(final int n, final int n2, final int n3) throws IOException {
        if (!this.fitsInShortPair(n2, n3)) {
            Log.warn(String.format("sendXYSInt: (%d, %d) is out of range - sending as floats", n2, n3));
            this.writeRealPair(n, n2, n3);
            return;
        }
        this.writeByte(211);
        this.writeUInt16(n2);
        this.writeUInt16(n3);
        this.writeByte(248);
        this.writeOpcode(n);
    }

    /**
     * True only when both values lie from -32768 to 32767.
     */
    private boolean fitsInShortPair(final int n, final int n2) {
        return this.fitsInSigned16(n) && this.fitsInSigned16(n2);
    }

    private boolean fitsInSigned16(final int n) {
        return n >= -32768 && n <= 32767;
    }

    /**
     * Only media size 2 writes a media type attribute; every other size writes nothing.
     */
    private void writeMediaType(final int n) throws IOException {
        switch (n) {
            case 2: {
                this.writeByteArray(39, "PHOTO".getBytes());
                break;
            }
            default: {
                break;
            }
        }
    }

    public double getDeviceScale() {
        // Device units per output dot. For example, with horizontalDpi at 300, a scale of 2 and
        // resolution 600 gives 1.0.
        return horizontalDpi * this.gs.getScaleX() / resolution;
    }

    /**
     * The accepted values 0, 2, 3, 4 and 6 are the same values createFontInstance handles for
     * descriptor.rendering.
     */
    @Override
    public boolean supports(final int n) {
        boolean b;
        switch (n) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 6: {
                b = true;
                break;
            }
            default: {
                b = false;
                break;
            }
        }
        return b;
    }
}
