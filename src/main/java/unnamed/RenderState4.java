/*
 * Extends the inherited graphics state with scale, offset and stroke settings plus stored
 * comparison values. Points pass through an optional strokeStyle transform, then offset, scale and
 * rounding, all in place on the caller's array. Match methods compare incoming values with the
 * stored fill, width, flag, mirror, position and dash settings. refreshScale must run after
 * strokeStyle changes for scaleToIntX and scaleToIntY to use the new factors.
 */
package unnamed;

/**
 * A subclass of GraphicsState which adds rendering information.
 *
 * This class holds scale and offset information as well as stroke and line information.
 */
public class RenderState4 extends GraphicsState {

    // mirror information
    private boolean mirrorXSet      = false;
    /**
     * The two Set flags record that a mirror setter has run; the mirror match methods fail while
     * they are false.
     */
    private boolean mirrorYSet      = false;
    private boolean mirrorY         = false;
    private boolean mirrorX         = false;

    // values for comparison
    private int     fillValue       = 0xfc;
    private int     mirrorXValue    = 0;
    private int     mirrorYValue    = 0;
    /**
     * widthValue holds -1 both at construction and after clearWidthValue.
     */
    private int     widthValue      = -1;

    // comparison flag
    private byte    flag            = 0;



    private double  scaleX           = 1.0;
    private double  scaleY           = 1.0;
    private double  offsetX          = 0;
    private double  offsetY          = 0;
    /**
     * transformScaleX and transformScaleY start at 1.0 and change only in refreshScale or by
     * copying; scaleToIntX and scaleToIntY multiply by them.
     */
    private double  transformScaleX  = 1.0;
    private double  transformScaleY  = 1.0;





    /**
     * lineWidth2 is set by setLineWidth and is separate from widthValue, which only the match
     * methods read.
     */
    private float       			lineWidth2	= 0;





    private float               positionX;

    private float               positionY;


    private float              miterLimit;


	private int					lineCap      		= 0;

	private int					lineJoin      		= 0;

	private int[]				dashPattern		= null;

	private int					dashPhase2		= 0;

    private int                 penMode     = 0;
    private int                 brushMode      = 0;





