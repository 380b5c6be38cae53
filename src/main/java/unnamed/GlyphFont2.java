/*
 * Lets callers query glyph ids, glyph counts, advances, metrics, bitmaps and vector outlines for
 * one face of a font file opened at pixelSize. Most public methods call ensureFont first, and
 * those that produce glyph data also call applyPendingMatrix. applyPendingMatrix turns the matrix
 * recorded by setMatrix into the applied one and flushes FontFF's cache when it changed. Failures
 * of FontFF calls after construction are logged and, where a value is returned, replaced by null,
 * 0 or false.
 */
package unnamed;

import com.dalnevex.andfusion.FontFF;
import com.dalnevex.andfusion.GlyphMetricFF;
import com.dalnevex.andfusion.GlyphOutlineFF;
import com.dalnevex.andfusion.TransformationMatrixFF;

import java.io.IOException;

/**
 * Font adapter backed by FontFF.
 *
 * It reopens the underlying face when it has become unusable, caches the
 * transformation matrix and converts between the fixed-point and floating
 * point values used by FontFF.
 */
public class GlyphFont2 {
    /**
     * Sent to FontFF in fixed point on each open, and used by setMatrix as the divisor for the
     * matrix entries.
     */
    private short pixelSize;
    private final int faceIndex;

    /**
     * Kept together with faceIndex so that ensureFont can reopen the same face.
     */
    private final String path;

    /**
     * Called by the constructor and by ensureFont. pixelSize goes through toFixed, so 12 becomes
     * 786432, and alias mode 1 is set on every new font.
     */
    private void open() throws IOException {
        font = new FontFF(path, faceIndex, 0, toFixed(pixelSize), true);
        font.setAliasMode(1);
    }

    /**
     * Modes 1, 2 and 3 pass through unchanged; any other value, negatives included, maps to 0.
     */
    private static final int toFontStyle(int mode) {
        int mode1 = 0;
        if (mode == 2) {
            mode1 = 2;
        } else if (mode == 1) {
            mode1 = 1;
        } else if (mode == 3) {
            mode1 = 3;
        }

        return mode1;
    }

    /**
     * Fixed value to float, for example 98304 / 65536 = 1.5.
     */
    private final float fixedToFloat(int value) {
        return (float)value / 65536.0F;
    }

    /**
     * Divides by 64 through scaleValue with offset 0 and scale 1, so 96 gives 1.5; used for the
     * glyph's left and top values.
     */
    private final float fixedToUnit(int value) {
        return this.scaleValue(value, 0.0F, 1.0F);
    }

    /**
     * getSize serves only as a probe: any exception is taken to mean the face is unusable and
     * triggers a reopen. A failed reopen is only logged, and the caller then goes on with whatever
     * font holds.
     */
    private final void ensureFont() {
        try {
            font.getSize();
        } catch (Exception e) {
            try {
                this.open();
            } catch (Exception e1) {
                Logger2.logException(e1);
            }
        }
    }

