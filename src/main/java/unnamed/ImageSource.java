/*
 * Wraps encoded image bytes in one of two readers and exposes size, type and RGB rows. When the
 * image has alpha and is smaller than a target box, it is enlarged by a power-of-two factor. After
 * construction getWidth and getHeight report scaled sizes, and getRGB repeats each pixel and row
 * through a shared scanline buffer, so rows must be requested in ascending order.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

class ImageSource {
	final PatternImage sourceSpec;

	BitmapImage imageIoImage = null;
	ImageReaderBase zoranImage = null;
	private ImageAlphaChecker alphaInfo = null;
	private boolean debug = false;
	private int srcWidth = 0;
	private int srcHeight = 0;
	private int scaledWidth = 0;
	private int scaledHeight = 0;
	private int scaleCeil = 1;
	private int maxScaleShift = AppConfig.verbosity;
	private int effectiveScale = 1;
	private InputStream inputStream;
	private PatternImage targetBox;
	private int[] scanlineBuffer;

	ImageSource(PatternImage sourceSpec, ByteArrayInputStream byteStream, PatternImage targetBox) throws IOException {
		this.sourceSpec = sourceSpec;
		this.inputStream = byteStream;
		this.targetBox = targetBox;
		// In strict mode ImageReaderBase is tried first, and ImageIO only when that fails, so at
		// most one reader ends up set.
		if (AppConfig.strictMode) {
			this.zoranImage = ImageReaderBase.open(this.inputStream);
			if (this.zoranImage == null) {
				DebugLog2.logMessage(1, "Could not open stream with Zoran Image class\n");
			} else {
				imageIoImage = null;
			}
		}
		if (this.zoranImage == null) {
			try {
				this.imageIoImage = StreamFactory.wrap(byteStream);
			} catch (Exception e) {
				DebugLog2.logMessage(1, "Died trying to open stream: " + e.getMessage());
			}

			if (imageIoImage == null) {
				DebugLog2.logMessage(1, "Could not open stream with ImageIO\n");
			} else {
				zoranImage = null;
			}
		}
		if (this.zoranImage == null && this.imageIoImage == null) {
			throw new IOException("Could not open image data stream");
		}

		// Read before the scaled sizes are set, so these are the source sizes.
		srcWidth = getWidth();
		srcHeight = getHeight();
		if (getPixelInfo().hasAlpha() && this.maxScaleShift > 0
				&& (this.targetBox.boundsWidth > this.srcWidth
						|| this.targetBox.boundsHeight > this.srcHeight && this.srcWidth > 0)) {
			// Example: box width 100 and source width 30 give 199 / 30 = 6, rounded up to 8. With
			// maxScaleShift 2 the cap 1 << 2 = 4 wins.
			this.scaleCeil = ceilPow2(
					(this.targetBox.boundsWidth + this.targetBox.boundsWidth - 1) / this.srcWidth);
			this.effectiveScale = Math.min(this.scaleCeil, 1 << this.maxScaleShift);
			DebugLog2.logMessage(3,
					"Image " + srcWidth + "x" + srcHeight + " is smaller than target box's "
							+ this.targetBox.boundsWidth + "x" + this.targetBox.boundsHeight
							+ "; scaling up by " + this.effectiveScale + "\n");
			this.scanlineBuffer = new int[this.effectiveScale * this.srcWidth];
			this.scaledWidth = this.effectiveScale * this.srcWidth;
			this.scaledHeight = this.effectiveScale * this.srcHeight;
		}
	}

	/**
	 * Spreads the highest set bit of thisVal - 1 into every lower bit, then adds one. For example
	 * 6 becomes 5 (101), then 111, then 8. Exact powers of two stay unchanged, and zero or less
	 * gives 1.
	 */
	private int ceilPow2(int thisVal) {
		int result;

		if (thisVal <= 0) {
			result = 1;
		} else {
			int shifti1 = thisVal - 1;
			shifti1 |= (shifti1 >> 1);
			shifti1 |= (shifti1 >> 2);
			shifti1 |= (shifti1 >> 4);
			shifti1 |= (shifti1 >> 8);
			shifti1 |= (shifti1 >> 16);
			result = shifti1 + 1;
		}
		return result;
	}

	ImageAlphaChecker getPixelInfo() {
		ImageAlphaChecker result = this.alphaInfo;

		if (this.alphaInfo == null) {
			result = new ImageAlphaChecker(this.sourceSpec, this);
			this.alphaInfo = result;
		}
		return result;
	}

	int getHeight() {
		int result;

		if (this.scaledHeight != 0) {
			result = this.scaledHeight;
		} else {
			result = 0;
			if (this.zoranImage != null) {
				result = this.zoranImage.getHeight();
			}

			if (this.imageIoImage != null) {
				result = this.imageIoImage.getHeight();
			}
		}
		return result;
	}

	int[] getRGB(int sx, int sy, int w, int h, int[] rgbArray, int offset, int scansize) {
		int[] result;

		if (rgbArray == null) {
			result = new int[w];
		} else {
			result = rgbArray;
		}
		// Rows between multiples of the scale copy the last expanded row. With scale 1 every row
		// is read, and the buffer, never allocated, is untouched.
		if ((sy % this.effectiveScale) != 0) {
			System.arraycopy(this.scanlineBuffer, 0, result, 0, this.scanlineBuffer.length);
		} else {
			if (this.zoranImage != null) {
				this.zoranImage.getRGB(sx, sy / this.effectiveScale,
						Math.min(this.srcWidth, w), h, result, offset, scansize);
			}

			if (this.imageIoImage != null) {
				this.imageIoImage.getRGB(sx, sy / this.effectiveScale,
						Math.min(this.srcWidth, w), h, result, offset, scansize);
			}

			if (this.effectiveScale > 1) {
				// Walks from the right so each pixel is read before its slots are overwritten;
				// scale 2 turns A B into A A B B.
				for (int i = srcWidth - 1; i >= 0; i--) {
					for (int j = 0; j < this.effectiveScale; j++) {
						this.scanlineBuffer[this.effectiveScale * i + j] = result[this.effectiveScale
								* i + j] = result[i];
					}
				}
			}
		}
		return result;
	}

	int getType() {
		int result = 0;

		// Only one reader is ever set, so the order of these checks does not matter.
		if (this.zoranImage != null) {
			result = this.zoranImage.getType();
		}

		if (this.imageIoImage != null) {
			result = this.imageIoImage.getType();
		}

		return result;
	}

	int getWidth() {
		int result;

		if (this.scaledWidth != 0) {
			result = this.scaledWidth;
		} else {
			result = 0;
			if (this.zoranImage != null) {
				result = this.zoranImage.getWidth();
			}

			if (this.imageIoImage != null) {
				result = this.imageIoImage.getWidth();
			}
		}
		return result;
	}
}