    /**
     * Only the scale is set; offsets start at 0, transform scales at 1.0, fillValue at 0xfc and
     * widthValue at -1.
     */
    RenderState4 (float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Copies every field; dashPattern shares the same array.
     */
    RenderState4 (RenderState4 r) {
        super (r);
        if (r == null)
			throw new NullPointerException ();

        fillValue   = r.fillValue;
        mirrorXValue     = r.mirrorXValue;
        mirrorYValue     = r.mirrorYValue;
        widthValue  = r.widthValue;
        mirrorX          = r.mirrorX;
        mirrorY          = r.mirrorY;
		mirrorXSet       = r.mirrorXSet;
		mirrorYSet       = r.mirrorYSet;
		flag        = r.flag;
        scaleX      = r.scaleX;
        scaleY      = r.scaleY;
        offsetX     = r.offsetX;
        offsetY     = r.offsetY;
        transformScaleX = r.transformScaleX;
        transformScaleY = r.transformScaleY;
        lineWidth2 = r.lineWidth2;
        positionX     = r.positionX;
        positionY     = r.positionY;
        miterLimit        = r.miterLimit;
		lineCap       = r.lineCap;
		lineJoin       = r.lineJoin;
		// setDashPattern on either copy installs a new array, so it leaves the other copy's
		// pattern unchanged.
		dashPattern = r.dashPattern;
		dashPhase2   = r.dashPhase2;
        penMode      = r.penMode;
		brushMode       = r.brushMode;
    }



    /**
     * Adds the offset, then scales, then rounds each coordinate to a whole number, writing back
     * into point. Example: (10, 20) with offset (5, -2) and scale (2, 0.5) becomes (15, 18), then
     * (30, 9).
     */
    private void applyScaleAndOffset(float[] point) {
        point[0] += offsetX;
        point[1] += offsetY;
        point[0] *= scaleX;
        point[1] *= scaleY;
        point[0] = Math.round(point[0]);
        point[1] = Math.round(point[1]);
    }


    public int getLineCap() {
        return lineCap;
    }

    public int getLineJoin() {
        return lineJoin;
    }

    /**
     * Set the line width values.
     */
    public void setLineWidth(float lineWidth) {
        this.lineWidth2 = lineWidth;

    }


    public int getPenMode() {
        return penMode;
    }

    public int getBrushMode() {
        return brushMode;
    }

    /**
     * Applies the transform scale from refreshScale, then the state scale, and rounds half up.
     * Example: i = 3, transformScaleX 1.5 and scaleX 2 give 4.5, then 9.0, so 9.
     */
    public int scaleToIntX(float i) {
        return (int) Math.round((float) (i * transformScaleX) * scaleX);
    }

    public int scaleToIntY(float i) {
        return (int) Math.round((float) (i * transformScaleY) * scaleY);
    }

    /**
     * Unlike scaleToIntX, applies only scaleX, with no transform scale and no rounding.
     */
    public float scaleX(float i) {
        return (float) (i * scaleX);
    }

    public void setMiterLimit(float miterLimit) {
        this.miterLimit = miterLimit;
    }


	public void setMirrorX(boolean b) {
		mirrorX = b;
		mirrorXSet = true;
	}

	public void setMirrorY(boolean b) {
		mirrorY = b;
		mirrorYSet = true;
	}

    public boolean isMirrorX() {
        return mirrorX;
    }

    public boolean isMirrorY() {
        return mirrorY;
    }

    /**
     * Copies the caller's array, so later changes to it do not alter the stored pattern; null
     * clears the pattern, and two nulls compare equal in matchesDashPattern.
     */
    public void setDashPattern(int[] dashPattern, int dashPhase2) {
        this.dashPhase2 = dashPhase2;
        if (dashPattern == null)
            this.dashPattern = null;
        else {
            this.dashPattern = new int[dashPattern.length];
            System.arraycopy (dashPattern, 0, this.dashPattern, 0, dashPattern.length);
        }
    }

    public void setLineJoin(int lineJoin) {
        this.lineJoin = lineJoin;
    }

    public void setLineCap(int lineCap) {
        this.lineCap = lineCap;
    }

    /**
     * Compares the pattern contents, so an equal array matches a pattern stored through
     * setDashPattern, which always copies.
     */
    public boolean matchesDashPattern(int[] dashPat, int dashPhase2) {

        // Only an equal pattern with the same phase matches.
        return java.util.Arrays.equals(dashPat, dashPattern) && (dashPhase2 == this.dashPhase2);
    }

	/** Translate the origin to point */
	public void setOffset (float[] pt) {
		// pt must hold at least two entries; because applyScaleAndOffset adds the offset before
		// scaling, the offset is in unscaled units.
		offsetX = pt[0];
		offsetY = pt[1];
	}

	/**
	 * strokeStyle, from GraphicsState, transforms pt first when it is set; the same array comes
	 * back modified, so callers who need the input must copy it.
	 */
	public float[] transformPointWithDelegate (float[] pt) {
		if (strokeStyle != null)
			strokeStyle.transform (pt);
		applyScaleAndOffset (pt);
		return pt;
	} /* transformPointWithDelegate */

	/**
	 * Compare the current fill value with the given value.
	 */

	public boolean matchesFillValue (int Fil) {
		return (Fil == fillValue);
	} /* matchesFillValue */

	/**
	 * Same as transformPointWithDelegate but skips strokeStyle.
	 */
	public float[] transformPoint (float[] pt) {
		applyScaleAndOffset (pt);
		return pt;
	} /* transformPoint */


    /**
     * True only if mirrorX is false, a mirror setter has run, widthValue is 2 and mirror equals
     * the stored value. Example: after setMirrorXValue(4) and setWidthValue(2),
     * matchesMirrorXValue(4) is true; setMirrorX(true) or clearMirrorFlags then makes it false.
     */
    public boolean matchesMirrorXValue(int mirror) {
        return ((!mirrorX) && (mirrorXSet) && (matchesWidthValue(2)) && (mirror == this.mirrorXValue));
    }

    /**
     * Sets mirrorX to false and marks it set, the two flag conditions that matchesMirrorXValue
     * checks.
     */
    public void setMirrorXValue(int mirror) {
        this.mirrorX = false;
        this.mirrorXSet = true;
        this.mirrorXValue = mirror;
    }

    /**
     * Divides by the scale only; the offset is not subtracted, and rounding done by
     * applyScaleAndOffset is not undone.
     */
    public void unscalePoint(float[] pt) {
        pt[0] /= scaleX;
        pt[1] /= scaleY;
    }


    /**
     * Same conditions as the X version, using mirrorY, mirrorYSet and mirrorYValue.
     */
    public boolean matchesMirrorYValue(int mirror) {
        return ((!mirrorY) && (mirrorYSet) && (matchesWidthValue(2)) && (mirror == this.mirrorYValue));
    }


    /**
     * Return true if the current position matches the
     * given coordinates.
     */
    public boolean matchesPosition(float x, float y) {
        // Exact float comparison, so positions that differ only by rounding do not match.
        return ((x == this.positionX) && (y == this.positionY));
    }



    /**
     * Set the mirrorY comparison value.
     */
    public void setMirrorYValue(int mirror) {
        this.mirrorY = false;
        this.mirrorYSet = true;
        this.mirrorYValue = mirror;
    }

    /**
     * Sets the current position.
     */
    public void setPosition(float x, float y) {
        this.positionX = x;
        this.positionY = y;
    }

	public boolean matchesWidthValue (int widt) {
		return (widt == widthValue);
	} /* matchesWidthValue */

    public void setPenMode(int penMode) {
        this.penMode = penMode;
    }

    public void setBrushMode(int brushMode) {
        this.brushMode = brushMode;
    }

	public boolean matchesFlag (byte flag) {
		return (this.flag == flag);
	} /* matchesFlag */

		/**
	 * Set the fill value.
	 */
	public void setFillValue (int fillValue) {
		this.fillValue = fillValue;
	} /* setFillValue */

	/**
	 * Set the comparison flag.
	 */
	public void setFlag (byte flag) {
		this.flag = flag;
	} /* setFlag */

	/**
	 * Clearing both Set flags makes both mirror match methods return false until a mirror setter
	 * runs again; the stored mirror values are kept.
	 */
	public void clearMirrorFlags() {
		this.mirrorX = false;
		this.mirrorY = false;
		this.mirrorXSet = false;
		this.mirrorYSet = false;
	}

	/**
	 * Clear the width value.
	 */
	public void clearWidthValue() {
		widthValue = -1;
	} /* clearWidthValue */

	/**
	 * Set the line width value.
	 */
	public void setWidthValue (int widthValue) {
		this.widthValue = widthValue;
	} /* setWidthValue */

	/**
	 * The two values decompose writes into width become the transform scales, and the other local
	 * arrays are discarded; without strokeStyle both scales reset to 1.0.
	 */
	public void refreshScale() {
		float[] width = { 1.0f, 1.0f };
		if (strokeStyle != null) {
			float[] dummy = { 0.0f, 0.0f };
			float[] da = new float[1];
			strokeStyle.decompose (dummy, width, da);
		}
		transformScaleX = width[0];
		transformScaleY = width[1];
	}

    public float getLineWidth2() {
        return lineWidth2;
    }

    public float getMiterLimit() {
        return miterLimit;
    }
}
