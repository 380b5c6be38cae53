/*
 * A clip shape list whose combining operation defaults to intersection. It is copied from another
 * list, clip region or path, or started from a single box.
 */
package unnamed;

import android.graphics.Region;

public class ClipRegion extends ShapeList {
	public Region.Op clipOp = Region.Op.INTERSECT;

	public ClipRegion(ShapeList otherShapeList) {
		super.set(otherShapeList);
	}

	public ClipRegion(ClipRegion otherClipRegion) {
		super.set(otherClipRegion);
	}

	public ClipRegion(Path path) {
		super.setShape(path);
	}

	public ClipRegion(BoundingBox bxy) {
		super.add(bxy);
	}

	/** Applies an android matrix to every shape of the region. */
	public void transform(android.graphics.Matrix m) {
		float[] v = new float[9];
		m.getValues(v);
		transformAll(new Matrix2D(v[0], v[3], v[1], v[4], v[2], v[5]));
	}

}
