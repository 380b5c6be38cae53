/*
 * What the PCL XL driver last sent to the printer: current point, transform and scale, clip, line
 * and dash settings, brush and pen colours, colour space, palette, font and text settings. The
 * driver asks is.../get... before each operator and writes it only when the value changes, then
 * records the new value here. A copy is pushed on each save and popped on restore. The brush and
 * the pen are each either a colour or null; flush forgets both colours, as after a colour space
 * change, so the next colour is always sent.
 */
package unnamed;

public class PclXlState {
    private final float scaleX;
    private final float scaleY;
    private float unitScaleX;
    private float unitScaleY;
    private float currentX;
    private float currentY;
    private float[] pageOrigin = new float[2];
    private Matrix2D transform;
    private boolean transformDirty;
    private Object clip;
    private boolean pathOpen;
    private float lineWidth = -1.0f;
    private float charAngle = -1.0f;
    private int lineCap = -1;
    private int lineJoin = -1;
    private float charBoldValue = -1.0f;
    private boolean dashSet;
    private int[] dashArray;
    private int dashCount;
    private boolean brushColorSet;
    private int brushColor;
    private boolean nullBrush;
    private boolean penColorSet;
    private int penColor;
    private boolean nullPen;
    private int fillRop = -1;
    private int colorSpace = -1;
    private int deviceColorSpace = -1;
    private int paletteIndex = -1;
    private int pageIndex = -1;
    private int fontIndex = -1;
    private int fontCapacity;
    private float fontSize = -1.0f;
    private boolean textAngleSet;
    private float shearX;
    private float shearY;
    private boolean flipSet;
    private float flipX;
    private float flipY;
    private GlyphEntry pageSetup;

