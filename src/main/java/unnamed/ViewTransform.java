/*
 * Keeps per-view drawing state on top of TransformState: a view offset and scale for points, a fit
 * scale read from the inherited matrix, and remembered values (sizes, origin, kind, indices,
 * flags, a cached int array) that callers compare with the isX and matches methods before setting
 * them again. Points go through mapPoint, which applies the matrix if one is present and then the
 * offset, the scale and rounding. scaledWidth and scaledHeight multiply by the fit scale and then
 * the view scale, so refreshFitScale has to run after the matrix changes. indexA and indexB only
 * count as matches once they have been set and the active index is 2.
 */
package unnamed;

public class ViewTransform extends TransformState {
    private int primaryIndex;
    private int indexA;
    private int indexB;
    private int activeIndex;
    private boolean flagA;
    private boolean flagB;
    /**
     * aSet and bSet record that flagA/indexA or flagB/indexB was assigned at least once; isIndexA
     * and isIndexB return false until then.
     */
    private boolean aSet;
    private boolean bSet;
    private byte kind;
    private double scaleX;
    private double scaleY;
    /**
     * Fit scale taken from the matrix by refreshFitScale; it stays 1.0 until that runs or when
     * there is no matrix.
     */
    private double fitScaleX;
    private double fitScaleY;
    private float lineWidth;
    private int groupCount;
    private int rowCount;
    private int[] cachedArray;
    private int cachedCount;
    private int outerA;
    private int outerB;
    private float sizeX;
    private float sizeY;
    private float altSizeX;
    private float altSizeY;
    private float originX;
    private float originY;
    private float extent;
    private double offsetX;
    private double offsetY;

