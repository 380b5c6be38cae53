/*
 * Splits packed RGB into fractions by masking each byte, shifting it down and dividing by 255. For
 * example, 0x00FF8000 gives 1.0, about 0.502, and 0. The top byte is ignored.
 */
package unnamed;

public class RgbColors {
	public static final float redComponent(int rgb) {
		return ((rgb & 0x00FF0000) >> 16) / 255f;
	}

	public static final float greenComponent(int rgb) {
		return ((rgb & 0x0000FF00) >> 8) / 255f;
	}

	public static final float blueComponent(int rgb) {
		return ((rgb & 0x000000FF) >> 0) / 255f;
	}
	
	public static float[] toRgbComponents( int rgb)
	{
		float red  = redComponent( rgb);
		float green = greenComponent( rgb);
		float blue = blueComponent( rgb);
		
		return new float[]{ red, green, blue};
		
	}
}
