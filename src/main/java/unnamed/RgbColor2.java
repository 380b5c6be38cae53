/*
 * Keeps one packed RGB int; the float constructor scales 0-1 components by 255 and truncates, so
 * 0.5 becomes 127, and the getters unpack single channels.
 */
package unnamed;

import android.graphics.Color;

public class RgbColor2 extends Color {

	private int rgb;
	
	public RgbColor2()
	{}
	public RgbColor2(float r, float g, float b)
	{
		rgb = Color.rgb((int)(255*r), (int)(255*g), (int)(255*b));
	}
	public RgbColor2(int rgb)
	{
		this.rgb = rgb;
	}
	public int getBlue() {
		return Color.blue(rgb);
	}

	public int getGreen() {
		return Color.green(rgb);
	}

	public int getRGB() {
		return rgb;
	}

	public int getRed() {
		return Color.red(rgb);
	}
}
