/*
 * Decodes an image stream into an Android Bitmap and exposes its size, its pixels and a numeric
 * type derived from the pixel configuration. When decoding returns null, the width and height stay
 * 0 and the type stays 22.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapImage extends DecodedImage {
	
	Bitmap bitmap = null;
	int width = 0;
	int height = 0;
	
	public BitmapImage(InputStream in) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inDither = false;
		// decodeStream returns null for data it cannot decode, which leaves bitmap null and the
		// size fields at 0.
		bitmap = BitmapFactory.decodeStream(in, null, opt);
		if (bitmap != null) {
			width = bitmap.getWidth();
			height = bitmap.getHeight();
		}
	}

	public PixelFormat createRaster() {
		return new PixelFormat(getType());
	}

	public BitmapCell createPaintSource() {
		return new BitmapCell(bitmap);
	}

	public int getHeight() {
		return height;
	}

	public int[] getRGB(int startX, int startY, int w, int h, int[] rgbArray, int offset, int scansize) {
		// With no bitmap, the caller's array is returned untouched.
		if (bitmap != null) bitmap.getPixels(rgbArray, offset, Math.max(w, scansize), startX, startY, w, h);
		return rgbArray;
	}

	public int getType() {
		// RGB_565 maps to 11 and ARGB_8888 to 1; any other configuration, or a null one, keeps 22.
		int type = 22;
		if (bitmap != null) {
			Bitmap.Config config = bitmap.getConfig();
			if (config != null) {
				switch (config) {
				case RGB_565:
					type = 11;
					break;					
				case ARGB_8888:
					type = 1;
					break;				
				case ALPHA_8:
				case ARGB_4444:
				default:
					break;
				}
			}
			
		}
		return type;
	}

	public int getWidth() {
		return width;
	}

}