    /**
     * Sets every field to its default first; the scale parameters then replace the 1.0 defaults.
     * originX, originY and extent keep Java's 0f default.
     */
    ViewTransform(float scaleX, float scaleY) {
        this.aSet = false;
        this.bSet = false;
        this.flagB = false;
        this.flagA = false;
        this.primaryIndex = 256 - 4;
        this.indexA = 0;
        this.indexB = 0;
        this.activeIndex = -1;
        this.kind = 0;
        this.scaleX = 1.0;
        this.scaleY = 1.0;
        this.offsetX = 0.0;
        this.offsetY = 0.0;
        this.fitScaleX = 1.0;
        this.fitScaleY = 1.0;
        this.lineWidth = 0.0f;
        this.groupCount = 0;
        this.rowCount = 0;
        this.cachedArray = null;
        this.cachedCount = 0;
        this.outerA = 0;
        this.outerB = 0;
        this.sizeX = 1.0f;
        this.sizeY = 1.0f;
        this.altSizeX = 1.0f;
        this.altSizeY = 1.0f;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Resets all fields and then copies every one from other, including origin and extent, so the
     * copy matches other field for field.
     */
    ViewTransform(ViewTransform other) {
        super(other);
        this.aSet = false;
        this.bSet = false;
        this.flagB = false;
        this.flagA = false;
        this.primaryIndex = 256 - 4;
        this.indexA = 0;
        this.indexB = 0;
        this.activeIndex = -1;
        this.kind = 0;
        this.scaleX = 1.0;
        this.scaleY = 1.0;
        this.offsetX = 0.0;
        this.offsetY = 0.0;
        this.fitScaleX = 1.0;
        this.fitScaleY = 1.0;
        this.lineWidth = 0.0f;
        this.groupCount = 0;
        this.rowCount = 0;
        this.cachedArray = null;
        this.cachedCount = 0;
        this.outerA = 0;
        this.outerB = 0;
        this.sizeX = 1.0f;
        this.sizeY = 1.0f;
        this.altSizeX = 1.0f;
        this.altSizeY = 1.0f;
        if (other == null) {
            throw new NullPointerException();
        }
        this.primaryIndex = other.primaryIndex;
        this.indexA = other.indexA;
        this.indexB = other.indexB;
        this.activeIndex = other.activeIndex;
        this.flagA = other.flagA;
        this.flagB = other.flagB;
        this.aSet = other.aSet;
        this.bSet = other.bSet;
        this.kind = other.kind;
        this.scaleX = other.scaleX;
        this.scaleY = other.scaleY;
        this.offsetX = other.offsetX;
        this.offsetY = other.offsetY;
        this.fitScaleX = other.fitScaleX;
        this.fitScaleY = other.fitScaleY;
        this.lineWidth = other.lineWidth;
        this.originX = other.originX;
        this.originY = other.originY;
        this.sizeX = other.sizeX;
        this.sizeY = other.sizeY;
        this.altSizeX = other.altSizeX;
        this.altSizeY = other.altSizeY;
        this.extent = other.extent;
        this.groupCount = other.groupCount;
        this.rowCount = other.rowCount;
        // The copy refers to the same cached array instance as other, not a fresh array.
        this.cachedArray = other.cachedArray;
        this.cachedCount = other.cachedCount;
        this.outerA = other.outerA;
        this.outerB = other.outerB;
    }

    // Offsets, scales and then rounds the point in place.
    private void applyTransform(float[] point) {
        point[0] = (float) (point[0] + this.offsetX);
        point[1] = (float) (point[1] + this.offsetY);
        point[0] = (float) (point[0] * this.scaleX);
        point[1] = (float) (point[1] * this.scaleY);
        // Offsets are added before scaling, so they are in unscaled units. For example, point
        // (10.4, 5) with offset (2, 0) and scale 2 becomes (24.8, 10) and then rounds to (25, 10).
        point[0] = Math.round(point[0]);
        point[1] = Math.round(point[1]);
    }

    public void setLineWidth(float lineWidth2) {
        this.lineWidth = lineWidth2;
    }

    /**
     * The fit scale is applied first and the product cast to float before the view scale. For
     * example, width 10 with fitScaleX 1.5 and scaleX 2 gives 15 and then 30.
     */
    public int scaledWidth(float width) {
        return (int) Math.round(((float) (width * this.fitScaleX)) * this.scaleX);
    }

    public int scaledHeight(float height) {
        return (int) Math.round(((float) (height * this.fitScaleY)) * this.scaleY);
    }

    /**
     * Uses only the view scale, with no fit scale, offset or rounding.
     */
    public float scaledX(float numIn) {
        return (float) (numIn * this.scaleX);
    }

    public void setExtent(float extent2) {
        this.extent = extent2;
    }

    public boolean isFlagA() {
        return this.flagA;
    }

    public boolean isFlagB() {
        return this.flagB;
    }

    /**
     * Also clears aSet and bSet, so the index checks fail until setFlag or setIndex runs again.
     */
    public void resetFlags() {
        this.flagA = false;
        this.flagB = false;
        this.aSet = false;
        this.bSet = false;
    }

    public void resetActiveIndex() {
        this.activeIndex = -1;
    }

    /**
     * When the matrix is null the fit scale goes back to 1.0. Otherwise only the second output of
     * decompose is kept, and inScale and dpi are thrown away.
     */
    public void refreshFitScale() {
        float[] outScale = {1.0f, 1.0f};
        if (this.matrix != null) {
            float[] inScale = new float[2];
            float[] dpi = new float[1];
            this.matrix.decompose(inScale, outScale, dpi);
        }
        this.fitScaleX = outScale[0];
        this.fitScaleY = outScale[1];
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    public float getExtent() {
        return this.extent;
    }

    /**
     * Setting the flag also marks A as set. While flagA is true, isIndexA returns false.
     */
    public void setFlagA(boolean flagA2) {
        this.flagA = flagA2;
        this.aSet = true;
    }

    public int getGroupCount() {
        return this.groupCount;
    }

    public void setFlagB(boolean flagB2) {
        this.flagB = flagB2;
        this.bSet = true;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public int getOuterA() {
        return this.outerA;
    }

    public int getOuterB() {
        return this.outerB;
    }

    /**
     * Stores a copy of the array, not the caller's array. The count is stored as given, even when
     * the array is null.
     */
    public void setCachedArray(int[] array, int count) {
        this.cachedCount = count;
        if (array == null) {
            this.cachedArray = null;
            return;
        }
        this.cachedArray = new int[array.length];
        System.arraycopy(array, 0, this.cachedArray, 0, array.length);
    }

    public void setRowCount(int count) {
        this.rowCount = count;
    }

    public double getScaleX() {
        return this.scaleX;
    }

    public double getScaleY() {
        return this.scaleY;
    }

    public void setGroupCount(int count) {
        this.groupCount = count;
    }

    /**
     * Succeeds only if the array is the very same instance as the stored one and the counts are
     * equal. Two nulls with equal counts match, and the contents are never compared.
     */
    public boolean matchesCachedArray(int[] array, int count) {
        if (array != this.cachedArray || count != this.cachedCount) {
            return false;
        }
        if (array != null) {
            if (array.length != this.cachedArray.length) {
                return false;
            }
            if (array.length == 0) {
                return true;
            }
        }
        return true;
    }

    /**
     * Reads only elements 0 and 1, so offset must have at least two elements.
     */
    public void setOffset(float[] offset) {
        this.offsetX = offset[0];
        this.offsetY = offset[1];
    }

    public void setSize(float width, float height) {
        this.sizeX = width;
        this.sizeY = height;
    }

    /**
     * When a matrix is present, the array returned by transformPoints is the one that gets offset,
     * scaled and rounded, so callers should use the return value.
     */
    public float[] mapPoint(float[] point) {
        if (this.matrix != null) {
            point = this.matrix.transformPoints(point);
        }
        applyTransform(point);
        return point;
    }

    /**
     * Like mapPoint but without the matrix step, and it always works on the given array.
     */
    public float[] transformRounded(float[] result) {
        applyTransform(result);
        return result;
    }

    public boolean isPrimaryIndex(int index) {
        return index == this.primaryIndex;
    }

    /**
     * Divides by the view scale only. It does not undo the offset or the rounding, and a scale of
     * 0 gives infinity or NaN.
     */
    public void unscalePoint(float[] point) {
        point[0] = (float) (point[0] / this.scaleX);
        point[1] = (float) (point[1] / this.scaleY);
    }

    public boolean isIndexA(int index) {
        boolean retval = true;
        // Requires A to have been set, flagA to be false, the active index to be 2 and the index
        // to match. For example, after setIndexA(5) and setActiveIndex(2), isIndexA(5) is true,
        // and a later setFlagA(true) makes it false.
        if (this.flagA || !this.aSet || !isActiveIndex(2) || index != this.indexA) {
            retval = false;
        }
        return retval;
    }

    /**
     * Clears flagA, so an index set here is never hidden by an earlier flag.
     */
    public void setIndexA(int index) {
        this.flagA = false;
        this.aSet = true;
        this.indexA = index;
    }

    public boolean isIndexB(int index) {
        boolean retval = true;
        if (this.flagB || !this.bSet || !isActiveIndex(2) || index != this.indexB) {
            retval = false;
        }
        return retval;
    }

    /**
     * Uses exact float equality, so values that differ only by rounding do not match.
     */
    public boolean isOrigin(float x, float y) {
        return x == this.originX && y == this.originY;
    }

    public void setIndexB(int index) {
        this.flagB = false;
        this.bSet = true;
        this.indexB = index;
    }

    public void setOrigin(float x, float y) {
        this.originX = x;
        this.originY = y;
    }

    public boolean isActiveIndex(int index) {
        return index == this.activeIndex;
    }

    public boolean isKind(byte type) {
        return this.kind == type;
    }

    public boolean isSize(float width, float height) {
        return this.sizeX == width && this.sizeY == height;
    }

    public void setOuterA(int val) {
        this.outerA = val;
    }

    public boolean isAltSize(float width, float height) {
        return this.altSizeX == width && this.altSizeY == height;
    }

    public void setKind(byte kind2) {
        this.kind = kind2;
    }

    public void setOuterB(int val) {
        this.outerB = val;
    }

    public void setAltSize(float width, float height) {
        this.altSizeX = width;
        this.altSizeY = height;
    }

    public void setPrimaryIndex(int index) {
        this.primaryIndex = index;
    }

    public void setActiveIndex(int index) {
        this.activeIndex = index;
    }
}