    /**
     * The scale turns the driver's units into the page's measure, 1 or more so that a page holds
     * at least 1000 units.
     */
    public PclXlState(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public PclXlState(PclXlState other) {
        this.scaleX = other.scaleX;
        this.scaleY = other.scaleY;
        this.unitScaleX = other.unitScaleX;
        this.unitScaleY = other.unitScaleY;
        this.currentX = other.currentX;
        this.currentY = other.currentY;
        this.pageOrigin = other.pageOrigin.clone();
        this.transform = other.transform == null ? null : new Matrix2D(other.transform);
        this.transformDirty = other.transformDirty;
        this.clip = other.clip;
        this.pathOpen = other.pathOpen;
        this.lineWidth = other.lineWidth;
        this.charAngle = other.charAngle;
        this.lineCap = other.lineCap;
        this.lineJoin = other.lineJoin;
        this.charBoldValue = other.charBoldValue;
        this.dashSet = other.dashSet;
        this.dashArray = other.dashArray == null ? null : other.dashArray.clone();
        this.dashCount = other.dashCount;
        this.brushColorSet = other.brushColorSet;
        this.brushColor = other.brushColor;
        this.nullBrush = other.nullBrush;
        this.penColorSet = other.penColorSet;
        this.penColor = other.penColor;
        this.nullPen = other.nullPen;
        this.fillRop = other.fillRop;
        this.colorSpace = other.colorSpace;
        this.deviceColorSpace = other.deviceColorSpace;
        this.paletteIndex = other.paletteIndex;
        this.pageIndex = other.pageIndex;
        this.fontIndex = other.fontIndex;
        this.fontCapacity = other.fontCapacity;
        this.fontSize = other.fontSize;
        this.textAngleSet = other.textAngleSet;
        this.shearX = other.shearX;
        this.shearY = other.shearY;
        this.flipSet = other.flipSet;
        this.flipX = other.flipX;
        this.flipY = other.flipY;
        this.pageSetup = other.pageSetup;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public boolean isScaleSet(float x, float y) {
        return this.unitScaleX == x && this.unitScaleY == y;
    }

    public void setScale(float x, float y) {
        this.unitScaleX = x;
        this.unitScaleY = y;
    }

    public void bindPageSetup(GlyphEntry pageSetup) {
        this.pageSetup = pageSetup;
    }

    public void setPageOrigin(float[] origin) {
        this.pageOrigin = origin.clone();
    }

    public float getCurrentX() {
        return this.currentX;
    }

    public float getCurrentY() {
        return this.currentY;
    }

    public void setCurrent(float x, float y) {
        this.currentX = x;
        this.currentY = y;
    }

    /**
     * Moves the current point by what a text run advanced.
     */
    public void advanceBy(float[] delta) {
        this.currentX += delta[0];
        this.currentY += delta[1];
    }

    public Matrix2D getTransform() {
        return this.transform;
    }

    public void setTransformGs(Matrix2D transform) {
        this.transform = transform;
    }

    public void markTransformDirty() {
        this.transformDirty = true;
    }

    /**
     * Page units of the given points: the transform, if any, then the scale.
     */
    public float[] mapPoints(float[] points) {
        float[] result = this.transform == null ? points.clone() : this.transform.transformPoints(points);
        for (int i = 0; i + 1 < result.length; i += 2) {
            result[i] *= this.scaleX;
            result[i + 1] *= this.scaleY;
        }
        return result;
    }

    /**
     * Page units of points given from the page origin, without the transform.
     */
    public float[] mapOriginPoint(float[] points) {
        float[] result = new float[points.length];
        for (int i = 0; i + 1 < points.length; i += 2) {
            result[i] = (points[i] - this.pageOrigin[0]) * this.scaleX;
            result[i + 1] = (points[i + 1] - this.pageOrigin[1]) * this.scaleY;
        }
        return result;
    }

    /**
     * A horizontal length in page units, under the transform's horizontal scale.
     */
    public float scaleWidth(float width) {
        float factor = this.transform == null ? 1.0f : this.transform.getScale()[0];
        return width * factor * this.scaleX;
    }

    public float scaleHeight(float height) {
        float factor = this.transform == null ? 1.0f : this.transform.getScale()[1];
        return height * factor * this.scaleY;
    }

    public float scaleDash(int length) {
        return Math.abs(this.scaleWidth(length));
    }

    /**
     * A clip or a transform in force has to be saved before a shape changes them.
     */
    public boolean needsSave() {
        return this.clip != null;
    }

    public boolean hasClip(Object clip) {
        return this.clip == null ? clip == null : this.clip.equals(clip);
    }

    public void setClip(Object clip) {
        this.clip = clip;
    }

    public void beginPath() {
        this.pathOpen = true;
    }

    public void endPath() {
        this.pathOpen = false;
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    public void setLineWidthState(float width) {
        this.lineWidth = width;
    }

    public float getCharAngle() {
        return this.charAngle;
    }

    public void setCharAngle(float angle) {
        this.charAngle = angle;
    }

    public int getLineCap() {
        return this.lineCap;
    }

    public void setLineCap(int cap) {
        this.lineCap = cap;
    }

    public int getLineJoin() {
        return this.lineJoin;
    }

    public void setLineJoin(int join) {
        this.lineJoin = join;
    }

    public float getCharBoldValue() {
        return this.charBoldValue;
    }

    public void setCharBoldValue(float boldValue) {
        this.charBoldValue = boldValue;
    }

    public boolean isDashSame(int[] dashArray, int dashCount) {
        return this.dashSet && this.dashCount == dashCount && java.util.Arrays.equals(this.dashArray, dashArray);
    }

    public void setDashArrayState(int[] dashArray, int dashCount) {
        this.dashSet = true;
        this.dashArray = dashArray == null ? null : dashArray.clone();
        this.dashCount = dashCount;
    }

    public boolean isSolidColor(int color) {
        return this.brushColorSet && !this.nullBrush && this.brushColor == color;
    }

    public void setSolidColorState(int color) {
        this.brushColorSet = true;
        this.brushColor = color;
        this.nullBrush = false;
    }

    public boolean isEvenOdd() {
        return this.nullBrush;
    }

    public void markEvenOdd(boolean nullBrush) {
        this.nullBrush = nullBrush;
    }

    public boolean hasColor(int color) {
        return this.penColorSet && !this.nullPen && this.penColor == color;
    }

    public void recordColor(int color) {
        this.penColorSet = true;
        this.penColor = color;
        this.nullPen = false;
    }

    public boolean isNonZeroFill() {
        return this.nullPen;
    }

    public void markNonZeroFill(boolean nullPen) {
        this.nullPen = nullPen;
    }

    public void flush() {
        this.brushColorSet = false;
        this.penColorSet = false;
    }

    public boolean isFillRop(byte rop) {
        return this.fillRop == rop;
    }

    public void setFillRopGs(byte rop) {
        this.fillRop = rop;
    }

    public int getColorSpace() {
        return this.colorSpace;
    }

    public void setColorSpace(int colorSpace) {
        this.colorSpace = colorSpace;
    }

    public boolean isDeviceColorSpace(int colorSpace) {
        return this.deviceColorSpace == colorSpace;
    }

    public void setDeviceColorSpace(int colorSpace) {
        this.deviceColorSpace = colorSpace;
    }

    public int getPaletteIndex() {
        return this.paletteIndex;
    }

    public void setPaletteIndex(int index) {
        this.paletteIndex = index;
    }

    /**
     * A colour space sent with its own palette replaces the recorded one, so the next plain colour
     * space is sent again.
     */
    public void resetPalette() {
        this.deviceColorSpace = -1;
    }

    public boolean hasPageIndex(int index) {
        return this.pageIndex == index;
    }

    public void setPageIndex(int index) {
        this.pageIndex = index;
    }

    public boolean isFontSet(int index) {
        return this.fontIndex >= 0 && this.fontIndex == index;
    }

    public void setFontIndex(int index) {
        this.fontIndex = index;
    }

    public void setFontCapacity(int capacity) {
        this.fontCapacity = capacity;
    }

    public boolean isFontSizeSet(float size) {
        return this.fontSize == size;
    }

    public void setFontSize(float size) {
        this.fontSize = size;
    }

    public boolean isTextAngle(float x, float y) {
        return this.textAngleSet && this.shearX == x && this.shearY == y;
    }

    public void setTextAngle(float x, float y) {
        this.textAngleSet = true;
        this.shearX = x;
        this.shearY = y;
    }

    public boolean isFlip(float x, float y) {
        return this.flipSet && this.flipX == x && this.flipY == y;
    }

    public void setFlipState(float x, float y) {
        this.flipSet = true;
        this.flipX = x;
        this.flipY = y;
    }
}
