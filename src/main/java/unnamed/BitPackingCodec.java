/*
 * Unpacks one scanline of 1-, 2- or 4-bit samples held in currentRow into one value per pixel,
 * reading each byte from its high bits down. The constructor derives a sample mask and a shift
 * from the bit depth, and both convert methods use them the same way; convertRow also widens 1-bit
 * samples to 0 or 0xFF.
 */
package unnamed;

/**
 * A codec for a bit depth of 1, 2 or 4.
 * 
 */
class BitPackingCodec extends PngScanlineDecoder {
	final PngImageReader source;
	int shift = 0;

	BitPackingCodec(PngImageReader source, PngImageReader header) {
		super(source, header);
		this.source = source;
		
		switch(this.header.colorType) {
			case 3:
			case 0:
				bytesPerPixel = 1;
				break;
		}
		
		// rowCount is the sample mask for the depth; for example depth 2 gives 3, binary 11.
		switch (this.header.bitDepth) {
		case 1:
			rowCount = 1;
			break;

		case 2:
			rowCount = 3;
			break;

		case 4:
			rowCount = 15;
			break;
		}
		
		// With this, bitPos - shift is the right shift that brings a sample to the bottom: at
		// depth 2 and bitPos 7 the mask is 0xC0 and the shift is 6.
		shift = this.header.bitDepth - 1;
	}

	@Override
	byte[] convertRow(byte[] buffer) {
		if (buffer == null) {
			buffer = new byte[header.width];
		}

		// now unpack the packedPixel in the pixel buffer
		for (int scanPos = header.bytesPerPixel, row = 0; scanPos < currentRow.length; ++scanPos) {
			// The bound on row stops at the image width, so padding bits in the last byte are
			// never written out.
			for (int bitPos = 7; bitPos >= 0 && row < buffer.length; ++row, bitPos -= header.bitDepth) {
				int value = (currentRow[scanPos] &  (rowCount << (bitPos - shift)) ) >>> (bitPos - shift) & (header.bitDepth==1 ? 1 : rowCount);
				buffer[row] = (byte) (header.bitDepth==1 ? (value==0 ? 0 : 0xFF) : value);
			}
		}

		return buffer;
	}

	@Override
	int[] convertPixels(int[] buffer) {
		if (buffer == null) {
			buffer = new int[header.width];
		}
		
		for (int scanPos = header.bytesPerPixel, row = 0; scanPos < currentRow.length; ++scanPos) {
			for (int bitPos = 7; bitPos >= 0 && row < header.width; ++row, bitPos -= header.bitDepth) {
				buffer[row] = ( currentRow[scanPos] & (rowCount << (bitPos - shift)) ) >>> (bitPos - shift); 
			}
		}

		return buffer;
	}
}
