/*
 * The information header of a BMP file as BmpImageReader reads it, after the header's size field:
 * the 12-byte core form (OS/2 1.x) or, with a version byte, the 40-byte Windows form. The later
 * forms with color masks extend it. The palette (0x00RRGGBB values) and the bit masks of
 * BI_BITFIELDS data are filled in afterwards.
 */
package unnamed;

import java.io.IOException;

class BitmapCoreHeader {
	long width;
	long height;
	int componentCount;
	byte bitCount;
	long compression = 0;
	long colorsUsed = 0;
	long[] palette;
	/** Red, green, blue and alpha masks; zero where the file gives none. */
	final long[] colorMasks = new long[4];

	/**
	 * The core form: width, height, planes and bit count, 16 bits each.
	 */
	BitmapCoreHeader(ByteReader in) throws IOException, EndOfDataException {
		width = in.readUnsignedShort();
		height = (short) in.readUnsignedShort();
		componentCount = in.readUnsignedShort();
		bitCount = (byte) in.readUnsignedShort();
	}

	/**
	 * The Windows form: width and height of 32 bits, planes, bit count, compression, image size,
	 * resolution, colors used and colors important.
	 */
	BitmapCoreHeader(ByteReader in, byte version) throws IOException, EndOfDataException {
		width = in.readInt();
		height = in.readInt();
		componentCount = in.readUnsignedShort();
		bitCount = (byte) in.readUnsignedShort();
		compression = in.readUInt();
		in.readUInt(); // image size
		in.readInt(); // horizontal resolution
		in.readInt(); // vertical resolution
		colorsUsed = in.readUInt();
		in.readUInt(); // colors important
	}

	void setColorMask(int index, long mask) {
		colorMasks[index] = mask;
	}
}
