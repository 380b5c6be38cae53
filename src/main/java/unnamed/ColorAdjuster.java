package unnamed;

public class ColorAdjuster {
	
    /** Fixed-point contrast amount, 65536 is neutral */
    public int contrast = 65536;
    
    /** Brightness offset */
    public int brightness = 0;

    /** Black and white flag */
    public boolean blackAndWhite = false;
    
    /** Grayscale flag */
    public boolean grayscale = false;

	/**
	 * Convert from RGB to YUV representation (both are 24-bit integers).
	 * The conversion matrix is:
	 * <pre>
	 *            Y          U           V
	 *  R     66/256     -38/256    112/256 
	 *  G    129/256     -74/256    -94/256
	 *  B     25/256     112/256    -18/256
	 *  offset    16         128         128
	 * </pre>
	 * @param rgb on input contains a 24-bit RGB color representation.
	 *
	 * @return 24-bit YUV color value, the top byte of the input is kept
	 */
	private int toYuv(int rgb) {
	    int r = (rgb >> 16) & 0xff;
	    int g = (rgb >> 8) & 0xff;
	    int b = rgb & 0xff;

		// The added 128 rounds the division by 256 to nearest. Example: white (255,255,255) gives
		// y = (220*255+128)/256+16 = 235.
		int y = (66*r + 129*g + 25*b + 128) / 256 + 16;
		int u = (-38*r - 74*g + 112*b + 128) / 256 + 128;
		int v = (112*r - 94*g - 18*b + 128) / 256 + 128;
		
		// Only the low 24 bits are replaced; bits 24 to 31 of the input pass through unchanged.
		return v & 0xff | (rgb & ~0xffffff | y << 16 & 0xff0000 | u << 8 & 0xff00);
	}

	/**
	 * Convert from YUV to RGB representation (both are 24-bit integers). 
	 * The conversion matrix is:
	 * <pre>
	 *                 Y      U      V
	 *   R   = (     298      0    409 ) / 256
	 *   G   = (     298   -100   -208 ) / 256
	 *   B   = (     298    516      0 ) / 256
	 * </pre>
	 * @param yuv on input contains a 24-bit YUV color representation.
	 *
	 * @return 24-bit RGB color value, the top byte of the input is kept
	 */
	private int toRgb(int yuv) {
		int y = ((yuv >> 16 & 0xff) - 16);
		int u = ((yuv >> 8 & 0xff) - 128);
		int v = ((yuv & 0xff) - 128);
		
		// Y is offset by 16 and U, V by 128 before scaling, so each channel can fall outside
		// 0..255 and is clamped below.
		int r = (y*298 + v*409 + 128) / 256;
		int g = (y*298 - u*100 - v*208 + 128) / 256;
		int b = (y*298 + u*516 + 128) / 256;

		if (r < 0) {
			r = 0;
		} else
		if (r > 255) {
			r = 255;
		}
		
		if (g < 0) {
			g = 0;
		} else
		if (g > 255) {
			g = 255;
		}
		
		if (b < 0) {
			b = 0;
		} else
		if (b > 255) {
			b = 255;
		}
		
		return b & 0xff | (yuv & ~0xffffff | r << 16 & 0xff0000 | g << 8 & 0xff00);
	}
		
	/**
	 * Determines whether the adjust color method can return color values other than the original value
	 * @return true if the adjust color method can return color values other than the original passed to adjust color
	 */
	public boolean isAdjusted () {
		// blackAndWhite is not checked because it only takes effect together with grayscale.
		return (brightness != 0 || contrast != 65536 || grayscale); 
	}
	
