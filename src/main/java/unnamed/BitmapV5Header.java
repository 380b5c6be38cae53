/*
 * The 124-byte BMP information header: the 108-byte form, then the rendering intent and the
 * position and size of an ICC profile, which are skipped.
 */
package unnamed;

import java.io.IOException;

class BitmapV5Header extends BitmapV4Header {

	BitmapV5Header(ByteReader in) throws IOException, EndOfDataException {
		super(in);
		// intent, profile data, profile size, reserved
		in.seekTo(16, 1);
	}
}
