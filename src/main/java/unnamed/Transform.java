/*
 * Tracks an axis-aligned box whose bottom exceeds top when it is non-empty. The extend overloads
 * grow it, and it is saved or loaded as four floats in left, top, right, bottom order. The
 * no-argument constructor starts inverted, so the box is empty and the first extend sets it
 * exactly to the added bounds.
 */
package unnamed;

import java.io.IOException;

/**
 * Axis Aligned 2D Bounds
 *
 */
public class Transform {
	private float left;
	private float top;
	private float right;
	private float bottom;

	public Transform(){
		this.left = Float.MAX_VALUE;
		this.top = Float.MAX_VALUE;
		// With left at MAX_VALUE and right at -MAX_VALUE, the min and max in extend always take
		// the first values supplied.
		this.right = -Float.MAX_VALUE;
		this.bottom = -Float.MAX_VALUE;
	}

	public Transform(float left, float top, float right, float bottom){
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public Transform(Transform rhs){
		this.left = rhs.left;
		this.top = rhs.top;
		this.right = rhs.right;
		this.bottom = rhs.bottom;
	}
	
	public final void writeTo(DataWriter w) throws IOException {
		w.writeFloat(left);
		w.writeFloat(top);
		w.writeFloat(right);
		w.writeFloat(bottom);
	}

	public void extend(DoubleRange x, DoubleRange y){
		extend(((float)x.min),((float)y.min),((float)x.max),((float)y.max));
	}

	public final void readFrom(DataReader r) throws IOException {
		this.left = r.readFloat();
		this.top = r.readFloat();
		this.right = r.readFloat();
		this.bottom = r.readFloat();
	}

	public void extend(Transform rhs){
		extend(rhs.left, rhs.top, rhs.right, rhs.bottom);
	}
	
	public boolean intersects(Transform rhs){
		// Edges that merely touch count as intersecting, because only a strict gap returns false,
		// and a null argument returns false.
		if ( rhs != null )
			return  (Float.compare(this.left, rhs.right) > 0 ||
					Float.compare(rhs.left, this.right) > 0 ||
					Float.compare(this.top, rhs.bottom) > 0 ||
					Float.compare(rhs.top, this.bottom) > 0) ? false : true; 
		else 
			return false;
	}
	
	public void extend(float left, float top, float right, float bottom){
		this.left = Math.min(this.left, left);
		this.top = Math.min(this.top, top);
		this.right = Math.max(this.right, right);
		this.bottom = Math.max(this.bottom, bottom);
	}

	public float getHeight(){
		return bottom - top;
	}

	public float getWidth(){
		return right - left;
	}

	public boolean isEmpty(){
		// Zero width or height counts as empty, so a box extended by one point such as (2,3) has
		// left equal to right and reports empty.
		return Float.compare(left, right) >= 0 || Float.compare(top, bottom) >= 0;
	}

	public void extend(Point2D p){
		extend(p.x,p.y,p.x,p.y);
	}

	public void inflate(float dx, float dy){
		left -= dx;
		top -= dy;
		right += dx;
		bottom += dy;
	}

	public float getRight(){
		return right;
	}

	public float getLeft(){
		return left;
	}

	public float getBottom(){
		return bottom;
	}

	public float getTop(){
		return top;
	}

}
