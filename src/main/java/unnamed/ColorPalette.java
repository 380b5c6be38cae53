/*
 * Holds image palette settings as public fields. The constructor starts with no colors, an empty
 * palette array and one bit per pixel, and leaves width, height and depth at zero.
 */
package unnamed;

class ColorPalette {
	public ColorPalette() {
		colorCount = 0;
		paletteSize = 0;
		paletteBytes = new byte[paletteSize];
		bitsPerPixel = 1;
		transparentIndex = 0;
		backgroundIndex = 0;
		pixelAspect = 1;
		interlaceFlag = 1;
		sortFlag = 0;
	}

	public int width;
	public int height;
	public int colorCount;
	public int paletteSize;
	public byte paletteBytes[];
	public int depth;
	public int bitsPerPixel;
	public int transparentIndex;
	public int backgroundIndex;
	public int pixelAspect;
	public int interlaceFlag;
	public int sortFlag;
}
