/*
 * Turns drawing calls (path moves, lines and curves, fills, strokes, fonts, text colour) into
 * records on an EmfPageWriter, mapping page coordinates to device units on the way. It caches the
 * last pen, brush, font, text colour, line width, fill mode and background mode so that a record
 * is written only when the value changes. setTarget must run before any writing call, and
 * setViewport (which calls computeScale) should run before path calls, because transformPoints
 * reads scaleX, scaleY, offsetX and offsetY. Fills that need a bitmap, such as translucent solid
 * colours and pattern paints, are drawn into a temporary file as 24-bit rows, wrapped as a brush
 * record, and the file is then deleted.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasRenderer extends DrawingSurface {
    /**
     * Shared by every instance; writePatternTile reads its patternBits as 32 ints per tile, one
     * int per 32-pixel row.
     */
    private static FillPattern patternTable = new PostScriptTilePrinter();
    /**
     * Renders pattern paints to raw 3-byte-per-pixel data for drawPatternImage.
     */
    private static final Renderer2 imageEncoder = ConfigHolder.getSharedConfig();

    /**
     * Receives every record; it stays null until setTarget is called.
     */
    private EmfPageWriter graphics;
    /**
     * Multipliers set by computeScale and applied by transformPoints after pageTransform; both are
     * 0 until computeScale runs.
     */
    private float scaleX;
    private float scaleY;
    private FontDescriptor currentStyle;
    /**
     * Starts at 0, so calling setLineWidth(0) on a fresh renderer writes nothing.
     */
    private int lineWidth;
    private int pixelHeight;
    private int pixelWidth;
    /**
     * A null value makes the first setImageIfChanged call count as a change.
     */
    private LineStyle3 currentImage = null;
    /**
     * Starts at 0, so the first applyColor with colour 0 writes no record.
     */
    private int textColor = 0;
    private FillColor currentPaint = null;
    /**
     * fillMode and renderMode start at -1, which matches no mode passed in by callers, so the
     * first set always writes.
     */
    private byte fillMode = -1;
    private int renderMode = -1;
    /**
     * Subtracted from each point after scaling; both stay 0 until setViewport.
     */
    private float offsetX = 0;
    private float offsetY = 0;

    CanvasRenderer() {
    }

    /**
     * Takes only the colour of currentPaint; alpha plays no part here, since translucent colours
     * go to writePatternTile.
     */
    private void writeSolidPaint() throws IOException {
        // gets the rgb values
        RgbColor color = toColor(this.currentPaint.getColor());
        // sets the fill color
        this.graphics.addColor(color);
    }

    /**
     * Writes clearPen only when an empty LineStyle3 differs from the cached pen state, so repeated
     * clears write one record.
     */
    private void clearImage() throws IOException {
        if (this.setImageIfChanged(new LineStyle3())) {
            this.graphics.selectNullPen();
        }
    }

    /**
     * Approximates a translucent colour by a 32x32 dither tile chosen by alpha: set bits take the
     * paint colour and clear bits are white. Rows go to a temporary file in table order and are
     * then turned into a brush by writeTempImage.
     */
    private void writePatternTile() throws IOException {
        // Alpha 0.5 gives index 128, so the tile starts at int 4096 of the table; drawShape only
        // calls this when alpha is below 1.
        int patternIndex = (int) (256 * this.currentPaint.getAlpha());

        // set the background mode
        this.setBlendMode(1);
        // new temp file
        int handle = FileFacade.availableSpace();
        // Writing goes to a fresh temporary file that writeTempImage reads back and deletes.
        OutputStream ros = FileFacade.openOutput(handle);

        // One row holds 32 pixels of 3 bytes each (96 bytes), which is already a multiple of four,
        // so no padding is needed.
        byte[] strip = new byte[32 * 3];

        // The loop assumes three components; each is scaled to 0..255 and truncated, for example
        // 0.5 becomes 127.
        float[] rgbs = RgbColors.toRgbComponents(this.currentPaint.getColor());
        byte[] onBits = new byte[3];
        for (int i = 0; i < rgbs.length; i++) {
            onBits[i] = (byte) (255 * rgbs[i]);
        }

        // Pixels for clear bits are white.
        byte[] offBits = new byte[]{(byte) 255, (byte) 255, (byte) 255};

        int[] bitmap = patternTable.patternBits;
        int skipBytes = 32 * patternIndex;
        int currentByteIndex = 0 + skipBytes;
        int currentByte = bitmap[currentByteIndex];
        // Bit 31 is read first, so the most significant bit of each int is the leftmost pixel of
        // the row.
        int bit = (32 - 1);
        for (int y = 0; y != 32; y++) {
            for (int x = 0; x != 32; x++) {
                boolean set = ((currentByte & (1 << bit)) != 0);
                byte[] colors = (set ? onBits : offBits);
                System.arraycopy(colors, 0, strip, x * 3, 3);
                bit--;
                // Each int covers exactly one row, so the next int is loaded at the end of every
                // row.
                if (bit < 0) {
                    currentByteIndex++;
                    bit = (32 - 1);
                    currentByte = bitmap[currentByteIndex];
                }
            }
            ros.write(strip);
        }
        // Called after the last row and before writeTempImage reopens the handle for reading.
        FileFacade.setFlag(handle, false);

        // write the image to the output.
        this.writeTempImage(handle, 32, 32);
    }

    /**
     * Builds the pen state from the colour and the segment, and writes a pen record only when that
     * state differs from the cached one. The pen width and dash lengths are scaled by scaleX
     * alone.
     */
    private void drawImage(int operator, PathSegment line) throws IOException {
        // if the image was not the same as the last.
        if (this.setImageIfChanged(new LineStyle3(operator, line))) {
            // get the data
            RgbColor c = this.toColor(operator);
            int style = this.currentImage.toFlags();
            float scale = this.scaleX;

            // Example: width 0.75 with scaleX 2 gives 1.5, which Math.round makes 2.
            float penWidth = (scale * this.currentImage.getWidth());

            // Without dashes the style is ORed with 0x10000 and no array is passed. With dashes it
            // is ORed with 0x10007, and each entry is scaled and truncated, so 3 with scaleX 2.5
            // becomes 7.
            if (line.getDashArray() == null) {
                this.graphics.addPen(style | 0x10000, Math.round(penWidth), c, null);
            } else {
                int[] stringArray = line.getDashArray();
                for (int si = 0; si != stringArray.length; si++) {
                    stringArray[si] = (int) (stringArray[si] * scaleX);
                }
                this.graphics.addPen(style | 0x10007, Math.round(penWidth), c, stringArray);
            }
        }
    }

    /**
     * Rasterises a pattern paint and writes it as a brush. The pattern's matrix is scaled, its
     * origin is set to 1,1 for rendering, and afterwards the saved matrix and origin are put back
     * so the caller's pattern keeps them.
     */
    private void drawPatternImage(PointArrayRecord patternData) throws IOException {
        // save the offsets.
        float saveOffsetX = patternData.getOriginX();
        float saveOffsetY = patternData.getOriginY();

        // keep the original matrix to restore it afterwards.
        Matrix2D savedMatrix = patternData.getTransform();
        Matrix2D matrix = patternData.getTransform();
        // A pattern without a matrix is rendered with a new Matrix2D; savedMatrix is then null and
        // null is restored.
        if (null == matrix) {
            matrix = new Matrix2D();
        }

        // These bounds are pushed through the scaled matrix below to give the bitmap size in
        // pixels.
        Resolution maxBounds = PatternMetrics.measure(patternData);

        float[] scaleFactor = matrix.getScale();
        // scale the pattern matrix up.
        double scaleUp = 4.0 / scaleFactor[0];
        // Each axis is scaled by 4 divided by its current scale factor; a matrix at scale 2 is
        // scaled by 2.
        matrix.scale(scaleUp, 4.0 / scaleFactor[1], true);

        patternData.setTransform(matrix);
        float[] bounds = new float[]{maxBounds.width, maxBounds.height};
        // The width and height are transformed as one point, and the results are truncated to int.
        matrix.transform(bounds);
        maxBounds.width = (int) bounds[0];
        maxBounds.height = (int) bounds[1];
        // reset the origin while rendering.
        patternData.setOriginX(1f);
        patternData.setOriginY(1f);

        // The copy loop below reads the returned bytes as unpadded rows of width*3 bytes.
        byte[] bts = imageEncoder.encode(patternData, maxBounds.width, maxBounds.height);

        // restore the original matrix and offsets.
        patternData.setTransform(savedMatrix);
        patternData.setOriginX(saveOffsetX);
        patternData.setOriginY(saveOffsetY);

        // new temp file
        int handle = FileFacade.availableSpace();
        OutputStream ros = FileFacade.openOutput(handle);

        // 3 bytes per pixel, each scan line padded to a multiple of four bytes
        int rowBytes = maxBounds.width * 3;
        // Rounds up to a multiple of four: width 5 gives 15 bytes, padded to 16. The padding bytes
        // stay zero because only the first rowBytes of the reused buffer are overwritten.
        int scanLineWidth = (rowBytes + 3) & (~3);

        byte[] scanLine = new byte[scanLineWidth];
        for (int y = 0; y != maxBounds.height; y++) {
            System.arraycopy(bts, y * rowBytes, scanLine, 0, rowBytes);
            ros.write(scanLine);
        }
        FileFacade.setFlag(handle, false);

        this.writeTempImage(handle, maxBounds.width, maxBounds.height);
    }

    /**
     * Sets new data and compares it with the old. If the data was the same, the
     * commands do not get written to the output.
     */
    private boolean setPaintIfChanged(FillColor assignPaint) {

        boolean different = false;
        // check if the old paint is different
        if (null == this.currentPaint || !this.currentPaint.equals(assignPaint)) {
            different = true;
            this.currentPaint = assignPaint;
        }
        return different;
    }

    /**
     * Sets new data and compares it with the old. If the data was the same, the
     * commands do not get written to the output.
     */
    private boolean setImageIfChanged(LineStyle3 newImage) {
        boolean different = false;
        // check if the old image is different
        if (null == this.currentImage || !this.currentImage.equals(newImage)) {
            different = true;
            this.currentImage = newImage;
        }
        return different;
    }

    /**
     * Wraps the temporary file as an uncompressed 24-bit bitmap of the given size, hands it to
     * addBrushRecord, then closes the stream and deletes the file. Callers must already have
     * written rows padded to four bytes in that layout.
     */
    private void writeTempImage(int fileHandle, int width, int height) throws IOException {
        InputStream brushInfo = FileFacade.openInput(fileHandle);
        BmpImage image = new BmpImage();

        // set the info for the image.
        BitmapInfoHeader info = image.getInfo();
        info.setColorsUsed(0);
        info.setResolution(0);
        info.setSize(width, height);
        info.setBitCount((short) 24);
        info.setCompression(0);
        info.updateImageSize();

        image.setInputStream(brushInfo);

        this.graphics.addBrush(image);
        // The stream is closed only after addBrush, which is given the image that reads from
        // it.
        brushInfo.close();

        FileFacade.delete(fileHandle);
    }

    private boolean isRenderMode(int newMode) {
        return (this.renderMode == newMode);
    }

    private void setRenderMode(int newMode) {
        this.renderMode = newMode;
    }

    /**
     * Each component from 0..1 is multiplied by 255 and truncated to a byte; 255 is stored as
     * (byte) -1 but keeps its bit pattern.
     */
    private RgbColor toColor(int c) {
        float[] values = RgbColors.toRgbComponents(c);

        byte[] argb = new byte[3];
        for (int i = 0; i < values.length; i++) {
            argb[i] = (byte) (values[i] * 255);
        }

        return new RgbColor(argb[0], argb[1], argb[2]);
    }

    private boolean isFillMode(byte newMode) {
        return (this.fillMode == newMode);
    }

    private void setFillModeValue(byte newMode) {
        this.fillMode = newMode;
    }

    /**
     * Measures a length along one axis by transforming a vector from the origin and taking the
     * difference, so offsets cancel. With doX true the value goes into the second point's y and
     * the y difference is returned; with no pageTransform, scaleY 2 and x 3, the result is 6.
     */
    public float axisLength(boolean doX, float x) {
        float[] points;

        if (doX) {
            points = new float[]{0.0f, 0.0f, 0.0f, x};
        } else {
            points = new float[]{0.0f, 0.0f, x, 0.0f};
        }

        this.transformPoints(points);

        return (doX ? points[3] - points[1] : points[2] - points[0]);
    }

    /**
     * Called for a cubic curve. The current point is stored untransformed, in page coordinates, so
     * later calls can transform it again.
     */
    protected void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) throws IOException {
        // to transfer the points
        float[] points = {x1, y1, x2, y2, x3, y3};

        this.beginSegment();
        this.transformPoints(points);

        this.graphics.addBezier(points);

        // set the new current position.
        this.setCurrentPoint(x3, y3);
    }

    /**
     * Sets the output bounds and scale for a page. The maximum extents use integer division; width
     * 850 with xyScaling 100 gives 850. pixelWidth and pixelHeight are the screen size passed
     * through transformPoints, so they include pageTransform and the new scale. The offsets are
     * derived from those pixel sizes.
     */
    public void setViewport(PaperGeometry pageInfo, int xyScaling, float screenWidth, float screenHeight) {
        // knock the output down.
        // if changing this, make sure to check the computeScale function.
        int minX = 0;
        int minY = 0;
        int maxX = (pageInfo.printableSize.width * 100) / xyScaling;
        int maxY = (pageInfo.printableSize.height * 100) / xyScaling;

        // compute the scale factor.
        float scaleMaxX = (pageInfo.printableSize.width * screenWidth) / xyScaling;
        float scaleMaxY = (pageInfo.printableSize.height * screenHeight) / xyScaling;
        // Must run before the transform below, because transformPoints uses the scale it computes.
        this.computeScale(screenWidth, screenHeight, scaleMaxX, scaleMaxY);
        // compute the size.
        float[] screenPoints = {screenWidth, screenHeight};
        this.offsetX = 0;
        this.offsetY = 0;
        this.transformPoints(screenPoints);

        // compute the offset.
        this.pixelWidth = (int) (screenPoints[0]);
        this.pixelHeight = (int) (screenPoints[1]);
        this.offsetX = pageInfo.marginOffset.width * (this.pixelWidth) / xyScaling;
        this.offsetY = pageInfo.marginOffset.height * (this.pixelHeight) / xyScaling;

        // The bounds are written after the offsets are stored, so later path calls use them.
        this.graphics.setPageBounds(this.pixelWidth, this.pixelHeight,
                minX, minY,
                maxX, maxY);
    }

    /**
     * Must be called before any method that writes a record.
     */
    public void setTarget(EmfPageWriter writer) {
        this.graphics = writer;
    }

    /**
     * Writes the text colour only when it differs from the cached value, and updates the cache
     * before writing.
     */
    public void applyColor(StrokeSpec pen) throws IOException {
        // property: Color
        int penColor = pen.getColor();

        // set the text color
        if (!this.isTextColor(penColor)) {
            this.setTextColor(penColor);
            this.graphics.addSaveRecord(penColor);
        }
    }

    /**
     * Writes a brush only when the paint changes. A null paint clears the brush. Type 0 uses a
     * dither tile when alpha is below 1 and a solid brush otherwise, types 1 and 2 use a solid
     * brush, type 4 must be a PointArrayRecord and becomes a bitmap brush, and any other type
     * throws.
     */
    public final void drawShape(GraphicsColor paint, byte mode) throws IOException {
        // set the new paint if it has changed.
        if (this.setPaintIfChanged(new FillColor(paint))) {
            //check that there is data.
            if (paint == null) {
                // clear the paint.
                this.graphics.selectNullBrush();
            } else {
                // based on the new paint's type.
                switch (paint.getType()) {
                    case 0:
                        // check if the paint has transparency
                        if (currentPaint.getAlpha() < 1.0f) {
                            // write the pattern tile
                            this.writePatternTile();
                        } else {
                            // write the paint to the emf.
                            this.writeSolidPaint();
                        }
                        break;
                    case 1:
                    case 2:
                        // write the paint to the emf.
                        this.writeSolidPaint();
                        break;
                    case 4:
                        // write the bitmap to the emf.
                        this.drawPatternImage((PointArrayRecord) paint);
                        break;
                    default:
                        throw new UnsupportedOperationException("Not supported yet.");
                }
                
            }
        }

        // set the fill mode
        setFillMode(mode);
    }

    /**
     * Replaces each value in place with its transformed axis length.
     */
    public void convertAll(boolean doX, float[] ys) {
        for (int i = 0; i < ys.length; i++) {
            ys[i] = axisLength(doX, ys[i]);
        }
    }

    /**
     * Two nulls count as the same, null against non-null counts as different, and otherwise
     * FontDescriptor.equals decides.
     */
    public boolean isStyleSame(FontDescriptor style) {
        boolean same = false;
        if (null != this.currentStyle) {
            // if current not null
            if (null != style) {
                same = this.currentStyle.equals(style);
            } else {
                same = false;
            }
        } else {
            // if current null
            if (null == style) {
                same = true;
            } else {
                same = false;
            }
        }
        return same;
    }

    /**
     * A changed font, including null, is cached and written through addBitmapRecord with a null
     * second argument.
     */
    public void setStyle(FontDescriptor font) throws IOException {
        if (!this.isStyleSame(font)) {
            this.currentStyle = font;
            this.graphics.addBitmap(font, null);
        }
    }

    /**
     * A null segment clears the pen. A segment without a pattern writes nothing and leaves the pen
     * cache as it is. Type 0 sets the pen from the StrokeSpec colour, type 4 writes a bitmap
     * brush, and other types throw.
     */
    public final void drawObject(PathSegment line) throws IOException {
        if (null == line) {
            this.clearImage();
        } else {
            // get the paint
            GraphicsColor brush = line.getPattern();
            // check if there is a paint
            if (null != brush) {
                // based on the type of brush
                switch (brush.getType()) {
                    case 0: {
                        StrokeSpec ib = (StrokeSpec) brush;
                        this.drawImage(ib.getColor(), line);
                    }
                    break;
                    case 4:
                        this.drawPatternImage((PointArrayRecord) brush);
                        break;
                    default:
                        throw new UnsupportedOperationException("Not supported yet.");
                }
            }
        }
    }

    /**
     * Doubles width and height together until either reaches 1440 or maxScale reaches 32767, then
     * stores the resulting powers of two. Example: 300, 400 and max 500 double twice to 1200 and
     * 1600, then stop because 1600 is not below 1440, so both factors are 4. The locals hide the
     * fields until the last two lines.
     */
    public void computeScale(float width, float height, float maxWidth, float maxHeight) {
        // set the biggest
        float maxScale = Math.max(maxWidth, maxHeight);

        float scaleX = width;
        float scaleY = height;

        while (// scale while the output is less than maximim level
                (scaleX < 1440)
                && (scaleY < 1440)
                && (maxScale < 32767)) {
            scaleX = scaleX * 2;
            scaleY = scaleY * 2;
            maxScale = maxScale * 2;
        }
        // set the scale factor.
        this.scaleX = (scaleX / width);
        this.scaleY = (scaleY / height);
    }

    /**
     * Points must be x,y pairs; an odd length throws ArrayIndexOutOfBoundsException. The order is
     * pageTransform (if any), then scale, then subtract offset; with scaleX 4 and offsetX 10, x 5
     * becomes 10.
     */
    public void transformPoints(float[] points) {
        if (null != this.pageTransform) {
            this.pageTransform.transform(points);
        }
        for (int i = 0; i < points.length; i += 2) {
            // scale the points
            points[i] = points[i] * this.scaleX;
            points[i + 1] = points[i + 1] * this.scaleY;
            // set the offset
            points[i] = points[i] - this.offsetX;
            points[i + 1] = points[i + 1] - this.offsetY;
        }
    }

    public boolean isTextColor(int newColor) {
        return (textColor == newColor);
    }

    public void lineTo(float x, float y) throws IOException {
        float[] points = {x, y};
        this.beginSegment();
        this.transformPoints(points);
        this.graphics.lineTo(points[0], points[1]);

        this.setCurrentPoint(x, y);
    }

    /**
     * Returns the transformed length of a vertical vector of length f, so the result is positive
     * under rotation; with both scales 4 and no pageTransform, f 3 gives 12.
     */
    public float lengthOf(float f) {
        float[] points = {0.0f, 0.0f, 0.0f, f};
        this.transformPoints(points);

        float width = (points[2] - points[0]);
        float height = (points[3] - points[1]);

        return (float) Math.sqrt(width * width + height * height);
    }

    public void moveTo(float x, float y) throws IOException {
        float[] points = {x, y};
        this.beginSegment();
        this.transformPoints(points);
        this.graphics.moveTo(points[0], points[1]);
        // set the new current position
        this.setCurrentPoint(x, y);
    }

    /**
     * Writes a background mode record only when the mode changes; the cache starts at -1.
     */
    public void setBlendMode(int newMode) throws IOException {
        // check, do not repeat commands.
        if (!this.isRenderMode(newMode)) {
            // set the new mode
            this.graphics.setBkMode(newMode);
            // set the new render mode.
            this.setRenderMode(newMode);
        }
    }

    public boolean isLineWidth(int newSize) {
        return (this.lineWidth == newSize);
    }

    public void setLineWidth(int lineWidth) throws IOException {
        if (!this.isLineWidth(lineWidth)) {
            // set the new line width
            this.lineWidth = lineWidth;
            // write the record
            graphics.writeLineWidth(lineWidth);
        }
    }

    /**
     * Returns the page-coordinate point stored by moveTo, lineTo and curveTo, not device units.
     */
    public Point2D currentPosition() {
        return new Point2D(this.getCurrentX(), this.getCurrentY());
    }

    /**
     * Only updates the cache; applyColor is what writes the record.
     */
    public void setTextColor(int color) {
        this.textColor = color;
    }

    /**
     * Mode 0 is written as 2 and mode 1 as 1. Any other mode throws before the cache is updated,
     * so the previous mode stays cached.
     */
    public void setFillMode(byte mode) throws IOException {
        if (!this.isFillMode(mode)) {
            switch (mode) {
                case 0:
                    this.graphics.setFillMode(2);
                    break;
                case 1:
                    this.graphics.setFillMode(1);
                    break;
                default:
                    throw new UnsupportedOperationException("Not supported yet.");
            }
            this.setFillModeValue(mode);
        }
    }
}
