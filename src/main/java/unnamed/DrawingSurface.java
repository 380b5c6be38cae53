/*
 * The path and clip state under a device page writer: the transform of the shape being drawn,
 * the current point in page coordinates, whether a path is open, and the clip last set, so that a
 * driver writes a clip again only when it changes.
 */
package unnamed;

public class DrawingSurface {
    protected Matrix2D pageTransform;
    private float currentX;
    private float currentY;
    private boolean pathOpen;
    private ShapeCollection clip;

    /**
     * The transform of the shape being drawn; null draws in page coordinates.
     */
    public void setTransform(Matrix2D transform) {
        this.pageTransform = transform;
    }

    protected void beginSegment() {
        this.pathOpen = true;
    }

    public void endPath() {
        this.pathOpen = false;
    }

    /**
     * Drops the open path and puts the current point back at the origin.
     */
    public void resetPath() {
        this.pathOpen = false;
        this.currentX = 0.0f;
        this.currentY = 0.0f;
    }

    protected void setCurrentPoint(float x, float y) {
        this.currentX = x;
        this.currentY = y;
    }

    public float getCurrentX() {
        return this.currentX;
    }

    public float getCurrentY() {
        return this.currentY;
    }

    public boolean isCurrentClip(ShapeCollection clip) {
        return this.clip == clip;
    }

    public void setClip(ShapeCollection clip) {
        this.clip = clip;
    }
}
