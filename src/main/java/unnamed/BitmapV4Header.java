/*
 * The 108-byte BMP information header: the Windows form, then the red, green, blue and alpha masks,
 * the color space type, its end points and the gamma values, which are skipped.
 */
package unnamed;

import java.io.IOException;

class BitmapV4Header extends BitmapCoreHeader {

	BitmapV4Header(ByteReader in) throws IOException, EndOfDataException {
		super(in, (byte) 4);
		for (int i = 0; i < 4; i++)
			setColorMask(i, in.readUInt());
		// color space type (4), end points (36) and gamma (12)
		in.seekTo(52, 1);
	}
}
