/*
 * Mutable holder for width, height and rotation values with public fields.
 */
package unnamed;

public class Dimensions2 {
	public int width;
	public int height;
	public int rotation;

	public Dimensions2(int width, int height, int rotation) {
		this.width = width;
		this.height = height;
		this.rotation = rotation;
	}

}