    /**
     * Promotes pendingMatrix only when one exists and either nothing has been applied yet or it is
     * not equal to the applied one. A null pending matrix never clears an applied one, and each
     * promotion calls FontFF's static flushCache.
     */
    private final void applyPendingMatrix() {
        boolean shouldApply = false;
        if (this.appliedMatrix != null ||
                this.pendingMatrix != null) {

            if (this.appliedMatrix == null) {
                if (this.pendingMatrix != null) {
                    shouldApply = true;
                }
            } else if (this.pendingMatrix != null &&
                    !this.appliedMatrix.equals(this.pendingMatrix)) {
                shouldApply = true;
            }
        }
        if (shouldApply) {
            this.appliedMatrix = this.pendingMatrix;

            try {
                FontFF.flushCache();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }


    /**
     * Opens the face at once, so a failing open surfaces here as an IOException instead of being
     * logged.
     */
    public GlyphFont2(String path, short pixelSize, int faceIndex) throws IOException {
        this.path = path;
        this.faceIndex = faceIndex;
        this.pixelSize = pixelSize;
        this.open();
    }

    /**
     * Scales by 65536 and truncates toward zero, so 0.5 gives 32768 and -0.3 gives -19660. Inputs
     * beyond about ±32768 saturate at the int limits.
     */
    private final int toFixed(double v) {
        return (int)(v * (double)65536.0F);
    }

    /**
     * Divides a value in 64ths, adds offset, then multiplies by scale: v 128, offset 1 and scale 2
     * give (2 + 1) * 2 = 6.
     */
    private final float scaleValue(int v, float offset, float scale) {
        return ((float)v / 64.0F + offset) * scale;
    }

    public final int glyphIndexFor(long unicode) {
        this.ensureFont();
        int glyphId = 0;
        try {
            glyphId = this.font.charToGlyphId(unicode);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return glyphId;
    }

    public void setRenderMode(int mode) {
        this.ensureFont();

        try {
            this.font.setStyle(toFontStyle(mode));
        } catch (Exception e) {
            Logger2.logException(e);
        }

    }

    /**
     * Only the sign of strokeSize matters. Any positive value sets bold weight 10, while zero,
     * negative or NaN values leave the font as it is; this class never resets the weight.
     */
    public void setPixelMode(float strokeSize) {
        this.ensureFont();
        if (strokeSize > 0.0F) {
            try {
                this.font.setBoldWeight((byte) 10);
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    /**
     * Converts the two getAdvanceWidths values from fixed point, or returns null when the call
     * throws or yields null. Throwable is caught, so errors are logged as well.
     */
    public float[] getGlyphAdvance(int glyphIndex) {
        float[] result = null;
        this.ensureFont();
        this.applyPendingMatrix();
        int[] advances = null;

        try {
            advances = this.font.getAdvanceWidths(glyphIndex);
        } catch (Throwable e) {
            Logger2.logException(e);
        }

        if (advances != null) {
            result = new float[]{this.fixedToFloat(advances[0]), this.fixedToFloat(advances[1])};
        }

        return result;
    }

    /**
     * Converts the glyph outline into path segments. Points flagged 1 lie on
     * the curve; with curve type 3 two control points make up one segment.
     */
    public ShapeWrapper getGlyphOutline(int glyphIndex, float scale, float[] translation) {
        // translation needs at least two entries, which are added in outline units before scaling.
        // A null outline, or one with no contours, returns null.
        ShapeWrapper shape = null;
        this.ensureFont();
        this.applyPendingMatrix();
        GlyphOutlineFF outline = null;

        try {
            outline = this.font.getGlyphOutline(glyphIndex, 0, 0, false);
        } catch (Exception e) {
            Logger2.logException(e);
        }

        if (outline == null) {
            return null;
        } else {
            short[] contourEnds = outline.getContours();
            if (contourEnds != null && contourEnds.length != 0) {
                byte[] flags = outline.getFlags();
                int[] xs = outline.getX();
                int[] ys = outline.getY();
                shape = new ShapeWrapper();
                short pointCount = outline.getPointCount();
                // start point of the current contour, used to close it
                float cx = 0.0F;
                float cy = 0.0F;
                float[] midX = new float[2];
                float[] midY = new float[2];
                // Always indexes the next contour to start, because it is advanced as each contour
                // begins.
                int contourIndex = 0;
                short nextContourEnd = contourEnds[contourIndex];
                short curveType = outline.getCurveType();
                // Forces point 0 into the contour-start branch; later contours start once
                // pointIndex passes nextContourEnd.
                boolean newContour = true;
                int pointIndex = 0;

                while (true) {
                    if (pointIndex >= pointCount) {
                        break;
                    }

                    if (pointIndex == nextContourEnd + 1 || newContour) {
                        shape.closePath();
                        nextContourEnd = contourEnds[contourIndex];
                        contourIndex++;
                        float startX = this.scaleValue(xs[pointIndex], translation[0], scale);
                        float startY = this.scaleValue(ys[pointIndex], translation[1], scale);
                        float endX = this.scaleValue(xs[nextContourEnd], translation[0], scale);
                        float endY = this.scaleValue(ys[nextContourEnd], translation[1], scale);
                        // An off-curve first point cannot start the path. The path starts at the
                        // contour's last point when that point is on the curve, halfway between
                        // the first and last points with curve type 2, and otherwise at the first
                        // point itself. Stepping pointIndex back lets the increment below leave it
                        // unchanged, so the same point is then used again as a control point.
                        if (flags[pointIndex] == 0) {
                            if (flags[nextContourEnd] == 1) {
                                startX = endX;
                                startY = endY;
                            } else if (curveType == 2) {
                                startX = (startX + endX) / 2.0F;
                                startY = (startY + endY) / 2.0F;
                            }

                            --pointIndex;
                        }

                        cx = startX;
                        cy = startY;
                        shape.moveTo(startX, startY);
                        ++pointIndex;
                        newContour = false;
                    } else {
                        // Any flag other than 1 is handled as a control point.
                        if (flags[pointIndex] == 1) {
                            float endX = this.scaleValue(xs[pointIndex], translation[0], scale);
                            float endY = this.scaleValue(ys[pointIndex], translation[1], scale);
                            shape.lineTo(endX, endY);
                            ++pointIndex;
                        } else {
                            midX[0] = this.scaleValue(xs[pointIndex], translation[0], scale);
                            midY[0] = this.scaleValue(ys[pointIndex], translation[1], scale);
                            if (pointIndex + 1 <= nextContourEnd && flags[pointIndex + 1] == 0) {
                                float endX;
                                float endY;
                                // Cubic case: the pair are the controls, and the segment ends at
                                // the next point whatever its flag. When the pair closes the
                                // contour, it ends at the contour's start point instead.
                                if (curveType == 3) {
                                    midX[1] = this.scaleValue(xs[pointIndex + 1], translation[0], scale);
                                    midY[1] = this.scaleValue(ys[pointIndex + 1], translation[1], scale);
                                    if (pointIndex + 2 <= nextContourEnd) {
                                        endX = this.scaleValue(xs[pointIndex + 2], translation[0], scale);
                                        endY = this.scaleValue(ys[pointIndex + 2], translation[1], scale);
                                        pointIndex += 3;
                                    } else {
                                        endX = cx;
                                        endY = cy;
                                        pointIndex += 2;
                                    }

                                    shape.curveTo(midX[0], midY[0], midX[1], midY[1], endX, endY);
                                } else {
                                    // Two controls in a row end the segment at their implied
                                    // midpoint, so controls (0,0) and (10,4) give an end of (5,2).
                                    // Only one point is consumed, which leaves the second control
                                    // to start the next segment.
                                    endX = this.scaleValue(xs[pointIndex + 1], translation[0], scale);
                                    endY = this.scaleValue(ys[pointIndex + 1], translation[1], scale);
                                    float midPointX = (endX + midX[0]) / 2.0F;
                                    float midPointY = (endY + midY[0]) / 2.0F;
                                    shape.quadTo(midX[0], midY[0], midPointX, midPointY);
                                    ++pointIndex;
                                }
                            } else {
                                float endX;
                                float endY;
                                // A lone control ends at the next point, which is not flagged 0.
                                // When the control is the contour's last point, the segment closes
                                // back to the contour's start.
                                if (pointIndex + 1 <= nextContourEnd) {
                                    endX = this.scaleValue(xs[pointIndex + 1], translation[0], scale);
                                    endY = this.scaleValue(ys[pointIndex + 1], translation[1], scale);
                                    pointIndex += 2;
                                } else {
                                    endX = cx;
                                    endY = cy;
                                    ++pointIndex;
                                }

                                shape.quadTo(midX[0], midY[0], endX, endY);
                            }
                        }
                    }
                }
                shape.closePath();
            } else {
                return null;
            }
        }

        return shape;
    }

    /**
     * Renders into the caller's buffer; failures are only logged, so the caller gets no signal.
     */
    public void loadBitmap(int glyphIndex, int width, int height, byte[] buffer) {
        this.ensureFont();
        this.applyPendingMatrix();

        try {
            this.font.getGlyphImage(glyphIndex, 0, 0, width, height, buffer);
        } catch (Exception e) {
            Logger2.logException(e);
        }

    }

    /**
     * Scales are capped at 1.0 before conversion, so 0.5 gives 32768 and 2.0 gives 65536, and
     * there is no lower bound; a null offset means no shift. The values go straight to
     * FontFF.setMatrix without touching pendingMatrix or appliedMatrix, so no cache flush follows.
     */
    public void setTransformation(float[] offset, float widthScale, float heightScale) {
        this.ensureFont();
        int xScale = this.toFixed((double)Math.min(widthScale, 1.0F));
        int yScale = this.toFixed((double)Math.min(heightScale, 1.0F));
        int xOffset = 0;
        int yOffset = 0;
        if (offset != null) {
            xOffset = this.toFixed((double)offset[0]);
            yOffset = this.toFixed((double)offset[1]);
        }

        try {
            this.font.setMatrix(xOffset, yOffset, xScale, yScale);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Does nothing when matrix equals the pending one. Otherwise only m00, m10, m01 and m11 are
     * used, each divided by pixelSize before the fixed-point conversion, so with pixelSize 12 an
     * m00 of 12 becomes 65536. m10 feeds xy and m01 feeds yx. The copy is stored as pendingMatrix
     * even if FontFF rejects it, and the flush waits for the next glyph query.
     */
    public final void setMatrix(AffineMatrix matrix) {
        if (this.pendingMatrix == null ||
                this.pendingMatrix != null &&
                        !this.pendingMatrix.equals(matrix)) {

            this.ensureFont();
            TransformationMatrixFF transformationMatrix = new TransformationMatrixFF();
            transformationMatrix.xx = this.toFixed(matrix.m00 / this.pixelSize);
            transformationMatrix.xy = this.toFixed(matrix.m10 / this.pixelSize);
            transformationMatrix.yx = this.toFixed(matrix.m01 / this.pixelSize);
            transformationMatrix.yy = this.toFixed(matrix.m11 / this.pixelSize);

            try {
                this.font.setTransformationMatrix(transformationMatrix);
            } catch (Exception e) {
                Logger2.logException(e);
            }
            this.pendingMatrix = new AffineMatrix(matrix);
        }
    }

    /**
     * True only when the font type is 1 and glyph 0 has advance data. Any failure gives false.
     */
    public boolean hasGlyphZero() {
        this.ensureFont();

        try {
            if (font.getFontType() == 1) {
                if (this.font.getAdvanceWidths(0) == null) {
                    return false;
                }
                return true;
            }
        } catch (Throwable e) {
            Logger2.logException(e);
        }

        return false;
    }

    /**
     * Width and height pass through unchanged, advances are divided by 65536, and left and top by
     * 64. Returns null when the metric call fails or yields null.
     */
    public GlyphMetrics2 getGlyphMetrics(int glyphIndex, float scale) {
        this.ensureFont();
        this.applyPendingMatrix();
        GlyphMetricFF metrics = null;

        try {
            metrics = this.font.getGlyphMetric(glyphIndex, 0, 0);
        } catch (Exception e) {
            Logger2.logException(e);
        }

        GlyphMetrics3 glyphMetrics = null;
        if (metrics != null) {
            int width = metrics.getWidth();
            int height = metrics.getHeight();
            float advanceX = this.fixedToFloat(metrics.getAdvanceX());
            float advanceY = this.fixedToFloat(metrics.getAdvanceY());
            float left = this.fixedToUnit(metrics.getLeft());
            float top = this.fixedToUnit(metrics.getTop());
            glyphMetrics = new GlyphMetrics3(width, height, advanceX, advanceY, left, top, scale);
        }

        return glyphMetrics;
    }

    /**
     * Replaced by each open, and read by every method after ensureFont.
     */
    private FontFF font;
    private AffineMatrix appliedMatrix;
    /**
     * Copy kept by setMatrix; setMatrix compares against it to skip repeats, and
     * applyPendingMatrix compares against it to decide on a flush.
     */
    private AffineMatrix pendingMatrix;

    /**
     * Returns 0 when the count cannot be read.
     */
    public int getNumGlyphs() {
        ensureFont();
        int result = 0;

        try {
            result = this.font.getNumGlyphs();
        } catch (Exception e) {
            Logger2.logException(e);
        }

        return result;
    }

    static {
        // Runs once when the class is initialised, before any face is opened. Unlike elsewhere in
        // the class, a failure here is dropped without logging.
        try {
            FontFF.setFractionalSizeMode(true);
        } catch (Exception ignored) {
        }
    }
}
