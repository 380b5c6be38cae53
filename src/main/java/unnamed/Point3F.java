/*
 * Holds three floats; the no-argument constructor keeps the field defaults.
 */
package unnamed;

public class Point3F {

	public float x = 0.0f;
	public float y = 0.0f;
	public float weight = 1;
	
	public Point3F(){};
	
	public Point3F(float x, float y, float weight) {
		this.x = x;
		this.y = y;
		this.weight = weight;
	}
}
