package unnamed;

/**
 * This class is used to merge transforms applied to various resources together.
 */
public class ResourceMerger {

    //---------------------------------------------------------------------

    //
    // Static data
    //
    private static final AffineMatrix EMPTY = new AffineMatrix();

    //---------------------------------------------------------------------
    
    /**
     * Merge any transform assigned to the target with the current canvas transform.
     * @param  canvas    Canvas with transform assigned
     * @param  target    Target with optional transform assigned
     * @return Merged affine transform, or null if it equals the empty transform
     */
    public static final AffineMatrix merge(final ChartAreaHolder canvas, final VectorPath target) {
        return merge(canvas, target != null ? target.getTransform() : null);
    }


    //---------------------------------------------------------------------

    /**
     * Merge any transform assigned to the target with the current canvas transform.
     * @param  canvas    Canvas with transform assigned
     * @param  target    Target with optional transform assigned
     * @return Merged affine transform, or null if it equals the empty transform
     */
    public static final AffineMatrix merge(final ChartAreaHolder canvas, final FillPaint target) {
        return merge(canvas, target != null ? target.getPlotArea() : null);
    }

    //---------------------------------------------------------------------

    private static final AffineMatrix merge(final ChartAreaHolder canvas, final AffineMatrix target) {
        // The result starts from the canvas plot area and is then combined with the target
        // transform. A null target is passed on to concatenate as is.
        AffineMatrix result = new AffineMatrix(canvas.getPlotArea());
        result.concatenate(target);
        // Returning null for the empty matrix means callers can skip applying a transform that has
        // no effect.
        return !result.equals(EMPTY) ? result : null;
    }
}