	/**
	 * Adjust color
	 * 
	 * @param argb is a 24-bit color value. The highest order byte is alpha. This routine does not use it.
	 *
	 * @return the adjusted red, green and blue in the low 24 bits; the top byte holds the low byte of argb
	 */
	public int adjustColor (int argb) {
		int red = (argb >> 16) & 0xff;
		int green = (argb >> 8) & 0xff;
		int blue = argb & 0xff;		
		// Compute YUV components
		int yuv = toYuv(argb);
		int y = (yuv >> 16) & 0xff;
		int u = (yuv >> 8) & 0xff;
		int v = yuv & 0xff;

		// Replace the color by its luma
		if (grayscale) {		
			if (blackAndWhite) {
				red = green = blue = (y < 128) ? 0 : 255;
				y = (toYuv(red << 16 | green << 8 | blue) >> 16) & 0xff;
			} else {
				red = green = blue = y;
			}
			u = v = 128;
		}
		

		// Apply brightness to the luma and convert back
		if (brightness != 0) {
			int range = (brightness > 0) ? 255 - y : y;
			// Brightness is scaled by 32768, so 32768 moves y all the way to 255 (or 0 when
			// negative). Example: y=100, brightness=16384 gives 100+155*16384/32768 = 177.
			y += range * brightness / 32768;

			if (y < 0) {
				y = 0;
			} else
			if (y > 255) {
				y = 255;
			}
			
		    // This gives the original colour at the new luma, or grey when grayscale is set, because
		    // U and V come from the input or are neutral.
		    int rgb = toRgb((y << 16 & 0xff0000) | (u << 8 & 0xff00) | v & 0xff);
		
		    red = (rgb >> 16) & 0xff;
		    green = (rgb >> 8) & 0xff;
		    blue = rgb & 0xff;
		}

		// Apply contrast
		if (contrast != 65536) {
			if (contrast < 65536) {
				// Move each channel towards gray (128) by the missing part of the contrast.
				red += (128 - red) * (65536 - contrast) / 65536;
			    if (red < 0) {
			    	red = 0;
			    } else
			    if (red > 255) {
			    	red = 255;
			    }

				green += (128 - green) * (65536 - contrast) / 65536;
			    if (green < 0) {
			    	green = 0;
			    } else
			    if (green > 255) {
			    	green = 255;
			    }
				
				blue += (128 - blue) * (65536 - contrast) / 65536;
			    if (blue < 0) {
			    	blue = 0;
			    } else
			    if (blue > 255) {
			    	blue = 255;
			    }

			} else {
				// Push each channel away from gray by a logarithmic gain.
				int ScreenGain = (int)(Math.log1p(contrast)/Math.log(2) * 8);
	            double MaximumContrast = 2147483647.0;
				int MaximumGain = (int)(Math.log1p(MaximumContrast)/Math.log(2) * 8);	            

				if (red < 128) {
					red = red * (MaximumGain - ScreenGain) / (MaximumGain - 128);
				} else {
					red = red + (255 - red) * (ScreenGain - 128) / (MaximumGain - 128);
				}
			    if (red < 0) {
			    	red = 0;
			    } else
			    if (red > 255) {
			    	red = 255;
			    }
			    
				if (green < 128) {
					green = green * (MaximumGain - ScreenGain) / (MaximumGain - 128);
				} else {
					green = green + (255 - green) * (ScreenGain - 128) / (MaximumGain - 128);
				}
				
			    if (green < 0) {
			    	green = 0;
			    } else
			    if (green > 255) {
			    	green = 255;
			    }
			    
				if (blue < 128) {
					blue = blue * (MaximumGain - ScreenGain) / (MaximumGain - 128);
				} else {
				    blue = blue + (255 - blue) * (ScreenGain - 128) / (MaximumGain - 128);
				}
				
			    if (blue < 0 ) {
			    	blue = 0;
			    } else
			    if (blue > 255 ) {
			    	blue = 255;
			    }			
			}
		}

		// Shifting argb left by 24 puts its low byte, the blue input, in the top byte, not its
		// alpha.
		return (argb << 24 & ~0xffffff) | (red << 16 & 0xff0000) | (green << 8 & 0xff00) | (blue & 0xff);
	}		
    
	/**
	 * Alter pixel values in place according to the color adjustments that are currently set in this object.
	 * 
	 * @param recolorBuffer 24 bits per pixel without a spare byte at the beginning or 32-bits per pixel containing alpha information
	 * @param srcWidth the number of samples in recolorBuffer
	 * @param withAlpha true indicates that each pixel starts with an alpha byte
	 */
	public void adjustPixels (byte[] recolorBuffer, int srcWidth, boolean withAlpha) {
		int pixelColor;
		int offset = 0;
		if (withAlpha) {
			// A short buffer reduces srcWidth to the number of whole pixels it holds, so indexing
			// stays in bounds.
			if (recolorBuffer.length < 4 * srcWidth) {
				srcWidth = recolorBuffer.length /4;
				DebugLog2.logMessage (1, "Recoloring buffer size mismatches srcWidth!\n");
			}
		} else {
			if (recolorBuffer.length < 3 * srcWidth) {
				srcWidth = recolorBuffer.length /3;
				DebugLog2.logMessage (1, "Recoloring buffer size mismatches srcWidth!\n");				
			}
		}
		// Take the color values out of each pixel and adjust them one by one
		for (int i = 0; i < srcWidth; i++) {
			if (withAlpha) {
			    // The alpha byte is skipped and left unchanged.
			    offset++;
			}
			pixelColor = adjustColor (recolorBuffer[offset] << 16 & 0xff0000 | recolorBuffer[offset + 1] << 8 & 0xff00 | recolorBuffer[offset + 2] & 0xff);
			recolorBuffer[offset++] = (byte) (pixelColor >> 16 & 0xff);
			recolorBuffer[offset++] = (byte) (pixelColor >> 8 & 0xff);
			recolorBuffer[offset++] = (byte) (pixelColor & 0xff);
		}		
    }
}
