/*
 * A shape record that adds four float edges to the fields of its TextStyledShape superclass.
 * writeTo and readFrom both handle the superclass fields first and then left, top, right and
 * bottom, so the two methods must keep the same order for data to round-trip.
 */
package unnamed;

import java.io.IOException;

public class RectangleRecord extends TextStyledShape {
	private float left;
	private float top;
	private float right;
	private float bottom;
	
	public RectangleRecord() {
		// Passes the fixed type byte 1 to the superclass.
		super((byte) 1);
	}
	
	public PointF2 topLeft() {
		// A new point is built on each call, so changing it does not change this record.
		return new PointF2(left, top);
	}
	
	@Override
	public java.lang.String describe() {
		// Returns the same constant identifier string for every instance.
		return "F4B817F0-AA56-49df-B2C2-653D958B109C";
	}
	
	public PointF2 bottomRight() {
		return new PointF2(right, bottom);
	}
	
	public float getLeft() {
		return left;
	}
	
	public float getTop() {
		return top;
	}
	
	public float getRight() {
		return right;
	}
	
	public float getBottom() {
		return bottom;
	}
	
    @Override
    public void writeTo(EndianDataWriter writer) throws IOException {
    	super.writeTo(writer);
    	writer.writeFloat(left);
    	writer.writeFloat(top);
    	writer.writeFloat(right);
    	writer.writeFloat(bottom);
    }
    
	@Override
	public void readFrom(DataReader reader) throws IOException {
		super.readFrom(reader);
		left = reader.readFloat();
		top = reader.readFloat();
		right = reader.readFloat();
		bottom = reader.readFloat();
	}

	/**
	 * No ordering is enforced, so left may exceed right and top may exceed bottom.
	 */
	public void setBounds(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}


}
