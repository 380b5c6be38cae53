/*
 * Recolors pixels with grayscale, black-and-white, brightness and contrast settings. adjustBuffer
 * walks a row of packed RGB or ARGB bytes and passes each pixel to adjustPixel. adjustPixel
 * applies grayscale first, then brightness on the luminance in YCbCr space, then contrast on each
 * RGB channel.
 */
package unnamed;

public class ImageColorAdjuster {
	/**
	 * Contrast as a 16.16 fixed-point factor; 0x10000 means unchanged.
	 */
	public int contrast = 0x10000;
	/**
	 * Brightness offset; 0 means unchanged.
	 */
	public int brightness = 0;
	/**
	 * With grayscale, reduce to pure black and white.
	 */
	public boolean blackAndWhite = false;
	/**
	 * Convert pixels to gray.
	 */
	public boolean grayscale = false;
	/**
	 * Converts an RGB pixel to YCbCr, keeping the top byte.
	 */
	private int rgbToYcc(final int rgb) {
		int r = (rgb >> 16) & 255;
		int g = (rgb >> 8) & 255;
		int b = rgb & 255;
		// Integer BT.601 coefficients scaled by 256, with +128 for rounding. For example, white
		// gives ly = (220*255+128)/256+16 = 235.
		int ly = (66 * r + 129 * g +  25 * b + 128) / 256 + 16;
		int cb = (-38 * r -  74 * g + 112 * b + 128) / 256 + 128;
		int cr = (112 * r -  94 * g -  18 * b + 128) / 256 + 128;
		return ((rgb & 0xff000000) | (((ly << 16) & 0xff0000) | ((cb << 8) & 0xff00) | (cr & 0xff)));
	}
	/**
	 * Converts a YCbCr pixel back to RGB, keeping the top byte.
	 */
	private int yccToRgb(final int ycc) {
		// Luminance
		int y = ((ycc >> 16) & 255) - 16;
		int cb = ((ycc >> 8) & 255) - 128;
		int cr = (ycc & 255) - 128;
		// Inverse transform on the same 256 scale. Each channel is clamped to 0..255 because some
		// YCbCr combinations map outside the RGB range.
		int r = (298 * y           + 409 * cr + 128) / 256;
		if (r < 0) r = 0; else if (r > 255) r = 255;
		int g = (298 * y - 100 * cb - 208 * cr + 128) / 256;
		if (g < 0) g = 0; else if (g > 255) g = 255;
		int b = (298 * y + 516 * cb           + 128) / 256;
		if (b < 0) b = 0; else if (b > 255) b = 255;
		return ((ycc & 0xff000000) |
			(((r << 16) & 0xff0000) | ((g << 8) & 0xff00) | (b & 0xff)));
	}
	/**
	 * @return true when any adjustment is active
	 */
	public boolean hasAdjustments() {
		// blackAndWhite alone does not count, since it only acts together with grayscale.
		return (brightness != 0) || (contrast != 0x10000) || grayscale;
	}
	/**
	 * Applies grayscale, brightness and contrast to a single pixel.
	 */
	public int adjustPixel(int argb) {
		int r = (argb >> 16) & 0xff;
		int g = (argb >> 8) & 0xff;
		int b = argb & 0xff;
		int ly, cb, cr, maxScaleStep, scaleStep;
		int ycc = rgbToYcc(argb);
		ly = (ycc >> 16) & 255;
		cb = (ycc >> 8) & 255;
		cr = ycc & 255;
		if (grayscale) {
			if (blackAndWhite) {
				// Mid gray 0x808080 has ly = (220*128+128)/256+16 = 126, so it turns black.
				if (ly < 128) {
					b = g = r = 0;
				} else {
					b = g = r = 255;
				}
			} else {
				b = g = r = ly;
			}
			ly = (rgbToYcc((r << 16) | (g << 8) | b) >> 16) & 255;
			cb = cr = 128;
		}
		if (brightness != 0) {
			if (brightness > 0) {
				// Positive brightness moves ly toward 255 by brightness/32768 of the remaining
				// range, and negative brightness moves it toward 0. For example, brightness 16384
				// and ly 100 give 155*16384/32768+100 = 177.
				ly = (255 - ly) * brightness / 32768 + ly;
			} else {
				ly = (brightness * ly) / 32768 + ly;
			}
			if (ly < 0) ly = 0; else if (ly > 255) ly = 255;
			ycc = ((ly << 16) & 0xff0000) | ((cb << 8) & 0xff00) | (cr & 255);
			int rgb = yccToRgb(ycc);
			r = (rgb >> 16) & 0xff;
			g = (rgb >> 8) & 0xff;
			b = rgb & 0xff;
		}
		if (contrast != 0x10000) {
			if (contrast < 0x10000) {
				// Contrast below 0x10000 pulls each channel toward 128 by
				// (0x10000-contrast)/0x10000. For example, contrast 0x8000 turns r = 0 into 64.
				r = (128 - r) * (0x10000 - contrast) / 0x10000 + r;
				if (r < 0) r = 0; else if (r > 255) r = 255;
				g = (128 - g) * (0x10000 - contrast) / 0x10000 + g;
				if (g < 0) g = 0; else if (g > 255) g = 255;
				b = (128 - b) * (0x10000 - contrast) / 0x10000 + b;
				if (b < 0) b = 0; else if (b > 255) b = 255;
			} else {
				// scaleStep is 8*log2(contrast+1), which is 128 at contrast 0x10000. Channels
				// below 128 shrink toward 0, and the others grow toward 255, by how far scaleStep
				// exceeds 128 relative to maxScaleStep-128.
				scaleStep = (int)(Math.log1p(contrast) / Math.log(2.0) * 8.0);
				maxScaleStep = (int)(Math.log1p((long) Integer.MAX_VALUE) / Math.log(2.0) * 8.0);
				if (r < 128) {
					r = (maxScaleStep - scaleStep) * r / (maxScaleStep - 128);
				} else {
					r = r + (255 - r) * (scaleStep - 128) / (maxScaleStep - 128);
				}
				if (r < 0) r = 0; else if (r > 255) r = 255;
				if (g < 128) {
					g = g * (maxScaleStep - scaleStep) / (maxScaleStep - 128);
				} else {
					g = g + (255 - g) * (scaleStep - 128) / (maxScaleStep - 128);
				}
				if (g < 0) g = 0; else if (g > 255) g = 255;
				if (b < 128) {
					b = b * (maxScaleStep - scaleStep) / (maxScaleStep - 128);
				} else {
					b = b + (255 - b) * (scaleStep - 128) / (maxScaleStep - 128);
				}
				if (b < 0) b = 0; else if (b > 255) b = 255;
			}
		}
		// the lowest byte of the input ends up in the top byte of the result
		return ((argb << 24) & 0xff000000) | (((r << 16) & 0xff0000) | ((g << 8) & 0xff00) | (b & 0xff));
	}
	/**
	 * Adjusts a row of RGB or ARGB pixels in place.
	 * @param buffer pixel bytes
	 * @param width number of pixels
	 * @param hasAlpha true when every pixel is preceded by an alpha byte
	 */
	public void adjustBuffer(final byte[] buffer, int width, final boolean hasAlpha) {
		int pos = 0;
		int src;
		if (hasAlpha) {
			// Shrinks width to what the buffer holds and logs the mismatch. A 10-byte RGB buffer
			// with width 4 processes 3 pixels.
			if (buffer.length < (width * 4)) {
				width = buffer.length / 4;
				Log2.log(1, "Recoloring buffer size mismatches srcWidth!\n");
			}
		} else {
			if (buffer.length < (width * 3)) {
				width = buffer.length / 3;
				Log2.log(1, "Recoloring buffer size mismatches srcWidth!\n");
			}
		}
		for (int i = 0; i < width; i++) {
			// Alpha bytes are skipped and left as they are. Only the three color bytes are
			// rewritten in place, and the top byte of adjustPixel's result is dropped.
			if (hasAlpha) {
				// skip the alpha byte
				pos++;
			}
			// Each byte is masked after shifting because Java bytes are signed.
			src = adjustPixel(((buffer[pos] << 16) & 0xff0000) | ((buffer[pos + 1] << 8) & 0xff00) | (buffer[pos + 2] & 0xff));
			buffer[pos] = (byte)((src >> 16) & 255);
			pos++;
			buffer[pos] = (byte)((src >> 8) & 255);
			pos++;
			buffer[pos] = (byte)(src & 255);
			pos++;
		}
	}
}
