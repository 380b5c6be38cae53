/*
 * Turns drawing calls into records on an EmfWriter. Path points go through transformPoints (the
 * inherited strokeStyle transform, then scaleX/scaleY, then the offsets) before moveTo, lineTo or
 * curveTo write them. Pen, paint, font, text color, background mode, text alignment and fill mode
 * are cached in fields, and each setter writes a record only when the new value differs from the
 * cached one. Translucent solid fills and shape paints are written to a FileStore temp file as
 * 24-bit bitmaps and then selected. setOutput must be called before anything that writes, and
 * setupPage sets the scale and offsets.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrintGraphicsContext extends GraphicsState {

    /**
     * Null means no pen is cached yet, so updatePen treats the first pen as a change.
     */
    private StrokeStyle2 currentPen = null;
    private int textColor = 0;
    private FillColor currentPaint = null;
    /**
     * -1 lies outside modes 0 and 1, so the first applyFillMode call always writes a record;
     * currentStroke below starts at -1 the same way.
     */
    private byte fillMode = -1;
    private int currentStroke = -1;
    private NamedStyleRecord currentFont;
    private EmfWriter printOutput;
    private int lineStyle;
    private float scaleX;
    private float scaleY;
    private float offsetX = 0.0F;
    private float offsetY = 0.0F;
    private int originX;
    private int originY;
    /**
     * Its patternBits table holds the pattern bits that writePatternBitmap expands. The field is
     * static, so every instance shares it.
     */
    private static FillPattern fontLoader = new PostScriptTilePrinter();
    private static final DrawingSink rasterizer = DrawingSinkHolder.getValue();


    PrintGraphicsContext() {
    }

    /**
     * Drops the open path and puts the current point back at the origin, as each new clip starts.
     */
    public void startPath() {
        this.pathOpen = false;
        this.setCurrent(0.0F, 0.0F);
    }

    /**
     * Reads currentPaint, so it relies on updatePaint having just stored the paint being applied.
     */
    private void writeCurrentColor() throws IOException {
        RgbColor rgb = this.toRgbColor(this.currentPaint.getColor());
        this.printOutput.selectBrush(rgb);
    }

    private void beginStroke() throws IOException {
        // Stroking without attributes caches a default StrokeStyle2 and writes a default brush
        // only when that pen differs from the cached one.
        boolean updatePen = this.updatePen(new StrokeStyle2());
        if (updatePen) {
            this.printOutput.selectDefaultBrush();
        }
    }

    private void beginFill() throws IOException {
        boolean updatePaint = this.updatePaint(new FillColor((Paint3)null));
        if (updatePaint) {
            this.printOutput.selectDefaultPen();
        }
    }

    // Expands the 1-bit 32x32 pattern chosen by the alpha level into a 24-bit bitmap.
    private void writePatternBitmap() throws IOException {
        // An alpha in [0,1) maps to a pattern number from 0 to 255, and each pattern takes 32
        // ints. For example, alpha 0.5 gives 128, and the pattern starts at tiles[4096].
        int alpha = (int)(256.0F * this.currentPaint.getAlpha());
        this.setStrokeMode(1);
        int fileId = FileStore.newTempFile();
        OutputStream out = FileStore.openOutput(fileId);
        // 32 pixels at 3 bytes each make 96 bytes, which is already a multiple of 4, so this row
        // needs no padding.
        byte[] row = new byte[96];
        float[] rgb = ColorUtil.toRgbFloats(this.currentPaint.getColor());
        byte[] colorBytes = new byte[3];

        // Each channel is scaled to 0..255; for example, 0.5 becomes 127.
        for(int j = 0; j < rgb.length; ++j) {
            colorBytes[j] = (byte)((int)(rgb[j] * 255.0F));
        }

        byte[] whiteBytes = new byte[]{-1, -1, -1};
        int[] tiles = this.fontLoader.patternBits;
        int tileIndex = 0 + alpha * 32;
        int bit = 31;

        for(int r = 0; r != 32; ++r) {
            int tile = tiles[tileIndex];

            for(int c = 0; c != 32; ++c) {
                // Bits are read from bit 31 down, so the high bit is the leftmost pixel. Set bits
                // take the paint color and clear bits are white.
                boolean isSet = (1 << bit & tile) != 0;
                System.arraycopy(isSet ? colorBytes : whiteBytes, 0, row, c * 3, 3);
                --bit;
                // A row has exactly 32 pixels, so each row uses up one int and the next row starts
                // on the following int.
                if (bit < 0) {
                    tile = tiles[++tileIndex];
                    bit = 31;
                }
            }

            out.write(row);
        }

        FileStore.setFlag(fileId, false);
        this.writeBitmap(fileId, 32, 32);
    }

    private void drawImageFill(int color, StrokeAttributes attributes) throws IOException {
        // The pen comes from the color and the stroke attributes, and nothing is written while it
        // matches the cached pen. Width is scaled by scaleX and rounded; for example, 0.3 at scale
        // 2 gives 0.6, which rounds to 1.
        boolean updatePen = this.updatePen(new StrokeStyle2(color, attributes));
        if (updatePen) {
            RgbColor rgb = this.toRgbColor(color);
            int flags = this.currentPen.encodeFlags();
            float scale = this.scaleX;
            float penWidth = this.currentPen.getWidth() * scale;
            // A solid pen and a dashed pen differ only in the low bits OR'ed onto the pen flags
            // and in the dash array passed along.
            if (attributes.getDashArray() == null) {
                this.printOutput.addPolyPolygon(65536 | flags, Math.round(penWidth), rgb, (int[])null);
            } else {
                int[] dashes = attributes.getDashArray();

                // Dash lengths are scaled by scaleX in the array from getDashArray and truncated;
                // for example, 10 at scale 2.5 gives 25.
                for(int k = 0; k != dashes.length; ++k) {
                    dashes[k] = (int)((float)dashes[k] * this.scaleX);
                }

                this.printOutput.addPolyPolygon(65543 | flags, Math.round(penWidth), rgb, dashes);
            }
        }

    }

    // Rasterizes the paint at a fixed resolution, then restores its transform and origin.
    private void drawImage( StyledPointShape shape) throws IOException {
        // The shape's origin and transform are changed only while it is rasterized and are put
        // back before the pixels are written out, so later users see the shape as it was.
        float savedOriginX = shape.getOriginX();
        float savedOriginY = shape.getOriginY();
        AffineMatrix savedTransform = shape.getTransform();
        AffineMatrix transform = shape.getTransform();
        if (transform == null) {
            transform = new AffineMatrix();
        }

        Resolution size = PatternMetrics.measure(shape);
        float[] scales = transform.getScale();
        // Scales the transform by 4 over its current scale factors. The measured size is then
        // mapped through that same transform to get the bitmap's pixel dimensions.
        transform.scale(4.0D / (double)scales[0], 4.0D / (double)scales[1], true);
        shape.setTransform(transform);
        float[] scaled = new float[]{(float)size.width, (float)size.height};
        transform.transformArrayInPlace(scaled);
        size.width = (int)scaled[0];
        size.height = (int)scaled[1];
        shape.setOriginX(1.0F);
        shape.setOriginY(1.0F);
        // The pixels come back as packed 3-byte values with rows back to back, which is why row y
        // starts at y * rowBytes.
        byte[] pixels = rasterizer.encodeShape(shape, size.width, size.height);
        shape.setTransform(savedTransform);
        shape.setOriginX(savedOriginX);
        shape.setOriginY(savedOriginY);
        int fileId = FileStore.newTempFile();
        OutputStream out = FileStore.openOutput(fileId);
        int rowBytes = size.width * 3;
        // bitmap rows are padded to a multiple of 4 bytes
        byte[] paddedRow = new byte[rowBytes + 3 & -4];

        // For example, width 5 gives 15 data bytes in a 16-byte row. The reused row's pad byte is
        // never written, so it stays zero.
        for(int y = 0; y != size.height; ++y) {
            System.arraycopy(pixels, y * rowBytes, paddedRow, 0, rowBytes);
            out.write(paddedRow);
        }

        FileStore.setFlag(fileId, false);
        this.writeBitmap(fileId, size.width, size.height);
    }

    /**
     * Maps a vector from the origin, so the offsets subtracted in transformPoints cancel out. For
     * example, with scaleY 2 and no strokeStyle, deltaFor(true, 3) returns 6.
     */
    public float deltaFor(boolean vertical, float delta) {
        float[] coords;
        if (vertical) {
            coords = new float[]{0.0F, 0.0F, 0.0F, delta};
        } else {
            coords = new float[]{0.0F, 0.0F, delta, 0.0F};
        }

        this.transformPoints(coords);
        return vertical ? coords[3] - coords[1] : coords[2] - coords[0];
    }

    /**
     * Caches the pen and returns true when nothing was cached or StrokeStyle2.equals reports a
     * difference. updatePaint below does the same for fills.
     */
    private boolean updatePen(StrokeStyle2 pen) {
        boolean changed = false;
        if (this.currentPen == null || !this.currentPen.equals(pen)) {
            this.currentPen = pen;
            changed = true;
        }

        return changed;
    }

    private boolean updatePaint( FillColor paint) {
        boolean changed = false;
        if (this.currentPaint == null || !this.currentPaint.equals(paint)) {
            this.currentPaint = paint;
            changed = true;
        }

        return changed;
    }

    protected void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) throws IOException {
        float[] points = new float[]{x1, y1, x2, y2, x3, y3};
        this.restorePath();
        this.transformPoints(points);
        this.printOutput.polyBezierTo(points);
        // The current point is stored untransformed, in the caller's coordinates; lineTo and
        // moveTo do the same.
        this.setCurrent(x3, y3);
    }

    /**
     * Builds an uncompressed 24-bit header of the given size and streams the temp file in as pixel
     * data. The stream is closed and the file deleted right after selectBitmap, so the writer must
     * consume the data during that call.
     */
    private void writeBitmap(int fileId, int width, int height) throws IOException {
        InputStream in = FileStore.openInput(fileId);
        BitmapStreamImage bm = new BitmapStreamImage();
        BitmapInfoHeader header = bm.getHeader();
        header.setResolution(0);
        header.setSize(width, height);
        header.setBitCount((short)24);
        header.setCompression(0);
        header.updateImageSize();
        bm.setInput(in);
        this.printOutput.selectBitmap(bm);
        in.close();
        FileStore.delete(fileId);
    }

    private boolean isCurrentStroke(int stroke) {
        return this.currentStroke == stroke;
    }

    private void setCurrentStroke(int stroke) {
        this.currentStroke = stroke;
    }

    private RgbColor toRgbColor(int color) {
        float[] rgbFloats = ColorUtil.toRgbFloats(color);
        byte[] rgb = new byte[3];

        for(int i = 0; i < rgbFloats.length; ++i) {
            rgb[i] = (byte)((int)(rgbFloats[i] * 255.0F));
        }

        // Full intensity 1.0 becomes 255, which is stored in the byte as -1.
        return new RgbColor(rgb[0], rgb[1], rgb[2]);
    }

    private boolean isFillMode(byte fillMode) {
        return this.fillMode == fillMode;
    }

    private void setFillMode(byte fillMode) {
        this.fillMode = fillMode;
    }

    public void setupPage( ThreeRefs image, int scale, float sizeX, float sizeY) {
        // The extents use integer arithmetic; for example, width 2100 at scale 100 gives 2100.
        int extentX = image.marginBottomRight.width * 100 / scale;
        int extentY = image.marginBottomRight.height * 100 / scale;
        this.computeScale(sizeX, sizeY, image.marginBottomRight.width * sizeX / scale, image.marginBottomRight.height * sizeY / scale);
        float[] origin = new float[]{sizeX, sizeY};
        // The origin is mapped with the offsets left from before (0 on the first call), because
        // new offsets are assigned only after it.
        this.transformPoints(origin);
        this.originX = (int)origin[0];
        this.originY = (int)origin[1];
        this.offsetX = image.marginTopLeft.width * this.originX / scale;
        this.offsetY = image.marginTopLeft.height * this.originY / scale;
        this.printOutput.setPageSize(this.originX, this.originY, 0, 0, extentX, extentY);
    }

    public void setOutput(EmfWriter output) {
        this.printOutput = output;
    }

    /**
     * Shares the textColor cache with setTextColor and writes a DC record only when the color
     * changes.
     */
    public void setColor(ColorFill color) throws IOException {
        int rgb = color.getColor();
        if (!this.isTextColor(rgb)) {
            this.setTextColor(rgb);
            this.printOutput.addDcRecord(rgb);
        }

    }

    public final void applyState(FillPaint paint3, byte mode) throws IOException {
        // The paint is cached before the switch, so writeCurrentColor and writePatternBitmap read
        // the new paint. Null paint selects a default pen, types 1 and 2 select a solid brush,
        // type 4 is rasterized, and other types throw.
        boolean updatePaint = this.updatePaint(new FillColor((Paint3) paint3));

        if (updatePaint) {
            if (paint3 == null) {
                this.beginFill();
            } else {
                switch (paint3.getType()) {
                    case 0:
                        if (this.currentPaint.getAlpha() < 1.0F) {
                            this.writePatternBitmap();
                        } else {
                            this.writeCurrentColor();
                        }
                        break;
                    case 1:
                    case 2:
                        this.writeCurrentColor();
                        break;
                    case 4:
                        this.drawImage((StyledPointShape) paint3);
                        break;
                    default:
                        throw new UnsupportedOperationException("Not supported yet.");
                }
            }
        }

        // Runs even when the paint did not change, so the fill mode is always brought up to date.
        this.applyFillMode(mode);
    }

    public void scaleArray(boolean vertical, float[] values) {
        for(int i = 0; i < values.length; ++i) {
            // Each value is replaced in place by its transformed length along the chosen axis.
            values[i] = this.deltaFor(vertical, values[i]);
        }

    }

    /**
     * Two nulls count as the same font. A single null never matches, and otherwise equals decides.
     */
    public boolean isSameFont( NamedStyleRecord font) {
        boolean isSame = false;
        if (this.currentFont != null) {
            if (font != null) {
                isSame = this.currentFont.equals(font);
            }
        } else if (font == null) {
            isSame = true;
        }

        return isSame;
    }

    public void setFont( NamedStyleRecord font) throws IOException {
        if (!this.isSameFont(font)) {
            this.currentFont = font;
            // The font is written through the writer's drawImage with a null second argument, and
            // only when it differs from the cached font.
            this.printOutput.drawImage(font, null);
        }

    }

    public final void drawShape( StrokeAttributes attributes) throws IOException {
        // Null attributes give a default pen, and null paint writes nothing. Type 0 builds a pen
        // from its color, type 4 is rasterized, and other types throw.
        if (attributes == null) {
            this.beginStroke();
        } else {
            Paint3 paint = (Paint3)attributes.getPaint();
            if (paint != null) {
                switch (paint.getType()) {
                    case 0:
                        this.drawImageFill(((ColorFill)paint).getColor(), attributes);
                        break;
                    case 1:
                    case 2:
                    case 3:
                    default:
                        throw new UnsupportedOperationException("Not supported yet.");
                    case 4:
                        this.drawImage((StyledPointShape)paint);
                }
            }
        }

    }

    public void computeScale(float sizeX, float sizeY, float extentX, float extentY) {
        // Doubles until either size reaches 1440 or the larger extent reaches 32767. For example,
        // sizes 300x200 with extent 5000 double three times, to 2400x1600, so both scales become
        // 8. Both scales are always the same power of two.
        float max = Math.max(extentX, extentY);
        float tmpX = sizeX;
        float tmpY = sizeY;

        while(tmpX < 1440.0F && tmpY < 1440.0F && max < 32767.0F) {
            tmpX *= 2.0F;
            tmpY *= 2.0F;
            max *= 2.0F;
        }

        this.scaleX = tmpX / sizeX;
        this.scaleY = tmpY / sizeY;
    }

    /**
     * Takes x,y pairs, so the array length must be even; an odd length fails on the last pair.
     */
    public void transformPoints(float[] points) {
        if (this.strokeStyle != null) {
            this.strokeStyle.transformArrayInPlace(points);
        }

        for(int i = 0; i < points.length; i += 2) {
            points[i] *= this.scaleX;
            points[i + 1] *= this.scaleY;
            points[i] -= this.offsetX;
            points[i + 1] -= this.offsetY;
        }

    }

    public boolean isTextColor(int color) {
        return this.textColor == color;
    }

    public void lineTo(float x, float y) throws IOException {
        float[] points = new float[]{x, y};
        this.restorePath();
        this.transformPoints(points);
        this.printOutput.lineTo(points[0], points[1]);
        this.setCurrent(x, y);
    }

    public float distance(float length) {
        // Maps a vertical vector and returns its Euclidean length, so rotation does not change the
        // result and the offsets cancel. For example, with both scales 2, length 5 gives 10.
        float[] points = new float[]{0.0F, 0.0F, 0.0F, length};
        this.transformPoints(points);
        float dx = points[2] - points[0];
        float dy = points[3] - points[1];
        return (float)Math.sqrt((double)(dy * dy + dx * dx));
    }

    /**
     * Returns the current point in untransformed coordinates.
     */
    public PointF2 getBounds() {
        return new PointF2(this.getCurrentX(), this.getCurrentY());
    }

    public void moveTo(float x, float y) throws IOException {
        float[] points = new float[]{x, y};
        this.restorePath();
        this.transformPoints(points);
        this.printOutput.moveTo(points[0], points[1]);
        this.setCurrent(x, y);
    }

    public void setStrokeMode(int stroke) throws IOException {
        if (!this.isCurrentStroke(stroke)) {
            // The stroke value is written as the writer's background mode.
            this.printOutput.setBackgroundMode(stroke);
            this.setCurrentStroke(stroke);
        }

    }

    public boolean isLineStyle(int style) {
        return this.lineStyle == style;
    }

    /**
     * lineStyle starts at 0, so requesting style 0 first writes no text-alignment record.
     */
    public void setLineStyle(int style) throws IOException {
        if (!this.isLineStyle(style)) {
            this.lineStyle = style;
            this.printOutput.setTextAlign(style);
        }

    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void applyFillMode(byte mode) throws IOException {
        if (!this.isFillMode(mode)) {
            // Mode 0 maps to writer fill mode 2 and mode 1 to writer fill mode 1. Other modes
            // throw before the cache is updated, so it keeps the last valid mode.
            switch (mode) {
                case 0:
                    this.printOutput.setFillMode(2);
                    break;
                case 1:
                    this.printOutput.setFillMode(1);
                    break;
                case 2:
                default:
                    throw new UnsupportedOperationException("Not supported yet.");
            }

            this.setFillMode(mode);
        }
    }
}
