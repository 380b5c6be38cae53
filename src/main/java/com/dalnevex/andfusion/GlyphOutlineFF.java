package com.dalnevex.andfusion;

/**
 * Data holder for storing glyph outline information.
 * It contains arrays for point flags, point X and point Y coordinates describing
 * a glyph outline and other fields for glyph bounds information.
 */
public class GlyphOutlineFF {

	/** Contour count */
	private short contourCount;

	/** Point count */
	private short pointCount;

	/** Contour data of this glyph */
	private short[] contours;

	/** Array occupied contours' point's FLAG information */
	private byte[] flags;
	
	/** Array occupied contours' point's X coordinate information */
	private int[] x;
	
	/** Array occupied contours' point's Y coordinate information */
	private int[] y;
	
	/** Original X coordinates of the points */
	private short[] originalX;
	
	/** Original Y coordinates of the points */
	private short[] originalY;
	
	/** Glyph curve type */
	private short curveType;
	
	/** Bounding box of this glyph */
	private short xmin, ymin, xmax, ymax;

	/**
	 * Constructs a GlyphOutline object with the specified numbers of contours
	 * and points.
	 * 
	 * @param maxPFlength number of contours, length of the contours array.
	 * @param maxPPointLength number of points, length of the coordinate and flag arrays.
	 */
	public GlyphOutlineFF(short maxPFlength, short maxPPointLength) {
		// No check is made on the counts; a negative short makes the array allocation throw
		// NegativeArraySizeException.
		super();
		
		contourCount = maxPFlength;
		pointCount = maxPPointLength;
		
		// Each per-point array has pointCount entries, so index i across x, y, originalX,
		// originalY and flags refers to the same point. For example, 2 contours and 10 points give
		// arrays of 2 and 10.
		x = new int[pointCount];
		y = new int[pointCount];
		originalX = new short[pointCount];
		originalY = new short[pointCount];
		
		contours = new short[contourCount];
		flags = new byte[pointCount];		
	}
	
	/**
	 * Clears only four of the arrays; originalX and originalY are not cleared.
	 */
	@Override
	protected void finalize() {
		x = null;
		y = null;
		contours = null;
		flags = null;
    }
	
	public short getContourCount() {
		return contourCount;
	}

	/**
	 * Returns the internal array rather than a copy, so changes made by callers are seen by this
	 * object. The other array getters behave the same way.
	 */
	public short[] getContours() {
		return contours;
	}

	/**
	 * No Java code here sets it, so it stays 0 unless set from outside this constructor; the same
	 * holds for the bounding box fields.
	 */
	public short getCurveType() {
		return curveType;
	}
	
	public byte[] getFlags() {
		return flags;
	}

	public short[] getOx() {
		return originalX;
	}

	public short[] getOy() {
		return originalY;
	}

	public short getPointCount() {
		return pointCount;
	}

	public int[] getX() {
		return x;
	}

	public short getXmax() {
		return xmax;
	}

	public short getXmin() {
		return xmin;
	}

	public int[] getY() {
		return y;
	}

	public short getYmax() {
		return ymax;
	}

	public short getYmin() {
		return ymin;
	}
}
