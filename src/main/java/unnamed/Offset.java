package unnamed;

/**
 * An x and y offset together with a scale factor.
 */
public class Offset {
	
	public float x = 0.0f;
	
	/**
	 * The default y is 0.88, not 0.
	 */
	public float y = 0.88f;
	
	public float scale = 1.0f;

	public Offset () {
	}
	
	public Offset (float x,  float y, float scale) {
		this.x = x;
		this.y = y;
		this.scale = scale;
	}
}
