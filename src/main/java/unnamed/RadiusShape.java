/*
 * A TwoColorSpec built with type byte 2 that adds a centre point and a radius. write and read
 * extend the base record with three floats in the same order (centre x, centre y, radius), so the
 * two methods must change together.
 */
package unnamed;

import java.io.IOException;

public class RadiusShape extends TwoColorSpec {

	private float radius, centerX, centerY;
	
	
	public RadiusShape() {
		super((byte)2);
	}
	

	@Override
	public String name() {
		// Returns a fixed identifier string for this shape type.
		return "D5033752-6E7D-4eb6-8C69-AFB3216091F7";
	}
	
	
	public void setCenter(float x, float y, float radius) {
		centerX = x;
		centerY = y;
		this.radius = radius;
	}
	
	
	@Override
	public void writeTo(DataWriter writer) throws IOException {
		super.writeTo(writer);
		writer.writeFloat(centerX);
		writer.writeFloat(centerY);
		writer.writeFloat(radius);
	}
	
	
	@Override
	public void readFrom(DataReader reader) throws IOException {
		super.readFrom(reader);
		centerX = reader.readFloat();
		centerY = reader.readFloat();
		radius = reader.readFloat();
	}
	
	
	public float getRadius() {
		return radius;
	}
	
	
	public float getCenterX() {
		return centerX;
	}
	
	
	public float getCenterY() {
		return centerY;
	}
	
	
	public Point2D getCenter() {
		return new Point2D(centerX, centerY);
	}
}
