package unnamed;

public class ColorUtils {

	/**
	 * @param rgb
	 *            the RGB triple
	 * @return the BGR triple
	 */
	public static final int toBgr(int rgb) {
		return packBgr(rgb);
	}

	public static final int red(int rgb) {
		return (rgb & 0x00FF0000) >> 16;
	}

	public static final int green(int rgb) {
		return (rgb & 0x0000FF00) >> 8;
	}

	public static final int blue(int rgb) {
		return rgb & 0x000000FF;
	}

	public static final int[] splitRgb(int rgb) {
		return new int[] { red(rgb), green(rgb), blue(rgb) };
	}

	private static final int packBgr(int rgb) {
		// Swaps the red and blue bytes and drops the top byte, e.g. 0x11223344 becomes 0x00443322.
		return (rgb & 0x00FF0000) >> 16 | (rgb & 0x0000FF00) | (rgb & 0x000000FF) << 16;
	}

	/**
	 * @param red
	 *            the red component
	 * @param green
	 *            the green component
	 * @param blue
	 *            the blue component
	 * @return this is a scaled integer value in the range of 0-255
	 */
	public static int luminance(int red, int green, int blue) {
		// Masking with 0xFF lets signed bytes pass as 0..255, e.g. byte -1 counts as 255.
		double redLum = (red & 0xFF) * 0.2989;
		double greenLum = (green & 0xFF) * 0.5870;
		double blueLum = (blue & 0xFF) * 0.1140;
		// The weights sum to 0.9999, so white gives 254.97, which truncates to 254; the min only
		// guards the upper bound.
		return (int) Math.min(0xFF, (redLum + greenLum + blueLum));
	}

	public static final int packRgb(int[] rgb) {
		// Anything other than exactly three components packs to black.
		if (rgb == null || rgb.length != 3) {
			return 0;
		}
		return 0 | (rgb[0] << 16 & 0x00FF0000) | (rgb[1] << 8 & 0x0000FF00) | (rgb[2] & 0x000000FF);
	}

	public static int luminanceOf(int[] rgb) {
		return luminance(rgb[0], rgb[1], rgb[2]);
	}

	public static byte[] toGrayscale(byte[] rgb) {
		// Trailing bytes that do not make a whole triple are ignored, e.g. 7 bytes give 2 gray
		// values.
		byte[] gray = new byte[rgb.length / 3];
		for (int i = 0; i != gray.length; i++) {
			gray[i] = (byte) luminance(rgb[i * 3], rgb[i * 3 + 1], rgb[i * 3 + 2]);
		}
		return gray;
	}
}
