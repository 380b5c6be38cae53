/*
 * Four public int entries of a 2×2 matrix, read field by field by FontFF.setTransformationMatrix.
 */
package com.dalnevex.andfusion;

public class TransformationMatrixFF {
	public int xx, xy, yx, yy;

	public TransformationMatrixFF() {
		xx = 0;
		xy = 0;
		yx = 0;
		yy = 0;
	}

	public TransformationMatrixFF(int xx, int xy, int yx, int yy) {
		this.xx = xx;
		this.xy = xy;
		this.yx = yx;
		this.yy = yy;
	}
}
